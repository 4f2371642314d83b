// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The work's file: meta, conversions, EXIF, sizes, transcoding, upload, joins, atlas, theme, source, karaoke, imported parts. */
public final class VideoInfo2 extends MessageNano {

  /**
   * Field 1, a string. Null and "" are both treated as unset and never written, so they serialize
   * the same way, and a parse of data without field 1 leaves it "".
   */
  public String meta;
  /**
   * Field 2, an int64; 0 is the default and is never written.
   */
  public long createTime;
  /**
   * Fields 3 and 4, strings with the same empty-means-unset rule as meta.
   */
  public String filePath;
  public String album;
  /**
   * Field 5, a nested message; null means absent, and mergeFrom creates it on the first field 5
   * entry it meets.
   */
  public ConversionInfo conversionInfo;
  /**
   * Field 6, a message whose type lives in another package; it follows the same null-means-absent
   * rule.
   */
  public camera.record.proto.edit.model.PhotoMeta exif;
  public MediaDimensions originDimensions;
  public TranscodeInfo transcodeInfo;
  /**
   * Fields 9 and 10, strings.
   */
  public String encodeCrc;
  public String uploadCrc;
  /**
   * Field 11; false is the default, so only true is written.
   */
  public boolean pipelineUpload;
  /**
   * Field 12, an int32; writeInt32 sign-extends a negative value, so -90 takes ten bytes on the
   * wire while 90 takes one.
   */
  public int rotationDegree;
  public String taskId;
  /**
   * Fields 14 to 17 are booleans written only when true.
   */
  public boolean importFlag;
  public boolean isGlass;
  public boolean longVideo;
  public boolean sound;
  /**
   * Field 18, an int32 skipped when 0.
   */
  public int joinType;
  /**
   * Fields 19 to 22 are nested messages, each null when absent.
   */
  public SameFrameInfo2 sameFrameInfo;
  public Atlas atlas;
  public KsTheme ksTheme;
  public ShareSource shareSource;
  public String activity;
  public int musicSource;
  public String wishWorlds;
  public KaraokeParam karaokeParam;
  /**
   * Field 27, repeated. Every non-null element goes out as its own field 27 entry, in array order.
   * clear() leaves it as an empty array, not null.
   */
  public ImportPart[] importParts;
  /**
   * Field 28. ThemeExtra has no fields, so a set value costs three bytes: two for tag 226 (28 * 8
   * + 2, above 127) and one for the zero length.
   */
  public ThemeExtra themeExtra;
  /** The video's aspect ratio as the editor keeps it ("original" for an import). */
  public String aspectRatio;

  /**
   * Runs clear() so every field starts at its default, with importParts an empty array.
   */
  public VideoInfo2() {
    clear();
  }

  /**
   * Resets every field to the value writeTo treats as unset, so a cleared message serializes to
   * zero bytes.
   */
  public VideoInfo2 clear() {
    meta = "";
    createTime = 0L;
    filePath = "";
    album = "";
    conversionInfo = null;
    exif = null;
    originDimensions = null;
    transcodeInfo = null;
    encodeCrc = "";
    uploadCrc = "";
    pipelineUpload = false;
    rotationDegree = 0;
    taskId = "";
    importFlag = false;
    isGlass = false;
    longVideo = false;
    sound = false;
    joinType = 0;
    sameFrameInfo = null;
    atlas = null;
    ksTheme = null;
    shareSource = null;
    activity = "";
    musicSource = 0;
    wishWorlds = "";
    karaokeParam = null;
    // A fresh empty array lets the loops in writeTo and computeSerializedSize, and the
    // Arrays.copyOf in mergeFrom, run without a null check.
    importParts = new ImportPart[0];
    themeExtra = null;
    aspectRatio = "";
    // -1 marks the size as not computed, so the next getSerializedSize recomputes it instead of
    // reusing a size from before the reset.
    cachedSize = -1;
    return this;
  }

  /**
   * Writes the set fields in ascending field-number order. Each skip test here must match
   * computeSerializedSize. When this message is nested, its cached size becomes the length prefix,
   * and a mismatch would leave that prefix disagreeing with the bytes written.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.meta != null && !this.meta.equals("")) {
      output.writeString(1, this.meta);
    }
    if (this.createTime != 0) {
      output.writeInt64(2, this.createTime);
    }
    if (this.filePath != null && !this.filePath.equals("")) {
      output.writeString(3, this.filePath);
    }
    if (this.album != null && !this.album.equals("")) {
      output.writeString(4, this.album);
    }
    if (this.conversionInfo != null) {
      output.writeMessage(5, this.conversionInfo);
    }
    if (this.exif != null) {
      output.writeMessage(6, this.exif);
    }
    if (this.originDimensions != null) {
      output.writeMessage(7, this.originDimensions);
    }
    if (this.transcodeInfo != null) {
      output.writeMessage(8, this.transcodeInfo);
    }
    if (this.encodeCrc != null && !this.encodeCrc.equals("")) {
      output.writeString(9, this.encodeCrc);
    }
    if (this.uploadCrc != null && !this.uploadCrc.equals("")) {
      output.writeString(10, this.uploadCrc);
    }
    if (this.pipelineUpload) {
      output.writeBool(11, this.pipelineUpload);
    }
    if (this.rotationDegree != 0) {
      output.writeInt32(12, this.rotationDegree);
    }
    if (this.taskId != null && !this.taskId.equals("")) {
      output.writeString(13, this.taskId);
    }
    if (this.importFlag) {
      output.writeBool(14, this.importFlag);
    }
    if (this.isGlass) {
      output.writeBool(15, this.isGlass);
    }
    if (this.longVideo) {
      output.writeBool(16, this.longVideo);
    }
    if (this.sound) {
      output.writeBool(17, this.sound);
    }
    if (this.joinType != 0) {
      output.writeInt32(18, this.joinType);
    }
    if (this.sameFrameInfo != null) {
      output.writeMessage(19, this.sameFrameInfo);
    }
    if (this.atlas != null) {
      output.writeMessage(20, this.atlas);
    }
    if (this.ksTheme != null) {
      output.writeMessage(21, this.ksTheme);
    }
    if (this.shareSource != null) {
      output.writeMessage(22, this.shareSource);
    }
    if (this.activity != null && !this.activity.equals("")) {
      output.writeString(23, this.activity);
    }
    if (this.musicSource != 0) {
      output.writeInt32(24, this.musicSource);
    }
    if (this.wishWorlds != null && !this.wishWorlds.equals("")) {
      output.writeString(25, this.wishWorlds);
    }
    if (this.karaokeParam != null) {
      output.writeMessage(26, this.karaokeParam);
    }
    // A null slot is skipped, so after a write and parse the array comes back shorter by the
    // number of nulls.
    for (ImportPart element : this.importParts) {
      if (element != null) {
        output.writeMessage(27, element);
      }
    }
    if (this.themeExtra != null) {
      output.writeMessage(28, this.themeExtra);
    }
    if (this.aspectRatio != null && !this.aspectRatio.equals("")) {
      output.writeString(29, this.aspectRatio);
    }
    super.writeTo(output);
  }

  /**
   * Sums the tag, any length prefix and the payload of each set field. getSerializedSize stores
   * the result in cachedSize. For example, meta "ab" alone gives 1 tag byte + 1 length byte + 2 =
   * 4.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.meta != null && !this.meta.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.meta);
    }
    if (this.createTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.createTime);
    }
    if (this.filePath != null && !this.filePath.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.filePath);
    }
    if (this.album != null && !this.album.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.album);
    }
    if (this.conversionInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.conversionInfo);
    }
    if (this.exif != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.exif);
    }
    if (this.originDimensions != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.originDimensions);
    }
    if (this.transcodeInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.transcodeInfo);
    }
    if (this.encodeCrc != null && !this.encodeCrc.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.encodeCrc);
    }
    if (this.uploadCrc != null && !this.uploadCrc.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.uploadCrc);
    }
    if (this.pipelineUpload) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, this.pipelineUpload);
    }
    if (this.rotationDegree != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.rotationDegree);
    }
    if (this.taskId != null && !this.taskId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.taskId);
    }
    if (this.importFlag) {
      size += CodedOutputByteBufferNano.computeBoolSize(14, this.importFlag);
    }
    if (this.isGlass) {
      size += CodedOutputByteBufferNano.computeBoolSize(15, this.isGlass);
    }
    if (this.longVideo) {
      size += CodedOutputByteBufferNano.computeBoolSize(16, this.longVideo);
    }
    if (this.sound) {
      size += CodedOutputByteBufferNano.computeBoolSize(17, this.sound);
    }
    if (this.joinType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(18, this.joinType);
    }
    if (this.sameFrameInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(19, this.sameFrameInfo);
    }
    if (this.atlas != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(20, this.atlas);
    }
    if (this.ksTheme != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(21, this.ksTheme);
    }
    if (this.shareSource != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(22, this.shareSource);
    }
    if (this.activity != null && !this.activity.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(23, this.activity);
    }
    if (this.musicSource != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(24, this.musicSource);
    }
    if (this.wishWorlds != null && !this.wishWorlds.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(25, this.wishWorlds);
    }
    if (this.karaokeParam != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(26, this.karaokeParam);
    }
    // Counts the same elements writeTo writes: non-null ones only.
    for (ImportPart element : this.importParts) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(27, element);
      }
    }
    if (this.themeExtra != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(28, this.themeExtra);
    }
    if (this.aspectRatio != null && !this.aspectRatio.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(29, this.aspectRatio);
    }
    return size;
  }

  /**
   * Reads fields in whatever order and count they arrive, without clearing first. A repeated
   * scalar or string takes its last value, message fields merge into the existing instance, and
   * importParts grows.
   */
  @Override
  public VideoInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // readTag returns 0 at the end of input. Otherwise a tag is the field number times 8 plus
      // the wire type: 10 is field 1, length-delimited, and 16 is field 2, varint.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.meta = input.readString();
          break;
        case 16:
          this.createTime = input.readInt64();
          break;
        case 26:
          this.filePath = input.readString();
          break;
        case 34:
          this.album = input.readString();
          break;
        case 42:
          // Reusing an existing instance makes a second field 5 entry merge into the first rather
          // than replace it.
          if (this.conversionInfo == null) {
            this.conversionInfo = new ConversionInfo();
          }
          input.readMessage(this.conversionInfo);
          break;
        case 50:
          if (this.exif == null) {
            this.exif = new camera.record.proto.edit.model.PhotoMeta();
          }
          input.readMessage(this.exif);
          break;
        case 58:
          if (this.originDimensions == null) {
            this.originDimensions = new MediaDimensions();
          }
          input.readMessage(this.originDimensions);
          break;
        case 66:
          if (this.transcodeInfo == null) {
            this.transcodeInfo = new TranscodeInfo();
          }
          input.readMessage(this.transcodeInfo);
          break;
        case 74:
          this.encodeCrc = input.readString();
          break;
        case 82:
          this.uploadCrc = input.readString();
          break;
        case 88:
          this.pipelineUpload = input.readBool();
          break;
        case 96:
          this.rotationDegree = input.readInt32();
          break;
        case 106:
          this.taskId = input.readString();
          break;
        case 112:
          this.importFlag = input.readBool();
          break;
        case 120:
          this.isGlass = input.readBool();
          break;
        // 128 is 16 * 8 + 0, so from field 16 on each tag takes two varint bytes.
        case 128:
          this.longVideo = input.readBool();
          break;
        case 136:
          this.sound = input.readBool();
          break;
        case 144:
          this.joinType = input.readInt32();
          break;
        case 154:
          if (this.sameFrameInfo == null) {
            this.sameFrameInfo = new SameFrameInfo2();
          }
          input.readMessage(this.sameFrameInfo);
          break;
        case 162:
          if (this.atlas == null) {
            this.atlas = new Atlas();
          }
          input.readMessage(this.atlas);
          break;
        case 170:
          if (this.ksTheme == null) {
            this.ksTheme = new KsTheme();
          }
          input.readMessage(this.ksTheme);
          break;
        case 178:
          if (this.shareSource == null) {
            this.shareSource = new ShareSource();
          }
          input.readMessage(this.shareSource);
          break;
        case 186:
          this.activity = input.readString();
          break;
        case 192:
          this.musicSource = input.readInt32();
          break;
        case 202:
          this.wishWorlds = input.readString();
          break;
        case 210:
          if (this.karaokeParam == null) {
            this.karaokeParam = new KaraokeParam();
          }
          input.readMessage(this.karaokeParam);
          break;
        // Each field 27 entry is read into a new ImportPart and appended by copying into an array
        // one slot longer. With two parts already held, the third lands at index 2 of a 3-long
        // array.
        case 218: {
          ImportPart element = new ImportPart();
          input.readMessage(element);
          ImportPart[] grown = java.util.Arrays.copyOf(this.importParts, this.importParts.length + 1);
          grown[this.importParts.length] = element;
          this.importParts = grown;
          break;
        }
        case 226:
          if (this.themeExtra == null) {
            this.themeExtra = new ThemeExtra();
          }
          input.readMessage(this.themeExtra);
          break;
        // 234 is 29 * 8 + 2, a length-delimited string.
        case 234:
          this.aspectRatio = input.readString();
          break;
        // Unknown fields are skipped and not kept, so a parse followed by a write drops them.
        // parseUnknownField returns false on an end-group tag, which ends this message.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses into a fresh instance. InvalidProtocolBufferNanoException signals malformed or
   * truncated bytes.
   */
  public static VideoInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new VideoInfo2(), data);
  }

  /** The chosen theme's extra settings (none read by the app). */
  public static final class ThemeExtra extends MessageNano {


    /**
     * Runs clear() so cachedSize starts at -1.
     */
    public ThemeExtra() {
      clear();
    }

    /**
     * Only resets the cached size, since there are no fields to reset.
     */
    public ThemeExtra clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Writes nothing of its own.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }

    /**
     * Adds nothing to the base size.
     */
    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    /**
     * Every nonzero tag falls to parseUnknownField and is skipped, so content read here is dropped
     * and writes back as nothing.
     */
    @Override
    public ThemeExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The meta a work carries to publish (only the sections the app's code reads are here). */
public final class PhotoMeta2 extends MessageNano {

  /**
   * Carries a work's publish meta as a protocol-buffer message. writeTo emits each present section
   * as a length-delimited field in field-number order, and computeSerializedSize counts the same
   * fields under the same conditions. mergeFrom reads them back by tag, creating a section on its
   * first tag and merging any later tag into that section. The nested types follow the same
   * three-method pattern for their own fields, and each resets cachedSize to -1 so the size is
   * worked out again before the next write. Text, log and clip sections are left out when empty,
   * and pictureInfo is never written, so after parseFrom it is a fresh, empty holder.
   */
  public ExtraInfo extraInfo;
  public Extras extras;
  public RecordInfo2 recordInfo;
  public CommonInfo commonInfo;
  public VideoInfo2 videoInfo;
  public EditInfo2 editInfo;
  public ShareInfo shareInfo;
  /**
   * Repeated field 8 holding whole nested metas, each with its own sections and its own inherited
   * metas; an empty array, not null, is the "none" state.
   */
  public PhotoMeta2[] inheritedPhotoMetas;
  public AudioInfo audioInfo;
  public MusicMeta musicMeta;
  /** Never null: the re-edit save fills its lists in place. */
  public TextInfo textInfo;
  /**
   * Stays null until set or read; when its logInfo is empty it is not written, so such a Meta
   * parses back as a null meta.
   */
  public Meta meta;
  public ClipInfo clipInfo;
  /** Never null: the crop panel writes its pictures' crops here (not serialized). */
  public PictureInfo pictureInfo;

  /** The pictures' crops of a picture work, one a picture in long-picture order (may be null). */
  public static final class PictureInfo {
    /**
     * Lives only in memory: no method here reads or writes it, and a new PictureInfo starts it as
     * null.
     */
    public app.photo.meta.CropMeta[] cropMetas;
  }

  public PhotoMeta2() {
    // Takes the same defaults clear() sets, so textInfo and pictureInfo are non-null and
    // inheritedPhotoMetas is an empty array from the first use.
    clear();
  }

  /**
   * Resets every section in place and returns this for chaining; textInfo and pictureInfo get new
   * objects rather than being emptied, so a caller still holding the old TextInfo keeps seeing its
   * lists.
   */
  public PhotoMeta2 clear() {
    extraInfo = null;
    extras = null;
    recordInfo = null;
    commonInfo = null;
    videoInfo = null;
    editInfo = null;
    shareInfo = null;
    // An empty array rather than null, because writeTo, computeSerializedSize and mergeFrom all
    // iterate or copy it without a null check.
    inheritedPhotoMetas = new PhotoMeta2[0];
    audioInfo = null;
    musicMeta = null;
    textInfo = new TextInfo();
    meta = null;
    clipInfo = null;
    pictureInfo = new PictureInfo();
    // -1 marks the cached size as stale, so the next size query runs computeSerializedSize again
    // instead of reusing a size from before the reset.
    cachedSize = -1;
    return this;
  }

  /**
   * Must write exactly the fields, under exactly the conditions, that computeSerializedSize
   * counts: an enclosing writeMessage uses that count as the length prefix, and a mismatch shifts
   * every byte after this message.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.extraInfo != null) {
      output.writeMessage(1, this.extraInfo);
    }
    if (this.extras != null) {
      output.writeMessage(2, this.extras);
    }
    if (this.recordInfo != null) {
      output.writeMessage(3, this.recordInfo);
    }
    // Array position i maps to field 4 + i (commonInfo 4, videoInfo 5, editInfo 6, shareInfo 7).
    // For editInfo at i = 2 the tag is (6 << 3) | 2 = 50, matching mergeFrom; reordering the array
    // would renumber these fields on the wire.
    MessageNano[] sections = {commonInfo, videoInfo, editInfo, shareInfo};
    for (int i = 0; i < sections.length; i++) {
      if (sections[i] != null) {
        output.writeMessage(4 + i, sections[i]);
      }
    }
    // Each non-null entry becomes its own field-8 record in array order; null entries are dropped
    // and so do not come back on read.
    for (PhotoMeta2 element : this.inheritedPhotoMetas) {
      if (element != null) {
        output.writeMessage(8, element);
      }
    }
    if (this.audioInfo != null) {
      output.writeMessage(9, this.audioInfo);
    }
    if (this.musicMeta != null) {
      output.writeMessage(10, this.musicMeta);
    }
    // Unlike the plain sections, an empty TextInfo is skipped. A work with no titles or bubbles
    // therefore writes nothing for field 11 and, on read, keeps the fresh TextInfo from clear().
    if (this.textInfo != null && !this.textInfo.isEmpty()) {
      output.writeMessage(11, this.textInfo);
    }
    // Written only when logInfo has text; a Meta holding an empty string leaves no trace on the
    // wire.
    if (this.meta != null && !this.meta.logInfo.isEmpty()) {
      output.writeMessage(12, this.meta);
    }
    // Skipped when no clips remain, so a ClipInfo with an empty array parses back as null, not as
    // an empty ClipInfo.
    if (this.clipInfo != null && this.clipInfo.importParts.length > 0) {
      output.writeMessage(13, this.clipInfo);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Adds computeMessageSize per field, which is the tag byte, the varint length and the nested
    // size. For example, a 20-byte section costs 1 + 1 + 20 = 22 bytes. Each condition below
    // mirrors the matching one in writeTo.
    int size = super.computeSerializedSize();
    if (this.extraInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.extraInfo);
    }
    if (this.extras != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.extras);
    }
    if (this.recordInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.recordInfo);
    }
    // Same array order as in writeTo, so both methods treat fields 4 to 7 alike.
    MessageNano[] sections = {commonInfo, videoInfo, editInfo, shareInfo};
    for (int i = 0; i < sections.length; i++) {
      if (sections[i] != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4 + i, sections[i]);
      }
    }
    for (PhotoMeta2 element : this.inheritedPhotoMetas) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
      }
    }
    if (this.audioInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, this.audioInfo);
    }
    if (this.musicMeta != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.musicMeta);
    }
    if (this.textInfo != null && !this.textInfo.isEmpty()) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, this.textInfo);
    }
    if (this.meta != null && !this.meta.logInfo.isEmpty()) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, this.meta);
    }
    if (this.clipInfo != null && this.clipInfo.importParts.length > 0) {
      size += CodedOutputByteBufferNano.computeMessageSize(13, this.clipInfo);
    }
    return size;
  }

  @Override
  public PhotoMeta2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Reads tags until the input ends (tag 0) or parseUnknownField returns false for a tag it will
    // not skip. On an already filled instance this merges: present sections are read into, and
    // inherited metas are appended after the existing ones.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // A length-delimited tag is (field << 3) | 2, so 10 is field 1, 18 is field 2, and so on
        // up to 106 for field 13.
        case 10: {
          if (this.extraInfo == null) {
            this.extraInfo = new ExtraInfo();
          }
          input.readMessage(this.extraInfo);
          break;
        }
        case 18: {
          if (this.extras == null) {
            this.extras = new Extras();
          }
          input.readMessage(this.extras);
          break;
        }
        case 26: {
          if (this.recordInfo == null) {
            this.recordInfo = new RecordInfo2();
          }
          input.readMessage(this.recordInfo);
          break;
        }
        // A repeated tag for a singular section merges into the existing object instead of
        // replacing it, as protobuf requires for message fields.
        case 34:
          commonInfo = commonInfo == null ? new CommonInfo() : commonInfo;
          input.readMessage(commonInfo);
          break;
        case 42:
          videoInfo = videoInfo == null ? new VideoInfo2() : videoInfo;
          input.readMessage(videoInfo);
          break;
        case 50:
          editInfo = editInfo == null ? new EditInfo2() : editInfo;
          input.readMessage(editInfo);
          break;
        case 58:
          shareInfo = shareInfo == null ? new ShareInfo() : shareInfo;
          input.readMessage(shareInfo);
          break;
        case 66: {
          // Each field-8 record is parsed fully into a new PhotoMeta2, including its own inherited
          // metas, before it is appended.
          PhotoMeta2 element = new PhotoMeta2();
          input.readMessage(element);
          // The array grows by one slot per record to keep wire order. After three field-8 records
          // the length is 3, and the first record sits at index 0.
          PhotoMeta2[] grown = java.util.Arrays.copyOf(this.inheritedPhotoMetas, this.inheritedPhotoMetas.length + 1);
          grown[this.inheritedPhotoMetas.length] = element;
          this.inheritedPhotoMetas = grown;
          break;
        }
        case 74: {
          if (this.audioInfo == null) {
            this.audioInfo = new AudioInfo();
          }
          input.readMessage(this.audioInfo);
          break;
        }
        case 82: {
          if (this.musicMeta == null) {
            this.musicMeta = new MusicMeta();
          }
          input.readMessage(this.musicMeta);
          break;
        }
        // textInfo is normally non-null from clear(), so field 11 appends to the existing title
        // and bubble lists; the null check covers a caller that set it to null.
        case 90:
          textInfo = textInfo == null ? new TextInfo() : textInfo;
          input.readMessage(textInfo);
          break;
        case 98:
          meta = meta == null ? new Meta() : meta;
          input.readMessage(meta);
          break;
        case 106:
          clipInfo = clipInfo == null ? new ClipInfo() : clipInfo;
          input.readMessage(clipInfo);
          break;
        // Fields this class does not list are skipped, not kept, so they are gone from the next
        // write of this instance.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh instance; malformed or truncated data throws
   * InvalidProtocolBufferNanoException instead of returning a partial message.
   */
  public static PhotoMeta2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PhotoMeta2(), data);
  }

  /** The clips the cut panel left in the work, in order. */
  public static final class ClipInfo extends MessageNano {

    /**
     * Non-null from the constructor on; there is no clear(), and writeTo and mergeFrom use the
     * array without a null check.
     */
    public app.photo.meta.clip.model.ImportPart[] importParts;

    public ClipInfo() {
      importParts = new app.photo.meta.clip.model.ImportPart[0];
      cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each part is written as its own field-1 record in array order, and mergeFrom appends the
      // parts back in that same order.
      for (app.photo.meta.clip.model.ImportPart part : importParts) {
        output.writeMessage(1, part);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (app.photo.meta.clip.model.ImportPart part : importParts) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, part);
      }
      return size;
    }

    @Override
    public ClipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 10) {
          app.photo.meta.clip.model.ImportPart part = new app.photo.meta.clip.model.ImportPart();
          input.readMessage(part);
          // Grows the array by one slot per field-1 record, so the parts keep their wire order.
          importParts = java.util.Arrays.copyOf(importParts, importParts.length + 1);
          importParts[importParts.length - 1] = part;
        } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /** What the work's log records of how it was made (logInfo: the mix import's frame choice). */
  public static final class Meta extends MessageNano {

    /**
     * The empty string is the unset value: writeTo omits it, and a read without field 1 leaves it
     * empty.
     */
    public String logInfo;

    public Meta() {
      logInfo = "";
      cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.logInfo.isEmpty()) {
        output.writeString(1, this.logInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.logInfo.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.logInfo);
      }
      return size;
    }

    @Override
    public Meta mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 10 is field 1, length-delimited; a later field-1 record overwrites the earlier
        // string rather than appending to it.
        if (tag == 10) {
          this.logInfo = input.readString();
        } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /** Extra facts of the work, such as the memory it was made from. */
  public static final class ExtraInfo extends MessageNano {

    /**
     * Both stay null until set or read; mergeFrom creates each one on its first tag, 10 for
     * memoryInfo and 18 for coverInfo.
     */
    public infra.core.proto.photo.nano.MemoryInfo memoryInfo;
    public CoverInfo coverInfo;

    public ExtraInfo() {
      clear();
    }

    public ExtraInfo clear() {
      memoryInfo = null;
      coverInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.memoryInfo != null) {
        output.writeMessage(1, this.memoryInfo);
      }
      if (this.coverInfo != null) {
        output.writeMessage(2, this.coverInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.memoryInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.memoryInfo);
      }
      if (this.coverInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.coverInfo);
      }
      return size;
    }

    @Override
    public ExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.memoryInfo == null) {
              this.memoryInfo = new infra.core.proto.photo.nano.MemoryInfo();
            }
            input.readMessage(this.memoryInfo);
            break;
          }
          case 18: {
            if (this.coverInfo == null) {
              this.coverInfo = new CoverInfo();
            }
            input.readMessage(this.coverInfo);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static ExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ExtraInfo(), data);
    }
  }

  /** Per-picture extras, such as each picture's fine-tuning. */
  public static final class Extras extends MessageNano {

    /**
     * Repeated field 1. writeTo drops null entries, and mergeFrom appends each record after
     * copying the old array into a new one that is one slot longer.
     */
    public common.log.proto.meta.nano.BreatheItem[] breatheItems;

    public Extras() {
      clear();
    }

    public Extras clear() {
      breatheItems = new common.log.proto.meta.nano.BreatheItem[0];
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.breatheItems != null) {
        for (common.log.proto.meta.nano.BreatheItem element : this.breatheItems) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.breatheItems != null) {
        for (common.log.proto.meta.nano.BreatheItem element : this.breatheItems) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public Extras mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            common.log.proto.meta.nano.BreatheItem element = new common.log.proto.meta.nano.BreatheItem();
            input.readMessage(element);
            // The old entries are copied first and the new item goes at the last index, so the
            // items keep wire order.
            common.log.proto.meta.nano.BreatheItem[] grown = new common.log.proto.meta.nano.BreatheItem[this.breatheItems.length + 1];
            System.arraycopy(this.breatheItems, 0, grown, 0, this.breatheItems.length);
            grown[this.breatheItems.length] = element;
            this.breatheItems = grown;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Extras parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Extras(), data);
    }
  }

  /** The cover's crop: its ratio (scale type), whether it is cropped, and its frame in pixels. */
  public static final class CoverInfo extends MessageNano {

    /**
     * Fields 1 to 3. cropped is written only when true and scaleType only when non-zero, so false
     * and 0 read back as the defaults; frame stays null until set or read.
     */
    public boolean cropped;
    public int scaleType;
    public CoverFrame frame;

    public CoverInfo() {
      clear();
    }

    public CoverInfo clear() {
      cropped = false;
      scaleType = 0;
      frame = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.cropped) {
        output.writeBool(1, this.cropped);
      }
      if (this.scaleType != 0) {
        output.writeInt32(2, this.scaleType);
      }
      if (this.frame != null) {
        output.writeMessage(3, this.frame);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.cropped) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.cropped);
      }
      if (this.scaleType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.scaleType);
      }
      if (this.frame != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.frame);
      }
      return size;
    }

    @Override
    public CoverInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.cropped = input.readBool();
            break;
          case 16:
            this.scaleType = input.readInt32();
            break;
          case 26: {
            if (this.frame == null) {
              this.frame = new CoverFrame();
            }
            input.readMessage(this.frame);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** A frame in pixels: its left and top, width and height. */
  public static final class CoverFrame extends MessageNano {

    /**
     * Fields 1 to 4, always written even when zero, unlike every other field in this file.
     */
    public float x;
    public float y;
    public float width;
    public float height;

    public CoverFrame() {
      clear();
    }

    public CoverFrame clear() {
      x = 0f;
      y = 0f;
      width = 0f;
      height = 0f;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeFloat(1, this.x);
      output.writeFloat(2, this.y);
      output.writeFloat(3, this.width);
      output.writeFloat(4, this.height);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // A float field numbered below 16 costs one tag byte plus four fixed bytes, so the size is 4
      // × 5 = 20 bytes whatever the values. This shortcut holds only while all four fields keep
      // one-byte tags and writeTo writes all of them.
      return super.computeSerializedSize() + 4 * CodedOutputByteBufferNano.computeFloatSize(1, 0f);
    }

    @Override
    public CoverFrame mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Float tags use wire type 5, so 13, 21, 29 and 37 are fields 1 to 4.
          case 13:
            this.x = input.readFloat();
            break;
          case 21:
            this.y = input.readFloat();
            break;
          case 29:
            this.width = input.readFloat();
            break;
          case 37:
            this.height = input.readFloat();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** The work's texts: its title texts and, in the same order, their bubbles. */
  public static final class TextInfo extends MessageNano {

    /**
     * Written as field 1, with bubbles as field 2; each list is read back in its own wire order.
     */
    public media.photo.meta.text.model.TitleText[] titleTexts;
    public media.photo.meta.text.model.Bubble[] bubbles;

    public TextInfo() {
      clear();
    }

    public TextInfo clear() {
      titleTexts = new media.photo.meta.text.model.TitleText[0];
      bubbles = new media.photo.meta.text.model.Bubble[0];
      cachedSize = -1;
      return this;
    }

    /**
     * True only when both lists are null or empty; PhotoMeta2 uses it to leave field 11 out. For
     * example, one title and no bubbles counts as non-empty and is written.
     */
    boolean isEmpty() {
      return (titleTexts == null || titleTexts.length == 0) && (bubbles == null || bubbles.length == 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.titleTexts != null) {
        for (media.photo.meta.text.model.TitleText element : this.titleTexts) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.bubbles != null) {
        for (media.photo.meta.text.model.Bubble element : this.bubbles) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.titleTexts != null) {
        for (media.photo.meta.text.model.TitleText element : this.titleTexts) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.bubbles != null) {
        for (media.photo.meta.text.model.Bubble element : this.bubbles) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public TextInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            media.photo.meta.text.model.TitleText element = new media.photo.meta.text.model.TitleText();
            input.readMessage(element);
            // Appends in wire order. Titles and bubbles interleaved on the wire still end up in
            // their own lists, each in its own order.
            this.titleTexts = java.util.Arrays.copyOf(this.titleTexts, this.titleTexts.length + 1);
            this.titleTexts[this.titleTexts.length - 1] = element;
            break;
          }
          case 18: {
            media.photo.meta.text.model.Bubble element = new media.photo.meta.text.model.Bubble();
            input.readMessage(element);
            this.bubbles = java.util.Arrays.copyOf(this.bubbles, this.bubbles.length + 1);
            this.bubbles[this.bubbles.length - 1] = element;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** The work's own sound as the editor left it. */
  public static final class AudioInfo extends MessageNano {

    /**
     * Field 1 as int32. Zero is not written and reads back as 0, and a negative value takes ten
     * bytes because int32 is sign-extended to a 64-bit varint.
     */
    public int voiceVolume;

    public AudioInfo() {
      clear();
    }

    public AudioInfo clear() {
      voiceVolume = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.voiceVolume != 0) {
        output.writeInt32(1, this.voiceVolume);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.voiceVolume != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.voiceVolume);
      }
      return size;
    }

    @Override
    public AudioInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.voiceVolume = input.readInt32();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** What the editor did with the work's music: the music it chose by itself, if any. */
  public static final class MusicMeta extends MessageNano {

    /**
     * Null until set or read; mergeFrom builds it on the first field-1 record and merges any later
     * record into it.
     */
    public MusicInfo autoSelectedMusic;

    public MusicMeta() {
      clear();
    }

    public MusicMeta clear() {
      autoSelectedMusic = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.autoSelectedMusic != null) {
        output.writeMessage(1, this.autoSelectedMusic);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.autoSelectedMusic != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.autoSelectedMusic);
      }
      return size;
    }

    @Override
    public MusicMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.autoSelectedMusic == null) {
              this.autoSelectedMusic = new MusicInfo();
            }
            input.readMessage(this.autoSelectedMusic);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** A music named in the meta: its id, name and type number. */
  public static final class MusicInfo extends MessageNano {

    /**
     * id and name are fields 1 and 2, and type is field 3 with tag 24; empty strings and a zero
     * type are omitted and read back as those defaults.
     */
    public String id;
    public String name;
    public int type;

    public MusicInfo() {
      clear();
    }

    public MusicInfo clear() {
      id = "";
      name = "";
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.id.isEmpty()) {
        output.writeString(1, this.id);
      }
      if (!this.name.isEmpty()) {
        output.writeString(2, this.name);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.id.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
      }
      if (!this.name.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      return size;
    }

    @Override
    public MusicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.id = input.readString();
            break;
          case 18:
            this.name = input.readString();
            break;
          case 24:
            this.type = input.readInt32();
            break;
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

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** How a karaoke work was sung: mode, range, volumes, voice, music, sung and original parts, duet. */
public final class KaraokeParam extends MessageNano {

  /**
   * Scalars default to 0, false or "", and nested messages to null. writeTo leaves out each
   * default, so those values cannot be told apart from unset ones after a round trip.
   */
  public int recordMode;
  public int recordRange;
  public KaraokeVolume volume;
  public int voiceEffects;
  public int voiceChange;
  public boolean noiseReduction;
  public HumanVoiceAdjust humanVoiceAdjust;
  public String musicId;
  public int musicType;
  public long start;
  public long end;
  public long recordStart;
  public long recordEnd;
  public int separate;
  /**
   * The three repeated fields are arrays. clear() makes them empty rather than null, which the
   * loops in writeTo and computeSerializedSize and the copyOf calls in mergeFrom depend on.
   */
  public OriginalPart[] originalParts;
  public SungPart[] recordParts;
  public int duet;
  public String duetOriginPhotoId;
  public SungPart[] duetSungParts;

  public KaraokeParam() {
    clear();
  }

  /**
   * Resets all nineteen fields. Setting cachedSize to -1 forces the next size query to recompute
   * rather than reuse a stale value.
   */
  public KaraokeParam clear() {
    recordMode = 0;
    recordRange = 0;
    volume = null;
    voiceEffects = 0;
    voiceChange = 0;
    noiseReduction = false;
    humanVoiceAdjust = null;
    musicId = "";
    musicType = 0;
    start = 0L;
    end = 0L;
    recordStart = 0L;
    recordEnd = 0L;
    separate = 0;
    originalParts = new OriginalPart[0];
    recordParts = new SungPart[0];
    duet = 0;
    duetOriginPhotoId = "";
    duetSungParts = new SungPart[0];
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // recordMode, recordRange and the other int32 fields are varints. A negative value is
    // sign-extended and costs 10 bytes plus its tag.
    if (this.recordMode != 0) {
      output.writeInt32(1, this.recordMode);
    }
    if (this.recordRange != 0) {
      output.writeInt32(2, this.recordRange);
    }
    if (this.volume != null) {
      output.writeMessage(3, this.volume);
    }
    if (this.voiceEffects != 0) {
      output.writeInt32(4, this.voiceEffects);
    }
    if (this.voiceChange != 0) {
      output.writeInt32(5, this.voiceChange);
    }
    if (this.noiseReduction) {
      output.writeBool(6, this.noiseReduction);
    }
    if (this.humanVoiceAdjust != null) {
      output.writeMessage(7, this.humanVoiceAdjust);
    }
    if (this.musicId != null && !this.musicId.equals("")) {
      output.writeString(8, this.musicId);
    }
    if (this.musicType != 0) {
      output.writeInt32(9, this.musicType);
    }
    // The four long positions are skipped when 0. For example, start = 0 and end = 1500 write only
    // end: tag 88 plus 2 varint bytes.
    if (this.start != 0) {
      output.writeInt64(10, this.start);
    }
    if (this.end != 0) {
      output.writeInt64(11, this.end);
    }
    if (this.recordStart != 0) {
      output.writeInt64(12, this.recordStart);
    }
    if (this.recordEnd != 0) {
      output.writeInt64(13, this.recordEnd);
    }
    if (this.separate != 0) {
      output.writeInt32(14, this.separate);
    }
    // Writes one field-15 record per element, in array order. Null elements are skipped, so the
    // wire can hold fewer records than the array length, and parsing brings back only the non-null
    // ones.
    for (OriginalPart element : this.originalParts) {
      if (element != null) {
        output.writeMessage(15, element);
      }
    }
    // recordParts and duetSungParts hold the same SungPart type. Only the field number, 16 or 19,
    // tells them apart on the wire.
    for (SungPart element : this.recordParts) {
      if (element != null) {
        output.writeMessage(16, element);
      }
    }
    // For example, duet 1 costs 3 bytes: tag 136 needs a two-byte varint because 17 shifted left 3
    // is 136, above 127, plus 1 value byte.
    if (this.duet != 0) {
      output.writeInt32(17, this.duet);
    }
    if (this.duetOriginPhotoId != null && !this.duetOriginPhotoId.equals("")) {
      output.writeString(18, this.duetOriginPhotoId);
    }
    for (SungPart element : this.duetSungParts) {
      if (element != null) {
        output.writeMessage(19, element);
      }
    }
    // The base class is called last, after every field of this message has been written.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must add exactly what writeTo writes and under the same tests. A parent writes this length
    // before the body, so any drift breaks the framing.
    int size = super.computeSerializedSize();
    if (this.recordMode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.recordMode);
    }
    if (this.recordRange != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.recordRange);
    }
    if (this.volume != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.volume);
    }
    if (this.voiceEffects != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.voiceEffects);
    }
    if (this.voiceChange != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.voiceChange);
    }
    if (this.noiseReduction) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.noiseReduction);
    }
    if (this.humanVoiceAdjust != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.humanVoiceAdjust);
    }
    if (this.musicId != null && !this.musicId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.musicId);
    }
    if (this.musicType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.musicType);
    }
    if (this.start != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(10, this.start);
    }
    if (this.end != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.end);
    }
    if (this.recordStart != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(12, this.recordStart);
    }
    if (this.recordEnd != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(13, this.recordEnd);
    }
    if (this.separate != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.separate);
    }
    // Sums one framed size per non-null element, matching writeTo, which skips nulls. Two parts of
    // 4-byte bodies add 2 × (1 tag + 1 length + 4) = 12 bytes.
    for (OriginalPart element : this.originalParts) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
      }
    }
    for (SungPart element : this.recordParts) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, element);
      }
    }
    if (this.duet != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.duet);
    }
    if (this.duetOriginPhotoId != null && !this.duetOriginPhotoId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(18, this.duetOriginPhotoId);
    }
    // Field 19 needs two tag bytes, so each duet part costs one byte more than the same body
    // stored under field 15.
    for (SungPart element : this.duetSungParts) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
      }
    }
    return size;
  }

  @Override
  public KaraokeParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type. For example, 104 is
      // field 13 as a varint, 122 is field 15 length-delimited, and 130, 146 and 154 are fields
      // 16, 18 and 19. readTag returns 0 at the end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.recordMode = input.readInt32();
          break;
        case 16:
          this.recordRange = input.readInt32();
          break;
        case 26:
          // If volume appears again, it merges into the same KaraokeVolume; so does a repeated
          // humanVoiceAdjust.
          if (this.volume == null) {
            this.volume = new KaraokeVolume();
          }
          input.readMessage(this.volume);
          break;
        case 32:
          this.voiceEffects = input.readInt32();
          break;
        case 40:
          this.voiceChange = input.readInt32();
          break;
        case 48:
          this.noiseReduction = input.readBool();
          break;
        case 58:
          if (this.humanVoiceAdjust == null) {
            this.humanVoiceAdjust = new HumanVoiceAdjust();
          }
          input.readMessage(this.humanVoiceAdjust);
          break;
        case 66:
          this.musicId = input.readString();
          break;
        case 72:
          this.musicType = input.readInt32();
          break;
        case 80:
          this.start = input.readInt64();
          break;
        case 88:
          this.end = input.readInt64();
          break;
        case 96:
          this.recordStart = input.readInt64();
          break;
        case 104:
          this.recordEnd = input.readInt64();
          break;
        case 112:
          this.separate = input.readInt32();
          break;
        case 122: {
          // Each field-15 record becomes a new element appended after those already present.
          // Arrays.copyOf grows the array by one per record, so two records take the length from 0
          // to 1 to 2, keeping wire order.
          OriginalPart element = new OriginalPart();
          input.readMessage(element);
          OriginalPart[] grown = java.util.Arrays.copyOf(this.originalParts, this.originalParts.length + 1);
          grown[this.originalParts.length] = element;
          this.originalParts = grown;
          break;
        }
        case 130: {
          // recordParts grows the same way, one element and one array copy per field-16 record.
          SungPart element = new SungPart();
          input.readMessage(element);
          SungPart[] grown = java.util.Arrays.copyOf(this.recordParts, this.recordParts.length + 1);
          grown[this.recordParts.length] = element;
          this.recordParts = grown;
          break;
        }
        case 136:
          this.duet = input.readInt32();
          break;
        case 146:
          this.duetOriginPhotoId = input.readString();
          break;
        case 154: {
          // Field-19 records go to duetSungParts, a separate array from recordParts even though
          // both hold SungPart.
          SungPart element = new SungPart();
          input.readMessage(element);
          SungPart[] grown = java.util.Arrays.copyOf(this.duetSungParts, this.duetSungParts.length + 1);
          grown[this.duetSungParts.length] = element;
          this.duetSungParts = grown;
          break;
        }
        default:
          // parseUnknownField skips any other tag, and the skipped data is not kept for later
          // writes. A false result, from an end-group tag, ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses the whole array into a fresh instance, so its arrays start empty before records are
   * appended. Malformed input raises InvalidProtocolBufferNanoException.
   */
  public static KaraokeParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new KaraokeParam(), data);
  }

  /** The voice and accompaniment volumes. */
  public static final class KaraokeVolume extends MessageNano {

    /**
     * Both volumes default to 0, which is written as absent and reads back as 0.
     */
    public int record;
    public int accompany;

    public KaraokeVolume() {
      clear();
    }

    /**
     * Resets both volumes and marks the cached size stale.
     */
    public KaraokeVolume clear() {
      record = 0;
      accompany = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // For example, record 80 and accompany 0 write only tag 8 and one value byte, 2 bytes in
      // all.
      if (this.record != 0) {
        output.writeInt32(1, this.record);
      }
      if (this.accompany != 0) {
        output.writeInt32(2, this.accompany);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must match writeTo, because the parent KaraokeParam frames this message by this count.
      int size = super.computeSerializedSize();
      if (this.record != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.record);
      }
      if (this.accompany != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.accompany);
      }
      return size;
    }

    @Override
    public KaraokeVolume mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // 8 is field 1 and 16 is field 2, both varints. Any other tag is skipped, and 0 ends the
        // loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.record = input.readInt32();
            break;
          case 16:
            this.accompany = input.readInt32();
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

  /** The voice's adjustment. */
  public static final class HumanVoiceAdjust extends MessageNano {

    /**
     * Both values default to 0 and are omitted when 0.
     */
    public int defaultValue;
    public int offset;

    public HumanVoiceAdjust() {
      clear();
    }

    /**
     * Clears both values and sets cachedSize to -1.
     */
    public HumanVoiceAdjust clear() {
      defaultValue = 0;
      offset = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A negative offset, such as -1, is written as a 10-byte varint after its tag.
      if (this.defaultValue != 0) {
        output.writeInt32(1, this.defaultValue);
      }
      if (this.offset != 0) {
        output.writeInt32(2, this.offset);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must match writeTo so the parent's length prefix stays right.
      int size = super.computeSerializedSize();
      if (this.defaultValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.defaultValue);
      }
      if (this.offset != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.offset);
      }
      return size;
    }

    @Override
    public HumanVoiceAdjust mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // 8 and 16 are fields 1 and 2 as varints. Other tags are skipped.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.defaultValue = input.readInt32();
            break;
          case 16:
            this.offset = input.readInt32();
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

  /** A span sung with the original or the accompaniment. */
  public static final class OriginalPart extends MessageNano {

    /**
     * start and duration are int64 varints and mode is an int32. Each is omitted when 0, so a span
     * starting at 0 still round-trips as 0.
     */
    public long start;
    public long duration;
    public int mode;

    public OriginalPart() {
      clear();
    }

    /**
     * Zeroes the span and mode and resets the cached size.
     */
    public OriginalPart clear() {
      start = 0L;
      duration = 0L;
      mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // For example, start 0, duration 1000 and mode 1 write only duration and mode: 1 + 2 + 1 + 1
      // = 5 bytes.
      if (this.start != 0) {
        output.writeInt64(1, this.start);
      }
      if (this.duration != 0) {
        output.writeInt64(2, this.duration);
      }
      if (this.mode != 0) {
        output.writeInt32(3, this.mode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must mirror writeTo exactly, since the enclosing array element is framed by this count.
      int size = super.computeSerializedSize();
      if (this.start != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.duration);
      }
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
      }
      return size;
    }

    @Override
    public OriginalPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // 8, 16 and 24 are fields 1 to 3 as varints. Any other tag is skipped, and 0 ends the
        // loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.start = input.readInt64();
            break;
          case 16:
            this.duration = input.readInt64();
            break;
          case 24:
            this.mode = input.readInt32();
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

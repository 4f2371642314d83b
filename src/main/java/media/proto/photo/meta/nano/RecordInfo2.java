// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** How the work was recorded: the longest recording its camera mode allowed (seconds), camera, light, music, beauty, motion, magic, filters, makeups, stops. */
public final class RecordInfo2 extends MessageNano {

  /**
   * Field 1 is a fixed 32-bit float with wire tag 13 (1 << 3 | 5), so when written it costs 5
   * bytes: one tag byte and four payload bytes.
   */
  public float recordTime;
  public int camera;
  public boolean light;
  public int separate;
  public int discardSegmentsCount;
  /**
   * String fields hold "" after clear. writeTo and computeSerializedSize skip both "" and null, so
   * a null string comes back as "" after a round trip.
   */
  public String recorderName;
  public int hwBitrate;
  /**
   * Doubles use fixed 64-bit encoding, for example field 8 with tag 65 (8 << 3 | 1), so each one
   * written costs 9 bytes.
   */
  public double realFps;
  public double proportionWithFaceDetected;
  public boolean recordBeauty;
  public boolean magicHasMusic;
  /**
   * Nested message, field 12. Null means absent and nothing is written for it.
   */
  public MusicInfo recordMusic;
  public int beautyType;
  public String beautifyConfig;
  /**
   * Repeated message fields 15 to 19. Each element becomes its own tagged, length-prefixed record.
   * Fields numbered 16 and up need two tag bytes, because their tags (130 and higher) exceed 127.
   */
  public MotionSample[] motionSamples;
  public MagicEmoji2[] magicEmojis;
  public RecordFilter2[] recordFilters;
  public Makeup2[] makeups;
  public TimingStop[] timingStops;

  public RecordInfo2() {
    clear();
  }

  /**
   * Resets every field to the value writeTo treats as absent and returns this for chaining.
   * Repeated fields get fresh empty arrays rather than null, so the for-each loops in writeTo and
   * computeSerializedSize can walk them, and a new instance serializes to zero bytes.
   */
  public RecordInfo2 clear() {
    recordTime = 0f;
    camera = 0;
    light = false;
    separate = 0;
    discardSegmentsCount = 0;
    recorderName = "";
    hwBitrate = 0;
    realFps = 0D;
    proportionWithFaceDetected = 0D;
    recordBeauty = false;
    magicHasMusic = false;
    recordMusic = null;
    beautyType = 0;
    beautifyConfig = "";
    motionSamples = new MotionSample[0];
    magicEmojis = new MagicEmoji2[0];
    recordFilters = new RecordFilter2[0];
    makeups = new Makeup2[0];
    timingStops = new TimingStop[0];
    // Marks the serialized size as unknown, so the library recomputes it instead of reusing a size
    // from before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Compares raw bits, so -0.0f and NaN are written because their bits differ from +0.0f; only
    // +0.0f is left out.
    if (Float.floatToIntBits(this.recordTime) != Float.floatToIntBits(0f)) {
      output.writeFloat(1, this.recordTime);
    }
    if (this.camera != 0) {
      output.writeInt32(2, this.camera);
    }
    if (this.light) {
      output.writeBool(3, this.light);
    }
    if (this.separate != 0) {
      output.writeInt32(4, this.separate);
    }
    if (this.discardSegmentsCount != 0) {
      output.writeInt32(5, this.discardSegmentsCount);
    }
    if (this.recorderName != null && !this.recorderName.equals("")) {
      output.writeString(6, this.recorderName);
    }
    if (this.hwBitrate != 0) {
      output.writeInt32(7, this.hwBitrate);
    }
    if (Double.doubleToLongBits(this.realFps) != Double.doubleToLongBits(0D)) {
      output.writeDouble(8, this.realFps);
    }
    if (Double.doubleToLongBits(this.proportionWithFaceDetected) != Double.doubleToLongBits(0D)) {
      output.writeDouble(9, this.proportionWithFaceDetected);
    }
    if (this.recordBeauty) {
      output.writeBool(10, this.recordBeauty);
    }
    if (this.magicHasMusic) {
      output.writeBool(11, this.magicHasMusic);
    }
    if (this.recordMusic != null) {
      output.writeMessage(12, this.recordMusic);
    }
    if (this.beautyType != 0) {
      output.writeInt32(13, this.beautyType);
    }
    if (this.beautifyConfig != null && !this.beautifyConfig.equals("")) {
      output.writeString(14, this.beautifyConfig);
    }
    // Elements go out in array order and null slots are skipped, so the count on the wire can be
    // lower than the array length.
    for (MotionSample element : this.motionSamples) {
      if (element != null) {
        output.writeMessage(15, element);
      }
    }
    for (MagicEmoji2 element : this.magicEmojis) {
      if (element != null) {
        output.writeMessage(16, element);
      }
    }
    for (RecordFilter2 element : this.recordFilters) {
      if (element != null) {
        output.writeMessage(17, element);
      }
    }
    for (Makeup2 element : this.makeups) {
      if (element != null) {
        output.writeMessage(18, element);
      }
    }
    for (TimingStop element : this.timingStops) {
      if (element != null) {
        output.writeMessage(19, element);
      }
    }
    // Lets the base class append whatever it writes after the known fields.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (Float.floatToIntBits(this.recordTime) != Float.floatToIntBits(0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, this.recordTime);
    }
    if (this.camera != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.camera);
    }
    if (this.light) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.light);
    }
    if (this.separate != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.separate);
    }
    if (this.discardSegmentsCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.discardSegmentsCount);
    }
    if (this.recorderName != null && !this.recorderName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.recorderName);
    }
    if (this.hwBitrate != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.hwBitrate);
    }
    if (Double.doubleToLongBits(this.realFps) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(8, this.realFps);
    }
    if (Double.doubleToLongBits(this.proportionWithFaceDetected) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(9, this.proportionWithFaceDetected);
    }
    if (this.recordBeauty) {
      size += CodedOutputByteBufferNano.computeBoolSize(10, this.recordBeauty);
    }
    if (this.magicHasMusic) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, this.magicHasMusic);
    }
    if (this.recordMusic != null) {
      // Counts the nested message's own size plus its length prefix and tag; the nested size must
      // agree with what writeMessage later writes.
      size += CodedOutputByteBufferNano.computeMessageSize(12, this.recordMusic);
    }
    if (this.beautyType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.beautyType);
    }
    if (this.beautifyConfig != null && !this.beautifyConfig.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, this.beautifyConfig);
    }
    for (MotionSample element : this.motionSamples) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
      }
    }
    for (MagicEmoji2 element : this.magicEmojis) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, element);
      }
    }
    for (RecordFilter2 element : this.recordFilters) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(17, element);
      }
    }
    for (Makeup2 element : this.makeups) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(18, element);
      }
    }
    for (TimingStop element : this.timingStops) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
      }
    }
    return size;
  }

  @Override
  public RecordInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at end of input, which ends the loop.
        case 0:
          return this;
        // Each case label is the full wire tag, field number << 3 | wire type: 13 is field 1 as
        // fixed32, and 16 is field 2 as varint. A known field sent with an unexpected wire type
        // falls through to default.
        case 13:
          this.recordTime = input.readFloat();
          break;
        case 16:
          this.camera = input.readInt32();
          break;
        case 24:
          this.light = input.readBool();
          break;
        case 32:
          this.separate = input.readInt32();
          break;
        case 40:
          this.discardSegmentsCount = input.readInt32();
          break;
        case 50:
          this.recorderName = input.readString();
          break;
        case 56:
          this.hwBitrate = input.readInt32();
          break;
        case 65:
          this.realFps = input.readDouble();
          break;
        case 73:
          this.proportionWithFaceDetected = input.readDouble();
          break;
        case 80:
          this.recordBeauty = input.readBool();
          break;
        case 88:
          this.magicHasMusic = input.readBool();
          break;
        // Merges into an existing recordMusic instead of replacing it, so fields set by earlier
        // bytes survive unless the new bytes set them again.
        case 98:
          if (this.recordMusic == null) {
            this.recordMusic = new MusicInfo();
          }
          input.readMessage(this.recordMusic);
          break;
        case 104:
          this.beautyType = input.readInt32();
          break;
        case 114:
          this.beautifyConfig = input.readString();
          break;
        // Appends by copying into an array one element longer. Three field-15 records produce
        // arrays of length 1, then 2, then 3.
        case 122: {
          MotionSample element = new MotionSample();
          input.readMessage(element);
          MotionSample[] grown = java.util.Arrays.copyOf(this.motionSamples, this.motionSamples.length + 1);
          grown[this.motionSamples.length] = element;
          this.motionSamples = grown;
          break;
        }
        case 130: {
          MagicEmoji2 element = new MagicEmoji2();
          input.readMessage(element);
          MagicEmoji2[] grown = java.util.Arrays.copyOf(this.magicEmojis, this.magicEmojis.length + 1);
          grown[this.magicEmojis.length] = element;
          this.magicEmojis = grown;
          break;
        }
        case 138: {
          RecordFilter2 element = new RecordFilter2();
          input.readMessage(element);
          RecordFilter2[] grown = java.util.Arrays.copyOf(this.recordFilters, this.recordFilters.length + 1);
          grown[this.recordFilters.length] = element;
          this.recordFilters = grown;
          break;
        }
        case 146: {
          Makeup2 element = new Makeup2();
          input.readMessage(element);
          Makeup2[] grown = java.util.Arrays.copyOf(this.makeups, this.makeups.length + 1);
          grown[this.makeups.length] = element;
          this.makeups = grown;
          break;
        }
        case 154: {
          TimingStop element = new TimingStop();
          input.readMessage(element);
          TimingStop[] grown = java.util.Arrays.copyOf(this.timingStops, this.timingStops.length + 1);
          grown[this.timingStops.length] = element;
          this.timingStops = grown;
          break;
        }
        // Skips an unrecognized field without keeping it. A false return ends parsing with
        // whatever has been read so far.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses into a freshly cleared instance. Malformed bytes raise
   * InvalidProtocolBufferNanoException instead of yielding a message.
   */
  public static RecordInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RecordInfo2(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A text bubble put on the work: its name, text, font, corners and the times it shows. */
public final class Bubble extends MessageNano {

  /**
   * Repeated field 1: the spans in which the bubble shows, appended in the order they arrive on
   * the wire. Never null after clear().
   */
  public BubbleFrame[] frames;
  public String bubbleName;
  public String text;
  /**
   * Int32 field 4. The next field, inSafeArea, is bool field 5 and is written only when true,
   * since false is the default.
   */
  public int pictureIndex;
  public boolean inSafeArea;
  public String fontName;
  /**
   * The four corners are optional sub-messages (fields 7 to 10). Null means absent: writeTo and
   * computeSerializedSize skip a null corner, and mergeFrom creates one the first time its field
   * is read.
   */
  public BubbleLocation topLeft;
  public BubbleLocation topRight;
  public BubbleLocation bottomLeft;
  public BubbleLocation bottomRight;

  public Bubble() {
    clear();
  }

  /**
   * Strings reset to empty and corners to null, so a fresh Bubble serialises to zero bytes.
   */
  public Bubble clear() {
    frames = new BubbleFrame[0];
    bubbleName = "";
    text = "";
    pictureIndex = 0;
    inSafeArea = false;
    fontName = "";
    topLeft = null;
    topRight = null;
    bottomLeft = null;
    bottomRight = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (BubbleFrame element : this.frames) {
      if (element != null) {
        output.writeMessage(1, element);
      }
    }
    // The strings are checked for null as well as empty, so setting bubbleName, text or fontName
    // to null just omits the field. The frames array gets no such check and must not be null.
    if (this.bubbleName != null && !this.bubbleName.equals("")) {
      output.writeString(2, this.bubbleName);
    }
    if (this.text != null && !this.text.equals("")) {
      output.writeString(3, this.text);
    }
    if (this.pictureIndex != 0) {
      output.writeInt32(4, this.pictureIndex);
    }
    // Only true is written; a false value and an absent field read back the same.
    if (this.inSafeArea) {
      output.writeBool(5, this.inSafeArea);
    }
    if (this.fontName != null && !this.fontName.equals("")) {
      output.writeString(6, this.fontName);
    }
    // Corners follow the scalar fields in field-number order. Each one is length-prefixed, so a
    // corner whose x and y are both zero still appears, as an empty record.
    if (this.topLeft != null) {
      output.writeMessage(7, this.topLeft);
    }
    if (this.topRight != null) {
      output.writeMessage(8, this.topRight);
    }
    if (this.bottomLeft != null) {
      output.writeMessage(9, this.bottomLeft);
    }
    if (this.bottomRight != null) {
      output.writeMessage(10, this.bottomRight);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must count exactly what writeTo writes, under the same conditions. For example, a bubbleName
    // of "ab" adds 1 tag byte, 1 length byte and 2 text bytes, which is 4.
    int size = super.computeSerializedSize();
    for (BubbleFrame element : this.frames) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
      }
    }
    if (this.bubbleName != null && !this.bubbleName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.bubbleName);
    }
    if (this.text != null && !this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.text);
    }
    if (this.pictureIndex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.pictureIndex);
    }
    if (this.inSafeArea) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.inSafeArea);
    }
    if (this.fontName != null && !this.fontName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.fontName);
    }
    if (this.topLeft != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.topLeft);
    }
    if (this.topRight != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.topRight);
    }
    if (this.bottomLeft != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, this.bottomLeft);
    }
    if (this.bottomRight != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.bottomRight);
    }
    return size;
  }

  @Override
  public Bubble mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited (1*8+2). Each record appends one BubbleFrame,
        // copying the array once.
        case 10: {
          BubbleFrame element = new BubbleFrame();
          input.readMessage(element);
          BubbleFrame[] grown = java.util.Arrays.copyOf(this.frames, this.frames.length + 1);
          grown[this.frames.length] = element;
          this.frames = grown;
          break;
        }
        // For string and scalar fields, a repeated occurrence overwrites the earlier value, so the
        // last one read wins.
        case 18:
          this.bubbleName = input.readString();
          break;
        case 26:
          this.text = input.readString();
          break;
        case 32:
          this.pictureIndex = input.readInt32();
          break;
        case 40:
          this.inSafeArea = input.readBool();
          break;
        case 50:
          this.fontName = input.readString();
          break;
        // A second field-7 record merges into the existing corner rather than replacing it. For
        // example, a first record with x=1, y=2 followed by one with only y=5 leaves x=1, y=5.
        case 58:
          if (this.topLeft == null) {
            this.topLeft = new BubbleLocation();
          }
          input.readMessage(this.topLeft);
          break;
        case 66:
          if (this.topRight == null) {
            this.topRight = new BubbleLocation();
          }
          input.readMessage(this.topRight);
          break;
        case 74:
          if (this.bottomLeft == null) {
            this.bottomLeft = new BubbleLocation();
          }
          input.readMessage(this.bottomLeft);
          break;
        case 82:
          if (this.bottomRight == null) {
            this.bottomRight = new BubbleLocation();
          }
          input.readMessage(this.bottomRight);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array into a new Bubble; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static Bubble parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Bubble(), data);
  }

  /** A span in which the bubble shows. */
  public static final class BubbleFrame extends MessageNano {

    /**
     * Int32 fields 1 and 2, each written only when non-zero. A span from 0 to 0 therefore encodes
     * as an empty record.
     */
    public int startTime;
    public int endTime;

    public BubbleFrame() {
      clear();
    }

    public BubbleFrame clear() {
      startTime = 0;
      endTime = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.startTime != 0) {
        output.writeInt32(1, this.startTime);
      }
      if (this.endTime != 0) {
        output.writeInt32(2, this.endTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.startTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.startTime);
      }
      if (this.endTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.endTime);
      }
      return size;
    }

    @Override
    public BubbleFrame mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.startTime = input.readInt32();
            break;
          case 16:
            this.endTime = input.readInt32();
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

  /** A corner's place. */
  public static final class BubbleLocation extends MessageNano {

    /**
     * Fields 1 and 2, stored as 32-bit floats on the wire.
     */
    public float x;
    public float y;

    public BubbleLocation() {
      clear();
    }

    public BubbleLocation clear() {
      x = 0f;
      y = 0f;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The comparison is on bit patterns, not values. -0f has a different bit pattern from 0f, so
      // -0f is written while +0f is omitted; NaN is written too.
      if (Float.floatToIntBits(this.x) != Float.floatToIntBits(0f)) {
        output.writeFloat(1, this.x);
      }
      if (Float.floatToIntBits(this.y) != Float.floatToIntBits(0f)) {
        output.writeFloat(2, this.y);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Float.floatToIntBits(this.x) != Float.floatToIntBits(0f)) {
        // Each float written costs 5 bytes: one tag byte plus four fixed bytes.
        size += CodedOutputByteBufferNano.computeFloatSize(1, this.x);
      }
      if (Float.floatToIntBits(this.y) != Float.floatToIntBits(0f)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.y);
      }
      return size;
    }

    @Override
    public BubbleLocation mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 13 is field 1 with wire type 5, fixed 32-bit (1*8+5). Tag 21 is field 2 (2*8+5).
          case 13:
            this.x = input.readFloat();
            break;
          case 21:
            this.y = input.readFloat();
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

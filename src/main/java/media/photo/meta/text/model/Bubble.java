// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.photo.meta.text.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A text bubble of the work's meta: its four corners, its frames, its style id and text. */
public final class Bubble extends MessageNano {

  /**
   * Each corner stays null until set or read, and null corners are left out of the output.
   * mergeFrom reuses an existing corner object, so a second occurrence of its tag merges into the
   * same object.
   */
  public BubbleLocation topLeft;
  public BubbleLocation topRight;
  public BubbleLocation bottomLeft;
  public BubbleLocation bottomRight;
  /**
   * clear sets this to an empty array, not null. writeTo still tolerates a null array and skips
   * null entries.
   */
  public BubbleFrame[] frames;
  /**
   * An empty string counts as unset and is not written, so an explicitly empty text reads back the
   * same as a missing one.
   */
  public String textId;
  public String text;

  public Bubble() {
    clear();
  }

  public Bubble clear() {
    topLeft = null;
    topRight = null;
    bottomLeft = null;
    bottomRight = null;
    frames = new BubbleFrame[0];
    textId = "";
    text = "";
    // -1 marks the size as not yet computed, so getSerializedSize recounts on its next call.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.topLeft != null) {
      output.writeMessage(1, this.topLeft);
    }
    if (this.topRight != null) {
      output.writeMessage(2, this.topRight);
    }
    if (this.bottomLeft != null) {
      output.writeMessage(3, this.bottomLeft);
    }
    if (this.bottomRight != null) {
      output.writeMessage(4, this.bottomRight);
    }
    // Each non-null frame is written as its own field-5 entry, in array order. This is the
    // repeated form that case 42 of mergeFrom reads back.
    if (this.frames != null) {
      for (BubbleFrame frame : this.frames) {
        if (frame != null) {
          output.writeMessage(5, frame);
        }
      }
    }
    if (!this.textId.equals("")) {
      output.writeString(6, this.textId);
    }
    if (!this.text.equals("")) {
      output.writeString(7, this.text);
    }
    super.writeTo(output);
  }

  /**
   * This must count exactly the fields writeTo writes, under the same conditions, or the length
   * prefix a parent writes for this message will not match its bytes.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.topLeft != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.topLeft);
    }
    if (this.topRight != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.topRight);
    }
    if (this.bottomLeft != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.bottomLeft);
    }
    if (this.bottomRight != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.bottomRight);
    }
    if (this.frames != null) {
      for (BubbleFrame frame : this.frames) {
        if (frame != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, frame);
        }
      }
    }
    if (!this.textId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.textId);
    }
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.text);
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
        // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited): 1*8+2 = 10
        // and 4*8+2 = 34.
        case 10:
          this.topLeft = readLocation(input, this.topLeft);
          break;
        case 18:
          this.topRight = readLocation(input, this.topRight);
          break;
        case 26:
          this.bottomLeft = readLocation(input, this.bottomLeft);
          break;
        case 34:
          this.bottomRight = readLocation(input, this.bottomRight);
          break;
        // getRepeatedFieldArrayLength counts how many consecutive field-5 tags follow, starting
        // with the current one, and rewinds, so the array grows once per run rather than once per
        // frame. Frames read earlier are copied to the front: with 2 frames held and a run of 3,
        // newArray has 5 slots and i starts at 2.
        case 42: {
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.frames == null ? 0 : this.frames.length;
          BubbleFrame[] newArray = new BubbleFrame[i + length];
          if (i != 0) {
            System.arraycopy(this.frames, 0, newArray, 0, i);
          }
          // The loop reads every frame but the last and, after each, consumes the next field-5 tag
          // the count already saw. The last frame is read outside the loop so that no tag past the
          // run is consumed. With i from 2 to 5, the loop reads slots 2 and 3 and the line after
          // it reads slot 4.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new BubbleFrame();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new BubbleFrame();
          input.readMessage(newArray[i]);
          this.frames = newArray;
          break;
        }
        // 50 and 58 are fields 6 and 7 as length-delimited strings.
        case 50:
          this.textId = input.readString();
          break;
        case 58:
          this.text = input.readString();
          break;
        // Unknown fields are skipped. False from parseUnknownField marks an end-group tag and ends
        // this message.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Reuses the corner already held, so repeated occurrences merge into one object. readMessage
   * reads the length prefix and limits the nested parse to those bytes.
   */
  private static BubbleLocation readLocation(CodedInputByteBufferNano input, BubbleLocation location)
      throws IOException {
    if (location == null) {
      location = new BubbleLocation();
    }
    input.readMessage(location);
    return location;
  }

  /** A corner of the bubble, in the picture's coordinates. */
  public static final class BubbleLocation extends MessageNano {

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
      // Compared by bits, so 0f is skipped while -0f (a different bit pattern) and NaN are both
      // written.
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
          // 13 is field 1 with wire type 5, a fixed 32-bit value (1*8+5), and 21 is field 2
          // (2*8+5).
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

  /** A frame of the bubble: its type. */
  public static final class BubbleFrame extends MessageNano {

    public int type;

    public BubbleFrame() {
      clear();
    }

    public BubbleFrame clear() {
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Type 0 is the default and is not written, so a frame of type 0 encodes as an empty
      // message.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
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
          // 8 is field 1 as a varint (1*8+0).
          case 8:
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

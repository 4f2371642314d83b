// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.photo.meta.clip.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One clip of a cut work as its photo meta records it: its kind (1 video, 2 picture, 0 other), the
 * album item it came from, rotation, speed, the transition after it and its range (milliseconds).
 */
public final class ImportPart extends MessageNano {

  /**
   * Each field is written only when it differs from its zero value, so a field left at 0, 0L or
   * the empty string is absent from the bytes and reads back as that same default.
   */
  public int type;
  public String albumId;
  public int rotate;
  public float speed;
  public int transitionType;
  public long duration;
  public long start;

  public ImportPart() {
    // albumId must not be null when the message is serialised, because writeTo and
    // computeSerializedSize call albumId.isEmpty() on it, so it starts as the empty string.
    albumId = "";
    // -1 marks the serialized size as not yet computed, so it is worked out the first time it is
    // asked for.
    cachedSize = -1;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (type != 0) {
      output.writeInt32(1, type);
    }
    if (!albumId.isEmpty()) {
      output.writeString(2, albumId);
    }
    if (rotate != 0) {
      output.writeInt32(3, rotate);
    }
    // Tests the bit pattern rather than speed != 0, so -0.0f, whose bits are not all zero, is
    // written, and only +0.0f is skipped.
    if (Float.floatToIntBits(speed) != 0) {
      output.writeFloat(4, speed);
    }
    if (transitionType != 0) {
      output.writeInt32(5, transitionType);
    }
    if (duration != 0L) {
      output.writeInt64(6, duration);
    }
    if (start != 0L) {
      output.writeInt64(7, start);
    }
    super.writeTo(output);
  }

  /**
   * Must apply the same skip conditions as writeTo, field by field; a mismatch would give an
   * enclosing message a wrong length prefix for this one.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, type);
    }
    if (!albumId.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, albumId);
    }
    if (rotate != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, rotate);
    }
    if (Float.floatToIntBits(speed) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, speed);
    }
    if (transitionType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, transitionType);
    }
    if (duration != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, duration);
    }
    if (start != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, start);
    }
    return size;
  }

  /**
   * Merges into the current values: fields absent from the input keep what they held, and a field
   * that appears twice keeps its last value.
   */
  @Override
  public ImportPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field 2
      // length-delimited, 37 is field 4 as a fixed 32-bit float (4*8+5) and 56 is field 7 as a
      // varint.
      int tag = input.readTag();
      switch (tag) {
        case 8:
          type = input.readInt32();
          break;
        case 18:
          albumId = input.readString();
          break;
        case 24:
          rotate = input.readInt32();
          break;
        case 37:
          speed = input.readFloat();
          break;
        case 40:
          transitionType = input.readInt32();
          break;
        case 48:
          duration = input.readInt64();
          break;
        case 56:
          start = input.readInt64();
          break;
        default:
          // Tag 0 means the input is used up. Other unknown tags are skipped, and parsing stops if
          // parseUnknownField reports that it cannot go on.
          if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}

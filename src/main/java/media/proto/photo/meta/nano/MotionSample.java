// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One sample of the phone's motion while recording. */
public final class MotionSample extends MessageNano {

  /**
   * All twelve values are doubles written as fixed 8-byte fields, so each nonzero one costs 9
   * bytes with its key.
   */
  public double accelerationX;
  public double accelerationY;
  public double accelerationZ;
  /**
   * Attitude, gravity and rate each have X, Y and Z components, numbered 4 to 12 in that order.
   */
  public double attitudeX;
  public double attitudeY;
  public double attitudeZ;
  public double gravityX;
  public double gravityY;
  public double gravityZ;
  /**
   * The field numbers fix the wire layout, so renumbering these would misread samples written
   * earlier.
   */
  public double rateX;
  public double rateY;
  public double rateZ;

  /**
   * Calls clear so a new sample starts at the defaults with no cached size.
   */
  public MotionSample() {
    clear();
  }

  /**
   * After clear the sample serializes to zero bytes, since every value equals the default that
   * writeTo skips.
   */
  public MotionSample clear() {
    accelerationX = 0D;
    accelerationY = 0D;
    accelerationZ = 0D;
    attitudeX = 0D;
    attitudeY = 0D;
    attitudeZ = 0D;
    gravityX = 0D;
    gravityY = 0D;
    gravityZ = 0D;
    rateX = 0D;
    rateY = 0D;
    rateZ = 0D;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Compares bit patterns: -0.0 has a different pattern from 0D and is written, as is NaN, while
    // an exact 0D is left out and reads back as 0.
    if (Double.doubleToLongBits(this.accelerationX) != Double.doubleToLongBits(0D)) {
      output.writeDouble(1, this.accelerationX);
    }
    if (Double.doubleToLongBits(this.accelerationY) != Double.doubleToLongBits(0D)) {
      output.writeDouble(2, this.accelerationY);
    }
    if (Double.doubleToLongBits(this.accelerationZ) != Double.doubleToLongBits(0D)) {
      output.writeDouble(3, this.accelerationZ);
    }
    if (Double.doubleToLongBits(this.attitudeX) != Double.doubleToLongBits(0D)) {
      output.writeDouble(4, this.attitudeX);
    }
    if (Double.doubleToLongBits(this.attitudeY) != Double.doubleToLongBits(0D)) {
      output.writeDouble(5, this.attitudeY);
    }
    if (Double.doubleToLongBits(this.attitudeZ) != Double.doubleToLongBits(0D)) {
      output.writeDouble(6, this.attitudeZ);
    }
    if (Double.doubleToLongBits(this.gravityX) != Double.doubleToLongBits(0D)) {
      output.writeDouble(7, this.gravityX);
    }
    if (Double.doubleToLongBits(this.gravityY) != Double.doubleToLongBits(0D)) {
      output.writeDouble(8, this.gravityY);
    }
    if (Double.doubleToLongBits(this.gravityZ) != Double.doubleToLongBits(0D)) {
      output.writeDouble(9, this.gravityZ);
    }
    if (Double.doubleToLongBits(this.rateX) != Double.doubleToLongBits(0D)) {
      output.writeDouble(10, this.rateX);
    }
    if (Double.doubleToLongBits(this.rateY) != Double.doubleToLongBits(0D)) {
      output.writeDouble(11, this.rateY);
    }
    if (Double.doubleToLongBits(this.rateZ) != Double.doubleToLongBits(0D)) {
      output.writeDouble(12, this.rateZ);
    }
    // Fields go out in ascending number, the same order computeSerializedSize counts them; the
    // base writeTo adds nothing after them.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Adds 9 bytes per written component: a sample with all twelve nonzero serializes to 108
    // bytes, one with only the three gravity values to 27.
    int size = super.computeSerializedSize();
    if (Double.doubleToLongBits(this.accelerationX) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(1, this.accelerationX);
    }
    if (Double.doubleToLongBits(this.accelerationY) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(2, this.accelerationY);
    }
    if (Double.doubleToLongBits(this.accelerationZ) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(3, this.accelerationZ);
    }
    if (Double.doubleToLongBits(this.attitudeX) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(4, this.attitudeX);
    }
    if (Double.doubleToLongBits(this.attitudeY) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(5, this.attitudeY);
    }
    if (Double.doubleToLongBits(this.attitudeZ) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(6, this.attitudeZ);
    }
    if (Double.doubleToLongBits(this.gravityX) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(7, this.gravityX);
    }
    if (Double.doubleToLongBits(this.gravityY) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(8, this.gravityY);
    }
    if (Double.doubleToLongBits(this.gravityZ) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(9, this.gravityZ);
    }
    if (Double.doubleToLongBits(this.rateX) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(10, this.rateX);
    }
    if (Double.doubleToLongBits(this.rateY) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(11, this.rateY);
    }
    if (Double.doubleToLongBits(this.rateZ) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(12, this.rateZ);
    }
    return size;
  }

  @Override
  public MotionSample mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Loops until the input ends or an end-group key stops it, reading one key and one value per
    // pass.
    while (true) {
      int tag = input.readTag();
      // Keys are the field number times eight plus 1, the fixed 64-bit wire type: 9 is field 1, 97
      // is field 12.
      switch (tag) {
        // 0 from readTag means the input has ended.
        case 0:
          return this;
        case 9:
          this.accelerationX = input.readDouble();
          break;
        case 17:
          this.accelerationY = input.readDouble();
          break;
        // A value read here replaces any earlier one for the same field, so the last occurrence
        // wins.
        case 25:
          this.accelerationZ = input.readDouble();
          break;
        case 33:
          this.attitudeX = input.readDouble();
          break;
        case 41:
          this.attitudeY = input.readDouble();
          break;
        case 49:
          this.attitudeZ = input.readDouble();
          break;
        case 57:
          this.gravityX = input.readDouble();
          break;
        case 65:
          this.gravityY = input.readDouble();
          break;
        case 73:
          this.gravityZ = input.readDouble();
          break;
        case 81:
          this.rateX = input.readDouble();
          break;
        case 89:
          this.rateY = input.readDouble();
          break;
        case 97:
          this.rateZ = input.readDouble();
          break;
        default:
          // Keys not listed, including a known field number arriving with another wire type, are
          // skipped and dropped; false ends the read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Builds a new sample from a complete byte array; malformed data raises
   * InvalidProtocolBufferNanoException.
   */
  public static MotionSample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MotionSample(), data);
  }
}

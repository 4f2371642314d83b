// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A span of the work: its start and duration. */
public final class TimeRange2 extends MessageNano {

  /**
   * Fixed 64-bit doubles, fields 1 and 2 with tags 9 and 17 (wire type 1). Each costs 9 bytes when
   * written.
   */
  public double start;
  public double duration;

  public TimeRange2() {
    clear();
  }

  /**
   * Zeroes both values, resets cachedSize to -1 and returns this.
   */
  public TimeRange2 clear() {
    start = 0D;
    duration = 0D;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Compares raw bits, so -0.0 and NaN are written; only +0.0 is treated as absent.
    if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
      output.writeDouble(1, this.start);
    }
    if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
      output.writeDouble(2, this.duration);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(1, this.start);
    }
    if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
    }
    return size;
  }

  @Override
  public TimeRange2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 9:
          this.start = input.readDouble();
          break;
        case 17:
          this.duration = input.readDouble();
          break;
        default:
          // The unknown field is skipped; a false return ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses data into a new cleared instance, throwing InvalidProtocolBufferNanoException on
   * malformed bytes.
   */
  public static TimeRange2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TimeRange2(), data);
  }
}

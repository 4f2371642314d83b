// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A sung span. */
public final class SungPart extends MessageNano {

  /**
   * Fields 1 and 2 are int64 varints with tags 8 and 16. Zero is omitted, and a negative value
   * costs 11 bytes on the wire.
   */
  public long start;
  public long duration;

  public SungPart() {
    clear();
  }

  /**
   * Zeroes both fields, marks the cached size unknown and returns this.
   */
  public SungPart clear() {
    start = 0L;
    duration = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.start != 0) {
      output.writeInt64(1, this.start);
    }
    if (this.duration != 0) {
      output.writeInt64(2, this.duration);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.start != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
    }
    if (this.duration != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.duration);
    }
    return size;
  }

  @Override
  public SungPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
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
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Returns a fresh parsed instance or throws InvalidProtocolBufferNanoException.
   */
  public static SungPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SungPart(), data);
  }
}

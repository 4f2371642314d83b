// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A timed stop of the recording. */
public final class TimingStop extends MessageNano {

  /**
   * Two int64 varint fields with tags 8 and 16. Zero is treated as absent, and any negative value
   * takes 11 bytes.
   */
  public long location;
  public long stop;

  public TimingStop() {
    clear();
  }

  /**
   * Zeroes both fields, sets cachedSize to -1 so it is recomputed, and returns this.
   */
  public TimingStop clear() {
    location = 0L;
    stop = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.location != 0) {
      output.writeInt64(1, this.location);
    }
    if (this.stop != 0) {
      output.writeInt64(2, this.stop);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.location != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.location);
    }
    if (this.stop != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.stop);
    }
    return size;
  }

  @Override
  public TimingStop mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.location = input.readInt64();
          break;
        case 16:
          this.stop = input.readInt64();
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
   * Returns a freshly parsed instance; malformed data throws InvalidProtocolBufferNanoException.
   */
  public static TimingStop parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TimingStop(), data);
  }
}

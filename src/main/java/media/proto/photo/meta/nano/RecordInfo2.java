// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** How the work was recorded: the longest recording its camera mode allowed, in seconds. */
public final class RecordInfo2 extends MessageNano {

  public float recordTime;

  public RecordInfo2() {
    clear();
  }

  public RecordInfo2 clear() {
    recordTime = 0f;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (Float.floatToIntBits(this.recordTime) != Float.floatToIntBits(0f)) {
      output.writeFloat(1, this.recordTime);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (Float.floatToIntBits(this.recordTime) != Float.floatToIntBits(0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, this.recordTime);
    }
    return size;
  }

  @Override
  public RecordInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 13: {
          this.recordTime = input.readFloat();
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

  public static RecordInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RecordInfo2(), data);
  }
}

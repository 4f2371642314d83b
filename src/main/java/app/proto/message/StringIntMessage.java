/*
 * Protobuf-nano message with a string label as field 1 and an int32 count as field 2. Default
 * values, an empty label and a zero count, are neither sized nor written, so a cleared message
 * adds no bytes of its own.
 */
package app.proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StringIntMessage extends MessageNano {

  public String label;
  public int count;

  public StringIntMessage() {
    clear();
  }

  public StringIntMessage clear() {
    label = "";
    count = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The label must not be null here or in writeTo, since equals is called on it; clear sets it
    // to empty.
    if (!this.label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
    }
    return size;
  }

  @Override
  public StringIntMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10: {
          this.label = input.readString();
          break;
        }
        // Tag 16 is (2 << 3) | 0, a varint; a later occurrence overwrites the earlier count.
        case 16: {
          this.count = input.readInt32();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.label.equals("")) {
      output.writeString(1, this.label);
    }
    if (this.count != 0) {
      output.writeInt32(2, this.count);
    }
    super.writeTo(output);
  }
}

/*
 * Protobuf-nano message whose only field, number 1, is a repeated string kept in an array that
 * starts empty. Null entries are skipped when sizing and writing, and each parsed run of values is
 * appended after those already held.
 */
package app.proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StringListMessage extends MessageNano {

  public String[] values;

  public StringListMessage() {
    clear();
  }

  public StringListMessage clear() {
    values = WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each non-null string adds its length-prefixed size plus one tag byte; for {"hello"} that is
    // 1 + 5 data bytes and 1 tag byte, 7 in all.
    if (this.values != null && this.values.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.values.length; ++i) {
        final String value = this.values[i];
        if (value != null) {
          ++dataCount;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    return size;
  }

  @Override
  public StringListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10: {
          // Looks ahead at how many tag-10 entries follow in a row so the array is reallocated
          // once per run.
          final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          final int oldSize = (this.values == null) ? 0 : this.values.length;
          final String[] newArray = new String[oldSize + length];
          if (oldSize != 0) {
            System.arraycopy(this.values, 0, newArray, 0, oldSize);
          }
          // Every entry except the last reads its string and then consumes the following tag; the
          // last one leaves the next tag for the outer loop. With 2 held values and 2 new ones,
          // index 2 is filled here and index 3 below.
          for (int i = oldSize; i < newArray.length - 1; ++i) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[newArray.length - 1] = input.readString();
          this.values = newArray;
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
    if (this.values != null && this.values.length > 0) {
      for (int i = 0; i < this.values.length; ++i) {
        final String value = this.values[i];
        if (value != null) {
          output.writeString(1, value);
        }
      }
    }
    super.writeTo(output);
  }
}

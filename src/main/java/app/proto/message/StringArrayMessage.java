/*
 * Protobuf-nano message with one repeated string field, number 1, held in an array that starts
 * empty. Null entries are left out of sizing and writing, and parsing appends to the current
 * array.
 */
package app.proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StringArrayMessage extends MessageNano {

  public String[] values;

  public StringArrayMessage() {
    clear();
  }

  public StringArrayMessage clear() {
    values = WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each non-null string costs its length-prefixed size plus one byte for tag 10; for {"ab",
    // null, "c"} that is 3 + 2 data bytes and 2 tag bytes, 7 in all.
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
  public StringArrayMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10: {
          // Counts the run of consecutive tag-10 entries so the array grows once per run instead
          // of once per element.
          final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          final int oldSize = (this.values == null) ? 0 : this.values.length;
          final String[] newArray = new String[oldSize + length];
          if (oldSize != 0) {
            System.arraycopy(this.values, 0, newArray, 0, oldSize);
          }
          // Each entry but the last reads its string and then the next tag; the last entry leaves
          // that tag to the outer loop. With 1 held value and 3 new ones, indices 1 and 2 are
          // filled here and index 3 below.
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

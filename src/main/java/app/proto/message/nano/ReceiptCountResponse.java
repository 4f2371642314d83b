// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.message.nano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The read-receipt counts, one per requested seq. */
public final class ReceiptCountResponse extends MessageNano {

  /**
   * Shared zero-length array, built once under the library lock.
   */
  private static volatile ReceiptCountResponse[] _emptyArray;

  public static ReceiptCountResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ReceiptCountResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  public app.proto.message.nano.ReceiptCount[] counts;

  public ReceiptCountResponse() {
    clear();
  }

  /**
   * counts is reset to ReceiptCount's shared empty array, not null, so readers can loop without a
   * check; cachedSize -1 marks the size stale.
   */
  public ReceiptCountResponse clear() {
    counts = app.proto.message.nano.ReceiptCount.emptyArray();
    cachedSize = -1;
    return this;
  }

  /**
   * Each non-null count is written as its own field-1 nested message; null slots are skipped here
   * and in computeSerializedSize alike. An empty array writes nothing.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.counts != null && this.counts.length > 0) {
      for (int i = 0; i < this.counts.length; i++) {
        app.proto.message.nano.ReceiptCount element = this.counts[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  /**
   * Each entry costs its tag byte, a varint of its length and the nested size. Example: a
   * ReceiptCount with seq 7 and readCount 3 is 4 bytes, so the entry takes 1 + 1 + 4 = 6.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.counts != null && this.counts.length > 0) {
      for (int i = 0; i < this.counts.length; i++) {
        app.proto.message.nano.ReceiptCount element = this.counts[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  /**
   * Only field 1 is known and everything else is skipped. Entries are appended to counts, so
   * merging a second response into one instance concatenates the lists.
   */
  @Override
  public ReceiptCountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10: {
          // Counts the consecutive tag-10 entries ahead without consuming input; with 3 held and a
          // run of 2, a 5-slot array is built and slots 3 and 4 are filled.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.counts == null ? 0 : this.counts.length;
          app.proto.message.nano.ReceiptCount[] newArray = new app.proto.message.nano.ReceiptCount[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.counts, 0, newArray, 0, i);
          }
          // Between entries the loop consumes the next tag 10; the last entry is read after the
          // loop so the outer readTag sees whatever follows.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.message.nano.ReceiptCount();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.message.nano.ReceiptCount();
          input.readMessage(newArray[i]);
          this.counts = newArray;
          break;
        }
      }
    }
  }

  /**
   * Parses a whole response from bytes; malformed input raises InvalidProtocolBufferNanoException.
   */
  public static ReceiptCountResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ReceiptCountResponse(), data);
  }

  public static ReceiptCountResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ReceiptCountResponse().mergeFrom(input);
  }
}

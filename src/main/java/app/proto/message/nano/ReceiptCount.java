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
/** How many members have read the message with this seq, and how many have not. */
public final class ReceiptCount extends MessageNano {

  /**
   * Shared zero-length array, used by ReceiptCountResponse.clear as the default for its counts.
   */
  private static volatile ReceiptCount[] _emptyArray;

  /**
   * Double-checked lazy init under the library lock; every caller receives the same instance.
   */
  public static ReceiptCount[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ReceiptCount[0];
        }
      }
    }
    return _emptyArray;
  }
  public long seq;
  public long readCount;
  public long unreadCount;

  public ReceiptCount() {
    clear();
  }

  /**
   * Zeroes all three counters and marks the cached size stale with -1.
   */
  public ReceiptCount clear() {
    seq = 0L;
    readCount = 0L;
    unreadCount = 0L;
    cachedSize = -1;
    return this;
  }

  /**
   * Each field is sent only when non-zero, so a count of 0 is omitted and comes back as 0 when
   * read.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.seq != 0) {
      output.writeInt64(1, this.seq);
    }
    if (this.readCount != 0) {
      output.writeInt64(2, this.readCount);
    }
    if (this.unreadCount != 0) {
      output.writeInt64(3, this.unreadCount);
    }
    super.writeTo(output);
  }

  /**
   * Three int64 varints. Example: seq 7, readCount 3 and unreadCount 0 cost 2 + 2 = 4 bytes. A
   * negative value would cost ten bytes plus its tag.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.seq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.seq);
    }
    if (this.readCount != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.readCount);
    }
    if (this.unreadCount != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.unreadCount);
    }
    return size;
  }

  /**
   * Tags 8, 16 and 24 are fields 1 to 3, all varints; the last value wins when a field repeats,
   * and readTag returning 0 ends the loop.
   */
  @Override
  public ReceiptCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Unknown fields are skipped; false comes back only on an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.seq = input.readInt64();
          break;
        }
        case 16: {
          this.readCount = input.readInt64();
          break;
        }
        case 24: {
          this.unreadCount = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Parses a standalone ReceiptCount; inside a response, the nested entries are read through
   * readMessage instead.
   */
  public static ReceiptCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ReceiptCount(), data);
  }

  public static ReceiptCount parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ReceiptCount().mergeFrom(input);
  }
}

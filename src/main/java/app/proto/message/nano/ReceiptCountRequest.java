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
/** Asks for the read-receipt counts of the given seqs in one conversation. */
public final class ReceiptCountRequest extends MessageNano {

  /**
   * Shared zero-length array, built once under the library lock.
   */
  private static volatile ReceiptCountRequest[] _emptyArray;

  public static ReceiptCountRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ReceiptCountRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  public app.proto.message.nano.ConversationKey key;
  public long[] seqs;

  public ReceiptCountRequest() {
    clear();
  }

  /**
   * key goes back to null, so a fresh or cleared request omits field 1 entirely; seqs gets the
   * library's shared empty long array.
   */
  public ReceiptCountRequest clear() {
    key = null;
    seqs = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  /**
   * key is written as a length-prefixed nested message. seqs are written unpacked, one tag-2
   * varint per value, while mergeFrom also accepts the packed form.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.key != null) {
      output.writeMessage(1, this.key);
    }
    if (this.seqs != null && this.seqs.length > 0) {
      for (int i = 0; i < this.seqs.length; i++) {
        long element = this.seqs[i];
        output.writeInt64(2, element);
      }
    }
    super.writeTo(output);
  }

  /**
   * Example: seqs {5, 300} and no key. Each value costs one tag byte, 5 takes one varint byte and
   * 300 takes two, so dataSize 3 plus 2 tags gives 5 bytes, matching what writeTo emits.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.key != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.key);
    }
    if (this.seqs != null && this.seqs.length > 0) {
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < this.seqs.length; i++) {
        long element = this.seqs[i];
        dataCount++;
        dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
      }
      size += dataSize;
      // The tag size is the same for every entry, so it is multiplied once by the count rather
      // than added per value.
      size += dataCount * CodedOutputByteBufferNano.computeTagSize(2);
    }
    return size;
  }

  /**
   * Accepts seqs in both wire forms: tag 16 for single varints and tag 18 for a packed,
   * length-prefixed block; both append to any seqs already held.
   */
  @Override
  public ReceiptCountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // A key already present is merged into rather than replaced, so two field-1 entries
          // combine into one key.
          if (this.key == null) {
            this.key = new app.proto.message.nano.ConversationKey();
          }
          input.readMessage(this.key);
          break;
        }
        case 16: {
          // Counts the run of consecutive tag-16 entries ahead, then reads them into one grown
          // array; the readTag after each value but the last consumes the next tag 16.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.seqs == null ? 0 : this.seqs.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.seqs, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readInt64();
            input.readTag();
          }
          newArray[i] = input.readInt64();
          this.seqs = newArray;
          break;
        }
        case 18: {
          // Packed block: the limit confines reads to the block's length, a first pass counts the
          // varints, and the input is then rewound so a second pass can fill an exactly sized
          // array. Example: a block of length 3 holding 5 and 300 yields a count of 2.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.seqs == null ? 0 : this.seqs.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.seqs, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt64();
          }
          this.seqs = newArray;
          // Restores the outer limit so reading continues after the block.
          input.popLimit(limit);
          break;
        }
      }
    }
  }

  public static ReceiptCountRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ReceiptCountRequest(), data);
  }

  public static ReceiptCountRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ReceiptCountRequest().mergeFrom(input);
  }
}

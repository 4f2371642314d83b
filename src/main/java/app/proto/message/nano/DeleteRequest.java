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
/** Deletes the messages with the given seqs from one conversation. */
public final class DeleteRequest extends MessageNano {

  private static volatile DeleteRequest[] _emptyArray;

  public static DeleteRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DeleteRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  public int targetType;
  public String target;
  /**
   * After clear() this holds the library's shared empty long array rather than null, but the write
   * and size code still guard against a null assigned later.
   */
  public long[] seqs;

  public DeleteRequest() {
    clear();
  }

  public DeleteRequest clear() {
    targetType = 0;
    target = "";
    seqs = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.targetType != 0) {
      output.writeInt32(1, this.targetType);
    }
    if (!this.target.equals("")) {
      output.writeString(2, this.target);
    }
    // Each seq is written with its own tag 24, in unpacked form, even though mergeFrom also
    // accepts the packed form under tag 26.
    if (this.seqs != null && this.seqs.length > 0) {
      for (int i = 0; i < this.seqs.length; i++) {
        long element = this.seqs[i];
        output.writeInt64(3, element);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.targetType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.targetType);
    }
    if (!this.target.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.target);
    }
    if (this.seqs != null && this.seqs.length > 0) {
      // Example: seqs {5, 300}. Here 5 takes one varint byte and 300 takes two, so dataSize is 3.
      // Each element also carries a one-byte tag for field 3, which adds 2*1, for 5 bytes in all.
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < this.seqs.length; i++) {
        long element = this.seqs[i];
        dataCount++;
        dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
      }
      size += dataSize;
      size += dataCount * CodedOutputByteBufferNano.computeTagSize(3);
    }
    return size;
  }

  @Override
  public DeleteRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 8: {
          this.targetType = input.readInt32();
          break;
        }
        case 18: {
          this.target = input.readString();
          break;
        }
        case 24: {
          // This counts how many fields in a row carry tag 24, starting with the one whose tag was
          // just read, so the new array can be sized once up front.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
          int i = this.seqs == null ? 0 : this.seqs.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.seqs, 0, newArray, 0, i);
          }
          // Each pass reads one value and then uses up the tag of the next repeated element. The
          // final value is read outside the loop, so the tag that follows the run is left for the
          // outer switch.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readInt64();
            input.readTag();
          }
          newArray[i] = input.readInt64();
          this.seqs = newArray;
          break;
        }
        case 26: {
          // Packed form: a byte length, then bare varints. A first pass counts the values within
          // the limit, the position is rewound, and a second pass stores them, before the limit is
          // popped to restore the outer bounds.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          // New values go after any seqs already held, so several unpacked runs and packed blocks
          // in one message all add to one array.
          int i = this.seqs == null ? 0 : this.seqs.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.seqs, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt64();
          }
          this.seqs = newArray;
          input.popLimit(limit);
          break;
        }
      }
    }
  }

  public static DeleteRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DeleteRequest(), data);
  }

  public static DeleteRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new DeleteRequest().mergeFrom(input);
  }
}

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
/** Pulls up to count messages of one conversation between minSeq and maxSeq, newest first. */
public final class PullOldRequest extends MessageNano {

  /**
   * Shared zero-length array, built once under the library lock.
   */
  private static volatile PullOldRequest[] _emptyArray;

  public static PullOldRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PullOldRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  public long minSeq;
  public long maxSeq;
  public int count;
  public String target;

  public PullOldRequest() {
    clear();
  }

  /**
   * Resets both bounds and count to 0, and target to an empty string, never null, since writeTo
   * calls equals on it.
   */
  public PullOldRequest clear() {
    minSeq = 0L;
    maxSeq = 0L;
    count = 0;
    target = "";
    cachedSize = -1;
    return this;
  }

  /**
   * Writes minSeq, maxSeq, count and target in field order, each only when non-default, so a zero
   * bound cannot be told apart on the wire from an absent one.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.minSeq != 0) {
      output.writeInt64(1, this.minSeq);
    }
    if (this.maxSeq != 0) {
      output.writeInt64(2, this.maxSeq);
    }
    if (this.count != 0) {
      output.writeInt32(3, this.count);
    }
    if (!this.target.equals("")) {
      output.writeString(4, this.target);
    }
    super.writeTo(output);
  }

  /**
   * Mirrors writeTo field for field. Example: minSeq 10, maxSeq 200 and count 20 cost 2 + 3 + 2 =
   * 7 bytes, as 200 needs a two-byte varint.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.minSeq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.minSeq);
    }
    if (this.maxSeq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.maxSeq);
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
    }
    if (!this.target.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.target);
    }
    return size;
  }

  /**
   * Tags 8, 16, 24 and 34 are fields 1 to 4; unlike the other pull requests, count is field 3 and
   * target is field 4 here, so changing the numbering means changing both the writer and these
   * cases.
   */
  @Override
  public PullOldRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Skips unknown fields; false comes back only on an end-group tag, which ends the
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.minSeq = input.readInt64();
          break;
        }
        case 16: {
          this.maxSeq = input.readInt64();
          break;
        }
        case 24: {
          this.count = input.readInt32();
          break;
        }
        case 34: {
          this.target = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Builds a new instance from the bytes; truncated or malformed input raises
   * InvalidProtocolBufferNanoException.
   */
  public static PullOldRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PullOldRequest(), data);
  }

  public static PullOldRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new PullOldRequest().mergeFrom(input);
  }
}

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
/** Pulls up to count messages of one conversation above minSeq. */
public final class PullNewRequest extends MessageNano {

  /**
   * Shared zero-length array, built once under the library lock on first use.
   */
  private static volatile PullNewRequest[] _emptyArray;

  public static PullNewRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PullNewRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  public long minSeq;
  public int count;
  public String target;

  public PullNewRequest() {
    clear();
  }

  /**
   * Resets to defaults; target is set to an empty string, never null, since the write path calls
   * equals on it.
   */
  public PullNewRequest clear() {
    minSeq = 0L;
    count = 0;
    target = "";
    cachedSize = -1;
    return this;
  }

  /**
   * A minSeq of 0 is not written, so on the wire it looks the same as an unset field; count and
   * target behave likewise. Keep these checks in step with computeSerializedSize.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.minSeq != 0) {
      output.writeInt64(1, this.minSeq);
    }
    if (this.count != 0) {
      output.writeInt32(2, this.count);
    }
    if (!this.target.equals("")) {
      output.writeString(3, this.target);
    }
    super.writeTo(output);
  }

  /**
   * Example: minSeq 5 and count 50 with an empty target cost 2 + 2 = 4 bytes; a negative minSeq
   * would take a ten-byte varint, since int64 values are sign-extended.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.minSeq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.minSeq);
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
    }
    if (!this.target.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.target);
    }
    return size;
  }

  /**
   * Tags 8, 16 and 26 decode to fields 1, 2 and 3; the first two are varints and the third is a
   * length-prefixed UTF-8 string. The last value wins if a field repeats.
   */
  @Override
  public PullNewRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Unknown fields are skipped and not kept on the instance; false comes back only on an
          // end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.minSeq = input.readInt64();
          break;
        }
        case 16: {
          this.count = input.readInt32();
          break;
        }
        case 26: {
          this.target = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Fills a fresh instance from the whole array; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static PullNewRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PullNewRequest(), data);
  }

  public static PullNewRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new PullNewRequest().mergeFrom(input);
  }
}

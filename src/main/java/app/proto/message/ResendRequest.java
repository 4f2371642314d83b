// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.message;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** A peer's send-state notice for one message: its seq, and how long (s) until the state times out. */
public final class ResendRequest extends MessageNano {

  /**
   * Shared zero-length array returned by emptyArray().
   */
  private static volatile ResendRequest[] _emptyArray;

  /**
   * Lazily creates that array once under InternalNano.LAZY_INIT_LOCK. The volatile field lets
   * later calls skip the lock.
   */
  public static ResendRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ResendRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Both fields are int32, and 0 is their default. A zero value is not written and reads back as
   * 0.
   */
  public int seqId;
  public int intervalSeconds;

  public ResendRequest() {
    clear();
  }

  /**
   * Also marks the cached size stale (-1), so the next size request recomputes it.
   */
  public ResendRequest clear() {
    seqId = 0;
    intervalSeconds = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in number order and only when non-zero.
    if (this.seqId != 0) {
      output.writeInt32(1, this.seqId);
    }
    if (this.intervalSeconds != 0) {
      output.writeInt32(2, this.intervalSeconds);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // For seqId 5 this adds 2 bytes (tag plus one varint byte); for 200 it adds 3. A negative
    // value adds 11.
    if (this.seqId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.seqId);
    }
    if (this.intervalSeconds != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.intervalSeconds);
    }
    return size;
  }

  @Override
  public ResendRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 8 = field 1 << 3 | 0 (varint).
        case 8: {
          this.seqId = input.readInt32();
          break;
        }
        // Tag 16 = field 2, varint. A repeated occurrence overwrites the earlier value.
        case 16: {
          this.intervalSeconds = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException if the bytes are not a well-formed message.
   */
  public static ResendRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ResendRequest(), data);
  }

  public static ResendRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ResendRequest().mergeFrom(input);
  }
}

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
/** The server's answer for one sent message: the seq range and state it now has. */
public final class ForwardMsgItem extends MessageNano {

  private static volatile ForwardMsgItem[] _emptyArray;

  public static ForwardMsgItem[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ForwardMsgItem[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Every scalar here uses zero, and extra uses an empty array, as "absent". So a server value of
   * 0, such as a firstSeq of 0, cannot be told apart from a field that was never sent.
   */
  public long lastSeq;
  public long firstSeq;
  public long version;
  public int flags;
  public int size;
  public int index;
  /**
   * After clear() this holds the library's shared empty array; writing compares it by content, so
   * any zero-length array is omitted.
   */
  public byte[] extra;
  public long clientSeq;
  public long seqId;
  public long sentTime;
  public int accountType;
  public int priority;
  public int categoryId;

  public ForwardMsgItem() {
    clear();
  }

  /**
   * All thirteen fields return to their defaults and the cached size becomes unknown, so a reused
   * object serializes as if new.
   */
  public ForwardMsgItem clear() {
    lastSeq = 0L;
    firstSeq = 0L;
    version = 0L;
    flags = 0;
    size = 0;
    index = 0;
    extra = WireFormatNano.EMPTY_BYTES;
    clientSeq = 0L;
    seqId = 0L;
    sentTime = 0L;
    accountType = 0;
    priority = 0;
    categoryId = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields are written in field-number order, each only if it differs from its default; negative
    // int32 values still go out as ten-byte varints.
    if (this.lastSeq != 0) {
      output.writeInt64(1, this.lastSeq);
    }
    if (this.firstSeq != 0) {
      output.writeInt64(2, this.firstSeq);
    }
    if (this.version != 0) {
      output.writeInt64(3, this.version);
    }
    if (this.flags != 0) {
      output.writeInt32(4, this.flags);
    }
    if (this.size != 0) {
      output.writeInt32(5, this.size);
    }
    if (this.index != 0) {
      output.writeInt32(6, this.index);
    }
    if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(7, this.extra);
    }
    if (this.clientSeq != 0) {
      output.writeInt64(8, this.clientSeq);
    }
    if (this.seqId != 0) {
      output.writeInt64(9, this.seqId);
    }
    if (this.sentTime != 0) {
      output.writeInt64(10, this.sentTime);
    }
    if (this.accountType != 0) {
      output.writeInt32(11, this.accountType);
    }
    if (this.priority != 0) {
      output.writeInt32(12, this.priority);
    }
    if (this.categoryId != 0) {
      output.writeInt32(13, this.categoryId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // This local variable hides the int field of the same name, so the field is reached below only
    // as this.size.
    int size = super.computeSerializedSize();
    if (this.lastSeq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.lastSeq);
    }
    if (this.firstSeq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.firstSeq);
    }
    if (this.version != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.version);
    }
    if (this.flags != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.flags);
    }
    // this.size here is the message field, whose value 0 means absent; the local running total is
    // what is returned.
    if (this.size != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.size);
    }
    if (this.index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.index);
    }
    if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(7, this.extra);
    }
    if (this.clientSeq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.clientSeq);
    }
    if (this.seqId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.seqId);
    }
    if (this.sentTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(10, this.sentTime);
    }
    if (this.accountType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(11, this.accountType);
    }
    if (this.priority != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.priority);
    }
    if (this.categoryId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.categoryId);
    }
    return size;
  }

  @Override
  public ForwardMsgItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // All fields use wire type 0 (varint) except extra: 8 is field 1 (1*8+0), 64 is field 8, 104
      // is field 13, while 58 is field 7 length-delimited (7*8+2).
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Unknown tags are skipped and discarded; a false result stops the parse and returns
          // what has been read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.lastSeq = input.readInt64();
          break;
        }
        case 16: {
          this.firstSeq = input.readInt64();
          break;
        }
        case 24: {
          this.version = input.readInt64();
          break;
        }
        case 32: {
          this.flags = input.readInt32();
          break;
        }
        case 40: {
          this.size = input.readInt32();
          break;
        }
        case 48: {
          this.index = input.readInt32();
          break;
        }
        case 58: {
          // A repeated extra field replaces the earlier bytes instead of adding to them.
          this.extra = input.readBytes();
          break;
        }
        case 64: {
          this.clientSeq = input.readInt64();
          break;
        }
        case 72: {
          this.seqId = input.readInt64();
          break;
        }
        case 80: {
          this.sentTime = input.readInt64();
          break;
        }
        case 88: {
          this.accountType = input.readInt32();
          break;
        }
        case 96: {
          this.priority = input.readInt32();
          break;
        }
        case 104: {
          this.categoryId = input.readInt32();
          break;
        }
      }
    }
  }

  public static ForwardMsgItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ForwardMsgItem(), data);
  }

  /**
   * The stream is read up to its end or current limit, so this needs an input already bounded to
   * this one message.
   */
  public static ForwardMsgItem parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ForwardMsgItem().mergeFrom(input);
  }
}

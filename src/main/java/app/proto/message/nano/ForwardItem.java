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
/** One message as sent to or received from the server. */
public final class ForwardItem extends MessageNano {

  private static volatile ForwardItem[] _emptyArray;

  public static ForwardItem[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ForwardItem[0];
        }
      }
    }
    return _emptyArray;
  }
  public long clientSeq;
  public int msgType;
  /**
   * Message-typed fields use null as "absent". Parsing merges into an instance that is already
   * here rather than replacing it, so fields set earlier survive unless the input overwrites them.
   */
  public app.proto.client.ClientInfoMessage toUser;
  public String target;
  public app.proto.client.ClientInfoMessage fromUser;
  public app.proto.im.message.RemindInfo reminders;
  public String text;
  /**
   * After clear() both byte fields hold the library's shared empty array. Writes compare by
   * content, so any zero-length array counts as absent.
   */
  public byte[] content;
  public byte[] extra;
  /**
   * Only true is written for these flags, so false and "never sent" read back the same.
   */
  public boolean receiptRequired;
  public boolean notCreateSession;
  public app.proto.client.ClientInfoMessage realFrom;
  public long sentTime;
  public long seq;
  public int accountType;
  public int priority;
  public int categoryId;

  public ForwardItem() {
    clear();
  }

  /**
   * Clearing sets the three nested messages and reminders back to null instead of clearing them in
   * place, so any instance that was referenced before is no longer reached through this item.
   */
  public ForwardItem clear() {
    clientSeq = 0L;
    msgType = 0;
    toUser = null;
    target = "";
    fromUser = null;
    reminders = null;
    text = "";
    content = WireFormatNano.EMPTY_BYTES;
    extra = WireFormatNano.EMPTY_BYTES;
    receiptRequired = false;
    notCreateSession = false;
    realFrom = null;
    sentTime = 0L;
    seq = 0L;
    accountType = 0;
    priority = 0;
    categoryId = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in ascending field number, each only when it differs from its default; a
    // negative int32 or int64 still goes out, and its varint takes ten bytes.
    if (this.clientSeq != 0) {
      output.writeInt64(1, this.clientSeq);
    }
    if (this.msgType != 0) {
      output.writeInt32(2, this.msgType);
    }
    if (this.toUser != null) {
      output.writeMessage(3, this.toUser);
    }
    if (!this.target.equals("")) {
      output.writeString(4, this.target);
    }
    if (this.fromUser != null) {
      output.writeMessage(5, this.fromUser);
    }
    if (this.reminders != null) {
      output.writeMessage(6, this.reminders);
    }
    if (!this.text.equals("")) {
      output.writeString(7, this.text);
    }
    // Arrays.equals compares contents, so a fresh zero-length array is skipped just like the
    // shared empty constant.
    if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(8, this.content);
    }
    if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(9, this.extra);
    }
    if (this.receiptRequired) {
      output.writeBool(10, this.receiptRequired);
    }
    if (this.notCreateSession) {
      output.writeBool(11, this.notCreateSession);
    }
    if (this.realFrom != null) {
      output.writeMessage(12, this.realFrom);
    }
    if (this.sentTime != 0) {
      output.writeInt64(13, this.sentTime);
    }
    if (this.seq != 0) {
      output.writeInt64(14, this.seq);
    }
    if (this.accountType != 0) {
      output.writeInt32(15, this.accountType);
    }
    if (this.priority != 0) {
      output.writeInt32(16, this.priority);
    }
    if (this.categoryId != 0) {
      output.writeInt32(17, this.categoryId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Every condition here mirrors the matching one in writeTo, field for field. If one were
    // changed without the other, the size reported for this item, which an enclosing message also
    // uses for its length prefix, would not match what is written.
    int size = super.computeSerializedSize();
    if (this.clientSeq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.clientSeq);
    }
    if (this.msgType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.msgType);
    }
    if (this.toUser != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.toUser);
    }
    if (!this.target.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.target);
    }
    if (this.fromUser != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.fromUser);
    }
    if (this.reminders != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.reminders);
    }
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.text);
    }
    if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(8, this.content);
    }
    if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(9, this.extra);
    }
    if (this.receiptRequired) {
      size += CodedOutputByteBufferNano.computeBoolSize(10, this.receiptRequired);
    }
    if (this.notCreateSession) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, this.notCreateSession);
    }
    if (this.realFrom != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, this.realFrom);
    }
    if (this.sentTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(13, this.sentTime);
    }
    if (this.seq != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(14, this.seq);
    }
    if (this.accountType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.accountType);
    }
    if (this.priority != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, this.priority);
    }
    if (this.categoryId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.categoryId);
    }
    return size;
  }

  @Override
  public ForwardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags follow number*8 + wire type: 26 is field 3 length-delimited (3*8+2), 80 is field 10
      // as a varint, and 128 is field 16 (16*8) as a varint, which needs two bytes as a varint, as
      // does 136 for field 17.
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.clientSeq = input.readInt64();
          break;
        }
        case 16: {
          this.msgType = input.readInt32();
          break;
        }
        case 26: {
          // The nested object is created only on first sight. If the same tag appears again, the
          // second occurrence merges into the first instead of replacing it.
          if (this.toUser == null) {
            this.toUser = new app.proto.client.ClientInfoMessage();
          }
          input.readMessage(this.toUser);
          break;
        }
        case 34: {
          this.target = input.readString();
          break;
        }
        case 42: {
          if (this.fromUser == null) {
            this.fromUser = new app.proto.client.ClientInfoMessage();
          }
          input.readMessage(this.fromUser);
          break;
        }
        case 50: {
          if (this.reminders == null) {
            this.reminders = new app.proto.im.message.RemindInfo();
          }
          input.readMessage(this.reminders);
          break;
        }
        case 58: {
          this.text = input.readString();
          break;
        }
        case 66: {
          // Bytes fields are replaced outright by the latest occurrence, not appended.
          this.content = input.readBytes();
          break;
        }
        case 74: {
          this.extra = input.readBytes();
          break;
        }
        case 80: {
          this.receiptRequired = input.readBool();
          break;
        }
        case 88: {
          this.notCreateSession = input.readBool();
          break;
        }
        case 98: {
          if (this.realFrom == null) {
            this.realFrom = new app.proto.client.ClientInfoMessage();
          }
          input.readMessage(this.realFrom);
          break;
        }
        case 104: {
          this.sentTime = input.readInt64();
          break;
        }
        case 112: {
          this.seq = input.readInt64();
          break;
        }
        case 120: {
          this.accountType = input.readInt32();
          break;
        }
        case 128: {
          this.priority = input.readInt32();
          break;
        }
        case 136: {
          this.categoryId = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * The whole array must hold exactly one item. Malformed data raises
   * InvalidProtocolBufferNanoException.
   */
  public static ForwardItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ForwardItem(), data);
  }

  public static ForwardItem parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ForwardItem().mergeFrom(input);
  }
}

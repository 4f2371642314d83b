// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.protocol.im.message.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** One member of a group, as the server gives it. */
public final class GroupMemberData extends MessageNano {

  /**
   * Shared zero-length array, created lazily once under the library lock.
   */
  private static volatile GroupMemberData[] _emptyArray;

  public static GroupMemberData[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupMemberData[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Written only when true; false is the default and is left out.
   */
  public boolean antiDisturbing;
  /**
   * The long fields are written as int64 varints and only when non-zero. A negative value costs
   * ten bytes on the wire.
   */
  public long silenceDeadline;
  public long createTime;
  public long invitedUserId;
  public long joinTime;
  public String nickName;
  public int role;
  public int status;
  public long updateTime;
  /**
   * Null unless the data carries field 10; code that reads it must check for null.
   */
  public app.protocol.im.basic.ClientInfoMessage clientInfo;

  public GroupMemberData() {
    clear();
  }

  public GroupMemberData clear() {
    antiDisturbing = false;
    silenceDeadline = 0L;
    createTime = 0L;
    invitedUserId = 0L;
    joinTime = 0L;
    nickName = "";
    role = 0;
    status = 0;
    updateTime = 0L;
    // clear drops the nested message instead of clearing it in place, so an instance that was
    // handed out earlier keeps its values.
    clientInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each field is written only when it differs from its default, which is false, 0, "" or null.
    if (this.antiDisturbing) {
      output.writeBool(1, this.antiDisturbing);
    }
    if (this.silenceDeadline != 0) {
      output.writeInt64(2, this.silenceDeadline);
    }
    if (this.createTime != 0) {
      output.writeInt64(3, this.createTime);
    }
    if (this.invitedUserId != 0) {
      output.writeInt64(4, this.invitedUserId);
    }
    if (this.joinTime != 0) {
      output.writeInt64(5, this.joinTime);
    }
    if (!this.nickName.equals("")) {
      output.writeString(6, this.nickName);
    }
    if (this.role != 0) {
      output.writeInt32(7, this.role);
    }
    if (this.status != 0) {
      output.writeInt32(8, this.status);
    }
    if (this.updateTime != 0) {
      output.writeInt64(9, this.updateTime);
    }
    if (this.clientInfo != null) {
      output.writeMessage(10, this.clientInfo);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // These checks must match writeTo's one for one, or the size computed ahead of writing would
    // not match the bytes.
    if (this.antiDisturbing) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.antiDisturbing);
    }
    if (this.silenceDeadline != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.silenceDeadline);
    }
    if (this.createTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.createTime);
    }
    if (this.invitedUserId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.invitedUserId);
    }
    if (this.joinTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.joinTime);
    }
    if (!this.nickName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.nickName);
    }
    if (this.role != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.role);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.status);
    }
    if (this.updateTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.updateTime);
    }
    if (this.clientInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.clientInfo);
    }
    return size;
  }

  @Override
  public GroupMemberData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tags are field number << 3 | wire type: 8 is field 1 as a varint (1 << 3 | 0), and 16,
        // 24, 32 and 40 are fields 2 to 5 in the same way.
        case 8: {
          this.antiDisturbing = input.readBool();
          break;
        }
        case 16: {
          this.silenceDeadline = input.readInt64();
          break;
        }
        case 24: {
          this.createTime = input.readInt64();
          break;
        }
        case 32: {
          this.invitedUserId = input.readInt64();
          break;
        }
        case 40: {
          this.joinTime = input.readInt64();
          break;
        }
        // 50 is field 6, length-delimited (6 << 3 | 2); a later occurrence replaces the earlier
        // name.
        case 50: {
          this.nickName = input.readString();
          break;
        }
        // 56 and 64 are fields 7 and 8 as varints; readInt32 keeps the low 32 bits.
        case 56: {
          this.role = input.readInt32();
          break;
        }
        case 64: {
          this.status = input.readInt32();
          break;
        }
        case 72: {
          this.updateTime = input.readInt64();
          break;
        }
        // 82 is field 10, length-delimited (10 << 3 | 2). An existing clientInfo is merged into,
        // not replaced, so a second occurrence only overwrites the fields it carries.
        case 82: {
          if (this.clientInfo == null) {
            this.clientInfo = new app.protocol.im.basic.ClientInfoMessage();
          }
          input.readMessage(this.clientInfo);
          break;
        }
      }
    }
  }

  /**
   * Parses a byte array into a new instance, so earlier data can't leak in through merging.
   */
  public static GroupMemberData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupMemberData(), data);
  }

  public static GroupMemberData parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupMemberData().mergeFrom(input);
  }
}

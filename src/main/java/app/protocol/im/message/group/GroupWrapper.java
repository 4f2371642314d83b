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
/** One group of the user's group list, with the user's own membership in it. */
public final class GroupWrapper extends MessageNano {

  /**
   * Shared zero-length array, made once on first use.
   */
  private static volatile GroupWrapper[] _emptyArray;

  public static GroupWrapper[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupWrapper[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Both sub-messages are null until the data carries them; readers must check for null.
   */
  public app.protocol.im.message.group.GroupDetail detail;
  public app.protocol.im.message.group.GroupMemberData member;

  public GroupWrapper() {
    clear();
  }

  public GroupWrapper clear() {
    detail = null;
    member = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An absent sub-message is not written at all, not even as an empty message.
    if (this.detail != null) {
      output.writeMessage(1, this.detail);
    }
    if (this.member != null) {
      output.writeMessage(2, this.member);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
    }
    if (this.member != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.member);
    }
    return size;
  }

  @Override
  public GroupWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // 10 is field 1, length-delimited. The data is merged into an existing detail, so repeated
        // occurrences combine their fields.
        case 10: {
          if (this.detail == null) {
            this.detail = new app.protocol.im.message.group.GroupDetail();
          }
          input.readMessage(this.detail);
          break;
        }
        // 18 is field 2, length-delimited, and it merges into member the same way.
        case 18: {
          if (this.member == null) {
            this.member = new app.protocol.im.message.group.GroupMemberData();
          }
          input.readMessage(this.member);
          break;
        }
      }
    }
  }

  /**
   * Parses a byte array into a fresh wrapper; a sub-message missing from the data stays null.
   */
  public static GroupWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupWrapper(), data);
  }

  public static GroupWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupWrapper().mergeFrom(input);
  }
}

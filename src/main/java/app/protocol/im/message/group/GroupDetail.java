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
/** A group: its settings and its member summary. */
public final class GroupDetail extends MessageNano {

  /**
   * Lazily created shared empty array, published through the volatile field after a second null
   * check under the lock.
   */
  private static volatile GroupDetail[] _emptyArray;

  public static GroupDetail[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupDetail[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Both fields are nested messages: null means absent and writes nothing, and parsing leaves a
   * field null when its tag never appears.
   */
  public app.protocol.im.message.group.GroupBasicInfo baseInfo;
  public app.protocol.im.message.group.GroupMemberSummary memberSummary;

  public GroupDetail() {
    clear();
  }

  public GroupDetail clear() {
    baseInfo = null;
    memberSummary = null;
    // -1 marks the cached size stale, so a reset message is resized before it is written again.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // baseInfo goes out as field 1 before memberSummary as field 2; computeSerializedSize checks
    // the same nulls, so the size it reports matches these bytes.
    if (this.baseInfo != null) {
      output.writeMessage(1, this.baseInfo);
    }
    if (this.memberSummary != null) {
      output.writeMessage(2, this.memberSummary);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.baseInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseInfo);
    }
    if (this.memberSummary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.memberSummary);
    }
    return size;
  }

  @Override
  public GroupDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 10 is field 1 and 18 is field 2, both length-delimited messages; a zero tag returns
      // the message as read so far.
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10: {
          // An existing baseInfo is merged into: a second field-1 entry overwrites the scalars it
          // carries and appends to repeated lists such as labels, instead of replacing the first.
          if (this.baseInfo == null) {
            this.baseInfo = new app.protocol.im.message.group.GroupBasicInfo();
          }
          input.readMessage(this.baseInfo);
          break;
        }
        case 18: {
          // memberSummary follows the same rule: a second field-2 entry is merged into the
          // instance already held.
          if (this.memberSummary == null) {
            this.memberSummary = new app.protocol.im.message.group.GroupMemberSummary();
          }
          input.readMessage(this.memberSummary);
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a new GroupDetail; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static GroupDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupDetail(), data);
  }

  /**
   * Reads into a new GroupDetail from a coded input until it yields tag zero.
   */
  public static GroupDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupDetail().mergeFrom(input);
  }
}

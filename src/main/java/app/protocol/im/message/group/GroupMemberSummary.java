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
/** How many members a group has, and the first of them. */
public final class GroupMemberSummary extends MessageNano {

  /**
   * Shared zero-length array, built at most once under the library lock.
   */
  private static volatile GroupMemberSummary[] _emptyArray;

  public static GroupMemberSummary[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupMemberSummary[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Never null after clear: it starts as the shared empty array of ClientInfoMessage.
   */
  public app.protocol.im.basic.ClientInfoMessage[] topMembers;
  public int count;

  public GroupMemberSummary() {
    clear();
  }

  public GroupMemberSummary clear() {
    topMembers = app.protocol.im.basic.ClientInfoMessage.emptyArray();
    count = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null elements are skipped when writing, so they are lost on a round trip and the array can
    // come back shorter.
    if (this.topMembers != null && this.topMembers.length > 0) {
      for (int i = 0; i < this.topMembers.length; i++) {
        app.protocol.im.basic.ClientInfoMessage element = this.topMembers[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    // count is written only when it is non-zero.
    if (this.count != 0) {
      output.writeInt32(2, this.count);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Loops over the same elements with the same null checks as writeTo, so the size matches the
    // written bytes.
    if (this.topMembers != null && this.topMembers.length > 0) {
      for (int i = 0; i < this.topMembers.length; i++) {
        app.protocol.im.basic.ClientInfoMessage element = this.topMembers[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
    }
    return size;
  }

  @Override
  public GroupMemberSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Counts how many tag-10 entries follow in a row, starting with the one just read, then
          // rewinds the input, so the array grows once per run of entries.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.topMembers == null ? 0 : this.topMembers.length;
          app.protocol.im.basic.ClientInfoMessage[] newArray = new app.protocol.im.basic.ClientInfoMessage[i + arrayLength];
          // The earlier entries are copied first, so a second run of tag-10 entries appends
          // instead of replacing.
          if (i != 0) {
            System.arraycopy(this.topMembers, 0, newArray, 0, i);
          }
          // Example: 2 entries already held and a run of 3 gives a length of 5. The loop reads
          // indexes 2 and 3, and each readTag takes up the next tag 10.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.protocol.im.basic.ClientInfoMessage();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // The last entry is read without reading a tag after it, so the tag that follows the run
          // is left for the outer loop.
          newArray[i] = new app.protocol.im.basic.ClientInfoMessage();
          input.readMessage(newArray[i]);
          this.topMembers = newArray;
          break;
        }
        // 16 is field 2 as a varint (2 << 3 | 0).
        case 16: {
          this.count = input.readInt32();
          break;
        }
      }
    }
  }

  public static GroupMemberSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupMemberSummary(), data);
  }

  public static GroupMemberSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupMemberSummary().mergeFrom(input);
  }
}

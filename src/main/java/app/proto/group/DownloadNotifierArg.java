// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** Group.MemberListGet answer: the group's members (the name is the one the importing code gives it). */
public final class DownloadNotifierArg extends MessageNano {

  /**
   * Shared zero-length array returned by emptyArray(); volatile so a thread that reads it as
   * non-null also sees the finished array.
   */
  private static volatile DownloadNotifierArg[] _emptyArray;

  /**
   * Builds the array once by double-checked locking on the library-wide
   * InternalNano.LAZY_INIT_LOCK; later calls skip the lock and return the same instance.
   */
  public static DownloadNotifierArg[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DownloadNotifierArg[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * clear() sets this to GroupMemberData's shared empty array, so a fresh message holds no
   * members; writeTo and computeSerializedSize also accept null here and skip null entries.
   */
  public app.protocol.im.message.group.GroupMemberData[] members;

  public DownloadNotifierArg() {
    clear();
  }

  public DownloadNotifierArg clear() {
    members = app.protocol.im.message.group.GroupMemberData.emptyArray();
    // -1 marks the cached size as stale, so the next getSerializedSize call runs
    // computeSerializedSize again.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each non-null member goes out as its own field-1 entry. This test and the one in
    // computeSerializedSize must match, or the size used for the buffer will differ from the bytes
    // written.
    if (this.members != null && this.members.length > 0) {
      for (int i = 0; i < this.members.length; i++) {
        app.protocol.im.message.group.GroupMemberData element = this.members[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.members != null && this.members.length > 0) {
      for (int i = 0; i < this.members.length; i++) {
        app.protocol.im.message.group.GroupMemberData element = this.members[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public DownloadNotifierArg mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends the parse.
        case 0:
          return this;
        default:
          // Fields not listed here are skipped. parseUnknownField returns false on an end-group
          // tag, which also stops the parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a length-delimited member message.
        case 10: {
          // Counts the run of back-to-back tag-10 entries, including the one whose tag was just
          // read, then rewinds the input. The array grows by that count and keeps members from
          // earlier runs. With 2 members held and a run of 3, newArray has 5 slots, and slots 2 to
          // 4 are filled.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.members == null ? 0 : this.members.length;
          app.protocol.im.message.group.GroupMemberData[] newArray = new app.protocol.im.message.group.GroupMemberData[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.members, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.protocol.im.message.group.GroupMemberData();
            input.readMessage(newArray[i]);
            // Consumes the next tag-10 of the run. The last entry skips this step because the
            // outer loop reads the tag that follows it.
            input.readTag();
          }
          newArray[i] = new app.protocol.im.message.group.GroupMemberData();
          input.readMessage(newArray[i]);
          this.members = newArray;
          break;
        }
      }
    }
  }

  public static DownloadNotifierArg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DownloadNotifierArg(), data);
  }

  public static DownloadNotifierArg parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new DownloadNotifierArg().mergeFrom(input);
  }
}

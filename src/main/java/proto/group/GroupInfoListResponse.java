// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package proto.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The answer to Group.UserGroupGet: the asked groups. */
public final class GroupInfoListResponse extends MessageNano {

  /**
   * One shared zero-length array, built on first use under the library's lock. The volatile field
   * lets the second check see a fully built array.
   */
  private static volatile GroupInfoListResponse[] _emptyArray;

  /**
   * Returns the same instance on every call. Sharing it is harmless, since a zero-length array has
   * no slots to change.
   */
  public static GroupInfoListResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupInfoListResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Field 1, repeated, length-delimited (tag 10). clear() sets it to the shared empty array.
   */
  public proto.group.GroupWrapper[] groups;

  public GroupInfoListResponse() {
    clear();
  }

  public GroupInfoListResponse clear() {
    groups = proto.group.GroupWrapper.emptyArray();
    cachedSize = -1;
    return this;
  }

  /**
   * Each non-null group is written as its own field 1 entry, in array order.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.groups != null && this.groups.length > 0) {
      for (int i = 0; i < this.groups.length; i++) {
        proto.group.GroupWrapper element = this.groups[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  /**
   * Sums each non-null group's tag, length prefix and body, mirroring writeTo's null skip.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.groups != null && this.groups.length > 0) {
      for (int i = 0; i < this.groups.length; i++) {
        proto.group.GroupWrapper element = this.groups[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public GroupInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Counts this entry plus the field 1 entries that directly follow it, without consuming
          // them. Three in a row with two already held gives newArray length 5.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.groups == null ? 0 : this.groups.length;
          proto.group.GroupWrapper[] newArray = new proto.group.GroupWrapper[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.groups, 0, newArray, 0, i);
          }
          // Reads all but the last new entry, consuming the next field 1 tag after each. The last
          // is read with no readTag after it, so the outer loop reads the next tag itself.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new proto.group.GroupWrapper();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new proto.group.GroupWrapper();
          input.readMessage(newArray[i]);
          this.groups = newArray;
          break;
        }
      }
    }
  }

  /**
   * Parses a fresh instance. Malformed bytes raise InvalidProtocolBufferNanoException.
   */
  public static GroupInfoListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupInfoListResponse(), data);
  }

  /**
   * Reads until tag 0 or an end-group tag, on a fresh instance.
   */
  public static GroupInfoListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupInfoListResponse().mergeFrom(input);
  }
}

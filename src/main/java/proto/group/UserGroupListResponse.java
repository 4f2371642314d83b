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
/** The answer to Group.UserGroupList: the groups changed since the sent offset, and the new offset. */
public final class UserGroupListResponse extends MessageNano {

  /**
   * Shared zero-length array, built once under the library's lock, with a volatile field for the
   * double check.
   */
  private static volatile UserGroupListResponse[] _emptyArray;

  /**
   * Returns the same empty instance every time.
   */
  public static UserGroupListResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UserGroupListResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Field 1, repeated. Its element type is the GroupWrapper from app.protocol.im.message.group,
   * not proto.group.GroupWrapper.
   */
  public app.protocol.im.message.group.GroupWrapper[] generalInfos;
  /**
   * Field 2, tag 18; null when absent.
   */
  public app.proto.common.SuggestionViewModel syncInfo;

  public UserGroupListResponse() {
    clear();
  }

  /**
   * Empties the list to the shared empty array and drops syncInfo.
   */
  public UserGroupListResponse clear() {
    generalInfos = app.protocol.im.message.group.GroupWrapper.emptyArray();
    syncInfo = null;
    cachedSize = -1;
    return this;
  }

  /**
   * Writes every non-null generalInfos entry before syncInfo. A null slot is skipped, so it is
   * lost after a round trip.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.generalInfos != null && this.generalInfos.length > 0) {
      for (int i = 0; i < this.generalInfos.length; i++) {
        app.protocol.im.message.group.GroupWrapper element = this.generalInfos[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.syncInfo != null) {
      output.writeMessage(2, this.syncInfo);
    }
    super.writeTo(output);
  }

  /**
   * Mirrors writeTo: non-null list entries, then syncInfo when present.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.generalInfos != null && this.generalInfos.length > 0) {
      for (int i = 0; i < this.generalInfos.length; i++) {
        app.protocol.im.message.group.GroupWrapper element = this.generalInfos[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.syncInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.syncInfo);
    }
    return size;
  }

  @Override
  public UserGroupListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Counts this entry and the field 1 entries right after it without consuming them. One
          // entry alone on an empty list gives arrayLength 1, so the loop body is skipped and only
          // the final read runs.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.generalInfos == null ? 0 : this.generalInfos.length;
          app.protocol.im.message.group.GroupWrapper[] newArray = new app.protocol.im.message.group.GroupWrapper[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.generalInfos, 0, newArray, 0, i);
          }
          // Each read but the last is followed by readTag to consume the next field 1 tag. The
          // last leaves the next tag for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.protocol.im.message.group.GroupWrapper();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.protocol.im.message.group.GroupWrapper();
          input.readMessage(newArray[i]);
          this.generalInfos = newArray;
          break;
        }
        // A second field 2 entry merges into the existing syncInfo.
        case 18: {
          if (this.syncInfo == null) {
            this.syncInfo = new app.proto.common.SuggestionViewModel();
          }
          input.readMessage(this.syncInfo);
          break;
        }
      }
    }
  }

  /**
   * Parses a fresh instance and raises InvalidProtocolBufferNanoException on malformed bytes.
   */
  public static UserGroupListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new UserGroupListResponse(), data);
  }

  /**
   * Reads into a fresh instance until tag 0 or an end-group tag.
   */
  public static UserGroupListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new UserGroupListResponse().mergeFrom(input);
  }
}

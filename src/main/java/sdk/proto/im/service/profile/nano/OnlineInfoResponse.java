// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package sdk.proto.im.service.profile.nano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The presence of the asked users. */
public final class OnlineInfoResponse extends MessageNano {

  private static volatile OnlineInfoResponse[] _emptyArray;

  public static OnlineInfoResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineInfoResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Never null after clear(), which sets the shared empty array; parsing swaps in a new, longer
   * array instead of writing into the old one, so the shared empty array stays empty.
   */
  public sdk.proto.im.service.profile.nano.UserOnlineInfo[] onlineInfos;

  public OnlineInfoResponse() {
    clear();
  }

  public OnlineInfoResponse clear() {
    onlineInfos = sdk.proto.im.service.profile.nano.UserOnlineInfo.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null entries are skipped, so fewer messages than the array's length may be written; each
    // present element is one length-prefixed field 1.
    if (this.onlineInfos != null && this.onlineInfos.length > 0) {
      for (int i = 0; i < this.onlineInfos.length; i++) {
        sdk.proto.im.service.profile.nano.UserOnlineInfo element = this.onlineInfos[i];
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
    // Counts exactly the non-null elements writeTo writes, which keeps the size and the output in
    // step.
    if (this.onlineInfos != null && this.onlineInfos.length > 0) {
      for (int i = 0; i < this.onlineInfos.length; i++) {
        sdk.proto.im.service.profile.nano.UserOnlineInfo element = this.onlineInfos[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public OnlineInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Counts how many field-1 entries follow back to back, starting with the one whose tag
          // was just read, and leaves the input where it was.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // New entries go after any already held: with 2 held and 3 in a row on the wire, the new
          // array has 5 slots, the loop fills slots 2 and 3, and the last read fills slot 4.
          int i = this.onlineInfos == null ? 0 : this.onlineInfos.length;
          sdk.proto.im.service.profile.nano.UserOnlineInfo[] newArray = new sdk.proto.im.service.profile.nano.UserOnlineInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.onlineInfos, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new sdk.proto.im.service.profile.nano.UserOnlineInfo();
            input.readMessage(newArray[i]);
            // Consumes the tag of the next entry in the run, which the count above showed to be
            // tag 10.
            input.readTag();
          }
          // The last entry is read without consuming the tag after it, so the outer loop's readTag
          // reads that tag next.
          newArray[i] = new sdk.proto.im.service.profile.nano.UserOnlineInfo();
          input.readMessage(newArray[i]);
          this.onlineInfos = newArray;
          break;
        }
      }
    }
  }

  public static OnlineInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineInfoResponse(), data);
  }

  /**
   * Reads until the stream gives tag 0; runs of field 1 split by other fields are appended in
   * turn, so every entry ends up in onlineInfos.
   */
  public static OnlineInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new OnlineInfoResponse().mergeFrom(input);
  }
}

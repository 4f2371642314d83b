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
/** One user's presence: when they went offline and how they are online. */
public final class UserOnlineInfo extends MessageNano {

  /**
   * Shared zero-length array, built lazily with the same double-checked locking on
   * InternalNano.LAZY_INIT_LOCK as in OnlineTimeRequest.
   */
  private static volatile UserOnlineInfo[] _emptyArray;

  public static UserOnlineInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UserOnlineInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Null until it is set or read; writeTo leaves it out while it is null.
   */
  public app.protocol.im.basic.ClientInfoMessage clientInfo;
  public long lastOfflineTime;
  public int onlineType;

  public UserOnlineInfo() {
    clear();
  }

  /**
   * Resets each field to the default that writeTo treats as absent, and marks the cached size as
   * not computed.
   */
  public UserOnlineInfo clear() {
    clientInfo = null;
    lastOfflineTime = 0L;
    onlineType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.clientInfo != null) {
      output.writeMessage(1, this.clientInfo);
    }
    // Zero values are not written, so a lastOfflineTime or onlineType of 0 reads back the same as
    // a missing field.
    if (this.lastOfflineTime != 0) {
      output.writeInt64(2, this.lastOfflineTime);
    }
    if (this.onlineType != 0) {
      output.writeInt32(3, this.onlineType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.clientInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
    }
    if (this.lastOfflineTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.lastOfflineTime);
    }
    if (this.onlineType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.onlineType);
    }
    return size;
  }

  @Override
  public UserOnlineInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Unknown fields are skipped; parseUnknownField returns false on an end-group tag, and
          // that ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        // Tag 10 is field 1, length-delimited; a second occurrence is read into the clientInfo
        // that is already there rather than into a new object.
        case 10: {
          if (this.clientInfo == null) {
            this.clientInfo = new app.protocol.im.basic.ClientInfoMessage();
          }
          input.readMessage(this.clientInfo);
          break;
        }
        // Tags 16 and 24 are fields 2 and 3 with the varint wire type; a repeated occurrence
        // overwrites the earlier value.
        case 16: {
          this.lastOfflineTime = input.readInt64();
          break;
        }
        case 24: {
          this.onlineType = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh message; malformed input throws
   * InvalidProtocolBufferNanoException.
   */
  public static UserOnlineInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new UserOnlineInfo(), data);
  }

  public static UserOnlineInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new UserOnlineInfo().mergeFrom(input);
  }
}

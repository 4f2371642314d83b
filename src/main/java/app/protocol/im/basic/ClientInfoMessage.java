// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.protocol.im.basic;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** A user of an app, as group and presence data name it. */
public final class ClientInfoMessage extends MessageNano {

  private static volatile ClientInfoMessage[] _emptyArray;

  /**
   * Lazily creates one shared zero-length array; GroupBasicInfo.clear uses it as the starting
   * value of its two user lists.
   */
  public static ClientInfoMessage[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ClientInfoMessage[0];
        }
      }
    }
    return _emptyArray;
  }
  public int appId;
  /**
   * Written as field 2, a varint int64, only when non-zero, so user id 0 cannot be told apart from
   * no user id.
   */
  public long userId;

  public ClientInfoMessage() {
    clear();
  }

  public ClientInfoMessage clear() {
    appId = 0;
    userId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Worked size: appId 1 costs one tag byte plus one value byte, 2 bytes in all; a negative
    // appId is sign-extended to a 10-byte varint, so it costs 11.
    if (this.appId != 0) {
      output.writeInt32(1, this.appId);
    }
    if (this.userId != 0) {
      // userId 300 costs a one-byte tag (16) plus a two-byte varint, 3 bytes.
      output.writeInt64(2, this.userId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // These conditions match writeTo exactly, so the size reported equals the bytes written.
    if (this.appId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.appId);
    }
    if (this.userId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
    }
    return size;
  }

  @Override
  public ClientInfoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 and 16 is field 2, both varints; a zero tag ends the input and returns
      // the merged message.
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.appId = input.readInt32();
          break;
        }
        case 16: {
          this.userId = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a new instance; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static ClientInfoMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ClientInfoMessage(), data);
  }

  public static ClientInfoMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ClientInfoMessage().mergeFrom(input);
  }
}

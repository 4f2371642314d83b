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
/** Asks for the presence of these users. */
public final class OnlineTimeRequest extends MessageNano {

  /**
   * Shared zero-length array, created on the first emptyArray call and returned by every later
   * call; volatile so a thread that sees it non-null also sees the finished array.
   */
  private static volatile OnlineTimeRequest[] _emptyArray;

  /**
   * Double-checked init: the unlocked null test skips the lock once the array exists, and the
   * second test under InternalNano.LAZY_INIT_LOCK stops two racing callers from each assigning
   * one.
   */
  public static OnlineTimeRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineTimeRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Set to the shared empty array of its type, not null, by the constructor and by clear;
   * mergeFrom appends to it instead of replacing it.
   */
  public app.proto.client.ClientInfoMessage[] users;

  public OnlineTimeRequest() {
    clear();
  }

  public OnlineTimeRequest clear() {
    users = app.proto.client.ClientInfoMessage.emptyArray();
    // -1 marks the serialized size as not yet computed, so a size cached before clear is not
    // reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.users != null && this.users.length > 0) {
      for (int i = 0; i < this.users.length; i++) {
        app.proto.client.ClientInfoMessage element = this.users[i];
        // Null entries are skipped here and in computeSerializedSize alike, so the computed size
        // matches the bytes written; each element goes out as its own field-1 message.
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
    if (this.users != null && this.users.length > 0) {
      for (int i = 0; i < this.users.length; i++) {
        app.proto.client.ClientInfoMessage element = this.users[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public OnlineTimeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 10 is field 1 with the length-delimited wire type. The count covers this entry and
          // the entries directly after it with the same tag, and new ones go after those already
          // held: 2 held and 3 read give a 5-slot array with the old two copied to slots 0 and 1.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.users == null ? 0 : this.users.length;
          app.proto.client.ClientInfoMessage[] newArray = new app.proto.client.ClientInfoMessage[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.users, 0, newArray, 0, i);
          }
          // Every entry except the last is followed by a read of the next tag, which the count
          // showed is another 10; the tag after the last entry is left for the outer loop to read.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.client.ClientInfoMessage();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.client.ClientInfoMessage();
          input.readMessage(newArray[i]);
          this.users = newArray;
          break;
        }
      }
    }
  }

  public static OnlineTimeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineTimeRequest(), data);
  }

  public static OnlineTimeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new OnlineTimeRequest().mergeFrom(input);
  }
}

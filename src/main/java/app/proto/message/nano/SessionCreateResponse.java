// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.message.nano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The server's answer to Session.Create. */
public final class SessionCreateResponse extends MessageNano {

  /**
   * Shared zero-length array, created once on first request; volatile so the double-checked lazy
   * initialisation below makes the finished array visible to threads that skip the lock.
   */
  private static volatile SessionCreateResponse[] _emptyArray;

  /**
   * Returns the same empty array on every call, for use as the default value of repeated fields of
   * this type; sharing it is harmless because a zero-length array holds nothing to change.
   */
  public static SessionCreateResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SessionCreateResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  public app.proto.message.nano.ImSendResult result;

  public SessionCreateResponse() {
    clear();
  }

  public SessionCreateResponse clear() {
    result = null;
    // -1 marks the cached serialized size as stale, so the next size query recomputes it instead
    // of reusing a value from before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A null result writes nothing, so parsing the bytes of an empty response gives back a null
    // result.
    if (this.result != null) {
      output.writeMessage(1, this.result);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.result != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.result);
    }
    return size;
  }

  @Override
  public SessionCreateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // An existing result is reused, so a second field-1 entry in the input is merged into
          // the first rather than replacing it.
          if (this.result == null) {
            this.result = new app.proto.message.nano.ImSendResult();
          }
          input.readMessage(this.result);
          break;
        }
      }
    }
  }

  public static SessionCreateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SessionCreateResponse(), data);
  }

  public static SessionCreateResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new SessionCreateResponse().mergeFrom(input);
  }
}

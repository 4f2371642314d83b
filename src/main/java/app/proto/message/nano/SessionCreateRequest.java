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
/** Creates (or opens) a conversation on the server. */
public final class SessionCreateRequest extends MessageNano {

  /**
   * Shared zero-length array, built once under the library lock on first use.
   */
  private static volatile SessionCreateRequest[] _emptyArray;

  public static SessionCreateRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SessionCreateRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  public app.proto.message.nano.ConversationKey key;

  public SessionCreateRequest() {
    clear();
  }

  /**
   * Drops the key to null, so a cleared request serializes to zero bytes until a key is set.
   */
  public SessionCreateRequest clear() {
    key = null;
    cachedSize = -1;
    return this;
  }

  /**
   * The key is the only field: it is written as a length-prefixed nested message when present, and
   * otherwise nothing is sent.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.key != null) {
      output.writeMessage(1, this.key);
    }
    super.writeTo(output);
  }

  /**
   * The size is the tag byte plus the length varint plus the key's own size, or 0 without a key;
   * it must match writeTo.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.key != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.key);
    }
    return size;
  }

  /**
   * Reads until readTag returns 0; a second field-1 entry merges into the key built by the first
   * rather than replacing it.
   */
  @Override
  public SessionCreateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Skips unknown fields; false comes back only on an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10: {
          if (this.key == null) {
            this.key = new app.proto.message.nano.ConversationKey();
          }
          input.readMessage(this.key);
          break;
        }
      }
    }
  }

  /**
   * Builds a new instance from bytes; malformed input raises InvalidProtocolBufferNanoException.
   */
  public static SessionCreateRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SessionCreateRequest(), data);
  }

  public static SessionCreateRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new SessionCreateRequest().mergeFrom(input);
  }
}

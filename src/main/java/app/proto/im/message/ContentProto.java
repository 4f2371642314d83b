// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.im.message;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** A message's content that itself holds a whole message (a replacing message). */
public final class ContentProto extends MessageNano {

  /**
   * Shared zero-length array for callers that need an empty ContentProto[].
   */
  private static volatile ContentProto[] _emptyArray;

  /**
   * Double-checked lazy creation under the library lock.
   */
  public static ContentProto[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ContentProto[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Null means the field is absent. clear() resets it to null, and writeTo emits it only when set.
   */
  public app.proto.message.nano.ForwardItem message;

  public ContentProto() {
    clear();
  }

  public ContentProto clear() {
    message = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.message != null) {
      output.writeMessage(1, this.message);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.message != null) {
      // computeMessageSize is the tag byte plus a length varint plus the nested message's own
      // serialized size.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.message);
    }
    return size;
  }

  @Override
  public ContentProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 10 = field 1, length-delimited nested message.
        case 10: {
          // A ForwardItem is created only on the first occurrence. A later field-1 entry is merged
          // into the same object instead of replacing it, so fields it leaves out keep their
          // earlier values.
          if (this.message == null) {
            this.message = new app.proto.message.nano.ForwardItem();
          }
          input.readMessage(this.message);
          break;
        }
      }
    }
  }

  /**
   * Builds a fresh message and fills it from the whole array. Malformed bytes throw
   * InvalidProtocolBufferNanoException.
   */
  public static ContentProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ContentProto(), data);
  }

  public static ContentProto parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ContentProto().mergeFrom(input);
  }
}

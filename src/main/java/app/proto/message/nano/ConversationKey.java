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
/** A conversation on the server: its target and target type. */
public final class ConversationKey extends MessageNano {

  private static volatile ConversationKey[] _emptyArray;

  /**
   * The double check around the library's lock means at most one instance is ever created, and
   * every caller gets that same array.
   */
  public static ConversationKey[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ConversationKey[0];
        }
      }
    }
    return _emptyArray;
  }
  public String target;
  public int targetType;

  public ConversationKey() {
    clear();
  }

  public ConversationKey clear() {
    target = "";
    // 0 serves both as the default and as "not sent", so a zero target type is never written and
    // reads back as 0 anyway.
    targetType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Target and target type are each written only when they differ from their defaults, and the
    // size computation below uses the same tests so that its total matches the bytes written.
    if (!this.target.equals("")) {
      output.writeString(1, this.target);
    }
    if (this.targetType != 0) {
      output.writeInt32(2, this.targetType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.target.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.target);
    }
    if (this.targetType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetType);
    }
    return size;
  }

  @Override
  public ConversationKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // 10 is field 1 length-delimited (1*8+2) and 16 is field 2 as a varint; if a tag repeats,
      // the later value replaces the earlier one.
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
          this.target = input.readString();
          break;
        }
        case 16: {
          this.targetType = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Malformed or truncated bytes make this throw InvalidProtocolBufferNanoException instead of
   * returning a partly filled object.
   */
  public static ConversationKey parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ConversationKey(), data);
  }

  public static ConversationKey parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ConversationKey().mergeFrom(input);
  }
}

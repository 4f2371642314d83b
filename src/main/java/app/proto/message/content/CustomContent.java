// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.message.content;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The content of a custom message: the app's own payload. */
public final class CustomContent extends MessageNano {

  /**
   * Shared zero-length CustomContent array, created on first use.
   */
  private static volatile CustomContent[] _emptyArray;

  /**
   * The volatile field plus a second null check under InternalNano.LAZY_INIT_LOCK ensures only one
   * array is kept.
   */
  public static CustomContent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new CustomContent[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Must be non-null; writeTo and computeSerializedSize call equals on it.
   */
  public String payload;

  public CustomContent() {
    clear();
  }

  public CustomContent clear() {
    payload = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // The payload is written only when it differs from the default set by clear().
    if (!this.payload.equals("")) {
      output.writeString(1, this.payload);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Counts the tag, the length varint and the UTF-8 bytes. A payload of "ab" adds 1 + 1 + 2 = 4.
    if (!this.payload.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.payload);
    }
    return size;
  }

  @Override
  public CustomContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 10 = field 1 << 3 | 2. If the field repeats, the last string read wins.
        case 10: {
          this.payload = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException on malformed bytes.
   */
  public static CustomContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CustomContent(), data);
  }

  /**
   * Reads until readTag returns 0, meaning the end of the input's current limit.
   */
  public static CustomContent parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new CustomContent().mergeFrom(input);
  }
}

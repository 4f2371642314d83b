// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.protocol.im.message.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** One label of a group. */
public final class GroupLabelInfo extends MessageNano {

  /**
   * Zero-length array made on the first emptyArray call and shared after that. The volatile field
   * and the second null check inside the lock ensure that racing threads build it only once.
   */
  private static volatile GroupLabelInfo[] _emptyArray;

  public static GroupLabelInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupLabelInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Never null after clear; the empty string stands for unset.
   */
  public String text;

  public GroupLabelInfo() {
    clear();
  }

  public GroupLabelInfo clear() {
    text = "";
    // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // The empty string is the default value and is not written, so parsing the output gives ""
    // back.
    if (!this.text.equals("")) {
      output.writeString(1, this.text);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
    }
    return size;
  }

  @Override
  public GroupLabelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input, or the enclosing length-limited message, has ended.
        case 0:
          return this;
        default:
          // An unknown field is skipped; parseUnknownField returns false on an end-group tag, and
          // that ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        // 10 is field 1 with wire type 2 (1 << 3 | 2, length-delimited). A later occurrence
        // replaces the earlier text.
        case 10: {
          this.text = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh instance; malformed data throws
   * InvalidProtocolBufferNanoException.
   */
  public static GroupLabelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupLabelInfo(), data);
  }

  public static GroupLabelInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupLabelInfo().mergeFrom(input);
  }
}

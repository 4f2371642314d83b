// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.im.group.notice;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** A group notice: its text and its linked parts. */
public final class FormattedNoticeContent extends MessageNano {

  /**
   * Shared zero-length array, created lazily and read without locking once it is set.
   */
  private static volatile FormattedNoticeContent[] _emptyArray;

  /**
   * Double-checked creation under InternalNano.LAZY_INIT_LOCK, so concurrent first calls still end
   * up with one instance.
   */
  public static FormattedNoticeContent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FormattedNoticeContent[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Must be non-null: writeTo and computeSerializedSize call equals on it. The empty default is
   * left off the wire.
   */
  public String text;
  /**
   * Starts as NoticeItem's shared empty array. Null entries are skipped when writing and when
   * sizing.
   */
  public app.proto.im.group.notice.NoticeItem[] items;

  public FormattedNoticeContent() {
    clear();
  }

  public FormattedNoticeContent clear() {
    text = "";
    items = app.proto.im.group.notice.NoticeItem.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A string is written only when it differs from its default. A message read back from the
    // output therefore has the same value, because clear() set the default first.
    if (!this.text.equals("")) {
      output.writeString(1, this.text);
    }
    // Each non-null item becomes a separate field-2 entry. The loop in computeSerializedSize must
    // apply the same null test.
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.im.group.notice.NoticeItem element = this.items[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // computeStringSize counts the tag byte, the length varint and the UTF-8 bytes. For "ab" in
    // field 1 that is 1 + 1 + 2 = 4.
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.im.group.notice.NoticeItem element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public FormattedNoticeContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 10 = field 1, wire type 2. If the field appears again, the later string replaces the
        // earlier one.
        case 10: {
          this.text = input.readString();
          break;
        }
        // Tag 18 = field 2 << 3 | 2. Items are appended to any already held, so items from
        // separate runs in the input end up in one array.
        case 18: {
          // The run length includes the entry whose tag was just read. The loop below reads all
          // but the last entry and consumes each following tag 18; the final readMessage leaves
          // the next tag for the outer loop.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.items == null ? 0 : this.items.length;
          app.proto.im.group.notice.NoticeItem[] newArray = new app.proto.im.group.notice.NoticeItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.im.group.notice.NoticeItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.im.group.notice.NoticeItem();
          input.readMessage(newArray[i]);
          this.items = newArray;
          break;
        }
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
   */
  public static FormattedNoticeContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FormattedNoticeContent(), data);
  }

  public static FormattedNoticeContent parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new FormattedNoticeContent().mergeFrom(input);
  }
}

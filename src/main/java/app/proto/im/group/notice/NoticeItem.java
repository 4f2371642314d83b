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
/** One linked part of a group notice. MessageUtils hands text, link and type to
 * MultiFormatNotice.Segment(start, end, text), so text and link are the part's bounds and type its text. */
public final class NoticeItem extends MessageNano {

  /**
   * Lazily created zero-length array that other messages use as their empty repeated-field value.
   */
  private static volatile NoticeItem[] _emptyArray;

  /**
   * The volatile read lets callers skip the lock once the array exists. Only the first callers
   * take InternalNano.LAZY_INIT_LOCK.
   */
  public static NoticeItem[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NoticeItem[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Plain int32 values. A value of 0 is not written, and it reads back as 0 because clear() sets
   * that default first.
   */
  public int text;
  public int link;
  /**
   * Must stay non-null, since writeTo and computeSerializedSize call equals on it.
   */
  public String type;

  public NoticeItem() {
    clear();
  }

  public NoticeItem clear() {
    text = 0;
    link = 0;
    type = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each of the three fields is written only when it differs from its default, in field-number
    // order 1, 2, 3.
    if (this.text != 0) {
      output.writeInt32(1, this.text);
    }
    if (this.link != 0) {
      output.writeInt32(2, this.link);
    }
    if (!this.type.equals("")) {
      output.writeString(3, this.type);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.text != 0) {
      // computeInt32Size is the tag byte plus the varint. For 5 in field 1 that is 2 bytes; for
      // 300 it is 3. A negative value is sign-extended to a 10-byte varint, so it costs 11.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.text);
    }
    if (this.link != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.link);
    }
    if (!this.type.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.type);
    }
    return size;
  }

  @Override
  public NoticeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 8 = field 1 << 3 | wire type 0 (varint).
        case 8: {
          this.text = input.readInt32();
          break;
        }
        // Tag 16 = field 2, varint.
        case 16: {
          this.link = input.readInt32();
          break;
        }
        // Tag 26 = field 3 << 3 | 2, a length-delimited string.
        case 26: {
          this.type = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array. Malformed input raises InvalidProtocolBufferNanoException.
   */
  public static NoticeItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NoticeItem(), data);
  }

  public static NoticeItem parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new NoticeItem().mergeFrom(input);
  }
}

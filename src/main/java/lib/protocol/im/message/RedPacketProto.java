/*
 * Carries a red packet message's fields in protobuf nano form and converts them to and from bytes.
 * clear resets each field to its zero or empty value. writeTo and computeSerializedSize skip any
 * field still at that value and must test the same fields the same way. mergeFrom reads tags until
 * the input ends, overwriting each field it meets, and parseFrom merges one byte array into a
 * fresh instance.
 */
package lib.protocol.im.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The content of a red packet message: the packet's id, its prepare id, its source and wish words. */
public final class RedPacketProto extends MessageNano {

  public String redPacketId;
  public long prepareId;
  public int source;
  public byte[] wishWords;

  public RedPacketProto() {
    clear();
  }

  public RedPacketProto clear() {
    redPacketId = "";
    prepareId = 0L;
    source = 0;
    wishWords = WireFormatNano.EMPTY_BYTES;
    // -1 marks the cached size as stale, so the next getSerializedSize call recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.redPacketId.equals("")) {
      output.writeString(1, this.redPacketId);
    }
    if (this.prepareId != 0L) {
      output.writeInt64(2, this.prepareId);
    }
    if (this.source != 0) {
      output.writeInt32(3, this.source);
    }
    // Compared by content, so an empty array set by a caller is skipped just like the default one.
    if (!java.util.Arrays.equals(this.wishWords, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(4, this.wishWords);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.redPacketId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.redPacketId);
    }
    if (this.prepareId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.prepareId);
    }
    if (this.source != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.source);
    }
    if (!java.util.Arrays.equals(this.wishWords, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(4, this.wishWords);
    }
    return size;
  }

  @Override
  public RedPacketProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input is exhausted.
        case 0:
          return this;
        default: {
          // Skips a field of any other number. False means an end-group tag, which ends this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 16 is
        // field 2 varint, 24 is field 3 varint, and 34 is field 4 length-delimited.
        case 10: {
          this.redPacketId = input.readString();
          break;
        }
        case 16: {
          this.prepareId = input.readInt64();
          break;
        }
        case 24: {
          this.source = input.readInt32();
          break;
        }
        case 34: {
          this.wishWords = input.readBytes();
          break;
        }
      }
    }
  }

  public static RedPacketProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RedPacketProto(), data);
  }
}

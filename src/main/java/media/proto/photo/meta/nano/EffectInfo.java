// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** An effect put on a span of the work. */
public final class EffectInfo extends MessageNano {

  public String groupName;
  public String effectName;
  public int effectId;
  public TimeRange2 timeRange;

  public EffectInfo() {
    clear();
  }

  /**
   * Resets every field to its default: empty strings, zero and no time range. Setting cachedSize
   * to -1 marks the stored serialized size as stale, so the next getSerializedSize call recomputes
   * it. The constructor calls this, so a new instance never holds null strings.
   */
  public EffectInfo clear() {
    groupName = "";
    effectName = "";
    effectId = 0;
    timeRange = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A string is written only when it is neither null nor empty, so a null name and an empty name
    // both encode as nothing. After parsing, either one reads back as "".
    if (this.groupName != null && !this.groupName.equals("")) {
      output.writeString(1, this.groupName);
    }
    if (this.effectName != null && !this.effectName.equals("")) {
      output.writeString(2, this.effectName);
    }
    if (this.effectId != 0) {
      output.writeInt32(3, this.effectId);
    }
    if (this.timeRange != null) {
      output.writeMessage(4, this.timeRange);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Each clause must match the writeTo clause for the same field. A parent writes this message's
    // length before its body, so any mismatch would corrupt that framing. For example, groupName
    // "abc" costs 1 tag byte + 1 length byte + 3 = 5 bytes, and effectId 5 costs 1 tag byte + 1
    // value byte.
    int size = super.computeSerializedSize();
    if (this.groupName != null && !this.groupName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.groupName);
    }
    if (this.effectName != null && !this.effectName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.effectName);
    }
    if (this.effectId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.effectId);
    }
    if (this.timeRange != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.timeRange);
    }
    return size;
  }

  @Override
  public EffectInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type. 10 is field 1 with
      // length-delimited data, 24 is field 3 as a varint, and 34 is field 4 with length-delimited
      // data. readTag returns 0 at the end of input, which ends the loop.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.groupName = input.readString();
          break;
        case 18:
          this.effectName = input.readString();
          break;
        case 24:
          this.effectId = input.readInt32();
          break;
        case 34:
          // If field 4 appears again, it merges into the TimeRange2 already held instead of
          // replacing it.
          if (this.timeRange == null) {
            this.timeRange = new TimeRange2();
          }
          input.readMessage(this.timeRange);
          break;
        default:
          // parseUnknownField skips any other tag, so that data is not kept and will not be
          // written back. It returns false only for an end-group tag, which also ends this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Fills a fresh instance from the whole array. Malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static EffectInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new EffectInfo(), data);
  }
}

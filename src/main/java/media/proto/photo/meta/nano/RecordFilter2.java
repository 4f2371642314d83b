// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A filter used while recording a segment. */
public final class RecordFilter2 extends MessageNano {

  /**
   * Holds one filter choice made while recording a segment, as a protocol-buffer message with
   * eight scalar fields numbered 1 to 8 in declaration order. writeTo emits only the fields that
   * differ from their defaults. computeSerializedSize counts exactly those fields, so an enclosing
   * writeMessage gets the right length. mergeFrom sets fields by tag, and a later value for the
   * same field overwrites an earlier one. parseFrom reads a byte array into a fresh instance.
   */
  public int lookupId;
  public float intensity;
  public int position;
  public int segmentIndex;
  public String name;
  public boolean commonlyUsed;
  public int tabId;
  public String tabName;

  public RecordFilter2() {
    clear();
  }

  /**
   * Restores each field to the value writeTo treats as absent, and sets cachedSize to -1 so the
   * next size query recomputes.
   */
  public RecordFilter2 clear() {
    lookupId = 0;
    intensity = 0f;
    position = 0;
    segmentIndex = 0;
    name = "";
    commonlyUsed = false;
    tabId = 0;
    tabName = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.lookupId != 0) {
      output.writeInt32(1, this.lookupId);
    }
    // Compares bit patterns, not values, so -0f and NaN are written and only a positive zero is
    // left out. A written float costs 5 bytes: tag 21 plus four.
    if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0f)) {
      output.writeFloat(2, this.intensity);
    }
    if (this.position != 0) {
      output.writeInt32(3, this.position);
    }
    if (this.segmentIndex != 0) {
      output.writeInt32(4, this.segmentIndex);
    }
    // name and tabName are skipped when null or empty, so a null value reads back as an empty
    // string.
    if (this.name != null && !this.name.equals("")) {
      output.writeString(5, this.name);
    }
    if (this.commonlyUsed) {
      output.writeBool(6, this.commonlyUsed);
    }
    if (this.tabId != 0) {
      output.writeInt32(7, this.tabId);
    }
    if (this.tabName != null && !this.tabName.equals("")) {
      output.writeString(8, this.tabName);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each check mirrors writeTo. For example, lookupId = 3 adds 1 tag byte and 1 varint byte, 2
    // bytes in all.
    if (this.lookupId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.lookupId);
    }
    if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.intensity);
    }
    if (this.position != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.position);
    }
    if (this.segmentIndex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.segmentIndex);
    }
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
    }
    if (this.commonlyUsed) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.commonlyUsed);
    }
    if (this.tabId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.tabId);
    }
    if (this.tabName != null && !this.tabName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.tabName);
    }
    return size;
  }

  @Override
  public RecordFilter2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.lookupId = input.readInt32();
          break;
        // Tag 21 is field 2 with wire type 5 (fixed 32-bit). The int and bool fields use wire type
        // 0, so field 4 is 32, while field 8, a string, is (8 << 3) | 2 = 66.
        case 21:
          this.intensity = input.readFloat();
          break;
        case 24:
          this.position = input.readInt32();
          break;
        case 32:
          this.segmentIndex = input.readInt32();
          break;
        case 42:
          this.name = input.readString();
          break;
        case 48:
          this.commonlyUsed = input.readBool();
          break;
        case 56:
          this.tabId = input.readInt32();
          break;
        case 66:
          this.tabName = input.readString();
          break;
        // Fields not listed above are skipped, not kept, so they are missing from any later write.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public static RecordFilter2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RecordFilter2(), data);
  }
}

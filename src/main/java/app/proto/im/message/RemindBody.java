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
/** One mention in a message's text: whom it names and where. */
public final class RemindBody extends MessageNano {

  /**
   * Shared zero-length array. RemindInfo.clear() uses it as the default for its bodies field.
   */
  private static volatile RemindBody[] _emptyArray;

  /**
   * Created once under InternalNano.LAZY_INIT_LOCK; later calls return the cached instance.
   */
  public static RemindBody[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RemindBody[0];
        }
      }
    }
    return _emptyArray;
  }
  public int type;
  /**
   * Written as int64 and read back with readInt64, so the full long range survives the round trip.
   */
  public long targetId;
  /**
   * startIndex and length are plain int32 fields. A negative value takes the 10-byte sign-extended
   * varint form.
   */
  public int startIndex;
  public int length;
  /**
   * Must be non-null; writeTo and computeSerializedSize call equals on it.
   */
  public String targetName;

  public RemindBody() {
    clear();
  }

  public RemindBody clear() {
    type = 0;
    targetId = 0L;
    startIndex = 0;
    length = 0;
    targetName = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Only fields that differ from their clear() defaults are written, so a zero startIndex or
    // targetId is absent on the wire and reads back as 0.
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    if (this.targetId != 0) {
      output.writeInt64(2, this.targetId);
    }
    if (this.startIndex != 0) {
      output.writeInt32(3, this.startIndex);
    }
    if (this.length != 0) {
      output.writeInt32(4, this.length);
    }
    if (!this.targetName.equals("")) {
      output.writeString(5, this.targetName);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.targetId != 0) {
      // computeInt64Size counts the tag plus the varint. For targetId 300 in field 2 that is 1 + 2
      // = 3 bytes.
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
    }
    if (this.startIndex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.startIndex);
    }
    if (this.length != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.length);
    }
    if (!this.targetName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.targetName);
    }
    return size;
  }

  @Override
  public RemindBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (field << 3). For example, 24 =
        // 3 << 3.
        case 8: {
          this.type = input.readInt32();
          break;
        }
        case 16: {
          this.targetId = input.readInt64();
          break;
        }
        case 24: {
          this.startIndex = input.readInt32();
          break;
        }
        case 32: {
          this.length = input.readInt32();
          break;
        }
        // Tag 42 = 5 << 3 | 2, the length-delimited targetName.
        case 42: {
          this.targetName = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes make this throw InvalidProtocolBufferNanoException.
   */
  public static RemindBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RemindBody(), data);
  }

  public static RemindBody parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new RemindBody().mergeFrom(input);
  }
}

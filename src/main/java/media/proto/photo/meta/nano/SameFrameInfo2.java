// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The same-frame (duet) facts of the work. */
public final class SameFrameInfo2 extends MessageNano {

  /**
   * Field 1, tag 10 (1 << 3 | 2, length-delimited). Both "" and null are left off the wire.
   */
  public String originPhotoId;
  /**
   * The int32 fields 2 to 4 go out as varints. Values from 1 to 127 take 2 bytes including the
   * tag; any negative value takes 11.
   */
  public int availableDepth;
  public int joinVideoTimes;
  public int joinVideoType;
  /**
   * Booleans 5 and 6 are written only when true, as 2 bytes each, so false and absent look the
   * same after parsing.
   */
  public boolean allow;
  public boolean hasLrc;

  public SameFrameInfo2() {
    clear();
  }

  /**
   * Restores every field to its absent value, sets cachedSize to -1 so the size is recomputed, and
   * returns this.
   */
  public SameFrameInfo2 clear() {
    originPhotoId = "";
    availableDepth = 0;
    joinVideoTimes = 0;
    joinVideoType = 0;
    allow = false;
    hasLrc = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.originPhotoId != null && !this.originPhotoId.equals("")) {
      output.writeString(1, this.originPhotoId);
    }
    if (this.availableDepth != 0) {
      output.writeInt32(2, this.availableDepth);
    }
    if (this.joinVideoTimes != 0) {
      output.writeInt32(3, this.joinVideoTimes);
    }
    if (this.joinVideoType != 0) {
      output.writeInt32(4, this.joinVideoType);
    }
    if (this.allow) {
      output.writeBool(5, this.allow);
    }
    if (this.hasLrc) {
      output.writeBool(6, this.hasLrc);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.originPhotoId != null && !this.originPhotoId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.originPhotoId);
    }
    if (this.availableDepth != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.availableDepth);
    }
    if (this.joinVideoTimes != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.joinVideoTimes);
    }
    if (this.joinVideoType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.joinVideoType);
    }
    if (this.allow) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.allow);
    }
    if (this.hasLrc) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.hasLrc);
    }
    return size;
  }

  @Override
  public SameFrameInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.originPhotoId = input.readString();
          break;
        case 16:
          this.availableDepth = input.readInt32();
          break;
        case 24:
          this.joinVideoTimes = input.readInt32();
          break;
        case 32:
          this.joinVideoType = input.readInt32();
          break;
        case 40:
          this.allow = input.readBool();
          break;
        case 48:
          this.hasLrc = input.readBool();
          break;
        default:
          // Unknown fields are skipped rather than stored, so re-serializing drops them. A false
          // return stops the loop.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Builds a fresh cleared instance and fills it from data. Malformed input throws
   * InvalidProtocolBufferNanoException.
   */
  public static SameFrameInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SameFrameInfo2(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** How the work was encoded. */
public final class TranscodeInfo extends MessageNano {

  /**
   * Fields 1 and 2 are int32 varints. For example, a width of 720 costs 3 bytes: 1 tag byte and 2
   * varint bytes, because 720 exceeds 127.
   */
  public int encodedWidth;
  public int encodedHeight;
  /**
   * Fields 3 and 4 are int64 varints with tags 24 and 32. Zero is omitted and a negative value
   * takes 11 bytes.
   */
  public long duration;
  public long encodeConfigId;
  /**
   * Field 5 is written only when true, so false and absent parse the same.
   */
  public boolean transcode;
  public String complexEncodeParamsKey;

  public TranscodeInfo() {
    clear();
  }

  /**
   * Resets each field to its absent value, sets cachedSize to -1 and returns this.
   */
  public TranscodeInfo clear() {
    encodedWidth = 0;
    encodedHeight = 0;
    duration = 0L;
    encodeConfigId = 0L;
    transcode = false;
    complexEncodeParamsKey = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.encodedWidth != 0) {
      output.writeInt32(1, this.encodedWidth);
    }
    if (this.encodedHeight != 0) {
      output.writeInt32(2, this.encodedHeight);
    }
    if (this.duration != 0) {
      output.writeInt64(3, this.duration);
    }
    if (this.encodeConfigId != 0) {
      output.writeInt64(4, this.encodeConfigId);
    }
    if (this.transcode) {
      output.writeBool(5, this.transcode);
    }
    if (this.complexEncodeParamsKey != null && !this.complexEncodeParamsKey.equals("")) {
      output.writeString(6, this.complexEncodeParamsKey);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.encodedWidth != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.encodedWidth);
    }
    if (this.encodedHeight != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.encodedHeight);
    }
    if (this.duration != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.duration);
    }
    if (this.encodeConfigId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.encodeConfigId);
    }
    if (this.transcode) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.transcode);
    }
    if (this.complexEncodeParamsKey != null && !this.complexEncodeParamsKey.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.complexEncodeParamsKey);
    }
    return size;
  }

  @Override
  public TranscodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.encodedWidth = input.readInt32();
          break;
        case 16:
          this.encodedHeight = input.readInt32();
          break;
        case 24:
          this.duration = input.readInt64();
          break;
        case 32:
          this.encodeConfigId = input.readInt64();
          break;
        case 40:
          this.transcode = input.readBool();
          break;
        case 50:
          this.complexEncodeParamsKey = input.readString();
          break;
        default:
          // Skips the unknown field; a false return stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses into a new cleared instance or throws InvalidProtocolBufferNanoException on malformed
   * bytes.
   */
  public static TranscodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TranscodeInfo(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package common.log.proto.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A picture's fine-tuning values as the photo meta logs them (draft values, truncated to whole numbers). */
public final class DownloadExtras extends MessageNano {

  /**
   * Plain int32 fields. A negative value goes on the wire as a sign-extended ten-byte varint, so
   * it is the costliest case in both size and write.
   */
  public int brightness;
  public int contrast;
  public int saturation;
  public int sharpen;
  public int colorTemperature;

  public DownloadExtras() {
    clear();
  }

  /**
   * Resets every value to 0 and marks the size unknown, so a reused instance starts empty before
   * the next mergeFrom.
   */
  public DownloadExtras clear() {
    brightness = 0;
    contrast = 0;
    saturation = 0;
    sharpen = 0;
    colorTemperature = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A value of exactly 0 is left off the wire. A reader then sees 0 as its default, so zero and
    // absent read back the same.
    if (this.brightness != 0) {
      output.writeInt32(1, this.brightness);
    }
    if (this.contrast != 0) {
      output.writeInt32(2, this.contrast);
    }
    if (this.saturation != 0) {
      output.writeInt32(3, this.saturation);
    }
    if (this.sharpen != 0) {
      output.writeInt32(4, this.sharpen);
    }
    if (this.colorTemperature != 0) {
      output.writeInt32(5, this.colorTemperature);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // These checks mirror writeTo one for one; the result must equal the byte count writeTo
    // produces for the same state.
    if (this.brightness != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.brightness);
    }
    if (this.contrast != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.contrast);
    }
    if (this.saturation != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.saturation);
    }
    if (this.sharpen != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.sharpen);
    }
    if (this.colorTemperature != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.colorTemperature);
    }
    return size;
  }

  @Override
  public DownloadExtras mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // All five fields are varints, so each tag is the field number times 8. For example, 24 =
      // 3<<3|0 selects saturation, and 40 selects colorTemperature.
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // If a field appears more than once, the last value read wins.
          this.brightness = input.readInt32();
          break;
        }
        case 16: {
          this.contrast = input.readInt32();
          break;
        }
        case 24: {
          this.saturation = input.readInt32();
          break;
        }
        case 32: {
          this.sharpen = input.readInt32();
          break;
        }
        case 40: {
          this.colorTemperature = input.readInt32();
          break;
        }
        default:
          // Unread tags are skipped rather than rejected. A false result from parseUnknownField
          // ends parsing and keeps the values read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Merges into a new, cleared instance. Bytes that cannot be parsed throw instead of returning
   * zeros.
   */
  public static DownloadExtras parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DownloadExtras(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A video's size in pixels, its duration and its file length. */
public final class MediaDimensions extends MessageNano {

  /**
   * Each field is dropped from the output when zero, so an unknown width and a width of 0 both
   * read back as 0.
   */
  public int width;
  public int height;
  /**
   * 64-bit varints: a value under 128 costs one byte after the key, and each further 7 bits of
   * magnitude adds a byte.
   */
  public long duration;
  public long length;

  public MediaDimensions() {
    clear();
  }

  public MediaDimensions clear() {
    width = 0;
    height = 0;
    duration = 0L;
    length = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A negative int32 is sign-extended and takes ten bytes after the key, which computeInt32Size
    // counts the same way.
    if (this.width != 0) {
      output.writeInt32(1, this.width);
    }
    if (this.height != 0) {
      output.writeInt32(2, this.height);
    }
    if (this.duration != 0) {
      output.writeInt64(3, this.duration);
    }
    if (this.length != 0) {
      output.writeInt64(4, this.length);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must follow writeTo's conditions exactly; for width 1920 and height 1080 with the rest zero
    // the result is 6 bytes, one key byte plus two varint bytes for each.
    int size = super.computeSerializedSize();
    if (this.width != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.width);
    }
    if (this.height != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.height);
    }
    if (this.duration != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.duration);
    }
    if (this.length != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.length);
    }
    return size;
  }

  @Override
  public MediaDimensions mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Keys 8, 16, 24 and 32 are fields 1 to 4 as varints; a field repeated in the input keeps
      // its last value.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.width = input.readInt32();
          break;
        case 16:
          this.height = input.readInt32();
          break;
        case 24:
          this.duration = input.readInt64();
          break;
        case 32:
          this.length = input.readInt64();
          break;
        default:
          // Skips fields it does not know; false from parseUnknownField ends the read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public static MediaDimensions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MediaDimensions(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One conversion: its kind and the photo meta it carried. */
public final class ConversionTask extends MessageNano {

  /**
   * String field 1, kept as read. Nothing here parses its contents.
   */
  public String photoMeta;
  /**
   * Int32 field 2. A kind of 0 is never written, so it cannot be told apart from an unset one.
   */
  public int type;

  public ConversionTask() {
    clear();
  }

  public ConversionTask clear() {
    photoMeta = "";
    type = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null and empty are both omitted, so either one reads back as "".
    if (this.photoMeta != null && !this.photoMeta.equals("")) {
      output.writeString(1, this.photoMeta);
    }
    if (this.type != 0) {
      output.writeInt32(2, this.type);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Counts the same fields under the same conditions as writeTo. For example, a type of 3 adds 2
    // bytes.
    int size = super.computeSerializedSize();
    if (this.photoMeta != null && !this.photoMeta.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.photoMeta);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
    }
    return size;
  }

  @Override
  public ConversionTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag 10 is field 1, length-delimited (1*8+2), and 16 is field 2, varint (2*8+0). Other
      // fields are skipped, and an end-group tag stops the parse.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.photoMeta = input.readString();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array into a new ConversionTask; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static ConversionTask parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ConversionTask(), data);
  }
}

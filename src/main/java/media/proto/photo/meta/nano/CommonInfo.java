// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The work's author, place, time and network. */
public final class CommonInfo extends MessageNano {

  public String author;
  /**
   * Latitude and, on the next line, longitude are kept as text exactly as read; nothing here
   * parses or checks them as numbers.
   */
  public String lat;
  public String lon;
  /**
   * Int64 field 4, written only when non-zero. A negative value takes a ten-byte varint.
   */
  public long time;
  /**
   * Int32 field 5. Zero is the default and is never written, so it reads back the same as unset.
   */
  public int wifiType;

  public CommonInfo() {
    clear();
  }

  public CommonInfo clear() {
    author = "";
    lat = "";
    lon = "";
    time = 0L;
    wifiType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null or empty strings are both omitted, so either one reads back as "".
    if (this.author != null && !this.author.equals("")) {
      output.writeString(1, this.author);
    }
    if (this.lat != null && !this.lat.equals("")) {
      output.writeString(2, this.lat);
    }
    if (this.lon != null && !this.lon.equals("")) {
      output.writeString(3, this.lon);
    }
    if (this.time != 0) {
      output.writeInt64(4, this.time);
    }
    if (this.wifiType != 0) {
      output.writeInt32(5, this.wifiType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Mirrors writeTo's conditions so the cached size matches the bytes written. For example, a
    // time of 1 adds 1 tag byte and 1 varint byte.
    int size = super.computeSerializedSize();
    if (this.author != null && !this.author.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.author);
    }
    if (this.lat != null && !this.lat.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.lat);
    }
    if (this.lon != null && !this.lon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.lon);
    }
    if (this.time != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.time);
    }
    if (this.wifiType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.wifiType);
    }
    return size;
  }

  @Override
  public CommonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tags are the field number times 8 plus the wire type: 10, 18 and 26 are the string fields
      // 1 to 3; 32 and 40 are varint fields 4 and 5.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.author = input.readString();
          break;
        case 18:
          this.lat = input.readString();
          break;
        case 26:
          this.lon = input.readString();
          break;
        case 32:
          this.time = input.readInt64();
          break;
        case 40:
          this.wifiType = input.readInt32();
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
   * Parses a whole byte array into a new CommonInfo; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static CommonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CommonInfo(), data);
  }
}

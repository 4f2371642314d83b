// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package proto.model.cdn.url;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One address of a picture on a CDN: the CDN's name, the url, the server's ip and the pattern. */
public final class CdnUrlModel extends MessageNano {

  /**
   * The four strings start as "" through clear(), and writeTo and computeSerializedSize call
   * equals on each, so none may be null when the message is serialized.
   */
  public String cdn;
  public String url;
  public String ip;
  public String urlPattern;

  public CdnUrlModel() {
    clear();
  }

  /**
   * Puts every field back to the value the writer skips, so a fresh or cleared message serializes
   * to zero bytes; a cachedSize of -1 marks the stored size as not yet computed.
   */
  public CdnUrlModel clear() {
    cdn = "";
    url = "";
    ip = "";
    urlPattern = "";
    cachedSize = -1;
    return this;
  }

  /**
   * Only non-empty strings are written, as fields 1 to 4 in that order; a reader that meets no
   * such field keeps "".
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.cdn.equals("")) {
      output.writeString(1, this.cdn);
    }
    if (!this.url.equals("")) {
      output.writeString(2, this.url);
    }
    if (!this.ip.equals("")) {
      output.writeString(3, this.ip);
    }
    if (!this.urlPattern.equals("")) {
      output.writeString(4, this.urlPattern);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.cdn.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.cdn);
    }
    if (!this.url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
    }
    if (!this.ip.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.ip);
    }
    if (!this.urlPattern.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.urlPattern);
    }
    return size;
  }

  /**
   * Each tag is the field number shifted left by three plus wire type 2 for a length-delimited
   * string: field 1 gives 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34. A tag of 0
   * means the input has ended.
   */
  @Override
  public CdnUrlModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.cdn = input.readString();
          break;
        case 18:
          this.url = input.readString();
          break;
        case 26:
          this.ip = input.readString();
          break;
        case 34:
          this.urlPattern = input.readString();
          break;
        // Other tags are skipped and not kept, so writing a parsed message back out drops them; a
        // false result from the skip ends the parse.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Merges into a freshly cleared instance, so absent fields keep their defaults; malformed bytes
   * surface as InvalidProtocolBufferNanoException.
   */
  public static CdnUrlModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CdnUrlModel(), data);
  }
}

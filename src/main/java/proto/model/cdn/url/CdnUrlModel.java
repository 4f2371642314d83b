// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package proto.model.cdn.url;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One CDN address of a resource: the CDN's name, the url, the server ip and the url pattern. */
public final class CdnUrlModel extends MessageNano {

  public String cdn;
  public String url;
  public String ip;
  public String urlPattern;

  public CdnUrlModel() {
    cdn = "";
    url = "";
    ip = "";
    urlPattern = "";
    cachedSize = -1;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!cdn.equals("")) {
      output.writeString(1, cdn);
    }
    if (!url.equals("")) {
      output.writeString(2, url);
    }
    if (!ip.equals("")) {
      output.writeString(3, ip);
    }
    if (!urlPattern.equals("")) {
      output.writeString(4, urlPattern);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!cdn.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, cdn);
    }
    if (!url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, url);
    }
    if (!ip.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, ip);
    }
    if (!urlPattern.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, urlPattern);
    }
    return size;
  }

  @Override
  public CdnUrlModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          cdn = input.readString();
          break;
        case 18:
          url = input.readString();
          break;
        case 26:
          ip = input.readString();
          break;
        case 34:
          urlPattern = input.readString();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}

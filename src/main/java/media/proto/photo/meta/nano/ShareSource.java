// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Where the work came from when shared in. */
public final class ShareSource extends MessageNano {

  /**
   * Three string fields, numbered 1 to 3 with tags 10, 18 and 26. Each is written only when
   * non-null and non-empty.
   */
  public String source;
  public String shareFromOtherApp;
  public String extraInfo;

  public ShareSource() {
    clear();
  }

  /**
   * Resets all strings to "", which writeTo treats as absent, sets cachedSize to -1 and returns
   * this.
   */
  public ShareSource clear() {
    source = "";
    shareFromOtherApp = "";
    extraInfo = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.source != null && !this.source.equals("")) {
      output.writeString(1, this.source);
    }
    if (this.shareFromOtherApp != null && !this.shareFromOtherApp.equals("")) {
      output.writeString(2, this.shareFromOtherApp);
    }
    if (this.extraInfo != null && !this.extraInfo.equals("")) {
      output.writeString(3, this.extraInfo);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.source != null && !this.source.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.source);
    }
    if (this.shareFromOtherApp != null && !this.shareFromOtherApp.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.shareFromOtherApp);
    }
    if (this.extraInfo != null && !this.extraInfo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.extraInfo);
    }
    return size;
  }

  @Override
  public ShareSource mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.source = input.readString();
          break;
        case 18:
          this.shareFromOtherApp = input.readString();
          break;
        case 26:
          this.extraInfo = input.readString();
          break;
        default:
          // Unknown fields are skipped and not kept. A false return stops the loop.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Starts from a cleared instance, so any field absent from data stays "".
   */
  public static ShareSource parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ShareSource(), data);
  }
}

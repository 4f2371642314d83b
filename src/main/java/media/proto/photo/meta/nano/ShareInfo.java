// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Where the work was shared from and what it carries. */
public final class ShareInfo extends MessageNano {

  /**
   * Field 1, a length-delimited string with tag 10. It is omitted when null or "".
   */
  public String fromPage;
  /**
   * Fields 2 to 4 are booleans, written only when true as one tag byte plus a single 1 byte.
   */
  public boolean evdeLiaTag;
  public boolean musicTag;
  public boolean sameFrameSwitch;

  public ShareInfo() {
    clear();
  }

  /**
   * Resets all four fields to their absent values, marks the cached size unknown with -1, and
   * returns this.
   */
  public ShareInfo clear() {
    fromPage = "";
    evdeLiaTag = false;
    musicTag = false;
    sameFrameSwitch = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.fromPage != null && !this.fromPage.equals("")) {
      output.writeString(1, this.fromPage);
    }
    if (this.evdeLiaTag) {
      output.writeBool(2, this.evdeLiaTag);
    }
    if (this.musicTag) {
      output.writeBool(3, this.musicTag);
    }
    if (this.sameFrameSwitch) {
      output.writeBool(4, this.sameFrameSwitch);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.fromPage != null && !this.fromPage.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.fromPage);
    }
    if (this.evdeLiaTag) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.evdeLiaTag);
    }
    if (this.musicTag) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.musicTag);
    }
    if (this.sameFrameSwitch) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.sameFrameSwitch);
    }
    return size;
  }

  @Override
  public ShareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.fromPage = input.readString();
          break;
        case 16:
          this.evdeLiaTag = input.readBool();
          break;
        case 24:
          this.musicTag = input.readBool();
          break;
        case 32:
          this.sameFrameSwitch = input.readBool();
          break;
        default:
          // Skips the unknown field; a false return ends parsing early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses into a new cleared instance and throws InvalidProtocolBufferNanoException on malformed
   * bytes.
   */
  public static ShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ShareInfo(), data);
  }
}

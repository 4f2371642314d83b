// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A title text and its frame. */
public final class TitleText extends MessageNano {

  /**
   * Two strings, fields 1 and 2 with tags 10 and 18. Null and "" are both left off the wire.
   */
  public String text;
  public String frame;

  public TitleText() {
    clear();
  }

  /**
   * Resets both strings to "", marks the cached size unknown and returns this.
   */
  public TitleText clear() {
    text = "";
    frame = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.text != null && !this.text.equals("")) {
      output.writeString(1, this.text);
    }
    if (this.frame != null && !this.frame.equals("")) {
      output.writeString(2, this.frame);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.text != null && !this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
    }
    if (this.frame != null && !this.frame.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.frame);
    }
    return size;
  }

  @Override
  public TitleText mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.text = input.readString();
          break;
        case 18:
          this.frame = input.readString();
          break;
        default:
          // Skips the unrecognized field; a false return ends the loop.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Starts from a cleared instance, so fields missing from data stay "".
   */
  public static TitleText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TitleText(), data);
  }
}

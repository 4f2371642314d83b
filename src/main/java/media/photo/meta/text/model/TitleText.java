// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.photo.meta.text.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A title text of the work's meta: the text and the range ("start-end") it shows in. */
public final class TitleText extends MessageNano {

  public String text;
  public String range;

  public TitleText() {
    clear();
  }

  public TitleText clear() {
    text = "";
    range = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.text.equals("")) {
      output.writeString(1, this.text);
    }
    if (!this.range.equals("")) {
      output.writeString(2, this.range);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
    }
    if (!this.range.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.range);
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
          this.range = input.readString();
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

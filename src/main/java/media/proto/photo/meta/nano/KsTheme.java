// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The theme the pictures were made with. */
public final class KsTheme extends MessageNano {

  /**
   * Each field's default (empty string, 0, false) is exactly the value writeTo leaves out, so
   * after a round trip an unset field and one set to its default look the same.
   */
  public String theme;
  public int photo;
  public boolean selected;
  public String themeId;

  public KsTheme() {
    clear();
  }

  public KsTheme clear() {
    theme = "";
    photo = 0;
    selected = false;
    themeId = "";
    // Marks the size cached by MessageNano as unknown, so the next size query calls
    // computeSerializedSize again; assigning a field directly does not reset it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A null string is skipped just like an empty one, so null never reaches the output.
    if (this.theme != null && !this.theme.equals("")) {
      output.writeString(1, this.theme);
    }
    if (this.photo != 0) {
      output.writeInt32(2, this.photo);
    }
    if (this.selected) {
      output.writeBool(3, this.selected);
    }
    if (this.themeId != null && !this.themeId.equals("")) {
      output.writeString(4, this.themeId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must test the same conditions as writeTo, field by field, because a message that embeds this
    // one writes this size as the length prefix before the bytes writeTo produces.
    int size = super.computeSerializedSize();
    if (this.theme != null && !this.theme.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.theme);
    }
    if (this.photo != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.photo);
    }
    if (this.selected) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.selected);
    }
    if (this.themeId != null && !this.themeId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.themeId);
    }
    return size;
  }

  @Override
  public KsTheme mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each key is the field number shifted left three bits plus the wire type: 10 is field 1
      // length-delimited, 16 is field 2 varint, 24 is field 3 varint, 34 is field 4
      // length-delimited; a field seen twice keeps its last value.
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.theme = input.readString();
          break;
        case 16:
          this.photo = input.readInt32();
          break;
        case 24:
          this.selected = input.readBool();
          break;
        case 34:
          this.themeId = input.readString();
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
   * Parses a complete byte array into a new KsTheme; bytes that are not a well-formed message
   * raise InvalidProtocolBufferNanoException.
   */
  public static KsTheme parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new KsTheme(), data);
  }
}

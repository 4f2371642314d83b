// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package infra.core.proto.music.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One music clicked at a position of a list. */
public final class ShowMusicEntry extends MessageNano {

  /**
   * The empty string stands for unset, and writeTo calls equals on it, so it must never be null.
   */
  public String llsid;
  public int position;
  /**
   * Null means unset and writes nothing.
   */
  public ShowMusicItem musicItem;
  /** What happened to the music (the music pages' action code). */
  public int type;

  public ShowMusicEntry() {
    clear();
  }

  public ShowMusicEntry clear() {
    llsid = "";
    position = 0;
    musicItem = null;
    type = 0;
    cachedSize = -1;
    return this;
  }

  /**
   * Defaults are skipped: an empty llsid, a zero position or type and a null musicItem write no
   * bytes, so position 0 reads back the same as an absent one.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.llsid.equals("")) {
      output.writeString(1, this.llsid);
    }
    if (this.position != 0) {
      output.writeInt32(2, this.position);
    }
    if (this.musicItem != null) {
      output.writeMessage(3, this.musicItem);
    }
    if (this.type != 0) {
      output.writeInt32(4, this.type);
    }
    super.writeTo(output);
  }

  /**
   * Mirrors writeTo field for field; a field added to one must be added to the other, or the
   * cached size goes wrong.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.llsid.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.llsid);
    }
    if (this.position != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.position);
    }
    if (this.musicItem != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.musicItem);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
    }
    return size;
  }

  @Override
  public ShowMusicEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tags: 10 is field 1 length-delimited, 16 is field 2 as a varint, 26 is field 3
      // length-delimited, and 32 is field 4 as a varint.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.llsid = input.readString();
          break;
        }
        case 16: {
          this.position = input.readInt32();
          break;
        }
        case 26: {
          // A repeated field 3 on the wire merges into the same item instead of replacing it.
          if (this.musicItem == null) {
            this.musicItem = new ShowMusicItem();
          }
          input.readMessage(this.musicItem);
          break;
        }
        case 32: {
          this.type = input.readInt32();
          break;
        }
        default:
          // Unknown fields are skipped, so data carrying more fields than these still parses.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed data.
   */
  public static ShowMusicEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ShowMusicEntry(), data);
  }
}

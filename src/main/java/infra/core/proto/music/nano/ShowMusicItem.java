// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package infra.core.proto.music.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One music of a real-show log: its id and type. */
public final class ShowMusicItem extends MessageNano {

  /**
   * Empty means unset; writeTo calls equals on it, so null must not be stored.
   */
  public String musicId;
  public int musicType;

  public ShowMusicItem() {
    clear();
  }

  /**
   * Resets to defaults and marks the cached size stale (-1), so a reused message is sized afresh.
   */
  public ShowMusicItem clear() {
    musicId = "";
    musicType = 0;
    cachedSize = -1;
    return this;
  }

  /**
   * An empty id and a zero type are left out. An all-default item writes zero bytes, yet inside a
   * list it still counts as one element.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.musicId.equals("")) {
      output.writeString(1, this.musicId);
    }
    if (this.musicType != 0) {
      output.writeInt32(2, this.musicType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.musicId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.musicId);
    }
    if (this.musicType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.musicType);
    }
    return size;
  }

  @Override
  public ShowMusicItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // 10 is field 1 as a length-delimited string and 16 is field 2 as a varint; a field repeated
      // on the wire keeps its last value.
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.musicId = input.readString();
          break;
        }
        case 16: {
          this.musicType = input.readInt32();
          break;
        }
        default:
          // Skips fields it does not know and stops on an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public static ShowMusicItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ShowMusicItem(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package infra.core.proto.music.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A music real-show log: either a shown list or one clicked entry, and the user's type. */
public final class ShowLogRequest extends MessageNano {

  public int realUserType;
  private int showCase_ = 0;
  private Object show_;

  public ShowLogRequest() {
    clear();
  }

  public ShowLogRequest clear() {
    realUserType = 0;
    showCase_ = 0;
    show_ = null;
    cachedSize = -1;
    return this;
  }

  public boolean hasMusicList() {
    return showCase_ == 2;
  }

  public ShowMusicList getMusicList() {
    return hasMusicList() ? (ShowMusicList) show_ : null;
  }

  public ShowLogRequest setMusicList(ShowMusicList value) {
    if (value == null) {
      throw new NullPointerException();
    }
    showCase_ = 2;
    show_ = value;
    return this;
  }

  public boolean hasMusicEntry() {
    return showCase_ == 3;
  }

  public ShowMusicEntry getMusicEntry() {
    return hasMusicEntry() ? (ShowMusicEntry) show_ : null;
  }

  public ShowLogRequest setMusicEntry(ShowMusicEntry value) {
    if (value == null) {
      throw new NullPointerException();
    }
    showCase_ = 3;
    show_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.realUserType != 0) {
      output.writeInt32(1, this.realUserType);
    }
    if (hasMusicList()) {
      output.writeMessage(2, getMusicList());
    }
    if (hasMusicEntry()) {
      output.writeMessage(3, getMusicEntry());
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.realUserType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.realUserType);
    }
    if (hasMusicList()) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, getMusicList());
    }
    if (hasMusicEntry()) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, getMusicEntry());
    }
    return size;
  }

  @Override
  public ShowLogRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.realUserType = input.readInt32();
          break;
        }
        case 18: {
          ShowMusicList value = hasMusicList() ? getMusicList() : new ShowMusicList();
          input.readMessage(value);
          setMusicList(value);
          break;
        }
        case 26: {
          ShowMusicEntry value = hasMusicEntry() ? getMusicEntry() : new ShowMusicEntry();
          input.readMessage(value);
          setMusicEntry(value);
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public static ShowLogRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ShowLogRequest(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package infra.core.proto.music.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The musics a list showed at once, with the list's llsid. */
public final class ShowMusicList extends MessageNano {

  public String llsid;
  /**
   * Never null after clear, since mergeFrom reads its length with no check; writeTo and
   * computeSerializedSize also accept a null array and skip null elements.
   */
  public ShowMusicItem[] musicItems;

  public ShowMusicList() {
    clear();
  }

  public ShowMusicList clear() {
    llsid = "";
    musicItems = new ShowMusicItem[0];
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.llsid.equals("")) {
      output.writeString(1, this.llsid);
    }
    // Each non-null item goes out as its own field-2 message; null items and a null array write
    // nothing.
    if (this.musicItems != null) {
      for (ShowMusicItem element : this.musicItems) {
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.llsid.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.llsid);
    }
    // Skips exactly the null items writeTo skips, so the size matches the bytes written.
    if (this.musicItems != null) {
      for (ShowMusicItem element : this.musicItems) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public ShowMusicList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, the llsid; a later one overwrites an earlier one.
        case 10: {
          this.llsid = input.readString();
          break;
        }
        // Tag 18 is field 2 length-delimited. Each occurrence is one item, appended by copying
        // into an array one longer: 3 held items become 4, with the new one at index 3.
        case 18: {
          ShowMusicItem element = new ShowMusicItem();
          input.readMessage(element);
          ShowMusicItem[] grown = new ShowMusicItem[this.musicItems.length + 1];
          System.arraycopy(this.musicItems, 0, grown, 0, this.musicItems.length);
          grown[this.musicItems.length] = element;
          this.musicItems = grown;
          break;
        }
        default:
          // Unknown fields are skipped; an end-group tag ends the parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public static ShowMusicList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ShowMusicList(), data);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A piece of music used in the work and the part of it used. */
public final class MusicInfo extends MessageNano {

  /**
   * String fields default to empty and are left out when empty or null; numeric fields are left
   * out when zero.
   */
  public String id;
  public String name;
  public String url;
  public String artist;
  /**
   * type, index and musicSource are int32 varints; 0 is never written, so 0 is also what a reader
   * gets back when they are absent.
   */
  public int type;
  public long channelId;
  /**
   * usedStart and usedDuration are 64-bit varints like channelId; 15000, for example, costs one
   * key byte and two value bytes.
   */
  public long usedStart;
  public long usedDuration;
  public String expTag;
  public int index;
  public String llsid;
  public String ussid;
  public int musicSource;

  /**
   * Calls clear so every string starts as empty rather than null.
   */
  public MusicInfo() {
    clear();
  }

  /**
   * Resets every field, including the cached size, so a reused instance serializes as if new.
   */
  public MusicInfo clear() {
    id = "";
    name = "";
    url = "";
    artist = "";
    type = 0;
    channelId = 0L;
    usedStart = 0L;
    usedDuration = 0L;
    expTag = "";
    index = 0;
    llsid = "";
    ussid = "";
    musicSource = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in number order, 1 to 13, matching the order computeSerializedSize counts
    // them.
    if (this.id != null && !this.id.equals("")) {
      output.writeString(1, this.id);
    }
    if (this.name != null && !this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (this.url != null && !this.url.equals("")) {
      output.writeString(3, this.url);
    }
    if (this.artist != null && !this.artist.equals("")) {
      output.writeString(4, this.artist);
    }
    // A negative type is sign-extended to ten bytes, which computeInt32Size also counts.
    if (this.type != 0) {
      output.writeInt32(5, this.type);
    }
    if (this.channelId != 0) {
      output.writeInt64(6, this.channelId);
    }
    if (this.usedStart != 0) {
      output.writeInt64(7, this.usedStart);
    }
    if (this.usedDuration != 0) {
      output.writeInt64(8, this.usedDuration);
    }
    if (this.expTag != null && !this.expTag.equals("")) {
      output.writeString(9, this.expTag);
    }
    if (this.index != 0) {
      output.writeInt32(10, this.index);
    }
    if (this.llsid != null && !this.llsid.equals("")) {
      output.writeString(11, this.llsid);
    }
    if (this.ussid != null && !this.ussid.equals("")) {
      output.writeString(12, this.ussid);
    }
    if (this.musicSource != 0) {
      output.writeInt32(13, this.musicSource);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Counts exactly the fields writeTo writes: a message with only name "abc" gives 5 bytes, one
    // key byte, one length byte and three characters.
    int size = super.computeSerializedSize();
    if (this.id != null && !this.id.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
    }
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (this.url != null && !this.url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
    }
    if (this.artist != null && !this.artist.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.artist);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
    }
    if (this.channelId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.channelId);
    }
    if (this.usedStart != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.usedStart);
    }
    if (this.usedDuration != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.usedDuration);
    }
    if (this.expTag != null && !this.expTag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.expTag);
    }
    if (this.index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.index);
    }
    if (this.llsid != null && !this.llsid.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.llsid);
    }
    if (this.ussid != null && !this.ussid.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.ussid);
    }
    if (this.musicSource != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.musicSource);
    }
    return size;
  }

  /**
   * Merges into the current values instead of resetting them, so call clear first to parse into a
   * reused instance without leftovers.
   */
  @Override
  public MusicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Keys combine field number and wire type: 10 to 34 and 74, 90, 98 are strings (wire type
      // 2), the others are varints, e.g. 104 is field 13 as 13*8+0.
      switch (tag) {
        // readTag gives 0 at the end of the input.
        case 0:
          return this;
        case 10:
          this.id = input.readString();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.url = input.readString();
          break;
        case 34:
          this.artist = input.readString();
          break;
        // A repeated field number replaces the value read earlier.
        case 40:
          this.type = input.readInt32();
          break;
        case 48:
          this.channelId = input.readInt64();
          break;
        case 56:
          this.usedStart = input.readInt64();
          break;
        case 64:
          this.usedDuration = input.readInt64();
          break;
        case 74:
          this.expTag = input.readString();
          break;
        case 80:
          this.index = input.readInt32();
          break;
        case 90:
          this.llsid = input.readString();
          break;
        case 98:
          this.ussid = input.readString();
          break;
        case 104:
          this.musicSource = input.readInt32();
          break;
        default:
          // Unknown keys, and known numbers with an unexpected wire type, are skipped and not
          // retained; parsing returns early when parseUnknownField reports false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a complete byte array into a new MusicInfo, throwing InvalidProtocolBufferNanoException
   * on malformed bytes.
   */
  public static MusicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MusicInfo(), data);
  }
}

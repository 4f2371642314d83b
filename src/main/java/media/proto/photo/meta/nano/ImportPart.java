// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One imported picture or video of a work: its file, album, size and EXIF or description. */
public final class ImportPart extends MessageNano {

  /**
   * Scalars default to 0 and "", and nested messages default to null. writeTo omits every default,
   * so an unset part encodes to zero bytes.
   */
  public int type;
  public long createTime;
  public String path;
  public String album;
  public Atlas.AtlasElement imageDimensions;
  public camera.record.proto.edit.model.PhotoMeta photoMeta;
  public MediaDimensions videoDimensions;
  public String description;

  public ImportPart() {
    clear();
  }

  /**
   * Resets every field and sets cachedSize to -1, so a stored size is not reused after the reset.
   */
  public ImportPart clear() {
    type = 0;
    createTime = 0L;
    path = "";
    album = "";
    imageDimensions = null;
    photoMeta = null;
    videoDimensions = null;
    description = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // int32 is written as a varint. A positive type like 2 costs 2 bytes with its tag, but a
    // negative value is sign-extended to a 10-byte varint.
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    // For example, 300 costs 1 tag byte + 2 varint bytes = 3 bytes. 0 is skipped and reads back as
    // 0L.
    if (this.createTime != 0) {
      output.writeInt64(2, this.createTime);
    }
    if (this.path != null && !this.path.equals("")) {
      output.writeString(3, this.path);
    }
    if (this.album != null && !this.album.equals("")) {
      output.writeString(4, this.album);
    }
    // Each nested message is written as its tag, its length and then its body. That length comes
    // from the nested message's own computed size.
    if (this.imageDimensions != null) {
      output.writeMessage(5, this.imageDimensions);
    }
    if (this.photoMeta != null) {
      output.writeMessage(6, this.photoMeta);
    }
    if (this.videoDimensions != null) {
      output.writeMessage(7, this.videoDimensions);
    }
    if (this.description != null && !this.description.equals("")) {
      output.writeString(8, this.description);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Each clause mirrors writeTo with the same tests. If they disagree, the length a parent
    // records for this part would not match the bytes written.
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.createTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.createTime);
    }
    if (this.path != null && !this.path.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.path);
    }
    if (this.album != null && !this.album.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.album);
    }
    if (this.imageDimensions != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.imageDimensions);
    }
    if (this.photoMeta != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.photoMeta);
    }
    if (this.videoDimensions != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.videoDimensions);
    }
    if (this.description != null && !this.description.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.description);
    }
    return size;
  }

  @Override
  public ImportPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // 8 and 16 are fields 1 and 2 as varints. 26 through 66, in steps of 8, are fields 3 to 8,
      // all length-delimited; for example, 66 is 8 shifted left 3, plus 2. A tag of 0 marks the
      // end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.createTime = input.readInt64();
          break;
        case 26:
          this.path = input.readString();
          break;
        case 34:
          this.album = input.readString();
          break;
        case 42:
          // Each nested field is created only when first seen. A second record for the same field
          // merges into that instance instead of replacing it.
          if (this.imageDimensions == null) {
            this.imageDimensions = new Atlas.AtlasElement();
          }
          input.readMessage(this.imageDimensions);
          break;
        case 50:
          if (this.photoMeta == null) {
            this.photoMeta = new camera.record.proto.edit.model.PhotoMeta();
          }
          input.readMessage(this.photoMeta);
          break;
        case 58:
          if (this.videoDimensions == null) {
            this.videoDimensions = new MediaDimensions();
          }
          input.readMessage(this.videoDimensions);
          break;
        case 66:
          this.description = input.readString();
          break;
        default:
          // parseUnknownField skips any other tag and keeps nothing of it. A false result, for an
          // end-group tag, ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Reads the whole array into a new part. Malformed data raises
   * InvalidProtocolBufferNanoException.
   */
  public static ImportPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ImportPart(), data);
  }
}

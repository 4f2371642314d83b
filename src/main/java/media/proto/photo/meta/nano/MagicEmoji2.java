// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A magic effect used while recording. */
public final class MagicEmoji2 extends MessageNano {

  /**
   * Strings default to empty and numbers to zero; each is written only when it differs from that
   * default, and null strings are treated as empty.
   */
  public String name;
  public String magicEmojiId;
  public String activityId;
  public String type;
  public String evdeLiaTag;
  public String image;
  public String imageUrls;
  public String resource;
  /**
   * groupId is an int32 varint, so a negative value is sign-extended and takes ten bytes after the
   * key.
   */
  public int groupId;
  public String resourceUrls;
  /**
   * location and duration are 64-bit varints: 1000 takes two bytes after the key, while any
   * negative value takes ten.
   */
  public long location;
  public long duration;
  /**
   * Written as a fixed 4-byte float, so its size does not depend on the value.
   */
  public float slimmingIntensity;
  public int sliderType;
  public int sliderModified;
  public String kmojiConfig;
  public String magicUserInfo;
  /**
   * Nested message where null means absent; it is then neither written nor counted in the size.
   */
  public EmojiDetail detail;

  public MagicEmoji2() {
    clear();
  }

  /**
   * Resets every field and drops detail, so a reused instance carries nothing over; the cached
   * size is invalidated too.
   */
  public MagicEmoji2 clear() {
    name = "";
    magicEmojiId = "";
    activityId = "";
    type = "";
    evdeLiaTag = "";
    image = "";
    imageUrls = "";
    resource = "";
    groupId = 0;
    resourceUrls = "";
    location = 0L;
    duration = 0L;
    slimmingIntensity = 0f;
    sliderType = 0;
    sliderModified = 0;
    kmojiConfig = "";
    magicUserInfo = "";
    detail = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.name != null && !this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (this.magicEmojiId != null && !this.magicEmojiId.equals("")) {
      output.writeString(2, this.magicEmojiId);
    }
    if (this.activityId != null && !this.activityId.equals("")) {
      output.writeString(3, this.activityId);
    }
    if (this.type != null && !this.type.equals("")) {
      output.writeString(4, this.type);
    }
    if (this.evdeLiaTag != null && !this.evdeLiaTag.equals("")) {
      output.writeString(5, this.evdeLiaTag);
    }
    if (this.image != null && !this.image.equals("")) {
      output.writeString(6, this.image);
    }
    if (this.imageUrls != null && !this.imageUrls.equals("")) {
      output.writeString(7, this.imageUrls);
    }
    if (this.resource != null && !this.resource.equals("")) {
      output.writeString(8, this.resource);
    }
    if (this.groupId != 0) {
      output.writeInt32(9, this.groupId);
    }
    if (this.resourceUrls != null && !this.resourceUrls.equals("")) {
      output.writeString(10, this.resourceUrls);
    }
    if (this.location != 0) {
      output.writeInt64(11, this.location);
    }
    if (this.duration != 0) {
      output.writeInt64(12, this.duration);
    }
    // Compares bit patterns, not values: -0.0f has a different pattern from 0f and so is written,
    // as is NaN, while plain 0f is left out.
    if (Float.floatToIntBits(this.slimmingIntensity) != Float.floatToIntBits(0f)) {
      output.writeFloat(13, this.slimmingIntensity);
    }
    if (this.sliderType != 0) {
      output.writeInt32(14, this.sliderType);
    }
    if (this.sliderModified != 0) {
      output.writeInt32(15, this.sliderModified);
    }
    // From field 16 on the key no longer fits in one varint byte: field 16 with wire type 2 gives
    // 130, which takes two bytes.
    if (this.kmojiConfig != null && !this.kmojiConfig.equals("")) {
      output.writeString(16, this.kmojiConfig);
    }
    if (this.magicUserInfo != null && !this.magicUserInfo.equals("")) {
      output.writeString(17, this.magicUserInfo);
    }
    // writeMessage puts the nested message's serialized size before its bytes, so EmojiDetail's
    // size and write methods must agree with each other.
    if (this.detail != null) {
      output.writeMessage(18, this.detail);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Mirrors writeTo condition for condition; a mismatch would make the length prefix written by
    // an enclosing message disagree with the bytes that follow it.
    int size = super.computeSerializedSize();
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (this.magicEmojiId != null && !this.magicEmojiId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.magicEmojiId);
    }
    if (this.activityId != null && !this.activityId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.activityId);
    }
    if (this.type != null && !this.type.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.type);
    }
    if (this.evdeLiaTag != null && !this.evdeLiaTag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.evdeLiaTag);
    }
    if (this.image != null && !this.image.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.image);
    }
    if (this.imageUrls != null && !this.imageUrls.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.imageUrls);
    }
    if (this.resource != null && !this.resource.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.resource);
    }
    if (this.groupId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.groupId);
    }
    if (this.resourceUrls != null && !this.resourceUrls.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.resourceUrls);
    }
    if (this.location != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.location);
    }
    if (this.duration != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(12, this.duration);
    }
    if (Float.floatToIntBits(this.slimmingIntensity) != Float.floatToIntBits(0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(13, this.slimmingIntensity);
    }
    if (this.sliderType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.sliderType);
    }
    if (this.sliderModified != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.sliderModified);
    }
    if (this.kmojiConfig != null && !this.kmojiConfig.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(16, this.kmojiConfig);
    }
    if (this.magicUserInfo != null && !this.magicUserInfo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(17, this.magicUserInfo);
    }
    if (this.detail != null) {
      // computeMessageSize counts the two-byte key, the length varint and detail's own size.
      size += CodedOutputByteBufferNano.computeMessageSize(18, this.detail);
    }
    return size;
  }

  @Override
  public MagicEmoji2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Dispatches on the full key, field number times eight plus wire type: 72 is field 9 as a
      // varint, 109 is field 13 as fixed 32-bit (13*8+5), 146 is field 18 length-delimited.
      switch (tag) {
        // readTag yields 0 once the input is exhausted, which ends the loop.
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.magicEmojiId = input.readString();
          break;
        case 26:
          this.activityId = input.readString();
          break;
        case 34:
          this.type = input.readString();
          break;
        case 42:
          this.evdeLiaTag = input.readString();
          break;
        case 50:
          this.image = input.readString();
          break;
        case 58:
          this.imageUrls = input.readString();
          break;
        case 66:
          this.resource = input.readString();
          break;
        case 72:
          this.groupId = input.readInt32();
          break;
        case 82:
          this.resourceUrls = input.readString();
          break;
        case 88:
          this.location = input.readInt64();
          break;
        case 96:
          this.duration = input.readInt64();
          break;
        case 109:
          this.slimmingIntensity = input.readFloat();
          break;
        case 112:
          this.sliderType = input.readInt32();
          break;
        case 120:
          this.sliderModified = input.readInt32();
          break;
        case 130:
          this.kmojiConfig = input.readString();
          break;
        case 138:
          this.magicUserInfo = input.readString();
          break;
        case 146:
          // A second occurrence of field 18 merges into the existing detail instead of replacing
          // it, so fields the later copy does not carry keep their earlier values.
          if (this.detail == null) {
            this.detail = new EmojiDetail();
          }
          input.readMessage(this.detail);
          break;
        default:
          // Any other key is skipped and not kept, so a message parsed and written back loses
          // fields outside this list; false from parseUnknownField, as for an end-group key, stops
          // parsing early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a complete byte array into a new instance, throwing InvalidProtocolBufferNanoException
   * when the bytes are not a well-formed message.
   */
  public static MagicEmoji2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MagicEmoji2(), data);
  }

  /** The effect's detail. */
  public static final class EmojiDetail extends MessageNano {

    public String name;
    public boolean embed;

    public EmojiDetail() {
      clear();
    }

    /**
     * Sets cachedSize to -1 so a size cached before the reset is not reused.
     */
    public EmojiDetail clear() {
      name = "";
      embed = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.name != null && !this.name.equals("")) {
        output.writeString(1, this.name);
      }
      // Only true is written; it then costs two bytes, one for key 16 and one for the value.
      if (this.embed) {
        output.writeBool(2, this.embed);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.name != null && !this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.embed) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.embed);
      }
      return size;
    }

    @Override
    public EmojiDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Key 10 is field 1 as a string and 16 is field 2 as a varint; a field seen twice keeps
        // its last value.
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.name = input.readString();
            break;
          case 16:
            this.embed = input.readBool();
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
}

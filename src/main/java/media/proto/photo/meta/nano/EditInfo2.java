// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** What the editor did to the work: version, beauty, music, filter, texts, bubbles, effects, cuts. */
public final class EditInfo2 extends MessageNano {

  /**
   * Int32 fields 1 and 2, each written only when non-zero.
   */
  public int editorVersion;
  public int decodeType;
  public boolean editBeauty;
  /**
   * Float field 4. It is written only when its bit pattern differs from +0f, so -0f and NaN are
   * kept while +0f is dropped.
   */
  public float beautyValue;
  public String music;
  public boolean musicPreset;
  /**
   * Optional sub-message field 7, and filter below is field 10. Null means absent, and both are
   * created on first read. A second record for the same field merges into the existing object
   * instead of replacing it.
   */
  public MusicInfo editMusic;
  public int musicVolume;
  public int recordVolume;
  public FilterInfo filter;
  /**
   * Fields 11 to 15 are the repeated lists. Each array is non-null after clear() and keeps wire
   * order; writeTo skips null entries but needs the arrays themselves non-null.
   */
  public TitleText[] titleTexts;
  public Bubble[] bubbles;
  public EffectInfo[] effects;
  public TimeRange2[] cutRanges;
  public MagicFinger[] magicFingers;
  /**
   * Fields 16 and 17. Their tags, 130 and 136, exceed 127, so each tag takes two varint bytes
   * instead of one.
   */
  public String subtitleEditSessionId;
  public int subtitleStyleId;

  public EditInfo2() {
    clear();
  }

  /**
   * Resets scalars to zero, strings to "", sub-messages to null and lists to empty arrays. After
   * this the message encodes to zero bytes.
   */
  public EditInfo2 clear() {
    editorVersion = 0;
    decodeType = 0;
    editBeauty = false;
    beautyValue = 0f;
    music = "";
    musicPreset = false;
    editMusic = null;
    musicVolume = 0;
    recordVolume = 0;
    filter = null;
    titleTexts = new TitleText[0];
    bubbles = new Bubble[0];
    effects = new EffectInfo[0];
    cutRanges = new TimeRange2[0];
    magicFingers = new MagicFinger[0];
    subtitleEditSessionId = "";
    subtitleStyleId = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.editorVersion != 0) {
      output.writeInt32(1, this.editorVersion);
    }
    if (this.decodeType != 0) {
      output.writeInt32(2, this.decodeType);
    }
    if (this.editBeauty) {
      output.writeBool(3, this.editBeauty);
    }
    if (Float.floatToIntBits(this.beautyValue) != Float.floatToIntBits(0f)) {
      output.writeFloat(4, this.beautyValue);
    }
    if (this.music != null && !this.music.equals("")) {
      output.writeString(5, this.music);
    }
    if (this.musicPreset) {
      output.writeBool(6, this.musicPreset);
    }
    if (this.editMusic != null) {
      output.writeMessage(7, this.editMusic);
    }
    if (this.musicVolume != 0) {
      output.writeInt32(8, this.musicVolume);
    }
    if (this.recordVolume != 0) {
      output.writeInt32(9, this.recordVolume);
    }
    if (this.filter != null) {
      output.writeMessage(10, this.filter);
    }
    // The lists go out after the scalar fields 1 to 10, in field-number order, with each non-null
    // element as its own length-prefixed record.
    for (TitleText element : this.titleTexts) {
      if (element != null) {
        output.writeMessage(11, element);
      }
    }
    for (Bubble element : this.bubbles) {
      if (element != null) {
        output.writeMessage(12, element);
      }
    }
    for (EffectInfo element : this.effects) {
      if (element != null) {
        output.writeMessage(13, element);
      }
    }
    for (TimeRange2 element : this.cutRanges) {
      if (element != null) {
        output.writeMessage(14, element);
      }
    }
    for (MagicFinger element : this.magicFingers) {
      if (element != null) {
        output.writeMessage(15, element);
      }
    }
    // Null and empty are both omitted. A non-empty value costs 2 tag bytes, plus its length varint
    // and UTF-8 bytes.
    if (this.subtitleEditSessionId != null && !this.subtitleEditSessionId.equals("")) {
      output.writeString(16, this.subtitleEditSessionId);
    }
    if (this.subtitleStyleId != 0) {
      output.writeInt32(17, this.subtitleStyleId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Every condition here must match writeTo's, field by field. For example, beautyValue adds 5
    // bytes only when writeTo would write it, or the cached size will not match the output.
    int size = super.computeSerializedSize();
    if (this.editorVersion != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.editorVersion);
    }
    if (this.decodeType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.decodeType);
    }
    if (this.editBeauty) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.editBeauty);
    }
    if (Float.floatToIntBits(this.beautyValue) != Float.floatToIntBits(0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, this.beautyValue);
    }
    if (this.music != null && !this.music.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.music);
    }
    if (this.musicPreset) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.musicPreset);
    }
    if (this.editMusic != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.editMusic);
    }
    if (this.musicVolume != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.musicVolume);
    }
    if (this.recordVolume != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.recordVolume);
    }
    if (this.filter != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.filter);
    }
    for (TitleText element : this.titleTexts) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
      }
    }
    for (Bubble element : this.bubbles) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, element);
      }
    }
    for (EffectInfo element : this.effects) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, element);
      }
    }
    for (TimeRange2 element : this.cutRanges) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, element);
      }
    }
    for (MagicFinger element : this.magicFingers) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
      }
    }
    if (this.subtitleEditSessionId != null && !this.subtitleEditSessionId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(16, this.subtitleEditSessionId);
    }
    if (this.subtitleStyleId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.subtitleStyleId);
    }
    return size;
  }

  @Override
  public EditInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags are the field number times 8 plus the wire type. 24 is field 3 varint, 37 is field 4
      // fixed32 (4*8+5), 42 is field 5 length-delimited (5*8+2) and 58 is field 7.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.editorVersion = input.readInt32();
          break;
        case 16:
          this.decodeType = input.readInt32();
          break;
        case 24:
          this.editBeauty = input.readBool();
          break;
        case 37:
          this.beautyValue = input.readFloat();
          break;
        case 42:
          this.music = input.readString();
          break;
        case 48:
          this.musicPreset = input.readBool();
          break;
        // If field 7 arrives twice, the second record updates the same MusicInfo, so its fields
        // combine with, rather than discard, those already read.
        case 58:
          if (this.editMusic == null) {
            this.editMusic = new MusicInfo();
          }
          input.readMessage(this.editMusic);
          break;
        case 64:
          this.musicVolume = input.readInt32();
          break;
        case 72:
          this.recordVolume = input.readInt32();
          break;
        case 82:
          if (this.filter == null) {
            this.filter = new FilterInfo();
          }
          input.readMessage(this.filter);
          break;
        // Each list record creates one new element and grows its array by one copy. For example,
        // the second title text copies a length-1 array into length 2.
        case 90: {
          TitleText element = new TitleText();
          input.readMessage(element);
          TitleText[] grown = java.util.Arrays.copyOf(this.titleTexts, this.titleTexts.length + 1);
          grown[this.titleTexts.length] = element;
          this.titleTexts = grown;
          break;
        }
        case 98: {
          Bubble element = new Bubble();
          input.readMessage(element);
          Bubble[] grown = java.util.Arrays.copyOf(this.bubbles, this.bubbles.length + 1);
          grown[this.bubbles.length] = element;
          this.bubbles = grown;
          break;
        }
        case 106: {
          EffectInfo element = new EffectInfo();
          input.readMessage(element);
          EffectInfo[] grown = java.util.Arrays.copyOf(this.effects, this.effects.length + 1);
          grown[this.effects.length] = element;
          this.effects = grown;
          break;
        }
        case 114: {
          TimeRange2 element = new TimeRange2();
          input.readMessage(element);
          TimeRange2[] grown = java.util.Arrays.copyOf(this.cutRanges, this.cutRanges.length + 1);
          grown[this.cutRanges.length] = element;
          this.cutRanges = grown;
          break;
        }
        case 122: {
          MagicFinger element = new MagicFinger();
          input.readMessage(element);
          MagicFinger[] grown = java.util.Arrays.copyOf(this.magicFingers, this.magicFingers.length + 1);
          grown[this.magicFingers.length] = element;
          this.magicFingers = grown;
          break;
        }
        // 130 is field 16 length-delimited (16*8+2), and 136 is field 17 varint (17*8).
        case 130:
          this.subtitleEditSessionId = input.readString();
          break;
        case 136:
          this.subtitleStyleId = input.readInt32();
          break;
        default:
          // Unknown fields are skipped and parsing goes on. An end-group tag makes
          // parseUnknownField return false, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array into a new EditInfo2; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static EditInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new EditInfo2(), data);
  }
}

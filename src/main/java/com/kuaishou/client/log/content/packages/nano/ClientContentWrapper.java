// The app's client content wrapper log messages (javanano form), only the messages, fields and constants the code uses.
// Field numbers are not given anywhere: fields are numbered in order of first appearance in the code.
package com.kuaishou.client.log.content.packages.nano;

/**
 * Holds only nested message classes, and the private constructor below stops instances of the
 * holder itself. Every nested class has the same shape: a shared empty array for use in repeated
 * fields, and public fields that clear() resets. A size pass and a write pass skip the same
 * default values, and a tag-driven loop merges parsed input into the instance.
 */
public final class ClientContentWrapper {

  private ClientContentWrapper() {
  }

  /**
   * Message with one repeated field, field 1, whose elements are ImportPartPackage messages kept
   * in array order. An empty array writes nothing, so an empty batch and a cleared one serialize
   * the same.
   */
  public static final class BatchImportPartPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile BatchImportPartPackage[] _emptyArray;

    /**
     * Double-checked lazy creation of one zero-length array shared by every caller. The volatile
     * field makes the array visible to other threads once it is set. The lock is the library's
     * common lazy-init lock, not one per class. A zero-length array has no slots to change, so
     * clear() in the batch message reuses it instead of allocating a new one.
     */
    public static BatchImportPartPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BatchImportPartPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.ImportPartPackage[] importPartPackage;

    /**
     * Runs clear() so every field starts at its default and cachedSize starts at -1 before any
     * use.
     */
    public BatchImportPartPackage() {
      clear();
    }

    /**
     * Resets to the shared empty array rather than null, so reading importPartPackage.length right
     * after clear() needs no null check. writeTo and computeSerializedSize still accept null if a
     * caller assigns it later.
     */
    public BatchImportPartPackage clear() {
      importPartPackage = com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.ImportPartPackage.emptyArray();
      // -1 marks the serialized size as not yet computed, so the next size query recomputes it
      // instead of reusing a figure from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Each non-null element becomes its own field-1 entry with its own length prefix, in array
      // order. Null slots are skipped: an array {a, null, b} writes two entries and parses back as
      // an array of length 2.
      if (importPartPackage != null && importPartPackage.length > 0) {
        for (int i = 0; i < importPartPackage.length; i++) {
          if (importPartPackage[i] != null) {
            output.writeMessage(1, importPartPackage[i]);
          }
        }
      }
      // The base class write runs after the fields. The entries above must stay the same set, in
      // the same order, that computeSerializedSize counts, or a parent's length prefix for this
      // message would not match the bytes written.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo check for check: any element counted here must be written there, and the
      // reverse.
      int size = super.computeSerializedSize();
      if (importPartPackage != null && importPartPackage.length > 0) {
        for (int i = 0; i < importPartPackage.length; i++) {
          if (importPartPackage[i] != null) {
            // computeMessageSize counts the tag byte, the varint length and the element body. It
            // gets the body size by asking the element, which stores that size in its own
            // cachedSize; writeMessage later reuses the stored size as the prefix. Example: an
            // element with only rotationDegree = 90 has a 2-byte body (tag 8, value 90), so its
            // entry costs 1 + 1 + 2 = 4 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, importPartPackage[i]);
          }
        }
      }
      return size;
    }

    @Override
    public BatchImportPartPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      // Reads tag after tag until the end of input or an end-group tag. Fields may arrive in any
      // order.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag gives 0 once the input or the current length limit is used up, and that ends
          // this message.
          case 0:
            return this;
          // 10 is field 1 shifted left three bits with wire type 2 (length-delimited): (1 << 3) |
          // 2.
          case 10: {
            // Counts how many field-1 entries follow back to back, this one included, then rewinds
            // to this one so they can be read below.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Starts after any elements already present, so parsing appends to the array rather
            // than replacing it. Merging an input of 3 elements into an instance holding 2 gives
            // 5.
            int i = importPartPackage == null ? 0 : importPartPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.ImportPartPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.ImportPartPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(importPartPackage, 0, newArray, 0, i);
            }
            // Reads every counted element but the last. The readTag after each one consumes the
            // next field-1 tag, which the count above showed is there. Example: 2 existing
            // elements and 3 counted give a length-5 array; indexes 2 and 3 are read here, each
            // followed by a tag read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.ImportPartPackage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read without taking a tag, so the loop's own readTag sees
            // whatever field comes next. In the example, index 4 is filled here.
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.ImportPartPackage();
            input.readMessage(newArray[i]);
            // The field points at the new array only after every element has been read, so if a
            // read throws, the old array is still in place.
            importPartPackage = newArray;
            break;
          }
          default: {
            // Any other tag is skipped by parseUnknownField, and its bytes are not kept. A false
            // result means an end-group tag was met, which ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance. Malformed bytes raise
     * InvalidProtocolBufferNanoException instead of returning a partly filled message.
     */
    public static BatchImportPartPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BatchImportPartPackage(), data);
    }

    /**
     * Reads from the stream's current position into a fresh instance until readTag gives 0 or an
     * end-group tag is met.
     */
    public static BatchImportPartPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new BatchImportPartPackage().mergeFrom(input);
    }
  }

  /**
   * Container whose three sub-message fields are independent: null means absent, and any mix of
   * them may be set at once.
   */
  public static final class ContentWrapper extends com.google.protobuf.nano.MessageNano {

    private static volatile ContentWrapper[] _emptyArray;

    public static ContentWrapper[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ContentWrapper[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.MusicPlayStatPackage musicPlayStatPackage;

    // field 2
    public com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.BatchImportPartPackage batchImportPartPackage;

    // field 3
    public com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.MusicBillboardPackage musicBillboardPackage;

    public ContentWrapper() {
      clear();
    }

    public ContentWrapper clear() {
      // Null, not an empty message, marks each field absent. An empty but non-null sub-message
      // would still be written as a 2-byte entry: its tag plus a zero length.
      musicPlayStatPackage = null;
      batchImportPartPackage = null;
      musicBillboardPackage = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Fields go out in ascending field-number order. Each present sub-message is written as tag,
      // length and body, even when its own body is empty.
      if (musicPlayStatPackage != null) {
        output.writeMessage(1, musicPlayStatPackage);
      }
      if (batchImportPartPackage != null) {
        output.writeMessage(2, batchImportPartPackage);
      }
      if (musicBillboardPackage != null) {
        output.writeMessage(3, musicBillboardPackage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Counts only non-null fields, matching the checks in writeTo line for line. Each
      // sub-message's size is computed and cached in that sub-message here.
      if (musicPlayStatPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, musicPlayStatPackage);
      }
      if (batchImportPartPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, batchImportPartPackage);
      }
      if (musicBillboardPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, musicBillboardPackage);
      }
      return size;
    }

    @Override
    public ContentWrapper mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // These length-delimited fields have tags (field << 3) | 2: 10, 18 and 26 for fields 1,
          // 2 and 3.
          case 10: {
            // An existing sub-message is reused, so a second field-1 entry merges into the first.
            // Scalars from the later entry overwrite the earlier ones, and repeated fields in it
            // append.
            if (musicPlayStatPackage == null) {
              musicPlayStatPackage = new com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.MusicPlayStatPackage();
            }
            input.readMessage(musicPlayStatPackage);
            break;
          }
          case 18: {
            // For field 2, that merge means a second BatchImportPartPackage entry adds its parts
            // after the parts of the first.
            if (batchImportPartPackage == null) {
              batchImportPartPackage = new com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.BatchImportPartPackage();
            }
            input.readMessage(batchImportPartPackage);
            break;
          }
          case 26: {
            if (musicBillboardPackage == null) {
              musicBillboardPackage = new com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.MusicBillboardPackage();
            }
            input.readMessage(musicBillboardPackage);
            break;
          }
          default: {
            // Unknown fields are skipped without being stored. A false result means an end-group
            // tag closes this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ContentWrapper parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ContentWrapper(), data);
    }

    public static ContentWrapper parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ContentWrapper().mergeFrom(input);
    }
  }

  /**
   * Message of four scalar fields, each left off the wire while it holds its zero value.
   */
  public static final class ImportPartPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile ImportPartPackage[] _emptyArray;

    public static ImportPartPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ImportPartPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int rotationDegree;

    // field 2
    public float speedRate;

    // field 3
    public boolean isClipped;

    // field 4
    public int type;

    public ImportPartPackage() {
      clear();
    }

    /**
     * These zero values are exactly the values writeTo skips, so a freshly cleared instance
     * serializes to zero bytes of its own.
     */
    public ImportPartPackage clear() {
      rotationDegree = 0;
      speedRate = 0F;
      isClipped = false;
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (rotationDegree != 0) {
        // int32 values go out as varints. A negative rotationDegree is sign-extended to 64 bits
        // and takes 10 bytes, against 1 byte for values from 1 to 127.
        output.writeInt32(1, rotationDegree);
      }
      // Compares raw bits rather than using ==. So -0.0F (bits 0x80000000) is written even though
      // it equals 0F, and NaN, which never equals itself, is written too.
      if (Float.floatToIntBits(speedRate) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, speedRate);
      }
      // Only true is written; false is the default and is left out.
      if (isClipped) {
        output.writeBool(3, isClipped);
      }
      if (type != 0) {
        output.writeInt32(4, type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (rotationDegree != 0) {
        // Costs one tag byte plus the varint: 90 gives 1 + 1 = 2 bytes, and -90 gives 1 + 10 = 11.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, rotationDegree);
      }
      if (Float.floatToIntBits(speedRate) != Float.floatToIntBits(0F)) {
        // A written float always costs 5 bytes: one tag byte and four fixed bytes.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(2, speedRate);
      }
      if (isClipped) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, isClipped);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, type);
      }
      return size;
    }

    @Override
    public ImportPartPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is (1 << 3) | 0, a varint for field 1. A later entry overwrites an earlier one.
          case 8: {
            rotationDegree = input.readInt32();
            break;
          }
          // Tag 21 is (2 << 3) | 5, a fixed 32-bit value for field 2. A float sent with another
          // wire type would fall to the default branch and be skipped.
          case 21: {
            speedRate = input.readFloat();
            break;
          }
          // Tag 24 is (3 << 3) | 0, and any nonzero varint reads as true.
          case 24: {
            isClipped = input.readBool();
            break;
          }
          case 32: {
            type = input.readInt32();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ImportPartPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ImportPartPackage(), data);
    }

    public static ImportPartPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ImportPartPackage().mergeFrom(input);
    }
  }

  /**
   * Message with an int64 field, a string field and a second int64 field, numbered 1 to 3.
   */
  public static final class MusicBillboardPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile MusicBillboardPackage[] _emptyArray;

    public static MusicBillboardPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MusicBillboardPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long id;

    // field 2
    public String name;

    // field 3
    public long updateTime;

    public MusicBillboardPackage() {
      clear();
    }

    public MusicBillboardPackage clear() {
      id = 0L;
      // name starts as an empty string, not null. writeTo skips both.
      name = "";
      updateTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (id != 0L) {
        // A negative long also takes the full 10 varint bytes, so id = -1 costs 11 bytes with its
        // tag.
        output.writeInt64(1, id);
      }
      // The null test comes first, so a null name is skipped instead of throwing on equals.
      if (name != null && !name.equals("")) {
        output.writeString(2, name);
      }
      if (updateTime != 0L) {
        output.writeInt64(3, updateTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, id);
      }
      if (name != null && !name.equals("")) {
        // A string entry costs tag + varint length + UTF-8 byte count: "abc" gives 1 + 1 + 3 = 5
        // bytes.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      if (updateTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, updateTime);
      }
      return size;
    }

    @Override
    public MusicBillboardPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8 and 24 carry varints for fields 1 and 3. Tag 18 is (2 << 3) | 2, for the
          // length-delimited string.
          case 8: {
            id = input.readInt64();
            break;
          }
          case 18: {
            name = input.readString();
            break;
          }
          case 24: {
            updateTime = input.readInt64();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static MusicBillboardPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MusicBillboardPackage(), data);
    }

    public static MusicBillboardPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MusicBillboardPackage().mergeFrom(input);
    }
  }

  /**
   * Message of eight scalar fields (two int32, four strings, two int64), each left out while at
   * its default.
   */
  public static final class MusicPlayStatPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile MusicPlayStatPackage[] _emptyArray;

    public static MusicPlayStatPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MusicPlayStatPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int musicPlayMode;

    // field 2
    public String musicId;

    // field 3
    public String musicName;

    // field 4
    public String musicType;

    // field 5
    public int musicIndex;

    // field 6
    public String singerUserId;

    // field 7
    public long musicDuration;

    // field 8
    public long playedDuration;

    public MusicPlayStatPackage() {
      clear();
    }

    public MusicPlayStatPackage clear() {
      // Strings reset to "" and numbers to 0, which writeTo treats as absent. A parsed message
      // that lacked a field therefore reads back the same as one that carried the default
      // explicitly.
      musicPlayMode = 0;
      musicId = "";
      musicName = "";
      musicType = "";
      musicIndex = 0;
      singerUserId = "";
      musicDuration = 0L;
      playedDuration = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Written in field-number order 1 to 8, each with the same default test that
      // computeSerializedSize uses.
      if (musicPlayMode != 0) {
        output.writeInt32(1, musicPlayMode);
      }
      if (musicId != null && !musicId.equals("")) {
        output.writeString(2, musicId);
      }
      if (musicName != null && !musicName.equals("")) {
        output.writeString(3, musicName);
      }
      if (musicType != null && !musicType.equals("")) {
        output.writeString(4, musicType);
      }
      if (musicIndex != 0) {
        output.writeInt32(5, musicIndex);
      }
      if (singerUserId != null && !singerUserId.equals("")) {
        output.writeString(6, singerUserId);
      }
      if (musicDuration != 0L) {
        output.writeInt64(7, musicDuration);
      }
      if (playedDuration != 0L) {
        output.writeInt64(8, playedDuration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (musicPlayMode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, musicPlayMode);
      }
      if (musicId != null && !musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, musicId);
      }
      if (musicName != null && !musicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, musicName);
      }
      if (musicType != null && !musicType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, musicType);
      }
      if (musicIndex != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, musicIndex);
      }
      if (singerUserId != null && !singerUserId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, singerUserId);
      }
      if (musicDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, musicDuration);
      }
      if (playedDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(8, playedDuration);
      }
      return size;
    }

    @Override
    public MusicPlayStatPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Each case value is field number times 8 plus wire type. 8, 40, 56 and 64 are varints
          // for fields 1, 5, 7 and 8; 18, 26, 34 and 50 are strings for fields 2, 3, 4 and 6.
          case 8: {
            musicPlayMode = input.readInt32();
            break;
          }
          case 18: {
            musicId = input.readString();
            break;
          }
          case 26: {
            musicName = input.readString();
            break;
          }
          case 34: {
            musicType = input.readString();
            break;
          }
          case 40: {
            musicIndex = input.readInt32();
            break;
          }
          case 50: {
            singerUserId = input.readString();
            break;
          }
          case 56: {
            musicDuration = input.readInt64();
            break;
          }
          case 64: {
            playedDuration = input.readInt64();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Builds a new instance from the full array. Fields absent from the bytes keep the defaults
     * set by clear().
     */
    public static MusicPlayStatPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MusicPlayStatPackage(), data);
    }

    public static MusicPlayStatPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MusicPlayStatPackage().mergeFrom(input);
    }
  }
}

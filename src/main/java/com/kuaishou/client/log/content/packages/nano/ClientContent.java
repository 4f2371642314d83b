// The app's client content log messages (javanano form), only the messages, fields and constants the code uses.
// Field numbers are not given anywhere: fields are numbered in order of first appearance in the code.
package com.kuaishou.client.log.content.packages.nano;

/**
 * Defines the client content log messages as protobuf nano classes, each mapping public fields to
 * and from the protobuf wire format. ContentPackage is the container: it holds up to thirty
 * optional sub-packages, and several of those are Batch or Show wrappers that carry repeated lists
 * of smaller packages. Every class follows one cycle: the constructor calls clear() for defaults,
 * computeSerializedSize() and writeTo() must skip and emit exactly the same fields, and
 * mergeFrom() reads tags until 0, merging into whatever is already set. Apart from library
 * constants, the only static state is each class's lazily built empty array. Fields must not
 * change between sizing a message and writing it, because nested length prefixes come from cached
 * sizes.
 */
public final class ClientContent {

  /**
   * Holds no state. The private constructor stops anyone from creating a ClientContent, so the
   * outer class serves only as a namespace for the nested message classes.
   */
  private ClientContent() {
  }

  /**
   * Holds two int32 varint fields, clippedCount (field 1) and type (field 2). ContentPackage
   * carries one as atlasEditPackage, field 10.
   */
  public static final class AtlasEditPackageV2 extends com.google.protobuf.nano.MessageNano {

    /**
     * Volatile so that the double-checked initialisation in emptyArray() hands other threads a
     * reference to a fully built array, never a half-published one.
     */
    private static volatile AtlasEditPackageV2[] _emptyArray;

    /**
     * Returns one zero-length AtlasEditPackageV2 array, created on the first call and reused
     * afterwards. A single instance can be shared because an empty array has no slots anyone could
     * change.
     */
    public static AtlasEditPackageV2[] emptyArray() {
      if (_emptyArray == null) {
        // Locks on the library-wide InternalNano.LAZY_INIT_LOCK, the same monitor every
        // emptyArray() in this class uses. If several threads make the first call at once, only
        // one array is created.
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have created the array while
          // this one was waiting for the monitor.
          if (_emptyArray == null) {
            _emptyArray = new AtlasEditPackageV2[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int clippedCount;

    // field 2
    public int type;

    /**
     * Delegates to clear(), so a fresh instance and a reused, cleared one start from identical
     * defaults.
     */
    public AtlasEditPackageV2() {
      clear();
    }

    /**
     * Resets both numbers to 0, the value writeTo treats as unset. Returns this so a caller can
     * clear and refill in one expression.
     */
    public AtlasEditPackageV2 clear() {
      clippedCount = 0;
      type = 0;
      // -1 marks the serialized size as unknown. The next getCachedSize() or getSerializedSize()
      // then recomputes it instead of trusting a size taken before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Emits fields in ascending field number and leaves out any field that holds 0. After a round
     * trip, a field set to 0 and a field never set therefore read back the same.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (clippedCount != 0) {
        // Writes tag byte 8 (field 1 shifted left by three, wire type 0) followed by the varint.
        // clippedCount 3 produces the two bytes 0x08 0x03.
        output.writeInt32(1, clippedCount);
      }
      if (type != 0) {
        output.writeInt32(2, type);
      }
      // A plain MessageNano writes nothing here, so the output is exactly the fields written
      // above.
      super.writeTo(output);
    }

    /**
     * Must test exactly the conditions writeTo tests. A parent uses this figure as the length
     * prefix, so any mismatch corrupts everything that follows. With clippedCount 3 and type 0 the
     * result is 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the base-class figure, which is 0 for a plain MessageNano.
      int size = super.computeSerializedSize();
      if (clippedCount != 0) {
        // computeInt32Size sign-extends negatives. clippedCount -1 costs 1 tag byte plus 10 varint
        // bytes, 11 in all, while 100 costs 2.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, clippedCount);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      return size;
    }

    /**
     * Reads tag after tag and assigns matching fields. Parsing into an instance that already holds
     * data overwrites only the fields present in the input. If a field appears twice in the input,
     * its last value wins.
     */
    @Override
    public AtlasEditPackageV2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag() yields 0 once the buffer or the current message limit is used up, which ends
          // the merge normally.
          case 0:
            return this;
          // 8 is field 1 with wire type 0 (varint).
          case 8: {
            clippedCount = input.readInt32();
            break;
          }
          // 16 is field 2 with wire type 0. If type arrived with another wire type, such as 18, it
          // would fall to default and be skipped.
          case 16: {
            type = input.readInt32();
            break;
          }
          // Any other tag, including fields this class does not declare, is skipped by
          // parseUnknownField. That call returns false only for an end-group tag, which stops the
          // merge, and throws on an invalid wire type.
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
     * Parses a whole byte array into a new instance. The static MessageNano.mergeFrom also checks
     * that parsing stopped at tag 0, so malformed bytes or a stray end-group tag raise
     * InvalidProtocolBufferNanoException.
     */
    public static AtlasEditPackageV2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AtlasEditPackageV2(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or the stream's current limit. Unlike
     * the byte[] form, it does no last-tag check, so the caller must bound the input.
     */
    public static AtlasEditPackageV2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new AtlasEditPackageV2().mergeFrom(input);
    }
  }

  /**
   * Wraps one repeated message field, filterDetailPackage (field 1), a list of FilterDetailPackage
   * entries. ContentPackage holds it as batchFilterDetailPackage, field 20.
   */
  public static final class BatchFilterDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile BatchFilterDetailPackage[] _emptyArray;

    public static BatchFilterDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BatchFilterDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.FilterDetailPackage[] filterDetailPackage;

    public BatchFilterDetailPackage() {
      clear();
    }

    /**
     * Replaces the list with the shared empty FilterDetailPackage array rather than null, so code
     * can read filterDetailPackage.length right after construction or clear().
     */
    public BatchFilterDetailPackage clear() {
      filterDetailPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.FilterDetailPackage.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each non-null element as its own length-delimited record under tag 10, in array
     * order. An empty array writes nothing. Null slots are dropped, so three elements with a null
     * in the middle read back as two.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (filterDetailPackage != null && filterDetailPackage.length > 0) {
        for (int i = 0; i < filterDetailPackage.length; i++) {
          if (filterDetailPackage[i] != null) {
            // writeMessage emits the tag, then the element's cached size, then its bytes. The
            // cached size comes from an earlier sizing pass, so an element changed after sizing
            // gets a wrong length prefix.
            output.writeMessage(1, filterDetailPackage[i]);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Adds the same per-element cost that writeTo produces. An element with a 7-byte body costs 1
     * tag byte, 1 length byte and 7 body bytes, 9 in all.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (filterDetailPackage != null && filterDetailPackage.length > 0) {
        for (int i = 0; i < filterDetailPackage.length; i++) {
          if (filterDetailPackage[i] != null) {
            // computeMessageSize calls each element's getSerializedSize. That also refreshes the
            // cached size writeMessage uses later.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, filterDetailPackage[i]);
          }
        }
      }
      return size;
    }

    /**
     * Appends rather than replaces. Elements already in filterDetailPackage stay, and each run of
     * field 1 records in the input adds to the end.
     */
    @Override
    public BatchFilterDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // getRepeatedFieldArrayLength counts this record plus every tag-10 record that follows
            // it back to back, then rewinds the input, so the new array can be sized once. Three
            // records in a row give 3.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Existing elements count toward the new length. A field a caller set to null starts
            // at 0 and gets no copy.
            int i = filterDetailPackage == null ? 0 : filterDetailPackage.length;
            // With 2 elements already held and 3 incoming, the new array has 5 slots and filling
            // starts at index 2.
            com.kuaishou.client.log.content.packages.nano.ClientContent.FilterDetailPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.FilterDetailPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(filterDetailPackage, 0, newArray, 0, i);
            }
            // Reads every element but the last, consuming the tag 10 that separates each from the
            // next. In the 2+3 case, indexes 2 and 3 are read here and index 4 after the loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.FilterDetailPackage();
              input.readMessage(newArray[i]);
              // The tag's value is not checked here, because the count above already showed that
              // the next record is tag 10.
              input.readTag();
            }
            // The last element is read without a following readTag, so the outer loop's readTag
            // picks up whatever different tag comes next.
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.FilterDetailPackage();
            input.readMessage(newArray[i]);
            // Assigned only after every element is read. If an IOException occurs part way
            // through, the field keeps its old array.
            filterDetailPackage = newArray;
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
     * An empty byte array parses to an instance with an empty list, since the first readTag
     * already returns 0.
     */
    public static BatchFilterDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BatchFilterDetailPackage(), data);
    }

    public static BatchFilterDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new BatchFilterDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Wraps the repeated field moreInfoPackage (field 1) of MoreInfoPackageV2 entries.
   * ContentPackage holds it as batchMoreInfoPackage, field 6, beside a single MoreInfoPackageV2 in
   * field 7.
   */
  public static final class BatchMoreInfoPackageV2 extends com.google.protobuf.nano.MessageNano {

    private static volatile BatchMoreInfoPackageV2[] _emptyArray;

    public static BatchMoreInfoPackageV2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BatchMoreInfoPackageV2[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2[] moreInfoPackage;

    public BatchMoreInfoPackageV2() {
      clear();
    }

    public BatchMoreInfoPackageV2 clear() {
      // The default is MoreInfoPackageV2's shared empty array, so repeated clear() calls allocate
      // nothing.
      moreInfoPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // The length check skips the loop for the empty default. Each element still becomes a
      // separate tag-10 record, not one packed block.
      if (moreInfoPackage != null && moreInfoPackage.length > 0) {
        for (int i = 0; i < moreInfoPackage.length; i++) {
          if (moreInfoPackage[i] != null) {
            output.writeMessage(1, moreInfoPackage[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // An element whose strings are all empty has a 0-byte body but still costs 1 tag byte plus 1
      // length byte. It is written and reads back as an all-default entry.
      int size = super.computeSerializedSize();
      if (moreInfoPackage != null && moreInfoPackage.length > 0) {
        for (int i = 0; i < moreInfoPackage.length; i++) {
          if (moreInfoPackage[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, moreInfoPackage[i]);
          }
        }
      }
      return size;
    }

    /**
     * Merging the same bytes twice into one instance doubles the list, because each pass appends.
     */
    @Override
    public BatchMoreInfoPackageV2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // With a single tag-10 record on the wire, the count is 1.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = moreInfoPackage == null ? 0 : moreInfoPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(moreInfoPackage, 0, newArray, 0, i);
            }
            // For a single record and an empty existing list, newArray has length 1. The loop test
            // 0 < 0 fails at once, and only the post-loop read runs.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2();
            // readMessage limits the nested parse to the record's length. The element's own
            // mergeFrom then sees tag 0 at that boundary and returns.
            input.readMessage(newArray[i]);
            moreInfoPackage = newArray;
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
     * Each call starts from a new instance, so nothing carries over between parses.
     */
    public static BatchMoreInfoPackageV2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BatchMoreInfoPackageV2(), data);
    }

    public static BatchMoreInfoPackageV2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new BatchMoreInfoPackageV2().mergeFrom(input);
    }
  }

  /**
   * Wraps the repeated musicDetailPackage field (field 1) of MusicDetailPackage entries.
   * ContentPackage holds it as field 18, separate from the single MusicDetailPackage in field 15.
   */
  public static final class BatchMusicDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile BatchMusicDetailPackage[] _emptyArray;

    public static BatchMusicDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BatchMusicDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage[] musicDetailPackage;

    public BatchMusicDetailPackage() {
      clear();
    }

    /**
     * Drops references to earlier elements without changing them, so a caller still holding an old
     * element keeps it intact.
     */
    public BatchMusicDetailPackage clear() {
      musicDetailPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Elements go out in array order, and the append-only mergeFrom rebuilds that same order on
      // read.
      if (musicDetailPackage != null && musicDetailPackage.length > 0) {
        for (int i = 0; i < musicDetailPackage.length; i++) {
          if (musicDetailPackage[i] != null) {
            output.writeMessage(1, musicDetailPackage[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (musicDetailPackage != null && musicDetailPackage.length > 0) {
        for (int i = 0; i < musicDetailPackage.length; i++) {
          if (musicDetailPackage[i] != null) {
            // An element's cost includes its own length varint. A 200-byte body needs a 2-byte
            // length, so it costs 1 + 2 + 200 = 203 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, musicDetailPackage[i]);
          }
        }
      }
      return size;
    }

    /**
     * Records of other fields between two runs of tag 10 split the runs. Each run is counted and
     * appended separately, so the order across runs is kept.
     */
    @Override
    public BatchMusicDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = musicDetailPackage == null ? 0 : musicDetailPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(musicDetailPackage, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage();
              input.readMessage(newArray[i]);
              // Consumes the separating tag without using it. Without this call, the next
              // readMessage would start on a tag byte instead of a length.
              input.readTag();
            }
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage();
            input.readMessage(newArray[i]);
            musicDetailPackage = newArray;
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

    public static BatchMusicDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BatchMusicDetailPackage(), data);
    }

    public static BatchMusicDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new BatchMusicDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Wraps seekBarDragPackage (field 1), a list of PhotoSeekBarDragPackage entries that each carry
   * one endTime. ContentPackage holds it under the name batchSeekBarPackage, field 3.
   */
  public static final class BatchSeekBarDragPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile BatchSeekBarDragPackage[] _emptyArray;

    public static BatchSeekBarDragPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BatchSeekBarDragPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSeekBarDragPackage[] seekBarDragPackage;

    public BatchSeekBarDragPackage() {
      clear();
    }

    public BatchSeekBarDragPackage clear() {
      seekBarDragPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSeekBarDragPackage.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // An entry whose endTime is 0 has an empty body but is still written, as tag 10 plus length
      // 0.
      if (seekBarDragPackage != null && seekBarDragPackage.length > 0) {
        for (int i = 0; i < seekBarDragPackage.length; i++) {
          if (seekBarDragPackage[i] != null) {
            output.writeMessage(1, seekBarDragPackage[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (seekBarDragPackage != null && seekBarDragPackage.length > 0) {
        for (int i = 0; i < seekBarDragPackage.length; i++) {
          if (seekBarDragPackage[i] != null) {
            // An entry with endTime 5 has a 2-byte body (tag 8, value 5), so it adds 1 + 1 + 2 = 4
            // bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, seekBarDragPackage[i]);
          }
        }
      }
      return size;
    }

    @Override
    public BatchSeekBarDragPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The count skips over each record's bytes and then rewinds, so a run of entries is
            // walked twice: once to count it and once to parse it.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = seekBarDragPackage == null ? 0 : seekBarDragPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSeekBarDragPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSeekBarDragPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(seekBarDragPackage, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSeekBarDragPackage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSeekBarDragPackage();
            input.readMessage(newArray[i]);
            seekBarDragPackage = newArray;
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

    public static BatchSeekBarDragPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BatchSeekBarDragPackage(), data);
    }

    public static BatchSeekBarDragPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new BatchSeekBarDragPackage().mergeFrom(input);
    }
  }

  /**
   * The top-level container in this set. It has thirty optional message fields, numbered 1 to 30
   * in declaration order, and each stays null when absent. A caller fills only the sub-packages it
   * needs.
   */
  public static final class ContentPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile ContentPackage[] _emptyArray;

    public static ContentPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ContentPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.VideoEncodingDetailPackage videoEncodingDetailPackage;

    // field 2
    public com.kuaishou.client.log.content.packages.nano.ClientContent.ImportOriginPhotoPackage importOriginPhotoPackage;

    // field 3
    public com.kuaishou.client.log.content.packages.nano.ClientContent.BatchSeekBarDragPackage batchSeekBarPackage;

    // field 4
    public com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage tagPackage;

    // field 5
    public com.kuaishou.client.log.content.packages.nano.ClientContent.KsOrderInfoPackage ksOrderInfoPackage;

    // field 6
    public com.kuaishou.client.log.content.packages.nano.ClientContent.BatchMoreInfoPackageV2 batchMoreInfoPackage;

    // field 7
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2 moreInfoPackage;

    // field 8
    public com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaShowPackage evdeLiaShowPackage;

    // field 9
    public com.kuaishou.client.log.content.packages.nano.ClientContent.ProductionEditOperationPackage productionEditOperationPackage;

    // field 10
    public com.kuaishou.client.log.content.packages.nano.ClientContent.AtlasEditPackageV2 atlasEditPackage;

    // field 11
    public com.kuaishou.client.log.content.packages.nano.ClientContent.VideoPackage videoPackage;

    // field 12
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MusicLoadingStatusPackage musicLoadingStatusPackage;

    // field 13
    public com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage searchResultPackage;

    // field 14
    public com.kuaishou.client.log.content.packages.nano.ClientContent.EffectPackage effectPackage;

    // field 15
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage musicDetailPackage;

    // field 16
    public com.kuaishou.client.log.content.packages.nano.ClientContent.TagShowPackage tagShowPackage;

    // field 17
    public com.kuaishou.client.log.content.packages.nano.ClientContent.SingerDetailPackage singerDetailPackage;

    // field 18
    public com.kuaishou.client.log.content.packages.nano.ClientContent.BatchMusicDetailPackage batchMusicDetailPackage;

    // field 19
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MusicPlayStatPackageV2 musicPlayStatPackage;

    // field 20
    public com.kuaishou.client.log.content.packages.nano.ClientContent.BatchFilterDetailPackage batchFilterDetailPackage;

    // field 21
    public com.kuaishou.client.log.content.packages.nano.ClientContent.UserPackage userPackage;

    // field 22
    public com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoPackage referPhotoPackage;

    // field 23
    public com.kuaishou.client.log.content.packages.nano.ClientContent.LocalMusicPackage localMusicPackage;

    // field 24
    public com.kuaishou.client.log.content.packages.nano.ClientContent.ECommerceLinkPacakge eCommerceLinkPackage;

    // field 25
    public com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoPackage photoPackage;

    // field 26
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MessagePackage messagePackage;

    // field 27
    public com.kuaishou.client.log.content.packages.nano.ClientContent.FeaturesElementStayLengthPackage featuresElementStayLengthPackage;

    // field 28
    public com.kuaishou.client.log.content.packages.nano.ClientContent.VideoEditOperationPackage videoEditOperationPackage;

    // field 29
    public com.kuaishou.client.log.content.packages.nano.ClientContent.VideoPreviewInfoPackage videoPreviewInfoPackage;

    // field 30
    public com.kuaishou.client.log.content.packages.nano.ClientContent.VideoEditFeaturesStatusPackage videoEditFeaturesStatusPackage;

    /**
     * Runs clear(), so every sub-package starts null and a new ContentPackage serializes to zero
     * bytes.
     */
    public ContentPackage() {
      clear();
    }

    /**
     * Drops all thirty references without clearing the sub-packages themselves, so objects a
     * caller still holds keep their data. Afterwards this message writes nothing.
     */
    public ContentPackage clear() {
      videoEncodingDetailPackage = null;
      importOriginPhotoPackage = null;
      batchSeekBarPackage = null;
      tagPackage = null;
      ksOrderInfoPackage = null;
      batchMoreInfoPackage = null;
      moreInfoPackage = null;
      evdeLiaShowPackage = null;
      productionEditOperationPackage = null;
      atlasEditPackage = null;
      videoPackage = null;
      musicLoadingStatusPackage = null;
      searchResultPackage = null;
      effectPackage = null;
      musicDetailPackage = null;
      tagShowPackage = null;
      singerDetailPackage = null;
      batchMusicDetailPackage = null;
      musicPlayStatPackage = null;
      batchFilterDetailPackage = null;
      userPackage = null;
      referPhotoPackage = null;
      localMusicPackage = null;
      eCommerceLinkPackage = null;
      photoPackage = null;
      messagePackage = null;
      featuresElementStayLengthPackage = null;
      videoEditOperationPackage = null;
      videoPreviewInfoPackage = null;
      videoEditFeaturesStatusPackage = null;
      // -1 forces the next size query to recount after thirty fields were set back to null.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each non-null sub-package under its own field number, in ascending order. A
     * sub-package that is non-null but empty is still written as its tag plus length 0, so
     * presence depends on null, not on emptiness.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (videoEncodingDetailPackage != null) {
        // Tag 10 is field 1, wire type 2. The sub-message's cached size becomes its length prefix.
        output.writeMessage(1, videoEncodingDetailPackage);
      }
      if (importOriginPhotoPackage != null) {
        output.writeMessage(2, importOriginPhotoPackage);
      }
      if (batchSeekBarPackage != null) {
        output.writeMessage(3, batchSeekBarPackage);
      }
      if (tagPackage != null) {
        output.writeMessage(4, tagPackage);
      }
      if (ksOrderInfoPackage != null) {
        output.writeMessage(5, ksOrderInfoPackage);
      }
      if (batchMoreInfoPackage != null) {
        output.writeMessage(6, batchMoreInfoPackage);
      }
      if (moreInfoPackage != null) {
        output.writeMessage(7, moreInfoPackage);
      }
      if (evdeLiaShowPackage != null) {
        output.writeMessage(8, evdeLiaShowPackage);
      }
      if (productionEditOperationPackage != null) {
        output.writeMessage(9, productionEditOperationPackage);
      }
      if (atlasEditPackage != null) {
        // Field 10 holds an AtlasEditPackageV2. With clippedCount 3, its body is 2 bytes, so this
        // record takes 1 tag + 1 length + 2 = 4 bytes.
        output.writeMessage(10, atlasEditPackage);
      }
      if (videoPackage != null) {
        output.writeMessage(11, videoPackage);
      }
      if (musicLoadingStatusPackage != null) {
        output.writeMessage(12, musicLoadingStatusPackage);
      }
      if (searchResultPackage != null) {
        output.writeMessage(13, searchResultPackage);
      }
      if (effectPackage != null) {
        output.writeMessage(14, effectPackage);
      }
      if (musicDetailPackage != null) {
        output.writeMessage(15, musicDetailPackage);
      }
      // From field 16 on, the tag no longer fits in one varint byte: 16 × 8 + 2 = 130 is sent as
      // the two bytes 0x82 0x01.
      if (tagShowPackage != null) {
        output.writeMessage(16, tagShowPackage);
      }
      if (singerDetailPackage != null) {
        output.writeMessage(17, singerDetailPackage);
      }
      if (batchMusicDetailPackage != null) {
        output.writeMessage(18, batchMusicDetailPackage);
      }
      if (musicPlayStatPackage != null) {
        output.writeMessage(19, musicPlayStatPackage);
      }
      if (batchFilterDetailPackage != null) {
        output.writeMessage(20, batchFilterDetailPackage);
      }
      if (userPackage != null) {
        output.writeMessage(21, userPackage);
      }
      // referPhotoPackage and photoPackage (field 25) share the PhotoPackage type. Only the field
      // number, 22 versus 25, tells them apart on the wire.
      if (referPhotoPackage != null) {
        output.writeMessage(22, referPhotoPackage);
      }
      if (localMusicPackage != null) {
        output.writeMessage(23, localMusicPackage);
      }
      if (eCommerceLinkPackage != null) {
        output.writeMessage(24, eCommerceLinkPackage);
      }
      if (photoPackage != null) {
        output.writeMessage(25, photoPackage);
      }
      if (messagePackage != null) {
        output.writeMessage(26, messagePackage);
      }
      if (featuresElementStayLengthPackage != null) {
        output.writeMessage(27, featuresElementStayLengthPackage);
      }
      if (videoEditOperationPackage != null) {
        output.writeMessage(28, videoEditOperationPackage);
      }
      if (videoPreviewInfoPackage != null) {
        output.writeMessage(29, videoPreviewInfoPackage);
      }
      if (videoEditFeaturesStatusPackage != null) {
        output.writeMessage(30, videoEditFeaturesStatusPackage);
      }
      super.writeTo(output);
    }

    /**
     * Sums the same thirty optional records that writeTo emits. Each non-null field costs its tag
     * bytes, its length varint and its body.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Fields 1 to 15 use a one-byte tag, so an empty sub-package among them adds 2 bytes.
      if (videoEncodingDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, videoEncodingDetailPackage);
      }
      if (importOriginPhotoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, importOriginPhotoPackage);
      }
      if (batchSeekBarPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, batchSeekBarPackage);
      }
      if (tagPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, tagPackage);
      }
      if (ksOrderInfoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, ksOrderInfoPackage);
      }
      if (batchMoreInfoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, batchMoreInfoPackage);
      }
      if (moreInfoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, moreInfoPackage);
      }
      if (evdeLiaShowPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, evdeLiaShowPackage);
      }
      if (productionEditOperationPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, productionEditOperationPackage);
      }
      if (atlasEditPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, atlasEditPackage);
      }
      if (videoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, videoPackage);
      }
      if (musicLoadingStatusPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, musicLoadingStatusPackage);
      }
      if (searchResultPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, searchResultPackage);
      }
      if (effectPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, effectPackage);
      }
      if (musicDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, musicDetailPackage);
      }
      // Fields 16 to 30 use a two-byte tag. A TagShowPackage with a 5-byte body adds 2 + 1 + 5 = 8
      // bytes.
      if (tagShowPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, tagShowPackage);
      }
      if (singerDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, singerDetailPackage);
      }
      if (batchMusicDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, batchMusicDetailPackage);
      }
      if (musicPlayStatPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, musicPlayStatPackage);
      }
      if (batchFilterDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, batchFilterDetailPackage);
      }
      if (userPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, userPackage);
      }
      if (referPhotoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, referPhotoPackage);
      }
      if (localMusicPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, localMusicPackage);
      }
      if (eCommerceLinkPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, eCommerceLinkPackage);
      }
      if (photoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, photoPackage);
      }
      if (messagePackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, messagePackage);
      }
      if (featuresElementStayLengthPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, featuresElementStayLengthPackage);
      }
      if (videoEditOperationPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(28, videoEditOperationPackage);
      }
      if (videoPreviewInfoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(29, videoPreviewInfoPackage);
      }
      if (videoEditFeaturesStatusPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(30, videoEditFeaturesStatusPackage);
      }
      return size;
    }

    /**
     * Each known tag is the field number × 8 + 2 (length-delimited). Anything else, including a
     * sub-package sent with the wrong wire type, falls to default and is skipped.
     */
    @Override
    public ContentPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A sub-package that is already present is kept, and the record is merged into it. A
            // second record for the same field therefore overwrites that object's scalars and
            // extends its lists instead of replacing the object.
            if (videoEncodingDetailPackage == null) {
              // Created only on first sight. A null field becomes non-null as soon as one record
              // for it is read, even an empty one.
              videoEncodingDetailPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoEncodingDetailPackage();
            }
            // readMessage reads the length, limits the input to it for the nested mergeFrom,
            // checks that the nested parse ended on tag 0, and then restores the outer limit.
            input.readMessage(videoEncodingDetailPackage);
            break;
          }
          case 18: {
            if (importOriginPhotoPackage == null) {
              importOriginPhotoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ImportOriginPhotoPackage();
            }
            input.readMessage(importOriginPhotoPackage);
            break;
          }
          // Tag 26 (field 3) lands in batchSeekBarPackage, a BatchSeekBarDragPackage whose inner
          // list grows with every merge.
          case 26: {
            if (batchSeekBarPackage == null) {
              batchSeekBarPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.BatchSeekBarDragPackage();
            }
            input.readMessage(batchSeekBarPackage);
            break;
          }
          case 34: {
            if (tagPackage == null) {
              tagPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage();
            }
            input.readMessage(tagPackage);
            break;
          }
          case 42: {
            if (ksOrderInfoPackage == null) {
              ksOrderInfoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.KsOrderInfoPackage();
            }
            input.readMessage(ksOrderInfoPackage);
            break;
          }
          case 50: {
            if (batchMoreInfoPackage == null) {
              batchMoreInfoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.BatchMoreInfoPackageV2();
            }
            input.readMessage(batchMoreInfoPackage);
            break;
          }
          case 58: {
            if (moreInfoPackage == null) {
              moreInfoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.MoreInfoPackageV2();
            }
            input.readMessage(moreInfoPackage);
            break;
          }
          case 66: {
            if (evdeLiaShowPackage == null) {
              evdeLiaShowPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaShowPackage();
            }
            input.readMessage(evdeLiaShowPackage);
            break;
          }
          case 74: {
            if (productionEditOperationPackage == null) {
              productionEditOperationPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ProductionEditOperationPackage();
            }
            input.readMessage(productionEditOperationPackage);
            break;
          }
          case 82: {
            if (atlasEditPackage == null) {
              atlasEditPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.AtlasEditPackageV2();
            }
            input.readMessage(atlasEditPackage);
            break;
          }
          case 90: {
            if (videoPackage == null) {
              videoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoPackage();
            }
            input.readMessage(videoPackage);
            break;
          }
          case 98: {
            if (musicLoadingStatusPackage == null) {
              musicLoadingStatusPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicLoadingStatusPackage();
            }
            input.readMessage(musicLoadingStatusPackage);
            break;
          }
          case 106: {
            if (searchResultPackage == null) {
              searchResultPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage();
            }
            input.readMessage(searchResultPackage);
            break;
          }
          case 114: {
            if (effectPackage == null) {
              effectPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.EffectPackage();
            }
            input.readMessage(effectPackage);
            break;
          }
          case 122: {
            if (musicDetailPackage == null) {
              musicDetailPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage();
            }
            input.readMessage(musicDetailPackage);
            break;
          }
          // 130 matches the two-byte tag written for field 16, because readTag returns the decoded
          // value, not the raw bytes.
          case 130: {
            if (tagShowPackage == null) {
              tagShowPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.TagShowPackage();
            }
            input.readMessage(tagShowPackage);
            break;
          }
          case 138: {
            if (singerDetailPackage == null) {
              singerDetailPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.SingerDetailPackage();
            }
            input.readMessage(singerDetailPackage);
            break;
          }
          case 146: {
            if (batchMusicDetailPackage == null) {
              batchMusicDetailPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.BatchMusicDetailPackage();
            }
            input.readMessage(batchMusicDetailPackage);
            break;
          }
          case 154: {
            if (musicPlayStatPackage == null) {
              musicPlayStatPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicPlayStatPackageV2();
            }
            input.readMessage(musicPlayStatPackage);
            break;
          }
          case 162: {
            if (batchFilterDetailPackage == null) {
              batchFilterDetailPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.BatchFilterDetailPackage();
            }
            input.readMessage(batchFilterDetailPackage);
            break;
          }
          case 170: {
            if (userPackage == null) {
              userPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.UserPackage();
            }
            input.readMessage(userPackage);
            break;
          }
          // Tags 178 and 202 both build PhotoPackage objects, and each merges only into its own
          // field.
          case 178: {
            if (referPhotoPackage == null) {
              referPhotoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoPackage();
            }
            input.readMessage(referPhotoPackage);
            break;
          }
          case 186: {
            if (localMusicPackage == null) {
              localMusicPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.LocalMusicPackage();
            }
            input.readMessage(localMusicPackage);
            break;
          }
          case 194: {
            if (eCommerceLinkPackage == null) {
              eCommerceLinkPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ECommerceLinkPacakge();
            }
            input.readMessage(eCommerceLinkPackage);
            break;
          }
          case 202: {
            if (photoPackage == null) {
              photoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoPackage();
            }
            input.readMessage(photoPackage);
            break;
          }
          case 210: {
            if (messagePackage == null) {
              messagePackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.MessagePackage();
            }
            input.readMessage(messagePackage);
            break;
          }
          case 218: {
            if (featuresElementStayLengthPackage == null) {
              featuresElementStayLengthPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.FeaturesElementStayLengthPackage();
            }
            input.readMessage(featuresElementStayLengthPackage);
            break;
          }
          case 226: {
            if (videoEditOperationPackage == null) {
              videoEditOperationPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoEditOperationPackage();
            }
            input.readMessage(videoEditOperationPackage);
            break;
          }
          case 234: {
            if (videoPreviewInfoPackage == null) {
              videoPreviewInfoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoPreviewInfoPackage();
            }
            input.readMessage(videoPreviewInfoPackage);
            break;
          }
          case 242: {
            if (videoEditFeaturesStatusPackage == null) {
              videoEditFeaturesStatusPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoEditFeaturesStatusPackage();
            }
            input.readMessage(videoEditFeaturesStatusPackage);
            break;
          }
          // Unknown tags are skipped, not stored. A ContentPackage that is parsed and then written
          // again drops any field this class does not declare.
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
     * An empty byte array yields an instance with all thirty fields still null.
     */
    public static ContentPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ContentPackage(), data);
    }

    /**
     * Reads to the end of the stream unless the caller has pushed a limit, so a ContentPackage
     * embedded in a larger stream needs that limit first.
     */
    public static ContentPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ContentPackage().mergeFrom(input);
    }
  }

  /**
   * Holds one string, identity (field 1). ContentPackage carries it as eCommerceLinkPackage, field
   * 24. Its wire layout matches MessagePackage and UserPackage, so the same bytes parse as any of
   * the three.
   */
  public static final class ECommerceLinkPacakge extends com.google.protobuf.nano.MessageNano {

    private static volatile ECommerceLinkPacakge[] _emptyArray;

    public static ECommerceLinkPacakge[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ECommerceLinkPacakge[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String identity;

    public ECommerceLinkPacakge() {
      clear();
    }

    public ECommerceLinkPacakge clear() {
      // Strings default to "" rather than null, so readers need no null check after construction
      // or clear().
      identity = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Null and "" both leave the field out, so a null set by a caller reads back as "", not
      // null.
      if (identity != null && !identity.equals("")) {
        output.writeString(1, identity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (identity != null && !identity.equals("")) {
        // computeStringSize counts UTF-8 bytes, not chars. identity "abc" costs 1 tag + 1 length +
        // 3 = 5 bytes, and "é" alone costs 1 + 1 + 2 = 4.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, identity);
      }
      return size;
    }

    @Override
    public ECommerceLinkPacakge mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Tag 10 is field 1, length-delimited. readString decodes the bytes as UTF-8.
            identity = input.readString();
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

    public static ECommerceLinkPacakge parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ECommerceLinkPacakge(), data);
    }

    public static ECommerceLinkPacakge parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ECommerceLinkPacakge().mergeFrom(input);
    }
  }

  /**
   * Three strings: location (1), duration (2) and name (3). ContentPackage carries it as
   * effectPackage, field 14. Because duration is text here, a numeric duration has to be given as
   * a string.
   */
  public static final class EffectPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile EffectPackage[] _emptyArray;

    public static EffectPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EffectPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String location;

    // field 2
    public String duration;

    // field 3
    public String name;

    public EffectPackage() {
      clear();
    }

    public EffectPackage clear() {
      location = "";
      duration = "";
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Each string is tested on its own. With location "a", duration "" and name "x", only fields
      // 1 and 3 are written.
      if (location != null && !location.equals("")) {
        output.writeString(1, location);
      }
      if (duration != null && !duration.equals("")) {
        output.writeString(2, duration);
      }
      if (name != null && !name.equals("")) {
        output.writeString(3, name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The example above sizes to (1 + 1 + 1) + (1 + 1 + 1) = 6 bytes, the same bytes writeTo
      // emits.
      int size = super.computeSerializedSize();
      if (location != null && !location.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, location);
      }
      if (duration != null && !duration.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, duration);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, name);
      }
      return size;
    }

    @Override
    public EffectPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            location = input.readString();
            break;
          }
          // Tag 18 is field 2, wire type 2. A duration sent as a varint would arrive as tag 16 and
          // be skipped by default.
          case 18: {
            duration = input.readString();
            break;
          }
          case 26: {
            name = input.readString();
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

    public static EffectPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EffectPackage(), data);
    }

    public static EffectPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EffectPackage().mergeFrom(input);
    }
  }

  /**
   * Eight fields mixing strings and int32 values, from name (1) to parentId (8).
   * EvdeLiaShowPackage holds a list of them.
   */
  public static final class EvdeLiaPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile EvdeLiaPackage[] _emptyArray;

    public static EvdeLiaPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EvdeLiaPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String name;

    // field 2
    public String id;

    // field 3
    public int type;

    // field 4
    public String evdeLiaParams;

    // field 5
    public int groupId;

    // field 6
    public int index;

    // field 7
    public int segmentIndex;

    // field 8
    public String parentId;

    public EvdeLiaPackage() {
      clear();
    }

    /**
     * Integers reset to 0 and strings to "", both of which writeTo treats as unset.
     */
    public EvdeLiaPackage clear() {
      name = "";
      id = "";
      type = 0;
      evdeLiaParams = "";
      groupId = 0;
      index = 0;
      segmentIndex = 0;
      parentId = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Strings and ints are interleaved in field order. With name "ab" and type 2, the output is
     * tag 10, length 2, the two bytes, then tag 24 and the value 2: 6 bytes in all.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (name != null && !name.equals("")) {
        output.writeString(1, name);
      }
      if (id != null && !id.equals("")) {
        output.writeString(2, id);
      }
      // type, groupId, index and segmentIndex are written only when non-zero. An index of 0 is not
      // sent and reads back as the default 0.
      if (type != 0) {
        output.writeInt32(3, type);
      }
      if (evdeLiaParams != null && !evdeLiaParams.equals("")) {
        output.writeString(4, evdeLiaParams);
      }
      if (groupId != 0) {
        output.writeInt32(5, groupId);
      }
      if (index != 0) {
        output.writeInt32(6, index);
      }
      if (segmentIndex != 0) {
        output.writeInt32(7, segmentIndex);
      }
      if (parentId != null && !parentId.equals("")) {
        output.writeString(8, parentId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, name);
      }
      if (id != null && !id.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, id);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, type);
      }
      if (evdeLiaParams != null && !evdeLiaParams.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, evdeLiaParams);
      }
      if (groupId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, groupId);
      }
      if (index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, index);
      }
      if (segmentIndex != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, segmentIndex);
      }
      if (parentId != null && !parentId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, parentId);
      }
      return size;
    }

    /**
     * Tags 24, 40, 48 and 56 are fields 3, 5, 6 and 7 as varints. Tags 10, 18, 34 and 66 are
     * fields 1, 2, 4 and 8 as length-delimited strings.
     */
    @Override
    public EvdeLiaPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            name = input.readString();
            break;
          }
          case 18: {
            id = input.readString();
            break;
          }
          case 24: {
            type = input.readInt32();
            break;
          }
          case 34: {
            evdeLiaParams = input.readString();
            break;
          }
          case 40: {
            groupId = input.readInt32();
            break;
          }
          case 48: {
            index = input.readInt32();
            break;
          }
          case 56: {
            segmentIndex = input.readInt32();
            break;
          }
          case 66: {
            parentId = input.readString();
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

    public static EvdeLiaPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EvdeLiaPackage(), data);
    }

    public static EvdeLiaPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EvdeLiaPackage().mergeFrom(input);
    }
  }

  /**
   * Holds the repeated list evdeLiaPackage (field 1). ContentPackage carries it as
   * evdeLiaShowPackage, field 8.
   */
  public static final class EvdeLiaShowPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile EvdeLiaShowPackage[] _emptyArray;

    public static EvdeLiaShowPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EvdeLiaShowPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaPackage[] evdeLiaPackage;

    public EvdeLiaShowPackage() {
      clear();
    }

    public EvdeLiaShowPackage clear() {
      evdeLiaPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaPackage.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Elements go out in array order, each as tag 10 plus its length and body. An element whose
      // fields are all default still costs 2 bytes.
      if (evdeLiaPackage != null && evdeLiaPackage.length > 0) {
        for (int i = 0; i < evdeLiaPackage.length; i++) {
          if (evdeLiaPackage[i] != null) {
            output.writeMessage(1, evdeLiaPackage[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (evdeLiaPackage != null && evdeLiaPackage.length > 0) {
        for (int i = 0; i < evdeLiaPackage.length; i++) {
          if (evdeLiaPackage[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, evdeLiaPackage[i]);
          }
        }
      }
      return size;
    }

    @Override
    public EvdeLiaShowPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // With no elements yet and four records in a row, i starts at 0. The loop reads
            // indexes 0 to 2, and the final read fills index 3.
            int i = evdeLiaPackage == null ? 0 : evdeLiaPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(evdeLiaPackage, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaPackage();
              // Each element is a new EvdeLiaPackage, so entries read in one run never share an
              // object.
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.EvdeLiaPackage();
            input.readMessage(newArray[i]);
            evdeLiaPackage = newArray;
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

    public static EvdeLiaShowPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EvdeLiaShowPackage(), data);
    }

    public static EvdeLiaShowPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EvdeLiaShowPackage().mergeFrom(input);
    }
  }

  /**
   * Pairs a name string (field 1) with a duration held as int64 (field 2). ContentPackage carries
   * it as field 27.
   */
  public static final class FeaturesElementStayLengthPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile FeaturesElementStayLengthPackage[] _emptyArray;

    public static FeaturesElementStayLengthPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FeaturesElementStayLengthPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String name;

    // field 2
    public long duration;

    public FeaturesElementStayLengthPackage() {
      clear();
    }

    public FeaturesElementStayLengthPackage clear() {
      name = "";
      duration = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (name != null && !name.equals("")) {
        output.writeString(1, name);
      }
      // duration is sent only when non-zero. A negative value is sign-extended to a 10-byte
      // varint.
      if (duration != 0L) {
        output.writeInt64(2, duration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, name);
      }
      if (duration != 0L) {
        // computeInt64Size(2, 1000): 1000 needs 10 bits, so 2 varint bytes plus 1 tag byte, 3 in
        // all.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, duration);
      }
      return size;
    }

    @Override
    public FeaturesElementStayLengthPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            name = input.readString();
            break;
          }
          // Tag 16 is field 2 as a varint. readInt64 keeps the full 64-bit value.
          case 16: {
            duration = input.readInt64();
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

    public static FeaturesElementStayLengthPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FeaturesElementStayLengthPackage(), data);
    }

    public static FeaturesElementStayLengthPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new FeaturesElementStayLengthPackage().mergeFrom(input);
    }
  }

  /**
   * Six fields: name, index, id, isCommonlyUsed, tabId and tabName. BatchFilterDetailPackage holds
   * a list of them.
   */
  public static final class FilterDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile FilterDetailPackage[] _emptyArray;

    public static FilterDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FilterDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String name;

    // field 2
    public int index;

    // field 3
    public String id;

    // field 4
    public boolean isCommonlyUsed;

    // field 5
    public String tabId;

    // field 6
    public String tabName;

    public FilterDetailPackage() {
      clear();
    }

    public FilterDetailPackage clear() {
      name = "";
      index = 0;
      id = "";
      isCommonlyUsed = false;
      tabId = "";
      tabName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (name != null && !name.equals("")) {
        output.writeString(1, name);
      }
      if (index != 0) {
        output.writeInt32(2, index);
      }
      if (id != null && !id.equals("")) {
        output.writeString(3, id);
      }
      // A boolean is written only when true, as tag 32 and the single byte 1. False and unset
      // therefore read back alike.
      if (isCommonlyUsed) {
        output.writeBool(4, isCommonlyUsed);
      }
      if (tabId != null && !tabId.equals("")) {
        output.writeString(5, tabId);
      }
      if (tabName != null && !tabName.equals("")) {
        output.writeString(6, tabName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, name);
      }
      if (index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, index);
      }
      if (id != null && !id.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, id);
      }
      if (isCommonlyUsed) {
        // When written, field 4's boolean costs 1 tag byte and 1 value byte, 2 in all.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, isCommonlyUsed);
      }
      if (tabId != null && !tabId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, tabId);
      }
      if (tabName != null && !tabName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, tabName);
      }
      return size;
    }

    @Override
    public FilterDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            name = input.readString();
            break;
          }
          case 16: {
            index = input.readInt32();
            break;
          }
          case 26: {
            id = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint. readBool treats any non-zero varint as true.
          case 32: {
            isCommonlyUsed = input.readBool();
            break;
          }
          // Tags 42 and 50 are fields 5 and 6, tabId and then tabName.
          case 42: {
            tabId = input.readString();
            break;
          }
          case 50: {
            tabName = input.readString();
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

    public static FilterDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FilterDetailPackage(), data);
    }

    public static FilterDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new FilterDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Two flags, isClipped (1) and isRotated (2), plus the repeated list originPhotoSegmentPackage
   * (field 3) of PhotoSegmentPackage entries. ContentPackage carries it as field 2.
   */
  public static final class ImportOriginPhotoPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile ImportOriginPhotoPackage[] _emptyArray;

    public static ImportOriginPhotoPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ImportOriginPhotoPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public boolean isClipped;

    // field 2
    public boolean isRotated;

    // field 3
    public com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSegmentPackage[] originPhotoSegmentPackage;

    public ImportOriginPhotoPackage() {
      clear();
    }

    public ImportOriginPhotoPackage clear() {
      isClipped = false;
      isRotated = false;
      originPhotoSegmentPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSegmentPackage.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (isClipped) {
        output.writeBool(1, isClipped);
      }
      if (isRotated) {
        output.writeBool(2, isRotated);
      }
      // Segments are written after both flags, each as its own tag-26 record.
      if (originPhotoSegmentPackage != null && originPhotoSegmentPackage.length > 0) {
        for (int i = 0; i < originPhotoSegmentPackage.length; i++) {
          if (originPhotoSegmentPackage[i] != null) {
            output.writeMessage(3, originPhotoSegmentPackage[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (isClipped) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, isClipped);
      }
      if (isRotated) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, isRotated);
      }
      if (originPhotoSegmentPackage != null && originPhotoSegmentPackage.length > 0) {
        for (int i = 0; i < originPhotoSegmentPackage.length; i++) {
          if (originPhotoSegmentPackage[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, originPhotoSegmentPackage[i]);
          }
        }
      }
      return size;
    }

    @Override
    public ImportOriginPhotoPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            isClipped = input.readBool();
            break;
          }
          case 16: {
            isRotated = input.readBool();
            break;
          }
          // Tag 26 is field 3, length-delimited, so the count below scans for 26, not 10.
          case 26: {
            // If the input interleaves records, say segment, isClipped, segment, each segment
            // forms its own run of 1, and the second run is appended after the first.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = originPhotoSegmentPackage == null ? 0 : originPhotoSegmentPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSegmentPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSegmentPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(originPhotoSegmentPackage, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSegmentPackage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.PhotoSegmentPackage();
            input.readMessage(newArray[i]);
            // Assigned only after the whole run is read, so a failure part way leaves the earlier
            // list in place.
            originPhotoSegmentPackage = newArray;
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

    public static ImportOriginPhotoPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ImportOriginPhotoPackage(), data);
    }

    public static ImportOriginPhotoPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ImportOriginPhotoPackage().mergeFrom(input);
    }
  }

  /**
   * Holds one string, ksOrderId (field 1). ContentPackage carries it as field 5.
   */
  public static final class KsOrderInfoPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile KsOrderInfoPackage[] _emptyArray;

    public static KsOrderInfoPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KsOrderInfoPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String ksOrderId;

    public KsOrderInfoPackage() {
      clear();
    }

    public KsOrderInfoPackage clear() {
      ksOrderId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // An empty or null ksOrderId leaves the message with a 0-byte body.
      if (ksOrderId != null && !ksOrderId.equals("")) {
        output.writeString(1, ksOrderId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (ksOrderId != null && !ksOrderId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, ksOrderId);
      }
      return size;
    }

    @Override
    public KsOrderInfoPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            ksOrderId = input.readString();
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

    public static KsOrderInfoPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KsOrderInfoPackage(), data);
    }

    public static KsOrderInfoPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new KsOrderInfoPackage().mergeFrom(input);
    }
  }

  /**
   * Six fields: album, artist, duration (int64), filePath, fileSize (int64) and title.
   * ContentPackage carries it as localMusicPackage, field 23.
   */
  public static final class LocalMusicPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile LocalMusicPackage[] _emptyArray;

    public static LocalMusicPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LocalMusicPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String album;

    // field 2
    public String artist;

    // field 3
    public long duration;

    // field 4
    public String filePath;

    // field 5
    public long fileSize;

    // field 6
    public String title;

    public LocalMusicPackage() {
      clear();
    }

    public LocalMusicPackage clear() {
      album = "";
      artist = "";
      duration = 0L;
      filePath = "";
      fileSize = 0L;
      title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (album != null && !album.equals("")) {
        output.writeString(1, album);
      }
      if (artist != null && !artist.equals("")) {
        output.writeString(2, artist);
      }
      if (duration != 0L) {
        output.writeInt64(3, duration);
      }
      if (filePath != null && !filePath.equals("")) {
        output.writeString(4, filePath);
      }
      // fileSize is left out when 0.
      if (fileSize != 0L) {
        output.writeInt64(5, fileSize);
      }
      if (title != null && !title.equals("")) {
        output.writeString(6, title);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (album != null && !album.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, album);
      }
      if (artist != null && !artist.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, artist);
      }
      if (duration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, duration);
      }
      if (filePath != null && !filePath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, filePath);
      }
      // fileSize 5,000,000 needs 23 bits, so 4 varint bytes plus the tag, 5 in all.
      if (fileSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, fileSize);
      }
      if (title != null && !title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, title);
      }
      return size;
    }

    /**
     * Tags 24 and 40 are the int64 varints duration and fileSize (fields 3 and 5). Every other
     * known tag is a length-delimited string.
     */
    @Override
    public LocalMusicPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            album = input.readString();
            break;
          }
          case 18: {
            artist = input.readString();
            break;
          }
          case 24: {
            duration = input.readInt64();
            break;
          }
          case 34: {
            filePath = input.readString();
            break;
          }
          case 40: {
            fileSize = input.readInt64();
            break;
          }
          case 50: {
            title = input.readString();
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

    public static LocalMusicPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LocalMusicPackage(), data);
    }

    public static LocalMusicPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new LocalMusicPackage().mergeFrom(input);
    }
  }

  /**
   * Holds one string, identity (field 1). ContentPackage carries it as messagePackage, field 26.
   */
  public static final class MessagePackage extends com.google.protobuf.nano.MessageNano {

    private static volatile MessagePackage[] _emptyArray;

    public static MessagePackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MessagePackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String identity;

    public MessagePackage() {
      clear();
    }

    public MessagePackage clear() {
      identity = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (identity != null && !identity.equals("")) {
        output.writeString(1, identity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A 200-byte identity needs a 2-byte length, so the record costs 1 + 2 + 200 = 203 bytes.
      if (identity != null && !identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, identity);
      }
      return size;
    }

    @Override
    public MessagePackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            identity = input.readString();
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

    public static MessagePackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MessagePackage(), data);
    }

    public static MessagePackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MessagePackage().mergeFrom(input);
    }
  }

  /**
   * Four strings: index, name, type and id. ContentPackage carries one directly as field 7, and
   * BatchMoreInfoPackageV2 holds a list of them.
   */
  public static final class MoreInfoPackageV2 extends com.google.protobuf.nano.MessageNano {

    private static volatile MoreInfoPackageV2[] _emptyArray;

    public static MoreInfoPackageV2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MoreInfoPackageV2[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String index;

    // field 2
    public String name;

    // field 3
    public String type;

    // field 4
    public String id;

    public MoreInfoPackageV2() {
      clear();
    }

    public MoreInfoPackageV2 clear() {
      // index is a string in this class, so its default is "" rather than 0.
      index = "";
      name = "";
      type = "";
      id = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Because index is text, the string "0" is non-empty and is written (3 bytes), whereas an
      // int32 index of 0 in the other classes is dropped.
      if (index != null && !index.equals("")) {
        output.writeString(1, index);
      }
      if (name != null && !name.equals("")) {
        output.writeString(2, name);
      }
      if (type != null && !type.equals("")) {
        output.writeString(3, type);
      }
      if (id != null && !id.equals("")) {
        output.writeString(4, id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (index != null && !index.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, index);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      if (type != null && !type.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, type);
      }
      if (id != null && !id.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, id);
      }
      return size;
    }

    @Override
    public MoreInfoPackageV2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited.
          case 10: {
            index = input.readString();
            break;
          }
          case 18: {
            name = input.readString();
            break;
          }
          case 26: {
            type = input.readString();
            break;
          }
          case 34: {
            id = input.readString();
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

    public static MoreInfoPackageV2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MoreInfoPackageV2(), data);
    }

    public static MoreInfoPackageV2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MoreInfoPackageV2().mergeFrom(input);
    }
  }

  /**
   * Eight fields, from categoryId (int64, field 1) to type (string, field 8). ContentPackage
   * carries one as field 15, and BatchMusicDetailPackage holds a list of them.
   */
  public static final class MusicDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile MusicDetailPackage[] _emptyArray;

    public static MusicDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MusicDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long categoryId;

    // field 2
    public String cSource;

    // field 3
    public String expTag;

    // field 4
    public String identity;

    // field 5
    public int index;

    // field 6
    public String llsid;

    // field 7
    public String name;

    // field 8
    public String type;

    public MusicDetailPackage() {
      clear();
    }

    public MusicDetailPackage clear() {
      categoryId = 0L;
      cSource = "";
      expTag = "";
      identity = "";
      index = 0;
      llsid = "";
      name = "";
      type = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // categoryId 0 counts as unset and is not written.
      if (categoryId != 0L) {
        output.writeInt64(1, categoryId);
      }
      if (cSource != null && !cSource.equals("")) {
        output.writeString(2, cSource);
      }
      if (expTag != null && !expTag.equals("")) {
        output.writeString(3, expTag);
      }
      if (identity != null && !identity.equals("")) {
        output.writeString(4, identity);
      }
      // index is int32 (field 5). A value of 0 is not written, and a negative value costs 11
      // bytes.
      if (index != 0) {
        output.writeInt32(5, index);
      }
      if (llsid != null && !llsid.equals("")) {
        output.writeString(6, llsid);
      }
      if (name != null && !name.equals("")) {
        output.writeString(7, name);
      }
      if (type != null && !type.equals("")) {
        output.writeString(8, type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (categoryId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, categoryId);
      }
      if (cSource != null && !cSource.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, cSource);
      }
      if (expTag != null && !expTag.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, expTag);
      }
      if (identity != null && !identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, identity);
      }
      if (index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, index);
      }
      if (llsid != null && !llsid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, llsid);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, name);
      }
      if (type != null && !type.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, type);
      }
      return size;
    }

    @Override
    public MusicDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 reads categoryId as int64, while tag 40 further down reads index as int32.
          case 8: {
            categoryId = input.readInt64();
            break;
          }
          case 18: {
            cSource = input.readString();
            break;
          }
          case 26: {
            expTag = input.readString();
            break;
          }
          case 34: {
            identity = input.readString();
            break;
          }
          case 40: {
            index = input.readInt32();
            break;
          }
          // Tags 50, 58 and 66 are llsid, name and type, fields 6 to 8.
          case 50: {
            llsid = input.readString();
            break;
          }
          case 58: {
            name = input.readString();
            break;
          }
          case 66: {
            type = input.readString();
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

    public static MusicDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MusicDetailPackage(), data);
    }

    public static MusicDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MusicDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Seven fields: musicId, musicName, musicFileType (int32), musicDuration (int64), downloadUrl,
   * musicLoadingMode and loadingDuration (int64). ContentPackage carries it as field 12.
   */
  public static final class MusicLoadingStatusPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile MusicLoadingStatusPackage[] _emptyArray;

    public static MusicLoadingStatusPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MusicLoadingStatusPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String musicId;

    // field 2
    public String musicName;

    // field 3
    public int musicFileType;

    // field 4
    public long musicDuration;

    // field 5
    public String downloadUrl;

    // field 6
    public String musicLoadingMode;

    // field 7
    public long loadingDuration;

    public MusicLoadingStatusPackage() {
      clear();
    }

    public MusicLoadingStatusPackage clear() {
      musicId = "";
      musicName = "";
      musicFileType = 0;
      musicDuration = 0L;
      downloadUrl = "";
      musicLoadingMode = "";
      loadingDuration = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (musicId != null && !musicId.equals("")) {
        output.writeString(1, musicId);
      }
      if (musicName != null && !musicName.equals("")) {
        output.writeString(2, musicName);
      }
      // musicFileType is written only when non-zero, so a code of 0 cannot be told apart from
      // unset.
      if (musicFileType != 0) {
        output.writeInt32(3, musicFileType);
      }
      if (musicDuration != 0L) {
        output.writeInt64(4, musicDuration);
      }
      if (downloadUrl != null && !downloadUrl.equals("")) {
        output.writeString(5, downloadUrl);
      }
      if (musicLoadingMode != null && !musicLoadingMode.equals("")) {
        output.writeString(6, musicLoadingMode);
      }
      if (loadingDuration != 0L) {
        output.writeInt64(7, loadingDuration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (musicId != null && !musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, musicId);
      }
      if (musicName != null && !musicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, musicName);
      }
      if (musicFileType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, musicFileType);
      }
      if (musicDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, musicDuration);
      }
      // A downloadUrl of 300 bytes needs a 2-byte length, so it costs 1 + 2 + 300 = 303 bytes.
      if (downloadUrl != null && !downloadUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, downloadUrl);
      }
      if (musicLoadingMode != null && !musicLoadingMode.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, musicLoadingMode);
      }
      if (loadingDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, loadingDuration);
      }
      return size;
    }

    @Override
    public MusicLoadingStatusPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            musicId = input.readString();
            break;
          }
          case 18: {
            musicName = input.readString();
            break;
          }
          // Tags 24, 32 and 56 are the varint fields 3, 4 and 7. The rest are strings.
          case 24: {
            musicFileType = input.readInt32();
            break;
          }
          case 32: {
            musicDuration = input.readInt64();
            break;
          }
          case 42: {
            downloadUrl = input.readString();
            break;
          }
          case 50: {
            musicLoadingMode = input.readString();
            break;
          }
          case 56: {
            loadingDuration = input.readInt64();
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

    public static MusicLoadingStatusPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MusicLoadingStatusPackage(), data);
    }

    public static MusicLoadingStatusPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MusicLoadingStatusPackage().mergeFrom(input);
    }
  }

  /**
   * Five fields: musicPlayMode (int32), musicId, musicName, musicType (a string here) and
   * playedDuration (int64). ContentPackage carries it as field 19.
   */
  public static final class MusicPlayStatPackageV2 extends com.google.protobuf.nano.MessageNano {

    private static volatile MusicPlayStatPackageV2[] _emptyArray;

    public static MusicPlayStatPackageV2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MusicPlayStatPackageV2[0];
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
    public long playedDuration;

    public MusicPlayStatPackageV2() {
      clear();
    }

    public MusicPlayStatPackageV2 clear() {
      musicPlayMode = 0;
      musicId = "";
      musicName = "";
      musicType = "";
      playedDuration = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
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
      if (playedDuration != 0L) {
        output.writeInt64(5, playedDuration);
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
      // playedDuration 90,000 needs 17 bits, so 3 varint bytes plus the tag, 4 in all.
      if (playedDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, playedDuration);
      }
      return size;
    }

    @Override
    public MusicPlayStatPackageV2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is musicPlayMode, field 1 as a varint.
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

    public static MusicPlayStatPackageV2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MusicPlayStatPackageV2(), data);
    }

    public static MusicPlayStatPackageV2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MusicPlayStatPackageV2().mergeFrom(input);
    }
  }

  /**
   * Eleven fields, from index (1) to shareIdentify (11). ContentPackage uses this class twice, as
   * referPhotoPackage (22) and photoPackage (25).
   */
  public static final class PhotoPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile PhotoPackage[] _emptyArray;

    public static PhotoPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PhotoPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int index;

    // field 2
    public String identity;

    // field 3
    public int type;

    // field 4
    public int atlastype;

    // field 5
    public int subtype;

    // field 6
    public String sAuthorId;

    // field 7
    public long authorId;

    // field 8
    public String expTag;

    // field 9
    public String serverExpTag;

    // field 10
    public String llsid;

    // field 11
    public boolean shareIdentify;

    public PhotoPackage() {
      clear();
    }

    public PhotoPackage clear() {
      index = 0;
      identity = "";
      type = 0;
      atlastype = 0;
      subtype = 0;
      sAuthorId = "";
      authorId = 0L;
      expTag = "";
      serverExpTag = "";
      llsid = "";
      shareIdentify = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (index != 0) {
        output.writeInt32(1, index);
      }
      if (identity != null && !identity.equals("")) {
        output.writeString(2, identity);
      }
      if (type != 0) {
        output.writeInt32(3, type);
      }
      if (atlastype != 0) {
        output.writeInt32(4, atlastype);
      }
      if (subtype != 0) {
        output.writeInt32(5, subtype);
      }
      // sAuthorId (string, field 6) and authorId (int64, field 7) are tested and written
      // independently. Setting one does not fill the other.
      if (sAuthorId != null && !sAuthorId.equals("")) {
        output.writeString(6, sAuthorId);
      }
      if (authorId != 0L) {
        output.writeInt64(7, authorId);
      }
      if (expTag != null && !expTag.equals("")) {
        output.writeString(8, expTag);
      }
      if (serverExpTag != null && !serverExpTag.equals("")) {
        output.writeString(9, serverExpTag);
      }
      if (llsid != null && !llsid.equals("")) {
        output.writeString(10, llsid);
      }
      // shareIdentify true costs 2 bytes, tag 88 and the byte 1.
      if (shareIdentify) {
        output.writeBool(11, shareIdentify);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, index);
      }
      if (identity != null && !identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, identity);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, type);
      }
      if (atlastype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, atlastype);
      }
      if (subtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, subtype);
      }
      if (sAuthorId != null && !sAuthorId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, sAuthorId);
      }
      // authorId is sized as an int64. A value of 123,456,789 needs 27 bits, so 4 varint bytes
      // plus the tag, 5 in all.
      if (authorId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, authorId);
      }
      if (expTag != null && !expTag.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, expTag);
      }
      if (serverExpTag != null && !serverExpTag.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, serverExpTag);
      }
      if (llsid != null && !llsid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(10, llsid);
      }
      if (shareIdentify) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(11, shareIdentify);
      }
      return size;
    }

    @Override
    public PhotoPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 24, 32, 40, 56 and 88 are varints. The other known tags are length-delimited
          // strings.
          case 8: {
            index = input.readInt32();
            break;
          }
          case 18: {
            identity = input.readString();
            break;
          }
          case 24: {
            type = input.readInt32();
            break;
          }
          case 32: {
            atlastype = input.readInt32();
            break;
          }
          case 40: {
            subtype = input.readInt32();
            break;
          }
          case 50: {
            sAuthorId = input.readString();
            break;
          }
          case 56: {
            authorId = input.readInt64();
            break;
          }
          case 66: {
            expTag = input.readString();
            break;
          }
          case 74: {
            serverExpTag = input.readString();
            break;
          }
          // Tag 82 is field 10 (llsid), length-delimited. The next case, tag 88, is field 11 as a
          // varint.
          case 82: {
            llsid = input.readString();
            break;
          }
          case 88: {
            shareIdentify = input.readBool();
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

    public static PhotoPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PhotoPackage(), data);
    }

    public static PhotoPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new PhotoPackage().mergeFrom(input);
    }
  }

  /**
   * Holds one int64, endTime (field 1). BatchSeekBarDragPackage keeps a list of them.
   */
  public static final class PhotoSeekBarDragPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile PhotoSeekBarDragPackage[] _emptyArray;

    public static PhotoSeekBarDragPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PhotoSeekBarDragPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long endTime;

    public PhotoSeekBarDragPackage() {
      clear();
    }

    public PhotoSeekBarDragPackage clear() {
      endTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // endTime 0 is left out, so such an entry has an empty body.
      if (endTime != 0L) {
        output.writeInt64(1, endTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A value of 2^35 has 36 significant bits and needs 6 varint bytes, 7 with the tag.
      if (endTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, endTime);
      }
      return size;
    }

    @Override
    public PhotoSeekBarDragPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint.
          case 8: {
            endTime = input.readInt64();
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

    public static PhotoSeekBarDragPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PhotoSeekBarDragPackage(), data);
    }

    public static PhotoSeekBarDragPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new PhotoSeekBarDragPackage().mergeFrom(input);
    }
  }

  /**
   * Two int32 fields, height first (field 1) and width second (field 2). ImportOriginPhotoPackage
   * holds a list of them.
   */
  public static final class PhotoSegmentPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile PhotoSegmentPackage[] _emptyArray;

    public static PhotoSegmentPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PhotoSegmentPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int height;

    // field 2
    public int width;

    public PhotoSegmentPackage() {
      clear();
    }

    public PhotoSegmentPackage clear() {
      height = 0;
      width = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // height 1080 needs 11 bits, so 2 varint bytes plus the tag, 3 in all. With width 1920 as
      // well, the body is 6 bytes.
      if (height != 0) {
        output.writeInt32(1, height);
      }
      if (width != 0) {
        output.writeInt32(2, width);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, height);
      }
      if (width != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, width);
      }
      return size;
    }

    @Override
    public PhotoSegmentPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 fills height and tag 16 fills width. Swapping the field numbers on write would
          // swap the dimensions on read.
          case 8: {
            height = input.readInt32();
            break;
          }
          case 16: {
            width = input.readInt32();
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

    public static PhotoSegmentPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PhotoSegmentPackage(), data);
    }

    public static PhotoSegmentPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new PhotoSegmentPackage().mergeFrom(input);
    }
  }

  /**
   * type (int32, field 1) followed by five strings: subType, name, params, tabId and tabName.
   * ContentPackage carries it as field 9.
   */
  public static final class ProductionEditOperationPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile ProductionEditOperationPackage[] _emptyArray;

    public static ProductionEditOperationPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProductionEditOperationPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int type;

    // field 2
    public String subType;

    // field 3
    public String name;

    // field 4
    public String params;

    // field 5
    public String tabId;

    // field 6
    public String tabName;

    public ProductionEditOperationPackage() {
      clear();
    }

    public ProductionEditOperationPackage clear() {
      type = 0;
      subType = "";
      name = "";
      params = "";
      tabId = "";
      tabName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (type != 0) {
        output.writeInt32(1, type);
      }
      if (subType != null && !subType.equals("")) {
        output.writeString(2, subType);
      }
      if (name != null && !name.equals("")) {
        output.writeString(3, name);
      }
      // params is carried as an opaque string. This class never looks inside it.
      if (params != null && !params.equals("")) {
        output.writeString(4, params);
      }
      if (tabId != null && !tabId.equals("")) {
        output.writeString(5, tabId);
      }
      if (tabName != null && !tabName.equals("")) {
        output.writeString(6, tabName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, type);
      }
      if (subType != null && !subType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, subType);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, name);
      }
      if (params != null && !params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, params);
      }
      if (tabId != null && !tabId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, tabId);
      }
      if (tabName != null && !tabName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, tabName);
      }
      return size;
    }

    @Override
    public ProductionEditOperationPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is type as a varint. Tags 18 to 50 are the five strings in field order.
          case 8: {
            type = input.readInt32();
            break;
          }
          case 18: {
            subType = input.readString();
            break;
          }
          case 26: {
            name = input.readString();
            break;
          }
          case 34: {
            params = input.readString();
            break;
          }
          case 42: {
            tabId = input.readString();
            break;
          }
          case 50: {
            tabName = input.readString();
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

    public static ProductionEditOperationPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ProductionEditOperationPackage(), data);
    }

    public static ProductionEditOperationPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ProductionEditOperationPackage().mergeFrom(input);
    }
  }

  /**
   * Ten fields, from contentType (int32, 1) to allowToCollect (bool, 10). ContentPackage carries
   * it as field 13.
   */
  public static final class SearchResultPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile SearchResultPackage[] _emptyArray;

    public static SearchResultPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SearchResultPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int contentType;

    // field 2
    public String contentId;

    // field 3
    public int type;

    // field 4
    public String name;

    // field 5
    public String musicType;

    // field 6
    public String llsid;

    // field 7
    public String expTag;

    // field 8
    public int position;

    // field 9
    public String keyword;

    // field 10
    public boolean allowToCollect;

    public SearchResultPackage() {
      clear();
    }

    public SearchResultPackage clear() {
      contentType = 0;
      contentId = "";
      type = 0;
      name = "";
      musicType = "";
      llsid = "";
      expTag = "";
      position = 0;
      keyword = "";
      allowToCollect = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (contentType != 0) {
        output.writeInt32(1, contentType);
      }
      if (contentId != null && !contentId.equals("")) {
        output.writeString(2, contentId);
      }
      if (type != 0) {
        output.writeInt32(3, type);
      }
      if (name != null && !name.equals("")) {
        output.writeString(4, name);
      }
      if (musicType != null && !musicType.equals("")) {
        output.writeString(5, musicType);
      }
      if (llsid != null && !llsid.equals("")) {
        output.writeString(6, llsid);
      }
      if (expTag != null && !expTag.equals("")) {
        output.writeString(7, expTag);
      }
      // position 0 is not written, so a result at position 0 reads back the same as one with no
      // position set.
      if (position != 0) {
        output.writeInt32(8, position);
      }
      if (keyword != null && !keyword.equals("")) {
        output.writeString(9, keyword);
      }
      // allowToCollect is written only when true, as tag 80 and the byte 1.
      if (allowToCollect) {
        output.writeBool(10, allowToCollect);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (contentType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, contentType);
      }
      if (contentId != null && !contentId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, contentId);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, type);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, name);
      }
      if (musicType != null && !musicType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, musicType);
      }
      if (llsid != null && !llsid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, llsid);
      }
      if (expTag != null && !expTag.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, expTag);
      }
      if (position != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, position);
      }
      if (keyword != null && !keyword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, keyword);
      }
      if (allowToCollect) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, allowToCollect);
      }
      return size;
    }

    @Override
    public SearchResultPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            contentType = input.readInt32();
            break;
          }
          case 18: {
            contentId = input.readString();
            break;
          }
          case 24: {
            type = input.readInt32();
            break;
          }
          case 34: {
            name = input.readString();
            break;
          }
          case 42: {
            musicType = input.readString();
            break;
          }
          case 50: {
            llsid = input.readString();
            break;
          }
          case 58: {
            expTag = input.readString();
            break;
          }
          // Tag 64 is field 8 (position) as a varint. Tag 74 is keyword (field 9), and tag 80 is
          // allowToCollect (field 10).
          case 64: {
            position = input.readInt32();
            break;
          }
          case 74: {
            keyword = input.readString();
            break;
          }
          case 80: {
            allowToCollect = input.readBool();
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

    public static SearchResultPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SearchResultPackage(), data);
    }

    public static SearchResultPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new SearchResultPackage().mergeFrom(input);
    }
  }

  /**
   * Two strings, identity (1) and name (2). ContentPackage carries it as field 17.
   */
  public static final class SingerDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile SingerDetailPackage[] _emptyArray;

    public static SingerDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SingerDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String identity;

    // field 2
    public String name;

    public SingerDetailPackage() {
      clear();
    }

    public SingerDetailPackage clear() {
      identity = "";
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (identity != null && !identity.equals("")) {
        output.writeString(1, identity);
      }
      if (name != null && !name.equals("")) {
        output.writeString(2, name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // With identity "12" and name "", the body is 1 + 1 + 2 = 4 bytes.
      int size = super.computeSerializedSize();
      if (identity != null && !identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, identity);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      return size;
    }

    @Override
    public SingerDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            identity = input.readString();
            break;
          }
          case 18: {
            name = input.readString();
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

    public static SingerDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SingerDetailPackage(), data);
    }

    public static SingerDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new SingerDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Declares no fields. It always serializes to zero bytes, and parsing skips every record, so any
   * data sent in it is discarded.
   */
  public static final class StickerInfoPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile StickerInfoPackage[] _emptyArray;

    public static StickerInfoPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StickerInfoPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    public StickerInfoPackage() {
      clear();
    }

    /**
     * Only the cached size needs resetting, since there are no fields.
     */
    public StickerInfoPackage clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Returns the base figure, which is 0 for a plain MessageNano.
      return super.computeSerializedSize();
    }

    /**
     * Every tag goes to default, so records are skipped until tag 0 or an end-group tag.
     */
    @Override
    public StickerInfoPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static StickerInfoPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new StickerInfoPackage(), data);
    }

    public static StickerInfoPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new StickerInfoPackage().mergeFrom(input);
    }
  }

  /**
   * Eight fields, from index (int32, 1) to photoCount (int32, 8). ContentPackage carries one as
   * field 4, and TagShowPackage holds a list of them.
   */
  public static final class TagPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile TagPackage[] _emptyArray;

    public static TagPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int index;

    // field 2
    public String expTag;

    // field 3
    public String llsid;

    // field 4
    public String secondaryType;

    // field 5
    public int type;

    // field 6
    public String identity;

    // field 7
    public String name;

    // field 8
    public int photoCount;

    public TagPackage() {
      clear();
    }

    public TagPackage clear() {
      index = 0;
      expTag = "";
      llsid = "";
      secondaryType = "";
      type = 0;
      identity = "";
      name = "";
      photoCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (index != 0) {
        output.writeInt32(1, index);
      }
      if (expTag != null && !expTag.equals("")) {
        output.writeString(2, expTag);
      }
      if (llsid != null && !llsid.equals("")) {
        output.writeString(3, llsid);
      }
      if (secondaryType != null && !secondaryType.equals("")) {
        output.writeString(4, secondaryType);
      }
      // type is int32 field 5 here, read back under tag 40.
      if (type != 0) {
        output.writeInt32(5, type);
      }
      if (identity != null && !identity.equals("")) {
        output.writeString(6, identity);
      }
      if (name != null && !name.equals("")) {
        output.writeString(7, name);
      }
      // photoCount 0 is left out. A count of 150 needs 8 bits, so 2 varint bytes plus the tag, 3
      // in all.
      if (photoCount != 0) {
        output.writeInt32(8, photoCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, index);
      }
      if (expTag != null && !expTag.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, expTag);
      }
      if (llsid != null && !llsid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, llsid);
      }
      if (secondaryType != null && !secondaryType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, secondaryType);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, type);
      }
      if (identity != null && !identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, identity);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, name);
      }
      if (photoCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, photoCount);
      }
      return size;
    }

    @Override
    public TagPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            index = input.readInt32();
            break;
          }
          case 18: {
            expTag = input.readString();
            break;
          }
          case 26: {
            llsid = input.readString();
            break;
          }
          case 34: {
            secondaryType = input.readString();
            break;
          }
          case 40: {
            type = input.readInt32();
            break;
          }
          case 50: {
            identity = input.readString();
            break;
          }
          case 58: {
            name = input.readString();
            break;
          }
          // Tag 64 is field 8, photoCount, as a varint.
          case 64: {
            photoCount = input.readInt32();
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

    public static TagPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TagPackage(), data);
    }

    public static TagPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new TagPackage().mergeFrom(input);
    }
  }

  /**
   * Holds the repeated list tagPackage (field 1). ContentPackage carries it as field 16, whose tag
   * takes two bytes.
   */
  public static final class TagShowPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile TagShowPackage[] _emptyArray;

    public static TagShowPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagShowPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage[] tagPackage;

    public TagShowPackage() {
      clear();
    }

    public TagShowPackage clear() {
      tagPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Each TagPackage becomes its own tag-10 record, in array order.
      if (tagPackage != null && tagPackage.length > 0) {
        for (int i = 0; i < tagPackage.length; i++) {
          if (tagPackage[i] != null) {
            output.writeMessage(1, tagPackage[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (tagPackage != null && tagPackage.length > 0) {
        for (int i = 0; i < tagPackage.length; i++) {
          if (tagPackage[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, tagPackage[i]);
          }
        }
      }
      return size;
    }

    @Override
    public TagShowPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = tagPackage == null ? 0 : tagPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tagPackage, 0, newArray, 0, i);
            }
            // Trace with 1 existing entry and 2 incoming: the array has 3 slots. The loop reads
            // index 1 and the tag after it, and the final read fills index 2.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage();
            input.readMessage(newArray[i]);
            // The enlarged array replaces the field only once both new entries are read.
            tagPackage = newArray;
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

    public static TagShowPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TagShowPackage(), data);
    }

    public static TagShowPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new TagShowPackage().mergeFrom(input);
    }
  }

  /**
   * Holds one string, identity (field 1). ContentPackage carries it as userPackage, field 21.
   */
  public static final class UserPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile UserPackage[] _emptyArray;

    public static UserPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String identity;

    public UserPackage() {
      clear();
    }

    public UserPackage clear() {
      identity = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (identity != null && !identity.equals("")) {
        output.writeString(1, identity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (identity != null && !identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, identity);
      }
      return size;
    }

    @Override
    public UserPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Tag 10 assigns identity. A second tag-10 record in the same input replaces the first
            // value.
            identity = input.readString();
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

    public static UserPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserPackage(), data);
    }

    public static UserPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new UserPackage().mergeFrom(input);
    }
  }

  /**
   * Five repeated string lists: effect, magic, filter, music and sticker (fields 1 to 5).
   * ContentPackage carries it as field 30.
   */
  public static final class VideoEditFeaturesStatusPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoEditFeaturesStatusPackage[] _emptyArray;

    public static VideoEditFeaturesStatusPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoEditFeaturesStatusPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String[] effect;

    // field 2
    public String[] magic;

    // field 3
    public String[] filter;

    // field 4
    public String[] music;

    // field 5
    public String[] sticker;

    public VideoEditFeaturesStatusPackage() {
      clear();
    }

    public VideoEditFeaturesStatusPackage clear() {
      // Each list starts as the library's shared EMPTY_STRING_ARRAY, so clear() allocates nothing.
      effect = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      magic = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      filter = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      music = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      sticker = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Unlike single string fields, elements are not tested for "". An empty element is written
      // as tag 10 and length 0 (2 bytes) and reads back as "", so list length survives. Only null
      // elements are dropped.
      if (effect != null && effect.length > 0) {
        for (int i = 0; i < effect.length; i++) {
          if (effect[i] != null) {
            // Each element is its own record, since strings are never packed together.
            output.writeString(1, effect[i]);
          }
        }
      }
      if (magic != null && magic.length > 0) {
        for (int i = 0; i < magic.length; i++) {
          if (magic[i] != null) {
            output.writeString(2, magic[i]);
          }
        }
      }
      if (filter != null && filter.length > 0) {
        for (int i = 0; i < filter.length; i++) {
          if (filter[i] != null) {
            output.writeString(3, filter[i]);
          }
        }
      }
      if (music != null && music.length > 0) {
        for (int i = 0; i < music.length; i++) {
          if (music[i] != null) {
            output.writeString(4, music[i]);
          }
        }
      }
      if (sticker != null && sticker.length > 0) {
        for (int i = 0; i < sticker.length; i++) {
          if (sticker[i] != null) {
            output.writeString(5, sticker[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo element by element. effect {"ab", ""} costs (1 + 1 + 2) + (1 + 1 + 0) = 6
      // bytes.
      if (effect != null && effect.length > 0) {
        for (int i = 0; i < effect.length; i++) {
          if (effect[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, effect[i]);
          }
        }
      }
      if (magic != null && magic.length > 0) {
        for (int i = 0; i < magic.length; i++) {
          if (magic[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, magic[i]);
          }
        }
      }
      if (filter != null && filter.length > 0) {
        for (int i = 0; i < filter.length; i++) {
          if (filter[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, filter[i]);
          }
        }
      }
      if (music != null && music.length > 0) {
        for (int i = 0; i < music.length; i++) {
          if (music[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, music[i]);
          }
        }
      }
      if (sticker != null && sticker.length > 0) {
        for (int i = 0; i < sticker.length; i++) {
          if (sticker[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, sticker[i]);
          }
        }
      }
      return size;
    }

    /**
     * Each list appends on merge, like the message lists, but elements are strings read directly,
     * with no sub-message objects.
     */
    @Override
    public VideoEditFeaturesStatusPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts the consecutive tag-10 records, then rewinds to read them.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = effect == null ? 0 : effect.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(effect, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              // Reads one element and consumes the tag before the next one. The last element, read
              // after the loop, leaves the following tag to the outer readTag.
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            effect = newArray;
            break;
          }
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = magic == null ? 0 : magic.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(magic, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            magic = newArray;
            break;
          }
          // Tag 26 is filter, field 3.
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = filter == null ? 0 : filter.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(filter, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            filter = newArray;
            break;
          }
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = music == null ? 0 : music.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(music, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            music = newArray;
            break;
          }
          // Tag 42 is sticker, field 5. A run of sticker records interrupted by a music record
          // (tag 34) is appended in two batches.
          case 42: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int i = sticker == null ? 0 : sticker.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(sticker, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            sticker = newArray;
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

    public static VideoEditFeaturesStatusPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoEditFeaturesStatusPackage(), data);
    }

    public static VideoEditFeaturesStatusPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoEditFeaturesStatusPackage().mergeFrom(input);
    }
  }

  /**
   * Five fields: value (string, 1), type (int32, 2), then subType, name and extraMessage (strings,
   * 3 to 5). ContentPackage carries it as field 28.
   */
  public static final class VideoEditOperationPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoEditOperationPackage[] _emptyArray;

    public static VideoEditOperationPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoEditOperationPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String value;

    // field 2
    public int type;

    // field 3
    public String subType;

    // field 4
    public String name;

    // field 5
    public String extraMessage;

    public VideoEditOperationPackage() {
      clear();
    }

    public VideoEditOperationPackage clear() {
      value = "";
      type = 0;
      subType = "";
      name = "";
      extraMessage = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Empty strings are left out here, as in the single-string classes.
      if (value != null && !value.equals("")) {
        output.writeString(1, value);
      }
      if (type != 0) {
        output.writeInt32(2, type);
      }
      if (subType != null && !subType.equals("")) {
        output.writeString(3, subType);
      }
      if (name != null && !name.equals("")) {
        output.writeString(4, name);
      }
      if (extraMessage != null && !extraMessage.equals("")) {
        output.writeString(5, extraMessage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (value != null && !value.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, value);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      if (subType != null && !subType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, subType);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, name);
      }
      if (extraMessage != null && !extraMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, extraMessage);
      }
      return size;
    }

    @Override
    public VideoEditOperationPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            value = input.readString();
            break;
          }
          // Tag 16 is type as a varint. Here type is field 2, whereas
          // ProductionEditOperationPackage numbers its type as field 1.
          case 16: {
            type = input.readInt32();
            break;
          }
          case 26: {
            subType = input.readString();
            break;
          }
          case 34: {
            name = input.readString();
            break;
          }
          case 42: {
            extraMessage = input.readString();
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

    public static VideoEditOperationPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoEditOperationPackage(), data);
    }

    public static VideoEditOperationPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoEditOperationPackage().mergeFrom(input);
    }
  }

  /**
   * A repeated list encodeSegmentPackage of VideoSegmentPackage entries (field 1) plus encodeType
   * (int32, field 2). ContentPackage carries it as field 1.
   */
  public static final class VideoEncodingDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoEncodingDetailPackage[] _emptyArray;

    public static VideoEncodingDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoEncodingDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage[] encodeSegmentPackage;

    // field 2
    public int encodeType;

    public VideoEncodingDetailPackage() {
      clear();
    }

    public VideoEncodingDetailPackage clear() {
      encodeSegmentPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage.emptyArray();
      encodeType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // The list is written before encodeType because field 1 precedes field 2. mergeFrom accepts
      // the two in any order.
      if (encodeSegmentPackage != null && encodeSegmentPackage.length > 0) {
        for (int i = 0; i < encodeSegmentPackage.length; i++) {
          if (encodeSegmentPackage[i] != null) {
            output.writeMessage(1, encodeSegmentPackage[i]);
          }
        }
      }
      if (encodeType != 0) {
        output.writeInt32(2, encodeType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (encodeSegmentPackage != null && encodeSegmentPackage.length > 0) {
        for (int i = 0; i < encodeSegmentPackage.length; i++) {
          if (encodeSegmentPackage[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, encodeSegmentPackage[i]);
          }
        }
      }
      if (encodeType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, encodeType);
      }
      return size;
    }

    @Override
    public VideoEncodingDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts the run of tag-10 segment records, then rewinds.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = encodeSegmentPackage == null ? 0 : encodeSegmentPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(encodeSegmentPackage, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage();
            input.readMessage(newArray[i]);
            encodeSegmentPackage = newArray;
            break;
          }
          // encodeType may arrive before, between or after segment runs. Each segment run is
          // appended on its own.
          case 16: {
            encodeType = input.readInt32();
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

    public static VideoEncodingDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoEncodingDetailPackage(), data);
    }

    public static VideoEncodingDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoEncodingDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Seven fields: filePath, codec (int32), bitrate (float), duration (int64), skipTranscodeCode
   * (int32), fileSize (int64) and x264Params. ContentPackage carries it as field 11.
   */
  public static final class VideoPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoPackage[] _emptyArray;

    public static VideoPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String filePath;

    // field 2
    public int codec;

    // field 3
    public float bitrate;

    // field 4
    public long duration;

    // field 5
    public int skipTranscodeCode;

    // field 6
    public long fileSize;

    // field 7
    public String x264Params;

    public VideoPackage() {
      clear();
    }

    public VideoPackage clear() {
      filePath = "";
      codec = 0;
      // 0F is the default that writeTo treats as unset.
      bitrate = 0F;
      duration = 0L;
      skipTranscodeCode = 0;
      fileSize = 0L;
      x264Params = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (filePath != null && !filePath.equals("")) {
        output.writeString(1, filePath);
      }
      if (codec != 0) {
        output.writeInt32(2, codec);
      }
      // Compares bit patterns, so -0.0f (bits 0x80000000) is written even though -0.0f != 0F is
      // false, while +0.0f is left out. NaN is written either way.
      if (Float.floatToIntBits(bitrate) != Float.floatToIntBits(0F)) {
        // A float is a fixed 4-byte little-endian value, so bitrate always costs 5 bytes with its
        // tag.
        output.writeFloat(3, bitrate);
      }
      if (duration != 0L) {
        output.writeInt64(4, duration);
      }
      if (skipTranscodeCode != 0) {
        output.writeInt32(5, skipTranscodeCode);
      }
      if (fileSize != 0L) {
        output.writeInt64(6, fileSize);
      }
      if (x264Params != null && !x264Params.equals("")) {
        output.writeString(7, x264Params);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (filePath != null && !filePath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, filePath);
      }
      if (codec != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, codec);
      }
      if (Float.floatToIntBits(bitrate) != Float.floatToIntBits(0F)) {
        // computeFloatSize(3, bitrate) is 1 tag byte plus 4 value bytes, whatever the value.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(3, bitrate);
      }
      if (duration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, duration);
      }
      if (skipTranscodeCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, skipTranscodeCode);
      }
      if (fileSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, fileSize);
      }
      if (x264Params != null && !x264Params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, x264Params);
      }
      return size;
    }

    @Override
    public VideoPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            filePath = input.readString();
            break;
          }
          case 16: {
            codec = input.readInt32();
            break;
          }
          // Tag 29 is field 3 with wire type 5 (fixed 32-bit), since 3 × 8 + 5 = 29. readFloat
          // takes the next 4 bytes.
          case 29: {
            bitrate = input.readFloat();
            break;
          }
          // Tag 32 is field 4, duration, as a varint.
          case 32: {
            duration = input.readInt64();
            break;
          }
          case 40: {
            skipTranscodeCode = input.readInt32();
            break;
          }
          case 48: {
            fileSize = input.readInt64();
            break;
          }
          // Tag 58 is x264Params, field 7.
          case 58: {
            x264Params = input.readString();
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

    public static VideoPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoPackage(), data);
    }

    public static VideoPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoPackage().mergeFrom(input);
    }
  }

  /**
   * player and scene (int32), prepareDuration (int64) and one nested VideoSegmentPackage,
   * videoInfoPackage (field 4). ContentPackage carries it as field 29.
   */
  public static final class VideoPreviewInfoPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoPreviewInfoPackage[] _emptyArray;

    public static VideoPreviewInfoPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoPreviewInfoPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int player;

    // field 2
    public int scene;

    // field 3
    public long prepareDuration;

    // field 4
    public com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage videoInfoPackage;

    public VideoPreviewInfoPackage() {
      clear();
    }

    public VideoPreviewInfoPackage clear() {
      player = 0;
      scene = 0;
      prepareDuration = 0L;
      // The nested message starts null, meaning absent.
      videoInfoPackage = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (player != 0) {
        output.writeInt32(1, player);
      }
      if (scene != 0) {
        output.writeInt32(2, scene);
      }
      if (prepareDuration != 0L) {
        output.writeInt64(3, prepareDuration);
      }
      // The nested message is written whenever it is non-null, even if all its fields are default
      // (tag 34, length 0).
      if (videoInfoPackage != null) {
        output.writeMessage(4, videoInfoPackage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (player != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, player);
      }
      if (scene != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, scene);
      }
      if (prepareDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, prepareDuration);
      }
      // A nested body of 10 bytes adds 1 + 1 + 10 = 12.
      if (videoInfoPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, videoInfoPackage);
      }
      return size;
    }

    @Override
    public VideoPreviewInfoPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            player = input.readInt32();
            break;
          }
          case 16: {
            scene = input.readInt32();
            break;
          }
          case 24: {
            prepareDuration = input.readInt64();
            break;
          }
          // Tag 34 is field 4. An existing videoInfoPackage is merged into, not replaced.
          case 34: {
            if (videoInfoPackage == null) {
              videoInfoPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.VideoSegmentPackage();
            }
            // The nested read is bounded by the record's length, so the segment's own loop ends at
            // that boundary.
            input.readMessage(videoInfoPackage);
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

    public static VideoPreviewInfoPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoPreviewInfoPackage(), data);
    }

    public static VideoPreviewInfoPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoPreviewInfoPackage().mergeFrom(input);
    }
  }

  /**
   * Eight fields: duration (int64), avgFps, maxFps and minFps (floats), then encodeType, height,
   * width and decodeType (int32). VideoEncodingDetailPackage holds a list of these, and
   * VideoPreviewInfoPackage holds one.
   */
  public static final class VideoSegmentPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoSegmentPackage[] _emptyArray;

    public static VideoSegmentPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoSegmentPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long duration;

    // field 2
    public float avgFps;

    // field 3
    public float maxFps;

    // field 4
    public float minFps;

    // field 5
    public int encodeType;

    // field 6
    public int height;

    // field 7
    public int width;

    // field 8
    public int decodeType;

    public VideoSegmentPackage() {
      clear();
    }

    public VideoSegmentPackage clear() {
      duration = 0L;
      avgFps = 0F;
      maxFps = 0F;
      minFps = 0F;
      encodeType = 0;
      height = 0;
      width = 0;
      decodeType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (duration != 0L) {
        output.writeInt64(1, duration);
      }
      // Each fps value uses the bit-pattern test, so -0.0f is written and +0.0f is left out. Each
      // float that is written costs 5 bytes.
      if (Float.floatToIntBits(avgFps) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, avgFps);
      }
      if (Float.floatToIntBits(maxFps) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, maxFps);
      }
      if (Float.floatToIntBits(minFps) != Float.floatToIntBits(0F)) {
        output.writeFloat(4, minFps);
      }
      if (encodeType != 0) {
        output.writeInt32(5, encodeType);
      }
      if (height != 0) {
        output.writeInt32(6, height);
      }
      if (width != 0) {
        output.writeInt32(7, width);
      }
      if (decodeType != 0) {
        output.writeInt32(8, decodeType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // With duration 5000, avgFps 30 and the rest default: 5000 needs 13 bits, so 3 bytes with
      // its tag, and the float adds 5, giving 8 bytes.
      if (duration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, duration);
      }
      if (Float.floatToIntBits(avgFps) != Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(2, avgFps);
      }
      if (Float.floatToIntBits(maxFps) != Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(3, maxFps);
      }
      if (Float.floatToIntBits(minFps) != Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(4, minFps);
      }
      if (encodeType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, encodeType);
      }
      if (height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, height);
      }
      if (width != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, width);
      }
      if (decodeType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, decodeType);
      }
      return size;
    }

    @Override
    public VideoSegmentPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            duration = input.readInt64();
            break;
          }
          // Tags 21, 29 and 37 are fields 2, 3 and 4 with wire type 5. For example, 2 × 8 + 5 =
          // 21.
          case 21: {
            avgFps = input.readFloat();
            break;
          }
          case 29: {
            maxFps = input.readFloat();
            break;
          }
          case 37: {
            minFps = input.readFloat();
            break;
          }
          // Tags 40, 48, 56 and 64 are fields 5 to 8 as varints: encodeType, height, width and
          // decodeType.
          case 40: {
            encodeType = input.readInt32();
            break;
          }
          case 48: {
            height = input.readInt32();
            break;
          }
          case 56: {
            width = input.readInt32();
            break;
          }
          case 64: {
            decodeType = input.readInt32();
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
     * Parses a standalone segment. The checked byte[] path rejects input that stops on an
     * end-group tag.
     */
    public static VideoSegmentPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoSegmentPackage(), data);
    }

    public static VideoSegmentPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoSegmentPackage().mergeFrom(input);
    }
  }
}

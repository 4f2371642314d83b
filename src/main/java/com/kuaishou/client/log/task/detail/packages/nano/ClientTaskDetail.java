// The app's client task detail log messages (javanano form), only the messages, fields and constants the code uses.
// Field numbers are not given anywhere: fields are numbered in order of first appearance in the code.
package com.kuaishou.client.log.task.detail.packages.nano;

/**
 * Holder for the nested message classes. Each nested class is a complete message: public fields, a
 * clear method that restores defaults, a writer, a size calculator that must mirror the writer,
 * and a reader driven by tags.
 */
public final class ClientTaskDetail {

  /**
   * Private, so the holder itself is never instantiated; callers only use the static nested
   * classes.
   */
  private ClientTaskDetail() {
  }

  /**
   * Message with one varint field. An instance whose clickType is 0 serializes to zero bytes, so
   * after a round trip it cannot be told apart from an empty message.
   */
  public static final class ClickEntryPackage extends com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array returned by emptyArray. It is volatile so that a thread which reads
     * it as non-null also sees a fully built array.
     */
    private static volatile ClickEntryPackage[] _emptyArray;

    /**
     * Double-checked lazy creation. The unlocked check skips the lock once the array exists. The
     * second check, inside the lock, stops two racing threads from each building one. Every caller
     * receives the same instance, and a zero-length array has no slots that could be changed.
     */
    public static ClickEntryPackage[] emptyArray() {
      if (_emptyArray == null) {
        // The lock is one library-wide object shared by the lazy init of every message class, so
        // this block contends with those classes as well as this one.
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClickEntryPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int clickType;

    /**
     * Delegates to clear so that a new instance starts with every field at its default and
     * cachedSize at -1.
     */
    public ClickEntryPackage() {
      clear();
    }

    /**
     * Resets the fields in place and returns this so calls can chain, e.g.
     * msg.clear().mergeFrom(input) to reuse one instance. Calling mergeFrom alone would keep the
     * values of any field absent from the new input.
     */
    public ClickEntryPackage clear() {
      clickType = 0;
      // -1 marks the stored serialized size as not yet computed, so a size worked out before the
      // reset is not reused.
      cachedSize = -1;
      return this;
    }

    /**
     * Emits only fields that differ from their default, in ascending field number. For field 1 as
     * a varint the tag is the single byte 8.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Zero is the default and is skipped, since a reader that finds no field 1 leaves clickType
      // at 0 anyway. A negative value is written sign-extended as a 10-byte varint.
      if (clickType != 0) {
        output.writeInt32(1, clickType);
      }
      // Lets the base class append its part after the declared fields. computeSerializedSize
      // starts from the base size for the same reason, which keeps the two counts equal.
      super.writeTo(output);
    }

    /**
     * Must return exactly the number of bytes writeTo emits, using the same skip conditions. A
     * parent writes this count as the length prefix, and a mismatch would misalign every byte that
     * follows this message.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (clickType != 0) {
        // Worked sizes: clickType 5 is 1 tag byte plus 1 value byte, 2 in all. clickType 300 needs
        // a 2-byte varint, giving 3. clickType -1 needs 10 value bytes, giving 11.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, clickType);
      }
      return size;
    }

    /**
     * Loops over tags until the input or the current length limit is used up, merging into this
     * instance without clearing it first. If the same scalar field appears twice, the later value
     * overwrites the earlier one.
     */
    @Override
    public ClickEntryPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        // Each tag is a varint holding (field number << 3) | wire type, where wire type 0 is
        // varint and 2 is length-delimited.
        int tag = input.readTag();
        switch (tag) {
          // readTag yields 0 once no bytes remain within the limit, which is how a well-formed
          // message ends.
          case 0:
            return this;
          // 8 = (1 << 3) | 0, field 1 as a varint. If field 1 arrives with another wire type, e.g.
          // as tag 10, it does not match here and falls to the default branch, where it is
          // skipped.
          case 8: {
            clickType = input.readInt32();
            break;
          }
          // Unrecognized or mismatched fields are skipped according to their wire type, so bytes
          // carrying extra fields still parse. parseUnknownField returns false on an end-group
          // tag, which ends this message.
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
     * Builds a fresh instance and merges the whole array into it. Malformed or truncated bytes
     * raise InvalidProtocolBufferNanoException rather than yielding a partly filled message.
     */
    public static ClickEntryPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ClickEntryPackage(), data);
    }

    /**
     * Reads from the stream's current position up to its end or current limit. When this message
     * is nested, the limit comes from readMessage in the parent.
     */
    public static ClickEntryPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ClickEntryPackage().mergeFrom(input);
    }
  }

  /**
   * Message with two string fields. TaskDetailPackage holds it as field 9, under the field name
   * imageDecodeDetailPackage.
   */
  public static final class ImageDecodeDetailPageckage extends com.google.protobuf.nano.MessageNano {

    private static volatile ImageDecodeDetailPageckage[] _emptyArray;

    /**
     * Same lazy, lock-guarded creation of one shared zero-length array as in the other message
     * classes.
     */
    public static ImageDecodeDetailPageckage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ImageDecodeDetailPageckage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String photoId;

    // field 2
    public String url;

    /**
     * Runs clear, so both strings start as "" rather than null.
     */
    public ImageDecodeDetailPageckage() {
      clear();
    }

    /**
     * Strings reset to "" rather than null, so code that reads a cleared or freshly parsed message
     * can call String methods on them without a null check.
     */
    public ImageDecodeDetailPageckage clear() {
      photoId = "";
      url = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Both null and "" are skipped, so either one comes back as "" after a round trip.
      if (photoId != null && !photoId.equals("")) {
        output.writeString(1, photoId);
      }
      if (url != null && !url.equals("")) {
        output.writeString(2, url);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same null-or-empty test as writeTo. Worked size: photoId "abc" is 1 tag byte, 1 length
      // byte and 3 UTF-8 bytes, 5 in all. A 128-byte string needs a 2-byte length, giving 131.
      if (photoId != null && !photoId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, photoId);
      }
      if (url != null && !url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, url);
      }
      return size;
    }

    @Override
    public ImageDecodeDetailPageckage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2: fields 1 and 2, both length-delimited.
          case 10: {
            photoId = input.readString();
            break;
          }
          case 18: {
            url = input.readString();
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

    public static ImageDecodeDetailPageckage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ImageDecodeDetailPageckage(), data);
    }

    public static ImageDecodeDetailPageckage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ImageDecodeDetailPageckage().mergeFrom(input);
    }
  }

  /**
   * Message with a 64-bit totalCost and a 32-bit frameCount, both sent as varints.
   * TaskDetailPackage holds it as field 2.
   */
  public static final class MultiFramePackage extends com.google.protobuf.nano.MessageNano {

    private static volatile MultiFramePackage[] _emptyArray;

    public static MultiFramePackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MultiFramePackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long totalCost;

    // field 2
    public int frameCount;

    public MultiFramePackage() {
      clear();
    }

    /**
     * Numeric fields go back to zero. The long uses 0L so its type stays int64.
     */
    public MultiFramePackage clear() {
      totalCost = 0L;
      frameCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // An int64 of zero is skipped just like an int32 of zero. Positive longs take at most 9
      // varint bytes, while negative ones take 10.
      if (totalCost != 0L) {
        output.writeInt64(1, totalCost);
      }
      if (frameCount != 0) {
        output.writeInt32(2, frameCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Worked size: totalCost 1000 with frameCount 0 gives 1 tag byte plus a 2-byte varint, 3 in
      // all. The zero frameCount adds nothing.
      if (totalCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, totalCost);
      }
      if (frameCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, frameCount);
      }
      return size;
    }

    @Override
    public MultiFramePackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 8 and 16 are fields 1 and 2 with wire type 0. The Java field types fix the range:
          // totalCost keeps 64 bits and frameCount keeps 32.
          case 8: {
            totalCost = input.readInt64();
            break;
          }
          case 16: {
            frameCount = input.readInt32();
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

    public static MultiFramePackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MultiFramePackage(), data);
    }

    public static MultiFramePackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MultiFramePackage().mergeFrom(input);
    }
  }

  /**
   * Message with four varint fields, two 64-bit and two 32-bit. TaskDetailPackage holds it as
   * field 1.
   */
  public static final class MultiFrameUploadPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile MultiFrameUploadPackage[] _emptyArray;

    public static MultiFrameUploadPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MultiFrameUploadPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long cost;

    // field 2
    public int batchNumber;

    // field 3
    public int batchSize;

    // field 4
    public long dataSize;

    public MultiFrameUploadPackage() {
      clear();
    }

    /**
     * All four numbers reset to zero, so a cleared instance writes no bytes at all.
     */
    public MultiFrameUploadPackage clear() {
      cost = 0L;
      batchNumber = 0;
      batchSize = 0;
      dataSize = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Each field is tested on its own, so an instance with only dataSize set emits just tag 32
      // and its value.
      if (cost != 0L) {
        output.writeInt64(1, cost);
      }
      if (batchNumber != 0) {
        output.writeInt32(2, batchNumber);
      }
      if (batchSize != 0) {
        output.writeInt32(3, batchSize);
      }
      if (dataSize != 0L) {
        output.writeInt64(4, dataSize);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Worked size: all four fields set to 1 gives 4 × (1 tag byte + 1 value byte) = 8. Raising
      // batchSize to 200 adds one more byte, since 200 needs 2 varint bytes.
      int size = super.computeSerializedSize();
      if (cost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, cost);
      }
      if (batchNumber != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, batchNumber);
      }
      if (batchSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, batchSize);
      }
      if (dataSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, dataSize);
      }
      return size;
    }

    @Override
    public MultiFrameUploadPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. The loop accepts them in any
          // order, so a sender need not follow field order.
          case 8: {
            cost = input.readInt64();
            break;
          }
          case 16: {
            batchNumber = input.readInt32();
            break;
          }
          case 24: {
            batchSize = input.readInt32();
            break;
          }
          case 32: {
            dataSize = input.readInt64();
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

    public static MultiFrameUploadPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MultiFrameUploadPackage(), data);
    }

    public static MultiFrameUploadPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MultiFrameUploadPackage().mergeFrom(input);
    }
  }

  /**
   * Message with three strings plus a repeated nested ServerInfo message. TaskDetailPackage holds
   * it as field 6.
   */
  public static final class PipelineKeyDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile PipelineKeyDetailPackage[] _emptyArray;

    public static PipelineKeyDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PipelineKeyDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Element type of the repeated field 4 below, holding a host, a port and a protocol string. It
     * is a full message class in its own right.
     */
    public static final class ServerInfo extends com.google.protobuf.nano.MessageNano {

      private static volatile ServerInfo[] _emptyArray;

      public static ServerInfo[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ServerInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // field 1
      public String host;

      // field 2
      public int port;

      // field 3
      public String protocol;

      /**
       * Runs clear so that host and protocol start as "" and port starts at 0.
       */
      public ServerInfo() {
        clear();
      }

      public ServerInfo clear() {
        host = "";
        port = 0;
        protocol = "";
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
        if (host != null && !host.equals("")) {
          output.writeString(1, host);
        }
        // A port of 0 is skipped, so after parsing it cannot be told apart from a port that was
        // never set.
        if (port != 0) {
          output.writeInt32(2, port);
        }
        if (protocol != null && !protocol.equals("")) {
          output.writeString(3, protocol);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (host != null && !host.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, host);
        }
        if (port != 0) {
          // Worked size: port 8080 is 1 tag byte plus a 2-byte varint, 3 in all.
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, port);
        }
        if (protocol != null && !protocol.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, protocol);
        }
        return size;
      }

      @Override
      public ServerInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // 10, 16 and 26 are host (field 1, length-delimited), port (field 2, varint) and
            // protocol (field 3, length-delimited).
            case 10: {
              host = input.readString();
              break;
            }
            case 16: {
              port = input.readInt32();
              break;
            }
            case 26: {
              protocol = input.readString();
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
       * Parses a standalone ServerInfo. Inside a parent, elements are read through readMessage in
       * the case-34 branch instead.
       */
      public static ServerInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ServerInfo(), data);
      }

      public static ServerInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        return new ServerInfo().mergeFrom(input);
      }
    }

    // field 1
    public String ip;

    // field 2
    public String host;

    // field 3
    public String fileKey;

    // field 4
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo[] serverInfo;

    public PipelineKeyDetailPackage() {
      clear();
    }

    public PipelineKeyDetailPackage clear() {
      ip = "";
      host = "";
      fileKey = "";
      // serverInfo defaults to the shared zero-length array rather than null, so loops over it
      // need no null check after clear. To add elements, assign a new array.
      serverInfo = com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (ip != null && !ip.equals("")) {
        output.writeString(1, ip);
      }
      if (host != null && !host.equals("")) {
        output.writeString(2, host);
      }
      if (fileKey != null && !fileKey.equals("")) {
        output.writeString(3, fileKey);
      }
      // Each non-null element becomes its own tag-34 entry with a length prefix. Null slots are
      // skipped, so an array {a, null, b} parses back as {a, b}.
      if (serverInfo != null && serverInfo.length > 0) {
        for (int i = 0; i < serverInfo.length; i++) {
          if (serverInfo[i] != null) {
            output.writeMessage(4, serverInfo[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (ip != null && !ip.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, ip);
      }
      if (host != null && !host.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, host);
      }
      if (fileKey != null && !fileKey.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, fileKey);
      }
      // Must skip exactly the same null slots as writeTo, or the computed size would not match the
      // bytes written.
      if (serverInfo != null && serverInfo.length > 0) {
        for (int i = 0; i < serverInfo.length; i++) {
          if (serverInfo[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, serverInfo[i]);
          }
        }
      }
      return size;
    }

    @Override
    public PipelineKeyDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            ip = input.readString();
            break;
          }
          case 18: {
            host = input.readString();
            break;
          }
          case 26: {
            fileKey = input.readString();
            break;
          }
          // 34 = (4 << 3) | 2. Each element of a repeated message arrives as a separate tagged
          // entry, and this branch takes a whole run of back-to-back entries at once.
          case 34: {
            // Looks ahead to count the tag-34 entries that follow one another, starting with the
            // one whose tag was just read. It then rewinds the input, so nothing is consumed by
            // the count.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // New elements are appended after any already present, so merging twice accumulates
            // elements instead of replacing them.
            int i = serverInfo == null ? 0 : serverInfo.length;
            com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo[] newArray = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(serverInfo, 0, newArray, 0, i);
            }
            // Every element except the last is followed by the next tag 34, and readTag consumes
            // that tag so the next readMessage starts at a length prefix. Example: 2 existing
            // elements and a run of 3 give newArray 5 slots; the loop fills slots 2 and 3, and
            // slot 4 is filled below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read without consuming the tag after it, because the outer
            // loop's readTag must see that tag. A run broken by another field is handled as two
            // runs, and both are appended.
            newArray[i] = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo();
            input.readMessage(newArray[i]);
            serverInfo = newArray;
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
     * Whole-message parse. Any tag-34 runs it meets are appended to the empty array set up by the
     * constructor.
     */
    public static PipelineKeyDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PipelineKeyDetailPackage(), data);
    }

    public static PipelineKeyDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new PipelineKeyDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Message with two int64 costs, two strings and an int32 encodeConfigId. TaskDetailPackage holds
   * it as field 4.
   */
  public static final class RequestSegmentInfoDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile RequestSegmentInfoDetailPackage[] _emptyArray;

    public static RequestSegmentInfoDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RequestSegmentInfoDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long crcCost;

    // field 2
    public long requestCost;

    // field 3
    public String ip;

    // field 4
    public String host;

    // field 5
    public int encodeConfigId;

    public RequestSegmentInfoDetailPackage() {
      clear();
    }

    /**
     * Resets the numbers to zero and the strings to "", which makes every field's write condition
     * false.
     */
    public RequestSegmentInfoDetailPackage clear() {
      crcCost = 0L;
      requestCost = 0L;
      ip = "";
      host = "";
      encodeConfigId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Fields are written in number order: the two costs first, then the strings, then
      // encodeConfigId as field 5.
      if (crcCost != 0L) {
        output.writeInt64(1, crcCost);
      }
      if (requestCost != 0L) {
        output.writeInt64(2, requestCost);
      }
      if (ip != null && !ip.equals("")) {
        output.writeString(3, ip);
      }
      if (host != null && !host.equals("")) {
        output.writeString(4, host);
      }
      if (encodeConfigId != 0) {
        output.writeInt32(5, encodeConfigId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Worked size: crcCost 1000 is 1 tag byte plus a 2-byte varint, 3 in all. A requestCost of 0
      // adds nothing.
      if (crcCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, crcCost);
      }
      if (requestCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, requestCost);
      }
      if (ip != null && !ip.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, ip);
      }
      if (host != null && !host.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, host);
      }
      if (encodeConfigId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, encodeConfigId);
      }
      return size;
    }

    @Override
    public RequestSegmentInfoDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            crcCost = input.readInt64();
            break;
          }
          case 16: {
            requestCost = input.readInt64();
            break;
          }
          // 26 and 34 are ip and host as length-delimited fields 3 and 4, and 40 is field 5 as a
          // varint. An ip sent as a varint (tag 24) does not match and is skipped as unknown.
          case 26: {
            ip = input.readString();
            break;
          }
          case 34: {
            host = input.readString();
            break;
          }
          case 40: {
            encodeConfigId = input.readInt32();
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
     * Builds a fresh instance and merges all bytes into it. Absent fields keep the defaults set by
     * clear.
     */
    public static RequestSegmentInfoDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RequestSegmentInfoDetailPackage(), data);
    }

    public static RequestSegmentInfoDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new RequestSegmentInfoDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Container with nine optional sub-messages, where null means absent. Any number of them may be
   * set together, since nothing here restricts the combination.
   */
  public static final class TaskDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile TaskDetailPackage[] _emptyArray;

    public static TaskDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TaskDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.MultiFrameUploadPackage multiFrameUploadPackage;

    // field 2
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.MultiFramePackage multiFramePackage;

    // field 3
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.ClickEntryPackage clickEntryPackage;

    // field 4
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.RequestSegmentInfoDetailPackage requestSegmentInfoDetailPackage;

    // field 5
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadDetailPackage uploadDetailPackage;

    // field 6
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage pipelineKeyDetailPackage;

    // field 7
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadAtlasElementDetailPackage uploadAtlasElementDetailPackage;

    // field 8
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadAtlasDetailPackage uploadAtlasDetailPackage;

    // field 9
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.ImageDecodeDetailPageckage imageDecodeDetailPackage;

    /**
     * Runs clear, so all nine slots start as null and an unchanged instance serializes to zero
     * bytes.
     */
    public TaskDetailPackage() {
      clear();
    }

    public TaskDetailPackage clear() {
      // Sets each slot to null instead of clearing the sub-message in place. A reference to an old
      // sub-message held elsewhere keeps its values.
      multiFrameUploadPackage = null;
      multiFramePackage = null;
      clickEntryPackage = null;
      requestSegmentInfoDetailPackage = null;
      uploadDetailPackage = null;
      pipelineKeyDetailPackage = null;
      uploadAtlasElementDetailPackage = null;
      uploadAtlasDetailPackage = null;
      imageDecodeDetailPackage = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // writeMessage writes the tag, then the sub-message's size as a length prefix, then its
      // bytes. A non-null but empty sub-message is still written as a tag plus a zero length (2
      // bytes), so it parses back as non-null.
      if (multiFrameUploadPackage != null) {
        output.writeMessage(1, multiFrameUploadPackage);
      }
      if (multiFramePackage != null) {
        output.writeMessage(2, multiFramePackage);
      }
      if (clickEntryPackage != null) {
        output.writeMessage(3, clickEntryPackage);
      }
      if (requestSegmentInfoDetailPackage != null) {
        output.writeMessage(4, requestSegmentInfoDetailPackage);
      }
      if (uploadDetailPackage != null) {
        output.writeMessage(5, uploadDetailPackage);
      }
      if (pipelineKeyDetailPackage != null) {
        output.writeMessage(6, pipelineKeyDetailPackage);
      }
      if (uploadAtlasElementDetailPackage != null) {
        output.writeMessage(7, uploadAtlasElementDetailPackage);
      }
      if (uploadAtlasDetailPackage != null) {
        output.writeMessage(8, uploadAtlasDetailPackage);
      }
      if (imageDecodeDetailPackage != null) {
        output.writeMessage(9, imageDecodeDetailPackage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Sums the per-slot sizes, each tag and length prefix included, using the same null checks
      // as writeTo.
      int size = super.computeSerializedSize();
      // Worked size: a clickEntryPackage with clickType 3 is 2 bytes inside, plus 1 tag byte and 1
      // length byte, 4 in all.
      if (multiFrameUploadPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, multiFrameUploadPackage);
      }
      if (multiFramePackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, multiFramePackage);
      }
      if (clickEntryPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, clickEntryPackage);
      }
      if (requestSegmentInfoDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, requestSegmentInfoDetailPackage);
      }
      if (uploadDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, uploadDetailPackage);
      }
      if (pipelineKeyDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, pipelineKeyDetailPackage);
      }
      if (uploadAtlasElementDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, uploadAtlasElementDetailPackage);
      }
      if (uploadAtlasDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, uploadAtlasDetailPackage);
      }
      if (imageDecodeDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, imageDecodeDetailPackage);
      }
      return size;
    }

    @Override
    public TaskDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 10 = field 1, length-delimited. An existing sub-message is reused, so a second field-1
          // entry merges into it, and fields that entry lacks keep their earlier values.
          case 10: {
            if (multiFrameUploadPackage == null) {
              multiFrameUploadPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.MultiFrameUploadPackage();
            }
            // readMessage reads the length, limits reading to that many bytes, merges into the
            // sub-message and restores the limit. This keeps the sub-message parser from reading
            // into the parent's following fields.
            input.readMessage(multiFrameUploadPackage);
            break;
          }
          case 18: {
            if (multiFramePackage == null) {
              multiFramePackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.MultiFramePackage();
            }
            input.readMessage(multiFramePackage);
            break;
          }
          case 26: {
            if (clickEntryPackage == null) {
              clickEntryPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.ClickEntryPackage();
            }
            input.readMessage(clickEntryPackage);
            break;
          }
          case 34: {
            if (requestSegmentInfoDetailPackage == null) {
              requestSegmentInfoDetailPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.RequestSegmentInfoDetailPackage();
            }
            input.readMessage(requestSegmentInfoDetailPackage);
            break;
          }
          // Tags 42, 50, 58 and 66 follow the same pattern for fields 5 to 8: create the
          // sub-message only if absent, then merge into it.
          case 42: {
            if (uploadDetailPackage == null) {
              uploadDetailPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadDetailPackage();
            }
            input.readMessage(uploadDetailPackage);
            break;
          }
          case 50: {
            if (pipelineKeyDetailPackage == null) {
              pipelineKeyDetailPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.PipelineKeyDetailPackage();
            }
            input.readMessage(pipelineKeyDetailPackage);
            break;
          }
          case 58: {
            if (uploadAtlasElementDetailPackage == null) {
              uploadAtlasElementDetailPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadAtlasElementDetailPackage();
            }
            input.readMessage(uploadAtlasElementDetailPackage);
            break;
          }
          case 66: {
            if (uploadAtlasDetailPackage == null) {
              uploadAtlasDetailPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadAtlasDetailPackage();
            }
            input.readMessage(uploadAtlasDetailPackage);
            break;
          }
          // 74 = (9 << 3) | 2. This slot is filled with an ImageDecodeDetailPageckage instance.
          case 74: {
            if (imageDecodeDetailPackage == null) {
              imageDecodeDetailPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.ImageDecodeDetailPageckage();
            }
            input.readMessage(imageDecodeDetailPackage);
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
     * Parses a whole container. Each sub-message is created only when its tag appears, and the
     * others stay null.
     */
    public static TaskDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TaskDetailPackage(), data);
    }

    public static TaskDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new TaskDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Message with nine fields: six numeric, two strings and a type int. TaskDetailPackage holds it
   * as field 8.
   */
  public static final class UploadAtlasDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile UploadAtlasDetailPackage[] _emptyArray;

    public static UploadAtlasDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UploadAtlasDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int encodeConfigId;

    // field 2
    public long fileLength;

    // field 3
    public long completedLength;

    // field 4
    public int elementCount;

    // field 5
    public int failedElementCount;

    // field 6
    public int pictureCount;

    // field 7
    public String host;

    // field 8
    public String ip;

    // field 9
    public int type;

    public UploadAtlasDetailPackage() {
      clear();
    }

    /**
     * All nine fields go back to zero, "" or 0L, so a cleared instance writes no bytes.
     */
    public UploadAtlasDetailPackage clear() {
      encodeConfigId = 0;
      fileLength = 0L;
      completedLength = 0L;
      elementCount = 0;
      failedElementCount = 0;
      pictureCount = 0;
      host = "";
      ip = "";
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Written in field-number order 1 to 9. The reader accepts any order, so this order only
      // affects the byte layout.
      if (encodeConfigId != 0) {
        output.writeInt32(1, encodeConfigId);
      }
      if (fileLength != 0L) {
        output.writeInt64(2, fileLength);
      }
      if (completedLength != 0L) {
        output.writeInt64(3, completedLength);
      }
      if (elementCount != 0) {
        output.writeInt32(4, elementCount);
      }
      if (failedElementCount != 0) {
        output.writeInt32(5, failedElementCount);
      }
      if (pictureCount != 0) {
        output.writeInt32(6, pictureCount);
      }
      if (host != null && !host.equals("")) {
        output.writeString(7, host);
      }
      if (ip != null && !ip.equals("")) {
        output.writeString(8, ip);
      }
      if (type != 0) {
        output.writeInt32(9, type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo field by field. Worked size: elementCount 3 and failedElementCount 1 give
      // 2 + 2 = 4 bytes.
      if (encodeConfigId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, encodeConfigId);
      }
      if (fileLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, fileLength);
      }
      if (completedLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, completedLength);
      }
      if (elementCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, elementCount);
      }
      if (failedElementCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, failedElementCount);
      }
      if (pictureCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, pictureCount);
      }
      if (host != null && !host.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, host);
      }
      if (ip != null && !ip.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, ip);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, type);
      }
      return size;
    }

    @Override
    public UploadAtlasDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 8 to 48 in steps of 8 are fields 1 to 6 as varints, 58 and 66 are the strings in
          // fields 7 and 8, and 72 is field 9 as a varint.
          case 8: {
            encodeConfigId = input.readInt32();
            break;
          }
          case 16: {
            fileLength = input.readInt64();
            break;
          }
          case 24: {
            completedLength = input.readInt64();
            break;
          }
          case 32: {
            elementCount = input.readInt32();
            break;
          }
          case 40: {
            failedElementCount = input.readInt32();
            break;
          }
          case 48: {
            pictureCount = input.readInt32();
            break;
          }
          case 58: {
            host = input.readString();
            break;
          }
          case 66: {
            ip = input.readString();
            break;
          }
          case 72: {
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

    public static UploadAtlasDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UploadAtlasDetailPackage(), data);
    }

    public static UploadAtlasDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new UploadAtlasDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Message with six fields that mix longs, ints and strings. TaskDetailPackage holds it as field
   * 7.
   */
  public static final class UploadAtlasElementDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile UploadAtlasElementDetailPackage[] _emptyArray;

    public static UploadAtlasElementDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UploadAtlasElementDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long completedLength;

    // field 2
    public int encodeConfigId;

    // field 3
    public long fileLength;

    // field 4
    public String host;

    // field 5
    public int type;

    // field 6
    public String ip;

    public UploadAtlasElementDetailPackage() {
      clear();
    }

    /**
     * Resets every field to its default, so all six write conditions start false.
     */
    public UploadAtlasElementDetailPackage clear() {
      completedLength = 0L;
      encodeConfigId = 0;
      fileLength = 0L;
      host = "";
      type = 0;
      ip = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // The numbering interleaves types: host is field 4 (length-delimited) and sits between the
      // varint fields 3 and 5, so its tag is 34, not a varint tag.
      if (completedLength != 0L) {
        output.writeInt64(1, completedLength);
      }
      if (encodeConfigId != 0) {
        output.writeInt32(2, encodeConfigId);
      }
      if (fileLength != 0L) {
        output.writeInt64(3, fileLength);
      }
      if (host != null && !host.equals("")) {
        output.writeString(4, host);
      }
      if (type != 0) {
        output.writeInt32(5, type);
      }
      if (ip != null && !ip.equals("")) {
        output.writeString(6, ip);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Worked size: fileLength 2,000,000 needs a 3-byte varint plus 1 tag byte, 4 in all.
      if (completedLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, completedLength);
      }
      if (encodeConfigId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, encodeConfigId);
      }
      if (fileLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, fileLength);
      }
      if (host != null && !host.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, host);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, type);
      }
      if (ip != null && !ip.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, ip);
      }
      return size;
    }

    @Override
    public UploadAtlasElementDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            completedLength = input.readInt64();
            break;
          }
          case 16: {
            encodeConfigId = input.readInt32();
            break;
          }
          case 24: {
            fileLength = input.readInt64();
            break;
          }
          // 34 and 50 are host and ip as length-delimited fields 4 and 6, and 40 is type as varint
          // field 5.
          case 34: {
            host = input.readString();
            break;
          }
          case 40: {
            type = input.readInt32();
            break;
          }
          case 50: {
            ip = input.readString();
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

    public static UploadAtlasElementDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UploadAtlasElementDetailPackage(), data);
    }

    public static UploadAtlasElementDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new UploadAtlasElementDetailPackage().mergeFrom(input);
    }
  }

  /**
   * Largest message: 18 fields, among them three booleans and three strings. TaskDetailPackage
   * holds it as field 5.
   */
  public static final class UploadDetailPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile UploadDetailPackage[] _emptyArray;

    public static UploadDetailPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UploadDetailPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int fileType;

    // field 2
    public int uploadMode;

    // field 3
    public int encodeConfigId;

    // field 4
    public long fileLength;

    // field 5
    public String host;

    // field 6
    public String ip;

    // field 7
    public boolean segmentUploadEnabled;

    // field 8
    public boolean segmentUploadFirst;

    // field 9
    public int segmentUploadTryCount;

    // field 10
    public int wholeUploadTryCount;

    // field 11
    public long videoDuration;

    // field 12
    public boolean pipelineFailedThenFallback;

    // field 13
    public String pipelineStatistic;

    // field 14
    public String pipelineCloseReason;

    // field 15
    public int pipelineStatus;

    // field 16
    public long completedLength;

    // field 17
    public int failedSegments;

    // field 18
    public int segments;

    public UploadDetailPackage() {
      clear();
    }

    /**
     * Booleans reset to false alongside the zeros and empty strings, so a cleared instance writes
     * nothing.
     */
    public UploadDetailPackage clear() {
      fileType = 0;
      uploadMode = 0;
      encodeConfigId = 0;
      fileLength = 0L;
      host = "";
      ip = "";
      segmentUploadEnabled = false;
      segmentUploadFirst = false;
      segmentUploadTryCount = 0;
      wholeUploadTryCount = 0;
      videoDuration = 0L;
      pipelineFailedThenFallback = false;
      pipelineStatistic = "";
      pipelineCloseReason = "";
      pipelineStatus = 0;
      completedLength = 0L;
      failedSegments = 0;
      segments = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (fileType != 0) {
        output.writeInt32(1, fileType);
      }
      if (uploadMode != 0) {
        output.writeInt32(2, uploadMode);
      }
      if (encodeConfigId != 0) {
        output.writeInt32(3, encodeConfigId);
      }
      if (fileLength != 0L) {
        output.writeInt64(4, fileLength);
      }
      if (host != null && !host.equals("")) {
        output.writeString(5, host);
      }
      if (ip != null && !ip.equals("")) {
        output.writeString(6, ip);
      }
      // Booleans are written only when true, as 1 tag byte plus a value byte of 1. A false value
      // reads back as false because the field is simply absent.
      if (segmentUploadEnabled) {
        output.writeBool(7, segmentUploadEnabled);
      }
      if (segmentUploadFirst) {
        output.writeBool(8, segmentUploadFirst);
      }
      if (segmentUploadTryCount != 0) {
        output.writeInt32(9, segmentUploadTryCount);
      }
      if (wholeUploadTryCount != 0) {
        output.writeInt32(10, wholeUploadTryCount);
      }
      if (videoDuration != 0L) {
        output.writeInt64(11, videoDuration);
      }
      if (pipelineFailedThenFallback) {
        output.writeBool(12, pipelineFailedThenFallback);
      }
      if (pipelineStatistic != null && !pipelineStatistic.equals("")) {
        output.writeString(13, pipelineStatistic);
      }
      if (pipelineCloseReason != null && !pipelineCloseReason.equals("")) {
        output.writeString(14, pipelineCloseReason);
      }
      if (pipelineStatus != 0) {
        output.writeInt32(15, pipelineStatus);
      }
      // Fields 16 to 18 have tag values of 128 and up, which need two varint bytes, so
      // completedLength 1 costs 3 bytes rather than 2.
      if (completedLength != 0L) {
        output.writeInt64(16, completedLength);
      }
      if (failedSegments != 0) {
        output.writeInt32(17, failedSegments);
      }
      if (segments != 0) {
        output.writeInt32(18, segments);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (fileType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileType);
      }
      if (uploadMode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, uploadMode);
      }
      if (encodeConfigId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, encodeConfigId);
      }
      if (fileLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, fileLength);
      }
      if (host != null && !host.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, host);
      }
      if (ip != null && !ip.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, ip);
      }
      // Worked size: a true boolean field costs 2 bytes, and computeBoolSize already counts both.
      if (segmentUploadEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, segmentUploadEnabled);
      }
      if (segmentUploadFirst) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, segmentUploadFirst);
      }
      if (segmentUploadTryCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, segmentUploadTryCount);
      }
      if (wholeUploadTryCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, wholeUploadTryCount);
      }
      if (videoDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(11, videoDuration);
      }
      if (pipelineFailedThenFallback) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(12, pipelineFailedThenFallback);
      }
      if (pipelineStatistic != null && !pipelineStatistic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, pipelineStatistic);
      }
      if (pipelineCloseReason != null && !pipelineCloseReason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, pipelineCloseReason);
      }
      if (pipelineStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(15, pipelineStatus);
      }
      // computeInt64Size counts the 2-byte tag for field 16. For example, completedLength 1 gives
      // 2 + 1 = 3, matching writeTo.
      if (completedLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(16, completedLength);
      }
      if (failedSegments != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(17, failedSegments);
      }
      if (segments != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(18, segments);
      }
      return size;
    }

    @Override
    public UploadDetailPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            fileType = input.readInt32();
            break;
          }
          case 16: {
            uploadMode = input.readInt32();
            break;
          }
          case 24: {
            encodeConfigId = input.readInt32();
            break;
          }
          case 32: {
            fileLength = input.readInt64();
            break;
          }
          case 42: {
            host = input.readString();
            break;
          }
          case 50: {
            ip = input.readString();
            break;
          }
          // 56, 64 and 96 are the boolean fields 7, 8 and 12. readBool treats any nonzero varint
          // as true.
          case 56: {
            segmentUploadEnabled = input.readBool();
            break;
          }
          case 64: {
            segmentUploadFirst = input.readBool();
            break;
          }
          case 72: {
            segmentUploadTryCount = input.readInt32();
            break;
          }
          case 80: {
            wholeUploadTryCount = input.readInt32();
            break;
          }
          case 88: {
            videoDuration = input.readInt64();
            break;
          }
          case 96: {
            pipelineFailedThenFallback = input.readBool();
            break;
          }
          // 106 and 114 are the strings in fields 13 and 14 (length-delimited), and 120 is field
          // 15 as a varint.
          case 106: {
            pipelineStatistic = input.readString();
            break;
          }
          case 114: {
            pipelineCloseReason = input.readString();
            break;
          }
          case 120: {
            pipelineStatus = input.readInt32();
            break;
          }
          // 128 = (16 << 3) | 0. The tag arrives on the wire as the two bytes 0x80 0x01 and is
          // compared here after decoding to an int.
          case 128: {
            completedLength = input.readInt64();
            break;
          }
          case 136: {
            failedSegments = input.readInt32();
            break;
          }
          // 144 = (18 << 3) | 0, the highest tag this reader knows. Anything larger reaches the
          // default branch and is skipped.
          case 144: {
            segments = input.readInt32();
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
     * Fresh-instance parse of the whole byte array. Fields that do not appear keep the defaults
     * set by clear.
     */
    public static UploadDetailPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UploadDetailPackage(), data);
    }

    public static UploadDetailPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new UploadDetailPackage().mergeFrom(input);
    }
  }
}

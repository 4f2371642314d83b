// The app's client statistics log messages (javanano form), only the messages, fields and constants the code uses.
// Field numbers are not given anywhere: fields are numbered in order of first appearance in the code.
package com.kuaishou.client.log.stat.packages.nano;

/**
 * Holder for statistics message classes only; the private constructor below means it is never
 * instantiated itself.
 */
public final class ClientStat {

  private ClientStat() {
  }

  /**
   * Thirty-two optional fields of mixed types. Each scalar defaults to zero, false or an empty
   * string, and only values that differ from those defaults reach the wire, so absent and default
   * read back the same.
   */
  public static final class CdnResourceLoadStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile CdnResourceLoadStatEvent[] _emptyArray;

    /**
     * Lazily creates the one zero-length array shared by every caller; the volatile read and the
     * second null check under the lock ensure that only one array is ever published.
     */
    public static CdnResourceLoadStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CdnResourceLoadStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int resourceType;

    // field 2
    public int loadSource;

    // field 3
    public float ratio;

    // field 4
    public long downloadedSize;

    // field 5
    public long expectedSize;

    // field 6
    public long totalFileSize;

    // field 7
    public String url;

    // field 8
    public String host;

    // field 9
    public String ip;

    // field 10
    public boolean lastUrl;

    // field 11
    public int cdnFailCount;

    // field 12
    public int cdnSuccessCount;

    // field 13
    public int loadStatus;

    // field 14
    public long networkCost;

    // field 15
    public long totalCost;

    // field 16
    public int rank;

    // field 17
    public String kwaiSignature;

    // field 18
    public int downloadType;

    // field 19
    public String xKsCache;

    // field 20
    public String cdnQosJson;

    // field 21
    public String extraMessage;

    // field 22
    public long videoDuration;

    // field 23
    public com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage musicDetailPackage;

    // field 24
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    // field 25
    public long queueCost;

    // field 26
    public long dnsCost;

    // field 27
    public long connectCost;

    // field 28
    public String photoId;

    // field 29
    public String requestId;

    // field 30
    public int retryTimes;

    // field 31
    public String summary;

    // field 32
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ResultPackage resultPackage;

    /**
     * Delegating to clear() makes a new instance identical to one that has just been cleared.
     */
    public CdnResourceLoadStatEvent() {
      clear();
    }

    /**
     * Resets all 32 fields. Message-typed fields go to null, which writeTo treats as absent, and
     * the cached size is dropped so the next size query reflects the cleared contents.
     */
    public CdnResourceLoadStatEvent clear() {
      resourceType = 0;
      loadSource = 0;
      ratio = 0F;
      downloadedSize = 0L;
      expectedSize = 0L;
      totalFileSize = 0L;
      url = "";
      host = "";
      ip = "";
      lastUrl = false;
      cdnFailCount = 0;
      cdnSuccessCount = 0;
      loadStatus = 0;
      networkCost = 0L;
      totalCost = 0L;
      rank = 0;
      kwaiSignature = "";
      downloadType = 0;
      xKsCache = "";
      cdnQosJson = "";
      extraMessage = "";
      videoDuration = 0L;
      musicDetailPackage = null;
      urlPackage = null;
      queueCost = 0L;
      dnsCost = 0L;
      connectCost = 0L;
      photoId = "";
      requestId = "";
      retryTimes = 0;
      summary = "";
      resultPackage = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Written as a varint int32: 1 costs 2 bytes with its tag, while a negative value such as -1
      // is sign-extended and costs 10 bytes plus the tag.
      if (resourceType != 0) {
        output.writeInt32(1, resourceType);
      }
      if (loadSource != 0) {
        output.writeInt32(2, loadSource);
      }
      // Comparing raw bits rather than using == means -0.0F, whose bits differ from those of 0F,
      // is still written, and so is NaN; only positive zero is skipped. The value goes out as a
      // 4-byte fixed32 with wire type 5.
      if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, ratio);
      }
      if (downloadedSize != 0L) {
        output.writeInt64(4, downloadedSize);
      }
      if (expectedSize != 0L) {
        output.writeInt64(5, expectedSize);
      }
      if (totalFileSize != 0L) {
        output.writeInt64(6, totalFileSize);
      }
      // Null and empty strings are both skipped, so a reader sees the value clear() assigns and
      // cannot tell the two apart after a round trip.
      if (url != null && !url.equals("")) {
        output.writeString(7, url);
      }
      if (host != null && !host.equals("")) {
        output.writeString(8, host);
      }
      if (ip != null && !ip.equals("")) {
        output.writeString(9, ip);
      }
      // Only true is written; false is the default, so a missing field decodes as false.
      if (lastUrl) {
        output.writeBool(10, lastUrl);
      }
      if (cdnFailCount != 0) {
        output.writeInt32(11, cdnFailCount);
      }
      if (cdnSuccessCount != 0) {
        output.writeInt32(12, cdnSuccessCount);
      }
      if (loadStatus != 0) {
        output.writeInt32(13, loadStatus);
      }
      if (networkCost != 0L) {
        output.writeInt64(14, networkCost);
      }
      if (totalCost != 0L) {
        output.writeInt64(15, totalCost);
      }
      // Field 16 is the first whose tag, 16 << 3 = 128, needs two varint bytes, so fields 16 to 32
      // each carry one extra byte of tag overhead.
      if (rank != 0) {
        output.writeInt32(16, rank);
      }
      if (kwaiSignature != null && !kwaiSignature.equals("")) {
        output.writeString(17, kwaiSignature);
      }
      if (downloadType != 0) {
        output.writeInt32(18, downloadType);
      }
      if (xKsCache != null && !xKsCache.equals("")) {
        output.writeString(19, xKsCache);
      }
      if (cdnQosJson != null && !cdnQosJson.equals("")) {
        output.writeString(20, cdnQosJson);
      }
      if (extraMessage != null && !extraMessage.equals("")) {
        output.writeString(21, extraMessage);
      }
      if (videoDuration != 0L) {
        output.writeInt64(22, videoDuration);
      }
      // Nested messages are written with a length prefix taken from the nested message's cached
      // size, which computeSerializedSize fills in through computeMessageSize.
      if (musicDetailPackage != null) {
        output.writeMessage(23, musicDetailPackage);
      }
      if (urlPackage != null) {
        output.writeMessage(24, urlPackage);
      }
      if (queueCost != 0L) {
        output.writeInt64(25, queueCost);
      }
      if (dnsCost != 0L) {
        output.writeInt64(26, dnsCost);
      }
      if (connectCost != 0L) {
        output.writeInt64(27, connectCost);
      }
      if (photoId != null && !photoId.equals("")) {
        output.writeString(28, photoId);
      }
      if (requestId != null && !requestId.equals("")) {
        output.writeString(29, requestId);
      }
      if (retryTimes != 0) {
        output.writeInt32(30, retryTimes);
      }
      if (summary != null && !summary.equals("")) {
        output.writeString(31, summary);
      }
      if (resultPackage != null) {
        output.writeMessage(32, resultPackage);
      }
      // The base class adds nothing for these plain messages, so fields skipped in mergeFrom are
      // never written back out.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Sums exactly the fields writeTo emits, under identical conditions. For example, with only
      // url set to "abc" the result is 1 tag byte + 1 length byte + 3 data bytes = 5.
      int size = super.computeSerializedSize();
      if (resourceType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, resourceType);
      }
      if (loadSource != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, loadSource);
      }
      if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(3, ratio);
      }
      // int64 values use the same varint scheme: 0 to 127 fit one byte, and any negative value
      // takes 10.
      if (downloadedSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, downloadedSize);
      }
      if (expectedSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, expectedSize);
      }
      if (totalFileSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, totalFileSize);
      }
      if (url != null && !url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, url);
      }
      if (host != null && !host.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, host);
      }
      if (ip != null && !ip.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, ip);
      }
      if (lastUrl) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, lastUrl);
      }
      if (cdnFailCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, cdnFailCount);
      }
      if (cdnSuccessCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, cdnSuccessCount);
      }
      if (loadStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, loadStatus);
      }
      if (networkCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(14, networkCost);
      }
      if (totalCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(15, totalCost);
      }
      if (rank != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(16, rank);
      }
      // Field 17's tag takes two bytes, so a one-character ASCII value costs 2 + 1 + 1 = 4 bytes.
      if (kwaiSignature != null && !kwaiSignature.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(17, kwaiSignature);
      }
      if (downloadType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(18, downloadType);
      }
      if (xKsCache != null && !xKsCache.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(19, xKsCache);
      }
      if (cdnQosJson != null && !cdnQosJson.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(20, cdnQosJson);
      }
      if (extraMessage != null && !extraMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(21, extraMessage);
      }
      if (videoDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(22, videoDuration);
      }
      // computeMessageSize calls the nested getSerializedSize, which also stores that size for the
      // writeMessage call made later in writeTo.
      if (musicDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, musicDetailPackage);
      }
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, urlPackage);
      }
      if (queueCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(25, queueCost);
      }
      if (dnsCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(26, dnsCost);
      }
      if (connectCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(27, connectCost);
      }
      if (photoId != null && !photoId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(28, photoId);
      }
      if (requestId != null && !requestId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(29, requestId);
      }
      if (retryTimes != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(30, retryTimes);
      }
      if (summary != null && !summary.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(31, summary);
      }
      if (resultPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(32, resultPackage);
      }
      return size;
    }

    @Override
    public CdnResourceLoadStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      // Loops until readTag returns 0 at the end of the input. Each case label is field number <<
      // 3 | wire type: for example, 8 is field 1 as a varint, 58 is field 7 length-delimited (7 <<
      // 3 | 2), and 176 is field 22 as a varint.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            resourceType = input.readInt32();
            break;
          }
          case 16: {
            loadSource = input.readInt32();
            break;
          }
          // Tag 29 is 3 << 3 | 5: the float arrives as four little-endian bytes with the fixed32
          // wire type, not as a varint.
          case 29: {
            ratio = input.readFloat();
            break;
          }
          case 32: {
            downloadedSize = input.readInt64();
            break;
          }
          case 40: {
            expectedSize = input.readInt64();
            break;
          }
          case 48: {
            totalFileSize = input.readInt64();
            break;
          }
          // Scalars and strings overwrite any earlier value, so a field that appears twice on the
          // wire keeps its last occurrence.
          case 58: {
            url = input.readString();
            break;
          }
          case 66: {
            host = input.readString();
            break;
          }
          case 74: {
            ip = input.readString();
            break;
          }
          case 80: {
            lastUrl = input.readBool();
            break;
          }
          case 88: {
            cdnFailCount = input.readInt32();
            break;
          }
          case 96: {
            cdnSuccessCount = input.readInt32();
            break;
          }
          case 104: {
            loadStatus = input.readInt32();
            break;
          }
          case 112: {
            networkCost = input.readInt64();
            break;
          }
          case 120: {
            totalCost = input.readInt64();
            break;
          }
          // Tag 128 is 16 << 3 | 0, the first two-byte tag; readTag returns the decoded number, so
          // the label is plain 128.
          case 128: {
            rank = input.readInt32();
            break;
          }
          case 138: {
            kwaiSignature = input.readString();
            break;
          }
          case 144: {
            downloadType = input.readInt32();
            break;
          }
          case 154: {
            xKsCache = input.readString();
            break;
          }
          case 162: {
            cdnQosJson = input.readString();
            break;
          }
          case 170: {
            extraMessage = input.readString();
            break;
          }
          case 176: {
            videoDuration = input.readInt64();
            break;
          }
          // Tag 186 is 23 << 3 | 2. Reusing an existing instance means a second occurrence merges
          // its fields into the first instead of replacing it.
          case 186: {
            if (musicDetailPackage == null) {
              musicDetailPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage();
            }
            input.readMessage(musicDetailPackage);
            break;
          }
          case 194: {
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 200: {
            queueCost = input.readInt64();
            break;
          }
          case 208: {
            dnsCost = input.readInt64();
            break;
          }
          case 216: {
            connectCost = input.readInt64();
            break;
          }
          case 226: {
            photoId = input.readString();
            break;
          }
          case 234: {
            requestId = input.readString();
            break;
          }
          case 240: {
            retryTimes = input.readInt32();
            break;
          }
          case 250: {
            summary = input.readString();
            break;
          }
          // Tag 258 is 32 << 3 | 2, the highest field in this message.
          case 258: {
            if (resultPackage == null) {
              resultPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ResultPackage();
            }
            input.readMessage(resultPackage);
            break;
          }
          // Skips any unrecognized tag and discards its content. This includes a known field
          // number with an unexpected wire type: for example, field 1 sent as tag 10 is skipped
          // rather than read into resourceType. A false return means an end-group tag, which ends
          // this message.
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
     * Parses a complete buffer into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static CdnResourceLoadStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CdnResourceLoadStatEvent(), data);
    }

    /**
     * Reads from the stream's current position until its end or an end-group tag; the stream is
     * not reset or closed here.
     */
    public static CdnResourceLoadStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new CdnResourceLoadStatEvent().mergeFrom(input);
    }
  }

  /**
   * A single pair of strings, key at field 1 and value at field 2; it is carried as field 7 of
   * StatPackage.
   */
  public static final class CustomStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile CustomStatEvent[] _emptyArray;

    /**
     * One shared zero-length array, created on first request under the library's lazy-init lock.
     */
    public static CustomStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CustomStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String key;

    // field 2
    public String value;

    public CustomStatEvent() {
      clear();
    }

    /**
     * Both strings return to empty, and clearing cachedSize forces the size to be recomputed.
     */
    public CustomStatEvent clear() {
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Each string is checked on its own, so an empty key with a non-empty value writes only
      // field 2 and reads back with an empty key.
      if (key != null && !key.equals("")) {
        output.writeString(1, key);
      }
      if (value != null && !value.equals("")) {
        output.writeString(2, value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // For example, key "k" and value "vv" give (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes.
      int size = super.computeSerializedSize();
      if (key != null && !key.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, key);
      }
      if (value != null && !value.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, value);
      }
      return size;
    }

    @Override
    public CustomStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 length-delimited and tag 18 is field 2; a repeated key or value
          // keeps the last one read.
          case 10: {
            key = input.readString();
            break;
          }
          case 18: {
            value = input.readString();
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
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static CustomStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CustomStatEvent(), data);
    }

    public static CustomStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new CustomStatEvent().mergeFrom(input);
    }
  }

  /**
   * An error entry with an int32 code and a message string; it is the element type of the repeated
   * errorStats field in EditorSdkStatEvent.
   */
  public static final class EditorSdkErrorStats extends com.google.protobuf.nano.MessageNano {

    private static volatile EditorSdkErrorStats[] _emptyArray;

    /**
     * Supplies the shared zero-length array that EditorSdkStatEvent.clear() assigns to errorStats.
     */
    public static EditorSdkErrorStats[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkErrorStats[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int errorCode;

    // field 2
    public String errorMessage;

    public EditorSdkErrorStats() {
      clear();
    }

    /**
     * Resets the code to 0 and the message to empty; both values are then omitted by writeTo.
     */
    public EditorSdkErrorStats clear() {
      errorCode = 0;
      errorMessage = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Code 0 is not written and reads back as 0, while a negative code costs 10 varint bytes
      // plus the tag.
      if (errorCode != 0) {
        output.writeInt32(1, errorCode);
      }
      if (errorMessage != null && !errorMessage.equals("")) {
        output.writeString(2, errorMessage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must mirror writeTo: this size becomes the length prefix when the entry is nested inside
      // EditorSdkStatEvent.
      int size = super.computeSerializedSize();
      if (errorCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
      }
      if (errorMessage != null && !errorMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, errorMessage);
      }
      return size;
    }

    @Override
    public EditorSdkErrorStats mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; any other tag is
          // skipped.
          case 8: {
            errorCode = input.readInt32();
            break;
          }
          case 18: {
            errorMessage = input.readString();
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

    public static EditorSdkErrorStats parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditorSdkErrorStats(), data);
    }

    /**
     * Used when the caller already holds a positioned stream; the returned instance holds only
     * what was read.
     */
    public static EditorSdkErrorStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EditorSdkErrorStats().mergeFrom(input);
    }
  }

  /**
   * Holds one string field; it is nested as field 1 of EditorSdkStatEvent.
   */
  public static final class EditorSdkPreviewPlayerStats extends com.google.protobuf.nano.MessageNano {

    private static volatile EditorSdkPreviewPlayerStats[] _emptyArray;

    /**
     * Double-checked creation of a shared zero-length array.
     */
    public static EditorSdkPreviewPlayerStats[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkPreviewPlayerStats[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String editorMeta;

    public EditorSdkPreviewPlayerStats() {
      clear();
    }

    /**
     * An empty editorMeta is then skipped by writeTo, so a cleared instance serializes to zero
     * bytes.
     */
    public EditorSdkPreviewPlayerStats clear() {
      editorMeta = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (editorMeta != null && !editorMeta.equals("")) {
        output.writeString(1, editorMeta);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This size is what EditorSdkStatEvent writes as the length prefix of field 1.
      int size = super.computeSerializedSize();
      if (editorMeta != null && !editorMeta.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, editorMeta);
      }
      return size;
    }

    @Override
    public EditorSdkPreviewPlayerStats mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is 1 << 3 | 2; a later occurrence replaces the earlier string.
          case 10: {
            editorMeta = input.readString();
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

    public static EditorSdkPreviewPlayerStats parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditorSdkPreviewPlayerStats(), data);
    }

    public static EditorSdkPreviewPlayerStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EditorSdkPreviewPlayerStats().mergeFrom(input);
    }
  }

  /**
   * One string field; it is carried as field 3 of StatPackage.
   */
  public static final class EditorSdkQosStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile EditorSdkQosStatEvent[] _emptyArray;

    /**
     * Shared zero-length array, created lazily and at most once.
     */
    public static EditorSdkQosStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkQosStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String editorSdkQosInfo;

    public EditorSdkQosStatEvent() {
      clear();
    }

    /**
     * With its only string empty, a cleared instance serializes to nothing; inside StatPackage it
     * still costs a tag and a zero length byte if the reference is non-null.
     */
    public EditorSdkQosStatEvent clear() {
      editorSdkQosInfo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (editorSdkQosInfo != null && !editorSdkQosInfo.equals("")) {
        output.writeString(1, editorSdkQosInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Returns 0 when editorSdkQosInfo is null or empty.
      int size = super.computeSerializedSize();
      if (editorSdkQosInfo != null && !editorSdkQosInfo.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, editorSdkQosInfo);
      }
      return size;
    }

    @Override
    public EditorSdkQosStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 length-delimited.
          case 10: {
            editorSdkQosInfo = input.readString();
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

    public static EditorSdkQosStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditorSdkQosStatEvent(), data);
    }

    public static EditorSdkQosStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EditorSdkQosStatEvent().mergeFrom(input);
    }
  }

  /**
   * Combines an optional preview-player message, a UrlPackage, two session strings and a repeated
   * list of error entries; it is carried as field 4 of StatPackage.
   */
  public static final class EditorSdkStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile EditorSdkStatEvent[] _emptyArray;

    /**
     * Lazily built shared zero-length array, using the same locking as the other classes.
     */
    public static EditorSdkStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkPreviewPlayerStats previewPlayerStats;

    // field 2
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    // field 3
    public String statsSessionId;

    // field 4
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkErrorStats[] errorStats;

    // field 5
    public String taskSessionId;

    public EditorSdkStatEvent() {
      clear();
    }

    /**
     * The repeated field starts as the shared zero-length array rather than null, so code that
     * loops over errorStats after clear() needs no null check; writeTo and mergeFrom also accept a
     * null set by a caller.
     */
    public EditorSdkStatEvent clear() {
      previewPlayerStats = null;
      urlPackage = null;
      statsSessionId = "";
      errorStats = com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkErrorStats.emptyArray();
      taskSessionId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Fields are written in number order, 1 to 5, with the repeated entries between
      // statsSessionId and taskSessionId.
      if (previewPlayerStats != null) {
        output.writeMessage(1, previewPlayerStats);
      }
      if (urlPackage != null) {
        output.writeMessage(2, urlPackage);
      }
      if (statsSessionId != null && !statsSessionId.equals("")) {
        output.writeString(3, statsSessionId);
      }
      // Each element becomes its own field-4 entry, in array order. Null elements are skipped, so
      // [a, null, b] writes two entries and reads back as an array of length 2.
      if (errorStats != null && errorStats.length > 0) {
        for (int i = 0; i < errorStats.length; i++) {
          if (errorStats[i] != null) {
            output.writeMessage(4, errorStats[i]);
          }
        }
      }
      if (taskSessionId != null && !taskSessionId.equals("")) {
        output.writeString(5, taskSessionId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds one computeMessageSize per non-null element, matching exactly the entries writeTo
      // emits.
      int size = super.computeSerializedSize();
      if (previewPlayerStats != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, previewPlayerStats);
      }
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, urlPackage);
      }
      if (statsSessionId != null && !statsSessionId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, statsSessionId);
      }
      if (errorStats != null && errorStats.length > 0) {
        for (int i = 0; i < errorStats.length; i++) {
          if (errorStats[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, errorStats[i]);
          }
        }
      }
      if (taskSessionId != null && !taskSessionId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, taskSessionId);
      }
      return size;
    }

    @Override
    public EditorSdkStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A second field-1 entry merges into the existing preview stats instead of replacing
            // them.
            if (previewPlayerStats == null) {
              previewPlayerStats = new com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkPreviewPlayerStats();
            }
            input.readMessage(previewPlayerStats);
            break;
          }
          case 18: {
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 26: {
            statsSessionId = input.readString();
            break;
          }
          case 34: {
            // Counts how many tag-34 entries follow back to back, including the one whose tag was
            // just read, and leaves the input at the same position.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = errorStats == null ? 0 : errorStats.length;
            // New entries are appended after the existing ones. For example, 2 existing entries
            // and a run of 3 give an array of length 5, with indexes 2 to 4 filled below.
            com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkErrorStats[] newArray = new com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkErrorStats[i + arrayLength];
            if (i != 0) {
              System.arraycopy(errorStats, 0, newArray, 0, i);
            }
            // Every entry except the last is followed by readTag, which consumes the next tag-34
            // header in the run. In the example, indexes 2 and 3 pass through this loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkErrorStats();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last entry is read without consuming a tag, so the outer loop's readTag sees
            // whatever follows the run; in the example this is index 4.
            newArray[i] = new com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkErrorStats();
            input.readMessage(newArray[i]);
            // The field is replaced only after the whole run is read, so if readMessage throws,
            // errorStats still holds the previous array.
            errorStats = newArray;
            break;
          }
          // Tag 42 is 5 << 3 | 2. A run of field-4 entries that reappears after it is appended to
          // the array rather than replacing it.
          case 42: {
            taskSessionId = input.readString();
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

    public static EditorSdkStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditorSdkStatEvent(), data);
    }

    public static EditorSdkStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EditorSdkStatEvent().mergeFrom(input);
    }
  }

  /**
   * Eight fields covering two int64 values, a success flag, four strings and a total cost; it is
   * carried as field 1 of StatPackage.
   */
  public static final class KeyConfigStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile KeyConfigStatEvent[] _emptyArray;

    /**
     * One zero-length array shared by every caller, published through the volatile field.
     */
    public static KeyConfigStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KeyConfigStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long version;

    // field 2
    public boolean success;

    // field 3
    public String failReason;

    // field 4
    public long lastVersion;

    // field 5
    public String url;

    // field 6
    public String stage;

    // field 7
    public String sessionId;

    // field 8
    public long totalCost;

    public KeyConfigStatEvent() {
      clear();
    }

    /**
     * After clear(), success is false and every number is 0, so none of them are written until
     * set.
     */
    public KeyConfigStatEvent clear() {
      version = 0L;
      success = false;
      failReason = "";
      lastVersion = 0L;
      url = "";
      stage = "";
      sessionId = "";
      totalCost = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // As a varint, a value from 0 to 127 fits in one byte after the tag, while a negative value
      // takes 10.
      if (version != 0L) {
        output.writeInt64(1, version);
      }
      // False is never written, so a missing field 2 and an explicit false decode the same way.
      if (success) {
        output.writeBool(2, success);
      }
      if (failReason != null && !failReason.equals("")) {
        output.writeString(3, failReason);
      }
      if (lastVersion != 0L) {
        output.writeInt64(4, lastVersion);
      }
      if (url != null && !url.equals("")) {
        output.writeString(5, url);
      }
      if (stage != null && !stage.equals("")) {
        output.writeString(6, stage);
      }
      if (sessionId != null && !sessionId.equals("")) {
        output.writeString(7, sessionId);
      }
      if (totalCost != 0L) {
        output.writeInt64(8, totalCost);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Uses the same eight conditions as writeTo; a mismatch would corrupt the length prefix in
      // StatPackage.
      int size = super.computeSerializedSize();
      if (version != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, version);
      }
      if (success) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, success);
      }
      if (failReason != null && !failReason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, failReason);
      }
      if (lastVersion != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, lastVersion);
      }
      if (url != null && !url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, url);
      }
      if (stage != null && !stage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, stage);
      }
      if (sessionId != null && !sessionId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, sessionId);
      }
      if (totalCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(8, totalCost);
      }
      return size;
    }

    @Override
    public KeyConfigStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16, 32 and 64 are varints for fields 1, 2, 4 and 8; tags 26, 42, 50 and 58 are
          // length-delimited strings for fields 3, 5, 6 and 7.
          case 8: {
            version = input.readInt64();
            break;
          }
          case 16: {
            success = input.readBool();
            break;
          }
          case 26: {
            failReason = input.readString();
            break;
          }
          case 32: {
            lastVersion = input.readInt64();
            break;
          }
          case 42: {
            url = input.readString();
            break;
          }
          case 50: {
            stage = input.readString();
            break;
          }
          case 58: {
            sessionId = input.readString();
            break;
          }
          // Tag 64 is 8 << 3 | 0, the last field and still a one-byte tag.
          case 64: {
            totalCost = input.readInt64();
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

    public static KeyConfigStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KeyConfigStatEvent(), data);
    }

    public static KeyConfigStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new KeyConfigStatEvent().mergeFrom(input);
    }
  }

  /**
   * One blocked-message record: three strings, two int64 values, two repeated sample lists
   * (StackTraceSample at field 6 and SystemTraceSample at field 7) and a process name.
   */
  public static final class MainThreadBlockEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile MainThreadBlockEvent[] _emptyArray;

    /**
     * Lazily created shared zero-length array for this message type.
     */
    public static MainThreadBlockEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MainThreadBlockEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String messageWhat;

    // field 2
    public String messageRunnable;

    // field 3
    public String handlerClassName;

    // field 4
    public long blockDuration;

    // field 5
    public long calcBlockOverhead;

    // field 6
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.StackTraceSample[] stackTraceSample;

    // field 7
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.SystemTraceSample[] systemTraceSample;

    // field 8
    public String processName;

    public MainThreadBlockEvent() {
      clear();
    }

    /**
     * Both repeated lists fall back to their types' shared zero-length arrays, so a cleared record
     * writes no samples.
     */
    public MainThreadBlockEvent clear() {
      messageWhat = "";
      messageRunnable = "";
      handlerClassName = "";
      blockDuration = 0L;
      calcBlockOverhead = 0L;
      stackTraceSample = com.kuaishou.client.log.stat.packages.nano.ClientStat.StackTraceSample.emptyArray();
      systemTraceSample = com.kuaishou.client.log.stat.packages.nano.ClientStat.SystemTraceSample.emptyArray();
      processName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (messageWhat != null && !messageWhat.equals("")) {
        output.writeString(1, messageWhat);
      }
      if (messageRunnable != null && !messageRunnable.equals("")) {
        output.writeString(2, messageRunnable);
      }
      if (handlerClassName != null && !handlerClassName.equals("")) {
        output.writeString(3, handlerClassName);
      }
      if (blockDuration != 0L) {
        output.writeInt64(4, blockDuration);
      }
      if (calcBlockOverhead != 0L) {
        output.writeInt64(5, calcBlockOverhead);
      }
      // An empty array runs the loop zero times and writes nothing; each non-null sample becomes
      // its own field-6 entry in array order.
      if (stackTraceSample != null) {
        for (int i = 0; i < stackTraceSample.length; i++) {
          if (stackTraceSample[i] != null) {
            output.writeMessage(6, stackTraceSample[i]);
          }
        }
      }
      // The same handling applies to field 7, and all field-6 entries precede all field-7 entries
      // on output.
      if (systemTraceSample != null) {
        for (int i = 0; i < systemTraceSample.length; i++) {
          if (systemTraceSample[i] != null) {
            output.writeMessage(7, systemTraceSample[i]);
          }
        }
      }
      if (processName != null && !processName.equals("")) {
        output.writeString(8, processName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (messageWhat != null && !messageWhat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, messageWhat);
      }
      if (messageRunnable != null && !messageRunnable.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, messageRunnable);
      }
      if (handlerClassName != null && !handlerClassName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, handlerClassName);
      }
      if (blockDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, blockDuration);
      }
      if (calcBlockOverhead != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, calcBlockOverhead);
      }
      // Counts only the non-null elements, matching the entries writeTo emits.
      if (stackTraceSample != null) {
        for (int i = 0; i < stackTraceSample.length; i++) {
          if (stackTraceSample[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, stackTraceSample[i]);
          }
        }
      }
      if (systemTraceSample != null) {
        for (int i = 0; i < systemTraceSample.length; i++) {
          if (systemTraceSample[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, systemTraceSample[i]);
          }
        }
      }
      if (processName != null && !processName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, processName);
      }
      return size;
    }

    @Override
    public MainThreadBlockEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            messageWhat = input.readString();
            break;
          }
          case 18: {
            messageRunnable = input.readString();
            break;
          }
          case 26: {
            handlerClassName = input.readString();
            break;
          }
          case 32: {
            blockDuration = input.readInt64();
            break;
          }
          case 40: {
            calcBlockOverhead = input.readInt64();
            break;
          }
          case 50: {
            // Each field-6 entry grows the array by exactly one, copying the existing elements
            // first. Three samples therefore produce arrays of length 1, 2 and then 3, and entries
            // separated by other fields still append in wire order.
            int i = stackTraceSample == null ? 0 : stackTraceSample.length;
            com.kuaishou.client.log.stat.packages.nano.ClientStat.StackTraceSample[] newArray = new com.kuaishou.client.log.stat.packages.nano.ClientStat.StackTraceSample[i + 1];
            if (i != 0) {
              System.arraycopy(stackTraceSample, 0, newArray, 0, i);
            }
            newArray[i] = new com.kuaishou.client.log.stat.packages.nano.ClientStat.StackTraceSample();
            input.readMessage(newArray[i]);
            // Assigned only after the sample is read, so a read failure leaves the previous array
            // in place.
            stackTraceSample = newArray;
            break;
          }
          case 58: {
            // Tag 58 is 7 << 3 | 2; system samples grow one at a time in the same way as stack
            // samples.
            int i = systemTraceSample == null ? 0 : systemTraceSample.length;
            com.kuaishou.client.log.stat.packages.nano.ClientStat.SystemTraceSample[] newArray = new com.kuaishou.client.log.stat.packages.nano.ClientStat.SystemTraceSample[i + 1];
            if (i != 0) {
              System.arraycopy(systemTraceSample, 0, newArray, 0, i);
            }
            newArray[i] = new com.kuaishou.client.log.stat.packages.nano.ClientStat.SystemTraceSample();
            input.readMessage(newArray[i]);
            systemTraceSample = newArray;
            break;
          }
          // Tag 66 is 8 << 3 | 2; a later processName replaces an earlier one.
          case 66: {
            processName = input.readString();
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

    public static MainThreadBlockEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MainThreadBlockEvent(), data);
    }

    public static MainThreadBlockEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new MainThreadBlockEvent().mergeFrom(input);
    }
  }

  /**
   * Two int64 timestamps, an int32 type, three strings and a total duration. No field is derived
   * from another here; each is set and written independently. It is carried as field 5 of
   * StatPackage.
   */
  public static final class NetworkStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile NetworkStatEvent[] _emptyArray;

    /**
     * Shared zero-length array, built once under the lazy-init lock.
     */
    public static NetworkStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NetworkStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long startTimestamp;

    // field 2
    public int type;

    // field 3
    public String ssid;

    // field 4
    public String bssid;

    // field 5
    public String isp;

    // field 6
    public long endTimestamp;

    // field 7
    public long totalDuration;

    public NetworkStatEvent() {
      clear();
    }

    /**
     * Every number returns to 0 and every string to empty, so a cleared instance serializes to
     * zero bytes.
     */
    public NetworkStatEvent clear() {
      startTimestamp = 0L;
      type = 0;
      ssid = "";
      bssid = "";
      isp = "";
      endTimestamp = 0L;
      totalDuration = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Numeric fields are skipped only when exactly zero; a negative timestamp is written,
      // costing 10 varint bytes.
      if (startTimestamp != 0L) {
        output.writeInt64(1, startTimestamp);
      }
      if (type != 0) {
        output.writeInt32(2, type);
      }
      if (ssid != null && !ssid.equals("")) {
        output.writeString(3, ssid);
      }
      if (bssid != null && !bssid.equals("")) {
        output.writeString(4, bssid);
      }
      if (isp != null && !isp.equals("")) {
        output.writeString(5, isp);
      }
      if (endTimestamp != 0L) {
        output.writeInt64(6, endTimestamp);
      }
      if (totalDuration != 0L) {
        output.writeInt64(7, totalDuration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Sums tag and value sizes only for fields that writeTo will emit.
      int size = super.computeSerializedSize();
      if (startTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, startTimestamp);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      if (ssid != null && !ssid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, ssid);
      }
      if (bssid != null && !bssid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, bssid);
      }
      if (isp != null && !isp.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, isp);
      }
      if (endTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, endTimestamp);
      }
      if (totalDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, totalDuration);
      }
      return size;
    }

    @Override
    public NetworkStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16, 48 and 56 are varint fields 1, 2, 6 and 7; tags 26, 34 and 42 are string
          // fields 3, 4 and 5.
          case 8: {
            startTimestamp = input.readInt64();
            break;
          }
          case 16: {
            type = input.readInt32();
            break;
          }
          case 26: {
            ssid = input.readString();
            break;
          }
          case 34: {
            bssid = input.readString();
            break;
          }
          case 42: {
            isp = input.readString();
            break;
          }
          case 48: {
            endTimestamp = input.readInt64();
            break;
          }
          case 56: {
            totalDuration = input.readInt64();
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

    public static NetworkStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException for truncated or malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new NetworkStatEvent(), data);
    }

    public static NetworkStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new NetworkStatEvent().mergeFrom(input);
    }
  }

  /**
   * One stack sample: an end timestamp (field 1), a repeat count, a start timestamp (field 3), an
   * idle flag and a detail string; it is the element type of MainThreadBlockEvent field 6.
   */
  public static final class StackTraceSample extends com.google.protobuf.nano.MessageNano {

    private static volatile StackTraceSample[] _emptyArray;

    /**
     * Supplies the shared zero-length array that MainThreadBlockEvent.clear() assigns to
     * stackTraceSample.
     */
    public static StackTraceSample[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StackTraceSample[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public long endTimestamp;

    // field 2
    public int repeatCount;

    // field 3
    public long startTimestamp;

    // field 4
    public boolean runIdle;

    // field 5
    public String stackTraceDetail;

    public StackTraceSample() {
      clear();
    }

    /**
     * Resets the sample so that none of its fields are written.
     */
    public StackTraceSample clear() {
      endTimestamp = 0L;
      repeatCount = 0;
      startTimestamp = 0L;
      runIdle = false;
      stackTraceDetail = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Fields go out in number order, so the end timestamp precedes the start timestamp on the
      // wire; mergeFrom accepts them in any order.
      if (endTimestamp != 0L) {
        output.writeInt64(1, endTimestamp);
      }
      if (repeatCount != 0) {
        output.writeInt32(2, repeatCount);
      }
      if (startTimestamp != 0L) {
        output.writeInt64(3, startTimestamp);
      }
      if (runIdle) {
        output.writeBool(4, runIdle);
      }
      if (stackTraceDetail != null && !stackTraceDetail.equals("")) {
        output.writeString(5, stackTraceDetail);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This size is the length prefix MainThreadBlockEvent writes before each sample.
      int size = super.computeSerializedSize();
      if (endTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, endTimestamp);
      }
      if (repeatCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, repeatCount);
      }
      if (startTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, startTimestamp);
      }
      if (runIdle) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, runIdle);
      }
      if (stackTraceDetail != null && !stackTraceDetail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, stackTraceDetail);
      }
      return size;
    }

    @Override
    public StackTraceSample mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 (end), tag 24 is field 3 (start), and tag 32 is the bool at field 4;
          // a nonzero varint reads as true.
          case 8: {
            endTimestamp = input.readInt64();
            break;
          }
          case 16: {
            repeatCount = input.readInt32();
            break;
          }
          case 24: {
            startTimestamp = input.readInt64();
            break;
          }
          case 32: {
            runIdle = input.readBool();
            break;
          }
          case 42: {
            stackTraceDetail = input.readString();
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

    public static StackTraceSample parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new StackTraceSample(), data);
    }

    public static StackTraceSample parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new StackTraceSample().mergeFrom(input);
    }
  }

  /**
   * Envelope for seven optional event messages. Each is checked independently, so any combination
   * of them can be present at once, and null marks an absent event.
   */
  public static final class StatPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile StatPackage[] _emptyArray;

    /**
     * Lazily created shared zero-length array.
     */
    public static StatPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StatPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.KeyConfigStatEvent keyConfigStatEvent;

    // field 2
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent;

    // field 3
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkQosStatEvent editorSdkQosStatEvent;

    // field 4
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkStatEvent editorSdkStatEvent;

    // field 5
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.NetworkStatEvent networkStatEvent;

    // field 6
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.VideoQosStatEvent videoQosStatEvent;

    // field 7
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.CustomStatEvent customStatEvent;

    public StatPackage() {
      clear();
    }

    /**
     * Drops every event reference; a cleared package serializes to zero bytes.
     */
    public StatPackage clear() {
      keyConfigStatEvent = null;
      cdnResourceLoadStatEvent = null;
      editorSdkQosStatEvent = null;
      editorSdkStatEvent = null;
      networkStatEvent = null;
      videoQosStatEvent = null;
      customStatEvent = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Set events are written in field order 1 to 7, whichever subset is present, each with a
      // length prefix from its cached size.
      if (keyConfigStatEvent != null) {
        output.writeMessage(1, keyConfigStatEvent);
      }
      if (cdnResourceLoadStatEvent != null) {
        output.writeMessage(2, cdnResourceLoadStatEvent);
      }
      if (editorSdkQosStatEvent != null) {
        output.writeMessage(3, editorSdkQosStatEvent);
      }
      if (editorSdkStatEvent != null) {
        output.writeMessage(4, editorSdkStatEvent);
      }
      if (networkStatEvent != null) {
        output.writeMessage(5, networkStatEvent);
      }
      if (videoQosStatEvent != null) {
        output.writeMessage(6, videoQosStatEvent);
      }
      if (customStatEvent != null) {
        output.writeMessage(7, customStatEvent);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each present event adds its tag, its length varint and its own serialized size.
      int size = super.computeSerializedSize();
      if (keyConfigStatEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, keyConfigStatEvent);
      }
      if (cdnResourceLoadStatEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, cdnResourceLoadStatEvent);
      }
      if (editorSdkQosStatEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, editorSdkQosStatEvent);
      }
      if (editorSdkStatEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, editorSdkStatEvent);
      }
      if (networkStatEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, networkStatEvent);
      }
      if (videoQosStatEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, videoQosStatEvent);
      }
      if (customStatEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, customStatEvent);
      }
      return size;
    }

    @Override
    public StatPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Each case reuses an existing instance, so repeated occurrences of a field merge rather
          // than replace. For example, a second tag-18 entry updates only the CDN event fields it
          // carries.
          case 10: {
            if (keyConfigStatEvent == null) {
              keyConfigStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.KeyConfigStatEvent();
            }
            input.readMessage(keyConfigStatEvent);
            break;
          }
          case 18: {
            if (cdnResourceLoadStatEvent == null) {
              cdnResourceLoadStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.CdnResourceLoadStatEvent();
            }
            input.readMessage(cdnResourceLoadStatEvent);
            break;
          }
          case 26: {
            if (editorSdkQosStatEvent == null) {
              editorSdkQosStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkQosStatEvent();
            }
            input.readMessage(editorSdkQosStatEvent);
            break;
          }
          case 34: {
            if (editorSdkStatEvent == null) {
              editorSdkStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.EditorSdkStatEvent();
            }
            input.readMessage(editorSdkStatEvent);
            break;
          }
          case 42: {
            if (networkStatEvent == null) {
              networkStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.NetworkStatEvent();
            }
            input.readMessage(networkStatEvent);
            break;
          }
          // Tag 50 is 6 << 3 | 2, the video QoS event.
          case 50: {
            if (videoQosStatEvent == null) {
              videoQosStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.VideoQosStatEvent();
            }
            input.readMessage(videoQosStatEvent);
            break;
          }
          case 58: {
            if (customStatEvent == null) {
              customStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.CustomStatEvent();
            }
            input.readMessage(customStatEvent);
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
     * Parses a whole buffer; a package made only of unknown fields comes back with all seven
     * events null.
     */
    public static StatPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new StatPackage(), data);
    }

    public static StatPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new StatPackage().mergeFrom(input);
    }
  }

  /**
   * A trace sample with two int32 type codes, end and start timestamps and a detail string; it is
   * the element type of MainThreadBlockEvent field 7.
   */
  public static final class SystemTraceSample extends com.google.protobuf.nano.MessageNano {

    private static volatile SystemTraceSample[] _emptyArray;

    /**
     * Supplies the shared zero-length array that MainThreadBlockEvent.clear() assigns to
     * systemTraceSample.
     */
    public static SystemTraceSample[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SystemTraceSample[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int type;

    // field 2
    public int systraceType;

    // field 3
    public long endTimestamp;

    // field 4
    public long startTimestamp;

    // field 5
    public String traceDetail;

    public SystemTraceSample() {
      clear();
    }

    /**
     * Resets the sample to defaults; none of its fields are written until they are set.
     */
    public SystemTraceSample clear() {
      type = 0;
      systraceType = 0;
      endTimestamp = 0L;
      startTimestamp = 0L;
      traceDetail = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // The two int32 codes are skipped only at 0; a negative code is written as a 10-byte varint.
      if (type != 0) {
        output.writeInt32(1, type);
      }
      if (systraceType != 0) {
        output.writeInt32(2, systraceType);
      }
      if (endTimestamp != 0L) {
        output.writeInt64(3, endTimestamp);
      }
      if (startTimestamp != 0L) {
        output.writeInt64(4, startTimestamp);
      }
      if (traceDetail != null && !traceDetail.equals("")) {
        output.writeString(5, traceDetail);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Length prefix source for each field-7 entry of MainThreadBlockEvent.
      int size = super.computeSerializedSize();
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, type);
      }
      if (systraceType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, systraceType);
      }
      if (endTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, endTimestamp);
      }
      if (startTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, startTimestamp);
      }
      if (traceDetail != null && !traceDetail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, traceDetail);
      }
      return size;
    }

    @Override
    public SystemTraceSample mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8 and 16 are the int32 codes, 24 and 32 the end and start timestamps, and 42 the
          // detail string (5 << 3 | 2).
          case 8: {
            type = input.readInt32();
            break;
          }
          case 16: {
            systraceType = input.readInt32();
            break;
          }
          case 24: {
            endTimestamp = input.readInt64();
            break;
          }
          case 32: {
            startTimestamp = input.readInt64();
            break;
          }
          case 42: {
            traceDetail = input.readString();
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

    public static SystemTraceSample parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SystemTraceSample(), data);
    }

    public static SystemTraceSample parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new SystemTraceSample().mergeFrom(input);
    }
  }

  /**
   * A video quality record: a media type, resource and session strings, a UrlPackage, a duration,
   * a last-retry flag and three more strings; it is carried as field 6 of StatPackage.
   */
  public static final class VideoQosStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoQosStatEvent[] _emptyArray;

    /**
     * Shared zero-length array, created on the first call.
     */
    public static VideoQosStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoQosStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int mediaType;

    // field 2
    public String resourceId;

    // field 3
    public String sessionUuid;

    // field 4
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    // field 5
    public long duration;

    // field 6
    public boolean isLastRetryPlay;

    // field 7
    public String videoQosJson;

    // field 8
    public String boardPlatform;

    // field 9
    public String socName;

    public VideoQosStatEvent() {
      clear();
    }

    /**
     * The UrlPackage reference goes to null, so it is omitted until set.
     */
    public VideoQosStatEvent clear() {
      mediaType = 0;
      resourceId = "";
      sessionUuid = "";
      urlPackage = null;
      duration = 0L;
      isLastRetryPlay = false;
      videoQosJson = "";
      boardPlatform = "";
      socName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Fields 1 to 9 are written in order; the nested UrlPackage sits between the strings and the
      // duration.
      if (mediaType != 0) {
        output.writeInt32(1, mediaType);
      }
      if (resourceId != null && !resourceId.equals("")) {
        output.writeString(2, resourceId);
      }
      if (sessionUuid != null && !sessionUuid.equals("")) {
        output.writeString(3, sessionUuid);
      }
      if (urlPackage != null) {
        output.writeMessage(4, urlPackage);
      }
      if (duration != 0L) {
        output.writeInt64(5, duration);
      }
      // Only true is written, so an omitted field 6 reads back as false.
      if (isLastRetryPlay) {
        output.writeBool(6, isLastRetryPlay);
      }
      if (videoQosJson != null && !videoQosJson.equals("")) {
        output.writeString(7, videoQosJson);
      }
      if (boardPlatform != null && !boardPlatform.equals("")) {
        output.writeString(8, boardPlatform);
      }
      if (socName != null && !socName.equals("")) {
        output.writeString(9, socName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must track writeTo condition for condition, because StatPackage uses this value as the
      // length prefix of field 6.
      int size = super.computeSerializedSize();
      if (mediaType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, mediaType);
      }
      if (resourceId != null && !resourceId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, resourceId);
      }
      if (sessionUuid != null && !sessionUuid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, sessionUuid);
      }
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, urlPackage);
      }
      if (duration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, duration);
      }
      if (isLastRetryPlay) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, isLastRetryPlay);
      }
      if (videoQosJson != null && !videoQosJson.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, videoQosJson);
      }
      if (boardPlatform != null && !boardPlatform.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, boardPlatform);
      }
      if (socName != null && !socName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, socName);
      }
      return size;
    }

    @Override
    public VideoQosStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            mediaType = input.readInt32();
            break;
          }
          case 18: {
            resourceId = input.readString();
            break;
          }
          case 26: {
            sessionUuid = input.readString();
            break;
          }
          // Tag 34 is 4 << 3 | 2; a repeated UrlPackage entry merges into the existing instance.
          case 34: {
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 40: {
            duration = input.readInt64();
            break;
          }
          // Tag 48 is 6 << 3 | 0, the bool; tags 58, 66 and 74 are the three trailing strings.
          case 48: {
            isLastRetryPlay = input.readBool();
            break;
          }
          case 58: {
            videoQosJson = input.readString();
            break;
          }
          case 66: {
            boardPlatform = input.readString();
            break;
          }
          case 74: {
            socName = input.readString();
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
     * Throws InvalidProtocolBufferNanoException on malformed input.
     */
    public static VideoQosStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoQosStatEvent(), data);
    }

    public static VideoQosStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoQosStatEvent().mergeFrom(input);
    }
  }

  /**
   * Two UrlPackage messages, fields 1 and 2, held as separate instances; null means absent.
   */
  public static final class VideoStatEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile VideoStatEvent[] _emptyArray;

    /**
     * Lazily built shared zero-length array.
     */
    public static VideoStatEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    // field 2
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage referUrlPackage;

    public VideoStatEvent() {
      clear();
    }

    /**
     * Both references go to null, so a cleared event serializes to zero bytes.
     */
    public VideoStatEvent clear() {
      urlPackage = null;
      referUrlPackage = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // A non-null but empty UrlPackage is still written, as its tag plus a zero length byte.
      if (urlPackage != null) {
        output.writeMessage(1, urlPackage);
      }
      if (referUrlPackage != null) {
        output.writeMessage(2, referUrlPackage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, urlPackage);
      }
      if (referUrlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, referUrlPackage);
      }
      return size;
    }

    @Override
    public VideoStatEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10 and 18 each fill their own instance, so data for one field never merges into
          // the other.
          case 10: {
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 18: {
            if (referUrlPackage == null) {
              referUrlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(referUrlPackage);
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

    public static VideoStatEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoStatEvent(), data);
    }

    /**
     * Reads until the stream's end or an end-group tag, leaving the stream at that point.
     */
    public static VideoStatEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new VideoStatEvent().mergeFrom(input);
    }
  }
}

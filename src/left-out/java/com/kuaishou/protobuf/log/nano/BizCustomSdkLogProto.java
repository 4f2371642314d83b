/*
 * Holds a nano protobuf message with a custom proto event, a common package and a server
 * timestamp, and moves it to and from the wire. computeSerializedSize and writeTo skip the same
 * null messages and zero timestamp, so the two must change together. mergeFrom reads tags until
 * input ends, and both parseFrom methods build a fresh instance and merge into it.
 */
package com.kuaishou.protobuf.log.nano;

public interface BizCustomSdkLogProto {

  public static final class BizCustomSdkLog extends
      com.google.protobuf.nano.MessageNano {

    public static volatile BizCustomSdkLog[] _emptyArray;
    /**
     * Double-checked locking on the shared nano lock; the volatile field makes the published array
     * visible to other threads.
     */
    public static BizCustomSdkLog[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BizCustomSdkLog[0];
          }
        }
      }
      return _emptyArray;
    }

    public com.kuaishou.protobuf.log.stat.nano.ClientStat.CustomProtoEvent customProtoEvent;
    public ClientCommon.CommonPackage commonPackage;
    public long serverTimestamp;

    public BizCustomSdkLog() {
      clear();
    }

    public BizCustomSdkLog clear() {
      customProtoEvent = null;
      commonPackage = null;
      serverTimestamp = 0L;
      // -1 marks the cached size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (customProtoEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, customProtoEvent);
      }
      if (commonPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, commonPackage);
      }
      // A zero timestamp is left off the wire, and reading it back still gives 0 because clear()
      // sets that default.
      if (serverTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(3, serverTimestamp);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (customProtoEvent != null) {
        output.writeMessage(1, customProtoEvent);
      }
      if (commonPackage != null) {
        output.writeMessage(2, commonPackage);
      }
      if (serverTimestamp != 0L) {
        output.writeUInt64(3, serverTimestamp);
      }
      // Base-class output is written after the known fields.
      super.writeTo(output);
    }

    @Override
    public BizCustomSdkLog mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognised tags are skipped; when parseUnknownField returns false, parsing stops
            // and the message built so far is returned.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is field number shifted left 3, ORed with wire type: 1<<3|2 = 10 and 2<<3|2 =
          // 18 are length-delimited messages, and 3<<3|0 = 24 is a varint.
          case 10: {
            // Reusing an existing sub-message makes a repeated field 1 merge into it rather than
            // replace it.
            if (customProtoEvent == null) {
              customProtoEvent = new com.kuaishou.protobuf.log.stat.nano.ClientStat.CustomProtoEvent();
            }
            input.readMessage(customProtoEvent);
            break;
          }
          case 18: {
            if (commonPackage == null) {
              commonPackage = new ClientCommon.CommonPackage();
            }
            input.readMessage(commonPackage);
            break;
          }
          case 24: {
            serverTimestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    public static BizCustomSdkLog parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BizCustomSdkLog(), data);
    }

    public static BizCustomSdkLog parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new BizCustomSdkLog().mergeFrom(input);
    }
  }
}

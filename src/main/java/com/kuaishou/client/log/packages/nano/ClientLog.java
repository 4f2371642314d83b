// The app's client log report log messages (javanano form), only the messages, fields and constants the code uses.
// Field numbers are not given anywhere: fields are numbered in order of first appearance in the code.
package com.kuaishou.client.log.packages.nano;

/**
 * Holder for the nested log message classes; the private constructor below means it is never
 * instantiated itself.
 */
public final class ClientLog {

  private ClientLog() {
  }

  /**
   * A message with no fields of its own: writeTo emits nothing, its serialized size is 0, and
   * parsing reads through the input while keeping none of it.
   */
  public static final class BatchReportEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile BatchReportEvent[] _emptyArray;

    /**
     * Builds one shared zero-length array on first use with double-checked locking; the volatile
     * field makes the published array visible to every thread, and a zero-length array has no
     * elements to change, so all callers can share it.
     */
    public static BatchReportEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BatchReportEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public BatchReportEvent() {
      clear();
    }

    public BatchReportEvent clear() {
      // A cachedSize of -1 makes MessageNano recompute the size on the next getSerializedSize call
      // instead of reusing a stale value.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public BatchReportEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Every tag is unknown here, so each field is skipped by parseUnknownField; readTag
        // returns 0 once the input is exhausted, and an end-group tag also ends the loop.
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

    public static BatchReportEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BatchReportEvent(), data);
    }

    public static BatchReportEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new BatchReportEvent().mergeFrom(input);
    }
  }

  /**
   * Wraps a single event package as field 1; null means the package is absent.
   */
  public static final class ReportEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile ReportEvent[] _emptyArray;

    public static ReportEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReportEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.EventPackage eventPackage;

    public ReportEvent() {
      clear();
    }

    public ReportEvent clear() {
      eventPackage = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // A null package writes nothing, but a non-null empty one is still written as tag 10 plus a
      // zero length byte, two bytes in all.
      if (eventPackage != null) {
        output.writeMessage(1, eventPackage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must test the same condition as writeTo, or an enclosing message's length prefix will not
      // match the bytes actually written.
      if (eventPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, eventPackage);
      }
      return size;
    }

    @Override
    public ReportEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 shifted left by 3, OR wire type 2 (length-delimited). A second
          // occurrence merges into the existing package rather than replacing it.
          case 10: {
            if (eventPackage == null) {
              eventPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.EventPackage();
            }
            input.readMessage(eventPackage);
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
     * Parses a whole buffer into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReportEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ReportEvent(), data);
    }

    public static ReportEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ReportEvent().mergeFrom(input);
    }
  }
}

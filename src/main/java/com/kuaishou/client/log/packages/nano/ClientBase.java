// The app's client base log messages (javanano form), only the messages, fields and constants the code uses.
// PerformanceMonitoringStatus keeps the field numbers of client_base.proto (see com.kuaishou.client.log.packages.ClientBase).
package com.kuaishou.client.log.packages.nano;

/**
 * Holder class that only nests message types, so its private constructor keeps it from being
 * instantiated.
 */
public final class ClientBase {

  private ClientBase() {
  }

  /**
   * Nine-field message of feature switches plus a process string; writeTo and
   * computeSerializedSize must test exactly the same conditions, or the size cached by the base
   * class will not match the bytes written.
   */
  public static final class PerformanceMonitoringStatus extends com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array; volatile lets the double-checked initialisation in emptyArray
     * publish it to other threads.
     */
    private static volatile PerformanceMonitoringStatus[] _emptyArray;

    public static PerformanceMonitoringStatus[] emptyArray() {
      if (_emptyArray == null) {
        // The null check is repeated under the library-wide lock, so only one array is ever
        // assigned even if threads race past the first check.
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PerformanceMonitoringStatus[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public boolean activityLaunchMonitoringEnabled;

    // field 2
    public boolean blockMonitoringEnabled;

    // field 3
    public boolean threadCountMonitoringEnabled;

    // field 5
    public boolean jvmHeapMonitoringEnabled;

    // field 7
    public boolean batteryMonitoringEnabled;

    // field 9
    public boolean sharedPreferencesMonitoringEnabled;

    // field 10
    public boolean frameRateMonitoringEnabled;

    // field 4
    public boolean fdCountMonitoringEnabled;

    // field 11
    public String process;

    /**
     * Running clear here means a new message starts with every flag false and process set to an
     * empty string rather than null.
     */
    public PerformanceMonitoringStatus() {
      clear();
    }

    public PerformanceMonitoringStatus clear() {
      activityLaunchMonitoringEnabled = false;
      blockMonitoringEnabled = false;
      threadCountMonitoringEnabled = false;
      jvmHeapMonitoringEnabled = false;
      batteryMonitoringEnabled = false;
      sharedPreferencesMonitoringEnabled = false;
      frameRateMonitoringEnabled = false;
      fdCountMonitoringEnabled = false;
      process = "";
      // Setting -1 marks any cached serialized size as stale, so it is recomputed after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // A false flag is left out of the output, so a reader cannot tell false from absent; both
      // decode to false.
      if (activityLaunchMonitoringEnabled) {
        output.writeBool(1, activityLaunchMonitoringEnabled);
      }
      if (blockMonitoringEnabled) {
        output.writeBool(2, blockMonitoringEnabled);
      }
      if (threadCountMonitoringEnabled) {
        output.writeBool(3, threadCountMonitoringEnabled);
      }
      if (jvmHeapMonitoringEnabled) {
        output.writeBool(5, jvmHeapMonitoringEnabled);
      }
      if (batteryMonitoringEnabled) {
        output.writeBool(7, batteryMonitoringEnabled);
      }
      if (sharedPreferencesMonitoringEnabled) {
        output.writeBool(9, sharedPreferencesMonitoringEnabled);
      }
      if (frameRateMonitoringEnabled) {
        output.writeBool(10, frameRateMonitoringEnabled);
      }
      // Field 4 goes out after field 10 because the wire order follows these statements, and
      // protobuf readers accept fields in any order.
      if (fdCountMonitoringEnabled) {
        output.writeBool(4, fdCountMonitoringEnabled);
      }
      // A null or empty process is skipped entirely, matching the check in computeSerializedSize.
      if (process != null && !process.equals("")) {
        output.writeString(11, process);
      }
      // The base class writes after the known fields.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base class's share so that it stays in step with super.writeTo.
      int size = super.computeSerializedSize();
      if (activityLaunchMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, activityLaunchMonitoringEnabled);
      }
      if (blockMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, blockMonitoringEnabled);
      }
      if (threadCountMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, threadCountMonitoringEnabled);
      }
      if (jvmHeapMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, jvmHeapMonitoringEnabled);
      }
      if (batteryMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, batteryMonitoringEnabled);
      }
      if (sharedPreferencesMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, sharedPreferencesMonitoringEnabled);
      }
      if (frameRateMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, frameRateMonitoringEnabled);
      }
      if (fdCountMonitoringEnabled) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, fdCountMonitoringEnabled);
      }
      if (process != null && !process.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, process);
      }
      return size;
    }

    @Override
    public PerformanceMonitoringStatus mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        // Each tag is the field number shifted left three bits, plus the wire type, and 0 means
        // the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 with varint type 0 (1<<3 | 0); the boolean cases follow the same
          // pattern, for example 40 is field 5.
          case 8: {
            // Only fields present in the input are overwritten; a field that appears twice keeps
            // its last value.
            activityLaunchMonitoringEnabled = input.readBool();
            break;
          }
          case 16: {
            blockMonitoringEnabled = input.readBool();
            break;
          }
          case 24: {
            threadCountMonitoringEnabled = input.readBool();
            break;
          }
          case 40: {
            jvmHeapMonitoringEnabled = input.readBool();
            break;
          }
          case 56: {
            batteryMonitoringEnabled = input.readBool();
            break;
          }
          case 72: {
            sharedPreferencesMonitoringEnabled = input.readBool();
            break;
          }
          case 80: {
            frameRateMonitoringEnabled = input.readBool();
            break;
          }
          case 32: {
            fdCountMonitoringEnabled = input.readBool();
            break;
          }
          // Tag 90 is field 11 with length-delimited type 2 (11<<3 | 2 = 88 + 2).
          case 90: {
            process = input.readString();
            break;
          }
          default: {
            // Unknown fields are skipped and not stored, since this class keeps no unknown-field
            // list; a false result means an end-group tag, which ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Decodes the whole array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static PerformanceMonitoringStatus parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PerformanceMonitoringStatus(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag.
     */
    public static PerformanceMonitoringStatus parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new PerformanceMonitoringStatus().mergeFrom(input);
    }
  }
}

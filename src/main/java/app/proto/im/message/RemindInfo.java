// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.im.message;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The mentions of a message. */
public final class RemindInfo extends MessageNano {

  /**
   * Shared zero-length RemindInfo array, created lazily.
   */
  private static volatile RemindInfo[] _emptyArray;

  /**
   * Uses volatile plus a double null check around InternalNano.LAZY_INIT_LOCK, so only the first
   * callers lock.
   */
  public static RemindInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RemindInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Non-null required: writeTo and computeSerializedSize call equals on it. The empty default is
   * not written.
   */
  public String label;
  /**
   * clear() sets this to RemindBody's shared empty array. Null entries are skipped in both writing
   * and sizing.
   */
  public app.proto.im.message.RemindBody[] bodies;

  public RemindInfo() {
    clear();
  }

  public RemindInfo clear() {
    label = "";
    bodies = app.proto.im.message.RemindBody.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Field 1 is written before the bodies, matching the order in which computeSerializedSize adds
    // their sizes.
    if (!this.label.equals("")) {
      output.writeString(1, this.label);
    }
    // Each non-null body becomes its own field-2 entry, and order is kept. The same null test must
    // stay in computeSerializedSize.
    if (this.bodies != null && this.bodies.length > 0) {
      for (int i = 0; i < this.bodies.length; i++) {
        app.proto.im.message.RemindBody element = this.bodies[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
    }
    if (this.bodies != null && this.bodies.length > 0) {
      for (int i = 0; i < this.bodies.length; i++) {
        app.proto.im.message.RemindBody element = this.bodies[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public RemindInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        // Tag 10 = field 1, wire type 2. A later occurrence overwrites the earlier label.
        case 10: {
          this.label = input.readString();
          break;
        }
        // Tag 18 = field 2 << 3 | 2. Bodies read here are appended after any already held, so
        // several runs in the input build one array.
        case 18: {
          // Counts the current run of tag-18 entries, the one just tagged included, and rewinds.
          // With none held and a run of 1, newArray has one slot: the loop body is skipped, and
          // only the final readMessage runs.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.bodies == null ? 0 : this.bodies.length;
          app.proto.im.message.RemindBody[] newArray = new app.proto.im.message.RemindBody[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.bodies, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.im.message.RemindBody();
            input.readMessage(newArray[i]);
            // Consumes the tag-18 that starts the next entry of this run. The last entry leaves
            // its follower for the outer loop.
            input.readTag();
          }
          newArray[i] = new app.proto.im.message.RemindBody();
          input.readMessage(newArray[i]);
          this.bodies = newArray;
          break;
        }
      }
    }
  }

  /**
   * Parses the whole array. Malformed input throws InvalidProtocolBufferNanoException.
   */
  public static RemindInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RemindInfo(), data);
  }

  public static RemindInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new RemindInfo().mergeFrom(input);
  }
}

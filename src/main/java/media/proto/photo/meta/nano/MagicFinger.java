// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A finger effect drawn on a span of the work. */
public final class MagicFinger extends MessageNano {

  public String magicFingerName;
  /**
   * Nested message held by reference; null means no range, and the field is then left out.
   */
  public TimeRange2 timeRange;

  public MagicFinger() {
    clear();
  }

  /**
   * Sets timeRange to null rather than clearing the object, so a TimeRange2 held elsewhere is left
   * untouched; the cached size is reset as well.
   */
  public MagicFinger clear() {
    magicFingerName = "";
    timeRange = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.magicFingerName != null && !this.magicFingerName.equals("")) {
      output.writeString(1, this.magicFingerName);
    }
    if (this.timeRange != null) {
      output.writeMessage(2, this.timeRange);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.magicFingerName != null && !this.magicFingerName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.magicFingerName);
    }
    if (this.timeRange != null) {
      // Adds the key byte, the length varint and timeRange's own serialized size, matching what
      // writeMessage emits in writeTo.
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.timeRange);
    }
    return size;
  }

  @Override
  public MagicFinger mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.magicFingerName = input.readString();
          break;
        // Key 18 is field 2 length-delimited; repeated occurrences merge into the same TimeRange2
        // rather than replacing it.
        case 18:
          if (this.timeRange == null) {
            this.timeRange = new TimeRange2();
          }
          input.readMessage(this.timeRange);
          break;
        default:
          // Unknown keys are skipped and discarded; parsing stops when parseUnknownField returns
          // false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
   */
  public static MagicFinger parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MagicFinger(), data);
  }
}

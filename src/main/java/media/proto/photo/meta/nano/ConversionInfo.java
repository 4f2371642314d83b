// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The conversions the work went through. */
public final class ConversionInfo extends MessageNano {

  /**
   * Repeated field 1, kept in wire order and empty, never null, after clear().
   */
  public ConversionTask[] tasks;

  public ConversionInfo() {
    clear();
  }

  public ConversionInfo clear() {
    tasks = new ConversionTask[0];
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null entries are skipped; the array itself must not be null, because the loop reads it
    // directly.
    for (ConversionTask element : this.tasks) {
      if (element != null) {
        output.writeMessage(1, element);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (ConversionTask element : this.tasks) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
      }
    }
    return size;
  }

  @Override
  public ConversionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          ConversionTask element = new ConversionTask();
          input.readMessage(element);
          // Each record grows the array by one copy. For example, a third task copies the two held
          // so far into a length-3 array.
          ConversionTask[] grown = java.util.Arrays.copyOf(this.tasks, this.tasks.length + 1);
          grown[this.tasks.length] = element;
          this.tasks = grown;
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array into a new ConversionInfo. Because field 1 appends, parsing two
   * encodings joined end to end yields the tasks of both, in order.
   */
  public static ConversionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ConversionInfo(), data);
  }
}

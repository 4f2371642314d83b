/*
 * Protobuf-nano message with two optional sub-messages: field 1 holds a TimedStatMessage header
 * and field 2 a StringIntMessage payload. computeSerializedSize and writeTo skip any null field,
 * and mergeFrom creates a missing sub-message the first time its tag appears.
 */
package app.proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigEnvelope extends MessageNano {

  public TimedStatMessage header;
  public StringIntMessage payload;

  public ConfigEnvelope() {
    clear();
  }

  public ConfigEnvelope clear() {
    header = null;
    payload = null;
    // The value -1 marks the serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.header != null) {
      // computeMessageSize counts the tag, the length prefix and the header's own size.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
    }
    if (this.payload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.payload);
    }
    return size;
  }

  @Override
  public ConfigEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        // Tag 10 is field 1 with wire type 2, (1 << 3) | 2; a repeated header is merged into the
        // existing object rather than replacing it.
        case 10: {
          if (this.header == null) {
            this.header = new TimedStatMessage();
          }
          input.readMessage(this.header);
          break;
        }
        // Tag 18 is (2 << 3) | 2; both branches read into the payload, creating it first only when
        // it is null.
        case 18: {
          if (this.payload == null) {
            this.payload = new StringIntMessage();
            input.readMessage(this.payload);
            break;
          } else {
            input.readMessage(this.payload);
            break;
          }
        }
        default: {
          // Unknown fields are skipped; a false result, such as an end-group tag, stops parsing
          // and returns what has been read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    return this;
  }

  public static ConfigEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    ConfigEnvelope that = new ConfigEnvelope();
    MessageNano.mergeFrom(that, data);
    return that;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.header != null) {
      output.writeMessage(1, this.header);
    }
    if (this.payload != null) {
      output.writeMessage(2, this.payload);
    }
    super.writeTo(output);
  }
}

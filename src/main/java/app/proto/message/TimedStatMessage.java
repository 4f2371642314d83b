/*
 * Protobuf-nano message carrying client info as field 1, an int32 mode as field 2 and an int64
 * timestamp as field 3. Zero or null values are omitted when sizing and writing, and a repeated
 * client-info field is merged into the existing object.
 */
package app.proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.proto.client.ClientInfoMessage;

import java.io.IOException;

public final class TimedStatMessage extends MessageNano {

  public ClientInfoMessage clientInfo;
  public int mode;
  public long timestamp;

  public TimedStatMessage() {
    clear();
  }

  public TimedStatMessage clear() {
    clientInfo = null;
    mode = 0;
    timestamp = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.clientInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
    }
    if (this.mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
    }
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
    }
    return size;
  }

  @Override
  public TimedStatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10: {
          if (this.clientInfo == null) {
            this.clientInfo = new ClientInfoMessage();
          }
          input.readMessage(this.clientInfo);
          break;
        }
        case 16: {
          // Only 0 through 3 are accepted; any other value, for example 7, is read off the wire
          // and dropped, leaving the mode as it was.
          final int old$mode = input.readInt32();
          switch (old$mode) {
            case 0:
            case 1:
            case 2:
            case 3: {
              this.mode = old$mode;
              break;
            }
          }
          break;
        }
        // Tag 24 is (3 << 3) | 0, a varint int64.
        case 24: {
          this.timestamp = input.readInt64();
          break;
        }
        default: {
          // Unknown fields are skipped; a false result stops parsing and returns the fields read
          // so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.clientInfo != null) {
      output.writeMessage(1, this.clientInfo);
    }
    // A mode of 0 is never written, so it reads back as the default 0.
    if (this.mode != 0) {
      output.writeInt32(2, this.mode);
    }
    if (this.timestamp != 0L) {
      output.writeInt64(3, this.timestamp);
    }
    super.writeTo(output);
  }
}

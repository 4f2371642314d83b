// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package common.log.proto.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One picture's fine-tuning in the photo meta: its 1-based index, its values, and the last change made to it. */
public final class BreatheItem extends MessageNano {

  /**
   * The 1-based picture index; 0 is the default, is never written, and is also what a message
   * without field 1 parses to.
   */
  public int index;
  /**
   * Null means absent; mergeFrom creates this on first sight, and a later occurrence merges into
   * the same object rather than replacing it.
   */
  public DownloadExtras extras;
  public DownloadExtras lastChangedExtras;
  public boolean lastChanged;
  public boolean hasFineTuning;

  public BreatheItem() {
    clear();
  }

  public BreatheItem clear() {
    index = 0;
    extras = null;
    lastChangedExtras = null;
    lastChanged = false;
    hasFineTuning = false;
    // A cachedSize of -1 marks the size as not yet known, so the next size query runs
    // computeSerializedSize again instead of reusing a stale value.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each field is written only when it differs from its default (0, null or false), in
    // field-number order. computeSerializedSize must test the very same conditions, or the cached
    // size will not match the bytes written.
    if (this.index != 0) {
      output.writeInt32(1, this.index);
    }
    if (this.extras != null) {
      output.writeMessage(2, this.extras);
    }
    if (this.lastChangedExtras != null) {
      output.writeMessage(3, this.lastChangedExtras);
    }
    if (this.lastChanged) {
      output.writeBool(4, this.lastChanged);
    }
    if (this.hasFineTuning) {
      output.writeBool(5, this.hasFineTuning);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
    }
    if (this.extras != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.extras);
    }
    if (this.lastChangedExtras != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.lastChangedExtras);
    }
    if (this.lastChanged) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.lastChanged);
    }
    if (this.hasFineTuning) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.hasFineTuning);
    }
    return size;
  }

  @Override
  public BreatheItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number shifted left three bits, plus the wire type. For example, 8 =
      // 1<<3|0 is index as a varint, 18 = 2<<3|2 is extras as a length-delimited field, and 40 =
      // 5<<3|0 is hasFineTuning. Tag 0 means the input has ended.
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.index = input.readInt32();
          break;
        }
        case 18: {
          if (this.extras == null) {
            this.extras = new DownloadExtras();
          }
          input.readMessage(this.extras);
          break;
        }
        case 26: {
          if (this.lastChangedExtras == null) {
            this.lastChangedExtras = new DownloadExtras();
          }
          input.readMessage(this.lastChangedExtras);
          break;
        }
        case 32: {
          this.lastChanged = input.readBool();
          break;
        }
        case 40: {
          this.hasFineTuning = input.readBool();
          break;
        }
        default:
          // Unknown fields are skipped so that newer senders stay readable. A false return, as on
          // an end-group tag, ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Fills a fresh instance. Malformed bytes throw InvalidProtocolBufferNanoException instead of
   * yielding a partial item.
   */
  public static BreatheItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BreatheItem(), data);
  }
}

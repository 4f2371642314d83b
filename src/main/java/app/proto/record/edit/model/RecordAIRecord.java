// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.record.edit.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** What the intelligent identify did for a recording: whether it was in discern mode, the recommended face picked. */
public final class RecordAIRecord extends MessageNano {

  /**
   * Written as field 1 only when true, so false and absent look the same on the wire.
   */
  public boolean discernMode;
  /**
   * writeTo and computeSerializedSize treat null like the empty string and omit field 2 in both
   * cases; parsing never yields null here, because clear sets "" and a read replaces it with the
   * decoded string.
   */
  public String evdeLiaId;

  public RecordAIRecord() {
    clear();
  }

  public RecordAIRecord clear() {
    discernMode = false;
    evdeLiaId = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.discernMode) {
      output.writeBool(1, this.discernMode);
    }
    if (this.evdeLiaId != null && !this.evdeLiaId.equals("")) {
      output.writeString(2, this.evdeLiaId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.discernMode) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.discernMode);
    }
    if (this.evdeLiaId != null && !this.evdeLiaId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.evdeLiaId);
    }
    return size;
  }

  @Override
  public RecordAIRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; the order of the cases
      // has no effect on the result.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.discernMode = input.readBool();
          break;
        }
        case 18: {
          this.evdeLiaId = input.readString();
          break;
        }
        default:
          // Unknown fields are skipped and not kept, so re-serializing a parsed record drops them.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a complete byte array into a fresh record; malformed input raises
   * InvalidProtocolBufferNanoException.
   */
  public static RecordAIRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RecordAIRecord(), data);
  }
}

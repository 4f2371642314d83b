// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.message.nano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** Removes a conversation on the server; keepMessages keeps its messages there. */
public final class SessionRemoveRequest extends MessageNano {

  private static volatile SessionRemoveRequest[] _emptyArray;

  public static SessionRemoveRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SessionRemoveRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  public int targetType;
  /**
   * Must be non-null before writing or sizing, since both call equals on it; the constructor and
   * clear set it to the empty string.
   */
  public String target;
  public int category;
  public boolean keepMessages;

  public SessionRemoveRequest() {
    clear();
  }

  public SessionRemoveRequest clear() {
    targetType = 0;
    target = "";
    category = 0;
    keepMessages = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields are written in field-number order and only when they differ from their defaults (0,
    // empty string, false); keepMessages false therefore sends no field 4, and the receiver reads
    // back its default false.
    if (this.targetType != 0) {
      output.writeInt32(1, this.targetType);
    }
    if (!this.target.equals("")) {
      output.writeString(2, this.target);
    }
    if (this.category != 0) {
      output.writeInt32(3, this.category);
    }
    if (this.keepMessages) {
      output.writeBool(4, this.keepMessages);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Must test the same conditions as writeTo, field for field, because the encoder relies on
    // this size for the bytes writeTo produces; if the two disagree, the output is misframed.
    if (this.targetType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.targetType);
    }
    if (!this.target.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.target);
    }
    if (this.category != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.category);
    }
    if (this.keepMessages) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.keepMessages);
    }
    return size;
  }

  @Override
  public SessionRemoveRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field 2
      // length-delimited, and 24 and 32 are fields 3 and 4 as varints. A zero tag means the input
      // is exhausted.
      switch (tag) {
        case 0:
          return this;
        default:
          // Unknown fields are skipped and their data is discarded; a false return stops the parse
          // with the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          // A scalar field seen twice is overwritten, so the last occurrence in the input wins.
          this.targetType = input.readInt32();
          break;
        }
        case 18: {
          this.target = input.readString();
          break;
        }
        case 24: {
          this.category = input.readInt32();
          break;
        }
        case 32: {
          this.keepMessages = input.readBool();
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a fresh instance; malformed bytes raise
   * InvalidProtocolBufferNanoException, and absent fields keep the defaults from clear.
   */
  public static SessionRemoveRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SessionRemoveRequest(), data);
  }

  public static SessionRemoveRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new SessionRemoveRequest().mergeFrom(input);
  }
}

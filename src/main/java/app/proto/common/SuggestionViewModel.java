// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.common;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** A sync offset: where the last sync of a list ended (the name is the one the importing code gives it). */
public final class SuggestionViewModel extends MessageNano {

  /**
   * A shared zero-length array of this type, built once under double-checked locking.
   */
  private static volatile SuggestionViewModel[] _emptyArray;

  public static SuggestionViewModel[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SuggestionViewModel[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Serialised as int64 field 1; as a varint, a negative offset takes ten bytes.
   */
  public long offset;

  public SuggestionViewModel() {
    clear();
  }

  /**
   * Puts offset back to 0 and the cached size back to -1, so a reused message is measured afresh.
   */
  public SuggestionViewModel clear() {
    offset = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An offset of 0 is left out, so a message holding 0 encodes to no bytes and parses back to 0.
    if (this.offset != 0) {
      output.writeInt64(1, this.offset);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.offset != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.offset);
    }
    return size;
  }

  /**
   * Tag 8 is field 1 as a varint. Tag 0 ends the loop at the end of the input or of the enclosing
   * length limit, and other tags are skipped.
   */
  @Override
  public SuggestionViewModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 8: {
          this.offset = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array. Bytes embedded in a larger stream go through the reader
   * overload, which stops only where readTag returns 0.
   */
  public static SuggestionViewModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SuggestionViewModel(), data);
  }

  public static SuggestionViewModel parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new SuggestionViewModel().mergeFrom(input);
  }
}

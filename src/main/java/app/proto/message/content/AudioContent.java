// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.message.content;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The content of an audio message: its duration, type, uri and byte size. */
public final class AudioContent extends MessageNano {

  /**
   * Shared zero-length array for empty AudioContent[] values.
   */
  private static volatile AudioContent[] _emptyArray;

  /**
   * Double-checked lazy creation; only the first callers take the library lock.
   */
  public static AudioContent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AudioContent[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Plain int32 field; a value of 0 is not written.
   */
  public int duration;
  /**
   * type and uri must be non-null, since writeTo and computeSerializedSize call equals on them.
   */
  public String type;
  public String uri;
  /**
   * An int64 byte count, written only when non-zero.
   */
  public long size;

  public AudioContent() {
    clear();
  }

  public AudioContent clear() {
    duration = 0;
    type = "";
    uri = "";
    size = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each field is written only when it differs from its clear() default, in field-number order.
    if (this.duration != 0) {
      output.writeInt32(1, this.duration);
    }
    if (!this.type.equals("")) {
      output.writeString(2, this.type);
    }
    if (!this.uri.equals("")) {
      output.writeString(3, this.uri);
    }
    if (this.size != 0L) {
      output.writeInt64(4, this.size);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // The local variable size shadows the size field, so the field is reached as this.size below.
    int size = super.computeSerializedSize();
    if (this.duration != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.duration);
    }
    if (!this.type.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.type);
    }
    if (!this.uri.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.uri);
    }
    // For a size of 1000 in field 4 this adds 1 tag byte plus 2 varint bytes.
    if (this.size != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.size);
    }
    return size;
  }

  @Override
  public AudioContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 8 = field 1, varint. Tags 18 and 26 are fields 2 and 3 with wire type 2; tag 32 is
        // field 4, varint.
        case 8: {
          this.duration = input.readInt32();
          break;
        }
        case 18: {
          this.type = input.readString();
          break;
        }
        case 26: {
          this.uri = input.readString();
          break;
        }
        case 32: {
          this.size = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes make this throw InvalidProtocolBufferNanoException.
   */
  public static AudioContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AudioContent(), data);
  }

  public static AudioContent parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new AudioContent().mergeFrom(input);
  }
}

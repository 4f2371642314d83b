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
/** The content of a file message: its display name, uri and byte size. */
public final class FileContent extends MessageNano {

  /**
   * Shared zero-length array returned by emptyArray().
   */
  private static volatile FileContent[] _emptyArray;

  /**
   * Created once under InternalNano.LAZY_INIT_LOCK; later calls read the volatile field without
   * locking.
   */
  public static FileContent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FileContent[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * name and uri must be non-null, because writeTo and computeSerializedSize call equals on them.
   */
  public String name;
  public String uri;
  /**
   * Byte count as int64; 0 is its default and is not written.
   */
  public long size;

  public FileContent() {
    clear();
  }

  public FileContent clear() {
    name = "";
    uri = "";
    size = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields are written in number order, each only when it differs from its clear() default.
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (!this.uri.equals("")) {
      output.writeString(2, this.uri);
    }
    if (this.size != 0L) {
      output.writeInt64(3, this.size);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // This local size hides the field of the same name, which is why the field is read as
    // this.size.
    int size = super.computeSerializedSize();
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (!this.uri.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.uri);
    }
    if (this.size != 0L) {
      // For a size of 70000 in field 3 this adds 1 tag byte plus 3 varint bytes.
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.size);
    }
    return size;
  }

  @Override
  public FileContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tags 10 and 18 are fields 1 and 2 with wire type 2. Tag 24 is field 3 << 3 | 0.
        case 10: {
          this.name = input.readString();
          break;
        }
        case 18: {
          this.uri = input.readString();
          break;
        }
        case 24: {
          this.size = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes raise InvalidProtocolBufferNanoException.
   */
  public static FileContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FileContent(), data);
  }

  public static FileContent parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new FileContent().mergeFrom(input);
  }
}

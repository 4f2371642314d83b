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
/** The content of an image message: the image's uri, its size in pixels and its byte size. */
public final class ImageContent extends MessageNano {

  /**
   * One zero-length array shared by every caller of emptyArray(), so a repeated field of this type
   * can start out empty without a new allocation each time.
   */
  private static volatile ImageContent[] _emptyArray;

  public static ImageContent[] emptyArray() {
    if (_emptyArray == null) {
      // The outer null check skips the lock once the array exists. The inner check, made under the
      // library's shared lock, stops two threads that both saw null from each building an array,
      // and the volatile field lets other threads see the stored reference.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ImageContent[0];
        }
      }
    }
    return _emptyArray;
  }
  public int height;
  public String uri;
  public int width;
  public long size;

  public ImageContent() {
    clear();
  }

  public ImageContent clear() {
    height = 0;
    uri = "";
    width = 0;
    size = 0L;
    // -1 marks the cached serialized size as unknown, so the next size lookup recomputes it rather
    // than reuse a figure from before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.height != 0) {
      output.writeInt32(1, this.height);
    }
    // An empty uri counts as absent and is left off the wire, so it reads back as "" exactly like
    // a uri that was never set.
    if (!this.uri.equals("")) {
      output.writeString(2, this.uri);
    }
    if (this.width != 0) {
      output.writeInt32(3, this.width);
    }
    if (this.size != 0L) {
      output.writeInt64(4, this.size);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.height != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.height);
    }
    if (!this.uri.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.uri);
    }
    if (this.width != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.width);
    }
    if (this.size != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.size);
    }
    return size;
  }

  @Override
  public ImageContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number times eight plus the wire type: 8 is field 1 as a varint, 18 is
      // field 2 length-delimited (2*8+2), and 32 is field 4 as a varint; 0 means the input is used
      // up.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Fields with any other tag are skipped and not stored, so writing this object out again
          // drops them; a false result ends the message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.height = input.readInt32();
          break;
        }
        case 18: {
          this.uri = input.readString();
          break;
        }
        case 24: {
          this.width = input.readInt32();
          break;
        }
        case 32: {
          this.size = input.readInt64();
          break;
        }
      }
    }
  }

  public static ImageContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ImageContent(), data);
  }

  public static ImageContent parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ImageContent().mergeFrom(input);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The meta a work carries to publish (only the sections the app's code reads are here). */
public final class PhotoMeta2 extends MessageNano {

  public ExtraInfo extraInfo;

  public PhotoMeta2() {
    clear();
  }

  public PhotoMeta2 clear() {
    extraInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.extraInfo != null) {
      output.writeMessage(1, this.extraInfo);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.extraInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.extraInfo);
    }
    return size;
  }

  @Override
  public PhotoMeta2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          if (this.extraInfo == null) {
            this.extraInfo = new ExtraInfo();
          }
          input.readMessage(this.extraInfo);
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

  public static PhotoMeta2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PhotoMeta2(), data);
  }

  /** Extra facts of the work, such as the memory it was made from. */
  public static final class ExtraInfo extends MessageNano {

    public infra.core.proto.photo.nano.MemoryInfo memoryInfo;

    public ExtraInfo() {
      clear();
    }

    public ExtraInfo clear() {
      memoryInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.memoryInfo != null) {
        output.writeMessage(1, this.memoryInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.memoryInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.memoryInfo);
      }
      return size;
    }

    @Override
    public ExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.memoryInfo == null) {
              this.memoryInfo = new infra.core.proto.photo.nano.MemoryInfo();
            }
            input.readMessage(this.memoryInfo);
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

    public static ExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ExtraInfo(), data);
    }
  }
}

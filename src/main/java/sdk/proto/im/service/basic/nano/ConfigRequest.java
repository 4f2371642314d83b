// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package sdk.proto.im.service.basic.nano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** Asks for the client config newer than version. */
public final class ConfigRequest extends MessageNano {

  private static volatile ConfigRequest[] _emptyArray;

  /**
   * Built once under the library's lazy-init lock; the volatile field makes every thread see the
   * same built array.
   */
  public static ConfigRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ConfigRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * A version of 0 is never written and reads back the same as an absent field, so 0 cannot be
   * told apart from not set.
   */
  public int version;

  public ConfigRequest() {
    clear();
  }

  public ConfigRequest clear() {
    version = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // With version 0 the whole request serializes to zero bytes.
    if (this.version != 0) {
      output.writeInt32(1, this.version);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.version != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.version);
    }
    return size;
  }

  /**
   * Field 1 as a varint has tag 1 shifted left by three plus wire type 0, which is 8; every other
   * tag is skipped and dropped.
   */
  @Override
  public ConfigRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          this.version = input.readInt32();
          break;
        }
      }
    }
  }

  public static ConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ConfigRequest(), data);
  }

  /**
   * Reads until the stream gives tag 0, leaving where the message ends to the stream's end or its
   * current limit.
   */
  public static ConfigRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ConfigRequest().mergeFrom(input);
  }
}

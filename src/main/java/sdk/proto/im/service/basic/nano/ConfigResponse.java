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
/** The client config and its version. */
public final class ConfigResponse extends MessageNano {

  private static volatile ConfigResponse[] _emptyArray;

  /**
   * Built once under the library's lazy-init lock; the volatile field makes every thread see the
   * same built array.
   */
  public static ConfigResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ConfigResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Null until set or parsed; only a non-null config is written, as a length-prefixed nested
   * message.
   */
  public sdk.proto.im.service.basic.nano.ClientConfig clientConfig;
  public int version;

  public ConfigResponse() {
    clear();
  }

  /**
   * Drops the reference to the nested config instead of clearing it, so a ClientConfig taken from
   * this message earlier keeps its values.
   */
  public ConfigResponse clear() {
    clientConfig = null;
    version = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.clientConfig != null) {
      output.writeMessage(1, this.clientConfig);
    }
    if (this.version != 0) {
      output.writeInt32(2, this.version);
    }
    super.writeTo(output);
  }

  /**
   * Counts the nested config's full size plus its tag and length prefix; this must agree with
   * writeTo, since the result is the length prefix used when this message is itself nested.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.clientConfig != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientConfig);
    }
    if (this.version != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.version);
    }
    return size;
  }

  @Override
  public ConfigResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 10 is field 1 with wire type 2; the config is created on first sight, and a later
        // occurrence merges into it, so that copy overrides only the fields it sets.
        case 10: {
          if (this.clientConfig == null) {
            this.clientConfig = new sdk.proto.im.service.basic.nano.ClientConfig();
          }
          input.readMessage(this.clientConfig);
          break;
        }
        // Tag 16 is field 2 with wire type 0, a varint.
        case 16: {
          this.version = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Parses the whole array into a fresh instance; malformed bytes surface as
   * InvalidProtocolBufferNanoException.
   */
  public static ConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ConfigResponse(), data);
  }

  public static ConfigResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ConfigResponse().mergeFrom(input);
  }
}

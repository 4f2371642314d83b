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
/** How often network quality is measured, in seconds. */
public final class NetworkQualityConfig extends MessageNano {

  private static volatile NetworkQualityConfig[] _emptyArray;

  /**
   * Built once under the library's lazy-init lock; the volatile field makes every thread see the
   * same built array.
   */
  public static NetworkQualityConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NetworkQualityConfig[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * A value of 0 counts as absent both ways: the writer skips it and the reader leaves 0 in place.
   */
  public int detectInterval;

  public NetworkQualityConfig() {
    clear();
  }

  public NetworkQualityConfig clear() {
    detectInterval = 0;
    cachedSize = -1;
    return this;
  }

  /**
   * A non-zero interval costs one tag byte plus its varint, so 30 takes two bytes in all; a
   * negative int32 is sign-extended and takes a ten-byte varint.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.detectInterval != 0) {
      output.writeInt32(1, this.detectInterval);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.detectInterval != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.detectInterval);
    }
    return size;
  }

  /**
   * Tag 8 is field 1 with wire type 0; any other tag is skipped and dropped.
   */
  @Override
  public NetworkQualityConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          this.detectInterval = input.readInt32();
          break;
        }
      }
    }
  }

  public static NetworkQualityConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NetworkQualityConfig(), data);
  }

  /**
   * Reads until the stream gives tag 0, so the stream's end or its current limit decides where
   * this message stops.
   */
  public static NetworkQualityConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new NetworkQualityConfig().mergeFrom(input);
  }
}

// Generated-style nano proto of one frame of a multi-frame upload batch (the proto the app's
// build generates is not in the tree): the frame's JPEG bytes and its offset in the recording.
package app.base.proto.frame.nano;

public final class ShareItem extends com.google.protobuf.nano.MessageNano {

  /**
   * Volatile with a double check under the shared nano lock. Every thread then sees the one empty
   * array once it has been created.
   */
  private static volatile ShareItem[] _emptyArray;

  /**
   * Created on first use. ShareDialogFactory.clear uses it as the empty value of its repeated
   * field.
   */
  public static ShareItem[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ShareItem[0];
        }
      }
    }
    return _emptyArray;
  }

  // field 1
  public byte[] data;

  // field 2
  public int offset;

  public ShareItem() {
    clear();
  }

  public ShareItem clear() {
    // Uses the empty byte constant, not null. writeTo and computeSerializedSize read data.length
    // without a null check, so data must stay non-null.
    data = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
    offset = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    // Default values are left out. A frame with empty data or offset 0 writes no bytes for that
    // field and reads back as the default.
    if (data.length != 0) {
      output.writeBytes(1, data);
    }
    if (offset != 0) {
      // A negative offset still goes out as an int32 varint, which takes ten bytes on the wire.
      output.writeInt32(2, offset);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (data.length != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(1, data);
    }
    if (offset != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, offset);
    }
    return size;
  }

  @Override
  public ShareItem mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 10 is field 1 with the length-delimited wire type (1*8+2). If field 1 appears more than
        // once, the last value read wins.
        case 10: {
          data = input.readBytes();
          break;
        }
        // 16 is field 2 with the varint wire type (2*8+0).
        case 16: {
          offset = input.readInt32();
          break;
        }
        default: {
          // A false result stops at an end-group tag. Any fields already read keep their values.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Parses into a fresh instance, so fields missing from the bytes keep their cleared defaults.
   */
  public static ShareItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new ShareItem(), data);
  }
}

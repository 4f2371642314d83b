// Generated-style nano proto of one multi-frame upload batch (the proto the app's build generates
// is not in the tree; FrameConsumer names it under this short name): the batch's frames.
package app.base.proto.frame.nano;

/**
 * Holds a single repeated sub-message field, number 1. The base MessageNano keeps no unknown
 * fields, so an unrecognised field is skipped on read and not written back.
 */
public final class ShareDialogFactory extends com.google.protobuf.nano.MessageNano {

  // field 1
  public ShareItem[] items;

  public ShareDialogFactory() {
    clear();
  }

  public ShareDialogFactory clear() {
    // Resets to the shared empty array rather than null, because mergeFrom wraps the current array
    // in a list before it reads.
    items = ShareItem.emptyArray();
    // -1 marks the cached size as unknown, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    // A null entry is skipped here and also in computeSerializedSize, so the written bytes and the
    // computed size stay equal.
    if (items != null) {
      for (ShareItem item : items) {
        if (item != null) {
          output.writeMessage(1, item);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (items != null) {
      for (ShareItem item : items) {
        if (item != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
      }
    }
    return size;
  }

  @Override
  public ShareDialogFactory mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    // Items already held are kept, and the parsed ones are appended. For example, merging a stream
    // of 3 items into a message that holds 2 leaves 5.
    java.util.List<ShareItem> read = new java.util.ArrayList<>(java.util.Arrays.asList(items));
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          items = read.toArray(new ShareItem[0]);
          return this;
        // 10 is field 1 shifted left by three, plus wire type 2 (length-delimited): 1*8+2.
        case 10: {
          ShareItem item = new ShareItem();
          input.readMessage(item);
          read.add(item);
          break;
        }
        default: {
          // A false result ends this message at an end-group tag, and the items read so far are
          // still stored.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            items = read.toArray(new ShareItem[0]);
            return this;
          }
          break;
        }
      }
    }
  }

  public static ShareDialogFactory parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Starts from a fresh instance, so the result holds only the items encoded in the given bytes.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new ShareDialogFactory(), data);
  }
}

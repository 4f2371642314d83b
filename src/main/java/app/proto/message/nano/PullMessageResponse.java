// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.message.nano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The messages a pull returns, and whether the server holds more in that direction. */
public final class PullMessageResponse extends MessageNano {

  /**
   * Shared zero-length array, built once under the library lock.
   */
  private static volatile PullMessageResponse[] _emptyArray;

  public static PullMessageResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PullMessageResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  public app.proto.message.nano.ForwardItem[] items;
  public boolean hasMore;

  public PullMessageResponse() {
    clear();
  }

  /**
   * items is reset to the shared empty array rather than null, so readers can iterate without a
   * null check; cachedSize -1 marks the cached size stale.
   */
  public PullMessageResponse clear() {
    items = app.proto.message.nano.ForwardItem.emptyArray();
    hasMore = false;
    cachedSize = -1;
    return this;
  }

  /**
   * Writes each non-null item as its own field-1 entry, then hasMore only when true, so a response
   * with no items and hasMore false serializes to zero bytes.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.message.nano.ForwardItem element = this.items[i];
        // Null array slots are dropped, and computeSerializedSize skips the same slots, so the two
        // stay equal.
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.hasMore) {
      output.writeBool(2, this.hasMore);
    }
    super.writeTo(output);
  }

  /**
   * Each item costs its tag byte, a length varint and the item's own serialized size; hasMore true
   * adds two bytes.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.message.nano.ForwardItem element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.hasMore) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasMore);
    }
    return size;
  }

  /**
   * Runs until readTag returns 0 at the end of input. Items arriving in several separate runs are
   * appended, so parsing into a non-empty instance adds to its list instead of replacing it.
   */
  @Override
  public PullMessageResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 10: {
          // Counts the run of consecutive tag-10 entries ahead without consuming them, so the
          // array is resized once per run; with 0 items held and 4 in the run, a 4-slot array is
          // built.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          app.proto.message.nano.ForwardItem[] newArray = new app.proto.message.nano.ForwardItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // Reads the tag between items, which is tag 10 again; the last item is read outside the
          // loop so that the outer readTag sees the following field.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.message.nano.ForwardItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.message.nano.ForwardItem();
          input.readMessage(newArray[i]);
          this.items = newArray;
          break;
        }
        // Field 2 as a varint; a repeated entry keeps the last value.
        case 16: {
          this.hasMore = input.readBool();
          break;
        }
      }
    }
  }

  public static PullMessageResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PullMessageResponse(), data);
  }

  public static PullMessageResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new PullMessageResponse().mergeFrom(input);
  }
}

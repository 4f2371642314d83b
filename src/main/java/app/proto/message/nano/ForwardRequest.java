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
/** Sends several messages to one conversation in one request. */
public final class ForwardRequest extends MessageNano {

  private static volatile ForwardRequest[] _emptyArray;

  public static ForwardRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ForwardRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Starts as ForwardItem's shared empty array. The array may hold null slots, which are skipped
   * when writing and when sizing.
   */
  public app.proto.message.nano.ForwardItem[] items;

  public ForwardRequest() {
    clear();
  }

  public ForwardRequest clear() {
    items = app.proto.message.nano.ForwardItem.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each non-null item goes out as its own length-delimited field 1, in array order, and null
    // slots are left out, so a parse gives back only the items that are present.
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.message.nano.ForwardItem element = this.items[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The same null skip as in writeTo keeps this total equal to the bytes written.
    // computeMessageSize counts the tag, the length prefix and the item's own size.
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.message.nano.ForwardItem element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public ForwardRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // This counts how many field-1 entries follow in a row, counting the one just begun, so
          // the array grows once per run and not once per item.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          // Items already held keep their places at the front and the parsed ones are appended, so
          // separate runs of tag 10 add up.
          app.proto.message.nano.ForwardItem[] newArray = new app.proto.message.nano.ForwardItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // Each pass parses one length-delimited item and then uses up the tag of the next. The
          // last item is read after the loop, so the tag after the run goes back to the outer
          // switch.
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
      }
    }
  }

  /**
   * Any item that is malformed makes the whole parse throw InvalidProtocolBufferNanoException; no
   * partial list is returned.
   */
  public static ForwardRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ForwardRequest(), data);
  }

  public static ForwardRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ForwardRequest().mergeFrom(input);
  }
}

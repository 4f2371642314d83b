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
/** The server's answer to a batch send, one item per message. */
public final class ForwardResponse extends MessageNano {

  private static volatile ForwardResponse[] _emptyArray;

  public static ForwardResponse[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ForwardResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Holds one ForwardMsgItem per returned message and starts as that type's shared empty array,
   * which is never null after clear().
   */
  public app.proto.message.nano.ForwardMsgItem[] items;

  public ForwardResponse() {
    clear();
  }

  public ForwardResponse clear() {
    items = app.proto.message.nano.ForwardMsgItem.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null slots are skipped, so only the non-null items are written, each as its own
    // length-delimited field 1, in array order.
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.message.nano.ForwardMsgItem element = this.items[i];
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
    // The null check matches writeTo so that the reported size agrees with the output. Each
    // non-null entry adds its tag, its length prefix and its body.
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.message.nano.ForwardMsgItem element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public ForwardResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // The run length covers every consecutive tag 10 from here on, including the current
          // one. That lets the combined array be allocated at full size in a single step.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          app.proto.message.nano.ForwardMsgItem[] newArray = new app.proto.message.nano.ForwardMsgItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // Every element gets a new ForwardMsgItem before readMessage fills it. Reading the next
          // tag inside the loop moves on to the following element, while the last element leaves
          // the next tag unread.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.message.nano.ForwardMsgItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.message.nano.ForwardMsgItem();
          input.readMessage(newArray[i]);
          // The merged array replaces the old reference, so a caller still holding the previous
          // array does not see the new items.
          this.items = newArray;
          break;
        }
      }
    }
  }

  public static ForwardResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ForwardResponse(), data);
  }

  /**
   * Returns a fresh response built from the input until its end or current limit is reached.
   */
  public static ForwardResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ForwardResponse().mergeFrom(input);
  }
}

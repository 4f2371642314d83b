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
/** A created conversation: its latest messages and its state on the server. */
public final class ImSendResult extends MessageNano {

  /**
   * Shared zero-length array, created at most once; volatile so a thread that sees it non-null
   * also sees the finished array.
   */
  private static volatile ImSendResult[] _emptyArray;

  /**
   * Double-checked lazy init: the first null check avoids taking the lock on every call, and the
   * second check inside the lock stops two threads that both passed the first check from each
   * creating an array. Every caller then gets the same instance.
   */
  public static ImSendResult[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ImSendResult[0];
        }
      }
    }
    return _emptyArray;
  }
  public app.proto.message.nano.ForwardItem[] items;
  public int category;
  public int accountType;
  public boolean mute;
  public int priority;
  public long updatedTime;
  public boolean markUnread;
  public int unreadCount;

  public ImSendResult() {
    clear();
  }

  /**
   * Resets every field to its default so the instance can be reused for another parse; cachedSize
   * -1 marks the cached serialized size as stale, so getSerializedSize recomputes it next time.
   */
  public ImSendResult clear() {
    // The default is the shared empty array rather than null, so code that reads items can loop
    // over it without a null check.
    items = app.proto.message.nano.ForwardItem.emptyArray();
    category = 0;
    accountType = 0;
    mute = false;
    priority = 0;
    updatedTime = 0L;
    markUnread = false;
    unreadCount = 0;
    cachedSize = -1;
    return this;
  }

  /**
   * Writes only fields that differ from their default (zero, false, empty), in field-number order;
   * a reader gets those defaults back from the absent fields. Any change here must be matched in
   * computeSerializedSize, since nested messages are prefixed with the length that method returns.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        app.proto.message.nano.ForwardItem element = this.items[i];
        // Null slots in the array are skipped rather than written, so a partly filled array
        // serializes as a shorter list.
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.category != 0) {
      output.writeInt32(2, this.category);
    }
    if (this.accountType != 0) {
      output.writeInt32(3, this.accountType);
    }
    if (this.mute) {
      output.writeBool(4, this.mute);
    }
    if (this.priority != 0) {
      output.writeInt32(5, this.priority);
    }
    if (this.updatedTime != 0) {
      output.writeInt64(6, this.updatedTime);
    }
    if (this.markUnread) {
      output.writeBool(7, this.markUnread);
    }
    if (this.unreadCount != 0) {
      output.writeInt32(8, this.unreadCount);
    }
    super.writeTo(output);
  }

  /**
   * Sums the same fields writeTo emits, with the same default checks. Example: category 3 alone
   * costs one tag byte (16) plus one value byte, 2 bytes; mute true adds another 2.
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
    if (this.category != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.category);
    }
    if (this.accountType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.accountType);
    }
    if (this.mute) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.mute);
    }
    if (this.priority != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.priority);
    }
    if (this.updatedTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.updatedTime);
    }
    if (this.markUnread) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, this.markUnread);
    }
    if (this.unreadCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.unreadCount);
    }
    return size;
  }

  /**
   * Reads tag by tag until readTag returns 0 at the end of input; a tag is the field number
   * shifted left three bits plus the wire type, so field 6 as a varint arrives as 48. Scalars seen
   * twice keep the last value, while repeated items are appended to whatever the instance already
   * holds.
   */
  @Override
  public ImSendResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Unrecognised fields are skipped; parseUnknownField returns false only on an end-group
          // tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10: {
          // Counts how many consecutive tag-10 entries follow without consuming them, so the array
          // is grown once for the whole run. Example: 2 existing items and a run of 3 give a new
          // array of 5, with slots 2 to 4 filled here.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          app.proto.message.nano.ForwardItem[] newArray = new app.proto.message.nano.ForwardItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // Each item but the last is followed by reading the next tag, which is the tag 10
          // already known to come next; after the last item the outer loop's readTag picks up
          // whatever field follows.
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
        case 16: {
          this.category = input.readInt32();
          break;
        }
        case 24: {
          this.accountType = input.readInt32();
          break;
        }
        case 32: {
          this.mute = input.readBool();
          break;
        }
        case 40: {
          this.priority = input.readInt32();
          break;
        }
        case 48: {
          this.updatedTime = input.readInt64();
          break;
        }
        case 56: {
          this.markUnread = input.readBool();
          break;
        }
        case 64: {
          this.unreadCount = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Wraps the bytes and fills a fresh instance; truncated or malformed data raises
   * InvalidProtocolBufferNanoException.
   */
  public static ImSendResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ImSendResult(), data);
  }

  public static ImSendResult parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ImSendResult().mergeFrom(input);
  }
}

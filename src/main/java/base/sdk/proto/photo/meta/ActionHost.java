// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package base.sdk.proto.photo.meta;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The beauty settings a photo was edited with, for its meta: the feature and its items. */
public final class ActionHost extends MessageNano {

  /** One beauty item: its draft id (number and name), value and whether the user adjusted it. */
  public static final class BeautyItem extends MessageNano {
    public int idValue;
    public String id;
    public float value;
    public boolean isAdjusted;

    /**
     * These defaults are exactly the values writeTo skips, so a new item serializes to zero bytes.
     * A cachedSize of -1 means the size is not yet computed.
     */
    public BeautyItem() {
      idValue = 0;
      id = "";
      value = 0F;
      isAdjusted = false;
      cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (idValue != 0) {
        output.writeInt32(1, idValue);
      }
      if (!id.equals("")) {
        output.writeString(2, id);
      }
      // Bit patterns are compared, so only positive zero is skipped: -0.0F and NaN are written.
      if (Float.floatToIntBits(value) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, value);
      }
      if (isAdjusted) {
        output.writeBool(4, isAdjusted);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This must skip exactly the fields writeTo skips. The parent writes this item's length
      // prefix from this size, so any mismatch corrupts the bytes that follow.
      int size = super.computeSerializedSize();
      if (idValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, idValue);
      }
      if (!id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, id);
      }
      if (Float.floatToIntBits(value) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(3, value);
      }
      if (isAdjusted) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, isAdjusted);
      }
      return size;
    }

    @Override
    public BeautyItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of the input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Each tag is the field number shifted left by 3, ORed with the wire type. 8 is field 1
          // as a varint, 18 is field 2 length-delimited, 29 is field 3 as fixed32 (3<<3|5), and 32
          // is field 4 as a varint.
          case 8:
            idValue = input.readInt32();
            break;
          case 18:
            id = input.readString();
            break;
          case 29:
            value = input.readFloat();
            break;
          case 32:
            isAdjusted = input.readBool();
            break;
          default:
            // Unrecognised fields are skipped. parseUnknownField returns false on an end-group
            // tag, which stops parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public int featureId;
  public boolean hasAdjusted;
  public BeautyItem[] items;

  public ActionHost() {
    featureId = 0;
    hasAdjusted = false;
    // The array starts empty, not null, because writeTo and computeSerializedSize iterate it
    // directly.
    items = new BeautyItem[0];
    cachedSize = -1;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (featureId != 0) {
      output.writeInt32(1, featureId);
    }
    if (hasAdjusted) {
      output.writeBool(2, hasAdjusted);
    }
    // Null slots are skipped, so the output can hold fewer items than items.length.
    for (BeautyItem item : items) {
      if (item != null) {
        output.writeMessage(3, item);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (featureId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, featureId);
    }
    if (hasAdjusted) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, hasAdjusted);
    }
    for (BeautyItem item : items) {
      if (item != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, item);
      }
    }
    return size;
  }

  @Override
  public ActionHost mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          featureId = input.readInt32();
          break;
        case 16:
          hasAdjusted = input.readBool();
          break;
        // Tag 26 is field 3, length-delimited. Each occurrence appends one item, so items keep
        // their wire order.
        case 26: {
          BeautyItem item = new BeautyItem();
          input.readMessage(item);
          // The array grows by one slot per item and is copied each time; for example, the third
          // item copies two entries into a new array of length 3.
          BeautyItem[] grown = java.util.Arrays.copyOf(items, items.length + 1);
          grown[items.length] = item;
          items = grown;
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
}

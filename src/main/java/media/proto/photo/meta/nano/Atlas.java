// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A picture set's kind, count, and each picture's size as shown and as cropped. */
public final class Atlas extends MessageNano {

  /**
   * Written as int32 field 1 only when non-zero, so a count of 0 cannot be told apart from an
   * absent one after a round trip. A negative count still encodes, as a ten-byte varint.
   */
  public int count;
  public int type;
  /**
   * Repeated field 3 holds each picture's shown size, and field 4 (the next array) holds each
   * cropped size. Neither array is ever null after clear(). writeTo and computeSerializedSize loop
   * over them directly, so a null array throws, while null entries inside one are skipped.
   */
  public AtlasElement[] elements;
  public AtlasElement[] cropped;

  public Atlas() {
    clear();
  }

  /**
   * Puts every field back to its default, with empty arrays rather than null. Setting cachedSize
   * to -1 makes the next size query recompute. Returns this so the constructor and callers can
   * chain.
   */
  public Atlas clear() {
    count = 0;
    type = 0;
    elements = new AtlasElement[0];
    cropped = new AtlasElement[0];
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.count != 0) {
      output.writeInt32(1, this.count);
    }
    if (this.type != 0) {
      output.writeInt32(2, this.type);
    }
    // Each non-null element goes out as its own field-3 record, in array order, so a reader
    // rebuilds the list in the same order.
    for (AtlasElement element : this.elements) {
      if (element != null) {
        output.writeMessage(3, element);
      }
    }
    for (AtlasElement element : this.cropped) {
      if (element != null) {
        output.writeMessage(4, element);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // The conditions here must match writeTo's one for one; if one writes a field the other skips,
    // the size reported disagrees with the bytes actually written.
    int size = super.computeSerializedSize();
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
    }
    for (AtlasElement element : this.elements) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
      }
    }
    for (AtlasElement element : this.cropped) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
      }
    }
    return size;
  }

  @Override
  public Atlas mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // readTag returns 0 at end of input, which ends the loop. Each tag is the field number times
      // 8 plus the wire type: 8 is field 1 varint, 26 is field 3 length-delimited (3*8+2), 34 is
      // field 4 (4*8+2).
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.count = input.readInt32();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        case 26: {
          // Every record gets a fresh element, and the array grows by one copy per record. For
          // example, the third element copies a length-2 array into a length-3 one and stores the
          // element at index 2.
          AtlasElement element = new AtlasElement();
          input.readMessage(element);
          AtlasElement[] grown = java.util.Arrays.copyOf(this.elements, this.elements.length + 1);
          grown[this.elements.length] = element;
          this.elements = grown;
          break;
        }
        case 34: {
          AtlasElement element = new AtlasElement();
          input.readMessage(element);
          AtlasElement[] grown = java.util.Arrays.copyOf(this.cropped, this.cropped.length + 1);
          grown[this.cropped.length] = element;
          this.cropped = grown;
          break;
        }
        default:
          // Fields this class does not know are skipped. parseUnknownField returns false on an
          // end-group tag, and that ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array into a new Atlas; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static Atlas parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Atlas(), data);
  }

  /** One picture's size in pixels. */
  public static final class AtlasElement extends MessageNano {

    public int width;
    public int height;

    public AtlasElement() {
      clear();
    }

    public AtlasElement clear() {
      width = 0;
      height = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A 0x0 element writes an empty body, but the parent still emits it as a zero-length record,
      // so it keeps its place in the list.
      if (this.width != 0) {
        output.writeInt32(1, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(2, this.height);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.height);
      }
      return size;
    }

    @Override
    public AtlasElement mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.width = input.readInt32();
            break;
          case 16:
            this.height = input.readInt32();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}

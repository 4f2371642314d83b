// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A makeup used while recording a segment, with its parts. */
public final class Makeup2 extends MessageNano {

  /**
   * Written as an int32 varint only when nonzero, so segment 0 reads back the same as an unset
   * index.
   */
  public int segmentIndex;
  public String primaryType;
  public boolean maleFit;
  public boolean anyAdjusted;
  /**
   * Repeated field that must not be null, since writeTo and computeSerializedSize loop over it
   * directly; null elements inside it are skipped.
   */
  public MakeupSecondary[] secondaries;

  public Makeup2() {
    clear();
  }

  public Makeup2 clear() {
    segmentIndex = 0;
    primaryType = "";
    maleFit = false;
    anyAdjusted = false;
    // An empty array rather than null lets the loops in writeTo and the appending in mergeFrom
    // work on a fresh instance.
    secondaries = new MakeupSecondary[0];
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.segmentIndex != 0) {
      output.writeInt32(1, this.segmentIndex);
    }
    if (this.primaryType != null && !this.primaryType.equals("")) {
      output.writeString(2, this.primaryType);
    }
    if (this.maleFit) {
      output.writeBool(3, this.maleFit);
    }
    if (this.anyAdjusted) {
      output.writeBool(4, this.anyAdjusted);
    }
    // Each element is written as its own field-5 entry in array order, which is the order
    // mergeFrom rebuilds.
    for (MakeupSecondary element : this.secondaries) {
      if (element != null) {
        output.writeMessage(5, element);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.segmentIndex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.segmentIndex);
    }
    if (this.primaryType != null && !this.primaryType.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.primaryType);
    }
    if (this.maleFit) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.maleFit);
    }
    if (this.anyAdjusted) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.anyAdjusted);
    }
    // Must skip the same elements writeTo skips, so the size matches the bytes actually written.
    for (MakeupSecondary element : this.secondaries) {
      if (element != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
      }
    }
    return size;
  }

  @Override
  public Makeup2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.segmentIndex = input.readInt32();
          break;
        case 18:
          this.primaryType = input.readString();
          break;
        case 24:
          this.maleFit = input.readBool();
          break;
        case 32:
          this.anyAdjusted = input.readBool();
          break;
        // Key 42 is field 5 length-delimited; every occurrence becomes a new element, so two
        // entries on the wire give an array of length two.
        case 42: {
          MakeupSecondary element = new MakeupSecondary();
          input.readMessage(element);
          // Copies into an array one slot longer and stores the element in the last slot: with 2
          // elements already read, the copy has length 3 and the new one goes at index 2.
          MakeupSecondary[] grown = java.util.Arrays.copyOf(this.secondaries, this.secondaries.length + 1);
          grown[this.secondaries.length] = element;
          this.secondaries = grown;
          break;
        }
        default:
          // Other keys are skipped without being stored; a false result ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
   */
  public static Makeup2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Makeup2(), data);
  }

  /** One part of the makeup and its strength. */
  public static final class MakeupSecondary extends MessageNano {

    public String secondaryType;
    public String thirdType;
    /**
     * A fixed 4-byte float; zero is left out of the output, so a strength of 0 reads back as
     * unset.
     */
    public float value;

    public MakeupSecondary() {
      clear();
    }

    public MakeupSecondary clear() {
      secondaryType = "";
      thirdType = "";
      value = 0f;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.secondaryType != null && !this.secondaryType.equals("")) {
        output.writeString(1, this.secondaryType);
      }
      if (this.thirdType != null && !this.thirdType.equals("")) {
        output.writeString(2, this.thirdType);
      }
      // Bit comparison: -0.0f is written while 0f is not.
      if (Float.floatToIntBits(this.value) != Float.floatToIntBits(0f)) {
        output.writeFloat(3, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.secondaryType != null && !this.secondaryType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.secondaryType);
      }
      if (this.thirdType != null && !this.thirdType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.thirdType);
      }
      if (Float.floatToIntBits(this.value) != Float.floatToIntBits(0f)) {
        // Same test as writeTo; when value is written it adds one key byte and four value bytes.
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.value);
      }
      return size;
    }

    @Override
    public MakeupSecondary mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.secondaryType = input.readString();
            break;
          case 18:
            this.thirdType = input.readString();
            break;
          // 29 is field 3 with wire type 5 (3*8+5), the fixed 32-bit form that writeFloat
          // produces.
          case 29:
            this.value = input.readFloat();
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

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** Group.UserGroupGet request: the ids of the groups asked for (the name is the one the importing code gives it). */
public final class CameraUnitSession extends MessageNano {

  private static volatile CameraUnitSession[] _emptyArray;

  public static CameraUnitSession[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new CameraUnitSession[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Never null after clear, since it starts as the shared empty array; entries may be null, and
   * those are left out of the output.
   */
  public String[] groupIds;

  public CameraUnitSession() {
    clear();
  }

  public CameraUnitSession clear() {
    groupIds = WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each non-null id is written as its own field-1 entry, in array order, with no packing.
    if (this.groupIds != null && this.groupIds.length > 0) {
      for (int i = 0; i < this.groupIds.length; i++) {
        String element = this.groupIds[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The sum of the ids' length-prefixed sizes plus one tag per written id: for {"a", "bc"} that
    // is (1+1)+(1+2) = 5, plus two one-byte tags, 7 in all.
    if (this.groupIds != null && this.groupIds.length > 0) {
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < this.groupIds.length; i++) {
        String element = this.groupIds[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += dataCount * CodedOutputByteBufferNano.computeTagSize(1);
    }
    return size;
  }

  @Override
  public CameraUnitSession mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // getRepeatedFieldArrayLength counts how many tag-10 entries follow in a row, starting
          // with the one just read, and then rewinds, so the array grows once per run instead of
          // once per id.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // New ids are appended after any already held: with 1 id held and a run of 3, newArray
          // has 4 slots and the old id is copied to slot 0.
          int i = this.groupIds == null ? 0 : this.groupIds.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.groupIds, 0, newArray, 0, i);
          }
          // Each id but the last is followed by reading the next tag, which is known to be 10; the
          // tag after the last id is left for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[i] = input.readString();
          this.groupIds = newArray;
          break;
        }
      }
    }
  }

  public static CameraUnitSession parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CameraUnitSession(), data);
  }

  /**
   * Reads until readTag returns 0, so the input must end, or be limited, where the message ends.
   */
  public static CameraUnitSession parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new CameraUnitSession().mergeFrom(input);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package infra.core.proto.photo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The memory (annual album) a work was made from: how many memories it had and how many were deleted. */
public final class MemoryInfo extends MessageNano {

  public int memoryCount;
  public int deleteCount;
  /**
   * Empty means unset; writeTo and computeSerializedSize call equals on it, so it must not be
   * null.
   */
  public String schemeSource;

  public MemoryInfo() {
    clear();
  }

  /**
   * Zeroes every field and sets cachedSize to -1, so the next size request recomputes it.
   */
  public MemoryInfo clear() {
    memoryCount = 0;
    deleteCount = 0;
    schemeSource = "";
    cachedSize = -1;
    return this;
  }

  /**
   * Only non-default fields are written: counts of 0 and an empty schemeSource write no bytes, so
   * 0 and absent read back alike.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.memoryCount != 0) {
      output.writeInt32(1, this.memoryCount);
    }
    if (this.deleteCount != 0) {
      output.writeInt32(2, this.deleteCount);
    }
    if (!this.schemeSource.equals("")) {
      output.writeString(3, this.schemeSource);
    }
    super.writeTo(output);
  }

  /**
   * Must skip the same defaults as writeTo, or the cached size disagrees with the bytes written.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.memoryCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.memoryCount);
    }
    if (this.deleteCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.deleteCount);
    }
    if (!this.schemeSource.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.schemeSource);
    }
    return size;
  }

  @Override
  public MemoryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 8 and 16 are fields 1 and 2 as varints, and 26 is field 3 as a length-delimited
      // string; 0 ends the input.
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.memoryCount = input.readInt32();
          break;
        }
        case 16: {
          this.deleteCount = input.readInt32();
          break;
        }
        case 26: {
          this.schemeSource = input.readString();
          break;
        }
        default:
          // Unknown fields are skipped, so messages carrying more fields still parse; an end-group
          // tag stops here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException on malformed bytes.
   */
  public static MemoryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MemoryInfo(), data);
  }
}

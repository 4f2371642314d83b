// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.protocol.im.message.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** Where a group is: a place name, its id, and coordinates. */
public final class GroupLocationInfo extends MessageNano {

  /**
   * Shared zero-length array, built at most once under the library's lazy-init lock.
   */
  private static volatile GroupLocationInfo[] _emptyArray;

  public static GroupLocationInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupLocationInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * poi and poiId are never null after clear; an empty string counts as unset.
   */
  public String poi;
  public String poiId;
  /**
   * latitude and longitude default to 0.0, which is not written.
   */
  public double latitude;
  public double longitude;

  public GroupLocationInfo() {
    clear();
  }

  public GroupLocationInfo clear() {
    poi = "";
    poiId = "";
    latitude = 0D;
    longitude = 0D;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.poi.equals("")) {
      output.writeString(1, this.poi);
    }
    if (!this.poiId.equals("")) {
      output.writeString(2, this.poiId);
    }
    // Bit patterns are compared instead of using ==. Only +0.0 is skipped, so -0.0 (whose bits
    // differ) is still written, and so is NaN. With == the check would drop -0.0 and write NaN.
    if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
      output.writeDouble(3, this.latitude);
    }
    if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
      output.writeDouble(4, this.longitude);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.poi.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.poi);
    }
    if (!this.poiId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.poiId);
    }
    // These checks mirror writeTo's exactly, so the computed size matches the bytes written;
    // change both together.
    if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(3, this.latitude);
    }
    if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(4, this.longitude);
    }
    return size;
  }

  @Override
  public GroupLocationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          this.poi = input.readString();
          break;
        }
        // 18 is field 2, length-delimited (2 << 3 | 2).
        case 18: {
          this.poiId = input.readString();
          break;
        }
        // 25 is field 3 with wire type 1, a fixed 8-byte double (3 << 3 | 1); likewise 33 is field
        // 4 (4 << 3 | 1).
        case 25: {
          this.latitude = input.readDouble();
          break;
        }
        case 33: {
          this.longitude = input.readDouble();
          break;
        }
      }
    }
  }

  /**
   * Builds a fresh instance from a whole byte array; fields absent from the data keep their
   * clear() defaults.
   */
  public static GroupLocationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupLocationInfo(), data);
  }

  public static GroupLocationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupLocationInfo().mergeFrom(input);
  }
}

// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package camera.record.proto.edit.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** A photo's EXIF tags in the photo meta schema (ExifInfo.toPhotoMeta fills it): strings are empty rather than null, and absent numbers are -1. */
public final class PhotoMeta extends MessageNano {

  /**
   * Field numbers follow the declaration order, from orientation as field 1 to software as field
   * 22.
   */
  public int orientation;
  public String datetime;
  public String make;
  public String model;
  public int flash;
  public int imageWidth;
  public int imageLength;
  public String gpsLatitude;
  public String gpsLongitude;
  public String gpsLatitudeRef;
  public String gpsLongitudeRef;
  public String exposureTime;
  public String aperture;
  public String iso;
  /**
   * gpsAltitude (field 15) and focalLength (field 20) are doubles, sent as 8-byte fixed64 values.
   */
  public double gpsAltitude;
  public int gpsAltitudeRef;
  public String gpsTimestamp;
  public String gpsDatestamp;
  public int whiteBalance;
  public double focalLength;
  public String gpsProcessingMethod;
  public String software;

  /**
   * Taking defaults from clear keeps them defined in one place.
   */
  public PhotoMeta() {
    clear();
  }

  /**
   * Sets every field to the value writeTo skips, so a cleared message writes nothing. Returns this
   * so calls can be chained, and sets cachedSize to -1 so the next getSerializedSize recomputes
   * the size.
   */
  public PhotoMeta clear() {
    orientation = 0;
    datetime = "";
    make = "";
    model = "";
    flash = 0;
    imageWidth = 0;
    imageLength = 0;
    gpsLatitude = "";
    gpsLongitude = "";
    gpsLatitudeRef = "";
    gpsLongitudeRef = "";
    exposureTime = "";
    aperture = "";
    iso = "";
    gpsAltitude = 0D;
    gpsAltitudeRef = 0;
    gpsTimestamp = "";
    gpsDatestamp = "";
    whiteBalance = 0;
    focalLength = 0D;
    gpsProcessingMethod = "";
    software = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.orientation != 0) {
      output.writeInt32(1, this.orientation);
    }
    // Every string is checked for null before equals, so a field set to null is skipped like an
    // empty one instead of throwing.
    if (this.datetime != null && !this.datetime.equals("")) {
      output.writeString(2, this.datetime);
    }
    if (this.make != null && !this.make.equals("")) {
      output.writeString(3, this.make);
    }
    if (this.model != null && !this.model.equals("")) {
      output.writeString(4, this.model);
    }
    // Only zero is skipped, so -1 for an absent number is written. As an int32 varint, a negative
    // number takes ten bytes, so a flash of -1 costs 11 bytes with its tag.
    if (this.flash != 0) {
      output.writeInt32(5, this.flash);
    }
    if (this.imageWidth != 0) {
      output.writeInt32(6, this.imageWidth);
    }
    if (this.imageLength != 0) {
      output.writeInt32(7, this.imageLength);
    }
    if (this.gpsLatitude != null && !this.gpsLatitude.equals("")) {
      output.writeString(8, this.gpsLatitude);
    }
    if (this.gpsLongitude != null && !this.gpsLongitude.equals("")) {
      output.writeString(9, this.gpsLongitude);
    }
    if (this.gpsLatitudeRef != null && !this.gpsLatitudeRef.equals("")) {
      output.writeString(10, this.gpsLatitudeRef);
    }
    if (this.gpsLongitudeRef != null && !this.gpsLongitudeRef.equals("")) {
      output.writeString(11, this.gpsLongitudeRef);
    }
    if (this.exposureTime != null && !this.exposureTime.equals("")) {
      output.writeString(12, this.exposureTime);
    }
    if (this.aperture != null && !this.aperture.equals("")) {
      output.writeString(13, this.aperture);
    }
    if (this.iso != null && !this.iso.equals("")) {
      output.writeString(14, this.iso);
    }
    // Bit patterns are compared, so -0.0 is written and only positive zero is left out.
    if (Double.doubleToLongBits(this.gpsAltitude) != Double.doubleToLongBits(0D)) {
      output.writeDouble(15, this.gpsAltitude);
    }
    if (this.gpsAltitudeRef != 0) {
      output.writeInt32(16, this.gpsAltitudeRef);
    }
    if (this.gpsTimestamp != null && !this.gpsTimestamp.equals("")) {
      output.writeString(17, this.gpsTimestamp);
    }
    if (this.gpsDatestamp != null && !this.gpsDatestamp.equals("")) {
      output.writeString(18, this.gpsDatestamp);
    }
    if (this.whiteBalance != 0) {
      output.writeInt32(19, this.whiteBalance);
    }
    if (Double.doubleToLongBits(this.focalLength) != Double.doubleToLongBits(0D)) {
      output.writeDouble(20, this.focalLength);
    }
    if (this.gpsProcessingMethod != null && !this.gpsProcessingMethod.equals("")) {
      output.writeString(21, this.gpsProcessingMethod);
    }
    if (this.software != null && !this.software.equals("")) {
      output.writeString(22, this.software);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Each check here mirrors the matching one in writeTo. For example, make "abc" adds
    // computeStringSize(3, "abc") = 1 tag byte + 1 length byte + 3 = 5 bytes.
    int size = super.computeSerializedSize();
    if (this.orientation != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.orientation);
    }
    if (this.datetime != null && !this.datetime.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.datetime);
    }
    if (this.make != null && !this.make.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.make);
    }
    if (this.model != null && !this.model.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.model);
    }
    if (this.flash != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.flash);
    }
    if (this.imageWidth != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.imageWidth);
    }
    if (this.imageLength != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.imageLength);
    }
    if (this.gpsLatitude != null && !this.gpsLatitude.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.gpsLatitude);
    }
    if (this.gpsLongitude != null && !this.gpsLongitude.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.gpsLongitude);
    }
    if (this.gpsLatitudeRef != null && !this.gpsLatitudeRef.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.gpsLatitudeRef);
    }
    if (this.gpsLongitudeRef != null && !this.gpsLongitudeRef.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.gpsLongitudeRef);
    }
    if (this.exposureTime != null && !this.exposureTime.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.exposureTime);
    }
    if (this.aperture != null && !this.aperture.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.aperture);
    }
    if (this.iso != null && !this.iso.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, this.iso);
    }
    // Field 15's tag (15<<3|1 = 121) fits in one byte, so this double always adds 9 bytes.
    if (Double.doubleToLongBits(this.gpsAltitude) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(15, this.gpsAltitude);
    }
    // Field 16's tag is 16<<3 = 128, the first tag here that needs two varint bytes.
    if (this.gpsAltitudeRef != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, this.gpsAltitudeRef);
    }
    if (this.gpsTimestamp != null && !this.gpsTimestamp.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(17, this.gpsTimestamp);
    }
    if (this.gpsDatestamp != null && !this.gpsDatestamp.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(18, this.gpsDatestamp);
    }
    if (this.whiteBalance != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(19, this.whiteBalance);
    }
    // Field 20's tag is 161, which takes two bytes, so this double adds 10 bytes.
    if (Double.doubleToLongBits(this.focalLength) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(20, this.focalLength);
    }
    if (this.gpsProcessingMethod != null && !this.gpsProcessingMethod.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(21, this.gpsProcessingMethod);
    }
    if (this.software != null && !this.software.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(22, this.software);
    }
    return size;
  }

  @Override
  public PhotoMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // readTag returns 0 at the end of the input, which returns the message through case 0.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // The case values are wire tags, field << 3 | wire type: 8 is 1<<3|0 (varint), and 18 is
        // 2<<3|2 (length-delimited).
        case 8:
          // A field repeated in the input is overwritten, so the last value wins: orientation 6
          // followed by orientation 8 leaves 8.
          this.orientation = input.readInt32();
          break;
        case 18:
          this.datetime = input.readString();
          break;
        case 26:
          this.make = input.readString();
          break;
        case 34:
          this.model = input.readString();
          break;
        case 40:
          this.flash = input.readInt32();
          break;
        case 48:
          this.imageWidth = input.readInt32();
          break;
        case 56:
          this.imageLength = input.readInt32();
          break;
        case 66:
          this.gpsLatitude = input.readString();
          break;
        case 74:
          this.gpsLongitude = input.readString();
          break;
        case 82:
          this.gpsLatitudeRef = input.readString();
          break;
        case 90:
          this.gpsLongitudeRef = input.readString();
          break;
        case 98:
          this.exposureTime = input.readString();
          break;
        case 106:
          this.aperture = input.readString();
          break;
        case 114:
          this.iso = input.readString();
          break;
        // 121 is 15<<3|1, where wire type 1 is a 64-bit value read as a double.
        case 121:
          this.gpsAltitude = input.readDouble();
          break;
        // 128 is 16<<3|0, the varint for gpsAltitudeRef.
        case 128:
          this.gpsAltitudeRef = input.readInt32();
          break;
        case 138:
          this.gpsTimestamp = input.readString();
          break;
        case 146:
          this.gpsDatestamp = input.readString();
          break;
        case 152:
          this.whiteBalance = input.readInt32();
          break;
        // 161 is 20<<3|1, a 64-bit double.
        case 161:
          this.focalLength = input.readDouble();
          break;
        case 170:
          this.gpsProcessingMethod = input.readString();
          break;
        // 178 is 22<<3|2, the length-delimited string for software.
        case 178:
          this.software = input.readString();
          break;
        default:
          // Unrecognised fields are skipped. An end-group tag makes parseUnknownField return
          // false, which ends parsing with the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Merges the bytes into a new message. Malformed input is thrown as
   * InvalidProtocolBufferNanoException instead of returning a partial message.
   */
  public static PhotoMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PhotoMeta(), data);
  }
}

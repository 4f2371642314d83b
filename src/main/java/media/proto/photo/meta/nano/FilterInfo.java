// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package media.proto.photo.meta.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The filter the editor put on, its strength and enhancement. */
public final class FilterInfo extends MessageNano {

  /**
   * After clear(), the fields hold their defaults: "", 0f, false and null. writeTo treats each
   * default as absent.
   */
  public String name;
  public float value;
  public boolean enableEnhancement;
  public EnhanceConfig enhanceConfig;

  public FilterInfo() {
    clear();
  }

  /**
   * Resets every field to its default and sets cachedSize to -1, so the serialized size is
   * recomputed on next use. The constructor relies on this to start from these defaults.
   */
  public FilterInfo clear() {
    name = "";
    value = 0f;
    enableEnhancement = false;
    enhanceConfig = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.name != null && !this.name.equals("")) {
      output.writeString(1, this.name);
    }
    // Compares bit patterns, not float values. +0.0f is skipped, but -0.0f has different bits and
    // is written, and so is NaN. For example, 0.5f costs 1 tag byte + 4 fixed bytes = 5 bytes.
    if (Float.floatToIntBits(this.value) != Float.floatToIntBits(0f)) {
      output.writeFloat(2, this.value);
    }
    // A bool is written only when true, so false leaves no trace and reads back as false.
    if (this.enableEnhancement) {
      output.writeBool(3, this.enableEnhancement);
    }
    if (this.enhanceConfig != null) {
      output.writeMessage(4, this.enhanceConfig);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must add exactly the fields writeTo emits and test them the same way. A parent frames this
    // message with the length computed here.
    int size = super.computeSerializedSize();
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (Float.floatToIntBits(this.value) != Float.floatToIntBits(0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.value);
    }
    if (this.enableEnhancement) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.enableEnhancement);
    }
    if (this.enhanceConfig != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.enhanceConfig);
    }
    return size;
  }

  @Override
  public FilterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // 10 is field 1, length-delimited. 21 is field 2 with wire type 5, a fixed four-byte float.
      // 24 is field 3 as a varint. 34 is field 4, length-delimited. readTag returns 0 at the end
      // of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 21:
          this.value = input.readFloat();
          break;
        case 24:
          this.enableEnhancement = input.readBool();
          break;
        case 34:
          // If field 4 appears again, it merges into the existing EnhanceConfig rather than
          // replacing it.
          if (this.enhanceConfig == null) {
            this.enhanceConfig = new EnhanceConfig();
          }
          input.readMessage(this.enhanceConfig);
          break;
        default:
          // parseUnknownField skips and discards any other tag. A false result, from an end-group
          // tag, stops parsing here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses the whole array into a new instance. Bad input raises
   * InvalidProtocolBufferNanoException.
   */
  public static FilterInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FilterInfo(), data);
  }

  /** The enhancement's settings. */
  public static final class EnhanceConfig extends MessageNano {

    /**
     * All four fields start false or "" after clear(). Only true flags and non-empty strings are
     * written.
     */
    public boolean enable;
    public String gType;
    public String hType;
    public boolean wb;

    public EnhanceConfig() {
      clear();
    }

    /**
     * Resets the four fields and marks the cached size stale with -1.
     */
    public EnhanceConfig clear() {
      enable = false;
      gType = "";
      hType = "";
      wb = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // For example, enable true costs 2 bytes: tag 8 and value 1. When false, it costs nothing.
      if (this.enable) {
        output.writeBool(1, this.enable);
      }
      if (this.gType != null && !this.gType.equals("")) {
        output.writeString(2, this.gType);
      }
      if (this.hType != null && !this.hType.equals("")) {
        output.writeString(3, this.hType);
      }
      if (this.wb) {
        output.writeBool(4, this.wb);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Has to match writeTo clause by clause, because the parent's length prefix for this message
      // comes from here.
      int size = super.computeSerializedSize();
      if (this.enable) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.enable);
      }
      if (this.gType != null && !this.gType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.gType);
      }
      if (this.hType != null && !this.hType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.hType);
      }
      if (this.wb) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.wb);
      }
      return size;
    }

    @Override
    public EnhanceConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // 8 is field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited, and 32 is field
        // 4 as a varint. Any other tag is skipped.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.enable = input.readBool();
            break;
          case 18:
            this.gType = input.readString();
            break;
          case 26:
            this.hType = input.readString();
            break;
          case 32:
            this.wb = input.readBool();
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

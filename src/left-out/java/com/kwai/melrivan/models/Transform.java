/*
 * Holds one image transform as a protocol buffer message: a rotation, mirror and vertical-flip
 * switches, a scaled width and height, and four float crop fractions. Bytes come in through the
 * static parseFrom overloads, which hand them to PARSER, or through the stream constructor, which
 * reads tag by tag and keeps tags it does not know in unknownFields. Messages go out through
 * writeTo and getSerializedSize, which both skip any field holding its zero or false default.
 * Values are set on the nested Builder and copied into a new message by buildPartial. The built
 * message caches its size, hash code and initialization check, so its public fields are expected
 * to stay fixed once built.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import app.camera.proto.DaenerysProto;
import app.camera.proto.TransformParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class Transform extends
    GeneratedMessageV3 implements
    TransformOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use Transform.newBuilder() to construct.
  public Transform(GeneratedMessageV3.Builder<?> builder) {
    // The superclass takes only the builder's unknown fields here; buildPartial copies the nine
    // known fields in afterwards.
    super(builder);
  }
  /**
   * Creates a message with every field at its default; DEFAULT_INSTANCE and newInstance are made
   * this way.
   */
  public Transform() {
  }

  @Override
  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
    // Lets the protobuf runtime create a fresh empty message reflectively.
    return new Transform();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until readTag returns 0 at end of input or parseUnknownField returns false. Each
   * case label is a wire tag, equal to the field number shifted left three bits plus the wire
   * type, so 8 is field 1 as a varint and 53 is field 6 as a fixed 32-bit value. A repeated tag
   * overwrites the earlier value, so the last one wins.
   */
  public Transform(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags with no case are kept in unknownFields so writeTo can emit them again. This
            // includes known field numbers sent with another wire type, such as 10 for field 1 as
            // length-delimited. A false return ends the loop.
            if (!parseUnknownField(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {

            rotation_ = input.readInt32();
            break;
          }
          case 16: {

            mirror_ = input.readBool();
            break;
          }
          case 24: {

            verticalFlip_ = input.readBool();
            break;
          }
          case 32: {

            // uint32 is read into a signed int, so a wire value of 3000000000 comes back as
            // -1294967296; Integer.toUnsignedLong recovers the full range.
            scaledWidth_ = input.readUInt32();
            break;
          }
          case 40: {

            scaledHeight_ = input.readUInt32();
            break;
          }
          // Tags 53, 61, 69 and 77 are fields 6 to 9 with wire type 5: four little-endian bytes
          // read as an IEEE float.
          case 53: {

            cropWidthFrac_ = input.readFloat();
            break;
          }
          case 61: {

            cropHeightFrac_ = input.readFloat();
            break;
          }
          case 69: {

            cropXFrac_ = input.readFloat();
            break;
          }
          case 77: {

            cropYFrac_ = input.readFloat();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message rides on the exception, so Builder.mergeFrom can still keep the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so the only checked exception leaving this constructor is
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This block runs on success and on failure, so the unfinished message attached to a thrown
      // exception still carries the unknown fields gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    return DaenerysProto.transformDescriptor;
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Binds the reflective accessors for the shared descriptor to this class and its Builder.
    return DaenerysProto.transformFieldTable
        .ensureFieldAccessorsInitialized(
            Transform.class, Transform.Builder.class);
  }

  public static final int ROTATION_FIELD_NUMBER = 1;
  /**
   * Set by the parsing constructor or copied in by Builder.buildPartial. 0 is the default and is
   * never written out.
   */
  public int rotation_;
  /**
   * <code>int32 rotation = 1;</code>
   */
  public int getRotation() {
    return rotation_;
  }

  public static final int MIRROR_FIELD_NUMBER = 2;
  public boolean mirror_;
  /**
   * <code>bool mirror = 2;</code>
   */
  public boolean getMirror() {
    return mirror_;
  }

  public static final int VERTICAL_FLIP_FIELD_NUMBER = 3;
  public boolean verticalFlip_;
  /**
   * <code>bool vertical_flip = 3;</code>
   */
  public boolean getVerticalFlip() {
    return verticalFlip_;
  }

  public static final int SCALED_WIDTH_FIELD_NUMBER = 4;
  /**
   * Holds the uint32 bit pattern in a signed int. getScaledWidth can therefore return a negative
   * number for values above Integer.MAX_VALUE.
   */
  public int scaledWidth_;
  /**
   * <code>uint32 scaled_width = 4;</code>
   */
  public int getScaledWidth() {
    return scaledWidth_;
  }

  public static final int SCALED_HEIGHT_FIELD_NUMBER = 5;
  public int scaledHeight_;
  /**
   * <code>uint32 scaled_height = 5;</code>
   */
  public int getScaledHeight() {
    return scaledHeight_;
  }

  public static final int CROP_WIDTH_FRAC_FIELD_NUMBER = 6;
  /**
   * Like the other three crop floats, this is stored exactly as parsed or set; no code here checks
   * that it lies between 0 and 1.
   */
  public float cropWidthFrac_;
  /**
   * <code>float crop_width_frac = 6;</code>
   */
  public float getCropWidthFrac() {
    return cropWidthFrac_;
  }

  public static final int CROP_HEIGHT_FRAC_FIELD_NUMBER = 7;
  public float cropHeightFrac_;
  /**
   * <code>float crop_height_frac = 7;</code>
   */
  public float getCropHeightFrac() {
    return cropHeightFrac_;
  }

  public static final int CROP_X_FRAC_FIELD_NUMBER = 8;
  public float cropXFrac_;
  /**
   * <code>float crop_x_frac = 8;</code>
   */
  public float getCropXFrac() {
    return cropXFrac_;
  }

  public static final int CROP_Y_FRAC_FIELD_NUMBER = 9;
  public float cropYFrac_;
  /**
   * <code>float crop_y_frac = 9;</code>
   */
  public float getCropYFrac() {
    return cropYFrac_;
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not. This message has no required
   * fields, so the check below only ever stores 1.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // Later calls return the cached answer without checking again.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written only when it differs from its default, so a message with every field
    // at default and no unknown fields serializes to zero bytes. For the floats, -0.0F compares
    // equal to 0F and is therefore left out as well.
    if (rotation_ != 0) {
      output.writeInt32(1, rotation_);
    }
    if (mirror_ != false) {
      output.writeBool(2, mirror_);
    }
    if (verticalFlip_ != false) {
      output.writeBool(3, verticalFlip_);
    }
    if (scaledWidth_ != 0) {
      output.writeUInt32(4, scaledWidth_);
    }
    if (scaledHeight_ != 0) {
      output.writeUInt32(5, scaledHeight_);
    }
    if (cropWidthFrac_ != 0F) {
      output.writeFloat(6, cropWidthFrac_);
    }
    if (cropHeightFrac_ != 0F) {
      output.writeFloat(7, cropHeightFrac_);
    }
    if (cropXFrac_ != 0F) {
      output.writeFloat(8, cropXFrac_);
    }
    if (cropYFrac_ != 0F) {
      output.writeFloat(9, cropYFrac_);
    }
    // Unknown fields go last, after the known fields in field-number order.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. After the first call the cached value is reused, so
    // changing a field afterwards leaves it stale.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (rotation_ != 0) {
      // For example, rotation 90 costs one tag byte plus one varint byte, 2 in all. A negative
      // rotation costs 11, because int32 negatives are sign-extended to ten varint bytes.
      size += CodedOutputStream
        .computeInt32Size(1, rotation_);
    }
    if (mirror_ != false) {
      size += CodedOutputStream
        .computeBoolSize(2, mirror_);
    }
    if (verticalFlip_ != false) {
      size += CodedOutputStream
        .computeBoolSize(3, verticalFlip_);
    }
    if (scaledWidth_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(4, scaledWidth_);
    }
    if (scaledHeight_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(5, scaledHeight_);
    }
    if (cropWidthFrac_ != 0F) {
      // Each non-default float adds a constant 5 bytes: one tag byte plus four data bytes.
      size += CodedOutputStream
        .computeFloatSize(6, cropWidthFrac_);
    }
    if (cropHeightFrac_ != 0F) {
      size += CodedOutputStream
        .computeFloatSize(7, cropHeightFrac_);
    }
    if (cropXFrac_ != 0F) {
      size += CodedOutputStream
        .computeFloatSize(8, cropXFrac_);
    }
    if (cropYFrac_ != 0F) {
      size += CodedOutputStream
        .computeFloatSize(9, cropYFrac_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Transform)) {
      // An object that is not a Transform falls back to the base class comparison.
      return super.equals(obj);
    }
    Transform other = (Transform) obj;

    boolean result = true;
    result = result && (getRotation()
        == other.getRotation());
    result = result && (getMirror()
        == other.getMirror());
    result = result && (getVerticalFlip()
        == other.getVerticalFlip());
    result = result && (getScaledWidth()
        == other.getScaledWidth());
    result = result && (getScaledHeight()
        == other.getScaledHeight());
    // Floats compare by bit pattern, so two NaN crop values count as equal while 0.0F and -0.0F do
    // not; writeTo instead uses ==.
    result = result && (
        Float.floatToIntBits(getCropWidthFrac())
        == Float.floatToIntBits(
            other.getCropWidthFrac()));
    result = result && (
        Float.floatToIntBits(getCropHeightFrac())
        == Float.floatToIntBits(
            other.getCropHeightFrac()));
    result = result && (
        Float.floatToIntBits(getCropXFrac())
        == Float.floatToIntBits(
            other.getCropXFrac()));
    result = result && (
        Float.floatToIntBits(getCropYFrac())
        == Float.floatToIntBits(
            other.getCropYFrac()));
    // Unknown fields take part, so two messages with the same known values but different unknown
    // tags are not equal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // 0 means not computed yet, so a hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field adds its field number with multiplier 37 and then its value with 53, so the same
    // value in a different field moves the hash. Booleans go through Internal.hashBoolean and
    // floats through their bit pattern, which keeps the hash consistent with equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ROTATION_FIELD_NUMBER;
    hash = (53 * hash) + getRotation();
    hash = (37 * hash) + MIRROR_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getMirror());
    hash = (37 * hash) + VERTICAL_FLIP_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getVerticalFlip());
    hash = (37 * hash) + SCALED_WIDTH_FIELD_NUMBER;
    hash = (53 * hash) + getScaledWidth();
    hash = (37 * hash) + SCALED_HEIGHT_FIELD_NUMBER;
    hash = (53 * hash) + getScaledHeight();
    hash = (37 * hash) + CROP_WIDTH_FRAC_FIELD_NUMBER;
    hash = (53 * hash) + Float.floatToIntBits(
        getCropWidthFrac());
    hash = (37 * hash) + CROP_HEIGHT_FRAC_FIELD_NUMBER;
    hash = (53 * hash) + Float.floatToIntBits(
        getCropHeightFrac());
    hash = (37 * hash) + CROP_X_FRAC_FIELD_NUMBER;
    hash = (53 * hash) + Float.floatToIntBits(
        getCropXFrac());
    hash = (37 * hash) + CROP_Y_FRAC_FIELD_NUMBER;
    hash = (53 * hash) + Float.floatToIntBits(
        getCropYFrac());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Transform parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to PARSER. The stream variants go through
    // parseWithIOException, so plain I/O errors surface as IOException rather than being wrapped.
    return PARSER.parseFrom(data);
  }
  public static Transform parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Transform parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Transform parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Transform parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Transform parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Transform parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Transform parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Transform parseDelimitedFrom(InputStream input)
      throws IOException {
    // Expects a varint length prefix before the message bytes, so several messages can be read one
    // after another from the same stream.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static Transform parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Transform parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Transform parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns an empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Transform prototype) {
    // Copies only the prototype's non-default fields and its unknown fields, through
    // Builder.mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder linked to a parent reports its changes through onChanged; this is used when this
    // message sits inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable holder for the same nine fields. Each setter and clear method calls onChanged and
   * returns this, so calls can be chained. buildPartial copies the values into a fresh Transform.
   */
  public  static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      TransformOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return DaenerysProto.transformDescriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DaenerysProto.transformFieldTable
          .ensureFieldAccessorsInitialized(
              Transform.class, Transform.Builder.class);
    }

    // Construct using com.kwai.melrivan.models.Transform.newBuilder()
    public Builder() {
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear drops the unknown fields; the lines after it set each known field back to its
      // default.
      super.clear();
      rotation_ = 0;

      mirror_ = false;

      verticalFlip_ = false;

      scaledWidth_ = 0;

      scaledHeight_ = 0;

      cropWidthFrac_ = 0F;

      cropHeightFrac_ = 0F;

      cropXFrac_ = 0F;

      cropYFrac_ = 0F;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return DaenerysProto.transformDescriptor;
    }

    @Override
    public Transform getDefaultInstanceForType() {
      return Transform.getDefaultInstance();
    }

    @Override
    public Transform build() {
      Transform result = buildPartial();
      // Transform.isInitialized returns true unless memoizedIsInitialized has been set to 0,
      // because the message has no required fields.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Transform buildPartial() {
      // The builder constructor carries over the unknown fields; the known fields are then copied
      // by value, one by one.
      Transform result = new Transform(this);
      result.rotation_ = rotation_;
      result.mirror_ = mirror_;
      result.verticalFlip_ = verticalFlip_;
      result.scaledWidth_ = scaledWidth_;
      result.scaledHeight_ = scaledHeight_;
      result.cropWidthFrac_ = cropWidthFrac_;
      result.cropHeightFrac_ = cropHeightFrac_;
      result.cropXFrac_ = cropXFrac_;
      result.cropYFrac_ = cropYFrac_;
      // Runs after the copy so that the next setter call is reported to any parent builder again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A Transform takes the typed, field-by-field path below; any other Message is merged
      // reflectively by the base class.
      if (other instanceof Transform) {
        return mergeFrom((Transform)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Transform other) {
      // Merging the default instance changes nothing and skips onChanged.
      if (other == Transform.getDefaultInstance()) return this;
      // Only non-default values overwrite, so merging cannot reset a field. If this builder has
      // rotation 90 and other has rotation 0, rotation stays 90; clearRotation is the way back to
      // 0.
      if (other.getRotation() != 0) {
        setRotation(other.getRotation());
      }
      if (other.getMirror() != false) {
        setMirror(other.getMirror());
      }
      if (other.getVerticalFlip() != false) {
        setVerticalFlip(other.getVerticalFlip());
      }
      if (other.getScaledWidth() != 0) {
        setScaledWidth(other.getScaledWidth());
      }
      if (other.getScaledHeight() != 0) {
        setScaledHeight(other.getScaledHeight());
      }
      if (other.getCropWidthFrac() != 0F) {
        setCropWidthFrac(other.getCropWidthFrac());
      }
      if (other.getCropHeightFrac() != 0F) {
        setCropHeightFrac(other.getCropHeightFrac());
      }
      if (other.getCropXFrac() != 0F) {
        setCropXFrac(other.getCropXFrac());
      }
      if (other.getCropYFrac() != 0F) {
        setCropYFrac(other.getCropYFrac());
      }
      // The unknown fields of other are added to this builder's own, not swapped in for them.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Transform parsedMessage = null;
      try {
        // parsePartialFrom skips the isInitialized check that build would make.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the fields read so far are merged in the finally block. The error is
        // then rethrown as its underlying IOException when it has one.
        parsedMessage = (Transform) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Stays null when no message could be recovered, which leaves the builder unchanged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The builder's own copy of field 1. buildPartial copies it by value, so later setter calls do
     * not touch messages already built.
     */
    public int rotation_ ;
    /**
     * <code>int32 rotation = 1;</code>
     */
    public int getRotation() {
      return rotation_;
    }
    /**
     * <code>int32 rotation = 1;</code>
     */
    public Builder setRotation(int value) {
      
      rotation_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 rotation = 1;</code>
     */
    public Builder clearRotation() {
      
      rotation_ = 0;
      onChanged();
      return this;
    }

    public boolean mirror_ ;
    /**
     * <code>bool mirror = 2;</code>
     */
    public boolean getMirror() {
      return mirror_;
    }
    /**
     * <code>bool mirror = 2;</code>
     */
    public Builder setMirror(boolean value) {
      
      mirror_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool mirror = 2;</code>
     */
    public Builder clearMirror() {
      
      mirror_ = false;
      onChanged();
      return this;
    }

    public boolean verticalFlip_ ;
    /**
     * <code>bool vertical_flip = 3;</code>
     */
    public boolean getVerticalFlip() {
      return verticalFlip_;
    }
    /**
     * <code>bool vertical_flip = 3;</code>
     */
    public Builder setVerticalFlip(boolean value) {
      
      verticalFlip_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool vertical_flip = 3;</code>
     */
    public Builder clearVerticalFlip() {
      
      verticalFlip_ = false;
      onChanged();
      return this;
    }

    public int scaledWidth_ ;
    /**
     * <code>uint32 scaled_width = 4;</code>
     */
    public int getScaledWidth() {
      return scaledWidth_;
    }
    /**
     * <code>uint32 scaled_width = 4;</code>
     */
    public Builder setScaledWidth(int value) {
      
      // Stores the bits as given. Values above Integer.MAX_VALUE must be passed in their negative
      // int form, for example 3000000000 as -1294967296, and are still written as unsigned.
      scaledWidth_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 scaled_width = 4;</code>
     */
    public Builder clearScaledWidth() {
      
      scaledWidth_ = 0;
      onChanged();
      return this;
    }

    public int scaledHeight_ ;
    /**
     * <code>uint32 scaled_height = 5;</code>
     */
    public int getScaledHeight() {
      return scaledHeight_;
    }
    /**
     * <code>uint32 scaled_height = 5;</code>
     */
    public Builder setScaledHeight(int value) {
      
      scaledHeight_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 scaled_height = 5;</code>
     */
    public Builder clearScaledHeight() {
      
      scaledHeight_ = 0;
      onChanged();
      return this;
    }

    public float cropWidthFrac_ ;
    /**
     * <code>float crop_width_frac = 6;</code>
     */
    public float getCropWidthFrac() {
      return cropWidthFrac_;
    }
    /**
     * <code>float crop_width_frac = 6;</code>
     */
    public Builder setCropWidthFrac(float value) {
      
      // No range check is made, so any float, including NaN or values outside 0 to 1, is stored
      // and serialized as given.
      cropWidthFrac_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>float crop_width_frac = 6;</code>
     */
    public Builder clearCropWidthFrac() {
      
      cropWidthFrac_ = 0F;
      onChanged();
      return this;
    }

    public float cropHeightFrac_ ;
    /**
     * <code>float crop_height_frac = 7;</code>
     */
    public float getCropHeightFrac() {
      return cropHeightFrac_;
    }
    /**
     * <code>float crop_height_frac = 7;</code>
     */
    public Builder setCropHeightFrac(float value) {
      
      cropHeightFrac_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>float crop_height_frac = 7;</code>
     */
    public Builder clearCropHeightFrac() {
      
      cropHeightFrac_ = 0F;
      onChanged();
      return this;
    }

    public float cropXFrac_ ;
    /**
     * <code>float crop_x_frac = 8;</code>
     */
    public float getCropXFrac() {
      return cropXFrac_;
    }
    /**
     * <code>float crop_x_frac = 8;</code>
     */
    public Builder setCropXFrac(float value) {
      
      cropXFrac_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>float crop_x_frac = 8;</code>
     */
    public Builder clearCropXFrac() {
      
      cropXFrac_ = 0F;
      onChanged();
      return this;
    }

    public float cropYFrac_ ;
    /**
     * <code>float crop_y_frac = 9;</code>
     */
    public float getCropYFrac() {
      return cropYFrac_;
    }
    /**
     * <code>float crop_y_frac = 9;</code>
     */
    public Builder setCropYFrac(float value) {
      
      cropYFrac_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>float crop_y_frac = 9;</code>
     */
    public Builder clearCropYFrac() {
      
      cropYFrac_ = 0F;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * This shared empty message is returned by getDefaultInstance and used by mergeFrom and
   * toBuilder as an identity check. Static initializers run in textual order, so it exists before
   * PARSER is assigned.
   */
  public static final Transform DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Transform();
  }

  public static Transform getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser shared by every static parseFrom method and returned by parser and
   * getParserForType.
   */
  public static final Parser<Transform>
      PARSER = new TransformParser();

  public static Parser<Transform> parser() {
    return PARSER;
  }

  @Override
  public Parser<Transform> getParserForType() {
    return PARSER;
  }

  @Override
  public Transform getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/*
 * Maps the four color-space numbers of the DaenerysProto schema to enum constants and back, and
 * links each constant to its protobuf descriptor. Lookup by number goes through forNumber, which
 * returns null for numbers outside 0 to 3. Lookup by descriptor returns UNRECOGNIZED for index -1
 * and otherwise indexes the cached VALUES array, so constant order must match the descriptor's
 * value order.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.camera.proto.ColorSpaceEnumMap;
import app.camera.proto.DaenerysProto;

public enum ColorSpace
    implements ProtocolMessageEnum {
  /**
   * <code>kBt601VideoRange = 0;</code>
   */
  kBt601VideoRange(0),
  /**
   * <code>kBt601FullRange = 1;</code>
   */
  kBt601FullRange(1),
  /**
   * <code>kBt709VideoRange = 2;</code>
   */
  kBt709VideoRange(2),
  /**
   * <code>kBt709FullRange = 3;</code>
   */
  kBt709FullRange(3),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kBt601VideoRange = 0;</code>
   */
  public static final int kBt601VideoRange_VALUE = 0;
  /**
   * <code>kBt601FullRange = 1;</code>
   */
  public static final int kBt601FullRange_VALUE = 1;
  /**
   * <code>kBt709VideoRange = 2;</code>
   */
  public static final int kBt709VideoRange_VALUE = 2;
  /**
   * <code>kBt709FullRange = 3;</code>
   */
  public static final int kBt709FullRange_VALUE = 3;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no number of its own, so asking for one throws rather than returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ColorSpace valueOf(int value) {
    return forNumber(value);
  }

  public static ColorSpace forNumber(int value) {
    switch (value) {
      case 0: return kBt601VideoRange;
      case 1: return kBt601FullRange;
      case 2: return kBt709VideoRange;
      case 3: return kBt709FullRange;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ColorSpace>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      ColorSpace> internalValueMap =
        new ColorSpaceEnumMap();
  @Override
  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses the constant's ordinal as the descriptor index; for example, kBt709VideoRange, with
    // ordinal 2, yields the third listed value.
    return getDescriptor().getValues().get(ordinal());
  }
  @Override
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 2 selects this enum among the file's top-level enum types, so it depends on their
    // declaration order in the schema.
    return DaenerysProto.getDescriptor().getEnumTypes().get(2);
  }

  public static final ColorSpace[] VALUES = values();

  public static ColorSpace valueOf(
      Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // For example, a descriptor with index 3 gives VALUES[3], which is kBt709FullRange.
    return VALUES[desc.getIndex()];
  }

  public final int value;

  private ColorSpace(int value) {
    this.value = value;
  }
}

/*
 * Maps the five edge-mode numbers of the DaenerysProto schema to enum constants and back, and ties
 * each constant to its protobuf descriptor. forNumber handles numeric lookup, and the deprecated
 * valueOf(int) just forwards to it. valueOf(EnumValueDescriptor) handles descriptor lookup after
 * checking that the descriptor belongs to this enum type. The value field holds the number passed
 * to each constant's constructor, which getNumber returns for every constant except UNRECOGNIZED.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.camera.proto.DaenerysCaptureEdgeModeEnumMap;
import app.camera.proto.DaenerysProto;

public enum DaenerysCaptureEdgeMode
    implements ProtocolMessageEnum {
  /**
   * <code>kEdgeModeDefault = 0;</code>
   */
  kEdgeModeDefault(0),
  /**
   * <code>kEdgeModeOff = 1;</code>
   */
  kEdgeModeOff(1),
  /**
   * <code>kEdgeModeFast = 2;</code>
   */
  kEdgeModeFast(2),
  /**
   * <code>kEdgeModeHighQuality = 3;</code>
   */
  kEdgeModeHighQuality(3),
  /**
   * <code>kEdgeModeZeroShutterLag = 4;</code>
   */
  kEdgeModeZeroShutterLag(4),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kEdgeModeDefault = 0;</code>
   */
  public static final int kEdgeModeDefault_VALUE = 0;
  /**
   * <code>kEdgeModeOff = 1;</code>
   */
  public static final int kEdgeModeOff_VALUE = 1;
  /**
   * <code>kEdgeModeFast = 2;</code>
   */
  public static final int kEdgeModeFast_VALUE = 2;
  /**
   * <code>kEdgeModeHighQuality = 3;</code>
   */
  public static final int kEdgeModeHighQuality_VALUE = 3;
  /**
   * <code>kEdgeModeZeroShutterLag = 4;</code>
   */
  public static final int kEdgeModeZeroShutterLag_VALUE = 4;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED carries -1 only as a marker, so reading its number throws instead.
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
  public static DaenerysCaptureEdgeMode valueOf(int value) {
    return forNumber(value);
  }

  public static DaenerysCaptureEdgeMode forNumber(int value) {
    switch (value) {
      case 0: return kEdgeModeDefault;
      case 1: return kEdgeModeOff;
      case 2: return kEdgeModeFast;
      case 3: return kEdgeModeHighQuality;
      case 4: return kEdgeModeZeroShutterLag;
      // Numbers outside 0 to 4 give null, not UNRECOGNIZED; for example, forNumber(5) returns null
      // while forNumber(4) returns kEdgeModeZeroShutterLag.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DaenerysCaptureEdgeMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      DaenerysCaptureEdgeMode> internalValueMap =
        new DaenerysCaptureEdgeModeEnumMap();
  @Override
  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(ordinal());
  }
  @Override
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // Position 9 in the file's enum type list identifies this enum, so reordering enums in the
    // schema changes which descriptor is returned.
    return DaenerysProto.getDescriptor().getEnumTypes().get(9);
  }

  public static final DaenerysCaptureEdgeMode[] VALUES = values();

  public static DaenerysCaptureEdgeMode valueOf(
      Descriptors.EnumValueDescriptor desc) {
    // The descriptors are compared by reference, so a descriptor for another enum type with the
    // same values is still rejected.
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // The descriptor's index selects the constant from VALUES; for example, index 1 gives
    // kEdgeModeOff.
    return VALUES[desc.getIndex()];
  }

  public final int value;

  private DaenerysCaptureEdgeMode(int value) {
    this.value = value;
  }
}

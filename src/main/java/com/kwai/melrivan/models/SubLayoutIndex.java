/*
 * Maps protobuf enum numbers 0 to 12 onto layout-index constants, with UNRECOGNIZED as a marker
 * outside that range. forNumber turns a wire number into a constant and gives null for anything
 * outside 0 to 12, while getNumber goes the other way and refuses UNRECOGNIZED. The reflective
 * methods take the enum's descriptor from SourceLayoutProto and index it by declaration order, so
 * numbers, ordinals and descriptor positions have to stay aligned.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.camera.proto.SourceLayoutProto;
import app.camera.proto.SubLayoutIndexEnumMap;

public enum SubLayoutIndex implements ProtocolMessageEnum {
    kLayoutIndexCamera(0),
    kLayoutIndex1(1),
    kLayoutIndex2(2),
    kLayoutIndex3(3),
    kLayoutIndex4(4),
    kLayoutIndex5(5),
    kLayoutIndex6(6),
    kLayoutIndex7(7),
    kLayoutIndex8(8),
    kLayoutIndex9(9),
    kLayoutIndex10(10),
    kLayoutIndex11(11),
    kLayoutIndex12(12),
    /**
     * -1 is a marker, not a wire number; getNumber throws for it.
     */
    UNRECOGNIZED(-1);
    
    public static final int kLayoutIndex10_VALUE = 10;
    public static final int kLayoutIndex11_VALUE = 11;
    public static final int kLayoutIndex12_VALUE = 12;
    public static final int kLayoutIndex1_VALUE = 1;
    public static final int kLayoutIndex2_VALUE = 2;
    public static final int kLayoutIndex3_VALUE = 3;
    public static final int kLayoutIndex4_VALUE = 4;
    public static final int kLayoutIndex5_VALUE = 5;
    public static final int kLayoutIndex6_VALUE = 6;
    public static final int kLayoutIndex7_VALUE = 7;
    public static final int kLayoutIndex8_VALUE = 8;
    public static final int kLayoutIndex9_VALUE = 9;
    public static final int kLayoutIndexCamera_VALUE = 0;
    /**
     * Cached once, so descriptor lookups index a shared array instead of copying values() on each
     * call.
     */
    public static final SubLayoutIndex[] VALUES = values();

    /**
     * The protobuf runtime uses this map to turn wire numbers into constants.
     */
    public static final Internal.EnumLiteMap<SubLayoutIndex> internalValueMap = new SubLayoutIndexEnumMap();
    public final int value;

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static SubLayoutIndex valueOf(int value) {
        return forNumber(value);
    }

    public static SubLayoutIndex forNumber(int value) {
        switch (value) {
            case 0:
                return kLayoutIndexCamera;
            case 1:
                return kLayoutIndex1;
            case 2:
                return kLayoutIndex2;
            case 3:
                return kLayoutIndex3;
            case 4:
                return kLayoutIndex4;
            case 5:
                return kLayoutIndex5;
            case 6:
                return kLayoutIndex6;
            case 7:
                return kLayoutIndex7;
            case 8:
                return kLayoutIndex8;
            case 9:
                return kLayoutIndex9;
            case 10:
                return kLayoutIndex10;
            case 11:
                return kLayoutIndex11;
            case 12:
                return kLayoutIndex12;
            default:
                // Unknown numbers give null, not UNRECOGNIZED, so callers must check the result.
                return null;
        }
    }

    public static Internal.EnumLiteMap<SubLayoutIndex> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // The ordinal serves as the descriptor index; this works because the first 13 constants
        // are declared in number order.
        return getDescriptor().getValues().get(ordinal());
    }

    public static SubLayoutIndex valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
        if (enumValueDescriptor.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        } else if (enumValueDescriptor.getIndex() == -1) {
            // A descriptor index of -1 stands for a number the enum does not list.
            return UNRECOGNIZED;
        } else {
            // Example: descriptor index 3 gives VALUES[3], which is kLayoutIndex3.
            return VALUES[enumValueDescriptor.getIndex()];
        }
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // This enum is the first enum type in the descriptor of SourceLayoutProto's file.
        return SourceLayoutProto.getDescriptor().getEnumTypes().get(0);
    }

    SubLayoutIndex(int value) {
        this.value = value;
    }
}

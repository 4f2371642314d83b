package com.kwai.melrivan.models;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.camera.proto.DaenerysProto;
import app.camera.proto.VideoFrameSourceEnumMap;

/**
 * <pre>
 * 图像来源
 * </pre>
 */
public enum VideoFrameSource
        implements ProtocolMessageEnum {
    /**
     * <code>kFrameSourcePreview = 0;</code>
     */
    kFrameSourcePreview(0),
    /**
     * <code>kFrameSourceTakePicture = 1;</code>
     */
    kFrameSourceTakePicture(1),
    /**
     * <code>kFrameSourceEdit = 2;</code>
     */
    kFrameSourceEdit(2),
    /**
     * Stands in for wire numbers with no named entry; it has no number of its own.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kFrameSourcePreview = 0;</code>
     */
    public static final int kFrameSourcePreview_VALUE = 0;
    /**
     * <code>kFrameSourceTakePicture = 1;</code>
     */
    public static final int kFrameSourceTakePicture_VALUE = 1;
    /**
     * <code>kFrameSourceEdit = 2;</code>
     */
    public static final int kFrameSourceEdit_VALUE = 2;


    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for one is an error rather than returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static VideoFrameSource valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static VideoFrameSource forNumber(int value) {
        // Unknown numbers give null, not UNRECOGNIZED; forNumber(3) returns null.
        switch (value) {
            case 0:
                return kFrameSourcePreview;
            case 1:
                return kFrameSourceTakePicture;
            case 2:
                return kFrameSourceEdit;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<VideoFrameSource>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final Internal.EnumLiteMap<
            VideoFrameSource> internalValueMap =
            new VideoFrameSourceEnumMap();

    public final int value;

    private VideoFrameSource(int value) {
        this.value = value;
    }

    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Picks this enum by its position among the file's enum types, so reordering enums in the
        // schema shifts this index.
        return DaenerysProto.getDescriptor().getEnumTypes().get(16);
    }

    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Cached once because values() returns a new array on every call.
     */
    public static final VideoFrameSource[] VALUES = values();

    public static VideoFrameSource valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // Assumes declaration order matches descriptor value order, so index 1 maps to
        // kFrameSourceTakePicture.
        return VALUES[desc.getIndex()];
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(ordinal());
    }
}

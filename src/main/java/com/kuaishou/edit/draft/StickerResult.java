/*
 * Holds one sticker's placement and media settings as an immutable protobuf message. These are its
 * position, rotation and scale floats, two time ranges, a stacking index, preview and output file
 * paths, a picture-or-video type, source dimensions and a list of asset identifiers. Instances
 * come either from the stream constructor, which reads the wire format tag by tag, or from the
 * nested Builder, whose buildPartial copies its fields into a new message. writeTo and
 * getSerializedSize walk the same fields in field-number order and skip any left at its default.
 * String fields hold a String or a ByteString and convert lazily. The asset list is shared between
 * builder and message until a builder mutation forces a copy.
 */
package com.kuaishou.edit.draft;

import app.draft.proto.CommonProto;
import app.draft.proto.StickerResultParser;
import app.draft.proto.StickerResultTypeMap;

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

/**
 * Protobuf type {@code StickerResult}
 */
public final class StickerResult extends
        com.google.protobuf.GeneratedMessageV3 implements
        StickerResultOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use StickerResult.newBuilder() to construct.
    public StickerResult(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults: numeric fields keep Java's zero, both strings become empty, type
     * becomes PICTURE (0) and the asset list becomes the shared empty list. DEFAULT_INSTANCE and
     * the parsing constructor both start from this state.
     */
    public StickerResult() {
        previewImageFile_ = "";
        outputImageFile_ = "";
        type_ = 0;
        assetIdentifier_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns an empty message that the protobuf runtime can fill through reflection; the
        // parameter only selects this overload.
        return new StickerResult();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream until tag 0 or an end-group tag. Each case assigns one
     * field, so a later occurrence of a scalar field overwrites an earlier one, while embedded
     * messages merge and repeated strings append. On any failure the partly filled object is
     * attached to the exception, and the finally block still freezes the list and stores unknown
     * fields. An extension registry is required even though this message declares no extensions.
     */
    public StickerResult(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records whether assetIdentifier_ has already been replaced by a list owned by
        // this parse; until then it is the shared empty list, which must not be appended to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (field << 3) | type, so tag 13 is
                // field 1 with wire type 5 (fixed 32-bit), and tag 42 is field 5 with wire type 2
                // (length-delimited).
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which is the normal way the loop
                    // finishes.
                    case 0:
                        done = true;
                        break;
                    // Tags 13, 21, 29, 37 and 93 are fields 1, 2, 3, 4 and 11 with wire type 5,
                    // each a 4-byte float.
                    case 13: {

                        centerX_ = input.readFloat();
                        break;
                    }
                    case 21: {

                        centerY_ = input.readFloat();
                        break;
                    }
                    case 29: {

                        rotate_ = input.readFloat();
                        break;
                    }
                    case 37: {

                        scale_ = input.readFloat();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited. If range_ was already set by an earlier
                    // occurrence, the new value is merged into it instead of replacing it, as the
                    // wire format requires for split embedded messages.
                    case 42: {
                        TimeRange.Builder subBuilder = null;
                        if (range_ != null) {
                            subBuilder = range_.toBuilder();
                        }
                        range_ = input.readMessage(TimeRange.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(range_);
                            range_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 48 is field 6 as a varint (6 << 3 | 0). readUInt32 returns the 32 bits
                    // in an int, so values above Integer.MAX_VALUE appear negative here.
                    case 48: {

                        zIndex_ = input.readUInt32();
                        break;
                    }
                    case 58: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so both file-path fields only ever hold valid text after parsing.
                        String s = input.readStringRequireUtf8();

                        previewImageFile_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        outputImageFile_ = s;
                        break;
                    }
                    // Tag 72 is field 9 as a varint; any nonzero varint reads as true.
                    case 72: {

                        disableRotate_ = input.readBool();
                        break;
                    }
                    // Tag 80 is field 10. The raw number is stored without checking it against
                    // Type, so a value such as 7 survives and round-trips, while getType reports
                    // it as UNRECOGNIZED.
                    case 80: {
                        int rawValue = input.readEnum();

                        type_ = rawValue;
                        break;
                    }
                    case 93: {

                        viewScale_ = input.readFloat();
                        break;
                    }
                    // Tags 97 and 105 are fields 12 and 13 with wire type 1 (fixed 64-bit), so
                    // each reads an 8-byte double.
                    case 97: {

                        resourceWidth_ = input.readDouble();
                        break;
                    }
                    case 105: {

                        resourceHeight_ = input.readDouble();
                        break;
                    }
                    // Tag 114 is field 14 (14 << 3 | 2). Repeated occurrences are merged into the
                    // existing clippedRange_, as for range_ above.
                    case 114: {
                        TimeRange.Builder subBuilder = null;
                        if (clippedRange_ != null) {
                            subBuilder = clippedRange_.toBuilder();
                        }
                        clippedRange_ = input.readMessage(TimeRange.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(clippedRange_);
                            clippedRange_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 122 is field 15 (15 << 3 | 2). Each occurrence appends one string, and
                    // the first one swaps the shared empty list for a fresh mutable list.
                    case 122: {
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            assetIdentifier_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        assetIdentifier_.add(s);
                        break;
                    }
                    // Unknown tags are kept in unknownFields so they are written back out by
                    // writeTo. parseUnknownField returns false on an end-group tag, which ends
                    // this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partial object lets Builder.mergeFrom(CodedInputStream) recover the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a parsed list is always exposed only
            // through an unmodifiable view.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                assetIdentifier_ = assetIdentifier_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            // Extensions are made immutable here, at the end of parsing.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from CommonProto and is shared with Builder.getDescriptor;
        // reflection, enum lookups and hashCode all depend on it.
        return CommonProto.stickerResultDescriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table lets reflective get/set calls reach the fields of this class and of
        // its Builder. It is initialised on first use.
        return CommonProto.stickerResultFieldAccessors
                .ensureFieldAccessorsInitialized(
                        StickerResult.class, StickerResult.Builder.class);
    }

    /**
     * Protobuf enum {@code StickerResult.Type}
     */
    public enum Type
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>PICTURE = 0;</code>
         */
        PICTURE(0),
        /**
         * <code>VIDEO = 1;</code>
         */
        VIDEO(1),
        /**
         * Stands for any number other than 0 or 1 held in type_. It has no wire number, so
         * getNumber throws for it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>PICTURE = 0;</code>
         */
        public static final int PICTURE_VALUE = 0;
        /**
         * <code>VIDEO = 1;</code>
         */
        public static final int VIDEO_VALUE = 1;
        /**
         * Maps wire numbers to constants for the lite runtime; its behaviour lives in
         * StickerResultTypeMap.
         */
        public static final Internal.EnumLiteMap<Type>
                internalValueMap =
                new StickerResultTypeMap();
        /**
         * Cached once so valueOf(EnumValueDescriptor) can index by descriptor position; this
         * requires declaration order to match the descriptor's value order (PICTURE at 0, VIDEO at
         * 1).
         */
        public static final Type[] VALUES = values();
        public final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0 or 1, so callers such as getType must map null
         * to UNRECOGNIZED themselves.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return PICTURE;
                case 1:
                    return VIDEO;
                default:
                    return null;
            }
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // The enum's descriptor is the first (index 0) enum type nested in the StickerResult
            // descriptor.
            return StickerResult.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Converts a reflective value descriptor back to a constant. A descriptor from another
         * enum type is rejected, and index -1 marks an unknown value, which maps to UNRECOGNIZED.
         */
        public static Type valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED carries -1 only as a placeholder. Refusing to return it stops that
            // placeholder from being written as if it were a real wire value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Looks the descriptor up by ordinal, so PICTURE gets index 0 and VIDEO gets index 1.
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Each *_FIELD_NUMBER constant is the wire field number used in the tags read by the parsing
     * constructor and written by writeTo, and hashCode mixes it in.
     */
    public static final int CENTER_X_FIELD_NUMBER = 1;
    public float centerX_;

    /**
     * <code>float center_x = 1;</code>
     */
    @Override
    public float getCenterX() {
        return centerX_;
    }

    public static final int CENTER_Y_FIELD_NUMBER = 2;
    public float centerY_;

    /**
     * <code>float center_y = 2;</code>
     */
    @Override
    public float getCenterY() {
        return centerY_;
    }

    public static final int ROTATE_FIELD_NUMBER = 3;
    public float rotate_;

    /**
     * <code>float rotate = 3;</code>
     */
    @Override
    public float getRotate() {
        return rotate_;
    }

    public static final int SCALE_FIELD_NUMBER = 4;
    public float scale_;

    /**
     * <code>float scale = 4;</code>
     */
    @Override
    public float getScale() {
        return scale_;
    }

    public static final int RANGE_FIELD_NUMBER = 5;
    /**
     * null means the field is absent. The getters below substitute the default TimeRange, so only
     * hasRange can tell an absent range from an empty one.
     */
    public TimeRange range_;

    /**
     * <code>TimeRange range = 5;</code>
     */
    @Override
    public boolean hasRange() {
        return range_ != null;
    }

    /**
     * <code>TimeRange range = 5;</code>
     */
    @Override
    public TimeRange getRange() {
        // Never returns null: an unset range reads as TimeRange's default instance.
        return range_ == null ? TimeRange.getDefaultInstance() : range_;
    }

    /**
     * <code>TimeRange range = 5;</code>
     */
    @Override
    public TimeRangeOrBuilder getRangeOrBuilder() {
        return getRange();
    }

    public static final int Z_INDEX_FIELD_NUMBER = 6;
    /**
     * Holds an unsigned 32-bit value in a signed int; writeTo and getSerializedSize treat it as
     * unsigned through the UInt32 methods.
     */
    public int zIndex_;

    /**
     * <code>uint32 z_index = 6;</code>
     */
    @Override
    public int getZIndex() {
        return zIndex_;
    }

    public static final int PREVIEW_IMAGE_FILE_FIELD_NUMBER = 7;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter replaces it with the form it just
     * produced, so repeated calls avoid another conversion; volatile makes that replacement
     * visible to other threads.
     */
    public volatile Object previewImageFile_;

    /**
     * <code>string preview_image_file = 7;</code>
     */
    @Override
    public String getPreviewImageFile() {
        // If the field still holds bytes from parsing, it decodes them once and stores the String
        // back for later calls.
        Object ref = previewImageFile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            previewImageFile_ = s;
            return s;
        }
    }

    /**
     * <code>string preview_image_file = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getPreviewImageFileBytes() {
        // The reverse of getPreviewImageFile: it encodes a String to UTF-8 once and caches the
        // ByteString. writeTo and getSerializedSize call this, so serialising leaves the field in
        // byte form.
        Object ref = previewImageFile_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            previewImageFile_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int OUTPUT_IMAGE_FILE_FIELD_NUMBER = 8;
    /**
     * Uses the same String-or-ByteString caching as previewImageFile_.
     */
    public volatile Object outputImageFile_;

    /**
     * <code>string output_image_file = 8;</code>
     */
    @Override
    public String getOutputImageFile() {
        Object ref = outputImageFile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            outputImageFile_ = s;
            return s;
        }
    }

    /**
     * <code>string output_image_file = 8;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getOutputImageFileBytes() {
        Object ref = outputImageFile_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            outputImageFile_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int DISABLE_ROTATE_FIELD_NUMBER = 9;
    public boolean disableRotate_;

    /**
     * <code>bool disable_rotate = 9;</code>
     */
    @Override
    public boolean getDisableRotate() {
        return disableRotate_;
    }

    public static final int TYPE_FIELD_NUMBER = 10;
    /**
     * Keeps the raw enum number, including numbers unknown to Type, so a message read with an
     * unknown type writes the same number back.
     */
    public int type_;

    /**
     * <code>StickerResult.Type type = 10;</code>
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>StickerResult.Type type = 10;</code>
     */
    @Override
    public Type getType() {
        // Goes through the deprecated valueOf(int), which only calls forNumber; an unknown number
        // such as 5 becomes UNRECOGNIZED rather than null.
        @SuppressWarnings("deprecation")
        Type result = Type.valueOf(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    public static final int VIEWSCALE_FIELD_NUMBER = 11;
    public float viewScale_;

    /**
     * <code>float viewScale = 11;</code>
     */
    @Override
    public float getViewScale() {
        return viewScale_;
    }

    public static final int RESOURCE_WIDTH_FIELD_NUMBER = 12;
    public double resourceWidth_;

    /**
     * <code>double resource_width = 12;</code>
     */
    @Override
    public double getResourceWidth() {
        return resourceWidth_;
    }

    public static final int RESOURCE_HEIGHT_FIELD_NUMBER = 13;
    public double resourceHeight_;

    /**
     * <code>double resource_height = 13;</code>
     */
    @Override
    public double getResourceHeight() {
        return resourceHeight_;
    }

    public static final int CLIPPED_RANGE_FIELD_NUMBER = 14;
    public TimeRange clippedRange_;

    /**
     * <code>TimeRange clipped_range = 14;</code>
     */
    @Override
    public boolean hasClippedRange() {
        return clippedRange_ != null;
    }

    /**
     * <code>TimeRange clipped_range = 14;</code>
     */
    @Override
    public TimeRange getClippedRange() {
        return clippedRange_ == null ? TimeRange.getDefaultInstance() : clippedRange_;
    }

    /**
     * <code>TimeRange clipped_range = 14;</code>
     */
    @Override
    public TimeRangeOrBuilder getClippedRangeOrBuilder() {
        return getClippedRange();
    }

    public static final int ASSET_IDENTIFIER_FIELD_NUMBER = 15;
    /**
     * After parsing this is an unmodifiable view or the shared empty list; after
     * Builder.buildPartial it is the view or list the builder handed over.
     */
    public com.google.protobuf.LazyStringList assetIdentifier_;

    /**
     * <code>repeated string asset_identifier = 15;</code>
     */
    @Override
    public com.google.protobuf.ProtocolStringList
    getAssetIdentifierList() {
        // Returns the stored list directly. It is unmodifiable whenever it came from parsing or
        // from buildPartial.
        return assetIdentifier_;
    }

    /**
     * <code>repeated string asset_identifier = 15;</code>
     */
    @Override
    public int getAssetIdentifierCount() {
        return assetIdentifier_.size();
    }

    /**
     * <code>repeated string asset_identifier = 15;</code>
     */
    @Override
    public String getAssetIdentifier(int index) {
        // An index outside 0 to count-1 throws from the underlying list.
        return assetIdentifier_.get(index);
    }

    /**
     * <code>repeated string asset_identifier = 15;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getAssetIdentifierBytes(int index) {
        // Returns the element as UTF-8 bytes, converting from String on demand.
        return assetIdentifier_.getByteString(index);
    }

    /**
     * -1 means not yet computed and 1 means initialized. With no required fields the check below
     * always settles on 1.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field of this message is required, so the first call records true and later calls
        // return it directly.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and omits any proto3 scalar equal to its
     * default, so an all-default message writes only its unknown fields. getSerializedSize must
     * apply the same conditions, or the length prefixes written for enclosing messages go wrong.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // -0.0F compares equal to 0F, so a negative zero is not written and reads back as positive
        // zero.
        if (centerX_ != 0F) {
            output.writeFloat(1, centerX_);
        }
        if (centerY_ != 0F) {
            output.writeFloat(2, centerY_);
        }
        if (rotate_ != 0F) {
            output.writeFloat(3, rotate_);
        }
        if (scale_ != 0F) {
            output.writeFloat(4, scale_);
        }
        // Embedded messages use presence, not value: a range set to an empty TimeRange is still
        // written, as a zero-length field 5.
        if (range_ != null) {
            output.writeMessage(5, getRange());
        }
        if (zIndex_ != 0) {
            output.writeUInt32(6, zIndex_);
        }
        // Checking emptiness on the bytes form converts and caches the value, so writeString below
        // receives a ByteString it can copy without encoding again.
        if (!getPreviewImageFileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, previewImageFile_);
        }
        if (!getOutputImageFileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, outputImageFile_);
        }
        if (disableRotate_ != false) {
            output.writeBool(9, disableRotate_);
        }
        // PICTURE is number 0, so only nonzero type values, including unknown ones, are written.
        if (type_ != Type.PICTURE.getNumber()) {
            output.writeEnum(10, type_);
        }
        if (viewScale_ != 0F) {
            output.writeFloat(11, viewScale_);
        }
        if (resourceWidth_ != 0D) {
            output.writeDouble(12, resourceWidth_);
        }
        if (resourceHeight_ != 0D) {
            output.writeDouble(13, resourceHeight_);
        }
        if (clippedRange_ != null) {
            output.writeMessage(14, getClippedRange());
        }
        // A repeated string takes one tag per element. getRaw passes whatever form each element is
        // stored in, so no String is built just to be written.
        for (int i = 0; i < assetIdentifier_.size(); i++) {
            GeneratedMessageV3.writeString(output, 15, assetIdentifier_.getRaw(i));
        }
        // Unknown fields go last, which keeps data from unrecognised fields across a
        // parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first call. Caching is sound because the message never
        // changes after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each condition below mirrors one in writeTo, so the total equals the number of bytes
        // writeTo produces.
        size = 0;
        if (centerX_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(1, centerX_);
        }
        if (centerY_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(2, centerY_);
        }
        if (rotate_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(3, rotate_);
        }
        if (scale_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(4, scale_);
        }
        if (range_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getRange());
        }
        if (zIndex_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(6, zIndex_);
        }
        if (!getPreviewImageFileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, previewImageFile_);
        }
        if (!getOutputImageFileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, outputImageFile_);
        }
        if (disableRotate_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(9, disableRotate_);
        }
        if (type_ != Type.PICTURE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(10, type_);
        }
        if (viewScale_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(11, viewScale_);
        }
        if (resourceWidth_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(12, resourceWidth_);
        }
        if (resourceHeight_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(13, resourceHeight_);
        }
        if (clippedRange_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(14, getClippedRange());
        }
        {
            // Sums the lengths of the list elements without tags. Each term is a length varint
            // plus the UTF-8 bytes, so "ab" and "xyz" give 3 + 4 = 7.
            int dataSize = 0;
            for (int i = 0; i < assetIdentifier_.size(); i++) {
                dataSize += computeStringSizeNoTag(assetIdentifier_.getRaw(i));
            }
            size += dataSize;
            // Tag 122 for field 15 fits in a single varint byte, so each element adds exactly one
            // tag byte. Two elements make the example above 7 + 2 = 9 bytes.
            size += 1 * getAssetIdentifierList().size();
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, floats and doubles by bit pattern, then the unknown fields. Two
     * messages with identical known fields but different unknown data are therefore unequal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerResult)) {
            // Any other Message is compared by the superclass, which falls back to comparing
            // descriptors and field values.
            return super.equals(obj);
        }
        StickerResult other = (StickerResult) obj;

        // Comparing bit patterns makes NaN equal to NaN and 0.0F unequal to -0.0F, which keeps
        // equals consistent with hashCode.
        if (Float.floatToIntBits(getCenterX())
                != Float.floatToIntBits(
                other.getCenterX())) {
            return false;
        }
        if (Float.floatToIntBits(getCenterY())
                != Float.floatToIntBits(
                other.getCenterY())) {
            return false;
        }
        if (Float.floatToIntBits(getRotate())
                != Float.floatToIntBits(
                other.getRotate())) {
            return false;
        }
        if (Float.floatToIntBits(getScale())
                != Float.floatToIntBits(
                other.getScale())) {
            return false;
        }
        // Presence is checked first, so an absent range and a range set to the empty TimeRange are
        // unequal even though getRange returns equal values for both.
        if (hasRange() != other.hasRange()) {
            return false;
        }
        if (hasRange()) {
            if (!getRange()
                    .equals(other.getRange())) {
                return false;
            }
        }
        if (getZIndex()
                != other.getZIndex()) {
            return false;
        }
        if (!getPreviewImageFile()
                .equals(other.getPreviewImageFile())) {
            return false;
        }
        if (!getOutputImageFile()
                .equals(other.getOutputImageFile())) {
            return false;
        }
        if (getDisableRotate()
                != other.getDisableRotate()) {
            return false;
        }
        // Compares raw numbers, so two different unknown type numbers are unequal even though both
        // read as UNRECOGNIZED.
        if (type_ != other.type_) {
            return false;
        }
        if (Float.floatToIntBits(getViewScale())
                != Float.floatToIntBits(
                other.getViewScale())) {
            return false;
        }
        if (Double.doubleToLongBits(getResourceWidth())
                != Double.doubleToLongBits(
                other.getResourceWidth())) {
            return false;
        }
        if (Double.doubleToLongBits(getResourceHeight())
                != Double.doubleToLongBits(
                other.getResourceHeight())) {
            return false;
        }
        if (hasClippedRange() != other.hasClippedRange()) {
            return false;
        }
        if (hasClippedRange()) {
            if (!getClippedRange()
                    .equals(other.getClippedRange())) {
                return false;
            }
        }
        if (!getAssetIdentifierList()
                .equals(other.getAssetIdentifierList())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. If the computed hash is itself 0, it is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then for each included field its number times 37 and its value
        // times 53, and finally the unknown fields times 29. Equal messages take identical steps,
        // so they hash alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CENTER_X_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getCenterX());
        hash = (37 * hash) + CENTER_Y_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getCenterY());
        hash = (37 * hash) + ROTATE_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getRotate());
        hash = (37 * hash) + SCALE_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getScale());
        // Absent message fields are skipped entirely, matching equals, which treats presence as
        // part of the value.
        if (hasRange()) {
            hash = (37 * hash) + RANGE_FIELD_NUMBER;
            hash = (53 * hash) + getRange().hashCode();
        }
        hash = (37 * hash) + Z_INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getZIndex();
        hash = (37 * hash) + PREVIEW_IMAGE_FILE_FIELD_NUMBER;
        hash = (53 * hash) + getPreviewImageFile().hashCode();
        hash = (37 * hash) + OUTPUT_IMAGE_FILE_FIELD_NUMBER;
        hash = (53 * hash) + getOutputImageFile().hashCode();
        hash = (37 * hash) + DISABLE_ROTATE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getDisableRotate());
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        hash = (37 * hash) + VIEWSCALE_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getViewScale());
        hash = (37 * hash) + RESOURCE_WIDTH_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getResourceWidth()));
        hash = (37 * hash) + RESOURCE_HEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getResourceHeight()));
        if (hasClippedRange()) {
            hash = (37 * hash) + CLIPPED_RANGE_FIELD_NUMBER;
            hash = (53 * hash) + getClippedRange().hashCode();
        }
        // An empty list contributes nothing, so a message with no identifiers hashes like one
        // whose list was never touched.
        if (getAssetIdentifierCount() > 0) {
            hash = (37 * hash) + ASSET_IDENTIFIER_FIELD_NUMBER;
            hash = (53 * hash) + getAssetIdentifierList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER; the byte-based forms throw
     * InvalidProtocolBufferException on malformed or truncated data.
     */
    public static StickerResult parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerResult parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StickerResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StickerResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream-based overloads go through parseWithIOException, which lets I/O failures surface as
     * IOException rather than being wrapped.
     */
    public static StickerResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static StickerResult parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read from one stream in sequence.
     */
    public static StickerResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static StickerResult parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static StickerResult parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static StickerResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from the default instance takes the shortcut in toBuilder, which gives an empty
        // Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(StickerResult prototype) {
        // Copies only the prototype's non-default fields into a new builder, as
        // Builder.mergeFrom(StickerResult) does.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a new Builder is returned directly; any
        // other message is merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is a child of another builder: the parent is told about changes
        // so it can rebuild.
        return new Builder(parent);
    }

    /**
     * Protobuf type {@code StickerResult}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            StickerResultOrBuilder {
        /**
         * Bit 0x1 is set while assetIdentifier_ is a list owned and mutable by this builder. When
         * clear, the list may be shared with a message or be the empty constant, and must be
         * copied before any change.
         */
        public int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return CommonProto.stickerResultDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CommonProto.stickerResultFieldAccessors
                    .ensureFieldAccessorsInitialized(
                            StickerResult.class, StickerResult.Builder.class);
        }

        // Construct using StickerResult.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Nothing is created eagerly; range and clipped-range builders appear only through
         * getRangeFieldBuilder and getClippedRangeFieldBuilder.
         */
        private void maybeForceBuilderInitialization() {
            // Field builders are created lazily on first use.
        }

        /**
         * Resets every field to its proto3 default. Any nested field builders are dropped, so
         * builders returned earlier by getRangeBuilder no longer affect this one.
         */
        @Override
        public Builder clear() {
            super.clear();
            centerX_ = 0F;

            centerY_ = 0F;

            rotate_ = 0F;

            scale_ = 0F;

            if (rangeBuilder_ == null) {
                range_ = null;
            } else {
                range_ = null;
                rangeBuilder_ = null;
            }
            zIndex_ = 0;

            previewImageFile_ = "";

            outputImageFile_ = "";

            disableRotate_ = false;

            type_ = 0;

            viewScale_ = 0F;

            resourceWidth_ = 0D;

            resourceHeight_ = 0D;

            if (clippedRangeBuilder_ == null) {
                clippedRange_ = null;
            } else {
                clippedRange_ = null;
                clippedRangeBuilder_ = null;
            }
            // Going back to the shared empty constant means the ownership bit must be cleared too,
            // so the next add copies instead of writing into the constant.
            assetIdentifier_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return CommonProto.stickerResultDescriptor;
        }

        @Override
        public StickerResult getDefaultInstanceForType() {
            return StickerResult.getDefaultInstance();
        }

        @Override
        public StickerResult build() {
            // With isInitialized as defined above, this check always passes; build and
            // buildPartial therefore return the same result here.
            StickerResult result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field into a new message. Nested field builders are built into immutable
         * messages, and the asset list is frozen before it is handed over. onBuilt marks the
         * builder clean, so the next change notifies a parent again.
         */
        @Override
        public StickerResult buildPartial() {
            StickerResult result = new StickerResult(this);
            int from_bitField0_ = bitField0_;
            result.centerX_ = centerX_;
            result.centerY_ = centerY_;
            result.rotate_ = rotate_;
            result.scale_ = scale_;
            // While a field builder exists it holds the only current value, because range_ was set
            // to null when the builder was created.
            if (rangeBuilder_ == null) {
                result.range_ = range_;
            } else {
                result.range_ = rangeBuilder_.build();
            }
            result.zIndex_ = zIndex_;
            result.previewImageFile_ = previewImageFile_;
            result.outputImageFile_ = outputImageFile_;
            result.disableRotate_ = disableRotate_;
            result.type_ = type_;
            result.viewScale_ = viewScale_;
            result.resourceWidth_ = resourceWidth_;
            result.resourceHeight_ = resourceHeight_;
            if (clippedRangeBuilder_ == null) {
                result.clippedRange_ = clippedRange_;
            } else {
                result.clippedRange_ = clippedRangeBuilder_.build();
            }
            // Freezes the list and drops ownership, so the message and builder share one list
            // until the builder next changes it. At that point ensureAssetIdentifierIsMutable
            // copies it, leaving the built message unchanged.
            if (((bitField0_ & 0x00000001) != 0)) {
                assetIdentifier_ = assetIdentifier_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.assetIdentifier_ = assetIdentifier_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These overrides only call the superclass, which applies reflective changes through the
         * field accessor table.
         */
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

        /**
         * A StickerResult takes the typed path below; any other Message is merged reflectively by
         * the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof StickerResult) {
                return mergeFrom((StickerResult) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Applies proto3 merge rules. A nonzero scalar or non-empty string in other overwrites
         * this builder's value, while a zero or empty one leaves it untouched. Present embedded
         * messages merge recursively and asset identifiers are appended. For example, merging
         * centerX 0 into a builder holding 2.5 keeps 2.5.
         */
        public Builder mergeFrom(StickerResult other) {
            // Merging the default instance changes nothing, so it returns before any change
            // notification.
            if (other == StickerResult.getDefaultInstance()) {
                return this;
            }
            if (other.getCenterX() != 0F) {
                setCenterX(other.getCenterX());
            }
            if (other.getCenterY() != 0F) {
                setCenterY(other.getCenterY());
            }
            if (other.getRotate() != 0F) {
                setRotate(other.getRotate());
            }
            if (other.getScale() != 0F) {
                setScale(other.getScale());
            }
            if (other.hasRange()) {
                mergeRange(other.getRange());
            }
            if (other.getZIndex() != 0) {
                setZIndex(other.getZIndex());
            }
            // Copies the raw stored form, String or ByteString, so no conversion happens while
            // merging.
            if (!other.getPreviewImageFile().isEmpty()) {
                previewImageFile_ = other.previewImageFile_;
                onChanged();
            }
            if (!other.getOutputImageFile().isEmpty()) {
                outputImageFile_ = other.outputImageFile_;
                onChanged();
            }
            if (other.getDisableRotate() != false) {
                setDisableRotate(other.getDisableRotate());
            }
            // Compares the raw number, so an unknown type number in other is still copied.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            if (other.getViewScale() != 0F) {
                setViewScale(other.getViewScale());
            }
            if (other.getResourceWidth() != 0D) {
                setResourceWidth(other.getResourceWidth());
            }
            if (other.getResourceHeight() != 0D) {
                setResourceHeight(other.getResourceHeight());
            }
            if (other.hasClippedRange()) {
                mergeClippedRange(other.getClippedRange());
            }
            // If this builder's list is empty it just shares other's list and clears ownership, so
            // it is copied only if later changed. Otherwise this builder's list is made mutable
            // and other's elements are appended after its own.
            if (!other.assetIdentifier_.isEmpty()) {
                if (assetIdentifier_.isEmpty()) {
                    assetIdentifier_ = other.assetIdentifier_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureAssetIdentifierIsMutable();
                    assetIdentifier_.addAll(other.assetIdentifier_);
                }
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Parses a complete message and merges it. If parsing fails, the fields read before
            // the error are still merged in the finally block, and the underlying IOException is
            // rethrown.
            StickerResult parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (StickerResult) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * This and each scalar setter below accept any value without checks, including NaN and
         * negative numbers, and notify the parent through onChanged.
         */
        public float centerX_;

        /**
         * <code>float center_x = 1;</code>
         */
        @Override
        public float getCenterX() {
            return centerX_;
        }

        /**
         * <code>float center_x = 1;</code>
         */
        public Builder setCenterX(float value) {

            centerX_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>float center_x = 1;</code>
         */
        public Builder clearCenterX() {

            centerX_ = 0F;
            onChanged();
            return this;
        }

        public float centerY_;

        /**
         * <code>float center_y = 2;</code>
         */
        @Override
        public float getCenterY() {
            return centerY_;
        }

        /**
         * <code>float center_y = 2;</code>
         */
        public Builder setCenterY(float value) {

            centerY_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>float center_y = 2;</code>
         */
        public Builder clearCenterY() {

            centerY_ = 0F;
            onChanged();
            return this;
        }

        public float rotate_;

        /**
         * <code>float rotate = 3;</code>
         */
        @Override
        public float getRotate() {
            return rotate_;
        }

        /**
         * <code>float rotate = 3;</code>
         */
        public Builder setRotate(float value) {

            rotate_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>float rotate = 3;</code>
         */
        public Builder clearRotate() {

            rotate_ = 0F;
            onChanged();
            return this;
        }

        public float scale_;

        /**
         * <code>float scale = 4;</code>
         */
        @Override
        public float getScale() {
            return scale_;
        }

        /**
         * <code>float scale = 4;</code>
         */
        public Builder setScale(float value) {

            scale_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>float scale = 4;</code>
         */
        public Builder clearScale() {

            scale_ = 0F;
            onChanged();
            return this;
        }

        /**
         * At most one of range_ and rangeBuilder_ holds the value. Once rangeBuilder_ exists,
         * range_ stays null and all reads and writes go through the builder.
         */
        public TimeRange range_;
        public com.google.protobuf.SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder> rangeBuilder_;

        /**
         * <code>TimeRange range = 5;</code>
         */
        @Override
        public boolean hasRange() {
            // Either holder counts as present, so calling getRangeBuilder alone marks the range as
            // set.
            return rangeBuilder_ != null || range_ != null;
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        @Override
        public TimeRange getRange() {
            if (rangeBuilder_ == null) {
                return range_ == null ? TimeRange.getDefaultInstance() : range_;
            } else {
                return rangeBuilder_.getMessage();
            }
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        public Builder setRange(TimeRange value) {
            // Null is rejected here only when no field builder exists; otherwise the value goes to
            // the field builder's setMessage.
            if (rangeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                range_ = value;
                onChanged();
            } else {
                rangeBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        public Builder setRange(
                TimeRange.Builder builderForValue) {
            // Builds the given builder at once, so later changes to builderForValue are not seen
            // here.
            if (rangeBuilder_ == null) {
                range_ = builderForValue.build();
                onChanged();
            } else {
                rangeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        public Builder mergeRange(TimeRange value) {
            // Merges into an existing range instead of replacing it. When no range is set, the
            // value is taken as is, so a later merge builds a new object rather than changing the
            // one passed in.
            if (rangeBuilder_ == null) {
                if (range_ != null) {
                    range_ =
                            TimeRange.newBuilder(range_).mergeFrom(value).buildPartial();
                } else {
                    range_ = value;
                }
                onChanged();
            } else {
                rangeBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        public Builder clearRange() {
            // Drops both holders, so hasRange becomes false and any builder returned earlier by
            // getRangeBuilder is detached.
            if (rangeBuilder_ == null) {
                range_ = null;
                onChanged();
            } else {
                range_ = null;
                rangeBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        public TimeRange.Builder getRangeBuilder() {

            // Creates the field builder on first use, seeding it with the current range or the
            // default instance, and returns a builder whose changes show up in this builder.
            onChanged();
            return getRangeFieldBuilder().getBuilder();
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        @Override
        public TimeRangeOrBuilder getRangeOrBuilder() {
            // Returns a live view while a field builder exists, otherwise the stored message or
            // the default instance.
            if (rangeBuilder_ != null) {
                return rangeBuilder_.getMessageOrBuilder();
            } else {
                return range_ == null ?
                        TimeRange.getDefaultInstance() : range_;
            }
        }

        /**
         * <code>TimeRange range = 5;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getRangeFieldBuilder() {
            // On first use the current value moves into the field builder and range_ is cleared,
            // which keeps the rule that only one holder is active.
            if (rangeBuilder_ == null) {
                rangeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                        getRange(),
                        getParentForChildren(),
                        isClean());
                range_ = null;
            }
            return rangeBuilder_;
        }

        /**
         * Stored in an int but written as unsigned, so setZIndex(-1) is written as 4294967295.
         */
        public int zIndex_;

        /**
         * <code>uint32 z_index = 6;</code>
         */
        @Override
        public int getZIndex() {
            return zIndex_;
        }

        /**
         * <code>uint32 z_index = 6;</code>
         */
        public Builder setZIndex(int value) {

            zIndex_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 z_index = 6;</code>
         */
        public Builder clearZIndex() {

            zIndex_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a ByteString, like the message field, and converts to whichever form
         * the last getter asked for.
         */
        public Object previewImageFile_ = "";

        /**
         * <code>string preview_image_file = 7;</code>
         */
        @Override
        public String getPreviewImageFile() {
            Object ref = previewImageFile_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                previewImageFile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string preview_image_file = 7;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getPreviewImageFileBytes() {
            Object ref = previewImageFile_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                previewImageFile_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string preview_image_file = 7;</code>
         */
        public Builder setPreviewImageFile(
                String value) {
            // Null is rejected; clearPreviewImageFile is the way to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            previewImageFile_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string preview_image_file = 7;</code>
         */
        public Builder clearPreviewImageFile() {

            // Resets to the default instance's value, the empty string, which writeTo then omits.
            previewImageFile_ = getDefaultInstance().getPreviewImageFile();
            onChanged();
            return this;
        }

        /**
         * <code>string preview_image_file = 7;</code>
         */
        public Builder setPreviewImageFileBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes are rejected here so the later String conversions cannot produce a
            // different value.
            checkByteStringIsUtf8(value);

            previewImageFile_ = value;
            onChanged();
            return this;
        }

        /**
         * Uses the same String-or-ByteString caching and null and UTF-8 checks as
         * previewImageFile_.
         */
        public Object outputImageFile_ = "";

        /**
         * <code>string output_image_file = 8;</code>
         */
        @Override
        public String getOutputImageFile() {
            Object ref = outputImageFile_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                outputImageFile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string output_image_file = 8;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getOutputImageFileBytes() {
            Object ref = outputImageFile_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                outputImageFile_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string output_image_file = 8;</code>
         */
        public Builder setOutputImageFile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            outputImageFile_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string output_image_file = 8;</code>
         */
        public Builder clearOutputImageFile() {

            outputImageFile_ = getDefaultInstance().getOutputImageFile();
            onChanged();
            return this;
        }

        /**
         * <code>string output_image_file = 8;</code>
         */
        public Builder setOutputImageFileBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            outputImageFile_ = value;
            onChanged();
            return this;
        }

        public boolean disableRotate_;

        /**
         * <code>bool disable_rotate = 9;</code>
         */
        @Override
        public boolean getDisableRotate() {
            return disableRotate_;
        }

        /**
         * <code>bool disable_rotate = 9;</code>
         */
        public Builder setDisableRotate(boolean value) {

            disableRotate_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool disable_rotate = 9;</code>
         */
        public Builder clearDisableRotate() {

            disableRotate_ = false;
            onChanged();
            return this;
        }

        /**
         * Holds the raw enum number, default 0 (PICTURE).
         */
        public int type_ = 0;

        /**
         * <code>StickerResult.Type type = 10;</code>
         */
        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * <code>StickerResult.Type type = 10;</code>
         */
        public Builder setTypeValue(int value) {
            // Any int is accepted, including numbers Type does not define; such values are written
            // as is and read back through getType as UNRECOGNIZED.
            type_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>StickerResult.Type type = 10;</code>
         */
        @Override
        public Type getType() {
            @SuppressWarnings("deprecation")
            Type result = Type.valueOf(type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }

        /**
         * <code>StickerResult.Type type = 10;</code>
         */
        public Builder setType(Type value) {
            // Stores the constant's wire number. Passing UNRECOGNIZED throws, because getNumber
            // refuses it.
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>StickerResult.Type type = 10;</code>
         */
        public Builder clearType() {

            type_ = 0;
            onChanged();
            return this;
        }

        public float viewScale_;

        /**
         * <code>float viewScale = 11;</code>
         */
        @Override
        public float getViewScale() {
            return viewScale_;
        }

        /**
         * <code>float viewScale = 11;</code>
         */
        public Builder setViewScale(float value) {

            viewScale_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>float viewScale = 11;</code>
         */
        public Builder clearViewScale() {

            viewScale_ = 0F;
            onChanged();
            return this;
        }

        public double resourceWidth_;

        /**
         * <code>double resource_width = 12;</code>
         */
        @Override
        public double getResourceWidth() {
            return resourceWidth_;
        }

        /**
         * <code>double resource_width = 12;</code>
         */
        public Builder setResourceWidth(double value) {

            resourceWidth_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double resource_width = 12;</code>
         */
        public Builder clearResourceWidth() {

            resourceWidth_ = 0D;
            onChanged();
            return this;
        }

        public double resourceHeight_;

        /**
         * <code>double resource_height = 13;</code>
         */
        @Override
        public double getResourceHeight() {
            return resourceHeight_;
        }

        /**
         * <code>double resource_height = 13;</code>
         */
        public Builder setResourceHeight(double value) {

            resourceHeight_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double resource_height = 13;</code>
         */
        public Builder clearResourceHeight() {

            resourceHeight_ = 0D;
            onChanged();
            return this;
        }

        /**
         * Mirrors range_: one of the two holders carries the value, managed exactly as for field
         * 5.
         */
        public TimeRange clippedRange_;
        public com.google.protobuf.SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder> clippedRangeBuilder_;

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        @Override
        public boolean hasClippedRange() {
            return clippedRangeBuilder_ != null || clippedRange_ != null;
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        @Override
        public TimeRange getClippedRange() {
            if (clippedRangeBuilder_ == null) {
                return clippedRange_ == null ? TimeRange.getDefaultInstance() : clippedRange_;
            } else {
                return clippedRangeBuilder_.getMessage();
            }
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        public Builder setClippedRange(TimeRange value) {
            if (clippedRangeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clippedRange_ = value;
                onChanged();
            } else {
                clippedRangeBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        public Builder setClippedRange(
                TimeRange.Builder builderForValue) {
            if (clippedRangeBuilder_ == null) {
                clippedRange_ = builderForValue.build();
                onChanged();
            } else {
                clippedRangeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        public Builder mergeClippedRange(TimeRange value) {
            // Same merge rule as mergeRange: recursive merge when a value exists, otherwise the
            // given message is taken as is.
            if (clippedRangeBuilder_ == null) {
                if (clippedRange_ != null) {
                    clippedRange_ =
                            TimeRange.newBuilder(clippedRange_).mergeFrom(value).buildPartial();
                } else {
                    clippedRange_ = value;
                }
                onChanged();
            } else {
                clippedRangeBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        public Builder clearClippedRange() {
            if (clippedRangeBuilder_ == null) {
                clippedRange_ = null;
                onChanged();
            } else {
                clippedRange_ = null;
                clippedRangeBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        public TimeRange.Builder getClippedRangeBuilder() {

            onChanged();
            return getClippedRangeFieldBuilder().getBuilder();
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        @Override
        public TimeRangeOrBuilder getClippedRangeOrBuilder() {
            if (clippedRangeBuilder_ != null) {
                return clippedRangeBuilder_.getMessageOrBuilder();
            } else {
                return clippedRange_ == null ?
                        TimeRange.getDefaultInstance() : clippedRange_;
            }
        }

        /**
         * <code>TimeRange clipped_range = 14;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getClippedRangeFieldBuilder() {
            // Moves the current value into a new field builder on first use and clears
            // clippedRange_.
            if (clippedRangeBuilder_ == null) {
                clippedRangeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                        getClippedRange(),
                        getParentForChildren(),
                        isClean());
                clippedRange_ = null;
            }
            return clippedRangeBuilder_;
        }

        /**
         * Starts as the shared empty constant with the ownership bit clear, so a builder that
         * never adds identifiers allocates no list.
         */
        public com.google.protobuf.LazyStringList assetIdentifier_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        /**
         * Copy-on-write: a shared or frozen list is copied into a new mutable one before its first
         * change, and the bit marks that later changes can go straight to it.
         */
        private void ensureAssetIdentifierIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                assetIdentifier_ = new com.google.protobuf.LazyStringArrayList(assetIdentifier_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        @Override
        public com.google.protobuf.ProtocolStringList
        getAssetIdentifierList() {
            // Returns a read-only view of the builder's list, so callers cannot change the builder
            // behind its back.
            return assetIdentifier_.getUnmodifiableView();
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        @Override
        public int getAssetIdentifierCount() {
            return assetIdentifier_.size();
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        @Override
        public String getAssetIdentifier(int index) {
            return assetIdentifier_.get(index);
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getAssetIdentifierBytes(int index) {
            return assetIdentifier_.getByteString(index);
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        public Builder setAssetIdentifier(
                int index, String value) {
            // Replaces the element at index. An index outside 0 to count-1 throws from the list
            // after the copy.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAssetIdentifierIsMutable();
            assetIdentifier_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        public Builder addAssetIdentifier(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAssetIdentifierIsMutable();
            assetIdentifier_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        public Builder addAllAssetIdentifier(
                Iterable<String> values) {
            // Copies into an owned list first, then appends every element of values in iteration
            // order.
            ensureAssetIdentifierIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, assetIdentifier_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        public Builder clearAssetIdentifier() {
            // Resets to the shared empty constant instead of clearing the current list in place,
            // since that list may be shared with a built message.
            assetIdentifier_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string asset_identifier = 15;</code>
         */
        public Builder addAssetIdentifierBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the list is copied, so rejected bytes leave the builder
            // unchanged.
            checkByteStringIsUtf8(value);
            ensureAssetIdentifierIsMutable();
            assetIdentifier_.add(value);
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // These overrides only call the superclass; they narrow the return type to Builder for
            // chaining.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The all-defaults message returned by getDefaultInstance, also used by toBuilder and
     * mergeFrom as a fast path, which they detect by reference.
     */
    public static final StickerResult DEFAULT_INSTANCE;
    public static final Parser<StickerResult> PARSER;

    static {
        // Runs at class load, so both the default instance and the parser exist before any method
        // here is called.
        DEFAULT_INSTANCE = new StickerResult();
        PARSER = new StickerResultParser();
    }

    public static StickerResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public StickerResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<StickerResult> getParserForType() {
        // Returns the same PARSER used by the static parseFrom methods.
        return PARSER;
    }

    public static Parser<StickerResult> parser() {
        return PARSER;
    }

}

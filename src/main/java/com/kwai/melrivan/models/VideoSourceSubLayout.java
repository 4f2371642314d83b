/*
 * Holds one video-source sub-layout as an immutable protobuf message with a mutable Builder. The
 * record has a layout index enum, a viewport rectangle of four floats and an unsigned rotation.
 * Bytes come in through the static parseFrom overloads, which hand off to PARSER, or through the
 * CodedInputStream constructor, which reads tag by tag into the fields. writeTo and
 * getSerializedSize skip each field that holds its zero value; for the layout index, that value is
 * the kLayoutIndexCamera number. Builders start from DEFAULT_INSTANCE, are edited through setters
 * that call onChanged, and produce a new message through buildPartial, which copies every field.
 * The descriptor and field accessor table come from SourceLayoutProto and back reflective access.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import app.camera.proto.SourceLayoutProto;
import app.camera.proto.VideoSourceSubLayoutParser;

/**
 * Instances come from the parsing constructor, from Builder.buildPartial, or are DEFAULT_INSTANCE.
 * Equality and hashing cover all six fields plus the unknown fields.
 */
public  final class VideoSourceSubLayout extends
        GeneratedMessageV3 implements
        VideoSourceSubLayoutOrBuilder {
public static final long serialVersionUID = 0L;
    // Use VideoSourceSubLayout.newBuilder() to construct.
    public VideoSourceSubLayout(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Every field starts at zero, and both DEFAULT_INSTANCE and the parsing constructor begin from
     * this state, so a field absent from the input stays zero.
     */
    public VideoSourceSubLayout() {
        layoutIndex_ = 0;
        viewportX_ = 0F;
        viewportY_ = 0F;
        viewportWidth_ = 0F;
        viewportHeight_ = 0F;
        rotation_ = 0;
    }

    /**
     * The protobuf runtime calls this to make a blank instance without going through a builder.
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new VideoSourceSubLayout();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until the end of input. Each tag packs the field number and wire type as number*8
     * + type: field 1 as a varint gives 8, and field 2 as a fixed 32-bit value gives 2*8+5 = 21. A
     * field that appears twice is overwritten, so the last value wins.
     */
    public VideoSourceSubLayout(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is used here only by parseUnknownField, yet null is rejected before any
        // reading starts.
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
                    // readTag returns 0 when the input is exhausted, which ends the loop.
                    case 0:
                        done = true;
                        break;
                    // Tags not matched below go into unknownFields. This includes a known field
                    // number arriving with another wire type, such as field 2 as a varint (tag
                    // 16). parseUnknownField returns false on an end-group tag, which also stops
                    // reading.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // The raw number is stored even when no SubLayoutIndex constant matches
                        // it, so getLayoutIndexValue returns it unchanged and writeTo emits it
                        // again.
                        int rawValue = input.readEnum();

                        layoutIndex_ = rawValue;
                        break;
                    }
                    case 21: {

                        viewportX_ = input.readFloat();
                        break;
                    }
                    case 29: {

                        viewportY_ = input.readFloat();
                        break;
                    }
                    case 37: {

                        viewportWidth_ = input.readFloat();
                        break;
                    }
                    case 45: {

                        viewportHeight_ = input.readFloat();
                        break;
                    }
                    case 48: {

                        // An unsigned 32-bit varint is read into a signed int, so values above
                        // Integer.MAX_VALUE appear as negative numbers.
                        rotation_ = input.readUInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so a partial message also carries the
            // unknown fields gathered up to that point.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The Builder's descriptor methods return this same descriptor, and hashCode mixes in its
        // hash.
        return SourceLayoutProto.videoSourceSubLayoutDescriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // On first use, ensureFieldAccessorsInitialized links the descriptor's fields to the
        // getters and setters of this class and Builder, so reflective get and set calls resolve.
        return SourceLayoutProto.videoSourceSubLayoutFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VideoSourceSubLayout.class, Builder.class);
    }

    /**
     * These field numbers must match the tags in the parsing constructor and the numbers passed to
     * writeTo and the size computation.
     */
    public static final int LAYOUT_INDEX_FIELD_NUMBER = 1;
    /**
     * Holds the enum's wire number rather than a SubLayoutIndex, so numbers with no constant
     * survive a parse and a reserialization.
     */
    public int layoutIndex_;
    public int getLayoutIndexValue() {
        return layoutIndex_;
    }
    /**
     * When valueOf yields null for the stored number, this returns UNRECOGNIZED, while
     * getLayoutIndexValue still gives the raw number.
     */
    public SubLayoutIndex getLayoutIndex() {
        @SuppressWarnings("deprecation")
        SubLayoutIndex result = SubLayoutIndex.valueOf(layoutIndex_);
        return result == null ? SubLayoutIndex.UNRECOGNIZED : result;
    }

    public static final int VIEWPORT_X_FIELD_NUMBER = 2;
    /**
     * The viewport floats get no range check: negative values, NaN and infinities are stored and
     * serialized as given.
     */
    public float viewportX_;
    public float getViewportX() {
        return viewportX_;
    }

    public static final int VIEWPORT_Y_FIELD_NUMBER = 3;
    public float viewportY_;
    public float getViewportY() {
        return viewportY_;
    }

    public static final int VIEWPORT_WIDTH_FIELD_NUMBER = 4;
    public float viewportWidth_;
    public float getViewportWidth() {
        return viewportWidth_;
    }

    public static final int VIEWPORT_HEIGHT_FIELD_NUMBER = 5;
    public float viewportHeight_;
    public float getViewportHeight() {
        return viewportHeight_;
    }

    public static final int ROTATION_FIELD_NUMBER = 6;
    /**
     * A signed int carries an unsigned 32-bit value, so a negative int is written by writeUInt32
     * as a five-byte varint.
     */
    public int rotation_;
    public int getRotation() {
        return rotation_;
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized; the result is
     * cached per instance.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // With no required fields, the first call records 1 and later calls return from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields at their default are not written. The layout index is tested against the
        // kLayoutIndexCamera number rather than a literal 0.
        if (layoutIndex_ != SubLayoutIndex.kLayoutIndexCamera.getNumber()) {
            output.writeEnum(1, layoutIndex_);
        }
        // -0.0F compares equal to 0F, so negative zero is not written and parses back as 0F. NaN
        // is unequal to 0F, so it is written.
        if (viewportX_ != 0F) {
            output.writeFloat(2, viewportX_);
        }
        if (viewportY_ != 0F) {
            output.writeFloat(3, viewportY_);
        }
        if (viewportWidth_ != 0F) {
            output.writeFloat(4, viewportWidth_);
        }
        if (viewportHeight_ != 0F) {
            output.writeFloat(5, viewportHeight_);
        }
        if (rotation_ != 0) {
            output.writeUInt32(6, rotation_);
        }
        // Unknown fields collected during parsing are written after the known ones, so
        // unrecognized data survives a round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize comes from the superclass, where -1 means not yet computed. The cache
        // relies on the fields not changing once the message is built.
        int size = memoizedSize;
        if (size != -1) return size;

        // These conditions mirror writeTo; changing one without the other makes the reported size
        // disagree with the bytes written. With only viewportX set to 0.5F, computeFloatSize gives
        // 1 tag byte plus 4 value bytes, so size is 5 plus the unknown fields.
        size = 0;
        if (layoutIndex_ != SubLayoutIndex.kLayoutIndexCamera.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, layoutIndex_);
        }
        if (viewportX_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(2, viewportX_);
        }
        if (viewportY_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(3, viewportY_);
        }
        if (viewportWidth_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(4, viewportWidth_);
        }
        if (viewportHeight_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(5, viewportHeight_);
        }
        if (rotation_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(6, rotation_);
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
        // Objects of any other type fall back to the superclass comparison.
        if (!(obj instanceof VideoSourceSubLayout)) {
            return super.equals(obj);
        }
        VideoSourceSubLayout other = (VideoSourceSubLayout) obj;

        boolean result = true;
        result = result && layoutIndex_ == other.layoutIndex_;
        // floatToIntBits compares bit patterns, unlike ==, so NaN equals NaN while 0.0F and -0.0F
        // differ. hashCode uses the same bits, which keeps the two methods consistent.
        result = result && (Float.floatToIntBits(getViewportX())
                == Float.floatToIntBits(other.getViewportX()));
        result = result && (Float.floatToIntBits(getViewportY())
                == Float.floatToIntBits(other.getViewportY()));
        result = result && (Float.floatToIntBits(getViewportWidth())
                == Float.floatToIntBits(other.getViewportWidth()));
        result = result && (Float.floatToIntBits(getViewportHeight())
                == Float.floatToIntBits(other.getViewportHeight()));
        result = result && (getRotation()
                == other.getRotation());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not computed, so a hash that happens to be 0 is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field adds its field number before its value, so the same value in different fields
        // hashes differently. The descriptor hash separates this type from other messages holding
        // the same values.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + LAYOUT_INDEX_FIELD_NUMBER;
        hash = (53 * hash) + layoutIndex_;
        hash = (37 * hash) + VIEWPORT_X_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getViewportX());
        hash = (37 * hash) + VIEWPORT_Y_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getViewportY());
        hash = (37 * hash) + VIEWPORT_WIDTH_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getViewportWidth());
        hash = (37 * hash) + VIEWPORT_HEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getViewportHeight());
        hash = (37 * hash) + ROTATION_FIELD_NUMBER;
        hash = (53 * hash) + getRotation();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. The InputStream and CodedInputStream variants
     * go through parseWithIOException, which rethrows the underlying IOException rather than the
     * protobuf wrapper.
     */
    public static VideoSourceSubLayout parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VideoSourceSubLayout parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoSourceSubLayout parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VideoSourceSubLayout parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoSourceSubLayout parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VideoSourceSubLayout parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoSourceSubLayout parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VideoSourceSubLayout parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * A varint length prefix is read first, then exactly that many bytes, so several messages can
     * be read in turn from one stream.
     */
    public static VideoSourceSubLayout parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static VideoSourceSubLayout parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VideoSourceSubLayout parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VideoSourceSubLayout parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * New builders are derived from DEFAULT_INSTANCE, which toBuilder turns into a blank Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's non-default fields are merged into a fresh builder.
     */
    public static Builder newBuilder(VideoSourceSubLayout prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // For the default instance the merge is skipped, since all of its fields are zero and
        // there would be nothing to copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is nested inside a parent builder; the parent hears of edits
        // through onChanged.
        return new Builder(parent);
    }
    /**
     * Each setter records the change with onChanged and returns this for chaining. build and
     * buildPartial copy the values into a new message, so the builder can go on being edited
     * without affecting messages already built.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            VideoSourceSubLayoutOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return SourceLayoutProto.videoSourceSubLayoutDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SourceLayoutProto.videoSourceSubLayoutFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VideoSourceSubLayout.class, Builder.class);
        }

        // Construct using com.kwai.melrivan.models.VideoSourceSubLayout.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // The superclass clears its own state, such as unknown fields, and then each field is
            // zeroed to match the no-arg constructor.
            super.clear();
            layoutIndex_ = 0;

            viewportX_ = 0F;

            viewportY_ = 0F;

            viewportWidth_ = 0F;

            viewportHeight_ = 0F;

            rotation_ = 0;

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return SourceLayoutProto.videoSourceSubLayoutDescriptor;
        }

        @Override
        public VideoSourceSubLayout getDefaultInstanceForType() {
            return VideoSourceSubLayout.getDefaultInstance();
        }

        @Override
        public VideoSourceSubLayout build() {
            // The new message's cache starts at -1 and isInitialized then records 1, so this check
            // passes and the message is returned.
            VideoSourceSubLayout result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public VideoSourceSubLayout buildPartial() {
            // Passing this hands the builder's unknown fields to the superclass constructor. The
            // primitive fields are then copied by value, so later builder edits leave the result
            // unchanged.
            VideoSourceSubLayout result = new VideoSourceSubLayout(this);
            result.layoutIndex_ = layoutIndex_;
            result.viewportX_ = viewportX_;
            result.viewportY_ = viewportY_;
            result.viewportWidth_ = viewportWidth_;
            result.viewportHeight_ = viewportHeight_;
            result.rotation_ = rotation_;
            // Lets the superclass record that a message has been built from this builder.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Messages of this type take the typed path below; any other message is merged by the
            // superclass, field by field through descriptors.
            if (other instanceof VideoSourceSubLayout) {
                return mergeFrom((VideoSourceSubLayout)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(VideoSourceSubLayout other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == VideoSourceSubLayout.getDefaultInstance()) return this;
            // Only non-zero source fields overwrite, so a source holding zero cannot clear a
            // value. For example, a builder with viewportX 0.25F merged with a source whose
            // viewportX is 0F keeps 0.25F.
            if (other.layoutIndex_ != 0) {
                setLayoutIndexValue(other.getLayoutIndexValue());
            }
            if (other.getViewportX() != 0F) {
                setViewportX(other.getViewportX());
            }
            if (other.getViewportY() != 0F) {
                setViewportY(other.getViewportY());
            }
            if (other.getViewportWidth() != 0F) {
                setViewportWidth(other.getViewportWidth());
            }
            if (other.getViewportHeight() != 0F) {
                setViewportHeight(other.getViewportHeight());
            }
            if (other.getRotation() != 0) {
                setRotation(other.getRotation());
            }
            // Unknown fields from the source are combined with the builder's own rather than
            // replacing them.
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
                throws java.io.IOException {
            VideoSourceSubLayout parsedMessage = null;
            try {
                // parsePartialFrom returns the message without an initialization check.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message from the exception is still merged in the finally
                // block, so fields read before the error are kept. Then the underlying
                // IOException, if there is one, is rethrown.
                parsedMessage = (VideoSourceSubLayout) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        public int layoutIndex_ = 0;
        public int getLayoutIndexValue() {
            return layoutIndex_;
        }
        /**
         * Any int is accepted, including numbers with no SubLayoutIndex constant.
         */
        public Builder setLayoutIndexValue(int value) {
            layoutIndex_ = value;
            onChanged();
            return this;
        }
        public SubLayoutIndex getLayoutIndex() {
            @SuppressWarnings("deprecation")
            SubLayoutIndex result = SubLayoutIndex.valueOf(layoutIndex_);
            return result == null ? SubLayoutIndex.UNRECOGNIZED : result;
        }
        /**
         * Stores the constant's wire number; a null argument is rejected before anything changes.
         */
        public Builder setLayoutIndex(SubLayoutIndex value) {
            if (value == null) {
                throw new NullPointerException();
            }

            layoutIndex_ = value.getNumber();
            onChanged();
            return this;
        }
        public Builder clearLayoutIndex() {

            layoutIndex_ = 0;
            onChanged();
            return this;
        }

        public float viewportX_ ;
        public float getViewportX() {
            return viewportX_;
        }
        /**
         * No validation is done, so any float, including NaN, is stored. The same holds for the
         * other viewport setters.
         */
        public Builder setViewportX(float value) {

            viewportX_ = value;
            onChanged();
            return this;
        }
        public Builder clearViewportX() {

            viewportX_ = 0F;
            onChanged();
            return this;
        }

        public float viewportY_ ;
        public float getViewportY() {
            return viewportY_;
        }
        public Builder setViewportY(float value) {

            viewportY_ = value;
            onChanged();
            return this;
        }
        public Builder clearViewportY() {

            viewportY_ = 0F;
            onChanged();
            return this;
        }

        public float viewportWidth_ ;
        public float getViewportWidth() {
            return viewportWidth_;
        }
        public Builder setViewportWidth(float value) {

            viewportWidth_ = value;
            onChanged();
            return this;
        }
        public Builder clearViewportWidth() {

            viewportWidth_ = 0F;
            onChanged();
            return this;
        }

        public float viewportHeight_ ;
        public float getViewportHeight() {
            return viewportHeight_;
        }
        public Builder setViewportHeight(float value) {

            viewportHeight_ = value;
            onChanged();
            return this;
        }
        public Builder clearViewportHeight() {

            viewportHeight_ = 0F;
            onChanged();
            return this;
        }

        public int rotation_ ;
        public int getRotation() {
            return rotation_;
        }
        /**
         * Stored as a signed int but written as unsigned on the wire, so -1 serializes as
         * 4294967295.
         */
        public Builder setRotation(int value) {

            rotation_ = value;
            onChanged();
            return this;
        }
        public Builder clearRotation() {

            rotation_ = 0;
            onChanged();
            return this;
        }
        /**
         * Delegates to the superclass while keeping the Builder return type for chaining.
         */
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
     * Built once during class initialization with all fields at zero. It is shared by newBuilder,
     * getDefaultInstance and the identity checks in toBuilder and Builder.mergeFrom.
     */
    public static final VideoSourceSubLayout
            DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VideoSourceSubLayout();
    }

    public static VideoSourceSubLayout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This single instance serves every parseFrom overload and Builder.mergeFrom; its parsing
     * logic is defined in VideoSourceSubLayoutParser.
     */
    public static final Parser<VideoSourceSubLayout>
            PARSER = new VideoSourceSubLayoutParser();
    public static Parser<VideoSourceSubLayout> parser() {
        return PARSER;
    }

    @Override
    public Parser<VideoSourceSubLayout> getParserForType() {
        return PARSER;
    }

    @Override
    public VideoSourceSubLayout getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds one face record as an immutable protocol-buffer message: three floats, up to three nested
 * messages (two Rect values and one each of FacePose and FaceLandmark) and a gender number. Bytes
 * enter through the static parseFrom methods or the stream constructor and leave through writeTo,
 * which skips fields holding default values. The nested Builder is the only mutable path: setters
 * and merges change its fields, and buildPartial copies them into a new message. The default
 * instance, parser and descriptor are static and shared by every message and builder. Size and
 * hash values are computed once and cached on the message.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.camera.proto.DaenerysProto;
import app.camera.proto.FaceDataParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code FaceData}
 */
public final class FaceData extends
        GeneratedMessageV3 implements
        FaceDataOrBuilder {
    /**
     * A fixed value, so Java serialization does not derive the version from the class's members.
     */
    public static final long serialVersionUID = 0L;
    // Use FaceData.newBuilder() to construct.
    public FaceData(GeneratedMessageV3.Builder<?> builder) {
        // Fields stay at their defaults here, because Builder.buildPartial assigns every field
        // right after calling this constructor.
        super(builder);
    }
    /**
     * Used for the default instance and as the starting state for stream parsing. Floats keep
     * Java's 0F and message references stay null, which the has-methods read as "not set"; only
     * gender is assigned explicitly.
     */
    public FaceData() {
        gender_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a fresh empty message when it creates instances reflectively.
        return new FaceData();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the tags captured during parsing that matched no case below, so writeTo and
        // equals still take them into account.
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until end of input and fills the fields directly. Parsing failures
     * come out as InvalidProtocolBufferException carrying the partly filled message.
     */
    public FaceData(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first, so every field starts at its default before any
        // tag overwrites it.
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input. Any other tag is (field number << 3) | wire
                // type, and that value is what the cases below match.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 13 = (1 << 3) | 5: field 1 with the 32-bit fixed wire type, which carries a
                    // float. A repeated occurrence overwrites the earlier value.
                    case 13: {

                        trackId_ = input.readFloat();
                        break;
                    }
                    // 21 = (2 << 3) | 5: field 2, a 32-bit float.
                    case 21: {

                        index_ = input.readFloat();
                        break;
                    }
                    // 29 = (3 << 3) | 5: field 3, a 32-bit float.
                    case 29: {

                        confidence_ = input.readFloat();
                        break;
                    }
                    // 34 = (4 << 3) | 2: field 4, length-delimited. If rect already arrived
                    // earlier in the same input, the new message is merged into the old one rather
                    // than replacing it.
                    case 34: {
                        Rect.Builder subBuilder = null;
                        if (rect_ != null) {
                            subBuilder = rect_.toBuilder();
                        }
                        // At this point the freshly read message replaces rect_. The builder taken
                        // from the old value (if any) then folds the new one in, so the final
                        // value combines both occurrences.
                        rect_ = input.readMessage(Rect.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(rect_);
                            rect_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // 42 = (5 << 3) | 2: the pose message. It uses the same merge-on-repeat
                    // handling as rect.
                    case 42: {
                        FacePose.Builder subBuilder = null;
                        if (pose_ != null) {
                            subBuilder = pose_.toBuilder();
                        }
                        pose_ = input.readMessage(FacePose.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pose_);
                            pose_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // 50 = (6 << 3) | 2: the landmark message, merged the same way.
                    case 50: {
                        FaceLandmark.Builder subBuilder = null;
                        if (landmark_ != null) {
                            subBuilder = landmark_.toBuilder();
                        }
                        landmark_ = input.readMessage(FaceLandmark.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(landmark_);
                            landmark_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // 58 = (7 << 3) | 2: original_rect, which is a second Rect kept separately
                    // from field 4.
                    case 58: {
                        Rect.Builder subBuilder = null;
                        if (originalRect_ != null) {
                            subBuilder = originalRect_.toBuilder();
                        }
                        originalRect_ = input.readMessage(Rect.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(originalRect_);
                            originalRect_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // 64 = (8 << 3) | 0: field 8 as a varint. The raw number is stored without
                    // checking it against Gender's constants; getGender maps unmatched numbers to
                    // UNRECOGNIZED later.
                    case 64: {
                        int rawValue = input.readEnum();

                        gender_ = rawValue;
                        break;
                    }
                    default: {
                        // Unmatched tags go into the unknown-field set. A false return, which
                        // happens on an end-group tag, ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message, so callers such as Builder.mergeFrom can still
            // use the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped into the protobuf exception type, with the partial
            // message attached as well.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message holds the
            // unknown fields collected so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Message and Builder share the same descriptor from DaenerysProto.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return DaenerysProto.faceDataDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is set up on first use for this message/builder pair and then serves
        // reflective field access.
        return DaenerysProto.faceDataFieldTable
                .ensureFieldAccessorsInitialized(
                        FaceData.class, Builder.class);
    }

    /**
     * Each FIELD_NUMBER constant matches the number inside the parse tags above and the number
     * passed to writeTo and hashCode.
     */
    public static final int TRACK_ID_FIELD_NUMBER = 1;
    public float trackId_;
    /**
     * <code>float track_id = 1;</code>
     * @return The trackId.
     */
    @Override
    public float getTrackId() {
        return trackId_;
    }

    public static final int INDEX_FIELD_NUMBER = 2;
    public float index_;
    /**
     * <code>float index = 2;</code>
     * @return The index.
     */
    @Override
    public float getIndex() {
        return index_;
    }

    public static final int CONFIDENCE_FIELD_NUMBER = 3;
    public float confidence_;
    /**
     * <code>float confidence = 3;</code>
     * @return The confidence.
     */
    @Override
    public float getConfidence() {
        return confidence_;
    }

    public static final int RECT_FIELD_NUMBER = 4;
    public Rect rect_;
    /**
     * <code>.Rect rect = 4;</code>
     * @return Whether the rect field is set.
     */
    @Override
    public boolean hasRect() {
        return rect_ != null;
    }
    /**
     * <code>.Rect rect = 4;</code>
     * @return The rect.
     */
    @Override
    public Rect getRect() {
        // Never returns null: an unset rect reads as Rect's default instance. Only hasRect tells
        // an unset field apart from one explicitly set to an empty Rect.
        return rect_ == null ? Rect.getDefaultInstance() : rect_;
    }
    /**
     * <code>.Rect rect = 4;</code>
     */
    @Override
    public RectOrBuilder getRectOrBuilder() {
        // The message is immutable, so the message itself serves as the read-only view.
        return getRect();
    }

    public static final int POSE_FIELD_NUMBER = 5;
    public FacePose pose_;
    /**
     * <code>.FacePose pose = 5;</code>
     * @return Whether the pose field is set.
     */
    @Override
    public boolean hasPose() {
        return pose_ != null;
    }
    /**
     * <code>.FacePose pose = 5;</code>
     * @return The pose.
     */
    @Override
    public FacePose getPose() {
        // Same rule as getRect: FacePose's default instance stands in when the field is unset.
        return pose_ == null ? FacePose.getDefaultInstance() : pose_;
    }
    /**
     * <code>.FacePose pose = 5;</code>
     */
    @Override
    public FacePoseOrBuilder getPoseOrBuilder() {
        return getPose();
    }

    public static final int LANDMARK_FIELD_NUMBER = 6;
    public FaceLandmark landmark_;
    /**
     * <code>.FaceLandmark landmark = 6;</code>
     * @return Whether the landmark field is set.
     */
    @Override
    public boolean hasLandmark() {
        return landmark_ != null;
    }
    /**
     * <code>.FaceLandmark landmark = 6;</code>
     * @return The landmark.
     */
    @Override
    public FaceLandmark getLandmark() {
        // Returns FaceLandmark's default instance when unset; check hasLandmark for presence.
        return landmark_ == null ? FaceLandmark.getDefaultInstance() : landmark_;
    }
    /**
     * <code>.FaceLandmark landmark = 6;</code>
     */
    @Override
    public FaceLandmarkOrBuilder getLandmarkOrBuilder() {
        return getLandmark();
    }

    public static final int ORIGINAL_RECT_FIELD_NUMBER = 7;
    public Rect originalRect_;
    /**
     * <code>.Rect original_rect = 7;</code>
     * @return Whether the originalRect field is set.
     */
    @Override
    public boolean hasOriginalRect() {
        return originalRect_ != null;
    }
    /**
     * <code>.Rect original_rect = 7;</code>
     * @return The originalRect.
     */
    @Override
    public Rect getOriginalRect() {
        // Falls back to Rect's default instance, just like field 4 does.
        return originalRect_ == null ? Rect.getDefaultInstance() : originalRect_;
    }
    /**
     * <code>.Rect original_rect = 7;</code>
     */
    @Override
    public RectOrBuilder getOriginalRectOrBuilder() {
        return getOriginalRect();
    }

    public static final int GENDER_FIELD_NUMBER = 8;
    /**
     * Holds the raw wire number, which can be one that no Gender constant declares.
     */
    public int gender_;
    /**
     * <code>.Gender gender = 8;</code>
     * @return The enum numeric value on the wire for gender.
     */
    @Override
    public int getGenderValue() {
        return gender_;
    }
    /**
     * <code>.Gender gender = 8;</code>
     * @return The gender.
     */
    @Override
    public Gender getGender() {
        @SuppressWarnings("deprecation")
        Gender result = Gender.valueOf(gender_);
        return result == null ? Gender.UNRECOGNIZED : result;
    }

    /**
     * Caches the isInitialized result: -1 means not yet computed, 1 means true, 0 means false.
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

        // No fields are checked, so the first call records 1 and later calls return the cached
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, and a float is written only when it differs
        // from 0F. Because -0.0F == 0F in Java, negative zero is skipped as well, while NaN is
        // written.
        if (trackId_ != 0F) {
            output.writeFloat(1, trackId_);
        }
        if (index_ != 0F) {
            output.writeFloat(2, index_);
        }
        if (confidence_ != 0F) {
            output.writeFloat(3, confidence_);
        }
        // Message fields are written whenever the reference is non-null. An explicitly set empty
        // Rect is therefore still emitted as field 4 with length 0.
        if (rect_ != null) {
            output.writeMessage(4, getRect());
        }
        if (pose_ != null) {
            output.writeMessage(5, getPose());
        }
        if (landmark_ != null) {
            output.writeMessage(6, getLandmark());
        }
        if (originalRect_ != null) {
            output.writeMessage(7, getOriginalRect());
        }
        // Gender is left out when it equals kGenderUnknown's number, the enum's default on the
        // wire.
        if (gender_ != Gender.kGenderUnknown.getNumber()) {
            output.writeEnum(8, gender_);
        }
        // Unknown fields come last, so tags read from earlier input survive a parse/write round
        // trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Caches the size in memoizedSize, where -1 means not computed. The conditions below must
        // match writeTo exactly, since outer messages use this size as the length prefix of the
        // bytes writeTo produces.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Example: with only trackId_ = 1.5F set, the size is 1 tag byte plus 4 float bytes, which
        // is 5.
        if (trackId_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(1, trackId_);
        }
        if (index_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(2, index_);
        }
        if (confidence_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(3, confidence_);
        }
        // A nested message costs its tag, a varint length and that message's own serialized size.
        if (rect_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getRect());
        }
        if (pose_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getPose());
        }
        if (landmark_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getLandmark());
        }
        if (originalRect_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getOriginalRect());
        }
        // Example: gender 2 costs 1 tag byte plus a 1-byte varint, which is 2.
        if (gender_ != Gender.kGenderUnknown.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(8, gender_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity check is the fast path.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FaceData)) {
            // Objects of other types are handed to the superclass comparison.
            return super.equals(obj);
        }
        FaceData other = (FaceData) obj;

        // Floats are compared by bit pattern. NaN therefore equals NaN, but 0.0F and -0.0F count
        // as different, even though writeTo treats both as zero.
        if (Float.floatToIntBits(getTrackId())
                != Float.floatToIntBits(
                other.getTrackId())) {
            return false;
        }
        if (Float.floatToIntBits(getIndex())
                != Float.floatToIntBits(
                other.getIndex())) {
            return false;
        }
        if (Float.floatToIntBits(getConfidence())
                != Float.floatToIntBits(
                other.getConfidence())) {
            return false;
        }
        // Presence is compared before content, so an unset rect differs from an explicitly set
        // empty Rect even though both getters return equal values.
        if (hasRect() != other.hasRect()) {
            return false;
        }
        if (hasRect()) {
            if (!getRect()
                    .equals(other.getRect())) {
                return false;
            }
        }
        if (hasPose() != other.hasPose()) {
            return false;
        }
        if (hasPose()) {
            if (!getPose()
                    .equals(other.getPose())) {
                return false;
            }
        }
        if (hasLandmark() != other.hasLandmark()) {
            return false;
        }
        if (hasLandmark()) {
            if (!getLandmark()
                    .equals(other.getLandmark())) {
                return false;
            }
        }
        if (hasOriginalRect() != other.hasOriginalRect()) {
            return false;
        }
        if (hasOriginalRect()) {
            if (!getOriginalRect()
                    .equals(other.getOriginalRect())) {
                return false;
            }
        }
        // Raw numbers are compared, so two unrecognized genders are equal only if their numbers
        // match.
        if (gender_ != other.gender_) {
            return false;
        }
        // Unknown fields also take part, so two messages parsed from inputs carrying different
        // extra tags are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not computed"; a hash that happens to equal 0 is recomputed
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the seed 41 and mixes in the descriptor. For each field it adds 37 * hash +
        // field number and then 53 * hash + value. Floats and gender are always included, but
        // message fields only when present, which mirrors what equals compares.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TRACK_ID_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getTrackId());
        hash = (37 * hash) + INDEX_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getIndex());
        hash = (37 * hash) + CONFIDENCE_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
                getConfidence());
        if (hasRect()) {
            hash = (37 * hash) + RECT_FIELD_NUMBER;
            hash = (53 * hash) + getRect().hashCode();
        }
        if (hasPose()) {
            hash = (37 * hash) + POSE_FIELD_NUMBER;
            hash = (53 * hash) + getPose().hashCode();
        }
        if (hasLandmark()) {
            hash = (37 * hash) + LANDMARK_FIELD_NUMBER;
            hash = (53 * hash) + getLandmark().hashCode();
        }
        if (hasOriginalRect()) {
            hash = (37 * hash) + ORIGINAL_RECT_FIELD_NUMBER;
            hash = (53 * hash) + getOriginalRect().hashCode();
        }
        hash = (37 * hash) + GENDER_FIELD_NUMBER;
        hash = (53 * hash) + gender_;
        // Unknown fields are mixed in last with factor 29, because equals compares them too.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static FaceData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload delegates to the shared PARSER, with or without an extension
        // registry.
        return PARSER.parseFrom(data);
    }
    public static FaceData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FaceData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FaceData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FaceData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FaceData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FaceData parseFrom(InputStream input)
            throws IOException {
        // These InputStream variants rethrow the underlying IOException instead of wrapping it in
        // InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FaceData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static FaceData parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read one after another from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static FaceData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FaceData parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FaceData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        // Building from the default instance yields an empty Builder, because toBuilder skips the
        // merge for it.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FaceData prototype) {
        // Copies the prototype through mergeFrom, so only its non-default scalars and its present
        // message fields are carried over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a plain Builder avoids an empty merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent link lets a builder nested in another message's builder notify its parent
        // when it changes.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code FaceData}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            FaceDataOrBuilder {
        /**
         * Builder keeps each message field in one of two forms: a plain reference, or a
         * SingleFieldBuilderV3 created once a nested builder is requested. At most one of the two
         * is non-null at a time.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return DaenerysProto.faceDataDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DaenerysProto.faceDataFieldTable
                    .ensureFieldAccessorsInitialized(
                            FaceData.class, Builder.class);
        }

        // Construct using FaceData.newBuilder()
        public Builder() {
            // Entry point used by newBuilder and toBuilder; this builder has no parent.
            maybeForceBuilderInitialization();
        }

        public Builder(
                GeneratedMessageV3.BuilderParent parent) {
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
            // Resets every field to its default. Any field builders are dropped, so nested
            // builders handed out earlier no longer feed into this one.
            super.clear();
            trackId_ = 0F;

            index_ = 0F;

            confidence_ = 0F;

            if (rectBuilder_ == null) {
                rect_ = null;
            } else {
                rect_ = null;
                rectBuilder_ = null;
            }
            if (poseBuilder_ == null) {
                pose_ = null;
            } else {
                pose_ = null;
                poseBuilder_ = null;
            }
            if (landmarkBuilder_ == null) {
                landmark_ = null;
            } else {
                landmark_ = null;
                landmarkBuilder_ = null;
            }
            if (originalRectBuilder_ == null) {
                originalRect_ = null;
            } else {
                originalRect_ = null;
                originalRectBuilder_ = null;
            }
            gender_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DaenerysProto.faceDataDescriptor;
        }

        @Override
        public FaceData getDefaultInstanceForType() {
            return FaceData.getDefaultInstance();
        }

        @Override
        public FaceData build() {
            // Same as buildPartial, plus the initialization check. FaceData's isInitialized does
            // not inspect any fields.
            FaceData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FaceData buildPartial() {
            // Creates the message and then copies each field. A nested field builder is built at
            // this moment, so later edits to it do not reach the returned message.
            FaceData result = new FaceData(this);

            result.trackId_ = trackId_;

            result.index_ = index_;

            result.confidence_ = confidence_;

            if (rectBuilder_ == null) {
                result.rect_ = rect_;
            } else {
                result.rect_ = rectBuilder_.build();
            }
            if (poseBuilder_ == null) {
                result.pose_ = pose_;
            } else {
                result.pose_ = poseBuilder_.build();
            }
            if (landmarkBuilder_ == null) {
                result.landmark_ = landmark_;
            } else {
                result.landmark_ = landmarkBuilder_.build();
            }
            if (originalRectBuilder_ == null) {
                result.originalRect_ = originalRect_;
            } else {
                result.originalRect_ = originalRectBuilder_.build();
            }
            result.gender_ = gender_;

            // Lets the base builder record that a message was produced from its current state.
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
            // A FaceData argument uses the typed field-by-field merge below. Other message types
            // fall back to the descriptor-based merge of the base class.
            if (other instanceof FaceData) {
                return mergeFrom((FaceData)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(FaceData other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == FaceData.getDefaultInstance()) {
                return this;
            }
            // Scalars are copied only when non-zero, so a merge can never reset a value to 0.
            // Example: this builder holds 2.0 and other holds 0 → it stays 2.0; if other holds 3.0
            // → it becomes 3.0.
            if (other.getTrackId() != 0F) {
                setTrackId(other.getTrackId());
            }
            if (other.getIndex() != 0F) {
                setIndex(other.getIndex());
            }
            if (other.getConfidence() != 0F) {
                setConfidence(other.getConfidence());
            }
            // A present message field is merged recursively into the existing one through
            // mergeRect, instead of replacing it.
            if (other.hasRect()) {
                mergeRect(other.getRect());
            }
            if (other.hasPose()) {
                mergePose(other.getPose());
            }
            if (other.hasLandmark()) {
                mergeLandmark(other.getLandmark());
            }
            if (other.hasOriginalRect()) {
                mergeOriginalRect(other.getOriginalRect());
            }
            // Gender is copied as a raw number whenever it is non-zero, including numbers without
            // a Gender constant.
            if (other.gender_ != 0) {
                setGenderValue(other.getGenderValue());
            }
            // Unknown fields accumulate across merges, and onChanged runs once at the end.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true, because this builder has no field that must be set before build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FaceData parsedMessage = null;
            try {
                // Parses a whole message from the stream and merges it in.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure, the partly parsed message is taken from the exception and
                // merged in the finally block. Fields read before the error are therefore still
                // applied, and then the underlying IOException is rethrown.
                parsedMessage = (FaceData) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder keeps its own copies of the message's fields. They start at 0F, matching the
         * message defaults.
         */
        public float trackId_ ;
        /**
         * <code>float track_id = 1;</code>
         * @return The trackId.
         */
        @Override
        public float getTrackId() {
            return trackId_;
        }
        /**
         * <code>float track_id = 1;</code>
         * @param value The trackId to set.
         * @return This builder for chaining.
         */
        public Builder setTrackId(float value) {

            // Accepts any float, including NaN and -0.0F; writeTo later treats -0.0F as zero and
            // omits it.
            trackId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>float track_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTrackId() {

            trackId_ = 0F;
            onChanged();
            return this;
        }

        public float index_ ;
        /**
         * <code>float index = 2;</code>
         * @return The index.
         */
        @Override
        public float getIndex() {
            return index_;
        }
        /**
         * <code>float index = 2;</code>
         * @param value The index to set.
         * @return This builder for chaining.
         */
        public Builder setIndex(float value) {

            index_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>float index = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearIndex() {

            index_ = 0F;
            onChanged();
            return this;
        }

        public float confidence_ ;
        /**
         * <code>float confidence = 3;</code>
         * @return The confidence.
         */
        @Override
        public float getConfidence() {
            return confidence_;
        }
        /**
         * <code>float confidence = 3;</code>
         * @param value The confidence to set.
         * @return This builder for chaining.
         */
        public Builder setConfidence(float value) {

            confidence_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>float confidence = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearConfidence() {

            confidence_ = 0F;
            onChanged();
            return this;
        }

        /**
         * Either rect_ holds the value, or rectBuilder_ holds it once getRectFieldBuilder has
         * moved it there and set rect_ to null.
         */
        public Rect rect_;
        public SingleFieldBuilderV3<
                Rect, Rect.Builder, RectOrBuilder> rectBuilder_;
        /**
         * <code>.Rect rect = 4;</code>
         * @return Whether the rect field is set.
         */
        @Override
        public boolean hasRect() {
            // Presence counts a field builder as set even if it was never filled. Calling
            // getRectBuilder alone therefore makes hasRect true and makes buildPartial emit a
            // Rect.
            return rectBuilder_ != null || rect_ != null;
        }
        /**
         * <code>.Rect rect = 4;</code>
         * @return The rect.
         */
        @Override
        public Rect getRect() {
            if (rectBuilder_ == null) {
                return rect_ == null ? Rect.getDefaultInstance() : rect_;
            } else {
                // With a field builder present, the current value comes from it, which builds that
                // nested builder's state.
                return rectBuilder_.getMessage();
            }
        }
        /**
         * <code>.Rect rect = 4;</code>
         */
        public Builder setRect(Rect value) {
            // Null is rejected only in the plain-reference branch. In the field-builder branch,
            // the value is passed to setMessage unchecked.
            if (rectBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rect_ = value;
                onChanged();
            } else {
                rectBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <code>.Rect rect = 4;</code>
         */
        public Builder setRect(
                Rect.Builder builderForValue) {
            if (rectBuilder_ == null) {
                // builderForValue is built immediately, so changing that builder afterwards does
                // not affect this one.
                rect_ = builderForValue.build();
                onChanged();
            } else {
                rectBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.Rect rect = 4;</code>
         */
        public Builder mergeRect(Rect value) {
            if (rectBuilder_ == null) {
                if (rect_ != null) {
                    // An existing rect is combined with value through Rect's own merge, and the
                    // merged result replaces rect_. Without an existing rect, value is adopted as
                    // it is.
                    rect_ =
                            Rect.newBuilder(rect_).mergeFrom(value).buildPartial();
                } else {
                    rect_ = value;
                }
                onChanged();
            } else {
                // When a field builder exists, the merge goes into it, so builders handed out
                // earlier see the change.
                rectBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <code>.Rect rect = 4;</code>
         */
        public Builder clearRect() {
            if (rectBuilder_ == null) {
                rect_ = null;
                onChanged();
            } else {
                // Both forms are cleared. Dropping rectBuilder_ detaches any Rect.Builder handed
                // out before.
                rect_ = null;
                rectBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.Rect rect = 4;</code>
         */
        public Rect.Builder getRectBuilder() {

            // Marks the builder changed before handing out a live nested builder; edits made
            // through that nested builder show up in the next buildPartial.
            onChanged();
            return getRectFieldBuilder().getBuilder();
        }
        /**
         * <code>.Rect rect = 4;</code>
         */
        @Override
        public RectOrBuilder getRectOrBuilder() {
            // Returns the live builder view when one exists, so the caller sees unbuilt edits.
            if (rectBuilder_ != null) {
                return rectBuilder_.getMessageOrBuilder();
            } else {
                return rect_ == null ?
                        Rect.getDefaultInstance() : rect_;
            }
        }
        /**
         * <code>.Rect rect = 4;</code>
         */
        private SingleFieldBuilderV3<
                Rect, Rect.Builder, RectOrBuilder>
        getRectFieldBuilder() {
            if (rectBuilder_ == null) {
                // Created on first request and seeded with the current rect (or Rect's default
                // instance). It is tied to this builder through getParentForChildren so that
                // nested edits report changes upward.
                rectBuilder_ = new SingleFieldBuilderV3<
                        Rect, Rect.Builder, RectOrBuilder>(
                        getRect(),
                        getParentForChildren(),
                        isClean());
                // Setting rect_ to null keeps the rule that only one of the two forms holds the
                // value.
                rect_ = null;
            }
            return rectBuilder_;
        }

        /**
         * Pose uses the same two-form storage as rect: a plain reference until getPoseFieldBuilder
         * moves the value into poseBuilder_.
         */
        public FacePose pose_;
        public SingleFieldBuilderV3<
                FacePose, FacePose.Builder, FacePoseOrBuilder> poseBuilder_;
        /**
         * <code>.FacePose pose = 5;</code>
         * @return Whether the pose field is set.
         */
        @Override
        public boolean hasPose() {
            // True also when only an untouched pose builder exists.
            return poseBuilder_ != null || pose_ != null;
        }
        /**
         * <code>.FacePose pose = 5;</code>
         * @return The pose.
         */
        @Override
        public FacePose getPose() {
            if (poseBuilder_ == null) {
                return pose_ == null ? FacePose.getDefaultInstance() : pose_;
            } else {
                return poseBuilder_.getMessage();
            }
        }
        /**
         * <code>.FacePose pose = 5;</code>
         */
        public Builder setPose(FacePose value) {
            if (poseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                pose_ = value;
                onChanged();
            } else {
                poseBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <code>.FacePose pose = 5;</code>
         */
        public Builder setPose(
                FacePose.Builder builderForValue) {
            if (poseBuilder_ == null) {
                pose_ = builderForValue.build();
                onChanged();
            } else {
                poseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.FacePose pose = 5;</code>
         */
        public Builder mergePose(FacePose value) {
            if (poseBuilder_ == null) {
                if (pose_ != null) {
                    // An existing pose is merged with value through FacePose's own builder; an
                    // unset pose simply takes value.
                    pose_ =
                            FacePose.newBuilder(pose_).mergeFrom(value).buildPartial();
                } else {
                    pose_ = value;
                }
                onChanged();
            } else {
                poseBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <code>.FacePose pose = 5;</code>
         */
        public Builder clearPose() {
            if (poseBuilder_ == null) {
                pose_ = null;
                onChanged();
            } else {
                pose_ = null;
                poseBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.FacePose pose = 5;</code>
         */
        public FacePose.Builder getPoseBuilder() {

            onChanged();
            // Handing out the nested builder forces the field into builder form and marks the pose
            // present.
            return getPoseFieldBuilder().getBuilder();
        }
        /**
         * <code>.FacePose pose = 5;</code>
         */
        @Override
        public FacePoseOrBuilder getPoseOrBuilder() {
            if (poseBuilder_ != null) {
                return poseBuilder_.getMessageOrBuilder();
            } else {
                return pose_ == null ?
                        FacePose.getDefaultInstance() : pose_;
            }
        }
        /**
         * <code>.FacePose pose = 5;</code>
         */
        private SingleFieldBuilderV3<
                FacePose, FacePose.Builder, FacePoseOrBuilder>
        getPoseFieldBuilder() {
            if (poseBuilder_ == null) {
                // Seeded from getPose(), so the nested builder starts from the current pose or
                // from the default when unset.
                poseBuilder_ = new SingleFieldBuilderV3<
                        FacePose, FacePose.Builder, FacePoseOrBuilder>(
                        getPose(),
                        getParentForChildren(),
                        isClean());
                pose_ = null;
            }
            return poseBuilder_;
        }

        /**
         * Landmark follows the same two-form pattern; landmark_ is set to null as soon as
         * landmarkBuilder_ exists.
         */
        public FaceLandmark landmark_;
        public SingleFieldBuilderV3<
                FaceLandmark, FaceLandmark.Builder, FaceLandmarkOrBuilder> landmarkBuilder_;
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         * @return Whether the landmark field is set.
         */
        @Override
        public boolean hasLandmark() {
            return landmarkBuilder_ != null || landmark_ != null;
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         * @return The landmark.
         */
        @Override
        public FaceLandmark getLandmark() {
            if (landmarkBuilder_ == null) {
                return landmark_ == null ? FaceLandmark.getDefaultInstance() : landmark_;
            } else {
                return landmarkBuilder_.getMessage();
            }
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         */
        public Builder setLandmark(FaceLandmark value) {
            if (landmarkBuilder_ == null) {
                if (value == null) {
                    // As with rect and pose, the null check applies only while no field builder
                    // exists.
                    throw new NullPointerException();
                }
                landmark_ = value;
                onChanged();
            } else {
                landmarkBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         */
        public Builder setLandmark(
                FaceLandmark.Builder builderForValue) {
            if (landmarkBuilder_ == null) {
                landmark_ = builderForValue.build();
                onChanged();
            } else {
                landmarkBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         */
        public Builder mergeLandmark(FaceLandmark value) {
            if (landmarkBuilder_ == null) {
                if (landmark_ != null) {
                    // Merges into the existing landmark through FaceLandmark's builder, or adopts
                    // value when none is set.
                    landmark_ =
                            FaceLandmark.newBuilder(landmark_).mergeFrom(value).buildPartial();
                } else {
                    landmark_ = value;
                }
                onChanged();
            } else {
                landmarkBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         */
        public Builder clearLandmark() {
            if (landmarkBuilder_ == null) {
                landmark_ = null;
                onChanged();
            } else {
                landmark_ = null;
                landmarkBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         */
        public FaceLandmark.Builder getLandmarkBuilder() {

            onChanged();
            return getLandmarkFieldBuilder().getBuilder();
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         */
        @Override
        public FaceLandmarkOrBuilder getLandmarkOrBuilder() {
            if (landmarkBuilder_ != null) {
                return landmarkBuilder_.getMessageOrBuilder();
            } else {
                return landmark_ == null ?
                        FaceLandmark.getDefaultInstance() : landmark_;
            }
        }
        /**
         * <code>.FaceLandmark landmark = 6;</code>
         */
        private SingleFieldBuilderV3<
                FaceLandmark, FaceLandmark.Builder, FaceLandmarkOrBuilder>
        getLandmarkFieldBuilder() {
            if (landmarkBuilder_ == null) {
                // Created lazily and seeded with the current landmark, after which landmark_ is no
                // longer read.
                landmarkBuilder_ = new SingleFieldBuilderV3<
                        FaceLandmark, FaceLandmark.Builder, FaceLandmarkOrBuilder>(
                        getLandmark(),
                        getParentForChildren(),
                        isClean());
                landmark_ = null;
            }
            return landmarkBuilder_;
        }

        /**
         * A second Rect field with its own storage, separate from rect_ and rectBuilder_. Changing
         * one never affects the other.
         */
        public Rect originalRect_;
        public SingleFieldBuilderV3<
                Rect, Rect.Builder, RectOrBuilder> originalRectBuilder_;
        /**
         * <code>.Rect original_rect = 7;</code>
         * @return Whether the originalRect field is set.
         */
        @Override
        public boolean hasOriginalRect() {
            // Counts an existing originalRectBuilder_ as present even if nothing was set through
            // it.
            return originalRectBuilder_ != null || originalRect_ != null;
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         * @return The originalRect.
         */
        @Override
        public Rect getOriginalRect() {
            if (originalRectBuilder_ == null) {
                return originalRect_ == null ? Rect.getDefaultInstance() : originalRect_;
            } else {
                return originalRectBuilder_.getMessage();
            }
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         */
        public Builder setOriginalRect(Rect value) {
            if (originalRectBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                originalRect_ = value;
                onChanged();
            } else {
                originalRectBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         */
        public Builder setOriginalRect(
                Rect.Builder builderForValue) {
            if (originalRectBuilder_ == null) {
                originalRect_ = builderForValue.build();
                onChanged();
            } else {
                originalRectBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         */
        public Builder mergeOriginalRect(Rect value) {
            if (originalRectBuilder_ == null) {
                if (originalRect_ != null) {
                    // Merges value into the existing original rect through Rect's builder, or
                    // takes value when original_rect is unset.
                    originalRect_ =
                            Rect.newBuilder(originalRect_).mergeFrom(value).buildPartial();
                } else {
                    originalRect_ = value;
                }
                onChanged();
            } else {
                originalRectBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         */
        public Builder clearOriginalRect() {
            if (originalRectBuilder_ == null) {
                originalRect_ = null;
                onChanged();
            } else {
                originalRect_ = null;
                originalRectBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         */
        public Rect.Builder getOriginalRectBuilder() {

            onChanged();
            // Returns a live Rect.Builder for field 7; this builder sees its edits on the next
            // build.
            return getOriginalRectFieldBuilder().getBuilder();
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         */
        @Override
        public RectOrBuilder getOriginalRectOrBuilder() {
            if (originalRectBuilder_ != null) {
                return originalRectBuilder_.getMessageOrBuilder();
            } else {
                return originalRect_ == null ?
                        Rect.getDefaultInstance() : originalRect_;
            }
        }
        /**
         * <code>.Rect original_rect = 7;</code>
         */
        private SingleFieldBuilderV3<
                Rect, Rect.Builder, RectOrBuilder>
        getOriginalRectFieldBuilder() {
            if (originalRectBuilder_ == null) {
                // Lazily moves the current original rect into a field builder and then sets the
                // plain reference to null.
                originalRectBuilder_ = new SingleFieldBuilderV3<
                        Rect, Rect.Builder, RectOrBuilder>(
                        getOriginalRect(),
                        getParentForChildren(),
                        isClean());
                originalRect_ = null;
            }
            return originalRectBuilder_;
        }

        /**
         * Raw gender number kept in the builder, where 0 is the starting value.
         */
        public int gender_ = 0;
        /**
         * <code>.Gender gender = 8;</code>
         * @return The enum numeric value on the wire for gender.
         */
        @Override
        public int getGenderValue() {
            return gender_;
        }
        /**
         * <code>.Gender gender = 8;</code>
         * @param value The enum numeric value on the wire for gender to set.
         * @return This builder for chaining.
         */
        public Builder setGenderValue(int value) {
            // Any int is accepted without a check. Example: 99 is stored, written as a varint by
            // writeTo, and read back by getGender as UNRECOGNIZED.
            gender_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.Gender gender = 8;</code>
         * @return The gender.
         */
        @Override
        public Gender getGender() {
            @SuppressWarnings("deprecation")
            Gender result = Gender.valueOf(gender_);
            // Numbers without a matching constant come back as UNRECOGNIZED, not null.
            return result == null ? Gender.UNRECOGNIZED : result;
        }
        /**
         * <code>.Gender gender = 8;</code>
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(Gender value) {
            // Rejects null and stores the constant's wire number.
            if (value == null) {
                throw new NullPointerException();
            }

            gender_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.Gender gender = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearGender() {

            // Resets gender to the number 0.
            gender_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Unknown-field handling is left entirely to the base builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
    /**
     * A single shared empty message. newBuilder, toBuilder and getDefaultInstance all rely on it,
     * and the getters return the nested types' own default instances in the same way.
     */
    public static final FaceData DEFAULT_INSTANCE;
    static {
        // Created in a static block, so it exists before any builder or parser call can reach it.
        DEFAULT_INSTANCE = new FaceData();
    }

    public static FaceData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser. Every static parseFrom and parseDelimitedFrom overload, and
     * Builder.mergeFrom(CodedInputStream), go through this instance.
     */
    public static final Parser<FaceData>
            PARSER = new FaceDataParser();
    public static Parser<FaceData> parser() {
        return PARSER;
    }

    @Override
    public Parser<FaceData> getParserForType() {
        // The runtime uses this when it parses FaceData as a nested or repeated field of another
        // message.
        return PARSER;
    }

    @Override
    public FaceData getDefaultInstanceForType() {
        // The same shared empty instance that the static getDefaultInstance returns.
        return DEFAULT_INSTANCE;
    }

}

/*
 * Defines a protocol buffer message with three fields and its mutable Builder. Field 1 is a packed
 * list of doubles, field 2 is an optional nested CropOptions message, and field 3 is a UTF-8
 * string. Parsed bytes enter through the CodedInputStream constructor, which fills the fields tag
 * by tag. The Builder collects values and hands its state to a new message in buildPartial.
 * getSerializedSize must run before writeTo, because it stores the packed byte length that writeTo
 * writes as the length prefix. The string field holds either a String or a ByteString, and each
 * getter converts between them on demand and caches the result.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.CoverProto;
import app.draft.proto.VideoCoverParamParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class VideoCoverParam extends GeneratedMessageV3 implements VideoCoverParamOrBuilder {
    public static final long serialVersionUID = 0L;
    public static final int TIME_POINTS_FIELD_NUMBER = 1;
    /**
     * Holds the doubles of field 1; the parsing constructor freezes this list, and buildPartial
     * freezes it before a built message receives it.
     */
    public Internal.DoubleList timePoints_;
    /**
     * Byte length of the packed time-point payload, for example 24 for three points. It stays -1
     * until getSerializedSize sets it, and writeTo reads it as the length prefix.
     */
    public int timePointsMemoizedSerializedSize = -1;
    public static final int VIDEO_COVER_RATIO_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. The two getters replace it with whichever form was
     * last requested, so repeated calls skip re-encoding.
     */
    public volatile Object videoCoverRatio_;
    public static final int CROP_OPTIONS_FIELD_NUMBER = 2;
    /**
     * A null value means the field is unset, so hasCropOptions is false and getCropOptions returns
     * the CropOptions default instance.
     */
    public CropOptions cropOptions_;
    /**
     * Tri-state cache for isInitialized: -1 not computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Message with every field empty. toBuilder and mergeFrom compare against it by identity to
     * skip work.
     */
    public static final VideoCoverParam DEFAULT_INSTANCE = new VideoCoverParam();
    /**
     * Every parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static final Parser<VideoCoverParam> PARSER = new VideoCoverParamParser();

    public VideoCoverParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with the shared empty double list, an empty string and no crop options, which are the
     * proto3 defaults.
     */
    public VideoCoverParam() {
        this.timePoints_ = emptyDoubleList();
        this.videoCoverRatio_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CoverProto.videoCoverParamDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CoverProto.videoCoverParamFieldAccessors.ensureFieldAccessorsInitialized(VideoCoverParam.class, Builder.class);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new VideoCoverParam();
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    @Override
    public List<Double> getTimePointsList() {
        return this.timePoints_;
    }

    @Override
    public int getTimePointsCount() {
        return this.timePoints_.size();
    }

    @Override
    public double getTimePoints(int index) {
        // An index outside 0 to count-1 throws from the underlying list.
        return this.timePoints_.getDouble(index);
    }

    @Override
    public boolean hasCropOptions() {
        // Presence is tracked by null alone, so a crop options value that is set but empty still
        // counts as present and is still serialized.
        return this.cropOptions_ != null;
    }

    @Override
    public CropOptions getCropOptions() {
        return this.cropOptions_ == null ? CropOptions.getDefaultInstance() : this.cropOptions_;
    }

    @Override
    public CropOptionsOrBuilder getCropOptionsOrBuilder() {
        return getCropOptions();
    }

    @Override
    public String getVideoCoverRatio() {
        // Decodes a ByteString as UTF-8 on first use and stores the String back, so later calls
        // return it directly.
        Object ref = this.videoCoverRatio_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.videoCoverRatio_ = s;
        return s;
    }

    @Override
    public ByteString getVideoCoverRatioBytes() {
        // Encodes a String as UTF-8 and caches the ByteString, which the emptiness checks in
        // writeTo and getSerializedSize then reuse.
        Object ref = this.videoCoverRatio_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.videoCoverRatio_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field is required, so the first check has nothing to test and records 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect: it fills timePointsMemoizedSerializedSize. On a fresh
        // message, skipping it would write -1 as the packed length.
        getSerializedSize();
        if (getTimePointsList().size() > 0) {
            // Tag 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2, which
            // marks the packed form.
            output.writeUInt32NoTag(10);
            output.writeUInt32NoTag(this.timePointsMemoizedSerializedSize);
        }
        for (int i = 0; i < this.timePoints_.size(); i++) {
            // Each double is written as 8 raw bytes with no per-element tag, because the whole run
            // shares the single tag above.
            output.writeDoubleNoTag(this.timePoints_.getDouble(i));
        }
        if (this.cropOptions_ != null) {
            output.writeMessage(2, getCropOptions());
        }
        // proto3 omits an empty string. The check uses the byte form, which also caches the
        // ByteString for writeString.
        if (!getVideoCoverRatioBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.videoCoverRatio_);
        }
        // Unknown fields kept from parsing are written last, so they survive a parse and
        // re-serialize round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed. The message does not change after construction, so
        // the cached value stays valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Every double is fixed at 8 bytes, so the payload size is count times 8 without looking
        // at the values.
        int size2 = 0 + (getTimePointsList().size() * 8);
        int dataSize = size2;
        if (!getTimePointsList().isEmpty()) {
            // Adds 1 byte for tag 10 plus the varint length. For example, three points give 24 + 1
            // + 1 = 26 bytes.
            size2 = size2 + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored even when the list is empty, where it is 0. writeTo only reads it when the list
        // is non-empty.
        this.timePointsMemoizedSerializedSize = dataSize;
        int size3 = size2;
        if (this.cropOptions_ != null) {
            size3 += CodedOutputStream.computeMessageSize(2, getCropOptions());
        }
        if (!getVideoCoverRatioBytes().isEmpty()) {
            size3 += GeneratedMessageV3.computeStringSize(3, this.videoCoverRatio_);
        }
        // Unknown-field bytes are added last. For example, three points plus an empty string and
        // no crop options give 26 plus the unknown-field size.
        int serializedSize = size3 + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // For objects of another class, the base-class comparison decides the result.
        if (!(obj instanceof VideoCoverParam)) {
            return super.equals(obj);
        }
        VideoCoverParam other = (VideoCoverParam) obj;
        // Presence is compared before values, so an unset crop options and one explicitly set to
        // the default instance are not equal.
        if (getTimePointsList().equals(other.getTimePointsList()) && hasCropOptions() == other.hasCropOptions()) {
            // The string is compared as decoded text, so one side holding a String and the other a
            // ByteString still compare by content.
            return (!hasCropOptions() || getCropOptions().equals(other.getCropOptions())) && getVideoCoverRatio().equals(other.getVideoCoverRatio()) && this.unknownFields.equals(other.unknownFields);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not computed. A hash that happens to be 0 is therefore recomputed on
        // every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Mixes in the descriptor hash, then for each included field multiplies by 37, adds the
        // field number, multiplies by 53 and adds the value hash. The list and crop options are
        // included only when non-empty or present.
        int hash2 = 779 + getDescriptor().hashCode();
        if (getTimePointsCount() > 0) {
            hash2 = (((hash2 * 37) + 1) * 53) + getTimePointsList().hashCode();
        }
        if (hasCropOptions()) {
            hash2 = (((hash2 * 37) + 2) * 53) + getCropOptions().hashCode();
        }
        // The string and unknown fields are always mixed in, even when empty.
        int hash3 = ((((((hash2 * 37) + 3) * 53) + getVideoCoverRatio().hashCode()) * 29) + this.unknownFields.hashCode());
        this.memoizedHashCode = hash3;
        return hash3;
    }

    public static VideoCoverParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VideoCoverParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VideoCoverParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VideoCoverParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VideoCoverParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VideoCoverParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reading through parseWithIOException reports stream failures as IOException instead of
     * wrapping them in InvalidProtocolBufferException.
     */
    public static VideoCoverParam parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static VideoCoverParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited parsing first reads a varint byte count and then parses exactly that many bytes as
     * one message.
     */
    public static VideoCoverParam parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static VideoCoverParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static VideoCoverParam parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static VideoCoverParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Because toBuilder special-cases DEFAULT_INSTANCE, this returns an empty builder without
        // running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(VideoCoverParam prototype) {
        // Copies the prototype's set fields into a fresh empty builder through the typed
        // mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The null VideoCoverParamParser argument only selects the marker constructor overload.
        // For any instance other than the default, the fields are merged in.
        return this == DEFAULT_INSTANCE ? new Builder((VideoCoverParamParser) null) : new Builder((VideoCoverParamParser) null).mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // A builder created with a parent notifies that parent through onChanged when it is
        // modified.
        return new Builder(parent, null);
    }

    public static VideoCoverParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VideoCoverParam> parser() {
        return PARSER;
    }

    @Override
    public Parser<VideoCoverParam> getParserForType() {
        return PARSER;
    }

    /**
     * In bitField0_, bit 1 set means timePoints_ is a mutable list that this builder owns. When
     * the bit is clear, the list may be shared with a built message or be the empty list, and it
     * must be copied before any write.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VideoCoverParamOrBuilder {
        public int bitField0_;
        public Internal.DoubleList timePoints_;
        public Object videoCoverRatio_;
        public CropOptions cropOptions_;
        /**
         * Once created, this nested builder holds the crop value, and cropOptions_ is set to null.
         * The getters check the nested builder first.
         */
        public SingleFieldBuilderV3<CropOptions, CropOptions.Builder, CropOptionsOrBuilder> cropOptionsBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return CoverProto.videoCoverParamDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CoverProto.videoCoverParamFieldAccessors.ensureFieldAccessorsInitialized(VideoCoverParam.class, Builder.class);
        }

        public Builder() {
            this.timePoints_ = VideoCoverParam.emptyDoubleList();
            this.videoCoverRatio_ = "";
            maybeForceBuilderInitialization();
        }

        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.timePoints_ = VideoCoverParam.emptyDoubleList();
            this.videoCoverRatio_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {

            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.timePoints_ = VideoCoverParam.emptyDoubleList();
            // -2 has every bit set except the lowest, so this clears only the ownership bit for
            // timePoints_.
            this.bitField0_ &= -2;
            // Both branches clear the stored value. The second also drops the nested builder so
            // that hasCropOptions becomes false.
            if (this.cropOptionsBuilder_ == null) {
                this.cropOptions_ = null;
            } else {
                this.cropOptions_ = null;
                this.cropOptionsBuilder_ = null;
            }
            this.videoCoverRatio_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return CoverProto.videoCoverParamDescriptor;
        }

        @Override
        public VideoCoverParam getDefaultInstanceForType() {
            return VideoCoverParam.getDefaultInstance();
        }

        @Override
        public VideoCoverParam build() {
            VideoCoverParam result = buildPartial();
            // The message has no required fields, so isInitialized is always true and build never
            // throws here.
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public VideoCoverParam buildPartial() {
            VideoCoverParam result = new VideoCoverParam(this, null);
            // Freezes the owned list before sharing it and clears the bit. A later add in this
            // builder then copies the list through ensureTimePointsIsMutable instead of changing
            // the list the message now holds.
            if ((this.bitField0_ & 1) != 0) {
                this.timePoints_.makeImmutable();
                this.bitField0_ &= -2;
            }
            result.timePoints_ = this.timePoints_;
            if (this.cropOptionsBuilder_ == null) {
                result.cropOptions_ = this.cropOptions_;
            } else {
                // Takes a snapshot of the nested builder's current state. Later edits to that
                // builder do not reach this result.
                result.cropOptions_ = this.cropOptionsBuilder_.build();
            }
            // The reference is shared as is, since both String and ByteString cannot change.
            result.videoCoverRatio_ = this.videoCoverRatio_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Same-type messages go to the typed merge below. Any other Message goes through the
            // reflective base-class merge.
            if (other instanceof VideoCoverParam) {
                return mergeFrom((VideoCoverParam) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(VideoCoverParam other) {
            // The identity check skips the merge entirely when other is the empty default
            // instance.
            if (other == VideoCoverParam.getDefaultInstance()) {
                return this;
            }
            if (!other.timePoints_.isEmpty()) {
                // An empty builder adopts other's frozen list by reference and clears the
                // ownership bit. For example, merging [1.0, 2.0] shares that list, and a later
                // addTimePoints copies it first.
                if (this.timePoints_.isEmpty()) {
                    this.timePoints_ = other.timePoints_;
                    this.bitField0_ &= -2;
                } else {
                    // Otherwise the values are appended after a copy-on-write, so [1.0] merged
                    // with [2.0, 3.0] gives [1.0, 2.0, 3.0].
                    ensureTimePointsIsMutable();
                    this.timePoints_.addAll(other.timePoints_);
                }
                onChanged();
            }
            if (other.hasCropOptions()) {
                // Present crop options are merged field by field into the current value rather
                // than replacing it.
                mergeCropOptions(other.getCropOptions());
            }
            // A non-empty string replaces the current one. An empty string leaves the builder's
            // value untouched, following proto3 merge rules.
            if (!other.getVideoCoverRatio().isEmpty()) {
                this.videoCoverRatio_ = other.videoCoverRatio_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            VideoCoverParam parsedMessage = null;
            try {
                try {
                    VideoCoverParam parsedMessage2 = VideoCoverParam.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly parsed message carried by the exception so the outer
                    // handler can merge it before rethrowing.
                    parsedMessage = (VideoCoverParam) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was read before the failure
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
        }

        private void ensureTimePointsIsMutable() {
            // Copy-on-write: the first change after sharing or clearing copies the list into one
            // this builder owns and sets bit 1.
            if ((this.bitField0_ & 1) == 0) {
                this.timePoints_ = VideoCoverParam.mutableCopy(this.timePoints_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public List<Double> getTimePointsList() {
            // An owned list is wrapped in an unmodifiable view, so callers cannot change it
            // without onChanged. The view still shows later edits. A shared list is returned
            // directly.
            return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.timePoints_) : this.timePoints_;
        }

        @Override
        public int getTimePointsCount() {
            return this.timePoints_.size();
        }

        @Override
        public double getTimePoints(int index) {
            return this.timePoints_.getDouble(index);
        }

        public Builder setTimePoints(int index, double value) {
            ensureTimePointsIsMutable();
            // Setting an index at or beyond the current count throws from the list.
            this.timePoints_.setDouble(index, value);
            onChanged();
            return this;
        }

        public Builder addTimePoints(double value) {
            ensureTimePointsIsMutable();
            this.timePoints_.addDouble(value);
            onChanged();
            return this;
        }

        public Builder addAllTimePoints(Iterable<? extends Double> values) {
            ensureTimePointsIsMutable();
            // Appends the values in iteration order after making the list mutable.
            AbstractMessageLite.Builder.addAll(values, this.timePoints_);
            onChanged();
            return this;
        }

        public Builder clearTimePoints() {
            // Goes back to the shared empty list and clears the ownership bit, so the next add
            // allocates a fresh copy.
            this.timePoints_ = VideoCoverParam.emptyDoubleList();
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        @Override
        public boolean hasCropOptions() {
            // Either holder counts. Calling getCropOptionsBuilder therefore marks the field
            // present even if nothing is edited.
            return (this.cropOptionsBuilder_ == null && this.cropOptions_ == null) ? false : true;
        }

        @Override
        public CropOptions getCropOptions() {
            if (this.cropOptionsBuilder_ == null) {
                return this.cropOptions_ == null ? CropOptions.getDefaultInstance() : this.cropOptions_;
            }
            return this.cropOptionsBuilder_.getMessage();
        }

        public Builder setCropOptions(CropOptions value) {
            if (this.cropOptionsBuilder_ != null) {
                this.cropOptionsBuilder_.setMessage(value);
            } else {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.cropOptions_ = value;
                onChanged();
            }
            return this;
        }

        public Builder setCropOptions(CropOptions.Builder builderForValue) {
            if (this.cropOptionsBuilder_ == null) {
                // The passed builder is built immediately, so later changes to it do not affect
                // this field.
                this.cropOptions_ = builderForValue.build();
                onChanged();
            } else {
                this.cropOptionsBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        public Builder mergeCropOptions(CropOptions value) {
            if (this.cropOptionsBuilder_ == null) {
                if (this.cropOptions_ != null) {
                    // Merges value into a copy of the existing crop options. buildPartial is used
                    // so that incomplete data does not throw. With nothing set, value is adopted
                    // as is.
                    this.cropOptions_ = CropOptions.newBuilder(this.cropOptions_).mergeFrom(value).buildPartial();
                } else {
                    this.cropOptions_ = value;
                }
                onChanged();
            } else {
                this.cropOptionsBuilder_.mergeFrom(value);
            }
            return this;
        }

        public Builder clearCropOptions() {
            if (this.cropOptionsBuilder_ == null) {
                this.cropOptions_ = null;
                onChanged();
            } else {
                this.cropOptions_ = null;
                this.cropOptionsBuilder_ = null;
            }
            return this;
        }

        public CropOptions.Builder getCropOptionsBuilder() {
            // Notifies before returning the nested builder, because the caller's edits to it
            // change this field in place.
            onChanged();
            return getCropOptionsFieldBuilder().getBuilder();
        }

        @Override
        public CropOptionsOrBuilder getCropOptionsOrBuilder() {
            if (this.cropOptionsBuilder_ != null) {
                return this.cropOptionsBuilder_.getMessageOrBuilder();
            }
            return this.cropOptions_ == null ? CropOptions.getDefaultInstance() : this.cropOptions_;
        }

        private SingleFieldBuilderV3<CropOptions, CropOptions.Builder, CropOptionsOrBuilder> getCropOptionsFieldBuilder() {
            if (this.cropOptionsBuilder_ == null) {
                // Seeds the nested builder with the current value, or the default when unset,
                // attaches it to this builder as parent, then nulls cropOptions_ so only one
                // holder remains.
                this.cropOptionsBuilder_ = new SingleFieldBuilderV3<>(getCropOptions(), getParentForChildren(), isClean());
                this.cropOptions_ = null;
            }
            return this.cropOptionsBuilder_;
        }

        @Override
        public String getVideoCoverRatio() {
            Object ref = this.videoCoverRatio_;
            // Uses the same lazy conversion and caching as the message's getter.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.videoCoverRatio_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getVideoCoverRatioBytes() {
            Object ref = this.videoCoverRatio_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.videoCoverRatio_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setVideoCoverRatio(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.videoCoverRatio_ = value;
            onChanged();
            return this;
        }

        public Builder clearVideoCoverRatio() {
            // Resets to the default instance's value instead of null, which keeps
            // getVideoCoverRatio from returning null.
            this.videoCoverRatio_ = VideoCoverParam.getDefaultInstance().getVideoCoverRatio();
            onChanged();
            return this;
        }

        public Builder setVideoCoverRatioBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here with an exception, matching the check the parser
            // applies to field 3.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.videoCoverRatio_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder(GeneratedMessageV3.BuilderParent parent, VideoCoverParamParser marker) {
            this(parent);
        }

        public Builder(VideoCoverParamParser marker) {
            this();
        }
    }

    /**
     * Reads tags until tag 0, which marks end of input, or until parseUnknownField returns false.
     * Each tag is the field number shifted left by 3, combined with the wire type.
     */
    public VideoCoverParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 9 is field 1 with wire type 1 (64-bit), which is one unpacked
                        // double. Both this form and the packed form below are accepted for the
                        // same list.
                        case 9:
                            // The local bit records that the default empty list was replaced by a
                            // fresh mutable list. It is allocated once however many times field 1
                            // appears.
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.timePoints_ = GeneratedMessageV3.newDoubleList();
                                mutable_bitField0_ |= 1;
                            }
                            this.timePoints_.addDouble(input.readDouble());
                            break;
                        case 10:
                            // packed encoding of the time points
                            int length = input.readRawVarint32();
                            // pushLimit confines reads to the packed payload. For example, a
                            // length of 16 yields two doubles before getBytesUntilLimit reaches 0.
                            int limit = input.pushLimit(length);
                            // A zero-length packed payload allocates nothing and leaves the
                            // default empty list.
                            if ((mutable_bitField0_ & 1) == 0 && input.getBytesUntilLimit() > 0) {
                                this.timePoints_ = GeneratedMessageV3.newDoubleList();
                                mutable_bitField0_ |= 1;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.timePoints_.addDouble(input.readDouble());
                            }
                            input.popLimit(limit);
                            break;
                        case 18:
                            CropOptions.Builder subBuilder = null;
                            // A repeated occurrence of field 2 is merged into the earlier value
                            // rather than replacing it.
                            if (this.cropOptions_ != null) {
                                subBuilder = this.cropOptions_.toBuilder();
                            }
                            this.cropOptions_ = input.readMessage(CropOptions.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.cropOptions_);
                                this.cropOptions_ = subBuilder.buildPartial();
                            }
                            break;
                        case 26:
                            // Tag 26 is field 3 with wire type 2. Invalid UTF-8 fails the parse
                            // here.
                            this.videoCoverRatio_ = input.readStringRequireUtf8();
                            break;
                        default:
                            // Unrecognised tags are stored in unknownFields. A false return, such
                            // as on an end-group tag, ends the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message so callers, such as Builder.mergeFrom,
                    // can recover what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Even on failure, the list and unknown fields are frozen, so the unfinished
                // message handed out cannot be changed afterwards.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.timePoints_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // On normal completion, the collected list and unknown fields are frozen the same way
        // before construction ends.
        if ((mutable_bitField0_ & 1) != 0) {
            this.timePoints_.makeImmutable();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    @Override
    public VideoCoverParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public VideoCoverParam(GeneratedMessageV3.Builder builder, VideoCoverParamParser marker) {
        this(builder);
    }

    public VideoCoverParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry, VideoCoverParamParser marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }
}

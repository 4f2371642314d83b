/*
 * Carries eight scalar values for one picture capture (four booleans, two 32-bit integers and two
 * 64-bit integers) as a protocol buffer message, where false or zero means the field is absent.
 * Bytes come in through the static parseFrom overloads, which hand off to PARSER, or through the
 * stream constructor, which reads tag by tag. Bytes go out through writeTo, and getSerializedSize
 * repeats its skip conditions. The nested Builder keeps its own copy of the fields; buildPartial
 * copies them into a new message, and mergeFrom overwrites only non-default values. Size and hash
 * are computed once and cached.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.AbstractMessage;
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

import app.camera.proto.SessionStatsProto;
import app.camera.proto.TakePictureStatsParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances normally come from Builder.build or the parse methods. DEFAULT_INSTANCE stands for the
 * all-default message and is compared by identity in toBuilder and Builder.mergeFrom.
 */
public final class TakePictureStats extends
        GeneratedMessageV3 implements
        TakePictureStatsOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use TakePictureStats.newBuilder() to construct.
    public TakePictureStats(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's unknown fields here; the eight scalar fields are
        // assigned afterwards by Builder.buildPartial.
        super(builder);
    }

    /**
     * Leaves every field at its Java default, which equals the wire default, so this also makes
     * DEFAULT_INSTANCE.
     */
    public TakePictureStats() {
    }

    // Reads the message fields from the stream; unrecognised tags are kept as unknown fields.
    public TakePictureStats(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every tag the switch does not match, so that data is written back out by
        // writeTo.
        UnknownFieldSet.Builder unknownFieldsBuilder =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which is what ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Each tag is the field number shifted left three bits, ORed with wire type 0
                    // (varint). Field 1 gives 8, field 2 gives 16, and field 8 gives 64. A known
                    // field number sent with another wire type falls to default and is kept as
                    // unknown.
                    case 8: {
                        useYuvOutputForCamera2TakePicture_ = input.readBool();
                        break;
                    }
                    case 16: {
                        // readInt32 accepts negative values, which arrive as ten-byte varints; no
                        // range check is made.
                        pictureWidth_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        pictureHeight_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        takePictureWithoutExif_ = input.readBool();
                        break;
                    }
                    case 40: {
                        zeroShutterLagEnabled_ = input.readBool();
                        break;
                    }
                    case 48: {
                        // Stored exactly as read; the value is neither checked nor converted.
                        systemTakePictureTimeMs_ = input.readInt64();
                        break;
                    }
                    case 56: {
                        decodeJpegPictureTimeMs_ = input.readInt64();
                        break;
                    }
                    case 64: {
                        systemTakePictureSucceed_ = input.readBool();
                        break;
                    }
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so a caller can still use the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so an unfinished message still holds the
            // unknown fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a new all-default message on each call, unlike getDefaultInstance, which returns
        // the shared one.
        return new TakePictureStats();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SessionStatsProto.takePictureStatsDescriptor;
    }

    /**
     * Wire field numbers. writeTo, getSerializedSize and the stream constructor use the same
     * numbers as literals, so any change here must be repeated there.
     */
    public static final int USE_YUV_OUTPUT_FOR_CAMERA2_TAKE_PICTURE_FIELD_NUMBER = 1;
    public static final int PICTURE_WIDTH_FIELD_NUMBER = 2;
    public static final int PICTURE_HEIGHT_FIELD_NUMBER = 3;
    public static final int TAKE_PICTURE_WITHOUT_EXIF_FIELD_NUMBER = 4;
    public static final int ZERO_SHUTTER_LAG_ENABLED_FIELD_NUMBER = 5;
    public static final int SYSTEM_TAKE_PICTURE_TIME_MS_FIELD_NUMBER = 6;
    public static final int DECODE_JPEG_PICTURE_TIME_MS_FIELD_NUMBER = 7;
    public static final int SYSTEM_TAKE_PICTURE_SUCCEED_FIELD_NUMBER = 8;
    /**
     * Shared all-default message. toBuilder and Builder.mergeFrom test against it by identity, so
     * its fields must stay at their defaults.
     */
    public static final TakePictureStats DEFAULT_INSTANCE = new TakePictureStats();
    /**
     * Backs every static parseFrom, parser() and getParserForType.
     */
    public static final Parser<TakePictureStats> PARSER = new TakePictureStatsParser();
    @SuppressWarnings("serial")
    public boolean useYuvOutputForCamera2TakePicture_;
    @SuppressWarnings("serial")
    public int pictureWidth_;
    @SuppressWarnings("serial")
    public int pictureHeight_;
    @SuppressWarnings("serial")
    public boolean takePictureWithoutExif_;
    @SuppressWarnings("serial")
    public boolean zeroShutterLagEnabled_;
    @SuppressWarnings("serial")
    public long systemTakePictureTimeMs_;
    @SuppressWarnings("serial")
    public long decodeJpegPictureTimeMs_;
    @SuppressWarnings("serial")
    public boolean systemTakePictureSucceed_;
    /**
     * Holds -1 until isInitialized first runs, then 1.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public Parser<TakePictureStats> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean getUseYuvOutputForCamera2TakePicture() {
        return useYuvOutputForCamera2TakePicture_;
    }

    @Override
    public int getPictureWidth() {
        return pictureWidth_;
    }

    @Override
    public int getPictureHeight() {
        return pictureHeight_;
    }

    @Override
    public boolean getTakePictureWithoutExif() {
        return takePictureWithoutExif_;
    }

    @Override
    public boolean getZeroShutterLagEnabled() {
        return zeroShutterLagEnabled_;
    }

    @Override
    public long getSystemTakePictureTimeMs() {
        return systemTakePictureTimeMs_;
    }

    @Override
    public long getDecodeJpegPictureTimeMs() {
        return decodeJpegPictureTimeMs_;
    }

    @Override
    public boolean getSystemTakePictureSucceed() {
        return systemTakePictureSucceed_;
    }

    public static TakePictureStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings({"unused"})
    public static Parser<TakePictureStats> parser() {
        return PARSER;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The byte-array, ByteString and ByteBuffer forms
     * report malformed data as InvalidProtocolBufferException.
     */
    public static TakePictureStats parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TakePictureStats parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TakePictureStats parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TakePictureStats parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes, so several messages can share one
     * stream. At end of stream it returns null instead of throwing.
     */
    public static TakePictureStats parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TakePictureStats parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TakePictureStats parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TakePictureStats parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The CodedInputStream and InputStream forms go through GeneratedMessageV3 helpers that
     * surface underlying I/O failures as plain IOException.
     */
    public static TakePictureStats parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TakePictureStats parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TakePictureStats parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TakePictureStats parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Goes through toBuilder, which gives a bare Builder for DEFAULT_INSTANCE without any
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TakePictureStats prototype) {
        // Only the prototype's non-default fields and its unknown fields reach the new builder,
        // following Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    @SuppressWarnings({"unused"})
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent reports its edits upward through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public TakePictureStats getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so there is nothing to check. The first call stores 1, and
        // every later call returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A false or zero field writes nothing, so an all-default message with no unknown fields
        // serializes to zero bytes.
        if (useYuvOutputForCamera2TakePicture_) {
            output.writeBool(1, useYuvOutputForCamera2TakePicture_);
        }
        // Example: width 1920 on its own produces the bytes 0x10, 0x80, 0x0F. That is tag 16, then
        // 1920 as a two-byte varint (low seven bits 0 with the continue bit set, then 15).
        if (pictureWidth_ != 0) {
            output.writeInt32(2, pictureWidth_);
        }
        if (pictureHeight_ != 0) {
            output.writeInt32(3, pictureHeight_);
        }
        if (takePictureWithoutExif_) {
            output.writeBool(4, takePictureWithoutExif_);
        }
        if (zeroShutterLagEnabled_) {
            output.writeBool(5, zeroShutterLagEnabled_);
        }
        if (systemTakePictureTimeMs_ != 0L) {
            output.writeInt64(6, systemTakePictureTimeMs_);
        }
        if (decodeJpegPictureTimeMs_ != 0L) {
            output.writeInt64(7, decodeJpegPictureTimeMs_);
        }
        if (systemTakePictureSucceed_) {
            output.writeBool(8, systemTakePictureSucceed_);
        }
        // Unknown fields are written last, so data this class does not recognise survives a parse
        // and write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation and is returned unchanged afterwards,
        // so the public fields must not be assigned after this first call.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each condition mirrors writeTo exactly. If they differ, the length prefixes written for
        // delimited or nested messages will not match the bytes that follow.
        if (useYuvOutputForCamera2TakePicture_) {
            // A true bool costs 2 bytes: one for the tag and one for the value.
            size += CodedOutputStream
                    .computeBoolSize(1, useYuvOutputForCamera2TakePicture_);
        }
        // A negative int32 costs 11 bytes, because it is sign-extended to a ten-byte varint.
        if (pictureWidth_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, pictureWidth_);
        }
        if (pictureHeight_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, pictureHeight_);
        }
        if (takePictureWithoutExif_) {
            size += CodedOutputStream
                    .computeBoolSize(4, takePictureWithoutExif_);
        }
        if (zeroShutterLagEnabled_) {
            size += CodedOutputStream
                    .computeBoolSize(5, zeroShutterLagEnabled_);
        }
        if (systemTakePictureTimeMs_ != 0L) {
            // Example: 250 costs 3 bytes, one for tag 48 and two for the varint, since 250 is
            // above 127.
            size += CodedOutputStream
                    .computeInt64Size(6, systemTakePictureTimeMs_);
        }
        if (decodeJpegPictureTimeMs_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, decodeJpegPictureTimeMs_);
        }
        if (systemTakePictureSucceed_) {
            size += CodedOutputStream
                    .computeBoolSize(8, systemTakePictureSucceed_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override

    public boolean equals(final Object obj) {
        // The identity short-cut runs before any field comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TakePictureStats)) {
            // Objects of another type fall back to the superclass comparison instead of returning
            // false outright.
            return super.equals(obj);
        }
        TakePictureStats other = (TakePictureStats) obj;

        // Compares field by field through the getters, then compares unknown fields, so two
        // messages that differ only in unrecognised data are unequal.
        if (getUseYuvOutputForCamera2TakePicture()
                != other.getUseYuvOutputForCamera2TakePicture()) {
            return false;
        }
        if (getPictureWidth()
                != other.getPictureWidth()) {
            return false;
        }
        if (getPictureHeight()
                != other.getPictureHeight()) {
            return false;
        }
        if (getTakePictureWithoutExif()
                != other.getTakePictureWithoutExif()) {
            return false;
        }
        if (getZeroShutterLagEnabled()
                != other.getZeroShutterLagEnabled()) {
            return false;
        }
        if (getSystemTakePictureTimeMs()
                != other.getSystemTakePictureTimeMs()) {
            return false;
        }
        if (getDecodeJpegPictureTimeMs()
                != other.getDecodeJpegPictureTimeMs()) {
            return false;
        }
        if (getSystemTakePictureSucceed()
                != other.getSystemTakePictureSucceed()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means the hash has not been computed yet. A hash that really is 0 is
        // recomputed on each call but comes out the same.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number followed by its value, so the same value
        // in two different fields adds differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + USE_YUV_OUTPUT_FOR_CAMERA2_TAKE_PICTURE_FIELD_NUMBER;
        // Internal.hashBoolean and Internal.hashLong fold booleans and longs into an int; int
        // fields are added directly.
        hash = (53 * hash) + Internal.hashBoolean(
                getUseYuvOutputForCamera2TakePicture());
        hash = (37 * hash) + PICTURE_WIDTH_FIELD_NUMBER;
        hash = (53 * hash) + getPictureWidth();
        hash = (37 * hash) + PICTURE_HEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + getPictureHeight();
        hash = (37 * hash) + TAKE_PICTURE_WITHOUT_EXIF_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getTakePictureWithoutExif());
        hash = (37 * hash) + ZERO_SHUTTER_LAG_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getZeroShutterLagEnabled());
        hash = (37 * hash) + SYSTEM_TAKE_PICTURE_TIME_MS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getSystemTakePictureTimeMs());
        hash = (37 * hash) + DECODE_JPEG_PICTURE_TIME_MS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getDecodeJpegPictureTimeMs());
        hash = (37 * hash) + SYSTEM_TAKE_PICTURE_SUCCEED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getSystemTakePictureSucceed());
        // Unknown fields are mixed in last, matching equals, so equal messages get equal hashes.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the SessionStatsProto reflection table to this
        // class and Builder on first use.
        return SessionStatsProto.takePictureStatsFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TakePictureStats.class, Builder.class);
    }

    @Override
    public TakePictureStats.Builder toBuilder() {
        // Merging the default instance would change nothing, so it gets a bare Builder.
        return this == DEFAULT_INSTANCE
                ? new TakePictureStats.Builder() : new TakePictureStats.Builder().mergeFrom(this);
    }

    /**
     * Mutable counterpart of the message. Each set and clear method calls onChanged after
     * assigning. build and buildPartial copy the current values into a new message, so the builder
     * can be reused afterwards.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            TakePictureStatsOrBuilder {

        /**
         * These fields are separate from the message's fields; values move between the two only
         * through buildPartial and mergeFrom.
         */
        public boolean useYuvOutputForCamera2TakePicture_;
        public int pictureWidth_;
        public int pictureHeight_;
        public boolean takePictureWithoutExif_;
        public boolean zeroShutterLagEnabled_;
        public long systemTakePictureTimeMs_;
        public long decodeJpegPictureTimeMs_;
        public boolean systemTakePictureSucceed_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SessionStatsProto.takePictureStatsDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SessionStatsProto.takePictureStatsFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TakePictureStats.class, TakePictureStats.Builder.class);
        }

        // Construct using com.kwai.melrivan.models.TakePictureStats.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                GeneratedMessageV3.BuilderParent parent) {
            // The parent is notified through onChanged whenever this builder is edited.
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
            // super.clear also drops the builder's unknown fields before the scalars are reset to
            // their defaults.
            super.clear();
            useYuvOutputForCamera2TakePicture_ = false;
            pictureWidth_ = 0;
            pictureHeight_ = 0;
            takePictureWithoutExif_ = false;
            zeroShutterLagEnabled_ = false;
            systemTakePictureTimeMs_ = 0L;
            decodeJpegPictureTimeMs_ = 0L;
            systemTakePictureSucceed_ = false;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SessionStatsProto.takePictureStatsDescriptor;
        }

        @Override
        public TakePictureStats getDefaultInstanceForType() {
            return TakePictureStats.getDefaultInstance();
        }

        @Override
        public TakePictureStats build() {
            TakePictureStats result = buildPartial();
            // result.isInitialized always returns true here, because there are no required fields,
            // so this exception is never thrown.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TakePictureStats buildPartial() {
            // The constructor takes this builder's unknown fields; the scalars are copied one by
            // one afterwards.
            TakePictureStats result = new TakePictureStats(this);
            result.useYuvOutputForCamera2TakePicture_ = useYuvOutputForCamera2TakePicture_;
            result.pictureWidth_ = pictureWidth_;
            result.pictureHeight_ = pictureHeight_;
            result.takePictureWithoutExif_ = takePictureWithoutExif_;
            result.zeroShutterLagEnabled_ = zeroShutterLagEnabled_;
            result.systemTakePictureTimeMs_ = systemTakePictureTimeMs_;
            result.decodeJpegPictureTimeMs_ = decodeJpegPictureTimeMs_;
            result.systemTakePictureSucceed_ = systemTakePictureSucceed_;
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
            // The reflective setters below forward to the base builder, which reaches these fields
            // through the field accessor table.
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
            // Messages of this type take the typed path below; any other Message is merged
            // reflectively by the superclass.
            if (other instanceof TakePictureStats) {
                return mergeFrom((TakePictureStats) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TakePictureStats other) {
            // Identity check: merging DEFAULT_INSTANCE would change nothing, so the method returns
            // early without calling onChanged.
            if (other == TakePictureStats.getDefaultInstance())
                return this;
            // Only non-default values overwrite. If this builder has width 1920 and other has
            // width 0, the width stays 1920. A merge therefore cannot reset a field to false or
            // zero; use the clear methods for that.
            if (other.getUseYuvOutputForCamera2TakePicture() != false) {
                setUseYuvOutputForCamera2TakePicture(other.getUseYuvOutputForCamera2TakePicture());
            }
            if (other.getPictureWidth() != 0) {
                setPictureWidth(other.getPictureWidth());
            }
            if (other.getPictureHeight() != 0) {
                setPictureHeight(other.getPictureHeight());
            }
            if (other.getTakePictureWithoutExif() != false) {
                setTakePictureWithoutExif(other.getTakePictureWithoutExif());
            }
            if (other.getZeroShutterLagEnabled() != false) {
                setZeroShutterLagEnabled(other.getZeroShutterLagEnabled());
            }
            if (other.getSystemTakePictureTimeMs() != 0L) {
                setSystemTakePictureTimeMs(other.getSystemTakePictureTimeMs());
            }
            if (other.getDecodeJpegPictureTimeMs() != 0L) {
                setDecodeJpegPictureTimeMs(other.getDecodeJpegPictureTimeMs());
            }
            if (other.getSystemTakePictureSucceed() != false) {
                setSystemTakePictureSucceed(other.getSystemTakePictureSucceed());
            }
            // Unknown fields are combined rather than replaced, and onChanged fires once for the
            // whole merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder can always be built.
            return true;
        }

        // Parses a message with PARSER and merges it; a partly read message is merged before the error is rethrown.
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            TakePictureStats parsedMessage = null;
            try {
                parsedMessage = TakePictureStats.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage may be null if nothing was attached to the exception, which
                // the finally block checks.
                parsedMessage = (TakePictureStats) e.getUnfinishedMessage();
                // unwrapIOException rethrows an underlying I/O error as IOException; otherwise it
                // returns the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                // Runs before the exception leaves this method, so partial data lands in the
                // builder either way.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean getUseYuvOutputForCamera2TakePicture() {
            return useYuvOutputForCamera2TakePicture_;
        }

        public Builder setUseYuvOutputForCamera2TakePicture(boolean value) {

            // Any value is stored. Setting false has the same wire effect as clearing, because
            // writeTo skips it.
            useYuvOutputForCamera2TakePicture_ = value;
            onChanged();
            return this;
        }

        public Builder clearUseYuvOutputForCamera2TakePicture() {

            useYuvOutputForCamera2TakePicture_ = false;
            onChanged();
            return this;
        }

        @Override
        public int getPictureWidth() {
            return pictureWidth_;
        }

        public Builder setPictureWidth(int value) {

            // There is no range check: zero and negative widths are stored as given, and zero is
            // omitted by writeTo.
            pictureWidth_ = value;
            onChanged();
            return this;
        }

        public Builder clearPictureWidth() {

            pictureWidth_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getPictureHeight() {
            return pictureHeight_;
        }

        public Builder setPictureHeight(int value) {

            pictureHeight_ = value;
            onChanged();
            return this;
        }

        public Builder clearPictureHeight() {

            pictureHeight_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean getTakePictureWithoutExif() {
            return takePictureWithoutExif_;
        }

        public Builder setTakePictureWithoutExif(boolean value) {

            takePictureWithoutExif_ = value;
            onChanged();
            return this;
        }

        public Builder clearTakePictureWithoutExif() {

            takePictureWithoutExif_ = false;
            onChanged();
            return this;
        }

        @Override
        public boolean getZeroShutterLagEnabled() {
            return zeroShutterLagEnabled_;
        }
        public Builder setZeroShutterLagEnabled(boolean value) {

            zeroShutterLagEnabled_ = value;
            onChanged();
            return this;
        }

        public Builder clearZeroShutterLagEnabled() {

            zeroShutterLagEnabled_ = false;
            onChanged();
            return this;
        }

        @Override
        public long getSystemTakePictureTimeMs() {
            return systemTakePictureTimeMs_;
        }

        public Builder setSystemTakePictureTimeMs(long value) {

            // Any long is stored; zero is not written to the wire.
            systemTakePictureTimeMs_ = value;
            onChanged();
            return this;
        }

        public Builder clearSystemTakePictureTimeMs() {

            systemTakePictureTimeMs_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public long getDecodeJpegPictureTimeMs() {
            return decodeJpegPictureTimeMs_;
        }

        public Builder setDecodeJpegPictureTimeMs(long value) {

            decodeJpegPictureTimeMs_ = value;
            onChanged();
            return this;
        }

        public Builder clearDecodeJpegPictureTimeMs() {

            decodeJpegPictureTimeMs_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public boolean getSystemTakePictureSucceed() {
            return systemTakePictureSucceed_;
        }

        public Builder setSystemTakePictureSucceed(boolean value) {

            systemTakePictureSucceed_ = value;
            onChanged();
            return this;
        }

        public Builder clearSystemTakePictureSucceed() {

            systemTakePictureSucceed_ = false;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the unknown fields as a whole, whereas mergeUnknownFields below combines
            // them with those already held.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

}

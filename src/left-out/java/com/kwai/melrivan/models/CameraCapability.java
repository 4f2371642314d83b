/*
 * Holds a camera's capability record as a protocol buffer message with six fields: API version,
 * front-camera flag, a list of preview-size strings, maximum preview fps, and picture and preview
 * HDR flags. Values are gathered in the nested Builder, and buildPartial copies them into a new
 * message. Bytes come in through the static parseFrom overloads or the CodedInputStream
 * constructor, which reads tags until end of input and keeps unrecognized fields in unknownFields
 * so they are written back out unchanged. writeTo and getSerializedSize skip any field still at
 * its default (zero, false or empty list), and the serialized size and the hash code are cached
 * after the first time they are computed.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import app.camera.proto.CameraCapabilityParser;
import app.camera.proto.DaenerysProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message type whose getters come from CameraCapabilityOrBuilder, which the Builder also
 * implements, so code that only reads values can accept either one.
 */
public  final class CameraCapability extends
        GeneratedMessageV3 implements
        CameraCapabilityOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use CameraCapability.newBuilder() to construct.
    public CameraCapability(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields, and buildPartial then assigns
        // the six field values directly.
        super(builder);
    }
    /**
     * Primitive fields keep Java's defaults of 0 and false, which match protobuf's defaults. Only
     * the list needs an explicit start value, the shared empty list. DEFAULT_INSTANCE and the
     * parsing constructor both begin here.
     */
    public CameraCapability() {
        supportedPreviewSizes_ = LazyStringArrayList.EMPTY;
    }

    /**
     * The library's reflection code calls this to get a fresh empty message. The parameter is only
     * a marker type and is never read.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new CameraCapability();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Decodes one message from the stream straight into this instance's fields. Each loop turn
     * reads one tag and dispatches on it until the stream ends.
     */
    public CameraCapability(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read, even though no field here looks
        // anything up in it.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records whether supportedPreviewSizes_ has already been replaced by a fresh
        // mutable list during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input. Any other tag packs the field number and wire
                // type as (number << 3) | type; for example field 3, length-delimited, is 3 << 3 |
                // 2 = 26.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores tags this message does not know in
                        // unknownFields. It returns false only for an end-group tag, which ends
                        // the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). If the tag appears more than
                    // once, the last value read wins.
                    case 8: {

                        cameraApiVersion_ = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 as a varint, decoded as a boolean.
                    case 16: {

                        isFrontCamera_ = input.readBool();
                        break;
                    }
                    // Each tag-26 entry adds one string, so a list of three preview sizes arrives
                    // as three separately tagged entries. readStringRequireUtf8 rejects bytes that
                    // are not valid UTF-8.
                    case 26: {
                        java.lang.String s = input.readStringRequireUtf8();
                        // On the first entry the shared empty list from the constructor is swapped
                        // for a new list, so the add never touches the shared instance.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            supportedPreviewSizes_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        supportedPreviewSizes_.add(s);
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {

                        previewFpsMax_ = input.readInt32();
                        break;
                    }
                    // Tags 40 and 48 are fields 5 and 6, both booleans.
                    case 40: {

                        isPictureHdrSupported_ = input.readBool();
                        break;
                    }
                    case 48: {

                        isPreviewHdrSupported_ = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets a caller recover the fields that were read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so every failure leaves as
            // InvalidProtocolBufferException, carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so even a partial message ends with a
            // read-only list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                supportedPreviewSizes_ = supportedPreviewSizes_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return DaenerysProto.cameraCapabilityDescriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder the first time they are
     * needed. Later calls reuse them.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return DaenerysProto.cameraCapabilityFieldTable
                .ensureFieldAccessorsInitialized(
                        CameraCapability.class, Builder.class);
    }

    public static final int CAMERA_API_VERSION_FIELD_NUMBER = 1;
    /**
     * Zero counts as unset: writeTo omits it, and Builder.mergeFrom does not copy it over an
     * existing value.
     */
    public int cameraApiVersion_;
    /**
     * <code>int32 camera_api_version = 1;</code>
     * @return The cameraApiVersion.
     */
    @Override
    public int getCameraApiVersion() {
        return cameraApiVersion_;
    }

    public static final int IS_FRONT_CAMERA_FIELD_NUMBER = 2;
    public boolean isFrontCamera_;
    /**
     * <code>bool is_front_camera = 2;</code>
     * @return The isFrontCamera.
     */
    @Override
    public boolean getIsFrontCamera() {
        return isFrontCamera_;
    }

    public static final int SUPPORTED_PREVIEW_SIZES_FIELD_NUMBER = 3;
    /**
     * Entries may be held as String or as ByteString and are converted when read. writeTo uses
     * getRaw so it writes whichever form is stored without converting.
     */
    public LazyStringList supportedPreviewSizes_;
    /**
     * <code>repeated string supported_preview_sizes = 3;</code>
     * @return A list containing the supportedPreviewSizes.
     */
    @Override
    public ProtocolStringList
    getSupportedPreviewSizesList() {
        // Returns the stored list itself. After parsing or building, that is either a read-only
        // view or the shared empty list.
        return supportedPreviewSizes_;
    }
    /**
     * <code>repeated string supported_preview_sizes = 3;</code>
     * @return The count of supportedPreviewSizes.
     */
    @Override
    public int getSupportedPreviewSizesCount() {
        return supportedPreviewSizes_.size();
    }
    /**
     * <code>repeated string supported_preview_sizes = 3;</code>
     * @param index The index of the element to return.
     * @return The supportedPreviewSizes at the given index.
     */
    @Override
    public String getSupportedPreviewSizes(int index) {
        // The index must be from 0 to count minus 1, or the list throws.
        return supportedPreviewSizes_.get(index);
    }
    /**
     * <code>repeated string supported_preview_sizes = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the supportedPreviewSizes at the given index.
     */
    @Override
    public ByteString
    getSupportedPreviewSizesBytes(int index) {
        return supportedPreviewSizes_.getByteString(index);
    }

    public static final int PREVIEW_FPS_MAX_FIELD_NUMBER = 4;
    public int previewFpsMax_;
    /**
     * <code>int32 preview_fps_max = 4;</code>
     * @return The previewFpsMax.
     */
    @Override
    public int getPreviewFpsMax() {
        return previewFpsMax_;
    }

    public static final int IS_PICTURE_HDR_SUPPORTED_FIELD_NUMBER = 5;
    public boolean isPictureHdrSupported_;
    /**
     * <code>bool is_picture_hdr_supported = 5;</code>
     * @return The isPictureHdrSupported.
     */
    @Override
    public boolean getIsPictureHdrSupported() {
        return isPictureHdrSupported_;
    }

    public static final int IS_PREVIEW_HDR_SUPPORTED_FIELD_NUMBER = 6;
    public boolean isPreviewHdrSupported_;
    /**
     * <code>bool is_preview_hdr_supported = 6;</code>
     * @return The isPreviewHdrSupported.
     */
    @Override
    public boolean getIsPreviewHdrSupported() {
        return isPreviewHdrSupported_;
    }

    /**
     * Cache for the initialization check: -1 means not yet checked, 1 means initialized, 0 means
     * not initialized.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the check always succeeds and stores 1 for later calls.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order and skips any still at its default. For example, version
     * 2 on a front camera produces the bytes 08 02 10 01, and an all-default message writes only
     * its unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (cameraApiVersion_ != 0) {
            output.writeInt32(1, cameraApiVersion_);
        }
        if (isFrontCamera_) {
            output.writeBool(2, isFrontCamera_);
        }
        // Each string is written with its own tag 26; string lists have no packed form.
        for (int i = 0; i < supportedPreviewSizes_.size(); i++) {
            GeneratedMessageV3.writeString(output, 3, supportedPreviewSizes_.getRaw(i));
        }
        if (previewFpsMax_ != 0) {
            output.writeInt32(4, previewFpsMax_);
        }
        if (isPictureHdrSupported_) {
            output.writeBool(5, isPictureHdrSupported_);
        }
        if (isPreviewHdrSupported_) {
            output.writeBool(6, isPreviewHdrSupported_);
        }
        // Unknown fields go last, so data from fields this class does not know is kept when the
        // message is written back out.
        unknownFields.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, with the same defaults skipped. The result is
     * cached in memoizedSize, where -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (cameraApiVersion_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, cameraApiVersion_);
        }
        if (isFrontCamera_) {
            size += CodedOutputStream
                    .computeBoolSize(2, isFrontCamera_);
        }
        {
            // dataSize sums each string's length prefix plus its UTF-8 bytes. The tags are counted
            // separately below.
            int dataSize = 0;
            for (int i = 0; i < supportedPreviewSizes_.size(); i++) {
                dataSize += computeStringSizeNoTag(supportedPreviewSizes_.getRaw(i));
            }
            size += dataSize;
            // Each tag 26 takes one byte. For example, ["640x480", "1280x720"] gives (1+7) + (1+8)
            // = 17 data bytes plus 2 tag bytes, 19 in all.
            size += 1 * getSupportedPreviewSizesList().size();
        }
        if (previewFpsMax_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, previewFpsMax_);
        }
        if (isPictureHdrSupported_) {
            size += CodedOutputStream
                    .computeBoolSize(5, isPictureHdrSupported_);
        }
        if (isPreviewHdrSupported_) {
            size += CodedOutputStream
                    .computeBoolSize(6, isPreviewHdrSupported_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares every field, including unknown fields. Objects of another class go to the base
     * class comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraCapability)) {
            return super.equals(obj);
        }
        CameraCapability other = (CameraCapability) obj;

        if (getCameraApiVersion()
                != other.getCameraApiVersion()) return false;
        if (getIsFrontCamera()
                != other.getIsFrontCamera()) return false;
        // List equality is element by element, so the same sizes in a different order are not
        // equal.
        if (!getSupportedPreviewSizesList()
                .equals(other.getSupportedPreviewSizesList())) return false;
        if (getPreviewFpsMax()
                != other.getPreviewFpsMax()) return false;
        if (getIsPictureHdrSupported()
                != other.getIsPictureHdrSupported()) return false;
        if (getIsPreviewHdrSupported()
                != other.getIsPreviewHdrSupported()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A hash of 0 is taken to mean "not yet computed", so a message whose hash really is 0
        // recomputes it on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field adds its field number and then its value, each step multiplied by a fixed
        // prime, so equal values in different fields change the hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CAMERA_API_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getCameraApiVersion();
        hash = (37 * hash) + IS_FRONT_CAMERA_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(getIsFrontCamera());
        // The list is mixed in only when it is non-empty, while the scalar fields are always mixed
        // in.
        if (getSupportedPreviewSizesCount() > 0) {
            hash = (37 * hash) + SUPPORTED_PREVIEW_SIZES_FIELD_NUMBER;
            hash = (53 * hash) + getSupportedPreviewSizesList().hashCode();
        }
        hash = (37 * hash) + PREVIEW_FPS_MAX_FIELD_NUMBER;
        hash = (53 * hash) + getPreviewFpsMax();
        hash = (37 * hash) + IS_PICTURE_HDR_SUPPORTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsPictureHdrSupported());
        hash = (37 * hash) + IS_PREVIEW_HDR_SUPPORTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsPreviewHdrSupported());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to the shared PARSER. The optional registry is
     * passed through.
     */
    public static CameraCapability parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CameraCapability parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CameraCapability parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CameraCapability parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CameraCapability parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CameraCapability parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream inputs go through parseWithIOException, which lets real I/O errors reach the caller
     * as IOException instead of wrapping them as parse errors.
     */
    public static CameraCapability parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static CameraCapability parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can be read one after another from the same stream.
     */
    public static CameraCapability parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static CameraCapability parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CameraCapability parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static CameraCapability parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance's toBuilder returns a plain new Builder, so this starts with every
        // field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CameraCapability prototype) {
        // Copies the prototype through mergeFrom, so only its non-default fields and list entries
        // reach the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // An all-default message has nothing to merge, so the merge is skipped for
        // DEFAULT_INSTANCE.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of the message. In bitField0_, bit 0x1 means supportedPreviewSizes_ is a
     * list this builder may change in place; when the bit is clear, the list may be shared and is
     * copied before any write.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            CameraCapabilityOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return DaenerysProto.cameraCapabilityDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DaenerysProto.cameraCapabilityFieldTable
                    .ensureFieldAccessorsInitialized(
                            CameraCapability.class, Builder.class);
        }

        // Construct using CameraCapability.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // The branch is empty because none of the fields is a message type that would need a
            // nested field builder.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets each field to its default and gives up ownership of the list, so the next add
            // copies the shared empty list instead of changing it.
            super.clear();
            cameraApiVersion_ = 0;

            isFrontCamera_ = false;

            supportedPreviewSizes_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            previewFpsMax_ = 0;

            isPictureHdrSupported_ = false;

            isPreviewHdrSupported_ = false;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DaenerysProto.cameraCapabilityDescriptor;
        }

        @Override
        public CameraCapability getDefaultInstanceForType() {
            return CameraCapability.getDefaultInstance();
        }

        /**
         * Neither the builder nor the message has required fields, so isInitialized is true here
         * and build returns the same message buildPartial would.
         */
        @Override
        public CameraCapability build() {
            CameraCapability result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CameraCapability buildPartial() {
            // Fields are copied one by one into a new message. The builder keeps its own values
            // and can go on being changed and built again.
            CameraCapability result = new CameraCapability(this);
            int from_bitField0_ = bitField0_;
            result.cameraApiVersion_ = cameraApiVersion_;
            result.isFrontCamera_ = isFrontCamera_;
            if (((bitField0_ & 0x00000001) != 0)) {
                // The built message receives a read-only view, and the ownership bit is cleared.
                // Any later edit in the builder then copies the list first, so it cannot change a
                // message that was already built.
                supportedPreviewSizes_ = supportedPreviewSizes_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.supportedPreviewSizes_ = supportedPreviewSizes_;
            result.previewFpsMax_ = previewFpsMax_;
            result.isPictureHdrSupported_ = isPictureHdrSupported_;
            result.isPreviewHdrSupported_ = isPreviewHdrSupported_;
            // onBuilt tells the library that a message has been built from this builder.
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
            // A message of this exact class takes the typed merge below. Any other message is
            // merged field by field through reflection by the base class.
            if (other instanceof CameraCapability) {
                return mergeFrom((CameraCapability)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Fields of the other message overwrite only when they are non-default, so a merge cannot
         * reset a value to 0 or false. For example, a version of 2 here stays 2 when the other
         * message has 0. List entries are appended after the existing ones.
         */
        public Builder mergeFrom(CameraCapability other) {
            if (other == CameraCapability.getDefaultInstance()) return this;
            if (other.getCameraApiVersion() != 0) {
                setCameraApiVersion(other.getCameraApiVersion());
            }
            if (other.getIsFrontCamera() != false) {
                setIsFrontCamera(other.getIsFrontCamera());
            }
            if (!other.supportedPreviewSizes_.isEmpty()) {
                // An empty list here just takes a reference to the other message's list. Clearing
                // the bit makes the first later write copy it, so the other message's list is
                // never changed.
                if (supportedPreviewSizes_.isEmpty()) {
                    supportedPreviewSizes_ = other.supportedPreviewSizes_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureSupportedPreviewSizesIsMutable();
                    supportedPreviewSizes_.addAll(other.supportedPreviewSizes_);
                }
                onChanged();
            }
            if (other.getPreviewFpsMax() != 0) {
                setPreviewFpsMax(other.getPreviewFpsMax());
            }
            if (other.getIsPictureHdrSupported() != false) {
                setIsPictureHdrSupported(other.getIsPictureHdrSupported());
            }
            if (other.getIsPreviewHdrSupported() != false) {
                setIsPreviewHdrSupported(other.getIsPreviewHdrSupported());
            }
            // Unknown fields from the other message are merged into this builder's unknown fields.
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
            CameraCapability parsedMessage = null;
            try {
                // Parses a separate message and then merges it, so fields already set in the
                // builder follow the mergeFrom rules instead of being replaced.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read before the failure are still merged in the
                // finally block. The error is then rethrown, as the underlying IOException if
                // there was one.
                parsedMessage = (CameraCapability) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Only bit 0x1 is used; it tracks ownership of the list.
         */
        public int bitField0_;

        public int cameraApiVersion_ ;
        /**
         * <code>int32 camera_api_version = 1;</code>
         * @return The cameraApiVersion.
         */
        @Override
        public int getCameraApiVersion() {
            return cameraApiVersion_;
        }
        /**
         * <code>int32 camera_api_version = 1;</code>
         * @param value The cameraApiVersion to set.
         * @return This builder for chaining.
         */
        public Builder setCameraApiVersion(int value) {

            cameraApiVersion_ = value;
            // onChanged tells a parent builder, if there is one, that this builder's contents
            // changed.
            onChanged();
            return this;
        }
        /**
         * <code>int32 camera_api_version = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCameraApiVersion() {

            // Resetting to 0 has the same effect as never setting the field, because zero is
            // neither written nor merged.
            cameraApiVersion_ = 0;
            onChanged();
            return this;
        }

        public boolean isFrontCamera_ ;
        /**
         * <code>bool is_front_camera = 2;</code>
         * @return The isFrontCamera.
         */
        @Override
        public boolean getIsFrontCamera() {
            return isFrontCamera_;
        }
        /**
         * <code>bool is_front_camera = 2;</code>
         * @param value The isFrontCamera to set.
         * @return This builder for chaining.
         */
        public Builder setIsFrontCamera(boolean value) {

            isFrontCamera_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool is_front_camera = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsFrontCamera() {

            isFrontCamera_ = false;
            onChanged();
            return this;
        }

        public LazyStringList supportedPreviewSizes_ = LazyStringArrayList.EMPTY;
        private void ensureSupportedPreviewSizesIsMutable() {
            // Copy-on-write: the first write after the list was shared (the empty list, another
            // message's list, or a list just handed to a built message) copies its contents into a
            // new list. Later writes skip the copy until the bit is cleared again.
            if (!((bitField0_ & 0x00000001) != 0)) {
                supportedPreviewSizes_ = new LazyStringArrayList(supportedPreviewSizes_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @return A list containing the supportedPreviewSizes.
         */
        @Override
        public ProtocolStringList
        getSupportedPreviewSizesList() {
            // Returns a read-only view, so callers cannot change the list without going through
            // the methods that call onChanged.
            return supportedPreviewSizes_.getUnmodifiableView();
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @return The count of supportedPreviewSizes.
         */
        @Override
        public int getSupportedPreviewSizesCount() {
            return supportedPreviewSizes_.size();
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @param index The index of the element to return.
         * @return The supportedPreviewSizes at the given index.
         */
        @Override
        public String getSupportedPreviewSizes(int index) {
            return supportedPreviewSizes_.get(index);
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @param index The index of the value to return.
         * @return The bytes of the supportedPreviewSizes at the given index.
         */
        @Override
        public ByteString
        getSupportedPreviewSizesBytes(int index) {
            return supportedPreviewSizes_.getByteString(index);
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @param index The index to set the value at.
         * @param value The supportedPreviewSizes to set.
         * @return This builder for chaining.
         */
        public Builder setSupportedPreviewSizes(
                int index, String value) {
            // A null value is rejected before the list is made mutable. The index must point at an
            // existing entry.
            if (value == null) { throw new NullPointerException(); }
            ensureSupportedPreviewSizesIsMutable();
            supportedPreviewSizes_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @param value The supportedPreviewSizes to add.
         * @return This builder for chaining.
         */
        public Builder addSupportedPreviewSizes(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSupportedPreviewSizesIsMutable();
            supportedPreviewSizes_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @param values The supportedPreviewSizes to add.
         * @return This builder for chaining.
         */
        public Builder addAllSupportedPreviewSizes(
                Iterable<String> values) {
            ensureSupportedPreviewSizesIsMutable();
            // Values are added in the order the Iterable gives them.
            AbstractMessageLite.Builder.addAll(
                    values, supportedPreviewSizes_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSupportedPreviewSizes() {
            // Replaces the list with the shared empty list instead of emptying it in place,
            // because the current list may also belong to a built message.
            supportedPreviewSizes_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string supported_preview_sizes = 3;</code>
         * @param value The bytes of the supportedPreviewSizes to add.
         * @return This builder for chaining.
         */
        public Builder addSupportedPreviewSizesBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are rejected here, the same check the parser applies
            // to tag 26.
            checkByteStringIsUtf8(value);
            ensureSupportedPreviewSizesIsMutable();
            supportedPreviewSizes_.add(value);
            onChanged();
            return this;
        }

        /**
         * Zero means unset, as for the other int field.
         */
        public int previewFpsMax_ ;
        /**
         * <code>int32 preview_fps_max = 4;</code>
         * @return The previewFpsMax.
         */
        @Override
        public int getPreviewFpsMax() {
            return previewFpsMax_;
        }
        /**
         * <code>int32 preview_fps_max = 4;</code>
         * @param value The previewFpsMax to set.
         * @return This builder for chaining.
         */
        public Builder setPreviewFpsMax(int value) {

            previewFpsMax_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 preview_fps_max = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPreviewFpsMax() {

            // As with the other scalars, resetting to the default makes the field look unset to
            // writeTo and mergeFrom.
            previewFpsMax_ = 0;
            onChanged();
            return this;
        }

        /**
         * false means unset and is not written.
         */
        public boolean isPictureHdrSupported_ ;
        /**
         * <code>bool is_picture_hdr_supported = 5;</code>
         * @return The isPictureHdrSupported.
         */
        @Override
        public boolean getIsPictureHdrSupported() {
            return isPictureHdrSupported_;
        }
        /**
         * <code>bool is_picture_hdr_supported = 5;</code>
         * @param value The isPictureHdrSupported to set.
         * @return This builder for chaining.
         */
        public Builder setIsPictureHdrSupported(boolean value) {

            isPictureHdrSupported_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool is_picture_hdr_supported = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsPictureHdrSupported() {

            isPictureHdrSupported_ = false;
            onChanged();
            return this;
        }

        /**
         * false means unset and is not written.
         */
        public boolean isPreviewHdrSupported_ ;
        /**
         * <code>bool is_preview_hdr_supported = 6;</code>
         * @return The isPreviewHdrSupported.
         */
        @Override
        public boolean getIsPreviewHdrSupported() {
            return isPreviewHdrSupported_;
        }
        /**
         * <code>bool is_preview_hdr_supported = 6;</code>
         * @param value The isPreviewHdrSupported to set.
         * @return This builder for chaining.
         */
        public Builder setIsPreviewHdrSupported(boolean value) {

            isPreviewHdrSupported_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool is_preview_hdr_supported = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsPreviewHdrSupported() {

            isPreviewHdrSupported_ = false;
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

    public static final CameraCapability DEFAULT_INSTANCE;
    static {
        // The instance with every field at its default. newBuilder starts from it and
        // getDefaultInstance returns it; Builder.mergeFrom returns right away when given it.
        DEFAULT_INSTANCE = new CameraCapability();
    }

    public static CameraCapability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A single shared parser instance. Every static parseFrom overload and
     * Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) read through it.
     */
    public static final Parser<CameraCapability>
            PARSER = new CameraCapabilityParser();

    public static Parser<CameraCapability> parser() {
        return PARSER;
    }

    @Override
    public Parser<CameraCapability> getParserForType() {
        return PARSER;
    }

    @Override
    public CameraCapability getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Defines the RecordBeauty protobuf message and its three nested messages, each as an immutable
 * message class paired with a mutable Builder. A RecordBeauty holds an optional Attributes
 * message, an int type, a list of SubFeatures (a name, a float value and an enumerated kind), an
 * int id, an optional SmoothSkinConfig of eight floats, an optional DeformConfig of eleven floats,
 * and a UTF-8 string. Bytes come in through the static parseFrom methods, which hand off to
 * PARSER, or through constructors that decode a CodedInputStream tag by tag. Builders collect
 * values, and buildPartial copies their state into a new message. writeTo and getSerializedSize
 * encode fields in ascending field-number order, skip zero, empty and absent values, and cache
 * size and hash after the first call.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.RecordBeautyParser;
import app.draft.proto.DeformConfigParser;
import app.draft.proto.SmoothSkinConfigParser;
import app.draft.proto.SubFeaturesParser;
import app.draft.proto.SubFeaturesTypeMap;
import app.draft.proto.RecordBeautyProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable once built: every field is set either by the stream constructor or by
 * Builder.buildPartial, and the accessors never change the logical value. The one exception is the
 * string field, whose stored form may switch between String and ByteString as it is read. Message
 * fields use null for absent and return a default instance instead, scalar fields use 0 for
 * absent, and the list is never null.
 */
public final class RecordBeauty extends GeneratedMessageV3 implements RecordBeautyOrBuilder {
    public static final long serialVersionUID = 0;
    // Use RecordBeauty.newBuilder() to construct.
    public RecordBeauty(GeneratedMessageV3.Builder<?> builder) {
        // Only hands the builder to the superclass; Builder.buildPartial then assigns each field
        // on the new instance directly, so this constructor alone leaves every field at its Java
        // default.
        super(builder);
    }
    /**
     * Sets the list and the string to their empty values so that DEFAULT_INSTANCE and a freshly
     * parsed message never hold null for them; the three message fields stay null, which the has
     * methods read as absent.
     */
    public RecordBeauty() {
        subFeatures_ = Collections.emptyList();
        beautyConfig_ = "";
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new RecordBeauty();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Decodes one message from the stream by reading tags until end of input, routing known field
     * numbers into fields and everything else into an UnknownFieldSet. Later occurrences of a
     * scalar or string overwrite earlier ones, later occurrences of a message field merge into the
     * earlier one, and each occurrence of field 3 appends a list element. On a parse error the
     * partially filled message is attached to the thrown exception.
     */
    public RecordBeauty(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the no-argument constructor means a field that never appears on the wire
        // keeps its empty default, so a zero-length input yields a message equal to the default
        // instance.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records whether subFeatures_ has already been replaced by a fresh ArrayList
        // during this parse; without it the first element would be added to the shared immutable
        // empty list and fail.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // The loop ends on tag 0, which readTag returns at the end of input, or when
            // parseUnknownField reports an end-group tag; any other tag is consumed and the loop
            // continues.
            while (!done) {
                // Each tag is (field number << 3) | wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Unrecognised tags are copied into the UnknownFieldSet rather than dropped,
                    // so writeTo can emit them again and a round trip keeps data from fields this
                    // class does not know.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is (1 << 3) | 2, field 1 with length-delimited wire type. If
                    // attributes_ was already set by an earlier occurrence, the newly read message
                    // is merged into a builder of the old one, so two partial copies of field 1
                    // combine instead of the second replacing the first.
                    case 10: {
                        Attributes.Builder subBuilder = null;
                        if (attributes_ != null) {
                            subBuilder = attributes_.toBuilder();
                        }
                        attributes_ = input.readMessage(Attributes.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(attributes_);
                            attributes_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 16 is (2 << 3) | 0, a varint; if the field repeats, the last value read
                    // wins.
                    case 16: {

                        type_ = input.readInt32();
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2. Each occurrence carries exactly one SubFeatures
                    // element, so three occurrences on the wire give a list of three in wire
                    // order.
                    case 26: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            subFeatures_ = new ArrayList<SubFeatures>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        subFeatures_.add(
                                input.readMessage(SubFeatures.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 816 is (102 << 3) | 0; because 816 exceeds 127 the tag itself takes two
                    // varint bytes on the wire.
                    case 816: {

                        id_ = input.readInt32();
                        break;
                    }
                    // Tag 826 is (103 << 3) | 2; like field 1, a repeated occurrence merges into
                    // the SmoothSkinConfig already read instead of replacing it.
                    case 826: {
                        SmoothSkinConfig.Builder subBuilder = null;
                        if (smoothConfig_ != null) {
                            subBuilder = smoothConfig_.toBuilder();
                        }
                        smoothConfig_ = input.readMessage(SmoothSkinConfig.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(smoothConfig_);
                            smoothConfig_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 834 is (104 << 3) | 2, handled with the same merge-on-repeat rule as the
                    // other message fields.
                    case 834: {
                        DeformConfig.Builder subBuilder = null;
                        if (deformConfig_ != null) {
                            subBuilder = deformConfig_.toBuilder();
                        }
                        deformConfig_ = input.readMessage(DeformConfig.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(deformConfig_);
                            deformConfig_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 842 is (105 << 3) | 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, so an
                    // ill-formed string aborts the whole parse rather than being stored.
                    case 842: {
                        String s = input.readStringRequireUtf8();

                        beautyConfig_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this half-built message lets a caller such as Builder.mergeFrom recover
            // the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are rewrapped so the constructor only ever throws
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike; the list is only frozen if this parse created
            // it, because otherwise it is still the shared empty list, which is already immutable.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                subFeatures_ = Collections.unmodifiableList(subFeatures_);
            }
            // Unknown fields are finalised here so even a failed parse leaves a usable, non-null
            // unknownFields on the partial message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the shared descriptor held by RecordBeautyProto; reflection, hashing and the nested
     * enum lookup all start from it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_descriptor;
    }

    /**
     * The accessor table maps descriptor fields to this class's getters and the Builder's setters
     * for reflective access; ensureFieldAccessorsInitialized fills it in on first use.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RecordBeauty.class, Builder.class);
    }

    public static final int ATTRIBUTES_FIELD_NUMBER = 1;
    /**
     * Null means the field was never set or parsed; hasAttributes reads this null directly.
     */
    public Attributes attributes_;
    @Override
    public boolean hasAttributes() {
        return attributes_ != null;
    }
    @Override
    public Attributes getAttributes() {
        // Never returns null: an absent field reads as Attributes.getDefaultInstance(), so use
        // hasAttributes to tell absent from set-to-empty.
        return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
    }
    @Override
    public AttributesOrBuilder getAttributesOrBuilder() {
        return getAttributes();
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Plain int32, not an enum; 0 doubles as the absent value, so a type of 0 is never written and
     * cannot be told apart from an unset one.
     */
    public int type_;
    @Override
    public int getType() {
        return type_;
    }

    public static final int SUBFEATURES_FIELD_NUMBER = 3;
    /**
     * Either the shared empty list or an unmodifiable list frozen by the stream constructor or by
     * Builder.buildPartial, so the getters below can return it without copying.
     */
    public List<SubFeatures> subFeatures_;
    @Override
    public List<SubFeatures> getSubFeaturesList() {
        return subFeatures_;
    }
    @Override
    public List<? extends SubFeaturesOrBuilder>
    getSubFeaturesOrBuilderList() {
        return subFeatures_;
    }
    @Override
    public int getSubFeaturesCount() {
        return subFeatures_.size();
    }
    @Override
    public SubFeatures getSubFeatures(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getSubFeaturesCount() - 1.
        return subFeatures_.get(index);
    }
    @Override
    public SubFeaturesOrBuilder getSubFeaturesOrBuilder(
            int index) {
        return subFeatures_.get(index);
    }

    public static final int ID_FIELD_NUMBER = 102;
    /**
     * Written under field number 102; 0 is treated as absent on the wire and in merges.
     */
    public int id_;
    @Override
    public int getId() {
        return id_;
    }

    public static final int SMOOTH_CONFIG_FIELD_NUMBER = 103;
    public SmoothSkinConfig smoothConfig_;
    @Override
    public boolean hasSmoothConfig() {
        return smoothConfig_ != null;
    }
    @Override
    public SmoothSkinConfig getSmoothConfig() {
        return smoothConfig_ == null ? SmoothSkinConfig.getDefaultInstance() : smoothConfig_;
    }
    @Override
    public SmoothSkinConfigOrBuilder getSmoothConfigOrBuilder() {
        return getSmoothConfig();
    }

    public static final int DEFORM_CONFIG_FIELD_NUMBER = 104;
    public DeformConfig deformConfig_;
    @Override
    public boolean hasDeformConfig() {
        return deformConfig_ != null;
    }
    @Override
    public DeformConfig getDeformConfig() {
        return deformConfig_ == null ? DeformConfig.getDefaultInstance() : deformConfig_;
    }
    @Override
    public DeformConfigOrBuilder getDeformConfigOrBuilder() {
        return getDeformConfig();
    }

    public static final int BEAUTY_CONFIG_FIELD_NUMBER = 105;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content; volatile so a conversion
     * cached by one thread is seen by others reading the same message.
     */
    public volatile Object beautyConfig_;
    @Override
    public String getBeautyConfig() {
        // If the stored form is a ByteString, decodes it once and caches the String in its place,
        // so later calls skip the decode.
        Object ref = beautyConfig_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();

            beautyConfig_ = s;
            return s;
        }
    }
    @Override
    public com.google.protobuf.ByteString
    getBeautyConfigBytes() {
        // The reverse of getBeautyConfig: encodes a stored String as UTF-8 once and caches the
        // ByteString, which writeTo and getSerializedSize then reuse.
        Object ref = beautyConfig_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            beautyConfig_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked, 1 means initialized, 0 means not initialized; the value is cached
     * on the message after the first check.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here is required, so the first check always records 1 and every later call
        // returns true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order, skipping null message fields and scalar or
     * string fields equal to their zero value, then appends any unknown fields kept from parsing.
     * Its size must match getSerializedSize exactly, because callers use that size to size buffers
     * and length prefixes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (attributes_ != null) {
            output.writeMessage(1, getAttributes());
        }
        if (type_ != 0) {
            output.writeInt32(2, type_);
        }
        // Each element becomes its own length-delimited record under field 3, which is how the
        // stream constructor reads it back one element per tag.
        for (int i = 0; i < subFeatures_.size(); i++) {
            output.writeMessage(3, subFeatures_.get(i));
        }
        if (id_ != 0) {
            output.writeInt32(102, id_);
        }
        if (smoothConfig_ != null) {
            output.writeMessage(103, getSmoothConfig());
        }
        if (deformConfig_ != null) {
            output.writeMessage(104, getDeformConfig());
        }
        // Checking through getBeautyConfigBytes caches the UTF-8 bytes in beautyConfig_, so
        // writeString below writes the cached ByteString instead of encoding the String again.
        if (!getBeautyConfigBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 105, beautyConfig_);
        }
        // Unknown fields go last, after all known fields, so a round trip keeps them but not
        // necessarily their original position.
        unknownFields.writeTo(output);
    }

    /**
     * Mirrors writeTo field for field, caching the total in memoizedSize with -1 as the
     * not-yet-computed marker. Example: type_ = 5 and id_ = 1 with nothing else set give
     * computeInt32Size(2, 5) = 1 tag byte + 1 value byte = 2 plus computeInt32Size(102, 1) = 2 tag
     * bytes + 1 = 3, a total of 5. A negative int32 costs ten value bytes, so id_ = -1 alone would
     * give 12.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (attributes_ != null) {
            // An empty but present Attributes still costs 2 bytes here: one tag byte and a length
            // byte of 0, which is why presence is tested by null and not by content.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getAttributes());
        }
        if (type_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, type_);
        }
        for (int i = 0; i < subFeatures_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, subFeatures_.get(i));
        }
        if (id_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(102, id_);
        }
        if (smoothConfig_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(103, getSmoothConfig());
        }
        if (deformConfig_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(104, getDeformConfig());
        }
        if (!getBeautyConfigBytes().isEmpty()) {
            // computeStringSize counts the two-byte tag for 105, the length varint and the UTF-8
            // bytes; "abc" adds 2 + 1 + 3 = 6.
            size += GeneratedMessageV3.computeStringSize(105, beautyConfig_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field in field-number order, including presence of the three message
     * fields and the unknown fields, and returns false on the first difference.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not a RecordBeauty falls through to the superclass comparison rather
        // than being rejected here.
        if (!(obj instanceof RecordBeauty)) {
            return super.equals(obj);
        }
        RecordBeauty other = (RecordBeauty) obj;

        // Presence is checked before content, so a message with attributes set to the empty
        // default instance is not equal to one where attributes was never set.
        if (hasAttributes() != other.hasAttributes()) return false;
        if (hasAttributes()) {
            if (!getAttributes()
                    .equals(other.getAttributes())) return false;
        }
        if (getType()
                != other.getType()) return false;
        // List equality is element by element in order, so the same SubFeatures in a different
        // order makes the messages unequal.
        if (!getSubFeaturesList()
                .equals(other.getSubFeaturesList())) return false;
        if (getId()
                != other.getId()) return false;
        if (hasSmoothConfig() != other.hasSmoothConfig()) return false;
        if (hasSmoothConfig()) {
            if (!getSmoothConfig()
                    .equals(other.getSmoothConfig())) return false;
        }
        if (hasDeformConfig() != other.hasDeformConfig()) return false;
        if (hasDeformConfig()) {
            if (!getDeformConfig()
                    .equals(other.getDeformConfig())) return false;
        }
        // Compares decoded Strings, so one message holding a String and another holding the
        // equivalent ByteString still compare equal.
        if (!getBeautyConfig()
                .equals(other.getBeautyConfig())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Combines the descriptor hash with each field number and value using the multipliers 19, 37,
     * 53 and 29, and caches the result in memoizedHashCode. Optional message fields and the list
     * contribute only when present or non-empty, matching equals. A result that happens to be 0 is
     * indistinguishable from the not-yet-computed marker and is recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAttributes()) {
            hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
            hash = (53 * hash) + getAttributes().hashCode();
        }
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getType();
        if (getSubFeaturesCount() > 0) {
            hash = (37 * hash) + SUBFEATURES_FIELD_NUMBER;
            hash = (53 * hash) + getSubFeaturesList().hashCode();
        }
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId();
        if (hasSmoothConfig()) {
            hash = (37 * hash) + SMOOTH_CONFIG_FIELD_NUMBER;
            hash = (53 * hash) + getSmoothConfig().hashCode();
        }
        if (hasDeformConfig()) {
            hash = (37 * hash) + DEFORM_CONFIG_FIELD_NUMBER;
            hash = (53 * hash) + getDeformConfig().hashCode();
        }
        hash = (37 * hash) + BEAUTY_CONFIG_FIELD_NUMBER;
        hash = (53 * hash) + getBeautyConfig().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The parseFrom family all delegate to PARSER; the ByteBuffer, ByteString and byte[] forms
     * throw InvalidProtocolBufferException on malformed input, while the stream forms go through
     * parseWithIOException so an underlying I/O failure surfaces as a plain IOException.
     */
    public static RecordBeauty parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static RecordBeauty parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecordBeauty parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static RecordBeauty parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecordBeauty parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static RecordBeauty parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecordBeauty parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static RecordBeauty parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read one after another from the same stream; returns null when the stream is
     * already at its end.
     */
    public static RecordBeauty parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static RecordBeauty parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RecordBeauty parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static RecordBeauty parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Building from DEFAULT_INSTANCE.toBuilder() yields a plain new Builder, because toBuilder
     * skips the merge when called on the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype is merged, not copied, so its zero scalars and empty strings are not
     * transferred; the result is still equal because a new builder already holds those defaults.
     */
    public static Builder newBuilder(RecordBeauty prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging from the default instance would change nothing, so that case just returns an
        // empty builder and skips the merge work.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a nested field of another builder; the parent is
     * notified of changes made through the returned builder.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        return new Builder(parent);
    }
    /**
     * Mutable assembly area for RecordBeauty. Each message field is held either as a plain value
     * or inside a lazily created field builder, and once that field builder exists all access must
     * go through it because the plain field is nulled. The list additionally uses bit 0x1 of
     * bitField0_ to track whether subFeatures_ is a private ArrayList that may be edited in place
     * or a shared list that must be copied first.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            RecordBeautyOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RecordBeauty.class, Builder.class);
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the library's alwaysUseFieldBuilders switch is on, the list's field builder is
         * created up front so every later list operation takes the field-builder path.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getSubFeaturesFieldBuilder();
            }
        }
        /**
         * Resets every field to its default. For the three message fields any field builder is
         * dropped entirely, while an existing list field builder is kept and emptied in place.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (attributesBuilder_ == null) {
                attributes_ = null;
            } else {
                attributes_ = null;
                attributesBuilder_ = null;
            }
            type_ = 0;

            if (subFeaturesBuilder_ == null) {
                subFeatures_ = Collections.emptyList();
                // Clearing the bit marks the list as the shared empty list, so the next write
                // copies it into a fresh ArrayList via ensureSubFeaturesIsMutable.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                subFeaturesBuilder_.clear();
            }
            id_ = 0;

            if (smoothConfigBuilder_ == null) {
                smoothConfig_ = null;
            } else {
                smoothConfig_ = null;
                smoothConfigBuilder_ = null;
            }
            if (deformConfigBuilder_ == null) {
                deformConfig_ = null;
            } else {
                deformConfig_ = null;
                deformConfigBuilder_ = null;
            }
            beautyConfig_ = "";

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_descriptor;
        }

        @Override
        public RecordBeauty getDefaultInstanceForType() {
            return RecordBeauty.getDefaultInstance();
        }

        /**
         * buildPartial does the work; the initialization check can never fail here because
         * RecordBeauty.isInitialized always returns true, so build and buildPartial behave the
         * same for this type.
         */
        @Override
        public RecordBeauty build() {
            RecordBeauty result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the builder state into a new RecordBeauty; message fields held in field builders
         * are built from them at this point, so later edits to those builders do not reach the
         * returned message.
         */
        @Override
        public RecordBeauty buildPartial() {
            RecordBeauty result = new RecordBeauty(this);
            int from_bitField0_ = bitField0_;
            if (attributesBuilder_ == null) {
                result.attributes_ = attributes_;
            } else {
                result.attributes_ = attributesBuilder_.build();
            }
            result.type_ = type_;
            // Without a field builder the list is handed over directly: if the builder owned a
            // mutable ArrayList it is first wrapped unmodifiable and the ownership bit cleared.
            if (subFeaturesBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    subFeatures_ = Collections.unmodifiableList(subFeatures_);
                    // After this the built message and the builder share one frozen list; clearing
                    // the bit forces the builder to copy before its next edit, so the message
                    // never sees later changes.
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.subFeatures_ = subFeatures_;
            } else {
                result.subFeatures_ = subFeaturesBuilder_.build();
            }
            result.id_ = id_;
            if (smoothConfigBuilder_ == null) {
                result.smoothConfig_ = smoothConfig_;
            } else {
                result.smoothConfig_ = smoothConfigBuilder_.build();
            }
            if (deformConfigBuilder_ == null) {
                result.deformConfig_ = deformConfig_;
            } else {
                result.deformConfig_ = deformConfigBuilder_.build();
            }
            // Shares the stored String or ByteString object; both are immutable, so no copy is
            // needed.
            result.beautyConfig_ = beautyConfig_;
            // Tells the superclass the builder has produced a message, which affects whether later
            // changes are reported to a parent builder.
            onBuilt();
            return result;
        }

        /**
         * The overrides from here to addRepeatedField only pass through to the superclass and
         * narrow the return type to this Builder so calls can be chained.
         */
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
        /**
         * Merges any Message; a RecordBeauty takes the field-by-field path below, and any other
         * type is handed to the superclass's reflective merge.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof RecordBeauty) {
                return mergeFrom((RecordBeauty)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges other into this builder using protobuf merge rules: message fields merge
         * recursively, list elements are appended, and scalars and the string are copied only when
         * non-zero or non-empty. Unknown fields are merged too.
         */
        public Builder mergeFrom(RecordBeauty other) {
            // Merging the default instance could change nothing, so it returns early without
            // marking the builder changed.
            if (other == RecordBeauty.getDefaultInstance()) return this;
            if (other.hasAttributes()) {
                mergeAttributes(other.getAttributes());
            }
            // A zero in other is treated as unset and never overwrites: with this builder's type
            // at 3 and other's at 0, the result keeps 3. Setting a field back to 0 therefore needs
            // setType or clearType, not a merge.
            if (other.getType() != 0) {
                setType(other.getType());
            }
            if (subFeaturesBuilder_ == null) {
                if (!other.subFeatures_.isEmpty()) {
                    // When this side is still empty, other's frozen list is adopted without
                    // copying and the ownership bit cleared, so the first later edit makes a
                    // private copy.
                    if (subFeatures_.isEmpty()) {
                        subFeatures_ = other.subFeatures_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the elements are appended after the existing ones, keeping
                        // both orders: [a, b] merged with [c] gives [a, b, c].
                        ensureSubFeaturesIsMutable();
                        subFeatures_.addAll(other.subFeatures_);
                    }
                    onChanged();
                }
            } else {
                if (!other.subFeatures_.isEmpty()) {
                    // An empty field builder is discarded and replaced by other's list directly,
                    // then recreated only when alwaysUseFieldBuilders requires it, which avoids
                    // wrapping each element in its own builder.
                    if (subFeaturesBuilder_.isEmpty()) {
                        subFeaturesBuilder_.dispose();
                        subFeaturesBuilder_ = null;
                        subFeatures_ = other.subFeatures_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        subFeaturesBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getSubFeaturesFieldBuilder() : null;
                    } else {
                        subFeaturesBuilder_.addAllMessages(other.subFeatures_);
                    }
                }
            }
            if (other.getId() != 0) {
                setId(other.getId());
            }
            if (other.hasSmoothConfig()) {
                mergeSmoothConfig(other.getSmoothConfig());
            }
            if (other.hasDeformConfig()) {
                mergeDeformConfig(other.getDeformConfig());
            }
            // Copies the stored object, String or ByteString, without decoding; an empty string in
            // other is treated as unset and leaves this value unchanged.
            if (!other.getBeautyConfig().isEmpty()) {
                beautyConfig_ = other.beautyConfig_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a message from the stream and merges it into this builder. If parsing fails, the
         * partial message attached to the exception is still merged in the finally block before
         * the underlying IOException is rethrown, so fields read before the error are kept.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RecordBeauty parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (RecordBeauty) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 is set while subFeatures_ is an ArrayList owned by this builder and cleared
         * while it is a shared or frozen list; no other bit is used.
         */
        public int bitField0_;

        /**
         * At most one of attributes_ and attributesBuilder_ holds the value: once the field
         * builder exists, attributes_ is kept null.
         */
        public Attributes attributes_;
        public SingleFieldBuilderV3<
                Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
        public boolean hasAttributes() {
            // Having a field builder counts as present even if its message is empty, since asking
            // for the nested builder is taken as setting the field.
            return attributesBuilder_ != null || attributes_ != null;
        }
        public Attributes getAttributes() {
            if (attributesBuilder_ == null) {
                return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
            } else {
                return attributesBuilder_.getMessage();
            }
        }
        /**
         * The null check only guards the plain-field path; once a field builder exists the value
         * is passed to it instead.
         */
        public Builder setAttributes(Attributes value) {
            if (attributesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                attributes_ = value;
                onChanged();
            } else {
                attributesBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * Builds the given builder immediately, so later edits to builderForValue do not reach
         * this field.
         */
        public Builder setAttributes(
                Attributes.Builder builderForValue) {
            if (attributesBuilder_ == null) {
                attributes_ = builderForValue.build();
                onChanged();
            } else {
                attributesBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Merges into any existing value instead of replacing it: existing attributes are rebuilt
         * from a builder seeded with the old value and merged with the new one, and when nothing
         * was set the given value is stored as is.
         */
        public Builder mergeAttributes(Attributes value) {
            if (attributesBuilder_ == null) {
                if (attributes_ != null) {
                    attributes_ =
                            Attributes.newBuilder(attributes_).mergeFrom(value).buildPartial();
                } else {
                    attributes_ = value;
                }
                onChanged();
            } else {
                attributesBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * With a field builder the builder itself is dropped rather than cleared, so hasAttributes
         * turns false.
         */
        public Builder clearAttributes() {
            if (attributesBuilder_ == null) {
                attributes_ = null;
                onChanged();
            } else {
                attributes_ = null;
                attributesBuilder_ = null;
            }

            return this;
        }
        /**
         * Switches this field to field-builder mode for good and returns the nested builder; edits
         * to it show up in this builder's getAttributes and in buildPartial.
         */
        public Attributes.Builder getAttributesBuilder() {

            onChanged();
            return getAttributesFieldBuilder().getBuilder();
        }
        public AttributesOrBuilder getAttributesOrBuilder() {
            if (attributesBuilder_ != null) {
                return attributesBuilder_.getMessageOrBuilder();
            } else {
                return attributes_ == null ?
                        Attributes.getDefaultInstance() : attributes_;
            }
        }
        /**
         * Creates the field builder on first need, seeding it with the current value (or the
         * default instance) and linking it to this builder as parent, then nulls attributes_ so
         * the field builder is the only holder.
         */
        private SingleFieldBuilderV3<
                Attributes, Attributes.Builder, AttributesOrBuilder>
        getAttributesFieldBuilder() {
            if (attributesBuilder_ == null) {
                attributesBuilder_ = new SingleFieldBuilderV3<
                        Attributes, Attributes.Builder, AttributesOrBuilder>(
                        getAttributes(),
                        getParentForChildren(),
                        isClean());
                attributes_ = null;
            }
            return attributesBuilder_;
        }

        /**
         * Plain int; setType stores any value, and buildPartial copies it as is.
         */
        public int type_ ;
        @Override
        public int getType() {
            return type_;
        }
        public Builder setType(int value) {

            type_ = value;
            onChanged();
            return this;
        }
        public Builder clearType() {

            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x1 clear; it becomes null once
         * getSubFeaturesFieldBuilder takes over the elements.
         */
        public List<SubFeatures> subFeatures_ =
                Collections.emptyList();
        /**
         * Copy-on-write guard: if the list is not already owned, copies it into a new ArrayList
         * and sets the bit, so a list shared with a built message or adopted from another message
         * is never modified in place.
         */
        private void ensureSubFeaturesIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                subFeatures_ = new ArrayList<SubFeatures>(subFeatures_);
                bitField0_ |= 0x00000001;
            }
        }

        public RepeatedFieldBuilderV3<
                SubFeatures, SubFeatures.Builder, SubFeaturesOrBuilder> subFeaturesBuilder_;

        /**
         * Returns a read-only view so callers cannot bypass ensureSubFeaturesIsMutable and alter a
         * list shared with a built message.
         */
        public List<SubFeatures> getSubFeaturesList() {
            if (subFeaturesBuilder_ == null) {
                return Collections.unmodifiableList(subFeatures_);
            } else {
                return subFeaturesBuilder_.getMessageList();
            }
        }
        public int getSubFeaturesCount() {
            if (subFeaturesBuilder_ == null) {
                return subFeatures_.size();
            } else {
                return subFeaturesBuilder_.getCount();
            }
        }
        public SubFeatures getSubFeatures(int index) {
            if (subFeaturesBuilder_ == null) {
                return subFeatures_.get(index);
            } else {
                return subFeaturesBuilder_.getMessage(index);
            }
        }
        /**
         * Replaces the element at index after making the list private; an index outside the
         * current range makes the list throw IndexOutOfBoundsException.
         */
        public Builder setSubFeatures(
                int index, SubFeatures value) {
            if (subFeaturesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubFeaturesIsMutable();
                subFeatures_.set(index, value);
                onChanged();
            } else {
                subFeaturesBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * Builds the passed builder first, so the stored element is a snapshot of it at call time.
         */
        public Builder setSubFeatures(
                int index, SubFeatures.Builder builderForValue) {
            if (subFeaturesBuilder_ == null) {
                ensureSubFeaturesIsMutable();
                subFeatures_.set(index, builderForValue.build());
                onChanged();
            } else {
                subFeaturesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        public Builder addSubFeatures(SubFeatures value) {
            if (subFeaturesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubFeaturesIsMutable();
                subFeatures_.add(value);
                onChanged();
            } else {
                subFeaturesBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * Inserts at index and shifts later elements right; index may equal the current count to
         * append.
         */
        public Builder addSubFeatures(
                int index, SubFeatures value) {
            if (subFeaturesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubFeaturesIsMutable();
                subFeatures_.add(index, value);
                onChanged();
            } else {
                subFeaturesBuilder_.addMessage(index, value);
            }
            return this;
        }
        public Builder addSubFeatures(
                SubFeatures.Builder builderForValue) {
            if (subFeaturesBuilder_ == null) {
                ensureSubFeaturesIsMutable();
                subFeatures_.add(builderForValue.build());
                onChanged();
            } else {
                subFeaturesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        public Builder addSubFeatures(
                int index, SubFeatures.Builder builderForValue) {
            if (subFeaturesBuilder_ == null) {
                ensureSubFeaturesIsMutable();
                subFeatures_.add(index, builderForValue.build());
                onChanged();
            } else {
                subFeaturesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends every element of values in iteration order after making the list private.
         */
        public Builder addAllSubFeatures(
                Iterable<? extends SubFeatures> values) {
            if (subFeaturesBuilder_ == null) {
                ensureSubFeaturesIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, subFeatures_);
                onChanged();
            } else {
                subFeaturesBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * Without a field builder this restores the shared empty list and clears the ownership bit
         * instead of emptying the old list, which may be shared with a built message.
         */
        public Builder clearSubFeatures() {
            if (subFeaturesBuilder_ == null) {
                subFeatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                subFeaturesBuilder_.clear();
            }
            return this;
        }
        /**
         * Removes the element at index and shifts later elements left.
         */
        public Builder removeSubFeatures(int index) {
            if (subFeaturesBuilder_ == null) {
                ensureSubFeaturesIsMutable();
                subFeatures_.remove(index);
                onChanged();
            } else {
                subFeaturesBuilder_.remove(index);
            }
            return this;
        }
        /**
         * Moves the whole list into field-builder mode and returns a live builder for one element;
         * edits through it show up in this builder's list.
         */
        public SubFeatures.Builder getSubFeaturesBuilder(
                int index) {
            return getSubFeaturesFieldBuilder().getBuilder(index);
        }
        public SubFeaturesOrBuilder getSubFeaturesOrBuilder(
                int index) {
            if (subFeaturesBuilder_ == null) {
                return subFeatures_.get(index);  } else {
                return subFeaturesBuilder_.getMessageOrBuilder(index);
            }
        }
        public List<? extends SubFeaturesOrBuilder>
        getSubFeaturesOrBuilderList() {
            if (subFeaturesBuilder_ != null) {
                return subFeaturesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(subFeatures_);
            }
        }
        /**
         * Appends a new element seeded from the SubFeatures default instance and returns its
         * builder for in-place editing.
         */
        public SubFeatures.Builder addSubFeaturesBuilder() {
            return getSubFeaturesFieldBuilder().addBuilder(
                    SubFeatures.getDefaultInstance());
        }
        public SubFeatures.Builder addSubFeaturesBuilder(
                int index) {
            return getSubFeaturesFieldBuilder().addBuilder(
                    index, SubFeatures.getDefaultInstance());
        }
        public List<SubFeatures.Builder>
        getSubFeaturesBuilderList() {
            return getSubFeaturesFieldBuilder().getBuilderList();
        }
        /**
         * Creates the list field builder on first need, passing whether the current list is
         * privately owned so it knows if it may edit that list or must copy it, then nulls
         * subFeatures_ so all later access goes through the field builder.
         */
        private RepeatedFieldBuilderV3<
                SubFeatures, SubFeatures.Builder, SubFeaturesOrBuilder>
        getSubFeaturesFieldBuilder() {
            if (subFeaturesBuilder_ == null) {
                subFeaturesBuilder_ = new RepeatedFieldBuilderV3<
                        SubFeatures, SubFeatures.Builder, SubFeaturesOrBuilder>(
                        subFeatures_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                subFeatures_ = null;
            }
            return subFeaturesBuilder_;
        }

        /**
         * Same rules as type_: any int is stored, and 0 is what the message treats as absent.
         */
        public int id_ ;
        @Override
        public int getId() {
            return id_;
        }
        public Builder setId(int value) {

            id_ = value;
            onChanged();
            return this;
        }
        public Builder clearId() {

            id_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same holder scheme as attributes: at most one of smoothConfig_ and smoothConfigBuilder_
         * holds the value.
         */
        public SmoothSkinConfig smoothConfig_;
        public SingleFieldBuilderV3<
                SmoothSkinConfig, SmoothSkinConfig.Builder, SmoothSkinConfigOrBuilder> smoothConfigBuilder_;
        public boolean hasSmoothConfig() {
            return smoothConfigBuilder_ != null || smoothConfig_ != null;
        }
        public SmoothSkinConfig getSmoothConfig() {
            if (smoothConfigBuilder_ == null) {
                return smoothConfig_ == null ? SmoothSkinConfig.getDefaultInstance() : smoothConfig_;
            } else {
                return smoothConfigBuilder_.getMessage();
            }
        }
        /**
         * Replaces the whole SmoothSkinConfig; use mergeSmoothConfig to combine with an existing
         * value instead.
         */
        public Builder setSmoothConfig(SmoothSkinConfig value) {
            if (smoothConfigBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                smoothConfig_ = value;
                onChanged();
            } else {
                smoothConfigBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setSmoothConfig(
                SmoothSkinConfig.Builder builderForValue) {
            if (smoothConfigBuilder_ == null) {
                smoothConfig_ = builderForValue.build();
                onChanged();
            } else {
                smoothConfigBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Combines value with any existing config: each non-zero float in value overwrites, and
         * zero floats leave the existing ones in place.
         */
        public Builder mergeSmoothConfig(SmoothSkinConfig value) {
            if (smoothConfigBuilder_ == null) {
                if (smoothConfig_ != null) {
                    smoothConfig_ =
                            SmoothSkinConfig.newBuilder(smoothConfig_).mergeFrom(value).buildPartial();
                } else {
                    smoothConfig_ = value;
                }
                onChanged();
            } else {
                smoothConfigBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * Drops both the value and any field builder, so hasSmoothConfig turns false.
         */
        public Builder clearSmoothConfig() {
            if (smoothConfigBuilder_ == null) {
                smoothConfig_ = null;
                onChanged();
            } else {
                smoothConfig_ = null;
                smoothConfigBuilder_ = null;
            }

            return this;
        }
        /**
         * Switches this field to field-builder mode and returns the nested builder for in-place
         * edits.
         */
        public SmoothSkinConfig.Builder getSmoothConfigBuilder() {

            onChanged();
            return getSmoothConfigFieldBuilder().getBuilder();
        }
        public SmoothSkinConfigOrBuilder getSmoothConfigOrBuilder() {
            if (smoothConfigBuilder_ != null) {
                return smoothConfigBuilder_.getMessageOrBuilder();
            } else {
                return smoothConfig_ == null ?
                        SmoothSkinConfig.getDefaultInstance() : smoothConfig_;
            }
        }
        /**
         * Seeds the new field builder from the current value or the default instance, then nulls
         * smoothConfig_ so only the field builder holds it.
         */
        private SingleFieldBuilderV3<
                SmoothSkinConfig, SmoothSkinConfig.Builder, SmoothSkinConfigOrBuilder>
        getSmoothConfigFieldBuilder() {
            if (smoothConfigBuilder_ == null) {
                smoothConfigBuilder_ = new SingleFieldBuilderV3<
                        SmoothSkinConfig, SmoothSkinConfig.Builder, SmoothSkinConfigOrBuilder>(
                        getSmoothConfig(),
                        getParentForChildren(),
                        isClean());
                smoothConfig_ = null;
            }
            return smoothConfigBuilder_;
        }

        /**
         * Same holder scheme as the other message fields: at most one of deformConfig_ and
         * deformConfigBuilder_ holds the value.
         */
        public DeformConfig deformConfig_;
        public SingleFieldBuilderV3<
                DeformConfig, DeformConfig.Builder, DeformConfigOrBuilder> deformConfigBuilder_;
        public boolean hasDeformConfig() {
            return deformConfigBuilder_ != null || deformConfig_ != null;
        }
        public DeformConfig getDeformConfig() {
            if (deformConfigBuilder_ == null) {
                return deformConfig_ == null ? DeformConfig.getDefaultInstance() : deformConfig_;
            } else {
                return deformConfigBuilder_.getMessage();
            }
        }
        public Builder setDeformConfig(DeformConfig value) {
            if (deformConfigBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deformConfig_ = value;
                onChanged();
            } else {
                deformConfigBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setDeformConfig(
                DeformConfig.Builder builderForValue) {
            if (deformConfigBuilder_ == null) {
                deformConfig_ = builderForValue.build();
                onChanged();
            } else {
                deformConfigBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Combines value with any existing config field by field; a zero float in value never
         * resets a non-zero one already held.
         */
        public Builder mergeDeformConfig(DeformConfig value) {
            if (deformConfigBuilder_ == null) {
                if (deformConfig_ != null) {
                    deformConfig_ =
                            DeformConfig.newBuilder(deformConfig_).mergeFrom(value).buildPartial();
                } else {
                    deformConfig_ = value;
                }
                onChanged();
            } else {
                deformConfigBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * Drops both the value and any field builder, so hasDeformConfig turns false.
         */
        public Builder clearDeformConfig() {
            if (deformConfigBuilder_ == null) {
                deformConfig_ = null;
                onChanged();
            } else {
                deformConfig_ = null;
                deformConfigBuilder_ = null;
            }

            return this;
        }
        /**
         * Switches this field to field-builder mode and returns the nested builder for in-place
         * edits.
         */
        public DeformConfig.Builder getDeformConfigBuilder() {

            onChanged();
            return getDeformConfigFieldBuilder().getBuilder();
        }
        public DeformConfigOrBuilder getDeformConfigOrBuilder() {
            if (deformConfigBuilder_ != null) {
                return deformConfigBuilder_.getMessageOrBuilder();
            } else {
                return deformConfig_ == null ?
                        DeformConfig.getDefaultInstance() : deformConfig_;
            }
        }
        /**
         * Seeds the new field builder from the current value or the default instance, then nulls
         * deformConfig_ so only the field builder holds it.
         */
        private SingleFieldBuilderV3<
                DeformConfig, DeformConfig.Builder, DeformConfigOrBuilder>
        getDeformConfigFieldBuilder() {
            if (deformConfigBuilder_ == null) {
                deformConfigBuilder_ = new SingleFieldBuilderV3<
                        DeformConfig, DeformConfig.Builder, DeformConfigOrBuilder>(
                        getDeformConfig(),
                        getParentForChildren(),
                        isClean());
                deformConfig_ = null;
            }
            return deformConfigBuilder_;
        }

        /**
         * Holds a String or a ByteString, converting lazily in the getters below just as the
         * message does.
         */
        public Object beautyConfig_ = "";
        public String getBeautyConfig() {
            Object ref = beautyConfig_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                beautyConfig_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public com.google.protobuf.ByteString
        getBeautyConfigBytes() {
            Object ref = beautyConfig_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                beautyConfig_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * A String from Java is always encodable as UTF-8, so no check is needed here, unlike
         * setBeautyConfigBytes.
         */
        public Builder setBeautyConfig(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            beautyConfig_ = value;
            onChanged();
            return this;
        }
        public Builder clearBeautyConfig() {

            // Restores the default instance's value, the empty string, which writeTo skips.
            beautyConfig_ = getDefaultInstance().getBeautyConfig();
            onChanged();
            return this;
        }
        public Builder setBeautyConfigBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 by throwing IllegalArgumentException, keeping
            // the same guarantee the stream constructor enforces when reading.
            checkByteStringIsUtf8(value);

            beautyConfig_ = value;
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

    /**
     * Shared empty message used for absent-field reads, builder creation and merge short-cuts; it
     * is compared by identity in toBuilder and mergeFrom.
     */
    public static final RecordBeauty DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RecordBeauty();
    }

    public static RecordBeauty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser behind every static parseFrom method and behind
     * Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite).
     */
    public static final Parser<RecordBeauty>
            PARSER = new RecordBeautyParser();

    public static Parser<RecordBeauty> parser() {
        return PARSER;
    }

    @Override
    public Parser<RecordBeauty> getParserForType() {
        return PARSER;
    }

    @Override
    public RecordBeauty getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Message of eleven float fields numbered 1 to 11, all following the same rule: 0 is the
     * absent value, it is never written, and a merge never copies it.
     */
    public static final class DeformConfig extends
            GeneratedMessageV3 implements
            DeformConfigOrBuilder {
        public static final long serialVersionUID = 0;
        // Use DeformConfig.newBuilder() to construct.
        public DeformConfig(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        public DeformConfig() {
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new DeformConfig();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Decodes the eleven floats tag by tag; every known tag uses wire type 5, four bytes
         * little-endian, so the tags are (n << 3) | 5, from 13 for field 1 up to 93 for field 11
         * in steps of 8. Other tags go to the unknown fields, and a repeated field keeps the last
         * value read.
         */
        public DeformConfig(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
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
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 13 is (1 << 3) | 5: field 1 as a fixed 32-bit value.
                        case 13: {

                            enlargeEye_ = input.readFloat();
                            break;
                        }
                        case 21: {

                            jaw_ = input.readFloat();
                            break;
                        }
                        case 29: {

                            canthus_ = input.readFloat();
                            break;
                        }
                        case 37: {

                            longNose_ = input.readFloat();
                            break;
                        }
                        case 45: {

                            thinNose_ = input.readFloat();
                            break;
                        }
                        case 53: {

                            tinyFace_ = input.readFloat();
                            break;
                        }
                        case 61: {

                            thinFace_ = input.readFloat();
                            break;
                        }
                        case 69: {

                            eyeDistance_ = input.readFloat();
                            break;
                        }
                        case 77: {

                            cutFace_ = input.readFloat();
                            break;
                        }
                        case 85: {

                            foreHead_ = input.readFloat();
                            break;
                        }
                        // 93 is (11 << 3) | 5, the highest field number this message knows.
                        case 93: {

                            mouseShape_ = input.readFloat();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partially decoded message so a merging builder can keep the floats
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on failure as well, so a partial message still has a non-null unknown field
                // set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_DeformConfig_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_DeformConfig_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeformConfig.class, Builder.class);
        }

        public static final int ENLARGE_EYE_FIELD_NUMBER = 1;
        public float enlargeEye_;
        @Override
        public float getEnlargeEye() {
            return enlargeEye_;
        }

        public static final int JAW_FIELD_NUMBER = 2;
        public float jaw_;
        @Override
        public float getJaw() {
            return jaw_;
        }

        public static final int CANTHUS_FIELD_NUMBER = 3;
        public float canthus_;
        @Override
        public float getCanthus() {
            return canthus_;
        }

        public static final int LONG_NOSE_FIELD_NUMBER = 4;
        public float longNose_;
        @Override
        public float getLongNose() {
            return longNose_;
        }

        public static final int THIN_NOSE_FIELD_NUMBER = 5;
        public float thinNose_;
        @Override
        public float getThinNose() {
            return thinNose_;
        }

        public static final int TINY_FACE_FIELD_NUMBER = 6;
        public float tinyFace_;
        @Override
        public float getTinyFace() {
            return tinyFace_;
        }

        public static final int THIN_FACE_FIELD_NUMBER = 7;
        public float thinFace_;
        @Override
        public float getThinFace() {
            return thinFace_;
        }

        public static final int EYE_DISTANCE_FIELD_NUMBER = 8;
        public float eyeDistance_;
        @Override
        public float getEyeDistance() {
            return eyeDistance_;
        }

        public static final int CUT_FACE_FIELD_NUMBER = 9;
        public float cutFace_;
        @Override
        public float getCutFace() {
            return cutFace_;
        }

        public static final int FORE_HEAD_FIELD_NUMBER = 10;
        public float foreHead_;
        @Override
        public float getForeHead() {
            return foreHead_;
        }

        public static final int MOUSE_SHAPE_FIELD_NUMBER = 11;
        public float mouseShape_;
        @Override
        public float getMouseShape() {
            return mouseShape_;
        }

        /**
         * Same tri-state cache as in RecordBeauty; no field is required, so the first call always
         * stores 1.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each non-zero float under its field number in ascending order, then the unknown
         * fields. Since -0.0F == 0F in Java, a negative zero is skipped like a positive one and
         * reads back as 0.0, while NaN compares unequal to 0 and is written.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (enlargeEye_ != 0F) {
                output.writeFloat(1, enlargeEye_);
            }
            if (jaw_ != 0F) {
                output.writeFloat(2, jaw_);
            }
            if (canthus_ != 0F) {
                output.writeFloat(3, canthus_);
            }
            if (longNose_ != 0F) {
                output.writeFloat(4, longNose_);
            }
            if (thinNose_ != 0F) {
                output.writeFloat(5, thinNose_);
            }
            if (tinyFace_ != 0F) {
                output.writeFloat(6, tinyFace_);
            }
            if (thinFace_ != 0F) {
                output.writeFloat(7, thinFace_);
            }
            if (eyeDistance_ != 0F) {
                output.writeFloat(8, eyeDistance_);
            }
            if (cutFace_ != 0F) {
                output.writeFloat(9, cutFace_);
            }
            if (foreHead_ != 0F) {
                output.writeFloat(10, foreHead_);
            }
            if (mouseShape_ != 0F) {
                output.writeFloat(11, mouseShape_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Each non-zero float adds 5 bytes: one tag byte, since field numbers up to 15 fit a
         * single-byte tag, plus four value bytes. Example: three non-zero floats and no unknown
         * fields give 15, cached in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (enlargeEye_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(1, enlargeEye_);
            }
            if (jaw_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(2, jaw_);
            }
            if (canthus_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(3, canthus_);
            }
            if (longNose_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(4, longNose_);
            }
            if (thinNose_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(5, thinNose_);
            }
            if (tinyFace_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(6, tinyFace_);
            }
            if (thinFace_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(7, thinFace_);
            }
            if (eyeDistance_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(8, eyeDistance_);
            }
            if (cutFace_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(9, cutFace_);
            }
            if (foreHead_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(10, foreHead_);
            }
            if (mouseShape_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(11, mouseShape_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares floats by bit pattern through floatToIntBits, so NaN equals NaN and 0.0 does
         * not equal -0.0, unlike ==; this keeps equals consistent with hashCode, which hashes the
         * same bits.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DeformConfig)) {
                return super.equals(obj);
            }
            DeformConfig other = (DeformConfig) obj;

            if (Float.floatToIntBits(getEnlargeEye())
                    != Float.floatToIntBits(
                    other.getEnlargeEye())) return false;
            if (Float.floatToIntBits(getJaw())
                    != Float.floatToIntBits(
                    other.getJaw())) return false;
            if (Float.floatToIntBits(getCanthus())
                    != Float.floatToIntBits(
                    other.getCanthus())) return false;
            if (Float.floatToIntBits(getLongNose())
                    != Float.floatToIntBits(
                    other.getLongNose())) return false;
            if (Float.floatToIntBits(getThinNose())
                    != Float.floatToIntBits(
                    other.getThinNose())) return false;
            if (Float.floatToIntBits(getTinyFace())
                    != Float.floatToIntBits(
                    other.getTinyFace())) return false;
            if (Float.floatToIntBits(getThinFace())
                    != Float.floatToIntBits(
                    other.getThinFace())) return false;
            if (Float.floatToIntBits(getEyeDistance())
                    != Float.floatToIntBits(
                    other.getEyeDistance())) return false;
            if (Float.floatToIntBits(getCutFace())
                    != Float.floatToIntBits(
                    other.getCutFace())) return false;
            if (Float.floatToIntBits(getForeHead())
                    != Float.floatToIntBits(
                    other.getForeHead())) return false;
            if (Float.floatToIntBits(getMouseShape())
                    != Float.floatToIntBits(
                    other.getMouseShape())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Mixes every field's bit pattern regardless of value, since scalar fields have no
         * presence of their own; the result is cached in memoizedHashCode.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ENLARGE_EYE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getEnlargeEye());
            hash = (37 * hash) + JAW_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getJaw());
            hash = (37 * hash) + CANTHUS_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getCanthus());
            hash = (37 * hash) + LONG_NOSE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getLongNose());
            hash = (37 * hash) + THIN_NOSE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getThinNose());
            hash = (37 * hash) + TINY_FACE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getTinyFace());
            hash = (37 * hash) + THIN_FACE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getThinFace());
            hash = (37 * hash) + EYE_DISTANCE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getEyeDistance());
            hash = (37 * hash) + CUT_FACE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getCutFace());
            hash = (37 * hash) + FORE_HEAD_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getForeHead());
            hash = (37 * hash) + MOUSE_SHAPE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getMouseShape());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Static entry points that all delegate to PARSER, with the same exception split as in
         * RecordBeauty: byte-based forms throw InvalidProtocolBufferException, stream forms throw
         * IOException.
         */
        public static DeformConfig parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DeformConfig parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DeformConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DeformConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DeformConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DeformConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DeformConfig parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DeformConfig parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed DeformConfig; returns null when the stream is already at its
         * end.
         */
        public static DeformConfig parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static DeformConfig parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static DeformConfig parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DeformConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Returns a plain empty builder, because toBuilder skips the merge on the default
         * instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(DeformConfig prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Mutable counterpart holding the same eleven floats; each setter stores its value and
         * calls onChanged so a parent builder sees the edit.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DeformConfigOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_DeformConfig_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_DeformConfig_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeformConfig.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * This message has no message-typed fields, so there is nothing to create even when
             * alwaysUseFieldBuilders is on.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets all eleven floats to 0 after the superclass clears the unknown fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                enlargeEye_ = 0F;

                jaw_ = 0F;

                canthus_ = 0F;

                longNose_ = 0F;

                thinNose_ = 0F;

                tinyFace_ = 0F;

                thinFace_ = 0F;

                eyeDistance_ = 0F;

                cutFace_ = 0F;

                foreHead_ = 0F;

                mouseShape_ = 0F;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_DeformConfig_descriptor;
            }

            @Override
            public DeformConfig getDefaultInstanceForType() {
                return DeformConfig.getDefaultInstance();
            }

            /**
             * Cannot throw for this type: DeformConfig.isInitialized always returns true.
             */
            @Override
            public DeformConfig build() {
                DeformConfig result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the eleven floats into a new DeformConfig; the builder stays usable and later
             * edits do not reach the returned message.
             */
            @Override
            public DeformConfig buildPartial() {
                DeformConfig result = new DeformConfig(this);
                result.enlargeEye_ = enlargeEye_;
                result.jaw_ = jaw_;
                result.canthus_ = canthus_;
                result.longNose_ = longNose_;
                result.thinNose_ = thinNose_;
                result.tinyFace_ = tinyFace_;
                result.thinFace_ = thinFace_;
                result.eyeDistance_ = eyeDistance_;
                result.cutFace_ = cutFace_;
                result.foreHead_ = foreHead_;
                result.mouseShape_ = mouseShape_;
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
                if (other instanceof DeformConfig) {
                    return mergeFrom((DeformConfig)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only the floats of other that are not 0, so merging {jaw 0.5, thinFace 0}
             * into a builder holding {jaw 0.2, thinFace 0.7} gives {jaw 0.5, thinFace 0.7}; a
             * negative zero also counts as 0 here and is skipped.
             */
            public Builder mergeFrom(DeformConfig other) {
                if (other == DeformConfig.getDefaultInstance()) return this;
                if (other.getEnlargeEye() != 0F) {
                    setEnlargeEye(other.getEnlargeEye());
                }
                if (other.getJaw() != 0F) {
                    setJaw(other.getJaw());
                }
                if (other.getCanthus() != 0F) {
                    setCanthus(other.getCanthus());
                }
                if (other.getLongNose() != 0F) {
                    setLongNose(other.getLongNose());
                }
                if (other.getThinNose() != 0F) {
                    setThinNose(other.getThinNose());
                }
                if (other.getTinyFace() != 0F) {
                    setTinyFace(other.getTinyFace());
                }
                if (other.getThinFace() != 0F) {
                    setThinFace(other.getThinFace());
                }
                if (other.getEyeDistance() != 0F) {
                    setEyeDistance(other.getEyeDistance());
                }
                if (other.getCutFace() != 0F) {
                    setCutFace(other.getCutFace());
                }
                if (other.getForeHead() != 0F) {
                    setForeHead(other.getForeHead());
                }
                if (other.getMouseShape() != 0F) {
                    setMouseShape(other.getMouseShape());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses from the stream and merges the result; on failure the partial message from
             * the exception is merged in the finally block before the IOException is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeformConfig parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DeformConfig) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Each float here is set freely to any value, including NaN and infinities; only exact
             * zero is treated as absent when written or merged.
             */
            public float enlargeEye_ ;
            @Override
            public float getEnlargeEye() {
                return enlargeEye_;
            }
            public Builder setEnlargeEye(float value) {

                enlargeEye_ = value;
                onChanged();
                return this;
            }
            /**
             * Resetting to 0F means the field is omitted by writeTo and ignored as a merge source.
             */
            public Builder clearEnlargeEye() {

                enlargeEye_ = 0F;
                onChanged();
                return this;
            }

            public float jaw_ ;
            @Override
            public float getJaw() {
                return jaw_;
            }
            public Builder setJaw(float value) {

                jaw_ = value;
                onChanged();
                return this;
            }
            public Builder clearJaw() {

                jaw_ = 0F;
                onChanged();
                return this;
            }

            public float canthus_ ;
            @Override
            public float getCanthus() {
                return canthus_;
            }
            public Builder setCanthus(float value) {

                canthus_ = value;
                onChanged();
                return this;
            }
            public Builder clearCanthus() {

                canthus_ = 0F;
                onChanged();
                return this;
            }

            public float longNose_ ;
            @Override
            public float getLongNose() {
                return longNose_;
            }
            public Builder setLongNose(float value) {

                longNose_ = value;
                onChanged();
                return this;
            }
            public Builder clearLongNose() {

                longNose_ = 0F;
                onChanged();
                return this;
            }

            public float thinNose_ ;
            @Override
            public float getThinNose() {
                return thinNose_;
            }
            public Builder setThinNose(float value) {

                thinNose_ = value;
                onChanged();
                return this;
            }
            public Builder clearThinNose() {

                thinNose_ = 0F;
                onChanged();
                return this;
            }

            public float tinyFace_ ;
            @Override
            public float getTinyFace() {
                return tinyFace_;
            }
            public Builder setTinyFace(float value) {

                tinyFace_ = value;
                onChanged();
                return this;
            }
            public Builder clearTinyFace() {

                tinyFace_ = 0F;
                onChanged();
                return this;
            }

            public float thinFace_ ;
            @Override
            public float getThinFace() {
                return thinFace_;
            }
            public Builder setThinFace(float value) {

                thinFace_ = value;
                onChanged();
                return this;
            }
            public Builder clearThinFace() {

                thinFace_ = 0F;
                onChanged();
                return this;
            }

            public float eyeDistance_ ;
            @Override
            public float getEyeDistance() {
                return eyeDistance_;
            }
            public Builder setEyeDistance(float value) {

                eyeDistance_ = value;
                onChanged();
                return this;
            }
            public Builder clearEyeDistance() {

                eyeDistance_ = 0F;
                onChanged();
                return this;
            }

            public float cutFace_ ;
            @Override
            public float getCutFace() {
                return cutFace_;
            }
            public Builder setCutFace(float value) {

                cutFace_ = value;
                onChanged();
                return this;
            }
            public Builder clearCutFace() {

                cutFace_ = 0F;
                onChanged();
                return this;
            }

            public float foreHead_ ;
            @Override
            public float getForeHead() {
                return foreHead_;
            }
            public Builder setForeHead(float value) {

                foreHead_ = value;
                onChanged();
                return this;
            }
            public Builder clearForeHead() {

                foreHead_ = 0F;
                onChanged();
                return this;
            }

            public float mouseShape_ ;
            @Override
            public float getMouseShape() {
                return mouseShape_;
            }
            public Builder setMouseShape(float value) {

                mouseShape_ = value;
                onChanged();
                return this;
            }
            public Builder clearMouseShape() {

                mouseShape_ = 0F;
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

        public static final DeformConfig DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new DeformConfig();
        }

        public static DeformConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<DeformConfig>
                PARSER = new DeformConfigParser();

        public static Parser<DeformConfig> parser() {
            return PARSER;
        }

        @Override
        public Parser<DeformConfig> getParserForType() {
            return PARSER;
        }

        @Override
        public DeformConfig getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by DeformConfig and its Builder, so code can read the eleven floats
     * from either without building a message first.
     */
    public interface DeformConfigOrBuilder extends
            MessageOrBuilder {

        float getEnlargeEye();

        float getJaw();

        float getCanthus();

        float getLongNose();

        float getThinNose();

        float getTinyFace();

        float getThinFace();

        float getEyeDistance();

        float getCutFace();

        float getForeHead();

        float getMouseShape();
    }

    /**
     * Message of eight float fields numbered 1 to 8 with the same zero-is-absent rule as
     * DeformConfig, stored in RecordBeauty under field 103.
     */
    public static final class SmoothSkinConfig extends
            GeneratedMessageV3 implements
            SmoothSkinConfigOrBuilder {
        public static final long serialVersionUID = 0;
        // Use SmoothSkinConfig.newBuilder() to construct.
        public SmoothSkinConfig(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        public SmoothSkinConfig() {
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new SmoothSkinConfig();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Decodes the eight floats tag by tag; the known tags are (n << 3) | 5 for n from 1 to 8,
         * that is 13 up to 69 in steps of 8, and any other tag goes to the unknown fields.
         */
        public SmoothSkinConfig(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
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
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 13 is (1 << 3) | 5, the first of the eight fixed 32-bit fields.
                        case 13: {

                            bright_ = input.readFloat();
                            break;
                        }
                        case 21: {

                            soften_ = input.readFloat();
                            break;
                        }
                        case 29: {

                            wrinkleRemove_ = input.readFloat();
                            break;
                        }
                        case 37: {

                            eyeBagRemove_ = input.readFloat();
                            break;
                        }
                        case 45: {

                            eyeBrighten_ = input.readFloat();
                            break;
                        }
                        case 53: {

                            teethBrighten_ = input.readFloat();
                            break;
                        }
                        case 61: {

                            beautifyLips_ = input.readFloat();
                            break;
                        }
                        // 69 is (8 << 3) | 5, the last field this message knows.
                        case 69: {

                            noseShadow_ = input.readFloat();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially decoded message travels with the exception so a merging builder
                // can keep what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SmoothSkinConfig.class, Builder.class);
        }

        public static final int BRIGHT_FIELD_NUMBER = 1;
        public float bright_;
        @Override
        public float getBright() {
            return bright_;
        }

        public static final int SOFTEN_FIELD_NUMBER = 2;
        public float soften_;
        @Override
        public float getSoften() {
            return soften_;
        }

        public static final int WRINKLE_REMOVE_FIELD_NUMBER = 3;
        public float wrinkleRemove_;
        @Override
        public float getWrinkleRemove() {
            return wrinkleRemove_;
        }

        public static final int EYE_BAG_REMOVE_FIELD_NUMBER = 4;
        public float eyeBagRemove_;
        @Override
        public float getEyeBagRemove() {
            return eyeBagRemove_;
        }

        public static final int EYE_BRIGHTEN_FIELD_NUMBER = 5;
        public float eyeBrighten_;
        @Override
        public float getEyeBrighten() {
            return eyeBrighten_;
        }

        public static final int TEETH_BRIGHTEN_FIELD_NUMBER = 6;
        public float teethBrighten_;
        @Override
        public float getTeethBrighten() {
            return teethBrighten_;
        }

        public static final int BEAUTIFY_LIPS_FIELD_NUMBER = 7;
        public float beautifyLips_;
        @Override
        public float getBeautifyLips() {
            return beautifyLips_;
        }

        public static final int NOSE_SHADOW_FIELD_NUMBER = 8;
        public float noseShadow_;
        @Override
        public float getNoseShadow() {
            return noseShadow_;
        }

        /**
         * Tri-state cache as elsewhere; no field is required, so it always ends at 1.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each non-zero float in field order 1 to 8, then the unknown fields; negative zero
         * is skipped because it compares equal to 0F.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (bright_ != 0F) {
                output.writeFloat(1, bright_);
            }
            if (soften_ != 0F) {
                output.writeFloat(2, soften_);
            }
            if (wrinkleRemove_ != 0F) {
                output.writeFloat(3, wrinkleRemove_);
            }
            if (eyeBagRemove_ != 0F) {
                output.writeFloat(4, eyeBagRemove_);
            }
            if (eyeBrighten_ != 0F) {
                output.writeFloat(5, eyeBrighten_);
            }
            if (teethBrighten_ != 0F) {
                output.writeFloat(6, teethBrighten_);
            }
            if (beautifyLips_ != 0F) {
                output.writeFloat(7, beautifyLips_);
            }
            if (noseShadow_ != 0F) {
                output.writeFloat(8, noseShadow_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Each non-zero float adds 5 bytes, so the known fields cost at most 8 × 5 = 40 bytes
         * before unknown fields are added.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (bright_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(1, bright_);
            }
            if (soften_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(2, soften_);
            }
            if (wrinkleRemove_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(3, wrinkleRemove_);
            }
            if (eyeBagRemove_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(4, eyeBagRemove_);
            }
            if (eyeBrighten_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(5, eyeBrighten_);
            }
            if (teethBrighten_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(6, teethBrighten_);
            }
            if (beautifyLips_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(7, beautifyLips_);
            }
            if (noseShadow_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(8, noseShadow_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Bit-pattern comparison of each float via floatToIntBits, matching hashCode, followed by
         * the unknown fields.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SmoothSkinConfig)) {
                return super.equals(obj);
            }
            SmoothSkinConfig other = (SmoothSkinConfig) obj;

            if (Float.floatToIntBits(getBright())
                    != Float.floatToIntBits(
                    other.getBright())) return false;
            if (Float.floatToIntBits(getSoften())
                    != Float.floatToIntBits(
                    other.getSoften())) return false;
            if (Float.floatToIntBits(getWrinkleRemove())
                    != Float.floatToIntBits(
                    other.getWrinkleRemove())) return false;
            if (Float.floatToIntBits(getEyeBagRemove())
                    != Float.floatToIntBits(
                    other.getEyeBagRemove())) return false;
            if (Float.floatToIntBits(getEyeBrighten())
                    != Float.floatToIntBits(
                    other.getEyeBrighten())) return false;
            if (Float.floatToIntBits(getTeethBrighten())
                    != Float.floatToIntBits(
                    other.getTeethBrighten())) return false;
            if (Float.floatToIntBits(getBeautifyLips())
                    != Float.floatToIntBits(
                    other.getBeautifyLips())) return false;
            if (Float.floatToIntBits(getNoseShadow())
                    != Float.floatToIntBits(
                    other.getNoseShadow())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Mixes all eight fields' bit patterns with their field numbers; cached in
         * memoizedHashCode, with 0 meaning not yet computed.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + BRIGHT_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getBright());
            hash = (37 * hash) + SOFTEN_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getSoften());
            hash = (37 * hash) + WRINKLE_REMOVE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getWrinkleRemove());
            hash = (37 * hash) + EYE_BAG_REMOVE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getEyeBagRemove());
            hash = (37 * hash) + EYE_BRIGHTEN_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getEyeBrighten());
            hash = (37 * hash) + TEETH_BRIGHTEN_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getTeethBrighten());
            hash = (37 * hash) + BEAUTIFY_LIPS_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getBeautifyLips());
            hash = (37 * hash) + NOSE_SHADOW_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getNoseShadow());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Static entry points delegating to PARSER; byte-based forms throw
         * InvalidProtocolBufferException, stream forms throw IOException.
         */
        public static SmoothSkinConfig parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SmoothSkinConfig parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SmoothSkinConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SmoothSkinConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SmoothSkinConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SmoothSkinConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SmoothSkinConfig parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SmoothSkinConfig parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed SmoothSkinConfig; returns null when the stream is already at
         * its end.
         */
        public static SmoothSkinConfig parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static SmoothSkinConfig parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static SmoothSkinConfig parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SmoothSkinConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Returns a plain empty builder, because toBuilder skips the merge on the default
         * instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SmoothSkinConfig prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Mutable counterpart holding the eight floats; setters store the value and call
         * onChanged.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SmoothSkinConfigOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SmoothSkinConfig.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * No message-typed fields exist here, so the forced-initialization hook has nothing to
             * create.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                bright_ = 0F;

                soften_ = 0F;

                wrinkleRemove_ = 0F;

                eyeBagRemove_ = 0F;

                eyeBrighten_ = 0F;

                teethBrighten_ = 0F;

                beautifyLips_ = 0F;

                noseShadow_ = 0F;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_descriptor;
            }

            @Override
            public SmoothSkinConfig getDefaultInstanceForType() {
                return SmoothSkinConfig.getDefaultInstance();
            }

            /**
             * Cannot throw for this type because SmoothSkinConfig.isInitialized always returns
             * true.
             */
            @Override
            public SmoothSkinConfig build() {
                SmoothSkinConfig result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the eight floats into a new SmoothSkinConfig; the builder stays usable
             * afterwards.
             */
            @Override
            public SmoothSkinConfig buildPartial() {
                SmoothSkinConfig result = new SmoothSkinConfig(this);
                result.bright_ = bright_;
                result.soften_ = soften_;
                result.wrinkleRemove_ = wrinkleRemove_;
                result.eyeBagRemove_ = eyeBagRemove_;
                result.eyeBrighten_ = eyeBrighten_;
                result.teethBrighten_ = teethBrighten_;
                result.beautifyLips_ = beautifyLips_;
                result.noseShadow_ = noseShadow_;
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
                if (other instanceof SmoothSkinConfig) {
                    return mergeFrom((SmoothSkinConfig)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only non-zero floats from other, so a zero there never erases a value already
             * set in this builder.
             */
            public Builder mergeFrom(SmoothSkinConfig other) {
                if (other == SmoothSkinConfig.getDefaultInstance()) return this;
                if (other.getBright() != 0F) {
                    setBright(other.getBright());
                }
                if (other.getSoften() != 0F) {
                    setSoften(other.getSoften());
                }
                if (other.getWrinkleRemove() != 0F) {
                    setWrinkleRemove(other.getWrinkleRemove());
                }
                if (other.getEyeBagRemove() != 0F) {
                    setEyeBagRemove(other.getEyeBagRemove());
                }
                if (other.getEyeBrighten() != 0F) {
                    setEyeBrighten(other.getEyeBrighten());
                }
                if (other.getTeethBrighten() != 0F) {
                    setTeethBrighten(other.getTeethBrighten());
                }
                if (other.getBeautifyLips() != 0F) {
                    setBeautifyLips(other.getBeautifyLips());
                }
                if (other.getNoseShadow() != 0F) {
                    setNoseShadow(other.getNoseShadow());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses and merges; on failure the partial message is still merged before the
             * IOException is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SmoothSkinConfig parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SmoothSkinConfig) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Any float value is accepted by the setters; only exact zero is treated as absent
             * when written or merged.
             */
            public float bright_ ;
            @Override
            public float getBright() {
                return bright_;
            }
            public Builder setBright(float value) {

                bright_ = value;
                onChanged();
                return this;
            }
            /**
             * Resetting to 0F means the field is omitted by writeTo and ignored as a merge source.
             */
            public Builder clearBright() {

                bright_ = 0F;
                onChanged();
                return this;
            }

            public float soften_ ;
            @Override
            public float getSoften() {
                return soften_;
            }
            public Builder setSoften(float value) {

                soften_ = value;
                onChanged();
                return this;
            }
            public Builder clearSoften() {

                soften_ = 0F;
                onChanged();
                return this;
            }

            public float wrinkleRemove_ ;
            @Override
            public float getWrinkleRemove() {
                return wrinkleRemove_;
            }
            public Builder setWrinkleRemove(float value) {

                wrinkleRemove_ = value;
                onChanged();
                return this;
            }
            public Builder clearWrinkleRemove() {

                wrinkleRemove_ = 0F;
                onChanged();
                return this;
            }

            public float eyeBagRemove_ ;
            @Override
            public float getEyeBagRemove() {
                return eyeBagRemove_;
            }
            public Builder setEyeBagRemove(float value) {

                eyeBagRemove_ = value;
                onChanged();
                return this;
            }
            public Builder clearEyeBagRemove() {

                eyeBagRemove_ = 0F;
                onChanged();
                return this;
            }

            public float eyeBrighten_ ;
            @Override
            public float getEyeBrighten() {
                return eyeBrighten_;
            }
            public Builder setEyeBrighten(float value) {

                eyeBrighten_ = value;
                onChanged();
                return this;
            }
            public Builder clearEyeBrighten() {

                eyeBrighten_ = 0F;
                onChanged();
                return this;
            }

            public float teethBrighten_ ;
            @Override
            public float getTeethBrighten() {
                return teethBrighten_;
            }
            public Builder setTeethBrighten(float value) {

                teethBrighten_ = value;
                onChanged();
                return this;
            }
            public Builder clearTeethBrighten() {

                teethBrighten_ = 0F;
                onChanged();
                return this;
            }

            public float beautifyLips_ ;
            @Override
            public float getBeautifyLips() {
                return beautifyLips_;
            }
            public Builder setBeautifyLips(float value) {

                beautifyLips_ = value;
                onChanged();
                return this;
            }
            public Builder clearBeautifyLips() {

                beautifyLips_ = 0F;
                onChanged();
                return this;
            }

            public float noseShadow_ ;
            @Override
            public float getNoseShadow() {
                return noseShadow_;
            }
            public Builder setNoseShadow(float value) {

                noseShadow_ = value;
                onChanged();
                return this;
            }
            public Builder clearNoseShadow() {

                noseShadow_ = 0F;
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

        /**
         * Shared empty config returned by RecordBeauty when no smooth-skin config is present.
         */
        public static final SmoothSkinConfig DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SmoothSkinConfig();
        }

        public static SmoothSkinConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<SmoothSkinConfig>
                PARSER = new SmoothSkinConfigParser();

        public static Parser<SmoothSkinConfig> parser() {
            return PARSER;
        }

        @Override
        public Parser<SmoothSkinConfig> getParserForType() {
            return PARSER;
        }

        @Override
        public SmoothSkinConfig getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by SmoothSkinConfig and its Builder for reading the eight floats.
     */
    public interface SmoothSkinConfigOrBuilder extends
            MessageOrBuilder {

        float getBright();

        float getSoften();

        float getWrinkleRemove();

        float getEyeBagRemove();

        float getEyeBrighten();

        float getTeethBrighten();

        float getBeautifyLips();

        float getNoseShadow();
    }

    /**
     * One list element of RecordBeauty field 3: a UTF-8 name, a float value and a kind stored as a
     * raw enum number, each skipped on the wire when empty or zero.
     */
    public static final class SubFeatures extends
            GeneratedMessageV3 implements
            SubFeaturesOrBuilder {
        public static final long serialVersionUID = 0;
        // Use SubFeatures.newBuilder() to construct.
        public SubFeatures(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Explicit empty name and kind 0 (DEFAULT) give the default instance and every parse its
         * starting state.
         */
        public SubFeatures() {
            name_ = "";
            type_ = 0;
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new SubFeatures();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Decodes the name, value and kind tag by tag; unknown tags go to the unknown fields, and
         * a repeated field keeps the last value read.
         */
        public SubFeatures(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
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
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is (1 << 3) | 2, a length-delimited string; invalid UTF-8 aborts the
                        // parse with InvalidProtocolBufferException.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            name_ = s;
                            break;
                        }
                        // 21 is (2 << 3) | 5, a fixed four-byte float.
                        case 21: {

                            value_ = input.readFloat();
                            break;
                        }
                        // 24 is (3 << 3) | 0. The raw number is stored without checking it against
                        // Type, so a value such as 42 survives: getTypeValue returns 42, getType
                        // returns UNRECOGNIZED, and writeTo writes 42 back.
                        case 24: {
                            int rawValue = input.readEnum();

                            type_ = rawValue;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so a merging builder keeps fields read before the
                // error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SubFeatures_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SubFeatures_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SubFeatures.class, Builder.class);
        }

        /**
         * Kinds of sub-feature, numbered 0 to 11, plus UNRECOGNIZED for numbers outside that
         * range; 0 (DEFAULT) is the absent value on the wire.
         */
        public enum Type
                implements com.google.protobuf.ProtocolMessageEnum {
            DEFAULT(0),
            SMOOTH_SKIN(1),
            SKIN_COLOR(2),
            THIN_FACE(3),
            JAW(4),
            ENLARGE_EYE(5),
            WRINKLE_REMOVE(6),
            EYE_BAG_REMOVE(7),
            EYE_BRIGHTEN(8),
            TEETH_BRIGHTEN(9),
            BEAUTIFY_LIPS(10),
            NOSE_SHADOW(11),
            /**
             * Has no wire number of its own; it only stands in for numbers that forNumber does not
             * know, and asking it for getNumber throws.
             */
            UNRECOGNIZED(-1),
            ;

            public static final int DEFAULT_VALUE = 0;
            public static final int SMOOTH_SKIN_VALUE = 1;
            public static final int SKIN_COLOR_VALUE = 2;
            public static final int THIN_FACE_VALUE = 3;
            public static final int JAW_VALUE = 4;
            public static final int ENLARGE_EYE_VALUE = 5;
            public static final int WRINKLE_REMOVE_VALUE = 6;
            public static final int EYE_BAG_REMOVE_VALUE = 7;
            public static final int EYE_BRIGHTEN_VALUE = 8;
            public static final int TEETH_BRIGHTEN_VALUE = 9;
            public static final int BEAUTIFY_LIPS_VALUE = 10;
            public static final int NOSE_SHADOW_VALUE = 11;


            /**
             * Throws IllegalArgumentException for UNRECOGNIZED so an unknown kind can never be
             * turned back into a made-up number.
             */
            public final int getNumber() {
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
            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Type forNumber(int value) {
                // Maps 0 to 11 onto their constants and returns null for anything else; getType
                // turns that null into UNRECOGNIZED.
                switch (value) {
                    case 0: return DEFAULT;
                    case 1: return SMOOTH_SKIN;
                    case 2: return SKIN_COLOR;
                    case 3: return THIN_FACE;
                    case 4: return JAW;
                    case 5: return ENLARGE_EYE;
                    case 6: return WRINKLE_REMOVE;
                    case 7: return EYE_BAG_REMOVE;
                    case 8: return EYE_BRIGHTEN;
                    case 9: return TEETH_BRIGHTEN;
                    case 10: return BEAUTIFY_LIPS;
                    case 11: return NOSE_SHADOW;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Type>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Number-to-constant lookup object handed to the library for enum handling; its
             * mapping lives in SubFeaturesTypeMap.
             */
            public static final com.google.protobuf.Internal.EnumLiteMap<
                    Type> internalValueMap =
                    new SubFeaturesTypeMap();
            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Looks up this constant's descriptor by ordinal(), so the constants' declared
                // order is what selects the descriptor entry.
                return getDescriptor().getValues().get(ordinal());
            }
            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            /**
             * The kind enum is taken as the first enum type declared inside the SubFeatures
             * descriptor.
             */
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                return SubFeatures.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values() so valueOf(EnumValueDescriptor) can index by position
             * without allocating an array each call.
             */
            public static final Type[] VALUES = values();

            /**
             * Converts a descriptor entry back to a constant by its position in VALUES; a
             * descriptor from another enum type is rejected, and index -1 maps to UNRECOGNIZED.
             */
            public static Type valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * The wire number each constant was declared with; UNRECOGNIZED holds -1 here, but
             * getNumber refuses to return it.
             */
            public final int value;

            private Type(int value) {
                this.value = value;
            }

        }

        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString with the same UTF-8 content; volatile so a cached
         * conversion is seen by other threads.
         */
        public volatile Object name_;
        @Override
        public String getName() {
            // Decodes a stored ByteString once and caches the String in its place.
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();

                name_ = s;
                return s;
            }
        }
        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            // Encodes a stored String once and caches the ByteString, which writeTo and
            // getSerializedSize reuse.
            Object ref = name_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        public float value_;
        @Override
        public float getValue() {
            return value_;
        }

        public static final int TYPE_FIELD_NUMBER = 3;
        /**
         * Raw enum number as read or set, kept as an int so kinds this code does not know pass
         * through unchanged.
         */
        public int type_;
        @Override public int getTypeValue() {
            return type_;
        }
        @Override public Type getType() {
            // Goes through the deprecated valueOf(int), which simply calls forNumber; null for an
            // unknown number becomes UNRECOGNIZED.
            Type result = Type.valueOf(type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }

        /**
         * Tri-state cache; with no required fields the first call always records 1.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes name, value and kind in field order, each only when non-empty or non-zero, then
         * the unknown fields; the kind is written as its raw number, including numbers Type does
         * not know.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name_);
            }
            if (value_ != 0F) {
                output.writeFloat(2, value_);
            }
            if (type_ != Type.DEFAULT.getNumber()) {
                output.writeEnum(3, type_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Mirrors writeTo and caches the result. Example: name "ab", value 1.5 and kind 3 give 1 +
         * 1 + 2 = 4 for the name, 5 for the float and 1 + 1 = 2 for the enum, 11 bytes in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name_);
            }
            if (value_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(2, value_);
            }
            if (type_ != Type.DEFAULT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, type_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the decoded name, the value's bit pattern and the raw kind number, so two
         * different unknown kinds are unequal even though both read as UNRECOGNIZED.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SubFeatures)) {
                return super.equals(obj);
            }
            SubFeatures other = (SubFeatures) obj;

            if (!getName()
                    .equals(other.getName())) return false;
            if (Float.floatToIntBits(getValue())
                    != Float.floatToIntBits(
                    other.getValue())) return false;
            if (type_ != other.type_) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Hashes the raw kind number rather than the Type constant, keeping hashCode consistent
         * with equals for unknown kinds.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + VALUE_FIELD_NUMBER;
            hash = (53 * hash) + Float.floatToIntBits(
                    getValue());
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + type_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Static entry points delegating to PARSER; byte-based forms throw
         * InvalidProtocolBufferException, stream forms throw IOException.
         */
        public static SubFeatures parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SubFeatures parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SubFeatures parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SubFeatures parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SubFeatures parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SubFeatures parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SubFeatures parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SubFeatures parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed SubFeatures; returns null when the stream is already at its
         * end.
         */
        public static SubFeatures parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static SubFeatures parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static SubFeatures parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SubFeatures parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Returns a plain empty builder, because toBuilder skips the merge on the default
         * instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SubFeatures prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Mutable counterpart of SubFeatures; name and kind use the same String or ByteString and
         * raw-number storage as the message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SubFeaturesOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SubFeatures_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SubFeatures_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SubFeatures.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * No message-typed fields exist here, so the forced-initialization hook has nothing to
             * create.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Restores the empty name, zero value and kind 0 (DEFAULT) after the superclass clears
             * the unknown fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                name_ = "";

                value_ = 0F;

                type_ = 0;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return RecordBeautyProto.internal_static_edit_draft_RecordBeauty_SubFeatures_descriptor;
            }

            @Override
            public SubFeatures getDefaultInstanceForType() {
                return SubFeatures.getDefaultInstance();
            }

            /**
             * Cannot throw for this type because SubFeatures.isInitialized always returns true.
             */
            @Override
            public SubFeatures build() {
                SubFeatures result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three fields into a new SubFeatures; the name object is shared, which is
             * fine because String and ByteString are both immutable.
             */
            @Override
            public SubFeatures buildPartial() {
                SubFeatures result = new SubFeatures(this);
                result.name_ = name_;
                result.value_ = value_;
                result.type_ = type_;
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
                if (other instanceof SubFeatures) {
                    return mergeFrom((SubFeatures)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies the name only when non-empty, the value only when non-zero and the kind only
             * when not 0, so none of the three can be reset to its default by a merge.
             */
            public Builder mergeFrom(SubFeatures other) {
                if (other == SubFeatures.getDefaultInstance()) return this;
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (other.getValue() != 0F) {
                    setValue(other.getValue());
                }
                // Merges the raw number, so an unknown kind from other is carried over rather than
                // turned into UNRECOGNIZED.
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses and merges; on failure the partial message from the exception is still merged
             * before the IOException is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SubFeatures parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SubFeatures) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Holds a String or a ByteString, converting lazily in the getters just as the message
             * does.
             */
            public Object name_ = "";
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public com.google.protobuf.ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * A Java String is always encodable as UTF-8, so only null is rejected here.
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }
            public Builder clearName() {

                // Restores the default instance's empty name, which writeTo then omits.
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }
            public Builder setNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, the same
                // guarantee parsing enforces.
                checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            public float value_ ;
            @Override
            public float getValue() {
                return value_;
            }
            public Builder setValue(float value) {

                value_ = value;
                onChanged();
                return this;
            }
            public Builder clearValue() {

                value_ = 0F;
                onChanged();
                return this;
            }

            /**
             * Raw kind number; 0 is DEFAULT and is omitted on the wire.
             */
            public int type_ = 0;
            @Override public int getTypeValue() {
                return type_;
            }
            /**
             * Accepts any int, including numbers Type does not define; such a value later reads
             * back as UNRECOGNIZED from getType but is written unchanged.
             */
            public Builder setTypeValue(int value) {

                type_ = value;
                onChanged();
                return this;
            }
            @Override
            public Type getType() {
                Type result = Type.valueOf(type_);
                return result == null ? Type.UNRECOGNIZED : result;
            }
            /**
             * Passing UNRECOGNIZED throws IllegalArgumentException from getNumber before anything
             * is stored, so only defined kinds can be set through this method.
             */
            public Builder setType(Type value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                type_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * Resets to 0, the DEFAULT kind, which writeTo omits.
             */
            public Builder clearType() {

                type_ = 0;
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

        /**
         * Shared empty element, used by addSubFeaturesBuilder as the seed for new list entries.
         */
        public static final SubFeatures DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SubFeatures();
        }

        public static SubFeatures getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<SubFeatures>
                PARSER = new SubFeaturesParser();

        public static Parser<SubFeatures> parser() {
            return PARSER;
        }

        @Override
        public Parser<SubFeatures> getParserForType() {
            return PARSER;
        }

        @Override
        public SubFeatures getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by SubFeatures and its Builder; getTypeValue gives the raw number and
     * getType the matching constant, or UNRECOGNIZED when the number is unknown.
     */
    public interface SubFeaturesOrBuilder extends
            MessageOrBuilder {

        String getName();
        com.google.protobuf.ByteString
        getNameBytes();

        float getValue();

        int getTypeValue();
        SubFeatures.Type getType();
    }

}

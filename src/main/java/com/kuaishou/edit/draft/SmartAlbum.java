/*
 * Protocol buffer message with two fields: a UTF-8 subtitle string (field 1) and an optional
 * nested FeatureId message (field 2), plus a mutable Builder that produces instances. Instances
 * come either from the stream-parsing constructor, which PARSER uses, or from
 * Builder.buildPartial, which copies the builder's fields into a new object. The subtitle is held
 * as either a String or a ByteString and converted lazily; each accessor stores the converted form
 * back into the field. Serialization skips an empty subtitle and an absent FeatureId, and keeps
 * unknown fields so they are written back out. The serialized size and the hash code are computed
 * once and cached.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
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

import app.draft.proto.SmartAlbumParser;
import app.draft.proto.SmartAlbumProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Reads go through the getters, which turn a null FeatureId into FeatureId's default instance.
 * Writes go through the Builder.
 */
public final class SmartAlbum extends
        GeneratedMessageV3 implements
        SmartAlbumOrBuilder {
    /**
     * Empty message built in the static block. toBuilder and Builder.mergeFrom compare against it
     * by identity, to skip copying when the source holds nothing.
     */
    public static final SmartAlbum DEFAULT_INSTANCE;
    /**
     * The parsing constructor's case labels come from these numbers and wire type 2
     * (length-delimited): field 1 gives (1<<3)|2 = 10 and field 2 gives (2<<3)|2 = 18.
     */
    public static final int COVER_TEXT_FEATURE_ID_FIELD_NUMBER = 2;
    public static final int COVER_TEXT_SUBTITLE_FIELD_NUMBER = 1;
    public static final long serialVersionUID = 0L;
    public static final Parser<SmartAlbum> PARSER;
    /**
     * -1 means not yet checked and 1 means initialized. Nothing in this class ever sets 0.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString. It is volatile, so a conversion cached by one
     * thread's accessor is visible to other threads.
     */
    public volatile Object coverTextSubtitle_;
    /**
     * Null means the field is absent, which is not the same as holding a default FeatureId. equals
     * and hashCode both tell these two cases apart.
     */
    public FeatureId coverTextFeatureId_;

    /**
     * Leaves the payload fields unset. buildPartial assigns them after this constructor returns.
     */
    public SmartAlbum(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public SmartAlbum() {
        this.memoizedIsInitialized = -1;
        this.coverTextSubtitle_ = "";
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Tags it does
     * not recognise are stored in unknownFields rather than dropped.
     */
    public SmartAlbum(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            while(!done) {
                int tag = input.readTag();
                FeatureId.Builder subBuilder;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Throws InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8. A later occurrence of field 1 replaces an earlier one.
                        this.coverTextSubtitle_ = input.readStringRequireUtf8();
                        break;
                    // A repeated occurrence of field 2 is merged into the earlier value instead of
                    // replacing it. For example, if the first copy sets one FeatureId field and
                    // the second copy sets another, the result keeps both.
                    case 18:
                        subBuilder = null;
                        if (this.coverTextFeatureId_ != null) {
                            subBuilder = this.coverTextFeatureId_.toBuilder();
                        }

                        this.coverTextFeatureId_ = input.readMessage(FeatureId.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.coverTextFeatureId_);
                            this.coverTextFeatureId_ = subBuilder.buildPartial();
                        }
                        break;
                    default:
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
            // merge the fields that were read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped, so callers see only InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // still has its unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SmartAlbumProto.smartAlbumDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return SmartAlbumProto.smartAlbumFieldAccessorTable.ensureFieldAccessorsInitialized(SmartAlbum.class, Builder.class);
    }

    /**
     * Decodes a ByteString as UTF-8 the first time and stores the String back, so later calls
     * return it directly.
     */
    public String getCoverTextSubtitle() {
        Object ref = this.coverTextSubtitle_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.coverTextSubtitle_ = s;
            return s;
        }
    }

    /**
     * Encodes a String and stores the ByteString back. After this call, getCoverTextSubtitle must
     * decode again and swap the field back to a String.
     */
    public ByteString getCoverTextSubtitleBytes() {
        Object ref = this.coverTextSubtitle_;
        if (ref instanceof String) {
            String s = (String)ref;
            ByteString b = ByteString.copyFromUtf8(s);
            this.coverTextSubtitle_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public boolean hasCoverTextFeatureId() {
        return this.coverTextFeatureId_ != null;
    }

    public FeatureId getCoverTextFeatureId() {
        return this.coverTextFeatureId_ == null ? FeatureId.getDefaultInstance() : this.coverTextFeatureId_;
    }

    public FeatureIdOrBuilder getCoverTextFeatureIdOrBuilder() {
        return this.getCoverTextFeatureId();
    }

    /**
     * The message has no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in number order (1, then 2), then any unknown fields. An empty subtitle is not
     * written. The bytes check also caches the ByteString form, which writeString then reuses.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getCoverTextSubtitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.coverTextSubtitle_);
        }

        if (this.coverTextFeatureId_ != null) {
            output.writeMessage(2, this.getCoverTextFeatureId());
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * -1 in memoizedSize means not yet computed. The count uses the same skip rules as writeTo, so
     * it matches the bytes that writeTo emits.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getCoverTextSubtitleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.coverTextSubtitle_);
            }

            if (this.coverTextFeatureId_ != null) {
                size += CodedOutputStream.computeMessageSize(2, this.getCoverTextFeatureId());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares subtitles as decoded Strings, so a String copy and a ByteString copy count as
     * equal. Presence of the FeatureId is checked before its value, so an absent field never
     * equals a set default one.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SmartAlbum)) {
            // For objects that are not a SmartAlbum, the decision is left to
            // GeneratedMessageV3.equals.
            return super.equals(obj);
        } else {
            SmartAlbum other = (SmartAlbum)obj;
            if (!this.getCoverTextSubtitle().equals(other.getCoverTextSubtitle())) {
                return false;
            } else if (this.hasCoverTextFeatureId() != other.hasCoverTextFeatureId()) {
                return false;
            } else if (this.hasCoverTextFeatureId() && !this.getCoverTextFeatureId().equals(other.getCoverTextFeatureId())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * 0 in memoizedHashCode means not computed, so a message whose hash really is 0 is rehashed on
     * every call. The subtitle is mixed in even when empty, matching equals, which always compares
     * it.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = 37 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getCoverTextSubtitle().hashCode();
            // The field number is mixed in only when the field is present. This keeps an absent
            // FeatureId hashing differently from a set default one.
            if (this.hasCoverTextFeatureId()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getCoverTextFeatureId().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Every parseFrom overload hands its input to PARSER. The InputStream and CodedInputStream
     * forms go through parseWithIOException, so read failures surface as IOException.
     */
    public static SmartAlbum parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmartAlbum parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmartAlbum parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmartAlbum parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmartAlbum parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmartAlbum parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmartAlbum parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SmartAlbum parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes. Several messages
     * can therefore sit one after another on one stream.
     */
    public static SmartAlbum parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SmartAlbum parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SmartAlbum parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SmartAlbum parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() returns a fresh empty Builder, without merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SmartAlbum prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The identity check avoids a pointless merge of the empty default. Any other instance is
     * copied field by field through mergeFrom.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new SmartAlbum();
    }

    public static SmartAlbum getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SmartAlbum> parser() {
        return PARSER;
    }

    public Parser<SmartAlbum> getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public SmartAlbum getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The parser argument is ignored; parsing is the same as the two-argument constructor.
     */
    public SmartAlbum(CodedInputStream input, ExtensionRegistryLite extensionRegistry, SmartAlbumParser parser) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * The parser argument is ignored; construction is the same as the builder-only constructor.
     */
    public SmartAlbum(GeneratedMessageV3.Builder builder, SmartAlbumParser parser) {
        this(builder);
    }

    static {
        // DEFAULT_INSTANCE is built before PARSER. Both exist before any static accessor can
        // return them.
        DEFAULT_INSTANCE = new SmartAlbum();
        PARSER = new SmartAlbumParser();
    }

    /**
     * Mutable counterpart of SmartAlbum. It holds the same two fields and copies them into a new
     * message in buildPartial.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SmartAlbumOrBuilder {
        public Object coverTextSubtitle_;
        public FeatureId coverTextFeatureId_;
        /**
         * Created lazily by getCoverTextFeatureIdFieldBuilder. While it is non-null it owns the
         * FeatureId value, and coverTextFeatureId_ is kept null.
         */
        public SingleFieldBuilderV3<FeatureId, FeatureId.Builder, FeatureIdOrBuilder> coverTextFeatureIdBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SmartAlbumProto.smartAlbumDescriptor;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return SmartAlbumProto.smartAlbumFieldAccessorTable.ensureFieldAccessorsInitialized(SmartAlbum.class, Builder.class);
        }

        public Builder() {
            this.coverTextSubtitle_ = "";
            this.maybeForceBuilderInitialization();
        }

        public Builder(BuilderParent parent) {
            super(parent);
            this.coverTextSubtitle_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (SmartAlbum.alwaysUseFieldBuilders) {
            }

        }

        /**
         * Resets the subtitle to empty and drops both FeatureId holders, so hasCoverTextFeatureId
         * returns false afterwards.
         */
        public Builder clear() {
            super.clear();
            this.coverTextSubtitle_ = "";
            if (this.coverTextFeatureIdBuilder_ == null) {
                this.coverTextFeatureId_ = null;
            } else {
                this.coverTextFeatureId_ = null;
                this.coverTextFeatureIdBuilder_ = null;
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SmartAlbumProto.smartAlbumDescriptor;
        }

        public SmartAlbum getDefaultInstanceForType() {
            return SmartAlbum.getDefaultInstance();
        }

        /**
         * isInitialized always returns true for SmartAlbum, so the exception branch is not reached
         * with these fields.
         */
        public SmartAlbum build() {
            SmartAlbum result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Hands the subtitle object (String or ByteString) over as is. FeatureId is taken from the
         * field builder when one exists, otherwise from the plain field. onBuilt runs after the
         * fields are copied.
         */
        public SmartAlbum buildPartial() {
            SmartAlbum result = new SmartAlbum(this);
            result.coverTextSubtitle_ = this.coverTextSubtitle_;
            if (this.coverTextFeatureIdBuilder_ == null) {
                result.coverTextFeatureId_ = this.coverTextFeatureId_;
            } else {
                result.coverTextFeatureId_ = this.coverTextFeatureIdBuilder_.build();
            }

            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A SmartAlbum argument goes to the typed merge below. Any other message type is merged
         * through the reflective GeneratedMessageV3.Builder path.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof SmartAlbum) {
                return this.mergeFrom((SmartAlbum)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Returns at once for the default instance. Otherwise a non-empty subtitle overwrites this
         * one, while an empty one leaves it unchanged. FeatureId is merged field by field, and
         * unknown fields are added to this builder's set.
         */
        public Builder mergeFrom(SmartAlbum other) {
            if (other == SmartAlbum.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getCoverTextSubtitle().isEmpty()) {
                    this.coverTextSubtitle_ = other.coverTextSubtitle_;
                    this.onChanged();
                }

                if (other.hasCoverTextFeatureId()) {
                    this.mergeCoverTextFeatureId(other.getCoverTextFeatureId());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails, the finally block merges the partial message taken from the exception
         * before rethrowing. The builder therefore keeps every field read before the error.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SmartAlbum parsedMessage = null;

            try {
                parsedMessage = SmartAlbum.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SmartAlbum)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public String getCoverTextSubtitle() {
            Object ref = this.coverTextSubtitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.coverTextSubtitle_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getCoverTextSubtitleBytes() {
            Object ref = this.coverTextSubtitle_;
            if (ref instanceof String) {
                String s = (String)ref;
                ByteString b = ByteString.copyFromUtf8(s);
                this.coverTextSubtitle_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Null is rejected with NullPointerException. An empty string is allowed and behaves like
         * clearing the field.
         */
        public Builder setCoverTextSubtitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.coverTextSubtitle_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearCoverTextSubtitle() {
            // Resets the field to the default instance's subtitle, which the no-argument
            // SmartAlbum constructor sets to "".
            this.coverTextSubtitle_ = SmartAlbum.getDefaultInstance().getCoverTextSubtitle();
            this.onChanged();
            return this;
        }

        /**
         * Stores the bytes without decoding them. getCoverTextSubtitle decodes them later.
         */
        public Builder setCoverTextSubtitleBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Throws IllegalArgumentException when the bytes are not valid UTF-8, so build
                // never carries an undecodable subtitle.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.coverTextSubtitle_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * True if either holder is set. This includes a field builder created only to read or edit
         * the value.
         */
        public boolean hasCoverTextFeatureId() {
            return this.coverTextFeatureIdBuilder_ != null || this.coverTextFeatureId_ != null;
        }

        /**
         * Reads from the field builder when one exists, otherwise from the plain field. Returns
         * FeatureId's default instance when neither is set.
         */
        public FeatureId getCoverTextFeatureId() {
            if (this.coverTextFeatureIdBuilder_ == null) {
                return this.coverTextFeatureId_ == null ? FeatureId.getDefaultInstance() : this.coverTextFeatureId_;
            } else {
                return this.coverTextFeatureIdBuilder_.getMessage();
            }
        }

        /**
         * Once a field builder exists, the value goes into it and the plain field stays null. In
         * that case null handling is left to SingleFieldBuilderV3.setMessage.
         */
        public Builder setCoverTextFeatureId(FeatureId value) {
            if (this.coverTextFeatureIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.coverTextFeatureId_ = value;
                this.onChanged();
            } else {
                this.coverTextFeatureIdBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds the given builder right away, so later edits to builderForValue do not affect
         * this field.
         */
        public Builder setCoverTextFeatureId(FeatureId.Builder builderForValue) {
            if (this.coverTextFeatureIdBuilder_ == null) {
                this.coverTextFeatureId_ = builderForValue.build();
                this.onChanged();
            } else {
                this.coverTextFeatureIdBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * If a value already exists, the incoming value is merged into it field by field through a
         * FeatureId builder. If none exists, the incoming value is stored as is.
         */
        public Builder mergeCoverTextFeatureId(FeatureId value) {
            if (this.coverTextFeatureIdBuilder_ == null) {
                if (this.coverTextFeatureId_ != null) {
                    this.coverTextFeatureId_ = FeatureId.newBuilder(this.coverTextFeatureId_).mergeFrom(value).buildPartial();
                } else {
                    this.coverTextFeatureId_ = value;
                }

                this.onChanged();
            } else {
                this.coverTextFeatureIdBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops the field builder as well, so the next getCoverTextFeatureIdBuilder call starts
         * from FeatureId's default instance.
         */
        public Builder clearCoverTextFeatureId() {
            if (this.coverTextFeatureIdBuilder_ == null) {
                this.coverTextFeatureId_ = null;
                this.onChanged();
            } else {
                this.coverTextFeatureId_ = null;
                this.coverTextFeatureIdBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches storage to the field builder. Edits made through the returned builder appear in
         * this builder's getCoverTextFeatureId and buildPartial.
         */
        public FeatureId.Builder getCoverTextFeatureIdBuilder() {
            this.onChanged();
            return this.getCoverTextFeatureIdFieldBuilder().getBuilder();
        }

        /**
         * Returns the field builder's live view when one exists, otherwise the stored message or
         * FeatureId's default instance.
         */
        public FeatureIdOrBuilder getCoverTextFeatureIdOrBuilder() {
            if (this.coverTextFeatureIdBuilder_ != null) {
                return this.coverTextFeatureIdBuilder_.getMessageOrBuilder();
            } else {
                return this.coverTextFeatureId_ == null ? FeatureId.getDefaultInstance() : this.coverTextFeatureId_;
            }
        }

        /**
         * Seeds the new field builder with the current value, which is the default instance if
         * none was set, then clears the plain field. From then on hasCoverTextFeatureId returns
         * true, even if nothing was ever set.
         */
        private SingleFieldBuilderV3<FeatureId, FeatureId.Builder, FeatureIdOrBuilder> getCoverTextFeatureIdFieldBuilder() {
            if (this.coverTextFeatureIdBuilder_ == null) {
                this.coverTextFeatureIdBuilder_ = new SingleFieldBuilderV3<>(this.getCoverTextFeatureId(), this.getParentForChildren(), this.isClean());
                this.coverTextFeatureId_ = null;
            }

            return this.coverTextFeatureIdBuilder_;
        }

        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * The parser argument is ignored; this is the same as Builder(parent).
         */
        public Builder(BuilderParent parent, SmartAlbumParser parser) {
            this(parent);
        }

        /**
         * The parser argument is ignored; this is the same as the no-argument Builder.
         */
        public Builder(SmartAlbumParser parser) {
            this();
        }
    }
}

/*
 * Holds one signed 32-bit repeat count as a protobuf message and converts it to and from the wire
 * format. Static parseFrom and parseDelimitedFrom overloads hand the bytes to PARSER, which
 * reaches the stream constructor; that constructor reads field 1 and keeps every other field in
 * unknownFields. The nested Builder produces instances, and its buildPartial copies the builder's
 * own repeatTimes_ into a new message. getSerializedSize and writeTo share the rule of skipping a
 * zero count. hashCode and getSerializedSize cache their results in the base class fields
 * memoizedHashCode and memoizedSize.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.EffectProto;
import app.draft.proto.RepeatTimeEffectParamParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Equality, hashing and size all take in the unknown fields, so two messages with the same count
 * but different unrecognised data are not equal.
 */
public final class RepeatTimeEffectParam extends GeneratedMessageV3 implements RepeatTimeEffectParamOrBuilder {

    public static final int REPEAT_TIMES_FIELD_NUMBER = 1;
    /**
     * Shared empty message with a count of 0 and no unknown fields; toBuilder and the Builder's
     * mergeFrom compare against it by reference to skip copying.
     */
    public static final RepeatTimeEffectParam DEFAULT_INSTANCE = new RepeatTimeEffectParam();
    /**
     * Every static parse method goes through this parser, and getParserForType returns it too.
     */
    public static final Parser<RepeatTimeEffectParam> PARSER = new RepeatTimeEffectParamParser();
    public static final long serialVersionUID = 0;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized fills it in on its first
     * call.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Zero is the proto3 default: it is neither written nor merged, so a stored 0 and an absent
     * field look the same on the wire.
     */
    public int repeatTimes_;

    /**
     * The parser argument only picks this overload and is not read; decoding happens in the
     * two-argument constructor.
     */
    public RepeatTimeEffectParam(CodedInputStream stream, ExtensionRegistryLite lite,
            RepeatTimeEffectParamParser parser) throws InvalidProtocolBufferException {
        this(stream, lite);
    }

    public static RepeatTimeEffectParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return EffectProto.repeatTimeEffectParamDescriptor;
    }

    public static Builder newBuilder() {
        // Starts from the default instance, so the builder begins with a count of 0.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static RepeatTimeEffectParam parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static RepeatTimeEffectParam parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer);
    }

    public static Parser<RepeatTimeEffectParam> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other Message is handed to the base class, which compares field by field through
        // descriptors.
        if (!(obj instanceof RepeatTimeEffectParam)) {
            return super.equals(obj);
        }
        RepeatTimeEffectParam other = (RepeatTimeEffectParam) obj;
        if (getRepeatTimes() != other.getRepeatTimes()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public Parser<RepeatTimeEffectParam> getParserForType() {
        return PARSER;
    }

    @Override
    public int getRepeatTimes() {
        return this.repeatTimes_;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the cached value is
        // returned.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int repeatTimes = this.repeatTimes_;
        // Example: a count of 3 costs one tag byte plus one varint byte, 2 bytes before unknown
        // fields; a negative count is sign-extended to a 10-byte varint, and 0 costs nothing.
        int computedSize = (repeatTimes != 0 ? 0 + CodedOutputStream.computeInt32Size(1, repeatTimes) : 0)
                + this.unknownFields.getSerializedSize();
        this.memoizedSize = computedSize;
        return computedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // 0 means no cached hash, so a hash that really comes out as 0 is recomputed on each call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // The constants fold in the descriptor, field number 1 and the count in turn; unlike the
        // size and the wire output, the count takes part even when it is 0.
        int hashCode =
                ((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getRepeatTimes()) * 29) + this.unknownFields
                        .hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EffectProto.repeatTimeEffectParamFieldAccessorTable
                .ensureFieldAccessorsInitialized(RepeatTimeEffectParam.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields there is nothing to check, so the first call records 1 and later
        // calls return it from the cache.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new RepeatTimeEffectParam();
    }

    @Override
    public void writeTo(CodedOutputStream stream) throws IOException {
        int repeatTimes = this.repeatTimes_;
        // Must match the zero test in getSerializedSize, or the precomputed length would disagree
        // with the bytes written.
        if (repeatTimes != 0) {
            stream.writeInt32(1, repeatTimes);
        }
        // Unknown fields are appended after field 1, so fields this class does not recognise
        // survive a parse and re-serialize round trip.
        this.unknownFields.writeTo(stream);
    }

    public RepeatTimeEffectParam(GeneratedMessageV3.Builder<?> builder, RepeatTimeEffectParamParser parser) {
        this(builder);
    }

    public RepeatTimeEffectParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static Builder newBuilder(RepeatTimeEffectParam repeatTimeEffectParam) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(repeatTimeEffectParam);
    }

    public static RepeatTimeEffectParam parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer, lite);
    }

    public static RepeatTimeEffectParam parseDelimitedFrom(InputStream stream,
            ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, lite);
    }

    public static RepeatTimeEffectParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public RepeatTimeEffectParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance carries nothing, so merging it into a fresh builder would only add
        // work.
        return this == DEFAULT_INSTANCE
                ? new Builder((RepeatTimeEffectParamParser) null)
                : new Builder((RepeatTimeEffectParamParser) null).mergeFrom(this);
    }

    public static RepeatTimeEffectParam parseFrom(ByteString data,
            ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, lite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public RepeatTimeEffectParam() {
    }

    public static RepeatTimeEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // Ties the new builder to a parent that is told about changes through onChanged.
        return new Builder(builderParent, null);
    }

    public static RepeatTimeEffectParam parseFrom(byte[] data, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, lite);
    }

    public static RepeatTimeEffectParam parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static RepeatTimeEffectParam parseFrom(InputStream stream,
            ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
    }

    public RepeatTimeEffectParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry skips decoding and ends in the NullPointerException at the bottom rather
        // than being treated as empty.
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // Tag 0 is what readTag returns at the end of input.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        // Tag 8 is field number 1 shifted left three bits with wire type 0
                        // (varint); if the field appears more than once, each read overwrites the
                        // last, so the final value wins.
                        this.repeatTimes_ = input.readInt32();
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message rides on the exception so callers such as the Builder's
                // stream mergeFrom can still use it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException ex) {
                // Other I/O errors are wrapped so callers see a single exception type that also
                // carries the partial message.
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the partial message attached to an
                // exception still has its unknown fields set.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
            return;
        }
        throw new NullPointerException();
    }

    public static RepeatTimeEffectParam parseFrom(CodedInputStream stream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static RepeatTimeEffectParam parseFrom(CodedInputStream stream,
            ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RepeatTimeEffectParamOrBuilder {

        /**
         * Separate from the message's own field; only buildPartial moves the value across.
         */
        public int repeatTimes_;

        public Builder(GeneratedMessageV3.BuilderParent parent, RepeatTimeEffectParamParser parser) {
            this(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EffectProto.repeatTimeEffectParamDescriptor;
        }

        private void maybeForceBuilderInitialization() {
            // This message has no nested message fields that would need field builders.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resetting to 0 here is the only way to undo a nonzero count, since mergeFrom never
         * copies a 0.
         */
        public Builder clearRepeatTimes() {
            this.repeatTimes_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EffectProto.repeatTimeEffectParamDescriptor;
        }

        @Override
        public int getRepeatTimes() {
            return this.repeatTimes_;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EffectProto.repeatTimeEffectParamFieldAccessorTable
                    .ensureFieldAccessorsInitialized(RepeatTimeEffectParam.class, Builder.class);
        }

        /**
         * Any int is accepted, negatives included; onChanged notifies a parent builder, if there
         * is one, of the change.
         */
        public Builder setRepeatTimes(int value) {
            this.repeatTimes_ = value;
            onChanged();
            return this;
        }

        public Builder(RepeatTimeEffectParamParser parser) {
            this();
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public RepeatTimeEffectParam build() {
            // No field is required, so isInitialized on a freshly built message reports true and
            // the exception below is not reached for it.
            RepeatTimeEffectParam result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public RepeatTimeEffectParam buildPartial() {
            // The base constructor takes the unknown fields from this builder; the count is copied
            // by hand on the next line.
            RepeatTimeEffectParam result = new RepeatTimeEffectParam(this);
            result.repeatTimes_ = this.repeatTimes_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public RepeatTimeEffectParam getDefaultInstanceForType() {
            return RepeatTimeEffectParam.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder clear() {
            // The base call clears unknown fields; the count lives in this class, so it is zeroed
            // here.
            super.clear();
            this.repeatTimes_ = 0;
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed path; other messages go through the
            // descriptor-based merge in the base class.
            if (other instanceof RepeatTimeEffectParam) {
                return mergeFrom((RepeatTimeEffectParam) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(RepeatTimeEffectParam message) {
            // Merging the shared empty message would change nothing, so it returns early without
            // calling onChanged.
            if (message == RepeatTimeEffectParam.getDefaultInstance()) {
                return this;
            }
            // Proto3 merge rule: a count of 0 counts as unset and keeps the current value, so
            // merging 0 into a builder holding 5 keeps 5, while merging 7 replaces it.
            if (message.getRepeatTimes() != 0) {
                setRepeatTimes(message.getRepeatTimes());
            }
            // Unknown fields from both sides are combined rather than replaced.
            mergeUnknownFields(message.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RepeatTimeEffectParam parsedMessage = null;
            try {
                // parsePartialFrom does not check initialization; the merge into this builder
                // happens in the finally block below.
                parsedMessage = RepeatTimeEffectParam.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (RepeatTimeEffectParam) e.getUnfinishedMessage();
                // The finally block still merges the partial message before this exception leaves
                // the method; unwrapIOException gives back the original IOException when one was
                // wrapped during parsing.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // Mirrors the message: with no required fields a builder is ready to build at any
            // time.
            return true;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * Used for builders nested inside a parent message builder; changes are reported to that
         * parent.
         */
        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
    }
}

/*
 * Holds eleven scalar values (an int64 time stamp, eight floats and two int64 compensation bounds)
 * as a protobuf message, plus any fields read from the wire that this type does not know. Values
 * come in two ways: the stream constructor decodes wire bytes tag by tag, and the nested Builder
 * collects values through setters or merges and copies them into a new message in buildPartial.
 * Going out, getSerializedSize and writeTo skip every field whose value compares equal to zero,
 * while equals and hashCode compare all eleven values and the unknown fields. The descriptor and
 * accessor table come from DaenerysProto, and size, hash and initialization results are cached on
 * the instance after their first computation.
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

import app.camera.proto.MetaDataParser;
import app.camera.proto.DaenerysProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The value fields are public and are not final, so any code can change them after construction;
 * the cached size and hash are not cleared when that happens.
 */
public final class MetaData extends GeneratedMessageV3 implements MetaDataOrBuilder {
    /**
     * Shared instance with every value at zero and no unknown fields. toBuilder and
     * Builder.mergeFrom test for it by identity, not by equals, to skip needless copying.
     */
    public static final MetaData DEFAULT_INSTANCE = new MetaData();
    /**
     * Every static parseFrom and parseDelimitedFrom overload below, and Builder.mergeFrom on a
     * stream, goes through this one parser object.
     */
    public static final Parser<MetaData> PARSER = new MetaDataParser();
    /**
     * Protobuf field numbers; each number matches the first argument that writeTo and
     * getSerializedSize pass for the same value, and the tags decoded in the stream constructor.
     */
    public static final int TIME_STAMP_MS_FIELD_NUMBER = 1;
    public static final int EXPOSURE_TIME_FIELD_NUMBER = 2;
    public static final int ISO_GAIN_FIELD_NUMBER = 3;
    public static final int ANALOG_ISO_GAIN_FIELD_NUMBER = 4;
    public static final int DURATION_IN_SECONDS_FIELD_NUMBER = 5;
    public static final int MAX_ISO_FIELD_NUMBER = 6;
    public static final int MIN_ISO_FIELD_NUMBER = 7;
    public static final int AE_COMPENSATION_FIELD_NUMBER = 8;
    public static final int MIN_AE_COMPENSATION_FIELD_NUMBER = 9;
    public static final int MAX_AE_COMPENSATION_FIELD_NUMBER = 10;
    public static final int EXPOSE_VALUE_STEP_FIELD_NUMBER = 11;
    public static final long serialVersionUID = 0L;
    /**
     * Message-side copies of the values. A value of zero means the field is absent on the wire,
     * since writeTo leaves it out and the parser never sets it.
     */
    public float aeCompensation_;
    public float analogIsoGain_;
    public float durationInSeconds_;
    public float exposeValueStep_;
    public float exposureTime_;
    public float isoGain_;
    public long maxAeCompensation_;
    public float maxIso_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized. Only the value 1 is
     * ever stored by code in this class.
     */
    public byte memoizedIsInitialized = -1;
    public long minAeCompensation_;
    public float minIso_;
    public long timeStampMs_;

    public MetaData() {
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag, storing known fields and
     * collecting every other tag into the unknown field set. A later copy of the same field
     * overwrites the earlier one, so the last value on the wire wins.
     */
    public MetaData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            int next;
            // A null registry skips the whole loop and reaches the NullPointerException below, so
            // callers must always pass a registry, even an empty one.
            if (extensionRegistry != null) {
                boolean done = false;
                // Unknown fields are gathered here and only attached to the message once reading
                // stops, whether it stops normally or by an exception.
                com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
                while (!done) {
                    try {
                        try {
                            // A protobuf tag packs the field number and wire type as (number << 3)
                            // | type, so each case label below is one field with one expected
                            // encoding.
                            next = input.readTag();
                            switch (next) {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 with wire type 0 (varint), traced as (1 << 3) |
                                // 0 = 8.
                                case 8:
                                    this.timeStampMs_ = input.readInt64();
                                    break;
                                // Tag 21 is field 2 with wire type 5 (fixed 32-bit), traced as (2
                                // << 3) | 5 = 16 + 5 = 21; the float tags that follow use the same
                                // wire type for fields 3 to 8.
                                case 21:
                                    this.exposureTime_ = input.readFloat();
                                    break;
                                case 29:
                                    this.isoGain_ = input.readFloat();
                                    break;
                                case 37:
                                    this.analogIsoGain_ = input.readFloat();
                                    break;
                                case 45:
                                    this.durationInSeconds_ = input.readFloat();
                                    break;
                                case 53:
                                    this.maxIso_ = input.readFloat();
                                    break;
                                case 61:
                                    this.minIso_ = input.readFloat();
                                    break;
                                case 69:
                                    this.aeCompensation_ = input.readFloat();
                                    break;
                                // Tag 72 is field 9 as a varint, (9 << 3) | 0 = 72; tag 80 below
                                // is field 10 the same way.
                                case 72:
                                    this.minAeCompensation_ = input.readInt64();
                                    break;
                                case 80:
                                    this.maxAeCompensation_ = input.readInt64();
                                    break;
                                // Tag 93 is field 11 as fixed 32-bit, (11 << 3) | 5 = 88 + 5 = 93.
                                case 93:
                                    this.exposeValueStep_ = input.readFloat();
                                    break;
                                // Any other tag, including a known field number sent with a
                                // different wire type, lands here. For example, field 2 sent as a
                                // varint gives tag 16, which matches no case.
                                default:
                                    // parseUnknownField stores the field in unknownFields and
                                    // returns true, or returns false for an end-group tag, which
                                    // ends this message.
                                    if (!parseUnknownField(input, unknownFields, extensionRegistry, next)) {
                                        done = true;
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaching the partly filled message lets Builder.mergeFrom recover
                            // the values read before the error.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            // A plain IOException from the stream is wrapped so callers always see
                            // InvalidProtocolBufferException, still carrying the partial message.
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        // On any failure the unknown fields gathered so far are still attached
                        // before rethrowing, so the unfinished message carries them too.
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                // Normal end: the collected unknown fields become part of the message before the
                // constructor returns.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        } catch (Throwable undeclared) {
            // The constructor declares no checked exceptions, so sneakyThrow rethrows
            // InvalidProtocolBufferException unchanged instead of wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Overload with an unused marker argument, used by the parser.
    public MetaData(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite,
            MetaDataParser metaDataParser) {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * The superclass constructor takes the builder's unknown fields; the scalar values are copied
     * afterwards by Builder.buildPartial.
     */
    public MetaData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    // Overload with an unused marker argument, used by the builder.
    public MetaData(GeneratedMessageV3.Builder<?> builder, MetaDataParser metaDataParser) {
        this(builder);
    }

    public static MetaData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DaenerysProto.metaDataDescriptor;
    }

    /**
     * Builds from the default instance, which toBuilder turns into a fresh, empty Builder without
     * a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream. If the stream is already at its end, the
     * library call returns null instead of a message.
     */
    public static MetaData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MetaData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Parser<MetaData> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity check first, so comparing a message with itself skips the field-by-field walk.
        if (obj == this) {
            return true;
        }
        // For a non-MetaData argument the superclass comparison decides the result.
        if (!(obj instanceof MetaData)) {
            return super.equals(obj);
        }
        MetaData other = (MetaData) obj;
        if (getTimeStampMs() != other.getTimeStampMs()) {
            return false;
        }
        // Floats are compared by their bit patterns, so NaN equals NaN, while 0.0f and -0.0f are
        // unequal even though writeTo treats both as zero.
        if (Float.floatToIntBits(getExposureTime()) != Float.floatToIntBits(other.getExposureTime())) {
            return false;
        }
        if (Float.floatToIntBits(getIsoGain()) != Float.floatToIntBits(other.getIsoGain())) {
            return false;
        }
        if (Float.floatToIntBits(getAnalogIsoGain()) != Float.floatToIntBits(other.getAnalogIsoGain())) {
            return false;
        }
        if (Float.floatToIntBits(getDurationInSeconds()) != Float.floatToIntBits(other.getDurationInSeconds())) {
            return false;
        }
        if (Float.floatToIntBits(getMaxIso()) != Float.floatToIntBits(other.getMaxIso())) {
            return false;
        }
        if (Float.floatToIntBits(getMinIso()) != Float.floatToIntBits(other.getMinIso())) {
            return false;
        }
        if (Float.floatToIntBits(getAeCompensation()) != Float.floatToIntBits(other.getAeCompensation())) {
            return false;
        }
        if (getMinAeCompensation() != other.getMinAeCompensation()) {
            return false;
        }
        if (getMaxAeCompensation() != other.getMaxAeCompensation()) {
            return false;
        }
        if (Float.floatToIntBits(getExposeValueStep()) != Float.floatToIntBits(other.getExposeValueStep())) {
            return false;
        }
        // Messages with equal values still differ if they carry different unknown fields.
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public float getAeCompensation() {
        return this.aeCompensation_;
    }

    @Override
    public float getAnalogIsoGain() {
        return this.analogIsoGain_;
    }

    @Override
    public MetaData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public float getDurationInSeconds() {
        return this.durationInSeconds_;
    }

    @Override
    public float getExposeValueStep() {
        return this.exposeValueStep_;
    }

    @Override
    public float getExposureTime() {
        return this.exposureTime_;
    }

    @Override
    public float getIsoGain() {
        return this.isoGain_;
    }

    @Override
    public long getMaxAeCompensation() {
        return this.maxAeCompensation_;
    }

    @Override
    public float getMaxIso() {
        return this.maxIso_;
    }

    @Override
    public long getMinAeCompensation() {
        return this.minAeCompensation_;
    }

    @Override
    public float getMinIso() {
        return this.minIso_;
    }

    @Override
    public Parser<MetaData> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the superclass; any other value is a size computed earlier
        // and is returned without recounting.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // Each present field costs a tag byte plus its value. For example, a time stamp of 5 takes
        // 1 + 1 = 2 bytes, while a negative int64 always takes 1 + 10 = 11 bytes.
        if (this.timeStampMs_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.timeStampMs_);
        }
        // A float field numbered 1 to 15 always takes 1 tag byte plus 4 value bytes, 5 in all,
        // whatever the float's value.
        if (this.exposureTime_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, this.exposureTime_);
        }
        if (this.isoGain_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(3, this.isoGain_);
        }
        if (this.analogIsoGain_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(4, this.analogIsoGain_);
        }
        if (this.durationInSeconds_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(5, this.durationInSeconds_);
        }
        if (this.maxIso_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(6, this.maxIso_);
        }
        if (this.minIso_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(7, this.minIso_);
        }
        if (this.aeCompensation_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(8, this.aeCompensation_);
        }
        if (this.minAeCompensation_ != 0) {
            size += CodedOutputStream.computeInt64Size(9, this.minAeCompensation_);
        }
        if (this.maxAeCompensation_ != 0) {
            size += CodedOutputStream.computeInt64Size(10, this.maxAeCompensation_);
        }
        if (this.exposeValueStep_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(11, this.exposeValueStep_);
        }
        // Unknown fields are counted as well, because writeTo writes them after the known ones.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public long getTimeStampMs() {
        return this.timeStampMs_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until the first computation; if the computed hash itself is 0, it
        // is recomputed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // The descriptor hash is folded in first, so a message of another type with the same
        // values tends to hash differently.
        i = 779 + getDescriptor().hashCode();
        // Each step mixes in the field number before the value, so the same value stored in two
        // different fields gives different hashes. Floats use the same bit patterns as equals,
        // keeping equal messages hash-equal.
        i = (i * 37 + 1) * 53 + Internal.hashLong(getTimeStampMs());
        i = (i * 37 + 2) * 53 + Float.floatToIntBits(getExposureTime());
        i = (i * 37 + 3) * 53 + Float.floatToIntBits(getIsoGain());
        i = (i * 37 + 4) * 53 + Float.floatToIntBits(getAnalogIsoGain());
        i = (i * 37 + 5) * 53 + Float.floatToIntBits(getDurationInSeconds());
        i = (i * 37 + 6) * 53 + Float.floatToIntBits(getMaxIso());
        i = (i * 37 + 7) * 53 + Float.floatToIntBits(getMinIso());
        i = (i * 37 + 8) * 53 + Float.floatToIntBits(getAeCompensation());
        i = (i * 37 + 9) * 53 + Internal.hashLong(getMinAeCompensation());
        i = (i * 37 + 10) * 53 + Internal.hashLong(getMaxAeCompensation());
        i = (i * 37 + 11) * 53 + Float.floatToIntBits(getExposeValueStep());
        // Unknown fields go in last, matching their role in equals.
        i = i * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = i;
        return i;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Ties the descriptor's fields to this class and its Builder for reflective access through
        // setField, getField and similar calls.
        return DaenerysProto.metaDataFieldTable.ensureFieldAccessorsInitialized(MetaData.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field in this message is required, so the check has nothing to test beyond its cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        // The first call stores 1 and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        // Gives a fresh message with every value at zero.
        return new MetaData();
    }

    public static MetaData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static MetaData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MetaData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetaData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MetaData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MetaData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType(BuilderParent parent) {
        // Builder tied to a parent builder, which is notified through onChanged when this
        // builder's values change.
        return new Builder(parent, null);
    }

    public static MetaData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder toBuilder() {
        // The default instance needs no merge because a new Builder already holds all zeros; any
        // other message is copied in through mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder((MetaDataParser) null)
                : new Builder((MetaDataParser) null).mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only values that compare unequal to zero are written, in field-number order. A value of
        // -0.0f compares equal to 0.0f, so it is left out and reads back as 0.0f.
        if (this.timeStampMs_ != 0) {
            output.writeInt64(1, this.timeStampMs_);
        }
        if (this.exposureTime_ != 0.0f) {
            output.writeFloat(2, this.exposureTime_);
        }
        if (this.isoGain_ != 0.0f) {
            output.writeFloat(3, this.isoGain_);
        }
        if (this.analogIsoGain_ != 0.0f) {
            output.writeFloat(4, this.analogIsoGain_);
        }
        if (this.durationInSeconds_ != 0.0f) {
            output.writeFloat(5, this.durationInSeconds_);
        }
        if (this.maxIso_ != 0.0f) {
            output.writeFloat(6, this.maxIso_);
        }
        if (this.minIso_ != 0.0f) {
            output.writeFloat(7, this.minIso_);
        }
        if (this.aeCompensation_ != 0.0f) {
            output.writeFloat(8, this.aeCompensation_);
        }
        if (this.minAeCompensation_ != 0) {
            output.writeInt64(9, this.minAeCompensation_);
        }
        if (this.maxAeCompensation_ != 0) {
            output.writeInt64(10, this.maxAeCompensation_);
        }
        if (this.exposeValueStep_ != 0.0f) {
            output.writeFloat(11, this.exposeValueStep_);
        }
        // Unknown fields go out after the known ones, so bytes this type could not interpret are
        // passed through when the message is written again.
        this.unknownFields.writeTo(output);
    }

    public static Builder newBuilder(MetaData prototype) {
        // Starts from an empty Builder and merges the prototype, so only its values that are
        // unequal to zero are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static MetaData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetaData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MetaData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java erases the cast to T, so the original throwable is rethrown with its real type
        // while the compiler treats the call as throwing an unchecked exception.
        throw (T) thrown;
    }

    /**
     * Mutable counterpart of MetaData: setters and clear methods change its own value fields, and
     * buildPartial copies them into a new message. Each change calls onChanged so that a parent
     * builder, if any, learns of it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MetaDataOrBuilder {
        /**
         * Builder-side values; they start at zero and are independent of any message built from
         * them.
         */
        public float aeCompensation_;
        public float analogIsoGain_;
        public float durationInSeconds_;
        public float exposeValueStep_;
        public float exposureTime_;
        public float isoGain_;
        public long maxAeCompensation_;
        public float maxIso_;
        public long minAeCompensation_;
        public float minIso_;
        public long timeStampMs_;

        // Overload with an unused marker argument.
        public Builder(GeneratedMessageV3.BuilderParent parent, MetaDataParser metaDataParser) {
            // The marker argument is ignored; only the parent is passed on.
            this(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DaenerysProto.metaDataDescriptor;
        }

        private void maybeForceBuilderInitialization() {
            // No message-typed fields, so there are no nested field builders to create.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Clearing sets the value back to zero, which is the same as absent on the wire, and
         * notifies the parent builder.
         */
        public Builder clearAeCompensation() {
            this.aeCompensation_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearAnalogIsoGain() {
            this.analogIsoGain_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearDurationInSeconds() {
            this.durationInSeconds_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearExposeValueStep() {
            this.exposeValueStep_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearExposureTime() {
            this.exposureTime_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearIsoGain() {
            this.isoGain_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearMaxAeCompensation() {
            this.maxAeCompensation_ = 0;
            onChanged();
            return this;
        }

        public Builder clearMaxIso() {
            this.maxIso_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearMinAeCompensation() {
            this.minAeCompensation_ = 0;
            onChanged();
            return this;
        }

        public Builder clearMinIso() {
            this.minIso_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearTimeStampMs() {
            this.timeStampMs_ = 0;
            onChanged();
            return this;
        }

        @Override
        public float getAeCompensation() {
            return this.aeCompensation_;
        }

        @Override
        public float getAnalogIsoGain() {
            return this.analogIsoGain_;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return DaenerysProto.metaDataDescriptor;
        }

        @Override
        public float getDurationInSeconds() {
            return this.durationInSeconds_;
        }

        @Override
        public float getExposeValueStep() {
            return this.exposeValueStep_;
        }

        @Override
        public float getExposureTime() {
            return this.exposureTime_;
        }

        @Override
        public float getIsoGain() {
            return this.isoGain_;
        }

        @Override
        public long getMaxAeCompensation() {
            return this.maxAeCompensation_;
        }

        @Override
        public float getMaxIso() {
            return this.maxIso_;
        }

        @Override
        public long getMinAeCompensation() {
            return this.minAeCompensation_;
        }

        @Override
        public float getMinIso() {
            return this.minIso_;
        }

        @Override
        public long getTimeStampMs() {
            return this.timeStampMs_;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DaenerysProto.metaDataFieldTable.ensureFieldAccessorsInitialized(MetaData.class, Builder.class);
        }

        /**
         * Any float is accepted, including NaN; only a value that compares unequal to zero will
         * later be written by writeTo.
         */
        public Builder setAeCompensation(float value) {
            this.aeCompensation_ = value;
            onChanged();
            return this;
        }

        public Builder setAnalogIsoGain(float value) {
            this.analogIsoGain_ = value;
            onChanged();
            return this;
        }

        public Builder setDurationInSeconds(float value) {
            this.durationInSeconds_ = value;
            onChanged();
            return this;
        }

        public Builder setExposeValueStep(float value) {
            this.exposeValueStep_ = value;
            onChanged();
            return this;
        }

        public Builder setExposureTime(float value) {
            this.exposureTime_ = value;
            onChanged();
            return this;
        }

        public Builder setIsoGain(float value) {
            this.isoGain_ = value;
            onChanged();
            return this;
        }

        public Builder setMaxAeCompensation(long value) {
            this.maxAeCompensation_ = value;
            onChanged();
            return this;
        }

        public Builder setMaxIso(float value) {
            this.maxIso_ = value;
            onChanged();
            return this;
        }

        public Builder setMinAeCompensation(long value) {
            this.minAeCompensation_ = value;
            onChanged();
            return this;
        }

        public Builder setMinIso(float value) {
            this.minIso_ = value;
            onChanged();
            return this;
        }

        public Builder setTimeStampMs(long value) {
            this.timeStampMs_ = value;
            onChanged();
            return this;
        }

        // Overload with an unused marker argument.
        public Builder(MetaDataParser metaDataParser) {
            this();
        }

        public Builder() {
            // The no-argument Builder has no parent, so onChanged has no one to notify.
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            super.addRepeatedField(field, value);
            return this;
        }

        @Override
        public MetaData build() {
            // isInitialized on the new message returns true here, so build returns the same result
            // as buildPartial.
            MetaData result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MetaData buildPartial() {
            // The marker argument is null and ignored; the superclass constructor takes the
            // unknown fields, and the lines below copy all eleven values.
            MetaData result = new MetaData(this, null);
            result.timeStampMs_ = this.timeStampMs_;
            result.exposureTime_ = this.exposureTime_;
            result.isoGain_ = this.isoGain_;
            result.analogIsoGain_ = this.analogIsoGain_;
            result.durationInSeconds_ = this.durationInSeconds_;
            result.maxIso_ = this.maxIso_;
            result.minIso_ = this.minIso_;
            result.aeCompensation_ = this.aeCompensation_;
            result.minAeCompensation_ = this.minAeCompensation_;
            result.maxAeCompensation_ = this.maxAeCompensation_;
            result.exposeValueStep_ = this.exposeValueStep_;
            // Marks the builder as built, so a parent builder is notified again on the next
            // change.
            onBuilt();
            return result;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            super.clearField(field);
            return this;
        }

        @Override
        public MetaData getDefaultInstanceForType() {
            return MetaData.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            super.setField(field, value);
            return this;
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            super.setRepeatedField(field, index, value);
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            super.clearOneof(oneof);
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // Unknown fields are combined with those already held rather than replacing them.
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            // Unlike the no-argument form, this sets the parent first, so later onChanged calls
            // reach it.
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clear() {
            // The superclass clear empties the unknown fields; the lines below reset every value
            // to zero.
            super.clear();
            this.timeStampMs_ = 0;
            this.exposureTime_ = 0.0f;
            this.isoGain_ = 0.0f;
            this.analogIsoGain_ = 0.0f;
            this.durationInSeconds_ = 0.0f;
            this.maxIso_ = 0.0f;
            this.minIso_ = 0.0f;
            this.aeCompensation_ = 0.0f;
            this.minAeCompensation_ = 0;
            this.maxAeCompensation_ = 0;
            this.exposeValueStep_ = 0.0f;
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A MetaData argument takes the typed merge below; any other message type goes through
            // the descriptor-based merge in the superclass.
            if (other instanceof MetaData) {
                return mergeFrom((MetaData) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(MetaData other) {
            // Merging the shared default instance changes nothing, so it returns at once, without
            // calling onChanged.
            if (other == MetaData.getDefaultInstance()) {
                return this;
            }
            // Only values that compare unequal to zero are copied, so a merge can never reset a
            // field. For example, a builder holding isoGain 2.0 keeps 2.0 after merging a message
            // whose isoGain is 0.
            if (other.getTimeStampMs() != 0) {
                setTimeStampMs(other.getTimeStampMs());
            }
            if (other.getExposureTime() != 0.0f) {
                setExposureTime(other.getExposureTime());
            }
            if (other.getIsoGain() != 0.0f) {
                setIsoGain(other.getIsoGain());
            }
            if (other.getAnalogIsoGain() != 0.0f) {
                setAnalogIsoGain(other.getAnalogIsoGain());
            }
            if (other.getDurationInSeconds() != 0.0f) {
                setDurationInSeconds(other.getDurationInSeconds());
            }
            if (other.getMaxIso() != 0.0f) {
                setMaxIso(other.getMaxIso());
            }
            if (other.getMinIso() != 0.0f) {
                setMinIso(other.getMinIso());
            }
            if (other.getAeCompensation() != 0.0f) {
                setAeCompensation(other.getAeCompensation());
            }
            if (other.getMinAeCompensation() != 0) {
                setMinAeCompensation(other.getMinAeCompensation());
            }
            if (other.getMaxAeCompensation() != 0) {
                setMaxAeCompensation(other.getMaxAeCompensation());
            }
            if (other.getExposeValueStep() != 0.0f) {
                setExposeValueStep(other.getExposeValueStep());
            }
            // Unknown fields from the other message are added to this builder's own set, not
            // swapped in.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                MetaData parsedMessage = null;
                try {
                    // Parses a full message from the stream with the shared parser, then merges it
                    // into this builder in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The constructor attached whatever it had read before the error; that partial
                    // message is still merged in the finally block below.
                    parsedMessage = (MetaData) e.getUnfinishedMessage();
                    // The error is rethrown, as the IOException it wraps when there is one, after
                    // the finally block has merged the partial values.
                    throw e.unwrapIOException();
                } finally {
                    // Merges whatever was read, even when parsing failed part way.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                // Values read from the stream have been merged by now, and any that compared equal
                // to zero left the builder unchanged.
                return this;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public final boolean isInitialized() {
            // The builder is always initialized, because the message has no required fields.
            return true;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

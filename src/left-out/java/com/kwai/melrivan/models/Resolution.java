/*
 * Holds a protobuf message with two int32 fields, width (field 1) and height (field 2), plus any
 * fields it does not recognise from the wire. Bytes come in through the parse methods, which hand
 * off to PARSER. The stream constructor then reads tags into the two fields and gathers the rest
 * in unknownFields. Output goes back through writeTo and getSerializedSize, which both skip zero
 * values, so an all-zero message with no unknown fields encodes to zero bytes. The message class
 * has only getters; values are set on the nested Builder, whose buildPartial copies its two fields
 * into a fresh instance.
 */
package com.kwai.melrivan.models;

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

import app.camera.proto.ResolutionParser;
import app.camera.proto.CompatibilityProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Resolution extends GeneratedMessageV3 implements ResolutionOrBuilder {
    /**
     * Width and height are both 0 here; toBuilder and Builder.mergeFrom compare against this
     * object by identity to skip work.
     */
    public static final Resolution DEFAULT_INSTANCE = new Resolution();
    public static final int HEIGHT_FIELD_NUMBER = 2;

    public static final Parser<Resolution> PARSER = new ResolutionParser();
    public static final long serialVersionUID = 0;
    public static final int WIDTH_FIELD_NUMBER = 1;
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    public int height_;
    public int width_;

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for the message and its Builder on first use; later calls
        // reuse the same table.
        return CompatibilityProto.resolutionFieldAccessorTable.ensureFieldAccessorsInitialized(Resolution.class, Builder.class);
    }

    public Resolution() {
    }

    public Resolution(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * The parser argument only selects this overload and is ignored.
     */
    public Resolution(GeneratedMessageV3.Builder builder, ResolutionParser resolutionParser) {
        this(builder);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Resolution();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * The parser argument only selects this overload and is ignored.
     */
    public Resolution(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ResolutionParser resolutionParser) {
        this(codedInputStream, extensionRegistryLite);
    }

    public Resolution(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this();
        try {
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        // A tag packs the field number and wire type as number << 3 | type, so 8
                        // is field 1 as a varint and 16 is field 2 as a varint; a repeated tag
                        // overwrites the earlier value.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 8) {
                            this.width_ = codedInputStream.readInt32();
                        } else if (readTag == 16) {
                            this.height_ = codedInputStream.readInt32();
                        } else if (readTag == 0 || !parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels on the exception, so callers such as
                    // Builder.mergeFrom can still recover the fields read so far.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so unknownFields is set even when reading
                    // stopped part way through the stream.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                }
            } else {
                // A null registry fails here, before any byte is read.
                throw new NullPointerException();
            }
        } catch (Throwable undeclared) {
            // Any Throwable from the body, checked or not, leaves through rethrow unchanged, even
            // though the constructor declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same Throwable object is thrown. The RuntimeException
        // return type is never produced, but it lets callers write throw rethrow(x) so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CompatibilityProto.resolutionDescriptor;
    }

    @Override
    public int getWidth() {
        return this.width_;
    }

    @Override
    public int getHeight() {
        return this.height_;
    }

    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        // No field here can leave the message uninitialized, so the first call records 1 and
        // returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Zero is the proto3 default and is not written; a reader that finds the field absent gets
        // 0 back, so the value survives a round trip.
        int width = this.width_;
        if (width != 0) {
            codedOutputStream.writeInt32(1, width);
        }
        int height = this.height_;
        if (height != 0) {
            codedOutputStream.writeInt32(2, height);
        }
        // Unknown fields are written after the known ones, so bytes this class did not recognise
        // survive a parse and rewrite.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        // -1 means the size has not been computed yet.
        if (memoized != -1) {
            return memoized;
        }
        int width = this.width_;
        int size = 0;
        if (width != 0) {
            // Example: width 1920 needs 11 bits and varints carry 7 bits per byte, so it takes 2
            // bytes plus 1 tag byte, 3 in all; height 1080 also takes 3, giving 6 before unknown
            // fields.
            size = 0 + CodedOutputStream.computeInt32Size(1, width);
        }
        int height = this.height_;
        if (height != 0) {
            size += CodedOutputStream.computeInt32Size(2, height);
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        // Later calls reuse this value, so it relies on width_ and height_ not changing after the
        // first call.
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resolution)) {
            // Any other object, including other message types, falls back to the base class
            // comparison.
            return super.equals(obj);
        }
        Resolution resolution = (Resolution) obj;
        // Unknown fields count too, so two resolutions with the same sizes but different extra
        // wire data are not equal.
        return getWidth() == resolution.getWidth() && getHeight() == resolution.getHeight() && this.unknownFields.equals(resolution.unknownFields);
    }

    @Override
    public int hashCode() {
        int memoized = this.memoizedHashCode;
        // 0 marks the hash as not yet computed; a hash that really works out to 0 is recomputed on
        // every call.
        if (memoized != 0) {
            return memoized;
        }
        // Mixes the descriptor hash with each field number and value using 37 and 53 multipliers,
        // then adds the unknown fields' hash; equals compares the same parts, so equal messages
        // hash alike.
        int hashCode = this.unknownFields.hashCode() + (((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getWidth()) * 37 + 2) * 53 + getHeight()) * 29;
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public static Resolution parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        // Byte-based overloads report malformed data as InvalidProtocolBufferException.
        return PARSER.parseFrom(byteBuffer);
    }

    public static Resolution parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static Resolution parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static Resolution parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Resolution parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static Resolution parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Resolution parseFrom(InputStream inputStream) throws IOException {
        // Stream overloads go through parseWithIOException, which gives back a stream's own
        // IOException instead of leaving it wrapped in InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static Resolution parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Resolution parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix and then only that many bytes, so several messages can
        // follow one another on one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static Resolution parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Resolution parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static Resolution parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // On DEFAULT_INSTANCE, toBuilder takes its short path and returns an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Resolution resolution) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(resolution);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has only zero fields, so merging it is skipped.
        if (this == DEFAULT_INSTANCE) {
            // Casting null picks the Builder(ResolutionParser) constructor over
            // Builder(BuilderParent), which gives a builder with no parent.
            return new Builder((ResolutionParser) null);
        }
        return new Builder((ResolutionParser) null).mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // The new builder reports its changes to builderParent, which is used when this message is
        // edited inside an enclosing builder.
        return new Builder(builderParent, null);
    }

    public static Resolution getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Resolution> parser() {
        return PARSER;
    }

    @Override
    public Parser<Resolution> getParserForType() {
        return PARSER;
    }

    @Override
    public Resolution getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart that keeps its own width_ and height_. Setters and clears call onChanged
     * so a parent builder, if there is one, hears of the change, and buildPartial copies the
     * current values into a new Resolution.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResolutionOrBuilder {
        public int height_;
        public int width_;

        public static final Descriptors.Descriptor getDescriptor() {
            return CompatibilityProto.resolutionDescriptor;
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The message has only scalar fields, so the flag is read but there are no nested
            // field builders to create.
            boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; the two fields are reset here.
            super.clear();
            this.width_ = 0;
            this.height_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return CompatibilityProto.resolutionDescriptor;
        }

        @Override
        public Resolution getDefaultInstanceForType() {
            return Resolution.getDefaultInstance();
        }

        @Override
        public Resolution build() {
            Resolution buildPartial = buildPartial();
            // A Resolution fresh from buildPartial starts with its cache at -1 and so reports
            // initialized; the exception branch is not reached for this type.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public Resolution buildPartial() {
            // The base message constructor takes this builder's unknown fields; onBuilt then marks
            // the builder as built.
            Resolution resolution = new Resolution(this, null);
            resolution.width_ = this.width_;
            resolution.height_ = this.height_;
            onBuilt();
            return resolution;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A Resolution takes the typed path, which copies fields directly; any other Message
            // goes through the reflective base merge, which matches fields by descriptor.
            if (message instanceof Resolution) {
                return mergeFrom((Resolution) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(Resolution resolution) {
            // Merging the default instance changes nothing, so both fields and unknown fields are
            // skipped.
            if (resolution == Resolution.getDefaultInstance()) {
                return this;
            }
            // Only non-zero values overwrite. A builder at width 640 that merges width 0 and
            // height 480 keeps width 640 and takes height 480.
            if (resolution.getWidth() != 0) {
                setWidth(resolution.getWidth());
            }
            if (resolution.getHeight() != 0) {
                setHeight(resolution.getHeight());
            }
            mergeUnknownFields(resolution.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Resolution parsed = null;
            try {
                // A complete read is merged in the finally block below.
                parsed = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsed = (Resolution) e.getUnfinishedMessage();
                // unwrapIOException hands back a wrapped stream failure as its IOException; the
                // finally block still merges the partial message before that reaches the caller.
                throw e.unwrapIOException();
            } finally {
                // parsed stays null when the failure carried no partial message, and then nothing
                // is merged.
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
            return this;
        }

        @Override
        public int getWidth() {
            return this.width_;
        }

        public Builder setWidth(int width) {
            this.width_ = width;
            onChanged();
            return this;
        }

        public Builder clearWidth() {
            // Zero is the unset value, so this gives the same result as setWidth(0).
            this.width_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getHeight() {
            return this.height_;
        }

        public Builder setHeight(int height) {
            this.height_ = height;
            onChanged();
            return this;
        }

        public Builder clearHeight() {
            // Zero is the unset value, so this gives the same result as setHeight(0).
            this.height_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return CompatibilityProto.resolutionFieldAccessorTable.ensureFieldAccessorsInitialized(Resolution.class, Builder.class);
        }

        public Builder(GeneratedMessageV3.BuilderParent builderParent, ResolutionParser resolutionParser) {
            // The parser argument only selects this overload and is ignored.
            this(builderParent);
        }

        public Builder(ResolutionParser resolutionParser) {
            // The argument is ignored; toBuilder passes a cast null to reach this parentless
            // constructor.
            this();
        }
    }
}

/*
 * Models an ordered list of EffectCommand messages as protocol buffer field number 1, with a
 * nested Builder for assembling it. Binary input goes through PARSER into the stream constructor,
 * which reads tags until end of input, appends each command, keeps unrecognised fields in
 * unknownFields, and then freezes the list. The Builder keeps commands in one of two places. One
 * is a plain list, where bit 0 of bitField0_ marks a private mutable copy. The other is a
 * RepeatedFieldBuilderV3, used once nested builders are requested; it then owns the data and
 * commands_ is set to null. buildPartial hands the current list to a new message. Serialized size
 * and hash code are cached on the message, which depends on the message not changing after
 * construction.
 */
package com.kwai.video.westeros.models;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance is treated as immutable once constructed. Every mutation happens in Builder, and a
 * finished message is produced by build or buildPartial.
 */
public final class BatchEffectCommand extends GeneratedMessageV3 implements BatchEffectCommandOrBuilder {
    /**
     * A single shared empty message. toBuilder and Builder.mergeFrom test for it by identity, so
     * it must never be given commands.
     */
    public static final BatchEffectCommand DEFAULT_INSTANCE;
    public static final int COMMANDS_FIELD_NUMBER = 1;
    public static final Parser<BatchEffectCommand> PARSER;
    public static final long serialVersionUID = 0L;
    /**
     * Starts as the immutable empty list. After parsing or building it is an unmodifiable list, so
     * the getters below can return it without copying.
     */
    public List<EffectCommand> commands_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not
     * initialized.
     */
    public byte memoizedIsInitialized = -1;

    static {
        BatchEffectCommand batchEffectCommand = new BatchEffectCommand();
        DEFAULT_INSTANCE = batchEffectCommand;
        // parsePartialFrom only runs the stream constructor. The library's parseFrom methods call
        // it and then check isInitialized on the result.
        PARSER = new AbstractParser<BatchEffectCommand>() {
            @Override
            public BatchEffectCommand parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new BatchEffectCommand(codedInputStream, extensionRegistryLite);
            }
        };
    }

    private BatchEffectCommand(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Reads one message from the stream, field by field, until readTag returns 0 (end of input) or
     * parseUnknownField reports a tag that ends the message.
     */
    private BatchEffectCommand(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // The registry is required even though this message has no extensions. A null fails before
        // any bytes are read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        // Bit 0 records whether commands_ has been replaced by a fresh ArrayList. The default
        // empty list is immutable, so the first command must trigger the replacement.
        int mutableBitField = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        // tag 10: field 1 (commands), length-delimited
                        if (readTag == 10) {
                            // Repeated occurrences of field 1 are appended in wire order.
                            // Duplicates are kept, and they may be spread across the input with
                            // other fields between them.
                            if ((mutableBitField & 1) == 0) {
                                this.commands_ = new ArrayList();
                                mutableBitField |= 1;
                            }
                            this.commands_.add(codedInputStream.readMessage(EffectCommand.parser(), extensionRegistryLite));
                            continue;
                        }
                        // Any other tag is stored in the unknown-field builder so it survives
                        // re-serialization. A false result, such as for an end-group tag, falls
                        // through and ends the loop.
                        if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so that Builder.mergeFrom can recover the
                    // commands read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // Even on failure the list is frozen and unknownFields is set, so the unfinished
                // message attached to the exception is as complete and read-only as a normal
                // result.
                if ((mutableBitField & 1) != 0) {
                    this.commands_ = Collections.unmodifiableList(this.commands_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        // Only a list this constructor created needs wrapping. If no command was read, commands_
        // is still the immutable empty list.
        if ((mutableBitField & 1) != 0) {
            this.commands_ = Collections.unmodifiableList(this.commands_);
        }
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }

    public static BatchEffectCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return FaceMagic.internal_static_kuaishou_westeros_model_BatchEffectCommand_descriptor;
    }

    /**
     * toBuilder on the default instance takes its shortcut and returns a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BatchEffectCommand batchEffectCommand) {
        // Starts from an empty builder and copies in the given message's commands and unknown
        // fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(batchEffectCommand);
    }

    public static BatchEffectCommand parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (BatchEffectCommand) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static BatchEffectCommand parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Parser<BatchEffectCommand> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BatchEffectCommand)) {
            // Any other type falls back to the superclass comparison.
            return super.equals(obj);
        }
        BatchEffectCommand batchEffectCommand = (BatchEffectCommand) obj;
        // Equal only if both command lists match element by element in the same order and the
        // unknown fields match. For example, [a,b] does not equal [b,a].
        return getCommandsList().equals(batchEffectCommand.getCommandsList()) && this.unknownFields.equals(batchEffectCommand.unknownFields);
    }

    @Override
    public EffectCommand getCommands(int i) {
        return this.commands_.get(i);
    }

    @Override
    public int getCommandsCount() {
        return this.commands_.size();
    }

    @Override
    public List<EffectCommand> getCommandsList() {
        // Returns the internal list without a copy. It is either the immutable empty list or an
        // unmodifiable wrapper, so callers cannot change the message through it.
        return this.commands_;
    }

    @Override
    public EffectCommandOrBuilder getCommandsOrBuilder(int i) {
        return this.commands_.get(i);
    }

    @Override
    public List<? extends EffectCommandOrBuilder> getCommandsOrBuilderList() {
        return this.commands_;
    }

    @Override
    public BatchEffectCommand getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<BatchEffectCommand> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks an uncomputed size. The size is computed once and reused, which is valid only
        // because the message never changes.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        for (int index = 0; index < this.commands_.size(); index++) {
            // Each element costs its tag, its length prefix and its own size. For example, a
            // command whose encoding is 3 bytes adds 1 + 1 + 3 = 5.
            size += CodedOutputStream.computeMessageSize(1, this.commands_.get(index));
        }
        // Unknown fields are counted too, because writeTo emits them after the commands.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        // Zero means not yet computed. A message whose hash really comes out as 0 is recomputed on
        // every call.
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        // An empty list contributes nothing. Two messages without commands differ in hash only by
        // their unknown fields.
        if (getCommandsCount() > 0) {
            hashCode = (((hashCode * 37) + 1) * 53) + getCommandsList().hashCode();
        }
        int result = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FaceMagic.internal_static_kuaishou_westeros_model_BatchEffectCommand_fieldAccessorTable.ensureFieldAccessorsInitialized(BatchEffectCommand.class, Builder.class);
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
        // The message has no required fields, so the check always succeeds and the result is
        // cached as 1.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new BatchEffectCommand();
    }

    @Override
    public Builder toBuilder() {
        // The default instance is empty, so a new Builder is returned without running mergeFrom.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Commands are written in list order, each with field number 1, followed by any unknown
        // fields. This is the same layout getSerializedSize measures.
        for (int i = 0; i < this.commands_.size(); i++) {
            codedOutputStream.writeMessage(1, this.commands_.get(i));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    public static BatchEffectCommand parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (BatchEffectCommand) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static BatchEffectCommand parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static BatchEffectCommand parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (BatchEffectCommand) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static BatchEffectCommand parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (BatchEffectCommand) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static BatchEffectCommand parseFrom(InputStream inputStream) throws IOException {
        return (BatchEffectCommand) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static BatchEffectCommand parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (BatchEffectCommand) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static BatchEffectCommand parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static BatchEffectCommand parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static BatchEffectCommand parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchEffectCommand parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public BatchEffectCommand() {
        // Also used by newInstance and by the default instance. Every path starts from the shared
        // immutable empty list.
        this.commands_ = Collections.emptyList();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BatchEffectCommandOrBuilder {
        /**
         * Bit 0 set means commands_ is an ArrayList owned by this builder and may be changed in
         * place. Cleared means it may be shared and must be copied before any change.
         */
        public int bitField0_;
        /**
         * Null until nested builders are first requested. After that it holds every command,
         * commands_ is null, and each accessor sends its work here.
         */
        public RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> commandsBuilder_;
        public List<EffectCommand> commands_ = Collections.emptyList();

        public static final Descriptors.Descriptor getDescriptor() {
            return FaceMagic.internal_static_kuaishou_westeros_model_BatchEffectCommand_descriptor;
        }

        /**
         * Copy-on-write step: the first change after a share or reset copies the list into a new
         * ArrayList. Later changes reuse that copy until the bit is cleared again.
         */
        private void ensureCommandsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.commands_ = new ArrayList(this.commands_);
                this.bitField0_ |= 1;
            }
        }

        private RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> getCommandsFieldBuilder() {
            if (this.commandsBuilder_ == null) {
                // Passes the current list and whether this builder owns it, so the field builder
                // knows if it may change that list directly.
                RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = new RepeatedFieldBuilderV3<>(this.commands_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.commandsBuilder_ = repeatedFieldBuilderV3;
                // From here on the plain list is unused. Nulling it makes sure no code path can
                // read a stale copy.
                this.commands_ = null;
            }
            return this.commandsBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            // When the library's global flag is set, the field builder is created at once and the
            // plain-list path is never taken.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getCommandsFieldBuilder();
            }
        }

        public Builder addAllCommands(Iterable<? extends EffectCommand> iterable) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCommandsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.commands_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * Appends one built command. In plain-list mode it first makes sure the list is private,
         * then fires onChanged so any parent builder learns of the edit.
         */
        public Builder addCommands(EffectCommand effectCommand) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (effectCommand != null) {
                    ensureCommandsIsMutable();
                    this.commands_.add(effectCommand);
                    onChanged();
                } else {
                    // throw null raises a NullPointerException, so a null command is rejected
                    // before the list is changed.
                    throw null;
                }
            } else {
                repeatedFieldBuilderV3.addMessage(effectCommand);
            }
            return this;
        }

        public EffectCommand.Builder addCommandsBuilder() {
            // Calling this switches the builder to field-builder mode for good. It adds a new
            // element built from EffectCommand's default instance and returns that element's
            // builder for editing.
            return getCommandsFieldBuilder().addBuilder(EffectCommand.getDefaultInstance());
        }

        public Builder clearCommands() {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.commands_ = Collections.emptyList();
                // Clearing bit 0 records that commands_ is again the shared immutable empty list.
                // The next add will then copy it instead of writing into it.
                this.bitField0_ &= -2;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        @Override
        public EffectCommand getCommands(int i) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            // Each accessor checks which mode is active and reads from the plain list or from the
            // field builder.
            return repeatedFieldBuilderV3 == null ? this.commands_.get(i) : repeatedFieldBuilderV3.getMessage(i);
        }

        public EffectCommand.Builder getCommandsBuilder(int i) {
            return getCommandsFieldBuilder().getBuilder(i);
        }

        public List<EffectCommand.Builder> getCommandsBuilderList() {
            return getCommandsFieldBuilder().getBuilderList();
        }

        @Override
        public int getCommandsCount() {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            return repeatedFieldBuilderV3 == null ? this.commands_.size() : repeatedFieldBuilderV3.getCount();
        }

        @Override
        public List<EffectCommand> getCommandsList() {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            // A new unmodifiable view is returned on each call. It reads the builder's current
            // list, so it reflects later in-place edits until a copy replaces that list.
            return repeatedFieldBuilderV3 == null ? Collections.unmodifiableList(this.commands_) : repeatedFieldBuilderV3.getMessageList();
        }

        @Override
        public EffectCommandOrBuilder getCommandsOrBuilder(int i) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            return repeatedFieldBuilderV3 == null ? this.commands_.get(i) : repeatedFieldBuilderV3.getMessageOrBuilder(i);
        }

        @Override
        public List<? extends EffectCommandOrBuilder> getCommandsOrBuilderList() {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            return repeatedFieldBuilderV3 != null ? repeatedFieldBuilderV3.getMessageOrBuilderList() : Collections.unmodifiableList(this.commands_);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return FaceMagic.internal_static_kuaishou_westeros_model_BatchEffectCommand_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FaceMagic.internal_static_kuaishou_westeros_model_BatchEffectCommand_fieldAccessorTable.ensureFieldAccessorsInitialized(BatchEffectCommand.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, the builder can always build.
            return true;
        }

        /**
         * Removes by index and shifts later commands down. An index out of range throws from the
         * underlying list or field builder.
         */
        public Builder removeCommands(int i) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCommandsIsMutable();
                this.commands_.remove(i);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(i);
            }
            return this;
        }

        /**
         * Replaces the command at an existing index. It cannot append, so the index must already
         * be in range.
         */
        public Builder setCommands(int i, EffectCommand effectCommand) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (effectCommand != null) {
                    ensureCommandsIsMutable();
                    this.commands_.set(i, effectCommand);
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                repeatedFieldBuilderV3.setMessage(i, effectCommand);
            }
            return this;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            super.addRepeatedField(fieldDescriptor, obj);
            return this;
        }

        @Override
        public BatchEffectCommand build() {
            // buildPartial does all the work. The isInitialized check cannot fail for this type.
            BatchEffectCommand buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public BatchEffectCommand buildPartial() {
            BatchEffectCommand batchEffectCommand = new BatchEffectCommand(this);
            int i = this.bitField0_;
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // If the builder owns the list, it is wrapped unmodifiable and bit 0 is cleared.
                // The message and builder then share one list, and the builder copies before its
                // next change instead of altering the built message.
                if ((i & 1) != 0) {
                    this.commands_ = Collections.unmodifiableList(this.commands_);
                    this.bitField0_ &= -2;
                }
                batchEffectCommand.commands_ = this.commands_;
            } else {
                // In field-builder mode the field builder produces the list of built commands for
                // the message.
                batchEffectCommand.commands_ = repeatedFieldBuilderV3.build();
            }
            // Tells the library a message has been built, so later edits notify the parent again.
            onBuilt();
            return batchEffectCommand;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            super.clearField(fieldDescriptor);
            return this;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public BatchEffectCommand getDefaultInstanceForType() {
            return BatchEffectCommand.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            super.setField(fieldDescriptor, obj);
            return this;
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            super.setRepeatedField(fieldDescriptor, i, obj);
            return this;
        }

        public Builder setCommands(int i, EffectCommand.Builder builder) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCommandsIsMutable();
                // The builder is built here, so the stored command is a snapshot. Later edits to
                // that builder do not reach this list.
                this.commands_.set(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, builder.build());
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A message of this exact type takes the typed merge below. Other messages go through
            // the superclass's descriptor-based merge.
            if (message instanceof BatchEffectCommand) {
                return mergeFrom((BatchEffectCommand) message);
            }
            super.mergeFrom(message);
            return this;
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clear() {
            super.clear();
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.commands_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            super.clearOneof(oneofDescriptor);
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Replaces, rather than merges, the unknown fields that build will copy into the
            // message.
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        /**
         * Inserts at index i and shifts the command at i and all after it up by one. Index equal
         * to the count appends.
         */
        public Builder addCommands(int i, EffectCommand effectCommand) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (effectCommand != null) {
                    ensureCommandsIsMutable();
                    this.commands_.add(i, effectCommand);
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                repeatedFieldBuilderV3.addMessage(i, effectCommand);
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }

        public Builder addCommands(EffectCommand.Builder builder) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCommandsIsMutable();
                this.commands_.add(builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builder.build());
            }
            return this;
        }

        public Builder addCommands(int i, EffectCommand.Builder builder) {
            RepeatedFieldBuilderV3<EffectCommand, EffectCommand.Builder, EffectCommandOrBuilder> repeatedFieldBuilderV3 = this.commandsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCommandsIsMutable();
                this.commands_.add(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, builder.build());
            }
            return this;
        }

        public EffectCommand.Builder addCommandsBuilder(int i) {
            // Like the no-index version, it switches to field-builder mode and inserts a default
            // command at i, returning its builder.
            return getCommandsFieldBuilder().addBuilder(i, EffectCommand.getDefaultInstance());
        }

        public Builder mergeFrom(BatchEffectCommand batchEffectCommand) {
            // Merging the shared empty instance would change nothing, so it returns at once.
            if (batchEffectCommand == BatchEffectCommand.getDefaultInstance()) {
                return this;
            }
            if (this.commandsBuilder_ == null) {
                if (!batchEffectCommand.commands_.isEmpty()) {
                    // When this builder has no commands, it adopts the other message's
                    // unmodifiable list without copying. Bit 0 is cleared so that any later change
                    // copies it first.
                    if (this.commands_.isEmpty()) {
                        this.commands_ = batchEffectCommand.commands_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureCommandsIsMutable();
                        // Otherwise the other message's commands are appended after the existing
                        // ones. For example, [a,b] merged with [c] gives [a,b,c].
                        this.commands_.addAll(batchEffectCommand.commands_);
                    }
                    onChanged();
                }
            } else if (!batchEffectCommand.commands_.isEmpty()) {
                if (this.commandsBuilder_.isEmpty()) {
                    // An empty field builder is thrown away, and the other message's list is
                    // adopted directly, as in the plain-list case. The field builder is recreated
                    // only when the global flag demands it.
                    this.commandsBuilder_.dispose();
                    this.commandsBuilder_ = null;
                    this.commands_ = batchEffectCommand.commands_;
                    this.bitField0_ &= -2;
                    this.commandsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getCommandsFieldBuilder() : null;
                } else {
                    this.commandsBuilder_.addAllMessages(batchEffectCommand.commands_);
                }
            }
            // Unknown fields are merged in as well, so the merge keeps every field, including
            // unrecognised ones.
            mergeUnknownFields(batchEffectCommand.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            BatchEffectCommand unfinishedMessage = null;
            BatchEffectCommand parsePartialFrom;
            try {
                try {
                    // Parses a whole message first and merges only afterwards, so a parse error
                    // never leaves half-applied edits from the normal path.
                    parsePartialFrom = BatchEffectCommand.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries whatever the stream constructor had read before
                    // failing. It is kept so it can be merged in before the error is rethrown.
                    unfinishedMessage = (BatchEffectCommand) e.getUnfinishedMessage();
                    // If the error wraps an IOException, unwrapIOException returns that
                    // IOException so the caller sees the original I/O failure.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // keep whatever was parsed before the failure
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw t;
            }
            // A successful parse is merged like any other message: commands are appended to the
            // existing ones and unknown fields are merged.
            if (parsePartialFrom != null) {
                mergeFrom(parsePartialFrom);
            }
            return this;
        }
    }
}

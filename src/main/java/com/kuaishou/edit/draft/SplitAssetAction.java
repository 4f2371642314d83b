/*
 * Holds one split-asset undo record as a protobuf message: an unsigned track index, a split time
 * within that track, and a list of AssetTransitionActionData entries, together with a Builder that
 * assembles it. Data comes in through the stream-reading constructor, which fills fields tag by
 * tag, or through the Builder, whose buildPartial copies its state into a new message. writeTo and
 * getSerializedSize emit the same three fields in field-number order and skip zero scalars. The
 * Builder keeps the list either as a plain list whose ownership is tracked by bit 0x1 of
 * bitField0_, or, once nested builders are asked for, inside a RepeatedFieldBuilderV3, after which
 * the plain list is null. Serialized size and hash code are cached in inherited memo fields after
 * the first computation.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.SplitAssetActionParser;
import app.draft.proto.UndoProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SplitAssetAction extends GeneratedMessageV3 implements SplitAssetActionOrBuilder {

    public static final long serialVersionUID = 0L;

    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 1 means true and 0 means
     * false; the shown code only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * An uint32 stored in a Java int, so wire values above Integer.MAX_VALUE read back as negative
     * ints; writeUInt32 writes the same 32 bits, so a round trip keeps the unsigned value.
     */
    public int trackIndex_;
    public double splitTimeInTrack_;
    /**
     * Starts as the shared empty list; the stream constructor and buildPartial replace it with an
     * unmodifiable wrapper or with a list handed over by the Builder.
     */
    public List<AssetTransitionActionData> originalAssetTransitions_;
    
    /**
     * Used by buildPartial, which assigns the three fields itself right after this call.
     */
    public SplitAssetAction(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starting point for DEFAULT_INSTANCE and the stream constructor: index 0, time 0.0 and the
     * shared empty list, so a message with no field-3 records still has a non-null list.
     */
    public SplitAssetAction() {
        originalAssetTransitions_ = Collections.emptyList();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new SplitAssetAction();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads the message fields from the wire; unrecognised tags are kept as unknown fields.
    public SplitAssetAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Running this() first guarantees the list field is non-null even when the input holds no
        // tag 26.
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 1 records that originalAssetTransitions_ now points to a fresh ArrayList; until it
        // is set the field is the shared empty list, which must not be appended to.
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type, and 0 marks the end of input. So 8
                // is field 1 as a varint (1<<3|0), 17 is field 2 as fixed64 (2<<3|1), and 26 is
                // field 3 length-delimited (3<<3|2). A known field that arrives with another wire
                // type gets a different tag and goes to default.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        {
                            // Unrecognised tags are stored in unknownFields so they can be written
                            // back out; a false return from parseUnknownField ends the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }

                    case 8:
                        {
                            // A repeated occurrence of a scalar field simply overwrites it, so the
                            // last value on the wire wins.
                            trackIndex_ = input.readUInt32();
                            break;
                        }

                    case 17:
                        {
                            splitTimeInTrack_ = input.readDouble();
                            break;
                        }

                    case 26:
                        {
                            // On the first element, the shared empty list is swapped for a private
                            // ArrayList; each later element is parsed as a nested message and
                            // appended in wire order.
                            if ((mutableBitField0 & 1) == 0) {
                                originalAssetTransitions_ = new ArrayList<AssetTransitionActionData>();
                                mutableBitField0 |= 1;
                            }
                            originalAssetTransitions_.add(input.readMessage(AssetTransitionActionData.parser(), extensionRegistry));
                            break;
                        }

                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can recover the
            // fields read so far.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped, so this constructor only throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Because this is a finally block, it runs on failure as well as success. Even a
            // partly read list is sealed as unmodifiable, and the unknown fields are stored before
            // the message escapes through setUnfinishedMessage.
            if ((mutableBitField0 & 1) != 0) {
                originalAssetTransitions_ = Collections.unmodifiableList(originalAssetTransitions_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in UndoProto and is shared with Builder.getDescriptor.
        return UndoProto.splitAssetActionDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the accessor table to both this class and Builder on first use, so reflective
        // field access works for either.
        return UndoProto.splitAssetActionFieldTable.ensureFieldAccessorsInitialized(SplitAssetAction.class, Builder.class);
    }

    /**
     * These field-number constants feed hashCode and match the numbers passed to writeTo and the
     * size computation.
     */
    public static final int TRACK_INDEX_FIELD_NUMBER = 1;

    /**
     * <code>uint32 track_index = 1;</code>
     * @return The trackIndex.
     */
    @Override
    public int getTrackIndex() {
        return trackIndex_;
    }

    public static final int SPLIT_TIME_IN_TRACK_FIELD_NUMBER = 2;

    /**
     * <code>double split_time_in_track = 2;</code>
     * @return The splitTimeInTrack.
     */
    @Override
    public double getSplitTimeInTrack() {
        return splitTimeInTrack_;
    }

    public static final int ORIGINAL_ASSET_TRANSITIONS_FIELD_NUMBER = 3;

    @Override
    public List<AssetTransitionActionData> getOriginalAssetTransitionsList() {
        // Returns the stored list itself, not a copy.
        return originalAssetTransitions_;
    }

    @Override
    public List<? extends AssetTransitionActionDataOrBuilder> getOriginalAssetTransitionsOrBuilderList() {
        // The same list object, typed as its OrBuilder view, because each
        // AssetTransitionActionData is also an AssetTransitionActionDataOrBuilder.
        return originalAssetTransitions_;
    }

    @Override
    public int getOriginalAssetTransitionsCount() {
        return originalAssetTransitions_.size();
    }

    @Override
    public AssetTransitionActionData getOriginalAssetTransitions(int index) {
        // An index outside 0..count-1 throws from List.get.
        return originalAssetTransitions_.get(index);
    }

    @Override
    public AssetTransitionActionDataOrBuilder getOriginalAssetTransitionsOrBuilder(int index) {
        return originalAssetTransitions_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;

        if (isInitialized == 0)
            return false;

        // No field here is required, so the first check always succeeds and the result is cached
        // as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero scalars are not written at all; a reader gets zero back as the default, so a round
        // trip still yields 0.
        if (trackIndex_ != 0) {
            output.writeUInt32(1, trackIndex_);
        }
        // In Java, -0.0 != 0D is false, so negative zero is skipped and reads back as +0.0. NaN !=
        // 0D is true, so NaN is written.
        if (splitTimeInTrack_ != 0D) {
            output.writeDouble(2, splitTimeInTrack_);
        }
        // Each element is written as its own field-3 record in list order, and the parser appends
        // them back in that same order.
        for (int i = 0; i < originalAssetTransitions_.size(); i++) {
            output.writeMessage(3, originalAssetTransitions_.get(i));
        }
        // Unknown fields go last so that unrecognised data read earlier survives a round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; later calls return the cached value
        // without walking the list.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (trackIndex_ != 0) {
            // Example: trackIndex_ = 5 costs 2 bytes (1-byte tag plus 1-byte varint). A non-zero
            // double costs 9 bytes (1 tag plus 8). Each list element costs its tag, a varint
            // length and its own serialized size.
            size += CodedOutputStream.computeUInt32Size(1, trackIndex_);
        }
        if (splitTimeInTrack_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(2, splitTimeInTrack_);
        }
        for (int i = 0; i < originalAssetTransitions_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, originalAssetTransitions_.get(i));
        }
        // Every condition here mirrors writeTo, so the computed size matches the bytes actually
        // written.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SplitAssetAction)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        }
        SplitAssetAction other = (SplitAssetAction) obj;
        if (getTrackIndex() != other.getTrackIndex())
            return false;
        // Comparing bit patterns makes NaN equal NaN and makes 0.0 differ from -0.0, unlike ==.
        if (Double.doubleToLongBits(getSplitTimeInTrack()) != Double.doubleToLongBits(other.getSplitTimeInTrack()))
            return false;
        // List equality compares elements pairwise, so order matters.
        if (!getOriginalAssetTransitionsList().equals(other.getOriginalAssetTransitionsList()))
            return false;
        if (!unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to come out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field is mixed in as its field number and then its value, with separate multipliers
        // so different fields holding the same value do not cancel out.
        hash = ( 19 * hash ) + getDescriptor().hashCode();
        hash = ( 37 * hash ) + TRACK_INDEX_FIELD_NUMBER;
        hash = ( 53 * hash ) + getTrackIndex();
        hash = ( 37 * hash ) + SPLIT_TIME_IN_TRACK_FIELD_NUMBER;
        // Hashes the same bit pattern that equals compares, so equal messages get equal hashes.
        hash = ( 53 * hash ) + Internal.hashLong(Double.doubleToLongBits(getSplitTimeInTrack()));
        // An empty list adds nothing, consistent with two messages with empty lists being equal.
        if (getOriginalAssetTransitionsCount() > 0) {
            hash = ( 37 * hash ) + ORIGINAL_ASSET_TRANSITIONS_FIELD_NUMBER;
            hash = ( 53 * hash ) + getOriginalAssetTransitionsList().hashCode();
        }
        hash = ( 29 * hash ) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SplitAssetAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER and differs only in the input type and the
        // optional extension registry.
        return PARSER.parseFrom(data);
    }

    public static SplitAssetAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SplitAssetAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SplitAssetAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SplitAssetAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SplitAssetAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SplitAssetAction parseFrom(InputStream input) throws IOException {
        // Stream variants go through parseWithIOException so that plain I/O failures surface as
        // IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SplitAssetAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SplitAssetAction parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SplitAssetAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SplitAssetAction parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SplitAssetAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the branch that returns a blank Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SplitAssetAction prototype) {
        // Merge rules apply, so zero scalars in the prototype leave the builder's defaults
        // unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(BuilderParent parent) {
        // Used when this message is nested inside another builder, which is passed in as the
        // parent.
        return new Builder(parent);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SplitAssetActionOrBuilder {

        /**
         * Bit 0x1 set means originalAssetTransitions_ is an ArrayList this builder owns and may
         * mutate. Clear means the list may be shared with a built or merged message and must be
         * copied before any change.
         */
        public int bitField0_;
        public int trackIndex_;
        public double splitTimeInTrack_;
        public List<AssetTransitionActionData> originalAssetTransitions_ = Collections.emptyList();
        /**
         * Once non-null, every list method routes through it and the plain list field is null.
         */
        public RepeatedFieldBuilderV3<AssetTransitionActionData, AssetTransitionActionData.Builder, AssetTransitionActionDataOrBuilder> originalAssetTransitionsBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return UndoProto.splitAssetActionDescriptor;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return UndoProto.splitAssetActionFieldTable.ensureFieldAccessorsInitialized(SplitAssetAction.class, Builder.class);
        }

        @Override
        public Builder clear() {
            super.clear();
            trackIndex_ = 0;
            splitTimeInTrack_ = 0D;
            // Clearing resets whichever list form is active; the field builder is kept, not
            // discarded.
            if (originalAssetTransitionsBuilder_ == null) {
                originalAssetTransitions_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                originalAssetTransitionsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return UndoProto.splitAssetActionDescriptor;
        }

        @Override
        public SplitAssetAction getDefaultInstanceForType() {
            return SplitAssetAction.getDefaultInstance();
        }

        @Override
        public SplitAssetAction build() {
            SplitAssetAction result = buildPartial();
            // isInitialized always returns true for this type, so build returns the same result as
            // buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SplitAssetAction buildPartial() {
            SplitAssetAction result = new SplitAssetAction(this);
            int bitField0_ = this.bitField0_;
            result.trackIndex_ = trackIndex_;
            result.splitTimeInTrack_ = splitTimeInTrack_;
            if (originalAssetTransitionsBuilder_ == null) {
                // An owned list is sealed and handed to the message, and the ownership bit is
                // cleared. The builder's next change then copies the list first, so the built
                // message never sees later edits. Example: add A, build gives [A]; add B, the
                // builder now has the copy [A, B] while the message still holds [A].
                if (((this.bitField0_ & 0x00000001) != 0)) {
                    originalAssetTransitions_ = Collections.unmodifiableList(originalAssetTransitions_);
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                }
                result.originalAssetTransitions_ = originalAssetTransitions_;
            } else {
                // In field-builder mode, the element list is produced by the field builder
                // instead.
                result.originalAssetTransitions_ = originalAssetTransitionsBuilder_.build();
            }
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
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof SplitAssetAction) {
                // A message of this exact type takes the typed merge; anything else uses the
                // superclass's reflective merge.
                return mergeFrom((SplitAssetAction) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SplitAssetAction other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == SplitAssetAction.getDefaultInstance())
                return this;
            // Only non-zero scalars overwrite, so merging cannot reset a value to 0. Example:
            // builder index 4 merged with other index 0 stays 4.
            if (other.getTrackIndex() != 0) {
                setTrackIndex(other.getTrackIndex());
            }
            if (other.getSplitTimeInTrack() != 0D) {
                setSplitTimeInTrack(other.getSplitTimeInTrack());
            }
            if (originalAssetTransitionsBuilder_ == null) {
                if (!other.originalAssetTransitions_.isEmpty()) {
                    // If the builder's list is empty it adopts the other list by reference with
                    // the bit cleared, so a later edit copies instead of mutating the other
                    // message's list. Otherwise the builder copies its own list if needed and then
                    // appends.
                    if (originalAssetTransitions_.isEmpty()) {
                        originalAssetTransitions_ = other.originalAssetTransitions_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureOriginalAssetTransitionsIsMutable();
                        originalAssetTransitions_.addAll(other.originalAssetTransitions_);
                    }
                    onChanged();
                }
            } else {
                if (!other.originalAssetTransitions_.isEmpty()) {
                    // An empty field builder is discarded and replaced by the other message's
                    // list; it is recreated only when alwaysUseFieldBuilders is set.
                    if (originalAssetTransitionsBuilder_.isEmpty()) {
                        originalAssetTransitionsBuilder_.dispose();
                        originalAssetTransitionsBuilder_ = null;
                        originalAssetTransitions_ = other.originalAssetTransitions_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        originalAssetTransitionsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getOriginalAssetTransitionsFieldBuilder() : null;
                    } else {
                        originalAssetTransitionsBuilder_.addAllMessages(other.originalAssetTransitions_);
                    }
                }
            }
            // Unknown fields from the other message are merged as well, so they carry over into
            // the result.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SplitAssetAction parsedMessage = null;
            try {
                // Parses into a standalone message and then merges it. On failure, the partly read
                // message is still merged in finally before the exception propagates, so the
                // builder keeps the fields read before the error.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SplitAssetAction) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse error wrapped one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <code>uint32 track_index = 1;</code>
         * @return The trackIndex.
         */
        @Override
        public int getTrackIndex() {
            return trackIndex_;
        }

        /**
         * <code>uint32 track_index = 1;</code>
         * @param value The trackIndex to set.
         * @return This builder for chaining.
         */
        public Builder setTrackIndex(int value) {
            // There is no range check; any int is accepted and is treated as unsigned on the wire.
            trackIndex_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 track_index = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTrackIndex() {
            trackIndex_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>double split_time_in_track = 2;</code>
         * @return The splitTimeInTrack.
         */
        @Override
        public double getSplitTimeInTrack() {
            return splitTimeInTrack_;
        }

        /**
         * <code>double split_time_in_track = 2;</code>
         * @param value The splitTimeInTrack to set.
         * @return This builder for chaining.
         */
        public Builder setSplitTimeInTrack(double value) {
            // Any double is accepted; NaN will be serialized, while 0.0 and -0.0 are omitted.
            splitTimeInTrack_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double split_time_in_track = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearSplitTimeInTrack() {
            splitTimeInTrack_ = 0D;
            onChanged();
            return this;
        }

        private void ensureOriginalAssetTransitionsIsMutable() {
            // Copy-on-write: a list that may be shared is copied into a new ArrayList before the
            // first change, and the bit then marks the copy as owned.
            if (!((bitField0_ & 0x00000001) != 0)) {
                originalAssetTransitions_ = new ArrayList<AssetTransitionActionData>(originalAssetTransitions_);
                bitField0_ |= 0x00000001;
            }
        }

        @Override
        public List<AssetTransitionActionData> getOriginalAssetTransitionsList() {
            if (originalAssetTransitionsBuilder_ == null) {
                // Wrapping the list stops callers from mutating it directly and bypassing the
                // ownership bit.
                return Collections.unmodifiableList(originalAssetTransitions_);
            } else {
                return originalAssetTransitionsBuilder_.getMessageList();
            }
        }

        @Override
        public int getOriginalAssetTransitionsCount() {
            if (originalAssetTransitionsBuilder_ == null) {
                return originalAssetTransitions_.size();
            } else {
                return originalAssetTransitionsBuilder_.getCount();
            }
        }

        @Override
        public AssetTransitionActionData getOriginalAssetTransitions(int index) {
            if (originalAssetTransitionsBuilder_ == null) {
                return originalAssetTransitions_.get(index);
            } else {
                return originalAssetTransitionsBuilder_.getMessage(index);
            }
        }

        public Builder setOriginalAssetTransitions(int index, AssetTransitionActionData value) {
            if (originalAssetTransitionsBuilder_ == null) {
                // The null check applies only in plain-list mode; in field-builder mode the value
                // goes straight to RepeatedFieldBuilderV3.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOriginalAssetTransitionsIsMutable();
                originalAssetTransitions_.set(index, value);
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setOriginalAssetTransitions(int index, AssetTransitionActionData.Builder builderForValue) {
            if (originalAssetTransitionsBuilder_ == null) {
                ensureOriginalAssetTransitionsIsMutable();
                // builderForValue is built once, here, so later changes to that builder do not
                // reach this list.
                originalAssetTransitions_.set(index, builderForValue.build());
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addOriginalAssetTransitions(AssetTransitionActionData value) {
            if (originalAssetTransitionsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOriginalAssetTransitionsIsMutable();
                originalAssetTransitions_.add(value);
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addOriginalAssetTransitions(int index, AssetTransitionActionData value) {
            if (originalAssetTransitionsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOriginalAssetTransitionsIsMutable();
                originalAssetTransitions_.add(index, value);
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addOriginalAssetTransitions(AssetTransitionActionData.Builder builderForValue) {
            if (originalAssetTransitionsBuilder_ == null) {
                ensureOriginalAssetTransitionsIsMutable();
                originalAssetTransitions_.add(builderForValue.build());
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addOriginalAssetTransitions(int index, AssetTransitionActionData.Builder builderForValue) {
            if (originalAssetTransitionsBuilder_ == null) {
                ensureOriginalAssetTransitionsIsMutable();
                originalAssetTransitions_.add(index, builderForValue.build());
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllOriginalAssetTransitions(Iterable<? extends AssetTransitionActionData> values) {
            if (originalAssetTransitionsBuilder_ == null) {
                ensureOriginalAssetTransitionsIsMutable();
                // Appends each value in iteration order after ensuring the list is owned.
                AbstractMessageLite.Builder.addAll(values, originalAssetTransitions_);
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearOriginalAssetTransitions() {
            if (originalAssetTransitionsBuilder_ == null) {
                // Goes back to the shared empty list with the bit cleared, so nothing is copied
                // until the next add.
                originalAssetTransitions_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.clear();
            }
            return this;
        }

        public Builder removeOriginalAssetTransitions(int index) {
            if (originalAssetTransitionsBuilder_ == null) {
                ensureOriginalAssetTransitionsIsMutable();
                originalAssetTransitions_.remove(index);
                onChanged();
            } else {
                originalAssetTransitionsBuilder_.remove(index);
            }
            return this;
        }

        public AssetTransitionActionData.Builder getOriginalAssetTransitionsBuilder(int index) {
            // Asking for a nested builder switches the list permanently into field-builder mode.
            return getOriginalAssetTransitionsFieldBuilder().getBuilder(index);
        }

        @Override
        public AssetTransitionActionDataOrBuilder getOriginalAssetTransitionsOrBuilder(int index) {
            if (originalAssetTransitionsBuilder_ == null) {
                return originalAssetTransitions_.get(index);
            } else {
                return originalAssetTransitionsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends AssetTransitionActionDataOrBuilder> getOriginalAssetTransitionsOrBuilderList() {
            if (originalAssetTransitionsBuilder_ != null) {
                return originalAssetTransitionsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(originalAssetTransitions_);
            }
        }

        public AssetTransitionActionData.Builder addOriginalAssetTransitionsBuilder() {
            // Appends a builder seeded from the element default instance and returns it for
            // in-place editing.
            return getOriginalAssetTransitionsFieldBuilder().addBuilder(AssetTransitionActionData.getDefaultInstance());
        }

        public AssetTransitionActionData.Builder addOriginalAssetTransitionsBuilder(int index) {
            return getOriginalAssetTransitionsFieldBuilder().addBuilder(index, AssetTransitionActionData.getDefaultInstance());
        }

        public List<AssetTransitionActionData.Builder> getOriginalAssetTransitionsBuilderList() {
            return getOriginalAssetTransitionsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<AssetTransitionActionData, AssetTransitionActionData.Builder, AssetTransitionActionDataOrBuilder> getOriginalAssetTransitionsFieldBuilder() {
            if (originalAssetTransitionsBuilder_ == null) {
                // Hands the current list to the field builder together with whether it is owned,
                // which tells the field builder whether it may mutate the list or must copy it
                // first. The plain field is then nulled so only one form is live.
                originalAssetTransitionsBuilder_ = new RepeatedFieldBuilderV3<AssetTransitionActionData, AssetTransitionActionData.Builder, AssetTransitionActionDataOrBuilder>(originalAssetTransitions_, ((bitField0_ & 0x00000001) != 0), getParentForChildren(), isClean());
                originalAssetTransitions_ = null;
            }
            return originalAssetTransitionsBuilder_;
        }

        public Builder() {
            // When alwaysUseFieldBuilders is set, the builder starts directly in field-builder
            // mode.
            maybeForceBuilderInitialization();
        }

        public Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getOriginalAssetTransitionsFieldBuilder();
            }
        }
    }

    /**
     * The shared empty message, returned by getDefaultInstance and compared by identity in
     * toBuilder and mergeFrom.
     */
    public static final SplitAssetAction DEFAULT_INSTANCE = new SplitAssetAction();

    public static SplitAssetAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every static parse method and getParserForType return or delegate to this single parser
     * instance.
     */
    public static final Parser<SplitAssetAction> PARSER = new SplitAssetActionParser();

    public static Parser<SplitAssetAction> parser() {
        return PARSER;
    }

    @Override
    public Parser<SplitAssetAction> getParserForType() {
        return PARSER;
    }

    @Override
    public SplitAssetAction getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

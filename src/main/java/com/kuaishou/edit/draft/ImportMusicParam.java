/*
 * Holds a protobuf message with two optional sub-messages: a Song under field 1 and a TimeRange
 * under field 2. Fields it does not recognize are kept so that they are written back out
 * unchanged. Instances come from the stream constructor, which reads tags until the input ends, or
 * from the nested Builder, whose buildPartial copies its fields into a new instance; the static
 * parse helpers all go through the shared PARSER. A null field means unset: reads return the
 * type's default instance, while writeTo, getSerializedSize, equals and hashCode skip the field.
 * Serialized size and hash code are cached in inherited fields after they are first computed.
 */
package com.kuaishou.edit.draft;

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

import app.draft.proto.ImportMusicParamParser;
import app.draft.proto.MusicProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImportMusicParam extends
        GeneratedMessageV3 implements
        ImportMusicParamOrBuilder {
    public static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial; the superclass takes the builder's unknown fields, and
     * buildPartial then assigns song_ and selectedRange_ directly.
     */
    public ImportMusicParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves both sub-message fields null, which is the state of DEFAULT_INSTANCE and of every
     * field reading as unset.
     */
    public ImportMusicParam() {
    }


    /**
     * Lets the protobuf runtime create an empty instance reflectively without calling a public
     * constructor by name.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new ImportMusicParam();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream, field by field, until tag 0 (end of input) or an
     * end-group tag stops the loop.
     */
    public ImportMusicParam(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails at once, before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type; both fields are length-delimited (wire
                // type 2), so field 1 arrives as 1<<3|2 = 10 and field 2 as 2<<3|2 = 18.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other tag is stored in unknownFields; parseUnknownField returns
                        // false only for an end-group tag, which ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        Song.Builder subBuilder = null;
                        // A repeated occurrence of field 1 is merged into the earlier value
                        // through a builder instead of replacing it, following protobuf's rule for
                        // repeated singular message fields.
                        if (song_ != null) {
                            subBuilder = song_.toBuilder();
                        }
                        song_ = input.readMessage(Song.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(song_);
                            song_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        TimeRange.Builder subBuilder = null;
                        // Same merge-on-repeat handling as for field 1, applied to the TimeRange.
                        if (selectedRange_ != null) {
                            subBuilder = selectedRange_.toBuilder();
                        }
                        selectedRange_ = input.readMessage(TimeRange.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(selectedRange_);
                            selectedRange_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers such as Builder.mergeFrom recover
            // whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so that every failure carries the unfinished message in
            // the same way.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return MusicProto.importMusicParamDescriptor;
    }

    /**
     * The accessor table is initialized on first use and backs reflective field access such as
     * setField and getField.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MusicProto.importMusicParamFieldAccessors
                .ensureFieldAccessorsInitialized(
                        ImportMusicParam.class, ImportMusicParam.Builder.class);
    }

    public static final int SONG_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent; it is set only by the stream constructor or
     * Builder.buildPartial.
     */
    public Song song_;

    /**
     * @return Whether the song field is set.
     */
    @Override
    public boolean hasSong() {
        return song_ != null;
    }

    /**
     * @return The song.
     */
    @Override
    public Song getSong() {
        // Never returns null; an unset field reads as Song's default instance, so use hasSong to
        // tell absent from empty.
        return song_ == null ? Song.getDefaultInstance() : song_;
    }

    @Override
    public SongOrBuilder getSongOrBuilder() {
        // An immutable message already serves as its own read-only view.
        return getSong();
    }

    public static final int SELECTED_RANGE_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent, with the same rules as song_.
     */
    public TimeRange selectedRange_;

    /**
     * <pre>
     * 导入的音乐使⽤范围
     * </pre>
     *
     * @return Whether the selectedRange field is set.
     */
    @Override
    public boolean hasSelectedRange() {
        return selectedRange_ != null;
    }

    /**
     * <pre>
     * 导入的音乐使⽤范围
     * </pre>
     *
     * @return The selectedRange.
     */
    @Override
    public TimeRange getSelectedRange() {
        return selectedRange_ == null ? TimeRange.getDefaultInstance() : selectedRange_;
    }

    /**
     * <pre>
     * 导入的音乐使⽤范围
     * </pre>
     */
    @Override
    public TimeRangeOrBuilder getSelectedRangeOrBuilder() {
        return getSelectedRange();
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 known incomplete, 1 known complete.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message declares no required fields, so the first call records 1 and the answer is
        // true without inspecting the sub-messages.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, each as a tag followed by a length
        // prefix and the sub-message bytes; unknown fields always go last.
        if (song_ != null) {
            output.writeMessage(1, getSong());
        }
        if (selectedRange_ != null) {
            output.writeMessage(2, getSelectedRange());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is inherited and starts at -1; any other value is a size already computed.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (song_ != null) {
            // computeMessageSize counts the tag, the length varint and the body; for example, a
            // Song whose body is 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, getSong());
        }
        if (selectedRange_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getSelectedRange());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Other types fall back to the superclass comparison, which compares descriptors and field
        // values reflectively.
        if (!(obj instanceof ImportMusicParam)) {
            return super.equals(obj);
        }
        ImportMusicParam other = (ImportMusicParam) obj;

        // Presence is compared first, so an unset field and a field explicitly set to an empty
        // value are unequal.
        if (hasSong() != other.hasSong()) return false;
        if (hasSong()) {
            if (!getSong()
                    .equals(other.getSong())) return false;
        }
        if (hasSelectedRange() != other.hasSelectedRange()) return false;
        if (hasSelectedRange()) {
            if (!getSelectedRange()
                    .equals(other.getSelectedRange())) return false;
        }
        // Two messages with equal known fields still differ if they carry different unknown
        // fields.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks "not yet computed", so a hash that happens to come out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasSong()) {
            // The field number is mixed in before the value, so the same sub-message placed in
            // field 1 or in field 2 gives different hashes.
            hash = (37 * hash) + SONG_FIELD_NUMBER;
            hash = (53 * hash) + getSong().hashCode();
        }
        if (hasSelectedRange()) {
            hash = (37 * hash) + SELECTED_RANGE_FIELD_NUMBER;
            hash = (53 * hash) + getSelectedRange().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-oriented overload delegates to PARSER and reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static ImportMusicParam parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ImportMusicParam parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ImportMusicParam parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ImportMusicParam parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, which surfaces the underlying
     * IOException instead of the protobuf wrapper.
     */
    public static ImportMusicParam parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ImportMusicParam parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from a single stream.
     */
    public static ImportMusicParam parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ImportMusicParam parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ImportMusicParam parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ImportMusicParam parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ImportMusicParam parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ImportMusicParam parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<ImportMusicParam> parser() {
        return PARSER;
    }

    @Override
    public Parser<ImportMusicParam> getParserForType() {
        return PARSER;
    }

    @Override
    public ImportMusicParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ImportMusicParam.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starting from the default instance gives an empty Builder, since toBuilder skips the merge
     * in that case.
     */
    public static ImportMusicParam.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Only the prototype's set fields and its unknown fields are copied in, through
     * Builder.mergeFrom.
     */
    public static ImportMusicParam.Builder newBuilder(ImportMusicParam prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public ImportMusicParam.Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new ImportMusicParam.Builder() : new ImportMusicParam.Builder().mergeFrom(this);
    }

    @Override
    public ImportMusicParam.Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified when this builder changes, which keeps an enclosing builder's
        // cached state current.
        return new ImportMusicParam.Builder(parent);
    }

    /**
     * Mutable counterpart of ImportMusicParam. Each sub-message lives either as a plain message
     * (song_, selectedRange_) or, once its nested builder has been requested, inside a
     * SingleFieldBuilderV3; while the field builder exists the plain reference is kept null, so at
     * most one of the two holds the value.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<ImportMusicParam.Builder> implements
            ImportMusicParamOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MusicProto.importMusicParamDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MusicProto.importMusicParamFieldAccessors
                    .ensureFieldAccessorsInitialized(
                            ImportMusicParam.class, ImportMusicParam.Builder.class);
        }


        // Construct using com.kuaishou.edit.draft.ImportMusicParam.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * The field builders are dropped rather than cleared, so a nested builder handed out
         * earlier no longer feeds this one; super.clear also resets the unknown fields.
         */
        @Override
        public ImportMusicParam.Builder clear() {
            super.clear();
            if (songBuilder_ == null) {
                song_ = null;
            } else {
                song_ = null;
                songBuilder_ = null;
            }
            if (selectedRangeBuilder_ == null) {
                selectedRange_ = null;
            } else {
                selectedRange_ = null;
                selectedRangeBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MusicProto.importMusicParamDescriptor;
        }

        @Override
        public ImportMusicParam getDefaultInstanceForType() {
            return ImportMusicParam.getDefaultInstance();
        }

        @Override
        public ImportMusicParam build() {
            // With no required fields the initialization check passes, so build returns the same
            // result as buildPartial.
            ImportMusicParam result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ImportMusicParam buildPartial() {
            // The constructor takes the unknown fields; each sub-message comes from the plain
            // reference or, when a field builder exists, from a snapshot built from it.
            ImportMusicParam result = new ImportMusicParam(this);
            if (songBuilder_ == null) {
                result.song_ = song_;
            } else {
                result.song_ = songBuilder_.build();
            }
            if (selectedRangeBuilder_ == null) {
                result.selectedRange_ = selectedRange_;
            } else {
                result.selectedRange_ = selectedRangeBuilder_.build();
            }
            // Resets the inherited change tracking after a build, so later edits are reported
            // again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective mutators only delegate to the superclass; the overrides exist so that
         * they return this Builder type.
         */
        @Override
        public ImportMusicParam.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public ImportMusicParam.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public ImportMusicParam.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public ImportMusicParam.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public ImportMusicParam.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public ImportMusicParam.Builder mergeFrom(Message other) {
            // A same-type message takes the field-by-field path below; any other message is merged
            // reflectively by the superclass.
            if (other instanceof ImportMusicParam) {
                return mergeFrom((ImportMusicParam) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public ImportMusicParam.Builder mergeFrom(ImportMusicParam other) {
            // Identity check against the shared default instance; merging it would change nothing.
            if (other == ImportMusicParam.getDefaultInstance()) return this;
            if (other.hasSong()) {
                // Set sub-messages are merged into the current values, not substituted, so fields
                // already present on both sides combine.
                mergeSong(other.getSong());
            }
            if (other.hasSelectedRange()) {
                mergeSelectedRange(other.getSelectedRange());
            }
            // Unknown fields from other are added to this builder's own, not swapped in.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ImportMusicParam.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ImportMusicParam parsedMessage = null;
            try {
                // Parses a whole message from the stream, which must then hold exactly one message
                // body, and merges it into this builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input, the portion parsed before the error is still merged by the
                // finally block before the exception propagates.
                parsedMessage = (ImportMusicParam) e.getUnfinishedMessage();
                // unwrapIOException returns the underlying IOException when the parse error was
                // caused by one, otherwise the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Song song_;
        public SingleFieldBuilderV3<
                Song, Song.Builder, SongOrBuilder> songBuilder_;

        /**
         * @return Whether the song field is set.
         */
        public boolean hasSong() {
            // Either storage form counts, so the field reads as present once getSongBuilder has
            // been called, even if nothing was set.
            return songBuilder_ != null || song_ != null;
        }

        /**
         * @return The song.
         */
        public Song getSong() {
            if (songBuilder_ == null) {
                return song_ == null ? Song.getDefaultInstance() : song_;
            } else {
                return songBuilder_.getMessage();
            }
        }

        public ImportMusicParam.Builder setSong(Song value) {
            // The null check applies only to the plain-reference path; with a field builder
            // present, the value goes to setMessage.
            if (songBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                song_ = value;
                onChanged();
            } else {
                songBuilder_.setMessage(value);
            }

            return this;
        }

        public ImportMusicParam.Builder setSong(
                Song.Builder builderForValue) {
            if (songBuilder_ == null) {
                // Only a snapshot is stored, so later edits to builderForValue do not reach this
                // builder.
                song_ = builderForValue.build();
                onChanged();
            } else {
                songBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Combines rather than replaces: if the current song has one field set and value has
         * another, the result has both, and value wins where both set the same field.
         */
        public ImportMusicParam.Builder mergeSong(Song value) {
            if (songBuilder_ == null) {
                if (song_ != null) {
                    song_ = Song.newBuilder(song_).mergeFrom(value).buildPartial();
                } else {
                    // With nothing to merge into, value is adopted as is.
                    song_ = value;
                }
                onChanged();
            } else {
                songBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Dropping songBuilder_ detaches any Song.Builder handed out earlier; edits made to it
         * afterwards are not seen here.
         */
        public ImportMusicParam.Builder clearSong() {
            if (songBuilder_ == null) {
                song_ = null;
                onChanged();
            } else {
                song_ = null;
                songBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches this field to field-builder storage for good, until clearSong or clear; edits
         * to the returned builder flow into this builder and mark it changed.
         */
        public Song.Builder getSongBuilder() {

            onChanged();
            return getSongFieldBuilder().getBuilder();
        }

        public SongOrBuilder getSongOrBuilder() {
            // Returns a live view when a field builder exists, otherwise the stored or default
            // message.
            if (songBuilder_ != null) {
                return songBuilder_.getMessageOrBuilder();
            } else {
                return song_ == null ?
                        Song.getDefaultInstance() : song_;
            }
        }

        private SingleFieldBuilderV3<
                Song, Song.Builder, SongOrBuilder>
        getSongFieldBuilder() {
            // Seeds the field builder with the current value (the default instance if unset), then
            // nulls song_ so the field builder is the only holder.
            if (songBuilder_ == null) {
                songBuilder_ = new SingleFieldBuilderV3<
                        Song, Song.Builder, SongOrBuilder>(
                        getSong(),
                        getParentForChildren(),
                        isClean());
                song_ = null;
            }
            return songBuilder_;
        }

        public TimeRange selectedRange_;
        public SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder> selectedRangeBuilder_;

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         *
         * @return Whether the selectedRange field is set.
         */
        public boolean hasSelectedRange() {
            // As with hasSong, a requested nested builder alone makes the field read as present.
            return selectedRangeBuilder_ != null || selectedRange_ != null;
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         *
         * @return The selectedRange.
         */
        public TimeRange getSelectedRange() {
            if (selectedRangeBuilder_ == null) {
                return selectedRange_ == null ? TimeRange.getDefaultInstance() : selectedRange_;
            } else {
                return selectedRangeBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         */
        public ImportMusicParam.Builder setSelectedRange(TimeRange value) {
            if (selectedRangeBuilder_ == null) {
                // Null is rejected only on the plain-reference path, as in setSong.
                if (value == null) {
                    throw new NullPointerException();
                }
                selectedRange_ = value;
                onChanged();
            } else {
                selectedRangeBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         */
        public ImportMusicParam.Builder setSelectedRange(
                TimeRange.Builder builderForValue) {
            if (selectedRangeBuilder_ == null) {
                // Stores a snapshot of builderForValue, not the live builder.
                selectedRange_ = builderForValue.build();
                onChanged();
            } else {
                selectedRangeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         */
        public ImportMusicParam.Builder mergeSelectedRange(TimeRange value) {
            if (selectedRangeBuilder_ == null) {
                // Merge rules match mergeSong: an existing range is combined with value through a
                // fresh TimeRange builder, and otherwise value is adopted directly.
                if (selectedRange_ != null) {
                    selectedRange_ =
                            TimeRange.newBuilder(selectedRange_).mergeFrom(value).buildPartial();
                } else {
                    selectedRange_ = value;
                }
                onChanged();
            } else {
                selectedRangeBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         */
        public ImportMusicParam.Builder clearSelectedRange() {
            if (selectedRangeBuilder_ == null) {
                selectedRange_ = null;
                onChanged();
            } else {
                // Discarding the field builder detaches any TimeRange.Builder handed out earlier.
                selectedRange_ = null;
                selectedRangeBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         */
        public TimeRange.Builder getSelectedRangeBuilder() {

            // After this call the field is held only by selectedRangeBuilder_ until it is cleared.
            onChanged();
            return getSelectedRangeFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         */
        public TimeRangeOrBuilder getSelectedRangeOrBuilder() {
            if (selectedRangeBuilder_ != null) {
                return selectedRangeBuilder_.getMessageOrBuilder();
            } else {
                return selectedRange_ == null ?
                        TimeRange.getDefaultInstance() : selectedRange_;
            }
        }

        /**
         * <pre>
         * 导入的音乐使⽤范围
         * </pre>
         */
        private SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getSelectedRangeFieldBuilder() {
            // Seeds the field builder from the current range, or the default if unset, and then
            // clears the plain reference.
            if (selectedRangeBuilder_ == null) {
                selectedRangeBuilder_ = new SingleFieldBuilderV3<
                        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                        getSelectedRange(),
                        getParentForChildren(),
                        isClean());
                selectedRange_ = null;
            }
            return selectedRangeBuilder_;
        }

        @Override
        public final ImportMusicParam.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Delegates to the superclass; overridden only to return this Builder type.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final ImportMusicParam.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message with both fields unset; mergeFrom compares against it by identity, and
     * newBuilder starts from it.
     */
    public static final ImportMusicParam DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ImportMusicParam();
    }

    public static ImportMusicParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser used by every static parseFrom overload and by Builder.mergeFrom for
     * stream input.
     */
    public static final Parser<ImportMusicParam>
            PARSER = new ImportMusicParamParser();
}

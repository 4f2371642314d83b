/*
 * Represents a protocol buffers message with two 64-bit values, timestamp and collect time, and a
 * repeated list of ProcessorStats. It includes wire encoding, parsing and a mutable Builder. Data
 * arrives in one of two ways: the parsing constructor reads tagged fields from a CodedInputStream,
 * or Builder.buildPartial copies the builder's fields into a new instance. writeTo and
 * getSerializedSize encode the same fields back in field-number order, followed by any unknown
 * fields kept from parsing. Size and hash are memoized on first call in inherited fields, so a
 * later change to the public fields would not be reflected in them. The Builder holds the repeated
 * list either as a plain list guarded by bit 0 of bitField0_ or inside a RepeatedFieldBuilderV3,
 * and each list method branches on which one is live.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.camera.proto.SessionStatsParser;
import app.camera.proto.SessionStatsProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each getter reads a field directly. Equality and hashing are value-based, covering the list
 * contents and unknown fields.
 */
public final class SessionStats extends GeneratedMessageV3 implements SessionStatsOrBuilder {
   public static final long serialVersionUID = 0L;
   /**
    * A wire tag is the field number shifted left three bits, ORed with the wire type. Field 1 as a
    * varint therefore gives tag 8, and field 2 gives tag 16, which are the cases the parsing
    * constructor matches.
    */
   public static final int TIMESTAMP_FIELD_NUMBER = 1;
   public long timestamp_;
   public static final int COLLECT_TIME_FIELD_NUMBER = 2;
   public long collectTime_;
   /**
    * Field 201 is length-delimited (wire type 2), so its tag is 201*8+2 = 1610, the case value
    * used when parsing.
    */
   public static final int PROCESSERS_FIELD_NUMBER = 201;
   /**
    * Starts as the empty immutable list. After parsing it is wrapped unmodifiable, and
    * buildPartial hands over the builder's list frozen, so callers get a list they cannot change.
    */
   public List<ProcessorStats> processers_;
   /**
    * -1 means not yet computed, 1 means true and 0 means false. isInitialized fills it on first
    * call.
    */
   public byte memoizedIsInitialized;
   /**
    * Shared empty instance. newBuilder starts from it, and Builder.mergeFrom treats it by identity
    * as having nothing to merge.
    */
   public static final SessionStats DEFAULT_INSTANCE = new SessionStats();
   /**
    * Used by every static parseFrom overload and by Builder.mergeFrom(CodedInputStream).
    */
   public static final Parser<SessionStats> PARSER = new SessionStatsParser();

   /**
    * Used by buildPartial, which assigns every field right after this call. processers_ is
    * therefore left unset here.
    */
   public SessionStats(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
   }

   /**
    * Serves as the start of the parsing constructor and of DEFAULT_INSTANCE. The empty list keeps
    * the list getters from returning null.
    */
   public SessionStats() {
      this.memoizedIsInitialized = (byte)-1;
      this.processers_ = Collections.emptyList();
   }

   /**
    * Called by the protobuf runtime when it needs a fresh empty instance of this type.
    */
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new SessionStats();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 (end of input) or until parseUnknownField signals an end-group tag.
    * Repeated entries accumulate in wire order, while a scalar seen twice keeps its last value.
    * For example, bytes 08 05 10 07 set timestamp_ to 5 and collectTime_ to 7, then readTag
    * returns 0 and the loop ends.
    */
   public SessionStats(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 0 records that processers_ has already been replaced by a private ArrayList, so the
         // empty default is swapped out only once.
         int mutable_bitField0_ = 0;
         // Tags this schema does not know are collected here and written back by writeTo instead
         // of being dropped.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.timestamp_ = input.readInt64();
                  break;
               case 16:
                  this.collectTime_ = input.readInt64();
                  break;
               case 1610:
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.processers_ = new ArrayList();
                     mutable_bitField0_ |= 1;
                  }

                  // Each occurrence of tag 1610 carries one length-prefixed ProcessorStats, which
                  // is appended in the order read.
                  this.processers_.add(input.readMessage(ProcessorStats.parser(), extensionRegistry));
                  break;
               default:
                  // parseUnknownField returns false on an end-group tag, which marks the end of
                  // this message.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so that callers such as Builder.mergeFrom can
            // still use the fields read so far.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Other I/O failures are wrapped so callers see one exception type, again carrying the
            // partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on failure too, so even a partial message ends up with an unmodifiable list and
            // its unknown fields set.
            if ((mutable_bitField0_ & 1) != 0) {
               this.processers_ = Collections.unmodifiableList(this.processers_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * Schema descriptor used for reflective access and as the first input to hashCode.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return SessionStatsProto.sessionStatsDescriptor;
   }

   /**
    * Binds reflective field access to this class and its Builder. The table is initialized on
    * first use.
    */
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SessionStatsProto.sessionStatsFieldAccessorTable.ensureFieldAccessorsInitialized(SessionStats.class, SessionStats.Builder.class);
   }

   public long getTimestamp() {
      return this.timestamp_;
   }

   public long getCollectTime() {
      return this.collectTime_;
   }

   /**
    * Returns the internal list itself. It is unmodifiable after parsing or buildPartial, or else
    * the shared empty default.
    */
   public List<ProcessorStats> getProcessersList() {
      return this.processers_;
   }

   /**
    * Returns the same list, since each ProcessorStats also serves as its own OrBuilder view.
    */
   public List<? extends ProcessorStatsOrBuilder> getProcessersOrBuilderList() {
      return this.processers_;
   }

   public int getProcessersCount() {
      return this.processers_.size();
   }

   /**
    * Follows List.get, so an index outside 0 to count-1 throws IndexOutOfBoundsException.
    */
   public ProcessorStats getProcessers(int index) {
      return this.processers_.get(index);
   }

   public ProcessorStatsOrBuilder getProcessersOrBuilder(int index) {
      return this.processers_.get(index);
   }

   /**
    * This schema has no required fields to check. With the memo at -1 it stores and returns true,
    * and a stored 0 or 1 is returned as is.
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
    * A zero scalar is skipped, so a reader sees the default 0 for it. List entries are written one
    * by one under field 201, and unknown fields follow last.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.timestamp_ != 0L) {
         output.writeInt64(1, this.timestamp_);
      }

      if (this.collectTime_ != 0L) {
         output.writeInt64(2, this.collectTime_);
      }

      for(int i = 0; i < this.processers_.size(); ++i) {
         output.writeMessage(201, this.processers_.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Must count exactly the bytes writeTo emits, skipping the same zero values. For example,
    * timestamp 5 alone gives one tag byte plus one varint byte, for 2 in total. The result is
    * cached in memoizedSize, where -1 means not yet computed.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.timestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, this.timestamp_);
         }

         if (this.collectTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.collectTime_);
         }

         for(int i = 0; i < this.processers_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(201, this.processers_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares both scalars, the list contents in order, and the unknown fields. An object of
    * another type falls back to the superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SessionStats)) {
         return super.equals(obj);
      } else {
         SessionStats other = (SessionStats)obj;
         if (this.getTimestamp() != other.getTimestamp()) {
            return false;
         } else if (this.getCollectTime() != other.getCollectTime()) {
            return false;
         } else if (!this.getProcessersList().equals(other.getProcessersList())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Mixes the descriptor and each field number and value with fixed multipliers. The list term is
    * added only when the list is non-empty. The result is cached in memoizedHashCode, where 0
    * stands for not yet computed.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + Internal.hashLong(this.getTimestamp());
         hash = 37 * hash + 2;
         hash = 53 * hash + Internal.hashLong(this.getCollectTime());
         if (this.getProcessersCount() > 0) {
            hash = 37 * hash + 201;
            hash = 53 * hash + this.getProcessersList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each in-memory overload parses the whole input as one message and throws
    * InvalidProtocolBufferException on malformed bytes.
    */
   public static SessionStats parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionStats parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionStats parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionStats parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionStats parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream variants let a plain IOException from the stream reach the caller rather than
    * wrapping it.
    */
   public static SessionStats parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static SessionStats parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static SessionStats parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static SessionStats parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static SessionStats parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static SessionStats parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public SessionStats.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Every new builder starts from the empty default instance.
    */
   public static SessionStats.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies every non-zero scalar and all list entries of prototype into a fresh builder.
    */
   public static SessionStats.Builder newBuilder(SessionStats prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public SessionStats.Builder toBuilder() {
      // The default instance skips mergeFrom because it has nothing to copy.
      return this == DEFAULT_INSTANCE ? new SessionStats.Builder() : (new SessionStats.Builder()).mergeFrom(this);
   }

   /**
    * The returned builder reports its changes to parent through onChanged.
    */
   public SessionStats.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      SessionStats.Builder builder = new SessionStats.Builder(parent);
      return builder;
   }

   public static SessionStats getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<SessionStats> parser() {
      return PARSER;
   }

   public Parser<SessionStats> getParserForType() {
      return PARSER;
   }

   public SessionStats getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   // The parser argument is an unused marker; delegates to the builder constructor.
   public SessionStats(GeneratedMessageV3.Builder builder, SessionStatsParser marker) {
      this(builder);
   }

   // The parser argument is an unused marker; delegates to the parsing constructor.
   public SessionStats(CodedInputStream input, ExtensionRegistryLite extensionRegistry, SessionStatsParser marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Setters change fields and call onChanged, and build or buildPartial snapshot them into a
    * SessionStats. Once getProcessersFieldBuilder has run, the list lives in processersBuilder_
    * and processers_ is null, so each list method checks processersBuilder_ first.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<SessionStats.Builder> implements SessionStatsOrBuilder {
      /**
       * Bit 0 set means processers_ is a private ArrayList this builder may change. Clear means
       * the list may be shared or immutable and must be copied before any write.
       */
      public int bitField0_;
      public long timestamp_;
      public long collectTime_;
      public List<ProcessorStats> processers_;
      /**
       * Stays null until a nested builder view is requested. After that it owns the list, except
       * for the swap in mergeFrom when it is empty.
       */
      public RepeatedFieldBuilderV3<ProcessorStats, ProcessorStats.Builder, ProcessorStatsOrBuilder> processersBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return SessionStatsProto.sessionStatsDescriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SessionStatsProto.sessionStatsFieldAccessorTable.ensureFieldAccessorsInitialized(SessionStats.class, SessionStats.Builder.class);
      }

      public Builder() {
         this.processers_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.processers_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         // When the runtime flag is set, the nested list builder is created right away instead of
         // on demand.
         if (SessionStats.alwaysUseFieldBuilders) {
            this.getProcessersFieldBuilder();
         }

      }

      /**
       * In list mode the list is replaced rather than cleared in place, because it may be shared
       * with a message already built.
       */
      public SessionStats.Builder clear() {
         super.clear();
         this.timestamp_ = 0L;
         this.collectTime_ = 0L;
         if (this.processersBuilder_ == null) {
            this.processers_ = Collections.emptyList();
            this.bitField0_ &= -2;
         } else {
            this.processersBuilder_.clear();
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return SessionStatsProto.sessionStatsDescriptor;
      }

      public SessionStats getDefaultInstanceForType() {
         return SessionStats.getDefaultInstance();
      }

      /**
       * isInitialized on a fresh result is always true here, so this returns the same object as
       * buildPartial.
       */
      public SessionStats build() {
         SessionStats result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the scalars and hands the current list to the result. The list is frozen and bit 0
       * cleared, so the next edit in this builder copies it first and the built message stays
       * unchanged. For example, addProcessers(a), buildPartial, then addProcessers(b) leaves the
       * first result with one entry.
       */
      public SessionStats buildPartial() {
         SessionStats result = new SessionStats(this);
         int from_bitField0_ = this.bitField0_;
         result.timestamp_ = this.timestamp_;
         result.collectTime_ = this.collectTime_;
         if (this.processersBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0) {
               this.processers_ = Collections.unmodifiableList(this.processers_);
               this.bitField0_ &= -2;
            }

            result.processers_ = this.processers_;
         } else {
            result.processers_ = this.processersBuilder_.build();
         }

         this.onBuilt();
         return result;
      }

      public SessionStats.Builder clone() {
         return (SessionStats.Builder)super.clone();
      }

      public SessionStats.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (SessionStats.Builder)super.setField(field, value);
      }

      public SessionStats.Builder clearField(Descriptors.FieldDescriptor field) {
         return (SessionStats.Builder)super.clearField(field);
      }

      public SessionStats.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (SessionStats.Builder)super.clearOneof(oneof);
      }

      public SessionStats.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (SessionStats.Builder)super.setRepeatedField(field, index, value);
      }

      public SessionStats.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (SessionStats.Builder)super.addRepeatedField(field, value);
      }

      public SessionStats.Builder mergeFrom(Message other) {
         // A message of this same type takes the field-wise merge below. Any other message goes
         // through reflective merging in the superclass.
         if (other instanceof SessionStats) {
            return this.mergeFrom((SessionStats)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Non-zero scalars of other overwrite the values here, zero ones leave them, and other's
       * list entries are appended after the existing ones. For example, {timestamp 3, [a]} merged
       * with {timestamp 0, collectTime 9, [b]} gives {3, 9, [a, b]}.
       */
      public SessionStats.Builder mergeFrom(SessionStats other) {
         if (other == SessionStats.getDefaultInstance()) {
            return this;
         } else {
            if (other.getTimestamp() != 0L) {
               this.setTimestamp(other.getTimestamp());
            }

            if (other.getCollectTime() != 0L) {
               this.setCollectTime(other.getCollectTime());
            }

            if (this.processersBuilder_ == null) {
               if (!other.processers_.isEmpty()) {
                  // With nothing here yet, other's immutable list is shared rather than copied.
                  // Bit 0 is cleared so that a later edit copies it first.
                  if (this.processers_.isEmpty()) {
                     this.processers_ = other.processers_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureProcessersIsMutable();
                     this.processers_.addAll(other.processers_);
                  }

                  this.onChanged();
               }
            } else if (!other.processers_.isEmpty()) {
               // An empty nested builder is disposed and other's list is shared instead. The
               // nested builder is recreated only if the runtime flag demands field builders.
               if (this.processersBuilder_.isEmpty()) {
                  this.processersBuilder_.dispose();
                  this.processersBuilder_ = null;
                  this.processers_ = other.processers_;
                  this.bitField0_ &= -2;
                  this.processersBuilder_ = SessionStats.alwaysUseFieldBuilders ? this.getProcessersFieldBuilder() : null;
               } else {
                  this.processersBuilder_.addAllMessages(other.processers_);
               }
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
       * Parses a full message and merges it in. On a parse error, the partly read message is still
       * merged in the finally block before the IOException is rethrown, so the builder keeps
       * whatever fields were read.
       */
      public SessionStats.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         SessionStats parsedMessage = null;

         try {
            parsedMessage = (SessionStats)SessionStats.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SessionStats)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public long getTimestamp() {
         return this.timestamp_;
      }

      public SessionStats.Builder setTimestamp(long value) {
         this.timestamp_ = value;
         this.onChanged();
         return this;
      }

      public SessionStats.Builder clearTimestamp() {
         this.timestamp_ = 0L;
         this.onChanged();
         return this;
      }

      public long getCollectTime() {
         return this.collectTime_;
      }

      public SessionStats.Builder setCollectTime(long value) {
         this.collectTime_ = value;
         this.onChanged();
         return this;
      }

      public SessionStats.Builder clearCollectTime() {
         this.collectTime_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * Implements copy-on-write: the first change after sharing or freezing copies the list into
       * a new ArrayList and sets bit 0, and later changes reuse that copy.
       */
      private void ensureProcessersIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.processers_ = new ArrayList(this.processers_);
            this.bitField0_ |= 1;
         }

      }

      public List<ProcessorStats> getProcessersList() {
         // Gives a read-only view in either storage mode.
         return this.processersBuilder_ == null ? Collections.unmodifiableList(this.processers_) : this.processersBuilder_.getMessageList();
      }

      public int getProcessersCount() {
         return this.processersBuilder_ == null ? this.processers_.size() : this.processersBuilder_.getCount();
      }

      public ProcessorStats getProcessers(int index) {
         return this.processersBuilder_ == null ? this.processers_.get(index) : this.processersBuilder_.getMessage(index);
      }

      /**
       * Replaces the entry at index, which must be within 0 to count-1. In list mode a null value
       * throws NullPointerException before anything changes.
       */
      public SessionStats.Builder setProcessers(int index, ProcessorStats value) {
         if (this.processersBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureProcessersIsMutable();
            this.processers_.set(index, value);
            this.onChanged();
         } else {
            this.processersBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * The given builder is built at once, so later changes to it are not seen by this list.
       */
      public SessionStats.Builder setProcessers(int index, ProcessorStats.Builder builderForValue) {
         if (this.processersBuilder_ == null) {
            this.ensureProcessersIsMutable();
            this.processers_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.processersBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends to the end. In list mode a null value is rejected before the list is copied.
       */
      public SessionStats.Builder addProcessers(ProcessorStats value) {
         if (this.processersBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureProcessersIsMutable();
            this.processers_.add(value);
            this.onChanged();
         } else {
            this.processersBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later entries up. An index equal to the count appends.
       */
      public SessionStats.Builder addProcessers(int index, ProcessorStats value) {
         if (this.processersBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureProcessersIsMutable();
            this.processers_.add(index, value);
            this.onChanged();
         } else {
            this.processersBuilder_.addMessage(index, value);
         }

         return this;
      }

      public SessionStats.Builder addProcessers(ProcessorStats.Builder builderForValue) {
         if (this.processersBuilder_ == null) {
            this.ensureProcessersIsMutable();
            this.processers_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.processersBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public SessionStats.Builder addProcessers(int index, ProcessorStats.Builder builderForValue) {
         if (this.processersBuilder_ == null) {
            this.ensureProcessersIsMutable();
            this.processers_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.processersBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends the values in iteration order after the existing entries.
       */
      public SessionStats.Builder addAllProcessers(Iterable<? extends ProcessorStats> values) {
         if (this.processersBuilder_ == null) {
            this.ensureProcessersIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.processers_);
            this.onChanged();
         } else {
            this.processersBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * In list mode the list is replaced rather than cleared, since it may be shared with a built
       * message.
       */
      public SessionStats.Builder clearProcessers() {
         if (this.processersBuilder_ == null) {
            this.processers_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.processersBuilder_.clear();
         }

         return this;
      }

      /**
       * Removes the entry and shifts later entries down. An index out of range throws.
       */
      public SessionStats.Builder removeProcessers(int index) {
         if (this.processersBuilder_ == null) {
            this.ensureProcessersIsMutable();
            this.processers_.remove(index);
            this.onChanged();
         } else {
            this.processersBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches this builder into nested-builder mode permanently, so edits through the returned
       * builder appear in later builds.
       */
      public ProcessorStats.Builder getProcessersBuilder(int index) {
         return (ProcessorStats.Builder)this.getProcessersFieldBuilder().getBuilder(index);
      }

      public ProcessorStatsOrBuilder getProcessersOrBuilder(int index) {
         return this.processersBuilder_ == null ? this.processers_.get(index) : this.processersBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends ProcessorStatsOrBuilder> getProcessersOrBuilderList() {
         return this.processersBuilder_ != null ? this.processersBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.processers_);
      }

      public ProcessorStats.Builder addProcessersBuilder() {
         // Appends a default ProcessorStats and returns its builder so the entry can be filled in
         // place.
         return (ProcessorStats.Builder)this.getProcessersFieldBuilder().addBuilder(ProcessorStats.getDefaultInstance());
      }

      public ProcessorStats.Builder addProcessersBuilder(int index) {
         return (ProcessorStats.Builder)this.getProcessersFieldBuilder().addBuilder(index, ProcessorStats.getDefaultInstance());
      }

      public List<ProcessorStats.Builder> getProcessersBuilderList() {
         return this.getProcessersFieldBuilder().getBuilderList();
      }

      /**
       * Moves the current list into a RepeatedFieldBuilderV3, passing bit 0 so it knows whether
       * the list is its own to change. processers_ is then nulled so no path reads the old list,
       * and every later list call goes through processersBuilder_.
       */
      private RepeatedFieldBuilderV3<ProcessorStats, ProcessorStats.Builder, ProcessorStatsOrBuilder> getProcessersFieldBuilder() {
         if (this.processersBuilder_ == null) {
            this.processersBuilder_ = new RepeatedFieldBuilderV3(this.processers_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.processers_ = null;
         }

         return this.processersBuilder_;
      }

      public final SessionStats.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (SessionStats.Builder)super.setUnknownFields(unknownFields);
      }

      public final SessionStats.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (SessionStats.Builder)super.mergeUnknownFields(unknownFields);
      }

      // The parser argument is an unused marker; delegates to the parent constructor.
      public Builder(GeneratedMessageV3.BuilderParent parent, SessionStatsParser marker) {
         this(parent);
      }

      // The parser argument is an unused marker; delegates to the no-arg constructor.
      public Builder(SessionStatsParser marker) {
         this();
      }
   }
}

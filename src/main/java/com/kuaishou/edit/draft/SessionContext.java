/*
 * Holds a protocol buffer message with one repeated UTF-8 string field, number 1, that keeps a
 * list of history task ids, plus any unknown fields read from the wire. The stream constructor
 * decodes bytes into historyTaskId_ and freezes it. writeTo and getSerializedSize walk the same
 * list to encode it, and isInitialized, getSerializedSize and hashCode cache their results. The
 * nested Builder shares lists until its first edit, when ensureHistoryTaskIdIsMutable copies the
 * list and sets bit 1 of bitField0_. buildPartial hands an unmodifiable view to the new message
 * and clears that bit, so the next edit copies again and never changes a built message.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.SessionContextParser;
import app.draft.proto.SessionContextProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SessionContext extends GeneratedMessageV3 implements SessionContextOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int HISTORY_TASK_ID_FIELD_NUMBER = 1;
   /**
    * Starts as the shared LazyStringArrayList.EMPTY. After parsing or building it holds either
    * that empty list or an unmodifiable view, so readers can return it without copying.
    */
   public LazyStringList historyTaskId_;
   /**
    * Caches the isInitialized result: -1 means not yet computed, 1 means true and 0 means false.
    */
   public byte memoizedIsInitialized;
   /**
    * Shared empty message; toBuilder compares against it by reference to skip a merge that would
    * copy nothing.
    */
   public static final SessionContext DEFAULT_INSTANCE = new SessionContext();
   public static final Parser<SessionContext> PARSER = new SessionContextParser();

   /**
    * Used by Builder.buildPartial, which assigns historyTaskId_ right after this returns.
    */
   public SessionContext(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
   }

   public SessionContext() {
      this.memoizedIsInitialized = (byte)-1;
      this.historyTaskId_ = LazyStringArrayList.EMPTY;
   }

   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new SessionContext();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until the end of input (tag 0) or until parseUnknownField reports an end-group
    * tag. A null registry is rejected before any byte is read.
    */
   public SessionContext(
           CodedInputStream input,
           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 1 records that historyTaskId_ now holds a private growable list, so the first
         // string allocates it once and later strings append to it.
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         while(true) {
            while(true) {
               try {
                  if (true) {
                     boolean done = false;

                     while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                        case 0:
                           done = true;
                           break;
                        default:
                           // Unrecognised tags are kept in unknownFields so they survive
                           // reserialisation.
                           if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                              done = true;
                           }
                           break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
                        // string. Bytes that are not valid UTF-8 make readStringRequireUtf8 throw.
                        case 10:
                           String s = input.readStringRequireUtf8();
                           if ((mutable_bitField0_ & 1) == 0) {
                              this.historyTaskId_ = new LazyStringArrayList();
                              mutable_bitField0_ |= 1;
                           }

                           this.historyTaskId_.add(s);
                        }
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Attaches the partly read message so callers can see what was decoded before
                  // the error.
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               } finally {
                  // Runs on failure too, so even a partial message ends with a frozen list and
                  // built unknown fields.
                  if ((mutable_bitField0_ & 1) != 0) {
                     this.historyTaskId_ = this.historyTaskId_.getUnmodifiableView();
                  }

                  this.unknownFields = unknownFields.build();
                  this.makeExtensionsImmutable();
               }

               return;
            }
         }
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return SessionContextProto.internal_static_SessionContext_descriptor;
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SessionContextProto.internal_static_SessionContext_fieldAccessorTable.ensureFieldAccessorsInitialized(SessionContext.class, SessionContext.Builder.class);
   }

   /**
    * Returns the internal list itself, which is already read-only (see historyTaskId_).
    */
   public ProtocolStringList getHistoryTaskIdList() {
      return this.historyTaskId_;
   }

   public int getHistoryTaskIdCount() {
      return this.historyTaskId_.size();
   }

   public String getHistoryTaskId(int index) {
      return this.historyTaskId_.get(index);
   }

   /**
    * Gives the UTF-8 bytes of one element; an out-of-range index throws as the backing list does.
    */
   public ByteString getHistoryTaskIdBytes(int index) {
      return this.historyTaskId_.getByteString(index);
   }

   /**
    * With no required fields, the first call caches 1 and every call returns true.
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
    * Writes each element as its own field 1 record in list order, then the unknown fields. getRaw
    * passes a String or ByteString as stored, without converting it.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      for(int i = 0; i < this.historyTaskId_.size(); ++i) {
         GeneratedMessageV3.writeString(output, 1, this.historyTaskId_.getRaw(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize -1 means not yet computed. For example, with ids "ab" and "xyz" the data is
    * (1+2)+(1+3) = 7 bytes, two tag bytes make 9, and unknown fields are added on top.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         int dataSize = 0;

         for(int i = 0; i < this.historyTaskId_.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.historyTaskId_.getRaw(i));
         }

         size = size + dataSize;
         // Each element costs exactly one tag byte because tag 10 fits in a single varint byte.
         size = size + 1 * this.getHistoryTaskIdList().size();
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when their lists match element by element in order and their unknown
    * fields match. Any other type is left to the superclass.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SessionContext)) {
         return super.equals(obj);
      } else {
         SessionContext other = (SessionContext)obj;
         if (!this.getHistoryTaskIdList().equals(other.getHistoryTaskIdList())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * memoizedHashCode 0 means not yet computed, so a hash that works out to 0 is recomputed on
    * every call. The field number is mixed in only for a non-empty list.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 19;
         hash = 41 * hash + getDescriptor().hashCode();
         if (this.getHistoryTaskIdCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getHistoryTaskIdList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each parseFrom overload hands its input to PARSER. The stream-based ones go through
    * parseWithIOException so an underlying IOException reaches the caller unwrapped.
    */
   public static SessionContext parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionContext parseFrom(
           ByteBuffer data,
           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionContext parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionContext parseFrom(
           ByteString data,
           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionContext parseFrom(
           byte[] data,
           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionContext parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static SessionContext parseFrom(
           InputStream input,
           ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another in one stream.
    */
   public static SessionContext parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static SessionContext parseDelimitedFrom(
           InputStream input,
           ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static SessionContext parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static SessionContext parseFrom(
           CodedInputStream input,
           ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public SessionContext.Builder newBuilderForType() {
      return newBuilder();
   }

   public static SessionContext.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static SessionContext.Builder newBuilder(SessionContext prototype) {
      // Starts from an empty builder and merges the prototype's list and unknown fields into it.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public SessionContext.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new SessionContext.Builder() : (new SessionContext.Builder()).mergeFrom(this);
   }

   public SessionContext.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new SessionContext.Builder(parent);
   }

   public static SessionContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<SessionContext> parser() {
      return PARSER;
   }

   public Parser<SessionContext> getParserForType() {
      return PARSER;
   }

   public SessionContext getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * The parser argument is unused; decoding is the same as the two-argument constructor.
    */
   public SessionContext(CodedInputStream input, ExtensionRegistryLite extensionRegistry, SessionContextParser parser) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * The parser argument is unused.
    */
   public SessionContext(GeneratedMessageV3.Builder builder, SessionContextParser parser) {
      this(builder);
   }

   /**
    * Mutable counterpart of SessionContext. Lists are shared by reference until the first edit,
    * which copies them.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<SessionContext.Builder> implements SessionContextOrBuilder {
      /**
       * Bit 1 set means historyTaskId_ is this builder's own mutable list.
       */
      public int bitField0_;
      /**
       * Never changed in place while bit 1 is clear; edits first go through
       * ensureHistoryTaskIdIsMutable.
       */
      public LazyStringList historyTaskId_ = LazyStringArrayList.EMPTY;

      public static final Descriptors.Descriptor getDescriptor() {
         return SessionContextProto.internal_static_SessionContext_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SessionContextProto.internal_static_SessionContext_fieldAccessorTable.ensureFieldAccessorsInitialized(SessionContext.class, SessionContext.Builder.class);
      }

      public Builder() {
         this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      /**
       * Does nothing either way; the only field is a string list, which has no nested field
       * builder.
       */
      private void maybeForceBuilderInitialization() {
         if (SessionContext.alwaysUseFieldBuilders) {
         }

      }

      public SessionContext.Builder clear() {
         super.clear();
         this.historyTaskId_ = LazyStringArrayList.EMPTY;
         // -2 is ~1, so this clears only bit 1 and the next edit copies the list first.
         this.bitField0_ &= -2;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return SessionContextProto.internal_static_SessionContext_descriptor;
      }

      public SessionContext getDefaultInstanceForType() {
         return SessionContext.getDefaultInstance();
      }

      /**
       * Never throws here, since SessionContext.isInitialized always returns true.
       */
      public SessionContext build() {
         SessionContext result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Freezes the list before handing it over, so the message and builder share one read-only
       * list. Clearing bit 1 makes the builder copy before its next edit.
       */
      public SessionContext buildPartial() {
         SessionContext result = new SessionContext(this);
         if ((this.bitField0_ & 1) != 0) {
            this.historyTaskId_ = this.historyTaskId_.getUnmodifiableView();
            this.bitField0_ &= -2;
         }

         result.historyTaskId_ = this.historyTaskId_;
         this.onBuilt();
         return result;
      }

      public SessionContext.Builder clone() {
         return super.clone();
      }

      public SessionContext.Builder setField(
              Descriptors.FieldDescriptor field,
              Object value) {
         return super.setField(field, value);
      }

      public SessionContext.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public SessionContext.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public SessionContext.Builder setRepeatedField(
              Descriptors.FieldDescriptor field,
              int index,
              Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public SessionContext.Builder addRepeatedField(
              Descriptors.FieldDescriptor field,
              Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Other message types fall back to the descriptor-based merge of the superclass.
       */
      public SessionContext.Builder mergeFrom(Message other) {
         if (other instanceof SessionContext) {
            return this.mergeFrom((SessionContext)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merging the default instance changes nothing. If this list is empty, it adopts the other's
       * list by reference and clears bit 1 so a later edit copies first. Otherwise it appends: [a]
       * merged with [b, c] gives [a, b, c].
       */
      public SessionContext.Builder mergeFrom(SessionContext other) {
         if (other == SessionContext.getDefaultInstance()) {
            return this;
         } else {
            if (!other.historyTaskId_.isEmpty()) {
               if (this.historyTaskId_.isEmpty()) {
                  this.historyTaskId_ = other.historyTaskId_;
                  this.bitField0_ &= -2;
               } else {
                  this.ensureHistoryTaskIdIsMutable();
                  this.historyTaskId_.addAll(other.historyTaskId_);
               }

               this.onChanged();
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
       * On a parse error, merges whatever was decoded before rethrowing, so fields read before the
       * failure stay in this builder. unwrapIOException rethrows the cause when the error came
       * from I/O.
       */
      public SessionContext.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         SessionContext parsedMessage = null;

         try {
            parsedMessage = SessionContext.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SessionContext)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Copy-on-write: the first edit copies the shared EMPTY list, another message's list or a
       * built view into a private list. Later edits reuse that list until buildPartial or a clear.
       */
      private void ensureHistoryTaskIdIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.historyTaskId_ = new LazyStringArrayList(this.historyTaskId_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * Returns a read-only view so callers cannot change the builder's list behind its back.
       */
      public ProtocolStringList getHistoryTaskIdList() {
         return this.historyTaskId_.getUnmodifiableView();
      }

      public int getHistoryTaskIdCount() {
         return this.historyTaskId_.size();
      }

      public String getHistoryTaskId(int index) {
         return this.historyTaskId_.get(index);
      }

      public ByteString getHistoryTaskIdBytes(int index) {
         return this.historyTaskId_.getByteString(index);
      }

      /**
       * Rejects null, and the index must name an existing element. The list is copied first if it
       * is still shared.
       */
      public SessionContext.Builder setHistoryTaskId(
              int index,
              String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureHistoryTaskIdIsMutable();
            this.historyTaskId_.set(index, value);
            this.onChanged();
            return this;
         }
      }

      public SessionContext.Builder addHistoryTaskId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureHistoryTaskIdIsMutable();
            this.historyTaskId_.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * Copies the list first if it is shared, then appends every value in iteration order.
       */
      public SessionContext.Builder addAllHistoryTaskId(Iterable<String> values) {
         this.ensureHistoryTaskIdIsMutable();
         AbstractMessageLite.Builder.addAll(values, this.historyTaskId_);
         this.onChanged();
         return this;
      }

      /**
       * Replaces the list with the shared empty list instead of clearing it in place, because the
       * held list may belong to a built message.
       */
      public SessionContext.Builder clearHistoryTaskId() {
         this.historyTaskId_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -2;
         this.onChanged();
         return this;
      }

      /**
       * Rejects bytes that are not valid UTF-8, then stores them as is; they are turned into a
       * String only when read.
       */
      public SessionContext.Builder addHistoryTaskIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.ensureHistoryTaskIdIsMutable();
            this.historyTaskId_.add(value);
            this.onChanged();
            return this;
         }
      }

      public final SessionContext.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final SessionContext.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }

      /**
       * The parser argument is unused.
       */
      public Builder(GeneratedMessageV3.BuilderParent parent, SessionContextParser parser) {
         this(parent);
      }

      /**
       * The parser argument is unused.
       */
      public Builder(SessionContextParser unused) {
         this();
      }
   }
}

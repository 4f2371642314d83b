/*
 * Holds a protocol buffers message with two float fields, a face id as field 1 and a confidence as
 * field 2, and converts it to and from the wire format. Reading goes through the static PARSER
 * into the stream constructor, which decodes tags one at a time and keeps any fields it does not
 * recognise. Writing goes through writeTo, with getSerializedSize computing the byte count ahead
 * of time. The nested Builder is the mutable side: callers set fields on it and call build, which
 * copies them into a new instance. Size, hash code and initialization state are computed on first
 * use and cached in the instance.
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
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.AssetProto;
import app.draft.proto.FaceInfoParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FaceInfo extends GeneratedMessageV3 implements FaceInfoOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int FACE_ID_FIELD_NUMBER = 1;
   /**
    * A value of 0.0 counts as unset on the wire, because writeTo and getSerializedSize skip it.
    */
   public float faceId_;
   public static final int CONFIDENCE_FIELD_NUMBER = 2;
   public float confidence_;
   /**
    * -1 means not yet checked, 1 means initialized and 0 means not initialized; isInitialized only
    * ever stores 1.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Both fields are 0.0 here; toBuilder and Builder.mergeFrom compare against this object by
    * reference to skip work.
    */
   public static final FaceInfo DEFAULT_INSTANCE = new FaceInfo();
   /**
    * Every parseFrom and parseDelimitedFrom overload below delegates to this parser.
    */
   public static final Parser<FaceInfo> PARSER = new FaceInfoParser();

   public FaceInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   // The marker parameter only selects this overload.
   public FaceInfo(GeneratedMessageV3.Builder builder, FaceInfoParser marker) {
      this(builder);
   }

   // The marker parameter only selects this overload.
   public FaceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, FaceInfoParser marker)
      throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   public FaceInfo() {
   }

   @Override
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new FaceInfo();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public float getFaceId() {
      return this.faceId_;
   }

   @Override
   public float getConfidence() {
      return this.confidence_;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         // The message has no required fields, so the first check settles on true and caches it.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Zero is the proto3 default and is left out; since -0.0F == 0.0F in Java, a negative zero
      // is left out too, while NaN is written.
      if (this.faceId_ != 0.0F) {
         output.writeFloat(1, this.faceId_);
      }

      if (this.confidence_ != 0.0F) {
         output.writeFloat(2, this.confidence_);
      }

      // Unknown fields are written after the known ones, so fields kept from parsing survive a
      // round trip.
      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // -1 marks a size that has not been computed yet.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.faceId_ != 0.0F) {
            // Each present float costs 5 bytes, one tag byte plus four fixed bytes; with both
            // fields set and no unknown fields the total is 10.
            size += CodedOutputStream.computeFloatSize(1, this.faceId_);
         }

         if (this.confidence_ != 0.0F) {
            size += CodedOutputStream.computeFloatSize(2, this.confidence_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof FaceInfo)) {
         // Other objects fall back to the base comparison.
         return super.equals(obj);
      } else {
         FaceInfo other = (FaceInfo)obj;
         // Bit patterns are compared instead of using ==, so NaN equals NaN while 0.0 and -0.0
         // differ.
         if (Float.floatToIntBits(this.getFaceId()) != Float.floatToIntBits(other.getFaceId())) {
            return false;
         } else if (Float.floatToIntBits(this.getConfidence()) != Float.floatToIntBits(other.getConfidence())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   @Override
   public int hashCode() {
      // 0 means not computed; a hash that really is 0 is recomputed on each call but gives the
      // same result.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // The descriptor hash is mixed in first, then each field number followed by its float
         // bits, then the unknown fields, so equal values held in different fields still hash
         // differently.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + Float.floatToIntBits(this.getFaceId());
         hash = hash * 37 + 2;
         hash = hash * 53 + Float.floatToIntBits(this.getConfidence());
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static FaceInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static FaceInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static FaceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static FaceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static FaceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static FaceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static FaceInfo parseFrom(InputStream input) throws IOException {
      // The stream overloads declare IOException so that read failures of the underlying stream
      // reach the caller as such.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static FaceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static FaceInfo parseDelimitedFrom(InputStream input) throws IOException {
      // The delimited form reads a varint length prefix first, so several messages can be read one
      // after another from one stream.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static FaceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static FaceInfo parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static FaceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public FaceInfo.Builder newBuilderForType() {
      return newBuilder();
   }

   public static FaceInfo.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static FaceInfo.Builder newBuilder(FaceInfo prototype) {
      // Fields of the prototype that are 0.0 leave the builder's zeros untouched, as
      // Builder.mergeFrom copies only nonzero values.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public FaceInfo.Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder avoids a useless merge.
      return this == DEFAULT_INSTANCE ? new FaceInfo.Builder() : new FaceInfo.Builder().mergeFrom(this);
   }

   @Override
   public FaceInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // The parent is given to the builder so that its changes can be reported upward through
      // onChanged.
      return new FaceInfo.Builder(parent);
   }

   public static FaceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<FaceInfo> parser() {
      return PARSER;
   }

   @Override
   public Parser<FaceInfo> getParserForType() {
      return PARSER;
   }

   @Override
   public FaceInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public FaceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while (!done) {
               // readTag returns 0 at the end of the input, which ends the loop.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), a fixed 32-bit value, and tag
                  // 21 below is field 2 the same way (2 << 3 | 5); a repeated occurrence
                  // overwrites the earlier value.
                  case 13:
                     this.faceId_ = input.readFloat();
                     break;
                  case 21:
                     this.confidence_ = input.readFloat();
                     break;
                  default:
                     // Unrecognised fields go into the unknown-field set; a false result means an
                     // end-group tag, which also stops reading.
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly read message is attached so callers can recover the fields decoded before
            // the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // This runs on failure as well, so the unfinished message also carries the unknown
            // fields gathered so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AssetProto.faceInfoDescriptor;
   }

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The accessor table is filled on first reflective use, keyed by the message and builder
      // classes.
      return AssetProto.faceInfoFieldTable.ensureFieldAccessorsInitialized(FaceInfo.class, FaceInfo.Builder.class);
   }

   public static final class Builder extends GeneratedMessageV3.Builder<FaceInfo.Builder> implements FaceInfoOrBuilder {
      /**
       * The builder's own copies of the two fields, 0.0 until set.
       */
      public float faceId_;
      public float confidence_;

      public Builder() {
         this.maybeForceBuilderInitialization();
      }

      // The marker parameter only selects this overload.
      public Builder(FaceInfoParser marker) {
         this();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      // The marker parameter only selects this overload.
      public Builder(GeneratedMessageV3.BuilderParent parent, FaceInfoParser marker) {
         this(parent);
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AssetProto.faceInfoDescriptor;
      }

      /**
       * The message has no message-typed fields, so there are no nested builders to create even
       * when field builders are forced.
       */
      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return AssetProto.faceInfoDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AssetProto.faceInfoFieldTable.ensureFieldAccessorsInitialized(FaceInfo.class, FaceInfo.Builder.class);
      }

      @Override
      public FaceInfo.Builder clear() {
         // The base class resets its own state, such as unknown fields; the floats are reset here.
         super.clear();
         this.faceId_ = 0.0F;
         this.confidence_ = 0.0F;
         return this;
      }

      @Override
      public FaceInfo getDefaultInstanceForType() {
         return FaceInfo.getDefaultInstance();
      }

      @Override
      public FaceInfo build() {
         // Initialization is always true for this type, so build never throws here.
         FaceInfo result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public FaceInfo buildPartial() {
         // The builder constructor hands over the base state, such as unknown fields; the floats
         // are copied explicitly afterwards.
         FaceInfo result = new FaceInfo(this);
         result.faceId_ = this.faceId_;
         result.confidence_ = this.confidence_;
         this.onBuilt();
         return result;
      }

      @Override
      public FaceInfo.Builder clone() {
         return super.clone();
      }

      @Override
      public FaceInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public FaceInfo.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public FaceInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public FaceInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public FaceInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public FaceInfo.Builder mergeFrom(Message other) {
         // A FaceInfo takes the typed path below; any other message is merged field by field by
         // the base class through descriptors.
         if (other instanceof FaceInfo) {
            return this.mergeFrom((FaceInfo)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public FaceInfo.Builder mergeFrom(FaceInfo other) {
         if (other == FaceInfo.getDefaultInstance()) {
            return this;
         } else {
            // Only nonzero values are copied, so merging cannot reset a field to zero: a builder
            // with faceId 3.0 merged with a message whose faceId is 0.0 keeps 3.0. Use clearFaceId
            // to reset.
            if (other.getFaceId() != 0.0F) {
               this.setFaceId(other.getFaceId());
            }

            if (other.getConfidence() != 0.0F) {
               this.setConfidence(other.getConfidence());
            }

            // onChanged after the merge tells a parent builder that its built message is stale.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         // No field is required, so a builder is always ready to build.
         return true;
      }

      @Override
      public FaceInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         FaceInfo parsedMessage = null;
         try {
            // parsePartialFrom skips the initialization check, which would pass anyway for this
            // type.
            parsedMessage = FaceInfo.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // The partial message is kept so it can be merged before the exception is passed on;
            // unwrapIOException hands back the original stream error when there is one.
            parsedMessage = (FaceInfo)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            // Merging in finally leaves the builder holding every field decoded before a failure.
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }
         }
         return this;
      }

      @Override
      public float getFaceId() {
         return this.faceId_;
      }

      public FaceInfo.Builder setFaceId(float value) {
         // onChanged lets a parent builder, if there is one, know that this field changed.
         this.faceId_ = value;
         this.onChanged();
         return this;
      }

      public FaceInfo.Builder clearFaceId() {
         // Setting 0.0 restores the default, which also drops the field from serialized output.
         this.faceId_ = 0.0F;
         this.onChanged();
         return this;
      }

      @Override
      public float getConfidence() {
         return this.confidence_;
      }

      public FaceInfo.Builder setConfidence(float value) {
         this.confidence_ = value;
         this.onChanged();
         return this;
      }

      public FaceInfo.Builder clearConfidence() {
         // As with clearFaceId, zero removes confidence from the encoded message.
         this.confidence_ = 0.0F;
         this.onChanged();
         return this;
      }

      @Override
      public final FaceInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Replaces the whole unknown-field set; mergeUnknownFields below adds to it instead.
         return super.setUnknownFields(unknownFields);
      }

      @Override
      public final FaceInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}

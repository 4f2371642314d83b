/*
 * Holds crop settings as a protobuf message with three fields: an optional nested Transform (field
 * 1) and int32 width (field 2) and height (field 3). Values are assembled in the nested Builder
 * and copied into a message by buildPartial, or read straight from the wire by the stream
 * constructor. The static parseFrom overloads all go through PARSER. Serialization writes only
 * fields that differ from their defaults and keeps any unrecognized fields. Inside the Builder,
 * the transform lives either in a plain reference or in a lazily created field builder, never in
 * both at once.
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

import app.draft.proto.CommonProto;
import app.draft.proto.CropOptionsParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Readers use the getters, which return Transform's default instance instead of null and zero for
 * unset sizes, so callers need no null or presence checks beyond hasTransform.
 */
public final class CropOptions extends GeneratedMessageV3 implements CropOptionsOrBuilder {
  public int height_;
  /**
   * Caches the result of isInitialized: -1 means not yet computed, 1 means initialized, 0 means
   * not.
   */
  public byte memoizedIsInitialized = -1;

  public static final long serialVersionUID = 0L;
  public static final Descriptors.Descriptor getDescriptor() {
    return CommonProto.cropOptionsDescriptor;
  }
  /**
   * Has every field at its default; toBuilder and Builder.mergeFrom compare against it by
   * reference to skip copying work.
   */
  public static final com.kuaishou.edit.draft.CropOptions DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.kuaishou.edit.draft.CropOptions();
  }
  
  public static com.kuaishou.edit.draft.CropOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  /**
   * Shared by every static parseFrom overload, by getParserForType and by Builder.mergeFrom for
   * streams.
   */
  public static final com.google.protobuf.Parser<CropOptions>
      PARSER = new CropOptionsParser();
   
    public static com.google.protobuf.Parser<CropOptions> parser() {
        return PARSER;
    }
    
  public Parser<CropOptions> getParserForType() {
    return PARSER;
  }
  
  public CropOptions getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  public static final int TRANSFORM_FIELD_NUMBER = 1;
  /**
   * A null value means the field is absent, which is what hasTransform tests; getTransform hides
   * the null behind Transform's default instance.
   */
  public Transform transform_;
  public boolean hasTransform() {
    return transform_ != null;
  }
  public Transform getTransform() {
    return transform_ == null ? Transform.getDefaultInstance() : transform_;
  }
  public TransformOrBuilder getTransformOrBuilder() {
    return getTransform();
  }
  public static final int WIDTH_FIELD_NUMBER = 2;
  public int width_;
  public int getWidth() {
    return width_;
  }
  public static final int HEIGHT_FIELD_NUMBER = 3;
  public int getHeight() {
    return height_;
  }
  public CropOptions() {
  }

  @Override
  public FieldAccessorTable internalGetFieldAccessorTable() {
    return CommonProto.cropOptionsFieldAccessors
        .ensureFieldAccessorsInitialized(
            com.kuaishou.edit.draft.CropOptions.class,
            com.kuaishou.edit.draft.CropOptions.Builder.class);
  }

  /**
   * The message has no required fields, so after the cached-value checks the first call records 1
   * and reports true.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields go out in field-number order, and zero or null values are skipped, so a width of 0
   * cannot be told apart from an unset width once written. Unknown fields read earlier are written
   * back after the known ones.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (transform_ != null) {
      output.writeMessage(1, getTransform());
    }
    if (width_ != 0) {
      output.writeInt32(2, width_);
    }
    if (height_ != 0) {
      output.writeInt32(3, height_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Caches the size in memoizedSize, where -1 means not yet computed. For example, width 100 with
   * the other fields unset gives 1 tag byte (field 2, varint) plus 1 value byte, so 2; a negative
   * int32 takes a 10-byte varint.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (transform_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getTransform());
    }
    if (width_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, width_);
    }
    if (height_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, height_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteBuffer);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(
      ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteBuffer, extensionRegistry);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(
      ByteString byteString,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString, extensionRegistry);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(byte[] bytes)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(bytes);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(
      byte[] bytes,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(bytes, extensionRegistry);
  }

  /**
   * parseWithIOException rethrows a plain I/O failure from the stream as IOException instead of
   * wrapping it as a protocol error.
   */
  public static com.kuaishou.edit.draft.CropOptions parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can be
   * read one after another from the same stream.
   */
  public static com.kuaishou.edit.draft.CropOptions parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.kuaishou.edit.draft.CropOptions parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static com.kuaishou.edit.draft.CropOptions parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  public Builder newBuilderForType() {
    return newBuilder();
  }
  /**
   * The default instance's toBuilder returns a fresh empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.kuaishou.edit.draft.CropOptions prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance skips the merge because there is nothing to copy. Any other message is
   * copied through mergeFrom, which copies only non-zero scalars; that is enough because a fresh
   * builder already holds zeros.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Mutable staging area for a CropOptions. Setters call onChanged so a parent builder is told
   * about edits.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      com.kuaishou.edit.draft.CropOptionsOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
      return CommonProto.cropOptionsDescriptor;
    }
    
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return CommonProto.cropOptionsFieldAccessors
          .ensureFieldAccessorsInitialized(
              com.kuaishou.edit.draft.CropOptions.class,
              com.kuaishou.edit.draft.CropOptions.Builder.class);
    }
    
    // Construct using com.kuaishou.edit.draft.CropOptions.newBuilder()
  public Builder() {
    maybeForceBuilderInitialization();
  }

  // The parser argument is ignored.
  public Builder(CropOptionsParser parser) {
    this();
  }

public Builder(GeneratedMessageV3.BuilderParent parent) {
  super(parent);
  maybeForceBuilderInitialization();
}

  // The parser argument is ignored.
  public Builder(GeneratedMessageV3.BuilderParent parent, CropOptionsParser parser) {
    this(parent);
  }

  private void maybeForceBuilderInitialization() {
    // No nested field builders are created eagerly.
    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
    }
  }

/**
 * The transform field builder is dropped as well, so hasTransform is false afterwards and a later
 * getTransformBuilder starts from an empty Transform.
 */
public Builder clear() {
      super.clear();
      if (transformBuilder_ == null) {
        transform_ = null;
      } else {
        transform_ = null;
        transformBuilder_ = null;
      }
      width_ = 0;
      height_ = 0;
      return this;
    }
    
public Descriptors.Descriptor getDescriptorForType() {
  return CommonProto.cropOptionsDescriptor;
}
public com.kuaishou.edit.draft.CropOptions getDefaultInstanceForType() {
  return com.kuaishou.edit.draft.CropOptions.getDefaultInstance();
}
/**
 * With no required fields, the isInitialized check passes and the partial result is returned as
 * is.
 */
public com.kuaishou.edit.draft.CropOptions build() {
  com.kuaishou.edit.draft.CropOptions result = buildPartial();
  if (!result.isInitialized()) {
    throw newUninitializedMessageException(result);
  }
  return result;
}
/**
 * The transform is taken from the field builder when one exists, otherwise from the plain
 * reference, which may be null, meaning absent.
 */
public com.kuaishou.edit.draft.CropOptions buildPartial() {
  com.kuaishou.edit.draft.CropOptions result = new com.kuaishou.edit.draft.CropOptions(this);
  if (transformBuilder_ == null) {
    result.transform_ = transform_;
  } else {
    result.transform_ = transformBuilder_.build();
  }
  result.width_ = width_;
  result.height_ = height_;
  onBuilt();
  return result;
}

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Only a CropOptions takes the typed, field-by-field path; any other message falls back to
       * the library's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof com.kuaishou.edit.draft.CropOptions) {
          return mergeFrom((com.kuaishou.edit.draft.CropOptions)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Scalars are overwritten only when the other value is non-zero, and the transform is merged
       * rather than replaced. For example, this width 640 merged with other width 0 and height 480
       * gives width 640 and height 480.
       */
      public Builder mergeFrom(com.kuaishou.edit.draft.CropOptions other) {
        if (other == com.kuaishou.edit.draft.CropOptions.getDefaultInstance()) return this;
        if (other.hasTransform()) {
          mergeTransform(other.getTransform());
        }
        if (other.getWidth() != 0) {
          setWidth(other.getWidth());
        }
        if (other.getHeight() != 0) {
          setHeight(other.getHeight());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
       @Override
       public final boolean isInitialized() {
         return true;
       }
       
       /**
        * If parsing fails, the partly parsed message carried by the exception is still merged in
        * the finally block before the error propagates, so the builder keeps the fields read
        * before the failure.
        */
       @Override
       public Builder mergeFrom(
           CodedInputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws IOException {
           com.kuaishou.edit.draft.CropOptions parsedMessage = null;
         try {
           parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
           parsedMessage = (com.kuaishou.edit.draft.CropOptions) e.getUnfinishedMessage();
           throw e.unwrapIOException();
         } finally {
           if (parsedMessage != null) {
             mergeFrom(parsedMessage);
           }
         }
         return this;
       }
    
/**
 * Plain holder for the transform, used only while transformBuilder_ is null; once the field
 * builder exists, this is set to null.
 */
public Transform transform_;

public SingleFieldBuilderV3<
    Transform, Transform.Builder, TransformOrBuilder> transformBuilder_;
/**
 * True as soon as a field builder exists, even if it was only obtained through getTransformBuilder
 * and never edited.
 */
public boolean hasTransform() {
  return transformBuilder_ != null || transform_ != null;
}
public Transform getTransform() {
  if (transformBuilder_ == null) {
    return transform_ == null ? Transform.getDefaultInstance() : transform_;
  } else {
    return transformBuilder_.getMessage();
  }
}
/**
 * Without a field builder, null is rejected here; with one, the value is handed to the field
 * builder.
 */
public Builder setTransform(Transform value) {
  if (transformBuilder_ == null) {
    if (value == null) {
      throw new NullPointerException();
    }
    transform_ = value;
    onChanged();
  } else {
    transformBuilder_.setMessage(value);
  }

  return this;
}
/**
 * The given builder is built immediately, so later edits to it do not reach this message.
 */
public Builder setTransform(
    Transform.Builder builderForValue) {
  if (transformBuilder_ == null) {
    transform_ = builderForValue.build();
    onChanged();
  } else {
    transformBuilder_.setMessage(builderForValue.build());
  }
  return this;
}
/**
 * When a transform is already present, the new value is merged field by field into a copy of it;
 * otherwise the new value is adopted directly.
 */
public Builder mergeTransform(Transform value) {
  if (transformBuilder_ == null) {
    if (transform_ != null) {
      transform_ =
        Transform.newBuilder(transform_).mergeFrom(value).buildPartial();
    } else {
      transform_ = value;
    }
    onChanged();
  } else {
    transformBuilder_.mergeFrom(value);
  }

  return this;
}
/**
 * Both holders are cleared so hasTransform turns false in either mode.
 */
public Builder clearTransform() {
  if (transformBuilder_ == null) {
    transform_ = null;
    onChanged();
  } else {
    transform_ = null;
    transformBuilder_ = null;
  }

  return this;
}
/**
 * Switches the field to builder mode; edits made through the returned Transform.Builder show up in
 * this builder and in buildPartial, and hasTransform becomes true.
 */
public Transform.Builder getTransformBuilder() {
  
  onChanged();
  return getTransformFieldBuilder().getBuilder();
}
public TransformOrBuilder getTransformOrBuilder() {
  if (transformBuilder_ != null) {
    return transformBuilder_.getMessageOrBuilder();
  } else {
    return transform_ == null ?
        Transform.getDefaultInstance() : transform_;
  }
}
/**
 * Created on first use and seeded with the current transform, or with the default instance when
 * absent. The plain reference is then cleared so the field builder is the only holder of the
 * value.
 */
private SingleFieldBuilderV3<
    Transform, Transform.Builder, TransformOrBuilder> 
    getTransformFieldBuilder() {
  if (transformBuilder_ == null) {
    transformBuilder_ = new SingleFieldBuilderV3<
        Transform, Transform.Builder, TransformOrBuilder>(
            getTransform(),
            getParentForChildren(),
            isClean());
    transform_ = null;
  }
  return transformBuilder_;
}

 public int width_ ;
/**
 * <pre> 剪裁宽度 </pre>
 */
public int getWidth() {
  return width_;
}
/**
 * <pre> 剪裁宽度 </pre>
 */
public Builder setWidth(int value) {
  width_ = value;
  onChanged();
  return this;
}
/**
 * <pre> 剪裁宽度 </pre>
 */
public Builder clearWidth() {
  width_ = 0;
  onChanged();
  return this;
}

 public int height_ ;
/**
 * <pre> 剪裁高度 </pre>
 */
public int getHeight() {
  return height_;
}
/**
 * <pre> 剪裁高度 </pre>
 */
public Builder setHeight(int value) {
  height_ = value;
  onChanged();
  return this;
}
/**
 * <pre> 剪裁高度 </pre>
 */
public Builder clearHeight() {
  height_ = 0;
  onChanged();
  return this;
}

    @Override
    public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }
  /**
   * Gives the library an empty message to populate.
   */
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new CropOptions();
  }

/**
 * The parent constructor takes the builder's unknown fields; buildPartial then copies the known
 * fields in.
 */
public CropOptions(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  // The parser argument is ignored.
  public CropOptions(GeneratedMessageV3.Builder<?> builder, CropOptionsParser parser) {
    this(builder);
  }

  // The parser argument is ignored.
  public CropOptions(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      CropOptionsParser parser)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

/**
 * Tags combine field number and wire type as number times 8 plus type: 10 is field 1
 * length-delimited, and 16 and 24 are fields 2 and 3 as varints. Tag 0 marks end of input. A
 * repeated transform is merged into the earlier one, while a repeated width or height keeps the
 * last value. A known field number with an unexpected wire type falls to the default branch and is
 * stored as an unknown field.
 */
public CropOptions(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            Transform.Builder subBuilder = null;
            if (transform_ != null) {
              subBuilder = transform_.toBuilder();
            }
            transform_ = input.readMessage(Transform.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(transform_);
              transform_ = subBuilder.buildPartial();
            }
            
            break;
          }
          case 16: {
            
            width_ = input.readInt32();
            break;
          }
          case 24: {
            
            height_ = input.readInt32();
            break;
          }
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The exception carries this partly filled message so Builder.mergeFrom can still merge what
      // was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so unknownFields is always set and never left at its
      // previous value.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
public final UnknownFieldSet getUnknownFields() {
  return this.unknownFields;
}
  
/**
 * Transform presence is compared first, so an absent transform and an explicit default Transform
 * count as different. After that the values are compared, then the unknown fields.
 */
public boolean equals(final Object obj) {
  if (obj == this) {
   return true;
  }
  if (!(obj instanceof com.kuaishou.edit.draft.CropOptions)) {
    return super.equals(obj);
  }
  com.kuaishou.edit.draft.CropOptions other = (com.kuaishou.edit.draft.CropOptions) obj;

  if (hasTransform() != other.hasTransform()) return false;
  if (hasTransform()) {
    if (!getTransform()
        .equals(other.getTransform())) return false;
  }
  if (getWidth()
      != other.getWidth()) return false;
  if (getHeight()
      != other.getHeight()) return false;
  if (!unknownFields.equals(other.unknownFields)) return false;
  return true;
}

/**
 * Mixes the descriptor, each field number and each value with fixed multipliers. The transform is
 * mixed in only when present, which keeps equal messages hashing alike. Because 0 marks "not yet
 * cached", a hash that comes out as exactly 0 is recomputed on each call.
 */
public int hashCode() {
  if (memoizedHashCode != 0) {
    return memoizedHashCode;
  }
  int hash = 41;
  hash = (19 * hash) + getDescriptor().hashCode();
  if (hasTransform()) {
    hash = (37 * hash) + TRANSFORM_FIELD_NUMBER;
    hash = (53 * hash) + getTransform().hashCode();
  }
  hash = (37 * hash) + WIDTH_FIELD_NUMBER;
  hash = (53 * hash) + getWidth();
  hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
  hash = (53 * hash) + getHeight();
  hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}
}

/*
 * Holds an immutable message with three protobuf fields, plus its mutable Builder. Field 1 is a
 * TimeRange, and fields 2 and 3 are doubles. Messages come from the Builder's buildPartial, from
 * the stream-reading constructor, or from the static parseFrom methods, which hand the bytes to
 * the shared PARSER. writeTo and getSerializedSize emit only fields that are present or nonzero,
 * followed by any unknown fields kept from parsing. The Builder keeps the TimeRange either as a
 * plain value or, once a nested builder is requested, inside a SingleFieldBuilderV3, and every
 * setter reports the change through onChanged.
 */
package com.kuaishou.edit.draft;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.CommonProto;
import app.draft.proto.VolumeRangeParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Once built, fields are read through the getters; in the code shown they are assigned only by the
 * parsing constructor and by Builder.buildPartial, and the serialized size and hash code are
 * cached on first use.
 */
public final class VolumeRange extends GeneratedMessageV3 implements
    VolumeRangeOrBuilder {
public static final long serialVersionUID = 0L;
  // Use VolumeRange.newBuilder() to construct.
  public VolumeRange(GeneratedMessageV3.Builder<?> builder) {
    // The three field values are filled in by Builder.buildPartial after this constructor returns.
    super(builder);
  }
  /**
   * Leaves volumeRange_ null and both doubles at 0, the same state DEFAULT_INSTANCE holds.
   */
  public VolumeRange() {
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new VolumeRange();
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  public VolumeRange(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Reading continues until tag 0 marks the end of input or parseUnknownField returns false;
    // unrecognized fields are collected into unknownFields rather than dropped.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs field number times 8 plus wire type. So 10 is field 1 length-delimited,
        // 17 is field 2 as fixed 64-bit, and 25 is field 3 as fixed 64-bit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any other tag, including a known field number sent with another wire type, is kept as
          // an unknown field instead of being rejected.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // If field 1 appears more than once, each later copy is merged into the earlier value
            // instead of replacing it, so subfields set only in the first copy survive.
            TimeRange.Builder subBuilder = null;
            if (volumeRange_ != null) {
              subBuilder = volumeRange_.toBuilder();
            }
            volumeRange_ = input.readMessage(TimeRange.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(volumeRange_);
              volumeRange_ = subBuilder.buildPartial();
            }

            break;
          }
          case 17: {

            // A repeated double field simply overwrites the earlier value, so the last one read
            // wins.
            volume_ = input.readDouble();
            break;
          }
          case 25: {

            fadeTime_ = input.readDouble();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception so a caller can recover what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so the unknown fields gathered so far are frozen into the
      // message even when an exception propagates.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return CommonProto.volumeRangeDescriptor;
  }

  @java.lang.Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonProto.volumeRangeFieldAccessors
        .ensureFieldAccessorsInitialized(
            VolumeRange.class, Builder.class);
  }

  /**
   * These numbers are the ones writeTo emits and hashCode mixes in.
   */
  public static final int VOLUME_RANGE_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is absent. The getters substitute TimeRange's default instance, so
   * hasVolumeRange is the only way to tell an absent range from an empty one.
   */
  public TimeRange volumeRange_;
  /**
   * <pre>
   *区间
   * </pre>
   */
  public boolean hasVolumeRange() {
    return volumeRange_ != null;
  }
  /**
   * <pre>
   *区间
   * </pre>
   */
  public TimeRange getVolumeRange() {
    return volumeRange_ == null ? TimeRange.getDefaultInstance() : volumeRange_;
  }
  /**
   * <pre>
   *区间
   * </pre>
   */
  public TimeRangeOrBuilder getVolumeRangeOrBuilder() {
    return getVolumeRange();
  }

  public static final int VOLUME_FIELD_NUMBER = 2;
  /**
   * 0 doubles as the unset value, so writeTo never emits a volume of exactly 0.
   */
  public double volume_;
  /**
   * <pre>
   *音量值
   * </pre>
   */
  public double getVolume() {
    return volume_;
  }

  public static final int FADE_TIME_FIELD_NUMBER = 3;
  public double fadeTime_;
  /**
   * <pre>
   *淡入淡出时长
   * </pre>
   */
  public double getFadeTime() {
    return fadeTime_;
  }

  /**
   * Values are -1 for not yet checked, 1 for initialized and 0 for not; with no required fields,
   * this code only ever stores 1.
   */
  public byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in ascending field number, then unknown fields. The != 0D tests treat -0.0 as
    // zero, so a negative zero is dropped like positive zero, while NaN is written.
    if (volumeRange_ != null) {
      output.writeMessage(1, getVolumeRange());
    }
    if (volume_ != 0D) {
      output.writeDouble(2, volume_);
    }
    if (fadeTime_ != 0D) {
      output.writeDouble(3, fadeTime_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize stays -1 until the first call, after which the cached total is returned. For
    // example, a message holding only volume 0.5 costs 1 tag byte plus 8 value bytes, giving 9.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (volumeRange_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getVolumeRange());
    }
    if (volume_ != 0D) {
      size += CodedOutputStream
        .computeDoubleSize(2, volume_);
    }
    if (fadeTime_ != 0D) {
      size += CodedOutputStream
        .computeDoubleSize(3, fadeTime_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof VolumeRange)) {
      return super.equals(obj);
    }
    VolumeRange other = (VolumeRange) obj;

    // Presence is compared first, so an absent range and a present but empty range make the
    // messages unequal.
    if (hasVolumeRange() != other.hasVolumeRange()) return false;
    if (hasVolumeRange()) {
      if (!getVolumeRange()
          .equals(other.getVolumeRange())) return false;
    }
    // Doubles are compared by bit pattern, so NaN equals NaN, while 0.0 and -0.0 differ, unlike
    // the != 0D tests in writeTo.
    if (Double.doubleToLongBits(getVolume())
        != Double.doubleToLongBits(
            other.getVolume())) return false;
    if (Double.doubleToLongBits(getFadeTime())
        != Double.doubleToLongBits(
            other.getFadeTime())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 marks the hash as not yet computed, so a message whose hash really comes out as 0
    // recomputes it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field mixes in its number before its value, so equal values in different fields hash
    // differently. The doubles are mixed in even when 0, matching equals, which compares them
    // without a presence test.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasVolumeRange()) {
      hash = (37 * hash) + VOLUME_RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getVolumeRange().hashCode();
    }
    hash = (37 * hash) + VOLUME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        Double.doubleToLongBits(getVolume()));
    hash = (37 * hash) + FADE_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        Double.doubleToLongBits(getFadeTime()));
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The buffer, ByteString and byte array forms throw InvalidProtocolBufferException on bad input.
   * The stream forms below go through parseWithIOException and can also surface plain IOException.
   */
  public static VolumeRange parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VolumeRange parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VolumeRange parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VolumeRange parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VolumeRange parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VolumeRange parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VolumeRange parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VolumeRange parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a length prefix and then only that many bytes, so several messages can be read in turn
   * from one stream.
   */
  public static VolumeRange parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static VolumeRange parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static VolumeRange parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VolumeRange parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns a fresh empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VolumeRange prototype) {
    // Absent or zero fields of prototype are skipped by mergeFrom, which changes nothing here
    // because the builder starts empty.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Comparing by identity lets the default instance skip mergeFrom, which would have no effect
    // on it anyway.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    return new Builder(parent);
  }
  /**
   * Holds a mutable copy of the three fields. Each build or buildPartial creates a new message, so
   * the builder can keep being changed and built again.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      VolumeRangeOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommonProto.volumeRangeDescriptor;
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonProto.volumeRangeFieldAccessors
          .ensureFieldAccessorsInitialized(
              VolumeRange.class, Builder.class);
    }

    public Builder() {
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The branch body is empty, so the nested range builder is created only on demand by
      // getVolumeRangeFieldBuilder.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Both branches drop the stored range and the nested builder reference, returning to the
      // empty state of a new builder.
      if (volumeRangeBuilder_ == null) {
        volumeRange_ = null;
      } else {
        volumeRange_ = null;
        volumeRangeBuilder_ = null;
      }
      volume_ = 0D;

      fadeTime_ = 0D;

      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return CommonProto.volumeRangeDescriptor;
    }

    @java.lang.Override
    public VolumeRange getDefaultInstanceForType() {
      return VolumeRange.getDefaultInstance();
    }

    @java.lang.Override
    public VolumeRange build() {
      VolumeRange result = buildPartial();
      // The message's isInitialized always returns true, so this never throws and build behaves
      // like buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public VolumeRange buildPartial() {
      VolumeRange result = new VolumeRange(this);
      // When a nested builder exists it holds the current range and volumeRange_ has been nulled,
      // so exactly one of the two is read.
      if (volumeRangeBuilder_ == null) {
        result.volumeRange_ = volumeRange_;
      } else {
        result.volumeRange_ = volumeRangeBuilder_.build();
      }
      result.volume_ = volume_;
      result.fadeTime_ = fadeTime_;
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(Message other) {
      // Messages of this exact type take the field-by-field merge below; any other Message goes
      // through the superclass's merge.
      if (other instanceof VolumeRange) {
        return mergeFrom((VolumeRange)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(VolumeRange other) {
      // Identity check: merging the default instance changes nothing, so it returns early.
      if (other == VolumeRange.getDefaultInstance()) return this;
      // The range is merged when present, but the doubles overwrite only when nonzero. Merging a
      // message with volume 0 leaves this builder's volume as it was, while merging volume 0.8
      // over 0.3 gives 0.8.
      if (other.hasVolumeRange()) {
        mergeVolumeRange(other.getVolumeRange());
      }
      if (other.getVolume() != 0D) {
        setVolume(other.getVolume());
      }
      if (other.getFadeTime() != 0D) {
        setFadeTime(other.getFadeTime());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // The finally block still merges whatever was parsed before an error into this builder, and
      // then the unwrapped IOException is rethrown.
      VolumeRange parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (VolumeRange) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Used only while volumeRangeBuilder_ is null; once the nested builder exists it owns the
     * value and this field stays null.
     */
    public TimeRange volumeRange_;
    public SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder> volumeRangeBuilder_;
    /**
     * <pre>
     *区间
     * </pre>
     */
    public boolean hasVolumeRange() {
      // A nested builder counts as presence even if nothing was set in it, so calling
      // getVolumeRangeBuilder alone makes the range present.
      return volumeRangeBuilder_ != null || volumeRange_ != null;
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    public TimeRange getVolumeRange() {
      if (volumeRangeBuilder_ == null) {
        return volumeRange_ == null ? TimeRange.getDefaultInstance() : volumeRange_;
      } else {
        return volumeRangeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    public Builder setVolumeRange(TimeRange value) {
      // The explicit null check applies only in plain-value mode; with a nested builder the value
      // goes to setMessage instead.
      if (volumeRangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        volumeRange_ = value;
        onChanged();
      } else {
        volumeRangeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    public Builder setVolumeRange(
        TimeRange.Builder builderForValue) {
      if (volumeRangeBuilder_ == null) {
        // The passed builder is built at once, so later edits to builderForValue do not reach this
        // builder.
        volumeRange_ = builderForValue.build();
        onChanged();
      } else {
        volumeRangeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    public Builder mergeVolumeRange(TimeRange value) {
      if (volumeRangeBuilder_ == null) {
        // With no current range the value is stored as is. Otherwise a TimeRange builder is seeded
        // with the current range and value is merged into it.
        if (volumeRange_ != null) {
          volumeRange_ =
            TimeRange.newBuilder(volumeRange_).mergeFrom(value).buildPartial();
        } else {
          volumeRange_ = value;
        }
        onChanged();
      } else {
        volumeRangeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    public Builder clearVolumeRange() {
      // In nested-builder mode the builder is dropped rather than cleared, so a TimeRange.Builder
      // handed out earlier no longer affects this builder.
      if (volumeRangeBuilder_ == null) {
        volumeRange_ = null;
        onChanged();
      } else {
        volumeRange_ = null;
        volumeRangeBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    public TimeRange.Builder getVolumeRangeBuilder() {

      onChanged();
      // This switches the field to nested-builder mode for good. Edits on the returned
      // TimeRange.Builder show up in this builder's later getVolumeRange and buildPartial results.
      return getVolumeRangeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    public TimeRangeOrBuilder getVolumeRangeOrBuilder() {
      if (volumeRangeBuilder_ != null) {
        return volumeRangeBuilder_.getMessageOrBuilder();
      } else {
        return volumeRange_ == null ?
            TimeRange.getDefaultInstance() : volumeRange_;
      }
    }
    /**
     * <pre>
     *区间
     * </pre>
     */
    private SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getVolumeRangeFieldBuilder() {
      if (volumeRangeBuilder_ == null) {
        // Created lazily and seeded with the current range, or the default instance if none is
        // set. volumeRange_ is then nulled so the two representations never both hold a value.
        volumeRangeBuilder_ = new SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                getVolumeRange(),
                getParentForChildren(),
                isClean());
        volumeRange_ = null;
      }
      return volumeRangeBuilder_;
    }

    /**
     * A plain double with no presence flag; 0 is both the unset value and a legal volume.
     */
    public double volume_ ;
    /**
     * <pre>
     *音量值
     * </pre>
     */
    public double getVolume() {
      return volume_;
    }
    /**
     * <pre>
     *音量值
     * </pre>
     */
    public Builder setVolume(double value) {
      
      // Any value, including NaN or a negative number, is stored without checks.
      volume_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *音量值
     * </pre>
     */
    public Builder clearVolume() {
      
      volume_ = 0D;
      onChanged();
      return this;
    }

    public double fadeTime_ ;
    /**
     * <pre>
     *淡入淡出时长
     * </pre>
     */
    public double getFadeTime() {
      return fadeTime_;
    }
    /**
     * <pre>
     *淡入淡出时长
     * </pre>
     */
    public Builder setFadeTime(double value) {
      
      // As with setVolume, no range check is made. A 0 stored here is later skipped by writeTo and
      // by mergeFrom into another builder.
      fadeTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *淡入淡出时长
     * </pre>
     */
    public Builder clearFadeTime() {
      
      // Resetting to 0 cannot be told apart from never having set the value.
      fadeTime_ = 0D;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Built once with every field empty. newBuilder, toBuilder and mergeFrom compare against it by
   * identity.
   */
  public static final VolumeRange DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VolumeRange();
  }

  public static VolumeRange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One shared parser instance backs every parseFrom overload, parser() and getParserForType.
   */
  public static final Parser<VolumeRange>
      PARSER = new VolumeRangeParser();

  public static Parser<VolumeRange> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<VolumeRange> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public VolumeRange getDefaultInstanceForType() {
    // Returns the same shared empty instance as getDefaultInstance, so instance-level callers get
    // the object the identity checks expect.
    return DEFAULT_INSTANCE;
  }

}

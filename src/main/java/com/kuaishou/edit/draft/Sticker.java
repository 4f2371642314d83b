/*
 * Holds one sticker record as an immutable protocol buffer message: three optional sub-messages
 * (feature id, attributes, result), a sticker type kept as a raw enum number, and a one-of slot
 * that carries either vote or dynamic parameters. Bytes come in through the static parseFrom
 * methods, which hand off to PARSER, or through the stream constructor, which reads tags one by
 * one; bytes go out through writeTo, sized by getSerializedSize. Outside parsing, instances are
 * filled by the nested Builder. The Builder keeps each sub-message either as a plain value or as a
 * lazily created field builder, and buildPartial copies whichever is current into a fresh Sticker.
 * Both classes track the one-of as a case number (0, 7 or 8) paired with one Object value, and the
 * accessors check that number before casting.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.StickerParser;
import app.draft.proto.StickerTypeMap;
import app.draft.proto.StickerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Instances are filled either by the stream constructor or by Builder.buildPartial, which writes
 * the public fields right after construction. The getters hand back shared default instances for
 * unset message fields instead of null.
 */
public final class Sticker extends
    GeneratedMessageV3 implements
    StickerOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use Sticker.newBuilder() to construct.
  public Sticker(GeneratedMessageV3.Builder<?> builder) {
    // Leaves the message fields at their Java defaults; Builder.buildPartial assigns them after
    // this returns.
    super(builder);
  }
  public Sticker(GeneratedMessageV3.Builder builder, StickerParser parser) {
    // The parser argument is not used; this only delegates to the builder constructor.
    this(builder);
  }
  public Sticker() {
    // Builds an empty message: message fields null, sticker type 0 and no one-of case.
    // DEFAULT_INSTANCE and the stream constructor both start from this state.
    stickerType_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a new empty Sticker; the parameter only selects this overload.
    return new Sticker();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }

  // Reads the message fields from the wire; tags it does not know are kept as unknown fields.
  public Sticker(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the empty state, so fields absent from the input keep their defaults.
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Unrecognised tags collect here and become this.unknownFields in the finally block, so
    // writeTo emits them again.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type. readTag returns 0 at
        // the end of the input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 = (1 << 3) | 2, field 1 as a length-delimited message. If the field appears
          // again in the same input, the new value is merged into the earlier one rather than
          // replacing it.
          case 10: {
            FeatureId.Builder subBuilder = null;
            if (featureId_ != null) {
              subBuilder = featureId_.toBuilder();
            }
            featureId_ = input.readMessage(FeatureId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(featureId_);
              featureId_ = subBuilder.buildPartial();
            }
            break;
          }
          // Tag 18 = (2 << 3) | 2, the attributes message, merged on repeats just like field 1.
          case 18: {
            Attributes.Builder subBuilder = null;
            if (attributes_ != null) {
              subBuilder = attributes_.toBuilder();
            }
            attributes_ = input.readMessage(Attributes.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(attributes_);
              attributes_ = subBuilder.buildPartial();
            }
            break;
          }
          // Tag 26 = (3 << 3) | 2, the result message, merged on repeats just like field 1.
          case 26: {
            StickerResult.Builder subBuilder = null;
            if (result_ != null) {
              subBuilder = result_.toBuilder();
            }
            result_ = input.readMessage(StickerResult.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(result_);
              result_ = subBuilder.buildPartial();
            }
            break;
          }
          // Tag 32 = (4 << 3) | 0, a varint. The number is stored as read, even if Type has no
          // constant for it, so unknown values survive a parse and a re-serialise.
          case 32: {
            stickerType_ = input.readEnum();
            break;
          }
          // Tag 58 = (7 << 3) | 2, the vote member of the one-of. A repeat merges only when case 7
          // is already active. If dynamic parameters were read first, they are dropped and the
          // case becomes 7, so the last one-of member in the input wins.
          case 58: {
            VoteStickerParam.Builder subBuilder = null;
            if (parameterCase_ == 7) {
              subBuilder = ((VoteStickerParam) parameter_).toBuilder();
            }
            parameter_ = input.readMessage(VoteStickerParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((VoteStickerParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 7;
            break;
          }
          // Tag 66 = (8 << 3) | 2, the dynamic member, handled like tag 58 but with case 8.
          case 66: {
            DynamicStickerParam.Builder subBuilder = null;
            if (parameterCase_ == 8) {
              subBuilder = ((DynamicStickerParam) parameter_).toBuilder();
            }
            parameter_ = input.readMessage(DynamicStickerParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((DynamicStickerParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 8;
            break;
          }
          default: {
            // Any other tag is kept in unknownFields; the loop also stops when parseUnknownField
            // returns false.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly read message is attached to the exception, so callers can recover the fields
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so callers only see InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so the unfinished message attached above also has
      // its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public Sticker(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      StickerParser parser)
      throws InvalidProtocolBufferException {
    // The parser argument is ignored; the two-argument constructor does the parsing.
    this(input, extensionRegistry);
  }

  public static boolean access$200() {
    // Returns the base class's alwaysUseFieldBuilders flag unchanged.
    return GeneratedMessageV3.alwaysUseFieldBuilders;
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The message descriptor is held in StickerProto; Type.getDescriptor reads the enum metadata
    // from it.
    return StickerProto.stickerType;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the accessor table to Sticker and Builder on first use, so reflective field access
    // through the base class works; later calls reuse the bound table.
    return StickerProto.stickerAccessorTable
        .ensureFieldAccessorsInitialized(
            Sticker.class, Builder.class);
  }

  /**
   * Wire values for the sticker type field. UNRECOGNIZED (-1) stands for any number outside 0 to 3
   * found in stickerType_ and has no wire value of its own.
   */
  public enum Type
      implements ProtocolMessageEnum {
    UNKNOW(0),
    NORMAL_STICKER(1),
    DYNAMIC_STICKER(2),
    VOTE_STICKER(3),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOW_VALUE = 0;
    public static final int NORMAL_STICKER_VALUE = 1;
    public static final int DYNAMIC_STICKER_VALUE = 2;
    public static final int VOTE_STICKER_VALUE = 3;

    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no real number, so asking for one throws. For the same reason
      // Builder.setStickerType(UNRECOGNIZED) fails instead of storing -1.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    public static Type forNumber(int value) {
      // Maps 0 to 3 to their constants and returns null for anything else; for example, 7 gives
      // null. getStickerType turns that null into UNRECOGNIZED.
      switch (value) {
        case 0: return UNKNOW;
        case 1: return NORMAL_STICKER;
        case 2: return DYNAMIC_STICKER;
        case 3: return VOTE_STICKER;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Type> internalValueMap = new StickerTypeMap();

    @Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Looks up the descriptor value at this constant's position, so the declaration order of the
      // constants must match the descriptor's value order.
      return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Type is the first enum declared inside the Sticker message descriptor, hence index 0.
      return Sticker.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached copy of values(), indexed by descriptor value index in valueOf(EnumValueDescriptor).
     */
    public static final Type[] VALUES = values();

    public static Type valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Descriptors from any other enum are rejected before VALUES is indexed.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Index -1 marks a value with no matching constant, which maps to UNRECOGNIZED.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  /**
   * One-of state: 0 means unset, 7 means parameter_ holds a VoteStickerParam, and 8 means it holds
   * a DynamicStickerParam. The two fields must change together, because the getters cast
   * parameter_ based on the number alone.
   */
  public int parameterCase_ = 0;
  public Object parameter_;
  /**
   * Names the one-of cases by their field numbers, with 0 for PARAMETER_NOT_SET.
   */
  public enum ParameterCase
      implements com.google.protobuf.Internal.EnumLite {
    VOTE_STICKER_PARAM(7),
    DYNAMIC_STICKER_PARAM(8),
    PARAMETER_NOT_SET(0);
    public final int value;
    private ParameterCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ParameterCase valueOf(int value) {
      return forNumber(value);
    }

    public static ParameterCase forNumber(int value) {
      // Any number other than 7, 8 or 0 yields null.
      switch (value) {
        case 7: return VOTE_STICKER_PARAM;
        case 8: return DYNAMIC_STICKER_PARAM;
        case 0: return PARAMETER_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  public ParameterCase
  getParameterCase() {
    // For the numbers this class assigns (0, 7 and 8), the result is one of the three constants.
    return ParameterCase.forNumber(
        parameterCase_);
  }

  public static final int FEATURE_ID_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is unset. getFeatureId then returns the shared default instance, so callers
   * use hasFeatureId to tell "unset" apart from "set but empty".
   */
  public FeatureId featureId_;
  @Override
  public boolean hasFeatureId() {
    return featureId_ != null;
  }
  @Override
  public FeatureId getFeatureId() {
    return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
  }
  @Override
  public FeatureIdOrBuilder getFeatureIdOrBuilder() {
    return getFeatureId();
  }

  public static final int ATTRIBUTES_FIELD_NUMBER = 2;
  /**
   * Null means field 2 is unset, with the same default-instance rule as featureId_.
   */
  public Attributes attributes_;
  @Override
  public boolean hasAttributes() {
    return attributes_ != null;
  }
  @Override
  public Attributes getAttributes() {
    return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
  }
  @Override
  public AttributesOrBuilder getAttributesOrBuilder() {
    return getAttributes();
  }

  public static final int RESULT_FIELD_NUMBER = 3;
  /**
   * Null means field 3 is unset, with the same default-instance rule as featureId_.
   */
  public StickerResult result_;
  @Override
  public boolean hasResult() {
    return result_ != null;
  }
  @Override
  public StickerResult getResult() {
    return result_ == null ? StickerResult.getDefaultInstance() : result_;
  }
  @Override
  public StickerResultOrBuilder getResultOrBuilder() {
    return getResult();
  }

  public static final int STICKER_TYPE_FIELD_NUMBER = 4;
  /**
   * Raw enum number for field 4, kept as an int so that numbers Type does not know are preserved.
   */
  public int stickerType_;
  @Override public int getStickerTypeValue() {
    return stickerType_;
  }
  @Override public Type getStickerType() {
    @SuppressWarnings("deprecation")
    Type result = Type.valueOf(stickerType_);
    return result == null ? Type.UNRECOGNIZED : result;
  }

  public static final int VOTE_STICKER_PARAM_FIELD_NUMBER = 7;
  @Override
  public boolean hasVoteStickerParam() {
    // Presence of a one-of member is decided by the case number alone.
    return parameterCase_ == 7;
  }
  @Override
  public VoteStickerParam getVoteStickerParam() {
    // When another case or no case is active, this returns the shared default, not the other
    // member's value.
    if (parameterCase_ == 7) {
       return (VoteStickerParam) parameter_;
    }
    return VoteStickerParam.getDefaultInstance();
  }
  @Override
  public VoteStickerParamOrBuilder getVoteStickerParamOrBuilder() {
    if (parameterCase_ == 7) {
       return (VoteStickerParam) parameter_;
    }
    return VoteStickerParam.getDefaultInstance();
  }

  public static final int DYNAMIC_STICKER_PARAM_FIELD_NUMBER = 8;
  @Override
  public boolean hasDynamicStickerParam() {
    return parameterCase_ == 8;
  }
  @Override
  public DynamicStickerParam getDynamicStickerParam() {
    if (parameterCase_ == 8) {
       return (DynamicStickerParam) parameter_;
    }
    return DynamicStickerParam.getDefaultInstance();
  }
  @Override
  public DynamicStickerParamOrBuilder getDynamicStickerParamOrBuilder() {
    if (parameterCase_ == 8) {
       return (DynamicStickerParam) parameter_;
    }
    return DynamicStickerParam.getDefaultInstance();
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No fields are checked, so the first call stores 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order (1, 2, 3, 4, 7, 8), followed by any unknown fields
    // kept from parsing.
    if (featureId_ != null) {
      output.writeMessage(1, getFeatureId());
    }
    if (attributes_ != null) {
      output.writeMessage(2, getAttributes());
    }
    if (result_ != null) {
      output.writeMessage(3, getResult());
    }
    // A sticker type of 0 (UNKNOW) is skipped. A reader then gets the field's default of 0, so the
    // value still round-trips.
    if (stickerType_ != Type.UNKNOW.getNumber()) {
      output.writeEnum(4, stickerType_);
    }
    // At most one of these two writes happens, because parameterCase_ holds a single number.
    if (parameterCase_ == 7) {
      output.writeMessage(7, (VoteStickerParam) parameter_);
    }
    if (parameterCase_ == 8) {
      output.writeMessage(8, (DynamicStickerParam) parameter_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize caches the result, with -1 meaning not yet computed. The cache relies on the
    // fields not changing once the message is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (featureId_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getFeatureId());
    }
    if (attributes_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getAttributes());
    }
    if (result_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getResult());
    }
    // Example: sticker type 3 adds computeEnumSize(4, 3) = 2 bytes, one for tag 32 and one for the
    // varint 3.
    if (stickerType_ != Type.UNKNOW.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(4, stickerType_);
    }
    if (parameterCase_ == 7) {
      size += CodedOutputStream
        .computeMessageSize(7, (VoteStickerParam) parameter_);
    }
    if (parameterCase_ == 8) {
      size += CodedOutputStream
        .computeMessageSize(8, (DynamicStickerParam) parameter_);
    }
    // Unknown fields are counted too, matching what writeTo emits.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Sticker)) {
      // Objects that are not a Sticker go to the base class comparison.
      return super.equals(obj);
    }
    Sticker other = (Sticker) obj;

    // Presence is compared before values. A message with featureId_ unset therefore differs from
    // one holding an empty FeatureId, even though both getters return equal defaults.
    if (hasFeatureId() != other.hasFeatureId()) return false;
    if (hasFeatureId()) {
      if (!getFeatureId()
          .equals(other.getFeatureId())) return false;
    }
    if (hasAttributes() != other.hasAttributes()) return false;
    if (hasAttributes()) {
      if (!getAttributes()
          .equals(other.getAttributes())) return false;
    }
    if (hasResult() != other.hasResult()) return false;
    if (hasResult()) {
      if (!getResult()
          .equals(other.getResult())) return false;
    }
    // Raw numbers are compared, so two different unrecognised values such as 5 and 6 are unequal
    // even though both read as UNRECOGNIZED.
    if (stickerType_ != other.stickerType_) return false;
    // The cases must match first; the switch then compares only the active member.
    if (!getParameterCase().equals(other.getParameterCase())) return false;
    switch (parameterCase_) {
      case 7:
        if (!getVoteStickerParam()
            .equals(other.getVoteStickerParam())) return false;
        break;
      case 8:
        if (!getDynamicStickerParam()
            .equals(other.getDynamicStickerParam())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields kept from parsing also count, so two messages with equal known fields can
    // still differ.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks "no cached hash", so a message whose hash works out to exactly 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each present field mixes in its field number (times 37) and then its value's hash (times
    // 53). Example: with only sticker type 2 set and h after the descriptor step, the result is 53
    // * (37 * h + 4) + 2 before unknown fields, in int arithmetic that wraps on overflow.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasFeatureId()) {
      hash = (37 * hash) + FEATURE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getFeatureId().hashCode();
    }
    if (hasAttributes()) {
      hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    if (hasResult()) {
      hash = (37 * hash) + RESULT_FIELD_NUMBER;
      hash = (53 * hash) + getResult().hashCode();
    }
    // The sticker type is mixed in even when it is 0, unlike the optional message fields above.
    hash = (37 * hash) + STICKER_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + stickerType_;
    switch (parameterCase_) {
      case 7:
        hash = (37 * hash) + VOTE_STICKER_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getVoteStickerParam().hashCode();
        break;
      case 8:
        hash = (37 * hash) + DYNAMIC_STICKER_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getDynamicStickerParam().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Sticker parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each parseFrom overload hands its input to PARSER. The InputStream and CodedInputStream
    // versions go through parseWithIOException, so they declare IOException.
    return PARSER.parseFrom(data);
  }
  public static Sticker parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Sticker parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Sticker parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Sticker parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Sticker parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Sticker parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Sticker parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Sticker parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a length prefix and then that many bytes, so several messages can follow one another
    // in one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static Sticker parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Sticker parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Sticker parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the first branch of toBuilder, so this returns an empty
    // new Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Sticker prototype) {
    // Starts empty and copies in every field the prototype has set.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told about changes made in the returned builder; this is used when this
    // message is edited inside an enclosing builder.
    return new Builder(parent);
  }
  /**
   * Mutable staging area for a Sticker. Once its field builder has been requested, a message field
   * lives in the SingleFieldBuilderV3 instead of the plain field, and the accessors check the
   * builder reference first to know which one is current.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      StickerOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return StickerProto.stickerType;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return StickerProto.stickerAccessorTable
          .ensureFieldAccessorsInitialized(
              Sticker.class, Builder.class);
    }

    // Construct using Sticker.newBuilder()
    public Builder() {
      maybeForceBuilderInitialization();
    }

    public Builder(StickerParser parser) {
      this();
    }

    public Builder(
        BuilderParent parent) {
      // Registers the parent, so changes here are reported upward.
      super(parent);
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent, StickerParser parser) {
      this(parent);
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // After the base state is reset, both the plain values and any field builders are dropped,
      // so the next build starts empty.
      super.clear();
      if (featureIdBuilder_ == null) {
        featureId_ = null;
      } else {
        featureId_ = null;
        featureIdBuilder_ = null;
      }
      if (attributesBuilder_ == null) {
        attributes_ = null;
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }
      if (resultBuilder_ == null) {
        result_ = null;
      } else {
        result_ = null;
        resultBuilder_ = null;
      }
      stickerType_ = 0;

      // Resets both halves of the one-of together but leaves voteStickerParamBuilder_ and
      // dynamicStickerParamBuilder_ in place; buildPartial ignores them while the case is 0.
      parameterCase_ = 0;
      parameter_ = null;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return StickerProto.stickerType;
    }

    @Override
    public Sticker getDefaultInstanceForType() {
      return Sticker.getDefaultInstance();
    }

    @Override
    public Sticker build() {
      // Throws only if the built message reports itself as uninitialised; Sticker.isInitialized
      // checks no fields.
      Sticker result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Sticker buildPartial() {
      // Copies each field into a new message, taking it from the field builder when one exists and
      // otherwise from the plain field, which may be null for unset.
      Sticker result = new Sticker(this);
      if (featureIdBuilder_ == null) {
        result.featureId_ = featureId_;
      } else {
        result.featureId_ = featureIdBuilder_.build();
      }
      if (attributesBuilder_ == null) {
        result.attributes_ = attributes_;
      } else {
        result.attributes_ = attributesBuilder_.build();
      }
      if (resultBuilder_ == null) {
        result.result_ = result_;
      } else {
        result.result_ = resultBuilder_.build();
      }
      result.stickerType_ = stickerType_;
      // For the one-of, only the active case's source is read; a leftover builder for the other
      // member is ignored.
      if (parameterCase_ == 7) {
        if (voteStickerParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = voteStickerParamBuilder_.build();
        }
      }
      if (parameterCase_ == 8) {
        if (dynamicStickerParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = dynamicStickerParamBuilder_.build();
        }
      }
      // The case number is copied even when it is 0; an unset one-of then keeps parameter_ null on
      // the new message.
      result.parameterCase_ = parameterCase_;
      onBuilt();
      return result;
    }

    /**
     * These overrides pass each call to the base builder unchanged.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A Sticker takes the typed merge below; any other message goes through the base class's
      // descriptor-based merge.
      if (other instanceof Sticker) {
        return mergeFrom((Sticker)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Sticker other) {
      // Merging the default instance changes nothing, so this returns at once without calling
      // onChanged.
      if (other == Sticker.getDefaultInstance()) return this;
      // Only fields the other message has set are merged; unset ones leave this builder's values
      // alone.
      if (other.hasFeatureId()) {
        mergeFeatureId(other.getFeatureId());
      }
      if (other.hasAttributes()) {
        mergeAttributes(other.getAttributes());
      }
      if (other.hasResult()) {
        mergeResult(other.getResult());
      }
      // A zero sticker type in other counts as unset, so a merge can change this builder's type
      // but cannot reset it to 0.
      if (other.stickerType_ != 0) {
        setStickerTypeValue(other.getStickerTypeValue());
      }
      // The other message's active member replaces or merges into this builder's one-of. When
      // other has none, this builder's one-of is kept.
      switch (other.getParameterCase()) {
        case VOTE_STICKER_PARAM: {
          mergeVoteStickerParam(other.getVoteStickerParam());
          break;
        }
        case DYNAMIC_STICKER_PARAM: {
          mergeDynamicStickerParam(other.getDynamicStickerParam());
          break;
        }
        case PARAMETER_NOT_SET: {
          break;
        }
      }
      // Unknown fields from both sides are combined.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so this returns true regardless of content.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Sticker parsedMessage = null;
      try {
        // Parses into a separate message first and then merges it in, so fields already set here
        // are combined rather than wiped.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error, the fields read so far are still merged by the finally block before
        // the error is rethrown, so the builder keeps the partial input.
        parsedMessage = (Sticker) e.getUnfinishedMessage();
        // When the parse error wraps an IOException, that IOException is what gets rethrown.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder's own one-of pair, with the same 0, 7 and 8 meaning as in Sticker. Once a
     * member's field builder exists, that builder supplies the member's value in place of
     * parameter_.
     */
    public int parameterCase_ = 0;
    public Object parameter_;
    public ParameterCase
        getParameterCase() {
      return ParameterCase.forNumber(
          parameterCase_);
    }

    public Builder clearParameter() {
      // Resets the case and the value without discarding either member's field builder.
      parameterCase_ = 0;
      parameter_ = null;
      onChanged();
      return this;
    }


    /**
     * Plain storage for field 1, used while featureIdBuilder_ is null. getFeatureIdFieldBuilder
     * moves the value into the field builder and nulls this field.
     */
    public FeatureId featureId_;
    public com.google.protobuf.SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder> featureIdBuilder_;
    public boolean hasFeatureId() {
      // Set if either representation holds a value. A field builder counts as set even if nothing
      // was ever written into it.
      return featureIdBuilder_ != null || featureId_ != null;
    }
    public FeatureId getFeatureId() {
      if (featureIdBuilder_ == null) {
        return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
      } else {
        return featureIdBuilder_.getMessage();
      }
    }
    public Builder setFeatureId(FeatureId value) {
      // Without a field builder, null is rejected here; with one, the value goes to its
      // setMessage.
      if (featureIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        featureId_ = value;
        onChanged();
      } else {
        featureIdBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setFeatureId(
        FeatureId.Builder builderForValue) {
      if (featureIdBuilder_ == null) {
        // The given builder is built immediately, so later edits to it do not reach this message.
        featureId_ = builderForValue.build();
        onChanged();
      } else {
        featureIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeFeatureId(FeatureId value) {
      // Without a field builder, an existing value is merged with value field by field; with
      // nothing stored, value is taken as is. For example, if the stored feature id has one field
      // set and value has another, the result has both.
      if (featureIdBuilder_ == null) {
        if (featureId_ != null) {
          featureId_ =
            FeatureId.newBuilder(featureId_).mergeFrom(value).buildPartial();
        } else {
          featureId_ = value;
        }
        onChanged();
      } else {
        featureIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearFeatureId() {
      // In builder mode the field builder is discarded too, so a builder handed out earlier by
      // getFeatureIdBuilder no longer feeds this message.
      if (featureIdBuilder_ == null) {
        featureId_ = null;
        onChanged();
      } else {
        featureId_ = null;
        featureIdBuilder_ = null;
      }

      return this;
    }
    public FeatureId.Builder getFeatureIdBuilder() {

      // Switches field 1 to builder mode and marks it as changed; edits on the returned builder
      // show up in later builds.
      onChanged();
      return getFeatureIdFieldBuilder().getBuilder();
    }
    public FeatureIdOrBuilder getFeatureIdOrBuilder() {
      // Reads through the field builder when one exists, without building a message from it.
      if (featureIdBuilder_ != null) {
        return featureIdBuilder_.getMessageOrBuilder();
      } else {
        return featureId_ == null ?
            FeatureId.getDefaultInstance() : featureId_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder>
        getFeatureIdFieldBuilder() {
      // Creates the field builder on first use, seeded with the current value or the default.
      // getFeatureId() is evaluated while featureIdBuilder_ is still null, so it reads the plain
      // field; only afterwards is that field cleared, leaving the builder as the sole owner.
      if (featureIdBuilder_ == null) {
        featureIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            FeatureId, FeatureId.Builder, FeatureIdOrBuilder>(
            getFeatureId(),
            getParentForChildren(),
            isClean());
        featureId_ = null;
      }
      return featureIdBuilder_;
    }

    /**
     * Plain storage for field 2. It follows the same value-or-field-builder rules as featureId_:
     * set, merge, clear and getAttributesBuilder behave the same way.
     */
    public Attributes attributes_;
    public com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
    public boolean hasAttributes() {
      return attributesBuilder_ != null || attributes_ != null;
    }
    public Attributes getAttributes() {
      if (attributesBuilder_ == null) {
        return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
      } else {
        return attributesBuilder_.getMessage();
      }
    }
    public Builder setAttributes(Attributes value) {
      if (attributesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        attributes_ = value;
        onChanged();
      } else {
        attributesBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setAttributes(
        Attributes.Builder builderForValue) {
      if (attributesBuilder_ == null) {
        attributes_ = builderForValue.build();
        onChanged();
      } else {
        attributesBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeAttributes(Attributes value) {
      // With a stored value the two messages are merged; with none, value is taken as is.
      if (attributesBuilder_ == null) {
        if (attributes_ != null) {
          attributes_ =
            Attributes.newBuilder(attributes_).mergeFrom(value).buildPartial();
        } else {
          attributes_ = value;
        }
        onChanged();
      } else {
        attributesBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearAttributes() {
      if (attributesBuilder_ == null) {
        attributes_ = null;
        onChanged();
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }

      return this;
    }
    public Attributes.Builder getAttributesBuilder() {

      onChanged();
      return getAttributesFieldBuilder().getBuilder();
    }
    public AttributesOrBuilder getAttributesOrBuilder() {
      if (attributesBuilder_ != null) {
        return attributesBuilder_.getMessageOrBuilder();
      } else {
        return attributes_ == null ?
            Attributes.getDefaultInstance() : attributes_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
        getAttributesFieldBuilder() {
      // Seeded from getAttributes() before attributes_ is nulled, the same order as for field 1.
      if (attributesBuilder_ == null) {
        attributesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Attributes, Attributes.Builder, AttributesOrBuilder>(
            getAttributes(),
            getParentForChildren(),
            isClean());
        attributes_ = null;
      }
      return attributesBuilder_;
    }

    /**
     * Plain storage for field 3, under the same value-or-field-builder rules as featureId_.
     */
    public StickerResult result_;
    public com.google.protobuf.SingleFieldBuilderV3<
        StickerResult, StickerResult.Builder, StickerResultOrBuilder> resultBuilder_;
    public boolean hasResult() {
      return resultBuilder_ != null || result_ != null;
    }
    public StickerResult getResult() {
      if (resultBuilder_ == null) {
        return result_ == null ? StickerResult.getDefaultInstance() : result_;
      } else {
        return resultBuilder_.getMessage();
      }
    }
    public Builder setResult(StickerResult value) {
      if (resultBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        result_ = value;
        onChanged();
      } else {
        resultBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setResult(
        StickerResult.Builder builderForValue) {
      if (resultBuilder_ == null) {
        result_ = builderForValue.build();
        onChanged();
      } else {
        resultBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeResult(StickerResult value) {
      // With a stored result the two messages are merged; with none, value is taken as is.
      if (resultBuilder_ == null) {
        if (result_ != null) {
          result_ =
            StickerResult.newBuilder(result_).mergeFrom(value).buildPartial();
        } else {
          result_ = value;
        }
        onChanged();
      } else {
        resultBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearResult() {
      if (resultBuilder_ == null) {
        result_ = null;
        onChanged();
      } else {
        result_ = null;
        resultBuilder_ = null;
      }

      return this;
    }
    public StickerResult.Builder getResultBuilder() {

      onChanged();
      return getResultFieldBuilder().getBuilder();
    }
    public StickerResultOrBuilder getResultOrBuilder() {
      if (resultBuilder_ != null) {
        return resultBuilder_.getMessageOrBuilder();
      } else {
        return result_ == null ?
            StickerResult.getDefaultInstance() : result_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        StickerResult, StickerResult.Builder, StickerResultOrBuilder>
        getResultFieldBuilder() {
      // Seeded from getResult() before result_ is nulled, so the builder starts from the stored
      // value.
      if (resultBuilder_ == null) {
        resultBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            StickerResult, StickerResult.Builder, StickerResultOrBuilder>(
            getResult(),
            getParentForChildren(),
            isClean());
        result_ = null;
      }
      return resultBuilder_;
    }

    /**
     * Raw enum number for the type; 0 is both UNKNOW and the unset default.
     */
    public int stickerType_ = 0;
    @Override public int getStickerTypeValue() {
      return stickerType_;
    }
    /**
     * @param value The enum numeric value on the wire for stickerType to set.
     * @return This builder for chaining.
     */
    public Builder setStickerTypeValue(int value) {
      // Accepts any int, including numbers with no Type constant; getStickerType then reports
      // UNRECOGNIZED.
      stickerType_ = value;
      onChanged();
      return this;
    }
    @Override
    public Type getStickerType() {
      @SuppressWarnings("deprecation")
      Type result = Type.valueOf(stickerType_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * @param value The stickerType to set.
     * @return This builder for chaining.
     */
    public Builder setStickerType(Type value) {
      // Null is rejected here, and UNRECOGNIZED throws from getNumber, so only the four named
      // types can be set this way.
      if (value == null) {
        throw new NullPointerException();
      }

      stickerType_ = value.getNumber();
      onChanged();
      return this;
    }
    public Builder clearStickerType() {

      stickerType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field builder for the vote member of the one-of, created only by
     * getVoteStickerParamFieldBuilder.
     */
    public com.google.protobuf.SingleFieldBuilderV3<
        VoteStickerParam, VoteStickerParam.Builder, VoteStickerParamOrBuilder> voteStickerParamBuilder_;
    @Override
    public boolean hasVoteStickerParam() {
      return parameterCase_ == 7;
    }
    @Override
    public VoteStickerParam getVoteStickerParam() {
      // Returns the default whenever case 7 is not active, even if a vote field builder remains
      // from earlier.
      if (voteStickerParamBuilder_ == null) {
        if (parameterCase_ == 7) {
          return (VoteStickerParam) parameter_;
        }
        return VoteStickerParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 7) {
          return voteStickerParamBuilder_.getMessage();
        }
        return VoteStickerParam.getDefaultInstance();
      }
    }
    /**
     * Selecting vote parameters sets case 7 whatever was active before, so any dynamic parameters
     * are left out of the next build.
     */
    public Builder setVoteStickerParam(VoteStickerParam value) {
      if (voteStickerParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        voteStickerParamBuilder_.setMessage(value);
      }
      parameterCase_ = 7;
      return this;
    }
    public Builder setVoteStickerParam(
        VoteStickerParam.Builder builderForValue) {
      if (voteStickerParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        voteStickerParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 7;
      return this;
    }
    public Builder mergeVoteStickerParam(VoteStickerParam value) {
      if (voteStickerParamBuilder_ == null) {
        // Merges only into an existing, non-default vote value; when the case is 8 or 0, value
        // replaces the one-of content.
        if (parameterCase_ == 7 &&
            parameter_ != VoteStickerParam.getDefaultInstance()) {
          parameter_ = VoteStickerParam.newBuilder((VoteStickerParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        // In builder mode, a vote builder left from an earlier selection is overwritten rather
        // than merged when case 7 is not active.
        if (parameterCase_ == 7) {
          voteStickerParamBuilder_.mergeFrom(value);
        } else {
          voteStickerParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 7;
      return this;
    }
    public Builder clearVoteStickerParam() {
      // Clears the one-of only when vote parameters are the active member, leaving an active
      // dynamic member intact. In builder mode the vote field builder's content is cleared either
      // way.
      if (voteStickerParamBuilder_ == null) {
        if (parameterCase_ == 7) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 7) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        voteStickerParamBuilder_.clear();
      }
      return this;
    }
    public VoteStickerParam.Builder getVoteStickerParamBuilder() {
      // Calling this alone selects case 7 and drops any dynamic parameters, because the field
      // builder method sets the case.
      return getVoteStickerParamFieldBuilder().getBuilder();
    }
    @Override
    public VoteStickerParamOrBuilder getVoteStickerParamOrBuilder() {
      if ((parameterCase_ == 7) && (voteStickerParamBuilder_ != null)) {
        return voteStickerParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 7) {
          return (VoteStickerParam) parameter_;
        }
        return VoteStickerParam.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        VoteStickerParam, VoteStickerParam.Builder, VoteStickerParamOrBuilder> 
        getVoteStickerParamFieldBuilder() {
      if (voteStickerParamBuilder_ == null) {
        // When vote is not active, the field builder is seeded with the default, never with the
        // other member's object.
        if (!(parameterCase_ == 7)) {
          parameter_ = VoteStickerParam.getDefaultInstance();
        }
        voteStickerParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            VoteStickerParam, VoteStickerParam.Builder, VoteStickerParamOrBuilder>(
                (VoteStickerParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      // Runs on every call, even when the field builder already exists, which is why requesting it
      // selects case 7.
      parameterCase_ = 7;
      onChanged();
      return voteStickerParamBuilder_;
    }

    /**
     * Field builder for the dynamic member; the accessors below follow the vote member's rules
     * with case 8 in place of 7.
     */
    public com.google.protobuf.SingleFieldBuilderV3<
        DynamicStickerParam, DynamicStickerParam.Builder, DynamicStickerParamOrBuilder> dynamicStickerParamBuilder_;
    @Override
    public boolean hasDynamicStickerParam() {
      return parameterCase_ == 8;
    }
    @Override
    public DynamicStickerParam getDynamicStickerParam() {
      if (dynamicStickerParamBuilder_ == null) {
        if (parameterCase_ == 8) {
          return (DynamicStickerParam) parameter_;
        }
        return DynamicStickerParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 8) {
          return dynamicStickerParamBuilder_.getMessage();
        }
        return DynamicStickerParam.getDefaultInstance();
      }
    }
    public Builder setDynamicStickerParam(DynamicStickerParam value) {
      if (dynamicStickerParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        dynamicStickerParamBuilder_.setMessage(value);
      }
      parameterCase_ = 8;
      return this;
    }
    public Builder setDynamicStickerParam(
        DynamicStickerParam.Builder builderForValue) {
      if (dynamicStickerParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        dynamicStickerParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 8;
      return this;
    }
    public Builder mergeDynamicStickerParam(DynamicStickerParam value) {
      if (dynamicStickerParamBuilder_ == null) {
        // Merges only into an existing, non-default dynamic value; when the case is 7 or 0, value
        // replaces the one-of content.
        if (parameterCase_ == 8 &&
            parameter_ != DynamicStickerParam.getDefaultInstance()) {
          parameter_ = DynamicStickerParam.newBuilder((DynamicStickerParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 8) {
          dynamicStickerParamBuilder_.mergeFrom(value);
        } else {
          dynamicStickerParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 8;
      return this;
    }
    public Builder clearDynamicStickerParam() {
      // Clears the one-of only when dynamic parameters are active; an active vote member is left
      // intact.
      if (dynamicStickerParamBuilder_ == null) {
        if (parameterCase_ == 8) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 8) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        dynamicStickerParamBuilder_.clear();
      }
      return this;
    }
    public DynamicStickerParam.Builder getDynamicStickerParamBuilder() {
      // Selects case 8 as a side effect, dropping any vote parameters from the next build.
      return getDynamicStickerParamFieldBuilder().getBuilder();
    }
    @Override
    public DynamicStickerParamOrBuilder getDynamicStickerParamOrBuilder() {
      if ((parameterCase_ == 8) && (dynamicStickerParamBuilder_ != null)) {
        return dynamicStickerParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 8) {
          return (DynamicStickerParam) parameter_;
        }
        return DynamicStickerParam.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        DynamicStickerParam, DynamicStickerParam.Builder, DynamicStickerParamOrBuilder> 
        getDynamicStickerParamFieldBuilder() {
      if (dynamicStickerParamBuilder_ == null) {
        // When dynamic is not active, the field builder is seeded with the default
        // DynamicStickerParam.
        if (!(parameterCase_ == 8)) {
          parameter_ = DynamicStickerParam.getDefaultInstance();
        }
        dynamicStickerParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DynamicStickerParam, DynamicStickerParam.Builder, DynamicStickerParamOrBuilder>(
                (DynamicStickerParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 8;
      onChanged();
      return dynamicStickerParamBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Compared by reference in toBuilder and Builder.mergeFrom, so only this exact object takes
   * their empty shortcuts; an equal but separate empty Sticker is merged normally.
   */
  public static final Sticker DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Sticker();
  }

  public static Sticker getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parser used by every parseFrom and parseDelimitedFrom overload here and by Builder.mergeFrom.
   */
  public static final Parser<Sticker>
      PARSER = new StickerParser();

  public static Parser<Sticker> parser() {
    return PARSER;
  }

  @Override
  public Parser<Sticker> getParserForType() {
    return PARSER;
  }

  @Override
  public Sticker getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

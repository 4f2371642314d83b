/*
 * Holds one time-effect record as a protocol buffer message: an optional feature id, attributes
 * and time range, an unsigned sdk type number, a Type enum value, and at most one of three
 * parameter messages sharing a single oneof slot. Bytes come in through the static parseFrom
 * methods, which go through PARSER, or through the stream constructor, which reads tagged fields
 * one at a time. writeTo and getSerializedSize turn the fields back into bytes in ascending
 * field-number order. The nested Builder is the mutable side: setters and merge methods fill it,
 * and buildPartial copies its state into a new instance. parameterCase_ and parameter_ travel
 * together; the case number tells which parameter class the Object slot holds.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.EffectProto;
import app.draft.proto.TimeEffectParser;
import app.draft.proto.TimeEffectTypeMap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Within this file the fields are written only by the constructors and by Builder.buildPartial, so
 * an instance does not change after it is handed out; the memoized size and hash below depend on
 * that.
 */
public final class TimeEffect extends
    GeneratedMessageV3 implements
    TimeEffectOrBuilder {
public static final long serialVersionUID = 0L;
  // Use TimeEffect.newBuilder() to construct.
  public TimeEffect(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Empty state shared by DEFAULT_INSTANCE and by the stream constructor: type_ 0 is Type.UNKNOWN,
   * the int fields are 0, and every message field is null, so each has-method reports false.
   */
  public TimeEffect() {
    type_ = 0;
  }

  @Override
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new TimeEffect();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until input ends, and decodes each known field. Every tag packs the field number
   * and wire type as number * 8 + type; for example 10 = 1 * 8 + 2 is field 1, length-delimited,
   * and 40 = 5 * 8 + 0 is field 5, varint.
   */
  public TimeEffect(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set first, so any field absent from the input keeps its empty value.
    this();
    // A null registry is rejected before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Collects every tag not handled by a case below, so those fields survive a later writeTo
    // unchanged.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input, which the first case turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Java matches cases by value, so placing default first does not shadow the numbered
          // cases; parseUnknownField returns false on an end-group tag, which also stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Field 1 with wire type 2. When the field occurs more than once, the new copy is merged
          // into the earlier one through toBuilder and mergeFrom instead of replacing it.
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
          // Field 2, tag 18 = 2 * 8 + 2, with the same merge rule for repeated occurrences.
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
          // Field 3, tag 24 = 3 * 8 + 0. The unsigned 32-bit varint lands in a Java int, so a wire
          // value of 4294967295 is stored as -1.
          case 24: {

            sdkType_ = input.readUInt32();
            break;
          }
          // Field 4, tag 34 = 4 * 8 + 2, merged with any earlier copy like fields 1 and 2.
          case 34: {
            TimeRange.Builder subBuilder = null;
            if (range_ != null) {
              subBuilder = range_.toBuilder();
            }
            range_ = input.readMessage(TimeRange.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(range_);
              range_ = subBuilder.buildPartial();
            }

            break;
          }
          // Field 5, tag 40. The raw number is stored without checking it against Type, so a value
          // such as 7 is kept: getTypeValue returns 7 and getType reports UNRECOGNIZED.
          case 40: {
            int rawValue = input.readEnum();

            type_ = rawValue;
            break;
          }
          // Field 17, tag 138 = 17 * 8 + 2. A second slow param merges into the first, but if
          // another parameter case was active its message is replaced and the case becomes 17, so
          // the last parameter field in the input decides the case.
          case 138: {
            SlowTimeEffectParam.Builder subBuilder = null;
            if (parameterCase_ == 17) {
              subBuilder = ((SlowTimeEffectParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(SlowTimeEffectParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((SlowTimeEffectParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 17;
            break;
          }
          // Field 18, tag 146 = 18 * 8 + 2, following the same merge-or-replace rule with case 18.
          case 146: {
            RepeatTimeEffectParam.Builder subBuilder = null;
            if (parameterCase_ == 18) {
              subBuilder = ((RepeatTimeEffectParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(RepeatTimeEffectParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((RepeatTimeEffectParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 18;
            break;
          }
          // Field 19, tag 154 = 19 * 8 + 2, following the same rule with case 19.
          case 154: {
            ReverseTimeEffectParam.Builder subBuilder = null;
            if (parameterCase_ == 19) {
              subBuilder = ((ReverseTimeEffectParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(ReverseTimeEffectParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((ReverseTimeEffectParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 19;
            break;
          }

        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partly filled message lets a caller see the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so every caller sees one exception type, again carrying
      // the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message attached to an
      // exception carries the unknown fields collected so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor is held by EffectProto and shared by the message, its Builder and the nested
   * Type enum.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return EffectProto.timeEffectDescriptor;
  }

  /**
   * Reflection-based access (getField, setField and similar) goes through this table, bound to
   * this class and its Builder on first use.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EffectProto.timeEffectFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TimeEffect.class, Builder.class);
  }

  /**
   * Numbers 0 to 3 are the values this code knows; UNRECOGNIZED with -1 is the marker returned
   * when the stored number is outside that set.
   */
  public enum Type
      implements ProtocolMessageEnum {
    UNKNOWN(0),
    REPEAT(1),
    SLOW(2),
    REVERSE(3),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int REPEAT_VALUE = 1;
    public static final int SLOW_VALUE = 2;
    public static final int REVERSE_VALUE = 3;


    /**
     * -1 is never a wire value, so asking UNRECOGNIZED for its number throws; code that may hold
     * an unknown value should read getTypeValue on the message instead.
     */
    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any number outside 0 to 3 gives null, e.g. forNumber(7) is null; the getType methods turn
     * that null into UNRECOGNIZED.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return REPEAT;
        case 2: return SLOW;
        case 3: return REVERSE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * The single map instance handed out by internalGetValueMap.
     */
    public static final Internal.EnumLiteMap<
        Type> internalValueMap = new TimeEffectTypeMap();

    @Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Looks the descriptor value up by ordinal, which ties the declaration order of the
      // constants to the value order in the descriptor.
      return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // The Type enum is the first enum type declared inside the TimeEffect descriptor, hence
      // index 0.
      return TimeEffect.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * values() returns a fresh array on each call, so the array is built once and reused by
     * valueOf below.
     */
    public static final Type[] VALUES = values();

    /**
     * Rejects a descriptor from any other enum. Index -1 maps to UNRECOGNIZED; any other index is
     * used as a position in VALUES, e.g. index 2 gives SLOW.
     */
    public static Type valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    Type(int value) {
      this.value = value;
    }
  }

  /**
   * 0 means no parameter is set; 17, 18 and 19 equal the field numbers and tell which class
   * parameter_ holds. Every cast of parameter_ below is guarded by this number, so the two must
   * always change together.
   */
  public int parameterCase_ = 0;
  /**
   * Holds the active parameter message, or null when parameterCase_ is 0.
   */
  public Object parameter_;
  /**
   * Maps the raw case number to a named constant; the numbers match the parameter field numbers,
   * with 0 for no parameter.
   */
  public enum ParameterCase
      implements com.google.protobuf.Internal.EnumLite {
    SLOW_PARAM(17),
    REPEAT_PARAM(18),
    REVERSE_PARAM(19),
    PARAMETER_NOT_SET(0);
    public final int value;
    private ParameterCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ParameterCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any other number gives null, so getParameterCase returns null only if parameterCase_ holds a
     * value outside 0 and 17 to 19.
     */
    public static ParameterCase forNumber(int value) {
      switch (value) {
        case 17: return SLOW_PARAM;
        case 18: return REPEAT_PARAM;
        case 19: return REVERSE_PARAM;
        case 0: return PARAMETER_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ParameterCase
  getParameterCase() {
    return ParameterCase.forNumber(
        parameterCase_);
  }

  public static final int FEATURE_ID_FIELD_NUMBER = 1;
  /**
   * null means the field is absent; the parse constructor and buildPartial are the only writers in
   * this file.
   */
  public FeatureId featureId_;
  @Override
  public boolean hasFeatureId() {
    return featureId_ != null;
  }
  /**
   * Returns the shared default instance when absent, so callers never receive null; hasFeatureId
   * is what tells an absent field from an empty one.
   */
  @Override
  public FeatureId getFeatureId() {
    return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
  }
  /**
   * On the immutable message there is no builder to expose, so the message itself serves as the
   * OrBuilder view.
   */
  @Override
  public FeatureIdOrBuilder getFeatureIdOrBuilder() {
    return getFeatureId();
  }

  public static final int ATTRIBUTES_FIELD_NUMBER = 2;
  /**
   * null means absent, with the same default-instance fallback in getAttributes.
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

  public static final int SDK_TYPE_FIELD_NUMBER = 3;
  /**
   * Has no presence flag: 0 stands both for unset and for an explicit 0, and writeTo omits it in
   * both cases.
   */
  public int sdkType_;
  @Override
  public int getSdkType() {
    return sdkType_;
  }

  public static final int RANGE_FIELD_NUMBER = 4;
  /**
   * null means absent, with the same default-instance fallback in getRange.
   */
  public TimeRange range_;
  @Override
  public boolean hasRange() {
    return range_ != null;
  }
  @Override
  public TimeRange getRange() {
    return range_ == null ? TimeRange.getDefaultInstance() : range_;
  }
  @Override
  public TimeRangeOrBuilder getRangeOrBuilder() {
    return getRange();
  }

  public static final int TYPE_FIELD_NUMBER = 5;
  /**
   * Raw enum number, kept even when it matches no Type constant.
   */
  public int type_;
  @Override
  public int getTypeValue() {
    return type_;
  }
  @Override
  public Type getType() {
    @SuppressWarnings("deprecation")
    Type result = Type.valueOf(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }

  public static final int SLOW_PARAM_FIELD_NUMBER = 17;
  /**
   * Presence of a oneof member is carried only by the case number; parameter_ itself is not
   * checked.
   */
  @Override
  public boolean hasSlowParam() {
    return parameterCase_ == 17;
  }
  /**
   * The cast holds because case 17 is set only together with a SlowTimeEffectParam in parameter_;
   * any other case yields the default instance.
   */
  @Override
  public SlowTimeEffectParam getSlowParam() {
    if (parameterCase_ == 17) {
      return (SlowTimeEffectParam) parameter_;
    }
    return SlowTimeEffectParam.getDefaultInstance();
  }
  @Override
  public SlowTimeEffectParamOrBuilder getSlowParamOrBuilder() {
    if (parameterCase_ == 17) {
      return (SlowTimeEffectParam) parameter_;
    }
    return SlowTimeEffectParam.getDefaultInstance();
  }

  public static final int REPEAT_PARAM_FIELD_NUMBER = 18;
  /**
   * Case 18 is the only sign that the repeat parameter is present.
   */
  @Override
  public boolean hasRepeatParam() {
    return parameterCase_ == 18;
  }
  /**
   * Case 18 guarantees parameter_ holds a RepeatTimeEffectParam; otherwise the default instance is
   * returned.
   */
  @Override
  public RepeatTimeEffectParam getRepeatParam() {
    if (parameterCase_ == 18) {
      return (RepeatTimeEffectParam) parameter_;
    }
    return RepeatTimeEffectParam.getDefaultInstance();
  }
  @Override
  public RepeatTimeEffectParamOrBuilder getRepeatParamOrBuilder() {
    if (parameterCase_ == 18) {
      return (RepeatTimeEffectParam) parameter_;
    }
    return RepeatTimeEffectParam.getDefaultInstance();
  }

  public static final int REVERSE_PARAM_FIELD_NUMBER = 19;
  /**
   * Case 19 is the only sign that the reverse parameter is present.
   */
  @Override
  public boolean hasReverseParam() {
    return parameterCase_ == 19;
  }
  /**
   * Case 19 guarantees parameter_ holds a ReverseTimeEffectParam; otherwise the default instance
   * is returned.
   */
  @Override
  public ReverseTimeEffectParam getReverseParam() {
    if (parameterCase_ == 19) {
      return (ReverseTimeEffectParam) parameter_;
    }
    return ReverseTimeEffectParam.getDefaultInstance();
  }
  @Override
  public ReverseTimeEffectParamOrBuilder getReverseParamOrBuilder() {
    if (parameterCase_ == 19) {
      return (ReverseTimeEffectParam) parameter_;
    }
    return ReverseTimeEffectParam.getDefaultInstance();
  }

  /**
   * -1 means not yet checked, 1 means initialized, 0 means not; this message declares no required
   * fields, so the first check stores 1.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order and skips each one holding its default (null
   * message, 0 int, UNKNOWN type), then appends unknown fields. Every condition here must match
   * getSerializedSize, or the length prefix of a nested or delimited message would disagree with
   * the bytes written.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (featureId_ != null) {
      output.writeMessage(1, getFeatureId());
    }
    if (attributes_ != null) {
      output.writeMessage(2, getAttributes());
    }
    if (sdkType_ != 0) {
      output.writeUInt32(3, sdkType_);
    }
    if (range_ != null) {
      output.writeMessage(4, getRange());
    }
    // An unrecognized raw value such as 7 is not equal to 0, so it is written back unchanged.
    if (type_ != Type.UNKNOWN.getNumber()) {
      output.writeEnum(5, type_);
    }
    // parameterCase_ holds one number, so at most one of these three writes happens.
    if (parameterCase_ == 17) {
      output.writeMessage(17, (SlowTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 18) {
      output.writeMessage(18, (RepeatTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 19) {
      output.writeMessage(19, (ReverseTimeEffectParam) parameter_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize -1 means not yet computed; the cached value stays valid because the fields do
    // not change after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (featureId_ != null) {
      // computeMessageSize counts the tag, the length varint and the body; for field 17 the tag
      // 138 is above 127 and so takes two varint bytes, while fields 1 to 5 take one.
      size += CodedOutputStream
          .computeMessageSize(1, getFeatureId());
    }
    if (attributes_ != null) {
      size += CodedOutputStream
          .computeMessageSize(2, getAttributes());
    }
    if (sdkType_ != 0) {
      size += CodedOutputStream
          .computeUInt32Size(3, sdkType_);
    }
    if (range_ != null) {
      size += CodedOutputStream
          .computeMessageSize(4, getRange());
    }
    if (type_ != Type.UNKNOWN.getNumber()) {
      size += CodedOutputStream
          .computeEnumSize(5, type_);
    }
    if (parameterCase_ == 17) {
      size += CodedOutputStream
          .computeMessageSize(17, (SlowTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 18) {
      size += CodedOutputStream
          .computeMessageSize(18, (RepeatTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 19) {
      size += CodedOutputStream
          .computeMessageSize(19, (ReverseTimeEffectParam) parameter_);
    }
    // Unknown fields are counted as well, matching their write at the end of writeTo.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TimeEffect)) {
      return super.equals(obj);
    }
    TimeEffect other = (TimeEffect) obj;

    // Presence is compared before content, so an absent feature id differs from one set to an
    // empty message, even though both getters return equal values.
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
    // sdkType and type have no presence, so their raw numbers are compared directly; two different
    // unrecognized type numbers therefore make the messages unequal.
    if (getSdkType()
        != other.getSdkType()) return false;
    if (hasRange() != other.hasRange()) return false;
    if (hasRange()) {
      if (!getRange()
          .equals(other.getRange())) return false;
    }
    if (type_ != other.type_) return false;
    // The cases must match first; then only the active parameter is compared, and with no
    // parameter set nothing more is checked.
    if (!getParameterCase().equals(other.getParameterCase())) return false;
    switch (parameterCase_) {
      case 17:
        if (!getSlowParam()
            .equals(other.getSlowParam())) return false;
        break;
      case 18:
        if (!getRepeatParam()
            .equals(other.getRepeatParam())) return false;
        break;
      case 19:
        if (!getReverseParam()
            .equals(other.getReverseParam())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields take part in equality, so two messages differing only in fields this class
    // does not know are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks not yet computed; a hash that really works out to 0 is simply recomputed on each
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41 and the descriptor, then for each present field mixes 37 times the running
    // hash plus the field number, followed by 53 times that plus the value's hash. For sdkType 5
    // the steps are h = 37 * h + 3, then h = 53 * h + 5. The int fields are mixed even when 0, and
    // only the active parameter contributes.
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
    hash = (37 * hash) + SDK_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getSdkType();
    if (hasRange()) {
      hash = (37 * hash) + RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getRange().hashCode();
    }
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    switch (parameterCase_) {
      case 17:
        hash = (37 * hash) + SLOW_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getSlowParam().hashCode();
        break;
      case 18:
        hash = (37 * hash) + REPEAT_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getRepeatParam().hashCode();
        break;
      case 19:
        hash = (37 * hash) + REVERSE_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getReverseParam().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields are mixed in last, in line with their role in equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-array, ByteString and ByteBuffer overload hands off to PARSER, and malformed input
   * surfaces as InvalidProtocolBufferException.
   */
  public static TimeEffect parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TimeEffect parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TimeEffect parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TimeEffect parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TimeEffect parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TimeEffect parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads go through parseWithIOException, so a failure of the stream itself
   * reaches the caller as the original IOException rather than a protocol exception.
   */
  public static TimeEffect parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TimeEffect parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from the same stream.
   */
  public static TimeEffect parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static TimeEffect parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Parses from an already wrapped coded stream, again with I/O failures passed on unwrapped.
   */
  public static TimeEffect parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TimeEffect parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder gives a fresh empty Builder, so this never copies any state.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and copies every set field of the prototype through mergeFrom.
   */
  public static Builder newBuilder(TimeEffect prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The parent receives change notifications when this builder is edited as a nested builder of
   * another message's builder.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    return new Builder(parent);
  }
  /**
   * Each message field lives either as a plain value or, once its builder has been requested,
   * inside a SingleFieldBuilderV3, after which the plain field is nulled and the field builder is
   * the only source. The oneof uses the shared parameter_ slot plus one optional field builder per
   * parameter type.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      TimeEffectOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return EffectProto.timeEffectDescriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EffectProto.timeEffectFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TimeEffect.class, Builder.class);
    }

    // Construct using TimeEffect.newBuilder()
    public Builder() {
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Message fields are reset by dropping their field builders entirely, so a later getXBuilder
     * call creates a fresh one from an empty value.
     */
    @Override
    public Builder clear() {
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
      sdkType_ = 0;

      if (rangeBuilder_ == null) {
        range_ = null;
      } else {
        range_ = null;
        rangeBuilder_ = null;
      }
      type_ = 0;

      // Both oneof fields are reset together to keep the case and slot consistent.
      parameterCase_ = 0;
      parameter_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return EffectProto.timeEffectDescriptor;
    }

    @Override
    public TimeEffect getDefaultInstanceForType() {
      return TimeEffect.getDefaultInstance();
    }

    /**
     * build adds only the initialization check on top of buildPartial and throws if the result
     * reports itself as not initialized.
     */
    @Override
    public TimeEffect build() {
      TimeEffect result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * For each message field, a field builder is built when one exists; otherwise the plain value
     * is handed over as it is. Only the builder belonging to the active parameter case is
     * consulted.
     */
    @Override
    public TimeEffect buildPartial() {
      TimeEffect result = new TimeEffect(this);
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
      result.sdkType_ = sdkType_;
      if (rangeBuilder_ == null) {
        result.range_ = range_;
      } else {
        result.range_ = rangeBuilder_.build();
      }
      result.type_ = type_;
      if (parameterCase_ == 17) {
        if (slowParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = slowParamBuilder_.build();
        }
      }
      if (parameterCase_ == 18) {
        if (repeatParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = repeatParamBuilder_.build();
        }
      }
      if (parameterCase_ == 19) {
        if (reverseParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = reverseParamBuilder_.build();
        }
      }
      // The case number is copied after the slot, so the result's cast guards match what was
      // stored.
      result.parameterCase_ = parameterCase_;
      // Records that the current state has been built, so the next edit notifies a parent builder
      // again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A TimeEffect takes the typed path below; any other message type is merged through the
     * reflection-based superclass path.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TimeEffect) {
        return mergeFrom((TimeEffect)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * The default instance is recognised by identity and skipped because it holds nothing to
     * merge. Message fields merge recursively, while the ints are copied only when non-zero, so a
     * merge never resets a value to 0: with sdkType 4 here and 0 in other it stays 4, with 9 in
     * other it becomes 9.
     */
    public Builder mergeFrom(TimeEffect other) {
      if (other == TimeEffect.getDefaultInstance()) return this;
      if (other.hasFeatureId()) {
        mergeFeatureId(other.getFeatureId());
      }
      if (other.hasAttributes()) {
        mergeAttributes(other.getAttributes());
      }
      if (other.getSdkType() != 0) {
        setSdkType(other.getSdkType());
      }
      if (other.hasRange()) {
        mergeRange(other.getRange());
      }
      // Checks the raw number, so an unrecognized value in other is copied too.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      // When other's case differs from this builder's, the merge methods replace the current
      // parameter instead of combining them.
      switch (other.getParameterCase()) {
        case SLOW_PARAM: {
          mergeSlowParam(other.getSlowParam());
          break;
        }
        case REPEAT_PARAM: {
          mergeRepeatParam(other.getRepeatParam());
          break;
        }
        case REVERSE_PARAM: {
          mergeReverseParam(other.getReverseParam());
          break;
        }
        case PARAMETER_NOT_SET: {
          break;
        }
      }
      // onChanged runs once after all fields, so a parent builder sees a single change
      // notification for the whole merge.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields exist, so the builder always reports itself complete.
      return true;
    }

    /**
     * On a parse error the unfinished message is still merged in the finally block before the
     * exception is rethrown, so the builder keeps every field read before the failure.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      TimeEffect parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (TimeEffect) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder's own oneof state; while a parameter field builder exists, parameter_ is null
     * even though the case is set.
     */
    public int parameterCase_ = 0;
    public Object parameter_;
    public ParameterCase
        getParameterCase() {
      return ParameterCase.forNumber(
          parameterCase_);
    }

    /**
     * Resets the builder to having no parameter set.
     */
    public Builder clearParameter() {
      parameterCase_ = 0;
      parameter_ = null;
      onChanged();
      return this;
    }


    /**
     * Holds the value only until getFeatureIdFieldBuilder moves it into featureIdBuilder_.
     */
    public FeatureId featureId_;
    public SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder> featureIdBuilder_;
    /**
     * Either storage counts, because after the field builder is created the plain field is nulled.
     */
    public boolean hasFeatureId() {
      return featureIdBuilder_ != null || featureId_ != null;
    }
    public FeatureId getFeatureId() {
      if (featureIdBuilder_ == null) {
        return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
      } else {
        return featureIdBuilder_.getMessage();
      }
    }
    /**
     * A null value is rejected on the plain path; with a field builder the value is handed to that
     * builder instead.
     */
    public Builder setFeatureId(FeatureId value) {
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
    /**
     * The given builder is built right away, so later edits to it do not reach this builder.
     */
    public Builder setFeatureId(
        FeatureId.Builder builderForValue) {
      if (featureIdBuilder_ == null) {
        featureId_ = builderForValue.build();
        onChanged();
      } else {
        featureIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * With an existing value the two are merged into a new message; with none, the given value is
     * adopted as it is.
     */
    public Builder mergeFeatureId(FeatureId value) {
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
    /**
     * Drops the field builder too, so hasFeatureId turns false on both storage paths.
     */
    public Builder clearFeatureId() {
      if (featureIdBuilder_ == null) {
        featureId_ = null;
        onChanged();
      } else {
        featureId_ = null;
        featureIdBuilder_ = null;
      }

      return this;
    }
    /**
     * The returned builder edits this field in place; onChanged runs before the field builder is
     * created.
     */
    public FeatureId.Builder getFeatureIdBuilder() {

      onChanged();
      return getFeatureIdFieldBuilder().getBuilder();
    }
    public FeatureIdOrBuilder getFeatureIdOrBuilder() {
      if (featureIdBuilder_ != null) {
        return featureIdBuilder_.getMessageOrBuilder();
      } else {
        return featureId_ == null ?
            FeatureId.getDefaultInstance() : featureId_;
      }
    }
    /**
     * Seeds the field builder with the current value, or the default instance when absent, then
     * nulls the plain field. From then on hasFeatureId is true even if nothing is edited.
     */
    private SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder>
        getFeatureIdFieldBuilder() {
      if (featureIdBuilder_ == null) {
        featureIdBuilder_ = new SingleFieldBuilderV3<>(
                getFeatureId(),
                getParentForChildren(),
                isClean());
        featureId_ = null;
      }
      return featureIdBuilder_;
    }

    /**
     * Holds the value only until getAttributesFieldBuilder moves it into attributesBuilder_.
     */
    public Attributes attributes_;
    public SingleFieldBuilderV3<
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
    /**
     * Same two-path rule as setFeatureId: null rejected on the plain path, otherwise handed to the
     * field builder.
     */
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
    /**
     * Combines with an existing value field by field; with none, adopts the given value as it is.
     */
    public Builder mergeAttributes(Attributes value) {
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
    /**
     * Creating the field builder moves the current value into it, after which hasAttributes stays
     * true until clearAttributes.
     */
    private SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
        getAttributesFieldBuilder() {
      if (attributesBuilder_ == null) {
        attributesBuilder_ = new SingleFieldBuilderV3<>(
                getAttributes(),
                getParentForChildren(),
                isClean());
        attributes_ = null;
      }
      return attributesBuilder_;
    }

    public int sdkType_ ;
    public int getSdkType() {
      return sdkType_;
    }
    /**
     * Any int is accepted, including negative ones, which stand for unsigned values above
     * 2147483647 on the wire.
     */
    public Builder setSdkType(int value) {

      sdkType_ = value;
      onChanged();
      return this;
    }
    public Builder clearSdkType() {

      sdkType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds the value only until getRangeFieldBuilder moves it into rangeBuilder_.
     */
    public TimeRange range_;
    public SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder> rangeBuilder_;
    public boolean hasRange() {
      return rangeBuilder_ != null || range_ != null;
    }
    public TimeRange getRange() {
      if (rangeBuilder_ == null) {
        return range_ == null ? TimeRange.getDefaultInstance() : range_;
      } else {
        return rangeBuilder_.getMessage();
      }
    }
    public Builder setRange(TimeRange value) {
      if (rangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        range_ = value;
        onChanged();
      } else {
        rangeBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setRange(
        TimeRange.Builder builderForValue) {
      if (rangeBuilder_ == null) {
        range_ = builderForValue.build();
        onChanged();
      } else {
        rangeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Combines with an existing range field by field; with none, adopts the given value as it is.
     */
    public Builder mergeRange(TimeRange value) {
      if (rangeBuilder_ == null) {
        if (range_ != null) {
          range_ =
            TimeRange.newBuilder(range_).mergeFrom(value).buildPartial();
        } else {
          range_ = value;
        }
        onChanged();
      } else {
        rangeBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearRange() {
      if (rangeBuilder_ == null) {
        range_ = null;
        onChanged();
      } else {
        range_ = null;
        rangeBuilder_ = null;
      }

      return this;
    }
    public TimeRange.Builder getRangeBuilder() {

      onChanged();
      return getRangeFieldBuilder().getBuilder();
    }
    public TimeRangeOrBuilder getRangeOrBuilder() {
      if (rangeBuilder_ != null) {
        return rangeBuilder_.getMessageOrBuilder();
      } else {
        return range_ == null ?
            TimeRange.getDefaultInstance() : range_;
      }
    }
    /**
     * Creating the field builder moves the current range into it, after which hasRange stays true
     * until clearRange.
     */
    private SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getRangeFieldBuilder() {
      if (rangeBuilder_ == null) {
        rangeBuilder_ = new SingleFieldBuilderV3<>(
                getRange(),
                getParentForChildren(),
                isClean());
        range_ = null;
      }
      return rangeBuilder_;
    }

    public int type_ = 0;
    public int getTypeValue() {
      return type_;
    }
    /**
     * No check against Type: setTypeValue(9) is stored, getType then reports UNRECOGNIZED, and
     * writeTo emits 9.
     */
    public Builder setTypeValue(int value) {
      type_ = value;
      onChanged();
      return this;
    }
    public Type getType() {
      @SuppressWarnings("deprecation")
      Type result = Type.valueOf(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * UNRECOGNIZED throws from getNumber, so only the four real constants can be stored through
     * this method.
     */
    public Builder setType(Type value) {
      if (value == null) {
        throw new NullPointerException();
      }

      type_ = value.getNumber();
      onChanged();
      return this;
    }
    public Builder clearType() {

      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Exists only after getSlowParamBuilder has been called, and may remain after the case moves
     * elsewhere, so every read below checks the case as well.
     */
    public SingleFieldBuilderV3<
        SlowTimeEffectParam, SlowTimeEffectParam.Builder, SlowTimeEffectParamOrBuilder> slowParamBuilder_;
    public boolean hasSlowParam() {
      return parameterCase_ == 17;
    }
    /**
     * The case is checked on both paths, so a leftover field builder is ignored while another
     * parameter is active.
     */
    public SlowTimeEffectParam getSlowParam() {
      if (slowParamBuilder_ == null) {
        if (parameterCase_ == 17) {
          return (SlowTimeEffectParam) parameter_;
        }
        return SlowTimeEffectParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 17) {
          return slowParamBuilder_.getMessage();
        }
        return SlowTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Setting the case to 17 replaces whichever other parameter was active.
     */
    public Builder setSlowParam(SlowTimeEffectParam value) {
      if (slowParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        slowParamBuilder_.setMessage(value);
      }
      parameterCase_ = 17;
      return this;
    }
    public Builder setSlowParam(
        SlowTimeEffectParam.Builder builderForValue) {
      if (slowParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        slowParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 17;
      return this;
    }
    /**
     * Merges only when a slow param is already active and is not the shared default instance,
     * compared by identity; otherwise the given value is adopted as it is. With a field builder,
     * an inactive case leads to setMessage rather than a merge.
     */
    public Builder mergeSlowParam(SlowTimeEffectParam value) {
      if (slowParamBuilder_ == null) {
        if (parameterCase_ == 17 &&
            parameter_ != SlowTimeEffectParam.getDefaultInstance()) {
          parameter_ = SlowTimeEffectParam.newBuilder((SlowTimeEffectParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 17) {
          slowParamBuilder_.mergeFrom(value);
        } else {
          slowParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 17;
      return this;
    }
    /**
     * Acts only when the slow param is active, so clearing it never removes a repeat or reverse
     * parameter; an existing field builder is also cleared.
     */
    public Builder clearSlowParam() {
      if (slowParamBuilder_ == null) {
        if (parameterCase_ == 17) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 17) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        slowParamBuilder_.clear();
      }
      return this;
    }
    /**
     * Requesting the builder makes the slow param the active case even if nothing is edited.
     */
    public SlowTimeEffectParam.Builder getSlowParamBuilder() {
      return getSlowParamFieldBuilder().getBuilder();
    }
    @Override
    public SlowTimeEffectParamOrBuilder getSlowParamOrBuilder() {
      if ((parameterCase_ == 17) && (slowParamBuilder_ != null)) {
        return slowParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 17) {
          return (SlowTimeEffectParam) parameter_;
        }
        return SlowTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * If another parameter is active, the builder is seeded with the default instance and that
     * parameter is dropped. The slot is nulled because the field builder now owns the value, and
     * the case becomes 17.
     */
    private SingleFieldBuilderV3<
        SlowTimeEffectParam, SlowTimeEffectParam.Builder, SlowTimeEffectParamOrBuilder>
        getSlowParamFieldBuilder() {
      if (slowParamBuilder_ == null) {
        if (!(parameterCase_ == 17)) {
          parameter_ = SlowTimeEffectParam.getDefaultInstance();
        }
        slowParamBuilder_ = new SingleFieldBuilderV3<>(
                (SlowTimeEffectParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 17;
      onChanged();;
      return slowParamBuilder_;
    }

    /**
     * Counterpart of slowParamBuilder_ for case 18, created by getRepeatParamBuilder.
     */
    public SingleFieldBuilderV3<
        RepeatTimeEffectParam, RepeatTimeEffectParam.Builder, RepeatTimeEffectParamOrBuilder> repeatParamBuilder_;
    public boolean hasRepeatParam() {
      return parameterCase_ == 18;
    }
    public RepeatTimeEffectParam getRepeatParam() {
      if (repeatParamBuilder_ == null) {
        if (parameterCase_ == 18) {
          return (RepeatTimeEffectParam) parameter_;
        }
        return RepeatTimeEffectParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 18) {
          return repeatParamBuilder_.getMessage();
        }
        return RepeatTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Storing the value and setting case 18 replaces any other active parameter.
     */
    public Builder setRepeatParam(RepeatTimeEffectParam value) {
      if (repeatParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        repeatParamBuilder_.setMessage(value);
      }
      parameterCase_ = 18;
      return this;
    }
    public Builder setRepeatParam(
        RepeatTimeEffectParam.Builder builderForValue) {
      if (repeatParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        repeatParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 18;
      return this;
    }
    /**
     * Merges only into an active, non-default repeat param; otherwise the given value replaces the
     * slot.
     */
    public Builder mergeRepeatParam(RepeatTimeEffectParam value) {
      if (repeatParamBuilder_ == null) {
        if (parameterCase_ == 18 &&
            parameter_ != RepeatTimeEffectParam.getDefaultInstance()) {
          parameter_ = RepeatTimeEffectParam.newBuilder((RepeatTimeEffectParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 18) {
          repeatParamBuilder_.mergeFrom(value);
        } else {
          repeatParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 18;
      return this;
    }
    /**
     * Leaves the oneof alone unless case 18 is active.
     */
    public Builder clearRepeatParam() {
      if (repeatParamBuilder_ == null) {
        if (parameterCase_ == 18) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 18) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        repeatParamBuilder_.clear();
      }
      return this;
    }
    public RepeatTimeEffectParam.Builder getRepeatParamBuilder() {
      return getRepeatParamFieldBuilder().getBuilder();
    }
    @Override
    public RepeatTimeEffectParamOrBuilder getRepeatParamOrBuilder() {
      if ((parameterCase_ == 18) && (repeatParamBuilder_ != null)) {
        return repeatParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 18) {
          return (RepeatTimeEffectParam) parameter_;
        }
        return RepeatTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Switches the case to 18, seeding with the default instance when another parameter was
     * active.
     */
    private SingleFieldBuilderV3<
        RepeatTimeEffectParam, RepeatTimeEffectParam.Builder, RepeatTimeEffectParamOrBuilder>
        getRepeatParamFieldBuilder() {
      if (repeatParamBuilder_ == null) {
        if (!(parameterCase_ == 18)) {
          parameter_ = RepeatTimeEffectParam.getDefaultInstance();
        }
        repeatParamBuilder_ = new SingleFieldBuilderV3<>(
                (RepeatTimeEffectParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 18;
      onChanged();;
      return repeatParamBuilder_;
    }

    /**
     * Counterpart of slowParamBuilder_ for case 19, created by getReverseParamBuilder.
     */
    public SingleFieldBuilderV3<
        ReverseTimeEffectParam, ReverseTimeEffectParam.Builder, ReverseTimeEffectParamOrBuilder> reverseParamBuilder_;
    public boolean hasReverseParam() {
      return parameterCase_ == 19;
    }
    public ReverseTimeEffectParam getReverseParam() {
      if (reverseParamBuilder_ == null) {
        if (parameterCase_ == 19) {
          return (ReverseTimeEffectParam) parameter_;
        }
        return ReverseTimeEffectParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 19) {
          return reverseParamBuilder_.getMessage();
        }
        return ReverseTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Storing the value and setting case 19 replaces any other active parameter.
     */
    public Builder setReverseParam(ReverseTimeEffectParam value) {
      if (reverseParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        reverseParamBuilder_.setMessage(value);
      }
      parameterCase_ = 19;
      return this;
    }
    public Builder setReverseParam(
        ReverseTimeEffectParam.Builder builderForValue) {
      if (reverseParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        reverseParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 19;
      return this;
    }
    /**
     * Merges only into an active, non-default reverse param; otherwise the given value replaces
     * the slot.
     */
    public Builder mergeReverseParam(ReverseTimeEffectParam value) {
      if (reverseParamBuilder_ == null) {
        if (parameterCase_ == 19 &&
            parameter_ != ReverseTimeEffectParam.getDefaultInstance()) {
          parameter_ = ReverseTimeEffectParam.newBuilder((ReverseTimeEffectParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 19) {
          reverseParamBuilder_.mergeFrom(value);
        } else {
          reverseParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 19;
      return this;
    }
    /**
     * Leaves the oneof alone unless case 19 is active.
     */
    public Builder clearReverseParam() {
      if (reverseParamBuilder_ == null) {
        if (parameterCase_ == 19) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 19) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        reverseParamBuilder_.clear();
      }
      return this;
    }
    public ReverseTimeEffectParam.Builder getReverseParamBuilder() {
      return getReverseParamFieldBuilder().getBuilder();
    }
    @Override
    public ReverseTimeEffectParamOrBuilder getReverseParamOrBuilder() {
      if ((parameterCase_ == 19) && (reverseParamBuilder_ != null)) {
        return reverseParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 19) {
          return (ReverseTimeEffectParam) parameter_;
        }
        return ReverseTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Switches the case to 19, seeding with the default instance when another parameter was
     * active.
     */
    private SingleFieldBuilderV3<
        ReverseTimeEffectParam, ReverseTimeEffectParam.Builder, ReverseTimeEffectParamOrBuilder>
        getReverseParamFieldBuilder() {
      if (reverseParamBuilder_ == null) {
        if (!(parameterCase_ == 19)) {
          parameter_ = ReverseTimeEffectParam.getDefaultInstance();
        }
        reverseParamBuilder_ = new SingleFieldBuilderV3<>(
                (ReverseTimeEffectParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 19;
      onChanged();;
      return reverseParamBuilder_;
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
   * One shared empty instance; toBuilder and Builder.mergeFrom compare against it by identity, so
   * it must stay this single object.
   */
  public static final TimeEffect DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TimeEffect();
  }

  public static TimeEffect getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The parser behind every static parseFrom method and behind Builder.mergeFrom for coded
   * streams.
   */
  public static final Parser<TimeEffect>
      PARSER = new TimeEffectParser();

  public static Parser<TimeEffect> parser() {
    return PARSER;
  }

  @Override
  public Parser<TimeEffect> getParserForType() {
    return PARSER;
  }

  @Override
  public TimeEffect getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

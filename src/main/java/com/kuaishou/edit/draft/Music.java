/*
 * Represents one music item as a Protocol Buffers message with a nested Builder. Both sides keep
 * the same fields: feature id and attributes messages, volume, a file path, loop and favourite
 * flags, type and source enums, timing and loudness doubles, a repeated list of volume ranges, and
 * a oneof parameter that holds at most one of six parameter messages. Bytes are read by the stream
 * constructor, which reads tag by tag into the fields, or through PARSER, which the static
 * parseFrom methods wrap. writeTo and getSerializedSize walk the same fields in field-number order
 * and skip values equal to their defaults. Changes go through Builder, whose setters and merge
 * methods update the builder's own copies of the fields; buildPartial then copies them into a new
 * Music.
 */
package com.kuaishou.edit.draft;

import app.draft.proto.MusicParser;
import app.draft.proto.MusicSourceMap;
import app.draft.proto.MusicTypeMap;
import app.draft.proto.MusicProto;

/**
 * 音乐
 *
 * Protobuf type {@code Music}
 */
public  final class Music extends
        com.google.protobuf.GeneratedMessageV3 implements
        MusicOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use Music.newBuilder() to construct.
  public Music(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Only hands the builder to the superclass. Every field value is assigned afterwards by
    // Builder.buildPartial, which calls this constructor and then writes each field of the result
    // directly.
    super(builder);
  }
  /**
   * Sets the defaults that a message with no fields on the wire must report. The file path starts
   * as the empty string, both enums start at 0, and the range list starts as the shared immutable
   * empty list. The remaining fields keep Java's zero, false or null. Both DEFAULT_INSTANCE and
   * the stream constructor start from this state.
   */
  public Music() {
    file_ = "";
    type_ = 0;
    source_ = 0;
    volumeRanges_ = java.util.Collections.emptyList();
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  public java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the protobuf runtime a fresh empty instance. The unused parameter only selects this
    // overload.
    return new Music();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    // Holds whatever tags the stream constructor did not recognise, so that writeTo can emit them
    // again and equals and hashCode can include them.
    return this.unknownFields;
  }
  public Music(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Starting from the no-arg defaults means any field absent from the input keeps its default.
    // For example, input with no tag 34 leaves file_ as the empty string.
    this();
    // The registry is checked before any byte is read, so a null registry fails at once instead of
    // partway through a nested message.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x1 records whether volumeRanges_ has already been replaced by a fresh ArrayList during
    // this parse. Without it, each range would be added to the shared immutable empty list, and
    // the finally block could not tell whether wrapping is needed.
    int mutable_bitField0_ = 0;
    // Collects every tag the switch does not name, so that unknown data survives a read and write
    // round trip.
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Loops until readTag reports end of input or parseUnknownField signals a stop. Fields may
      // arrive in any order, and the same field may arrive more than once.
      while (!done) {
        // A tag packs the field number shifted left by three with the wire type in the low bits.
        // For example, 29 is 3<<3 | 5, a fixed 32-bit value for volume, and 169 is 21<<3 | 1, a
        // fixed 64-bit value for delay.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the message normally.
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, length-delimited. If feature_id appears twice, the second copy is
          // merged onto the first instead of replacing it, following protobuf's rule for repeated
          // occurrences of a singular message field.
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
          // Tag 18 is field 2 and follows the same merge-on-repeat rule as feature_id.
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
          case 29: {

            volume_ = input.readFloat();
            break;
          }
          // Tag 34 is field 4, a length-delimited string.
          case 34: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8, so after a successful parse file_ holds a decoded String.
            java.lang.String s = input.readStringRequireUtf8();

            file_ = s;
            break;
          }
          // Tag 40 is field 5 as a varint. Any nonzero varint reads as true.
          case 40: {

            disableLoop_ = input.readBool();
            break;
          }
          // Tag 48 is field 6 as a varint. The number is stored without checking it against Type,
          // so a value such as 9 survives parsing, getTypeValue reports 9, and getType maps it to
          // UNRECOGNIZED.
          case 48: {
            int rawValue = input.readEnum();

            type_ = rawValue;
            break;
          }
          // Tags 58, 66, 74, 82, 90 and 98 are fields 7 through 12, the oneof members. Each case
          // merges only when the same member is already active; otherwise the new message replaces
          // whatever member was there. For example, input carrying field 8 and then field 9 ends
          // with parameterCase_ 9 and only the ImportMusicParam kept.
          case 58: {
            BuiltInMusicParam.Builder subBuilder = null;
            if (parameterCase_ == 7) {
              subBuilder = ((BuiltInMusicParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(BuiltInMusicParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((BuiltInMusicParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            // The case number is set after parameter_, so the pair always agrees once the case
            // finishes.
            parameterCase_ = 7;
            break;
          }
          case 66: {
            RecordMusicParam.Builder subBuilder = null;
            if (parameterCase_ == 8) {
              subBuilder = ((RecordMusicParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(RecordMusicParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((RecordMusicParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 8;
            break;
          }
          case 74: {
            ImportMusicParam.Builder subBuilder = null;
            if (parameterCase_ == 9) {
              subBuilder = ((ImportMusicParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(ImportMusicParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((ImportMusicParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 9;
            break;
          }
          case 82: {
            OnlineMusicParam.Builder subBuilder = null;
            if (parameterCase_ == 10) {
              subBuilder = ((OnlineMusicParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(OnlineMusicParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((OnlineMusicParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 10;
            break;
          }
          case 90: {
            OperationMusicParam.Builder subBuilder = null;
            if (parameterCase_ == 11) {
              subBuilder = ((OperationMusicParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(OperationMusicParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((OperationMusicParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 11;
            break;
          }
          case 98: {
            MagicEmojiMusicParam.Builder subBuilder = null;
            if (parameterCase_ == 12) {
              subBuilder = ((MagicEmojiMusicParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(MagicEmojiMusicParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((MagicEmojiMusicParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 12;
            break;
          }
          // Tag 160 is field 20 as a varint. It is stored raw, like type_, so unknown source
          // numbers are kept.
          case 160: {
            int rawValue = input.readEnum();

            source_ = rawValue;
            break;
          }
          // Tag 169 is field 21, a fixed 64-bit double.
          case 169: {

            delay_ = input.readDouble();
            break;
          }
          // Tags 177 and 185 are fields 22 and 23, both fixed 64-bit doubles.
          case 177: {

            fadeInTime_ = input.readDouble();
            break;
          }
          case 185: {

            fadeOutTime_ = input.readDouble();
            break;
          }
          // Tag 194 is field 24, length-delimited. Each occurrence appends one VolumeRange, so the
          // list keeps the order in which the ranges appear on the wire.
          case 194: {
            // On the first range only, the immutable empty list from the constructor is swapped
            // for a new ArrayList and bit 0x1 is set. Later ranges go straight into that list.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              volumeRanges_ = new java.util.ArrayList<VolumeRange>();
              mutable_bitField0_ |= 0x00000001;
            }
            volumeRanges_.add(
                input.readMessage(VolumeRange.parser(), extensionRegistry));
            break;
          }
          // Tag 201 is field 25, a fixed 64-bit double. Tag 208 below is field 26 as a varint
          // bool.
          case 201: {

            loudness_ = input.readDouble();
            break;
          }
          case 208: {

            isFavorited_ = input.readBool();
            break;
          }
          // Unrecognised tags are stored in unknownFields. parseUnknownField returns false when it
          // reads an end-group tag, and the loop stops there.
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
      // Attaches this half-filled object to the exception, so a caller such as Builder.mergeFrom
      // can still merge the fields that were read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped into the protobuf exception type and gets the same
      // partial message attached.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // The finally block runs on both success and failure, so even a partial message attached to
      // an exception ends up with a read-only range list and built unknown fields. The list is
      // wrapped only if this parse created it; otherwise it is still the immutable empty list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        volumeRanges_ = java.util.Collections.unmodifiableList(volumeRanges_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * The enum getDescriptor methods below index into this descriptor's enum types, Type at index 0
   * and Source at index 1.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return MusicProto.musicDescriptor;
  }

  @java.lang.Override
  public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to Music and Music.Builder on first use.
    // Reflection-based calls such as Builder.setField depend on this table.
    return MusicProto.musicFieldAccessors
        .ensureFieldAccessorsInitialized(
            com.kuaishou.edit.draft.Music.class, com.kuaishou.edit.draft.Music.Builder.class);
  }

  /**
   * Protobuf enum {@code Music.Type}
   */
  public enum Type
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * UNKNOWN with number 0 is the default. writeTo skips field 6 when type_ is 0, so a message
     * without field 6 reads back as UNKNOWN.
     */
    UNKNOWN(0),
    BUILT_IN(1),
    RECORD(2),
    IMPORT(3),
    ONLINE(4),
    OPERATION(5),
    MAGIC_EMOJI(6),
    /**
     * UNRECOGNIZED has no wire number. forNumber never returns it; getType substitutes it when
     * forNumber returns null.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int BUILT_IN_VALUE = 1;
    public static final int RECORD_VALUE = 2;
    public static final int IMPORT_VALUE = 3;
    public static final int ONLINE_VALUE = 4;
    public static final int OPERATION_VALUE = 5;
    public static final int MAGIC_EMOJI_VALUE = 6;

    public static final com.google.protobuf.Internal.EnumLiteMap<Type>
        internalValueMap = new MusicTypeMap();

    /**
     * VALUES is indexed by descriptor index in valueOf(EnumValueDescriptor). This relies on the
     * declaration order of the constants matching the descriptor's value order.
     */
    public static final Type[] VALUES = values();

    public final int value;

    private Type(int value) {
      this.value = value;
    }

    @java.lang.Override
    public final int getNumber() {
      // Throws for UNRECOGNIZED because it stands for any number outside the list. Callers who
      // need the raw number use getTypeValue instead.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 through 6 to their constants and anything else to null. For example, forNumber(7) is
     * null, and getType turns that null into UNRECOGNIZED.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return BUILT_IN;
        case 2: return RECORD;
        case 3: return IMPORT;
        case 4: return ONLINE;
        case 5: return OPERATION;
        case 6: return MAGIC_EMOJI;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses ordinal() as the index into the descriptor's value list, so it depends on the same
      // order match that VALUES depends on.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return com.kuaishou.edit.draft.Music.getDescriptor().getEnumTypes().get(0);
    }

    public static Type valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Rejects a descriptor value from another enum. Index -1 maps to UNRECOGNIZED, and any other
      // index selects a constant from VALUES.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }
  }

  /**
   * Protobuf enum {@code Music.Source}
   */
  public enum Source
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * NONE with number 0 is the default. writeTo skips field 20 when source_ is 0.
     */
    NONE(0),
    CAPTURE(1),
    EDIT(2),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_VALUE = 0;
    public static final int CAPTURE_VALUE = 1;
    public static final int EDIT_VALUE = 2;

    public static final com.google.protobuf.Internal.EnumLiteMap<Source>
        internalValueMap = new MusicSourceMap();

    public static final Source[] VALUES = values();

    public final int value;

    private Source(int value) {
      this.value = value;
    }

    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Source valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0, 1 and 2 to constants and returns null for any other number. getSource maps that null
     * to UNRECOGNIZED.
     */
    public static Source forNumber(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return CAPTURE;
        case 2: return EDIT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Source is the second enum type in Music's descriptor, so it sits at index 1.
      return com.kuaishou.edit.draft.Music.getDescriptor().getEnumTypes().get(1);
    }

    public static Source valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Same checks as Type.valueOf: a descriptor from another enum is rejected, and index -1
      // gives UNRECOGNIZED.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }
  }

  /**
   * The oneof is stored as a pair. parameterCase_ holds the field number (7 to 12) of the active
   * member, or 0 when none is active. parameter_ must then be an instance of that member's class,
   * because every accessor casts it on the strength of parameterCase_ alone.
   */
  public int parameterCase_ = 0;
  public java.lang.Object parameter_;
  public enum ParameterCase
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Each constant's number equals its field number, so getParameterCase can pass parameterCase_
     * straight to forNumber.
     */
    BUILT_IN_PARAM(7),
    RECORD_PARAM(8),
    IMPORT_PARAM(9),
    ONLINE_PARAM(10),
    OPERATION_PARAM(11),
    MAGIC_EMOJI_PARAM(12),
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
    @java.lang.Deprecated
    public static ParameterCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0 and 7 through 12. The shown code only ever assigns
     * those values to parameterCase_.
     */
    public static ParameterCase forNumber(int value) {
      switch (value) {
        case 7: return BUILT_IN_PARAM;
        case 8: return RECORD_PARAM;
        case 9: return IMPORT_PARAM;
        case 10: return ONLINE_PARAM;
        case 11: return OPERATION_PARAM;
        case 12: return MAGIC_EMOJI_PARAM;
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
    // Converts the stored field number into the enum. For example, parameterCase_ 10 gives
    // ONLINE_PARAM, and 0 gives PARAMETER_NOT_SET.
    return ParameterCase.forNumber(
        parameterCase_);
  }

  public static final int FEATURE_ID_FIELD_NUMBER = 1;
  /**
   * A null value means the field is absent. hasFeatureId tests this directly, and writeTo skips
   * field 1 when it is null.
   */
  public FeatureId featureId_;
  /**
   * <code>.FeatureId feature_id = 1;</code>
   * @return Whether the featureId field is set.
   */
  @java.lang.Override
  public boolean hasFeatureId() {
    return featureId_ != null;
  }
  /**
   * <code>.FeatureId feature_id = 1;</code>
   * @return The featureId.
   */
  @java.lang.Override
  public FeatureId getFeatureId() {
    // Callers never receive null. An absent field reads as FeatureId's default instance, yet
    // hasFeatureId still reports false.
    return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
  }
  /**
   * <code>.FeatureId feature_id = 1;</code>
   */
  @java.lang.Override
  public FeatureIdOrBuilder getFeatureIdOrBuilder() {
    // On the immutable message, the OrBuilder view is simply the message itself.
    return getFeatureId();
  }

  public static final int ATTRIBUTES_FIELD_NUMBER = 2;
  /**
   * Same presence rule as featureId_: null means absent, and getAttributes substitutes the default
   * instance.
   */
  public Attributes attributes_;
  /**
   * <code>.Attributes attributes = 2;</code>
   * @return Whether the attributes field is set.
   */
  @java.lang.Override
  public boolean hasAttributes() {
    return attributes_ != null;
  }
  /**
   * <code>.Attributes attributes = 2;</code>
   * @return The attributes.
   */
  @java.lang.Override
  public Attributes getAttributes() {
    return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
  }
  /**
   * <code>.Attributes attributes = 2;</code>
   */
  @java.lang.Override
  public AttributesOrBuilder getAttributesOrBuilder() {
    return getAttributes();
  }

  public static final int VOLUME_FIELD_NUMBER = 3;
  /**
   * writeTo skips this float when it equals 0F. Negative zero compares equal to 0F, so it is not
   * written and reads back as 0.0.
   */
  public float volume_;
  /**
   * <pre>
   *音量
   * </pre>
   *
   * <code>float volume = 3;</code>
   * @return The volume.
   */
  @java.lang.Override
  public float getVolume() {
    return volume_;
  }

  public static final int FILE_FIELD_NUMBER = 4;
  /**
   * Holds either a String or a ByteString. Each getter converts to the form it needs and caches
   * the result back into this field. The field is volatile, so a converted value stored by one
   * thread is visible to others.
   */
  public volatile java.lang.Object file_;
  /**
   * <pre>
   *文件本地路径
   * </pre>
   *
   * <code>string file = 4;</code>
   * @return The file.
   */
  @java.lang.Override
  public java.lang.String getFile() {
    java.lang.Object ref = file_;
    // Fast path: no decoding is needed once a String is cached.
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      // Decodes the UTF-8 bytes and stores the String, so later getFile calls skip the decode.
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      file_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *文件本地路径
   * </pre>
   *
   * <code>string file = 4;</code>
   * @return The bytes for file.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFileBytes() {
    // The mirror of getFile. A String is encoded once to UTF-8 and the ByteString is cached.
    // writeTo and getSerializedSize call this only to test for emptiness.
    java.lang.Object ref = file_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      file_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int DISABLE_LOOP_FIELD_NUMBER = 5;
  /**
   * writeTo skips this flag when it is false.
   */
  public boolean disableLoop_;
  /**
   * <pre>
   *禁止循环
   * </pre>
   *
   * <code>bool disable_loop = 5;</code>
   * @return The disableLoop.
   */
  @java.lang.Override
  public boolean getDisableLoop() {
    return disableLoop_;
  }

  public static final int TYPE_FIELD_NUMBER = 6;
  /**
   * Raw enum number, possibly outside Type's list. It is kept as an int so unknown values
   * round-trip unchanged.
   */
  public int type_;
  /**
   * <pre>
   *枚举类型
   * </pre>
   *
   * <code>.Music.Type type = 6;</code>
   * @return The enum numeric value on the wire for type.
   */
  @java.lang.Override public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   *枚举类型
   * </pre>
   *
   * <code>.Music.Type type = 6;</code>
   * @return The type.
   */
  @java.lang.Override public Type getType() {
    // Goes through the deprecated valueOf, which calls forNumber. For example, type_ 42 has no
    // constant, so the result is UNRECOGNIZED while getTypeValue still returns 42.
    @SuppressWarnings("deprecation")
    Type result = Type.valueOf(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }

  /**
   * The six oneof members below have no storage of their own. Each one reads the shared
   * parameterCase_ and parameter_ pair, keyed by its own field number.
   */
  public static final int BUILT_IN_PARAM_FIELD_NUMBER = 7;
  /**
   * <code>.BuiltInMusicParam built_in_param = 7;</code>
   * @return Whether the builtInParam field is set.
   */
  @java.lang.Override
  public boolean hasBuiltInParam() {
    // True only while this member is the active one in the oneof. A different active member makes
    // this false.
    return parameterCase_ == 7;
  }
  /**
   * <code>.BuiltInMusicParam built_in_param = 7;</code>
   * @return The builtInParam.
   */
  @java.lang.Override
  public BuiltInMusicParam getBuiltInParam() {
    // The cast is sound only because parameter_ always holds this member's class whenever
    // parameterCase_ is 7.
    if (parameterCase_ == 7) {
      return (BuiltInMusicParam) parameter_;
    }
    // When another member is active or none is, this returns the default instance instead of null
    // or a wrongly typed cast.
    return BuiltInMusicParam.getDefaultInstance();
  }
  /**
   * <code>.BuiltInMusicParam built_in_param = 7;</code>
   */
  @java.lang.Override
  public BuiltInMusicParamOrBuilder getBuiltInParamOrBuilder() {
    if (parameterCase_ == 7) {
      return (BuiltInMusicParam) parameter_;
    }
    return BuiltInMusicParam.getDefaultInstance();
  }

  /**
   * Field 8 uses the same pattern as built_in_param, keyed on parameterCase_ 8.
   */
  public static final int RECORD_PARAM_FIELD_NUMBER = 8;
  /**
   * <code>.RecordMusicParam record_param = 8;</code>
   * @return Whether the recordParam field is set.
   */
  @java.lang.Override
  public boolean hasRecordParam() {
    return parameterCase_ == 8;
  }
  /**
   * <code>.RecordMusicParam record_param = 8;</code>
   * @return The recordParam.
   */
  @java.lang.Override
  public RecordMusicParam getRecordParam() {
    // With case 9 active, for example, this returns RecordMusicParam's default instance, and
    // hasRecordParam reports false.
    if (parameterCase_ == 8) {
      return (RecordMusicParam) parameter_;
    }
    return RecordMusicParam.getDefaultInstance();
  }
  /**
   * <code>.RecordMusicParam record_param = 8;</code>
   */
  @java.lang.Override
  public RecordMusicParamOrBuilder getRecordParamOrBuilder() {
    if (parameterCase_ == 8) {
      return (RecordMusicParam) parameter_;
    }
    return RecordMusicParam.getDefaultInstance();
  }

  /**
   * Field 9 uses the same pattern, keyed on parameterCase_ 9.
   */
  public static final int IMPORT_PARAM_FIELD_NUMBER = 9;
  /**
   * <code>.ImportMusicParam import_param = 9;</code>
   * @return Whether the importParam field is set.
   */
  @java.lang.Override
  public boolean hasImportParam() {
    return parameterCase_ == 9;
  }
  /**
   * <code>.ImportMusicParam import_param = 9;</code>
   * @return The importParam.
   */
  @java.lang.Override
  public ImportMusicParam getImportParam() {
    if (parameterCase_ == 9) {
      return (ImportMusicParam) parameter_;
    }
    return ImportMusicParam.getDefaultInstance();
  }
  /**
   * <code>.ImportMusicParam import_param = 9;</code>
   */
  @java.lang.Override
  public ImportMusicParamOrBuilder getImportParamOrBuilder() {
    if (parameterCase_ == 9) {
      return (ImportMusicParam) parameter_;
    }
    return ImportMusicParam.getDefaultInstance();
  }

  /**
   * Field 10 uses the same pattern, keyed on parameterCase_ 10.
   */
  public static final int ONLINE_PARAM_FIELD_NUMBER = 10;
  /**
   * <code>.OnlineMusicParam online_param = 10;</code>
   * @return Whether the onlineParam field is set.
   */
  @java.lang.Override
  public boolean hasOnlineParam() {
    return parameterCase_ == 10;
  }
  /**
   * <code>.OnlineMusicParam online_param = 10;</code>
   * @return The onlineParam.
   */
  @java.lang.Override
  public OnlineMusicParam getOnlineParam() {
    if (parameterCase_ == 10) {
      return (OnlineMusicParam) parameter_;
    }
    return OnlineMusicParam.getDefaultInstance();
  }
  /**
   * <code>.OnlineMusicParam online_param = 10;</code>
   */
  @java.lang.Override
  public OnlineMusicParamOrBuilder getOnlineParamOrBuilder() {
    if (parameterCase_ == 10) {
      return (OnlineMusicParam) parameter_;
    }
    return OnlineMusicParam.getDefaultInstance();
  }

  /**
   * Field 11 uses the same pattern, keyed on parameterCase_ 11.
   */
  public static final int OPERATION_PARAM_FIELD_NUMBER = 11;
  /**
   * <code>.OperationMusicParam operation_param = 11;</code>
   * @return Whether the operationParam field is set.
   */
  @java.lang.Override
  public boolean hasOperationParam() {
    return parameterCase_ == 11;
  }
  /**
   * <code>.OperationMusicParam operation_param = 11;</code>
   * @return The operationParam.
   */
  @java.lang.Override
  public OperationMusicParam getOperationParam() {
    if (parameterCase_ == 11) {
      return (OperationMusicParam) parameter_;
    }
    return OperationMusicParam.getDefaultInstance();
  }
  /**
   * <code>.OperationMusicParam operation_param = 11;</code>
   */
  @java.lang.Override
  public OperationMusicParamOrBuilder getOperationParamOrBuilder() {
    if (parameterCase_ == 11) {
      return (OperationMusicParam) parameter_;
    }
    return OperationMusicParam.getDefaultInstance();
  }

  /**
   * Field 12 uses the same pattern, keyed on parameterCase_ 12.
   */
  public static final int MAGIC_EMOJI_PARAM_FIELD_NUMBER = 12;
  /**
   * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
   * @return Whether the magicEmojiParam field is set.
   */
  @java.lang.Override
  public boolean hasMagicEmojiParam() {
    return parameterCase_ == 12;
  }
  /**
   * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
   * @return The magicEmojiParam.
   */
  @java.lang.Override
  public MagicEmojiMusicParam getMagicEmojiParam() {
    if (parameterCase_ == 12) {
      return (MagicEmojiMusicParam) parameter_;
    }
    return MagicEmojiMusicParam.getDefaultInstance();
  }
  /**
   * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
   */
  @java.lang.Override
  public MagicEmojiMusicParamOrBuilder getMagicEmojiParamOrBuilder() {
    if (parameterCase_ == 12) {
      return (MagicEmojiMusicParam) parameter_;
    }
    return MagicEmojiMusicParam.getDefaultInstance();
  }

  public static final int SOURCE_FIELD_NUMBER = 20;
  /**
   * Raw enum number for field 20. Like type_, it accepts numbers that Source does not list.
   */
  public int source_;
  /**
   * <pre>
   *音乐来源
   * </pre>
   *
   * <code>.Music.Source source = 20;</code>
   * @return The enum numeric value on the wire for source.
   */
  @java.lang.Override public int getSourceValue() {
    return source_;
  }
  /**
   * <pre>
   *音乐来源
   * </pre>
   *
   * <code>.Music.Source source = 20;</code>
   * @return The source.
   */
  @java.lang.Override public Source getSource() {
    @SuppressWarnings("deprecation")
    Source result = Source.valueOf(source_);
    // For example, source_ 5 has no constant, so getSource returns UNRECOGNIZED while
    // getSourceValue still returns 5.
    return result == null ? Source.UNRECOGNIZED : result;
  }

  public static final int DELAY_FIELD_NUMBER = 21;
  /**
   * delay_, fadeInTime_ and fadeOutTime_ are written only when they are not 0D. Negative zero
   * compares equal to 0D, so it reads back as 0.0. NaN is not equal to 0D, so NaN is written.
   */
  public double delay_;
  /**
   * <pre>
   *延时启动时间
   * </pre>
   *
   * <code>double delay = 21;</code>
   * @return The delay.
   */
  @java.lang.Override
  public double getDelay() {
    return delay_;
  }

  public static final int FADE_IN_TIME_FIELD_NUMBER = 22;
  public double fadeInTime_;
  /**
   * <pre>
   *淡入时间
   * </pre>
   *
   * <code>double fade_in_time = 22;</code>
   * @return The fadeInTime.
   */
  @java.lang.Override
  public double getFadeInTime() {
    return fadeInTime_;
  }

  public static final int FADE_OUT_TIME_FIELD_NUMBER = 23;
  public double fadeOutTime_;
  /**
   * <pre>
   *淡出时间
   * </pre>
   *
   * <code>double fade_out_time = 23;</code>
   * @return The fadeOutTime.
   */
  @java.lang.Override
  public double getFadeOutTime() {
    return fadeOutTime_;
  }

  public static final int VOLUME_RANGES_FIELD_NUMBER = 24;
  /**
   * After parsing, this holds either the immutable empty list or an unmodifiable wrapper around
   * the ranges read. buildPartial assigns it from the builder.
   */
  public java.util.List<VolumeRange> volumeRanges_;
  /**
   * <pre>
   *音量变化区间
   * </pre>
   *
   * <code>repeated .VolumeRange volume_ranges = 24;</code>
   */
  @java.lang.Override
  public java.util.List<VolumeRange> getVolumeRangesList() {
    // Returns the stored list itself, not a copy. Both this and the OrBuilder list view share the
    // same object.
    return volumeRanges_;
  }
  /**
   * <pre>
   *音量变化区间
   * </pre>
   *
   * <code>repeated .VolumeRange volume_ranges = 24;</code>
   */
  @java.lang.Override
  public java.util.List<? extends VolumeRangeOrBuilder> 
      getVolumeRangesOrBuilderList() {
    return volumeRanges_;
  }
  /**
   * <pre>
   *音量变化区间
   * </pre>
   *
   * <code>repeated .VolumeRange volume_ranges = 24;</code>
   */
  @java.lang.Override
  public int getVolumeRangesCount() {
    // An empty list gives 0. In that case writeTo writes nothing for field 24.
    return volumeRanges_.size();
  }
  /**
   * <pre>
   *音量变化区间
   * </pre>
   *
   * <code>repeated .VolumeRange volume_ranges = 24;</code>
   */
  @java.lang.Override
  public VolumeRange getVolumeRanges(int index) {
    // An index outside 0 to count-1 throws from List.get.
    return volumeRanges_.get(index);
  }
  /**
   * <pre>
   *音量变化区间
   * </pre>
   *
   * <code>repeated .VolumeRange volume_ranges = 24;</code>
   */
  @java.lang.Override
  public VolumeRangeOrBuilder getVolumeRangesOrBuilder(
      int index) {
    return volumeRanges_.get(index);
  }

  public static final int LOUDNESS_FIELD_NUMBER = 25;
  /**
   * writeTo skips loudness when it is 0D and skips the favourite flag below when it is false.
   */
  public double loudness_;
  /**
   * <code>double loudness = 25;</code>
   * @return The loudness.
   */
  @java.lang.Override
  public double getLoudness() {
    return loudness_;
  }

  public static final int IS_FAVORITED_FIELD_NUMBER = 26;
  public boolean isFavorited_;
  /**
   * <code>bool is_favorited = 26;</code>
   * @return The isFavorited.
   */
  @java.lang.Override
  public boolean getIsFavorited() {
    return isFavorited_;
  }

  /**
   * Cached result of isInitialized: -1 means not yet computed, 1 means true, 0 means false. The
   * shown check only ever stores 1.
   */
  public byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Nothing is checked before the cache is set to 1, so the answer is always true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Message fields are written whenever they are non-null, even if they hold only default
    // values. An explicitly set empty FeatureId therefore still costs a tag and a zero length.
    if (featureId_ != null) {
      output.writeMessage(1, getFeatureId());
    }
    if (attributes_ != null) {
      output.writeMessage(2, getAttributes());
    }
    // Scalars equal to their proto3 default are skipped, so a reader that finds no tag sees the
    // same default.
    if (volume_ != 0F) {
      output.writeFloat(3, volume_);
    }
    // The emptiness test goes through getFileBytes, which may cache a ByteString in file_.
    // writeString then writes file_ in whichever form it currently holds.
    if (!getFileBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 4, file_);
    }
    if (disableLoop_ != false) {
      output.writeBool(5, disableLoop_);
    }
    // Compares against UNKNOWN's number, 0. Unrecognised raw numbers such as 9 are still written.
    if (type_ != Type.UNKNOWN.getNumber()) {
      output.writeEnum(6, type_);
    }
    // At most one of these six checks can match, because parameterCase_ holds a single number.
    // Only the active member reaches the output.
    if (parameterCase_ == 7) {
      output.writeMessage(7, (BuiltInMusicParam) parameter_);
    }
    if (parameterCase_ == 8) {
      output.writeMessage(8, (RecordMusicParam) parameter_);
    }
    if (parameterCase_ == 9) {
      output.writeMessage(9, (ImportMusicParam) parameter_);
    }
    if (parameterCase_ == 10) {
      output.writeMessage(10, (OnlineMusicParam) parameter_);
    }
    if (parameterCase_ == 11) {
      output.writeMessage(11, (OperationMusicParam) parameter_);
    }
    if (parameterCase_ == 12) {
      output.writeMessage(12, (MagicEmojiMusicParam) parameter_);
    }
    // Compares against NONE's number, 0, the same default rule as for type_.
    if (source_ != Source.NONE.getNumber()) {
      output.writeEnum(20, source_);
    }
    if (delay_ != 0D) {
      output.writeDouble(21, delay_);
    }
    if (fadeInTime_ != 0D) {
      output.writeDouble(22, fadeInTime_);
    }
    if (fadeOutTime_ != 0D) {
      output.writeDouble(23, fadeOutTime_);
    }
    // Each range is written as its own field-24 entry, in list order. An empty list writes
    // nothing.
    for (int i = 0; i < volumeRanges_.size(); i++) {
      output.writeMessage(24, volumeRanges_.get(i));
    }
    if (loudness_ != 0D) {
      output.writeDouble(25, loudness_);
    }
    if (isFavorited_ != false) {
      output.writeBool(26, isFavorited_);
    }
    // Unknown fields kept from parsing are written last, so data this code does not understand is
    // passed through unchanged.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed. The cached value is returned without re-walking the
    // fields.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here must match the one in writeTo exactly; otherwise the computed size would
    // differ from the bytes actually written.
    if (featureId_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getFeatureId());
    }
    if (attributes_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getAttributes());
    }
    if (volume_ != 0F) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(3, volume_);
    }
    // Like writeTo, this tests emptiness through getFileBytes, then sizes file_ in whichever form
    // it currently holds.
    if (!getFileBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, file_);
    }
    if (disableLoop_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(5, disableLoop_);
    }
    if (type_ != Type.UNKNOWN.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(6, type_);
    }
    if (parameterCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (BuiltInMusicParam) parameter_);
    }
    if (parameterCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (RecordMusicParam) parameter_);
    }
    if (parameterCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (ImportMusicParam) parameter_);
    }
    if (parameterCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (OnlineMusicParam) parameter_);
    }
    if (parameterCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (OperationMusicParam) parameter_);
    }
    if (parameterCase_ == 12) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, (MagicEmojiMusicParam) parameter_);
    }
    if (source_ != Source.NONE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(20, source_);
    }
    if (delay_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(21, delay_);
    }
    if (fadeInTime_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(22, fadeInTime_);
    }
    if (fadeOutTime_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(23, fadeOutTime_);
    }
    // Adds one tagged, length-prefixed entry per range, matching the loop in writeTo.
    for (int i = 0; i < volumeRanges_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(24, volumeRanges_.get(i));
    }
    if (loudness_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(25, loudness_);
    }
    if (isFavorited_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(26, isFavorited_);
    }
    size += unknownFields.getSerializedSize();
    // The cache is filled on the first call and not cleared by anything shown.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Identity short-cut. An object is equal to itself without comparing fields.
    if (obj == this) {
     return true;
    }
    // A non-Music argument is handed to the superclass's general comparison.
    if (!(obj instanceof com.kuaishou.edit.draft.Music)) {
      return super.equals(obj);
    }
    com.kuaishou.edit.draft.Music other = (com.kuaishou.edit.draft.Music) obj;

    // Presence is compared before contents. An absent feature id and an explicitly set default
    // FeatureId are therefore unequal, even though both read as the default.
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
    // Floats and doubles are compared by bit pattern. NaN therefore equals NaN here, while 0.0 and
    // -0.0 are unequal.
    if (java.lang.Float.floatToIntBits(getVolume())
        != java.lang.Float.floatToIntBits(
            other.getVolume())) return false;
    // getFile decodes a cached ByteString if needed, so two messages holding the same text in
    // different forms still compare equal.
    if (!getFile()
        .equals(other.getFile())) return false;
    if (getDisableLoop()
        != other.getDisableLoop()) return false;
    // Enums are compared as raw ints. Two messages with type_ 7 and type_ 8 are unequal, even
    // though both report UNRECOGNIZED.
    if (type_ != other.type_) return false;
    if (source_ != other.source_) return false;
    if (java.lang.Double.doubleToLongBits(getDelay())
        != java.lang.Double.doubleToLongBits(
            other.getDelay())) return false;
    if (java.lang.Double.doubleToLongBits(getFadeInTime())
        != java.lang.Double.doubleToLongBits(
            other.getFadeInTime())) return false;
    if (java.lang.Double.doubleToLongBits(getFadeOutTime())
        != java.lang.Double.doubleToLongBits(
            other.getFadeOutTime())) return false;
    // List equality checks size, order and each element's equals.
    if (!getVolumeRangesList()
        .equals(other.getVolumeRangesList())) return false;
    if (java.lang.Double.doubleToLongBits(getLoudness())
        != java.lang.Double.doubleToLongBits(
            other.getLoudness())) return false;
    if (getIsFavorited()
        != other.getIsFavorited()) return false;
    // The active cases must match first. After that, only the active member is compared, and case
    // 0 needs no member check.
    if (!getParameterCase().equals(other.getParameterCase())) return false;
    switch (parameterCase_) {
      case 7:
        if (!getBuiltInParam()
            .equals(other.getBuiltInParam())) return false;
        break;
      case 8:
        if (!getRecordParam()
            .equals(other.getRecordParam())) return false;
        break;
      case 9:
        if (!getImportParam()
            .equals(other.getImportParam())) return false;
        break;
      case 10:
        if (!getOnlineParam()
            .equals(other.getOnlineParam())) return false;
        break;
      case 11:
        if (!getOperationParam()
            .equals(other.getOperationParam())) return false;
        break;
      case 12:
        if (!getMagicEmojiParam()
            .equals(other.getMagicEmojiParam())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields take part too, so messages that differ only in unrecognised data are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A stored hash of 0 means not computed yet. A hash that happens to come out as 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in 37 times the running hash plus its field number, then 53 times that plus
    // the value's hash, so equal values in different fields contribute differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Message fields add to the hash only when present, which matches equals treating absence as
    // its own state.
    if (hasFeatureId()) {
      hash = (37 * hash) + FEATURE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getFeatureId().hashCode();
    }
    if (hasAttributes()) {
      hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    // Scalars are always mixed in, even at default values. The float and double bit patterns match
    // the comparisons used in equals.
    hash = (37 * hash) + VOLUME_FIELD_NUMBER;
    hash = (53 * hash) + java.lang.Float.floatToIntBits(
        getVolume());
    hash = (37 * hash) + FILE_FIELD_NUMBER;
    hash = (53 * hash) + getFile().hashCode();
    hash = (37 * hash) + DISABLE_LOOP_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getDisableLoop());
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    hash = (37 * hash) + SOURCE_FIELD_NUMBER;
    hash = (53 * hash) + source_;
    hash = (37 * hash) + DELAY_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        java.lang.Double.doubleToLongBits(getDelay()));
    hash = (37 * hash) + FADE_IN_TIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        java.lang.Double.doubleToLongBits(getFadeInTime()));
    hash = (37 * hash) + FADE_OUT_TIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        java.lang.Double.doubleToLongBits(getFadeOutTime()));
    // The range list is mixed in only when it is non-empty, so an empty list hashes the same as
    // one that was never set.
    if (getVolumeRangesCount() > 0) {
      hash = (37 * hash) + VOLUME_RANGES_FIELD_NUMBER;
      hash = (53 * hash) + getVolumeRangesList().hashCode();
    }
    hash = (37 * hash) + LOUDNESS_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        java.lang.Double.doubleToLongBits(getLoudness()));
    hash = (37 * hash) + IS_FAVORITED_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getIsFavorited());
    // Only the active oneof member is hashed, under its own field number. With case 0, nothing is
    // added.
    switch (parameterCase_) {
      case 7:
        hash = (37 * hash) + BUILT_IN_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getBuiltInParam().hashCode();
        break;
      case 8:
        hash = (37 * hash) + RECORD_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getRecordParam().hashCode();
        break;
      case 9:
        hash = (37 * hash) + IMPORT_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getImportParam().hashCode();
        break;
      case 10:
        hash = (37 * hash) + ONLINE_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getOnlineParam().hashCode();
        break;
      case 11:
        hash = (37 * hash) + OPERATION_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getOperationParam().hashCode();
        break;
      case 12:
        hash = (37 * hash) + MAGIC_EMOJI_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getMagicEmojiParam().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields are folded in with a multiplier of 29, after every known field.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.kuaishou.edit.draft.Music parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every byte-buffer, ByteString and byte-array overload delegates to PARSER. These overloads
    // throw only InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException, which lets plain I/O failures surface
    // as IOException.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.kuaishou.edit.draft.Music parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form first reads a varint length, then parses exactly that many bytes. This
    // allows several messages to be read one after another from one stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.kuaishou.edit.draft.Music parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.kuaishou.edit.draft.Music parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder takes its identity branch, so this returns a fresh empty
    // Builder with no merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.kuaishou.edit.draft.Music prototype) {
    // Only the prototype's non-default values are copied in, because mergeFrom skips defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Merging the default instance would copy nothing, so that merge is skipped. Any other message
    // is merged field by field into a new builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is nested inside another builder. The parent is passed on so that
    // changes here can be reported upward.
    return new Builder(parent);
  }
  /**
   * <pre>
   * 音乐
   * </pre>
   *
   * Protobuf type {@code Music}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      com.kuaishou.edit.draft.MusicOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return MusicProto.musicDescriptor;
    }

    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Uses the same accessor table as the message class, which reflective setField and getField
      // calls depend on.
      return MusicProto.musicFieldAccessors
          .ensureFieldAccessorsInitialized(
              com.kuaishou.edit.draft.Music.class, com.kuaishou.edit.draft.Music.Builder.class);
    }

    // Construct using com.kuaishou.edit.draft.Music.newBuilder()
    public Builder() {
      // A plain builder may still create its range field builder eagerly, depending on the runtime
      // flag checked below.
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // alwaysUseFieldBuilders is a library-wide switch. When it is set, the range field builder
      // exists from the start instead of being created on first demand.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getVolumeRangesFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Clears unknown fields and other state in the base class before the fields below are reset.
      super.clear();
      // Either branch ends with featureId_ null and no field builder, so any FeatureId.Builder
      // handed out earlier is cut off from this builder.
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
      volume_ = 0F;

      file_ = "";

      disableLoop_ = false;

      type_ = 0;

      source_ = 0;

      delay_ = 0D;

      fadeInTime_ = 0D;

      fadeOutTime_ = 0D;

      // Without a field builder, the list goes back to the shared empty list and bit 0x1 is
      // cleared, so the next add copies before mutating. With a field builder, the builder is
      // emptied in place and kept.
      if (volumeRangesBuilder_ == null) {
        volumeRanges_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        volumeRangesBuilder_.clear();
      }
      loudness_ = 0D;

      isFavorited_ = false;

      // Only the case and value are reset. The per-member field builders such as
      // builtInParamBuilder_ stay as they are, and their getters report defaults because the case
      // is now 0.
      parameterCase_ = 0;
      parameter_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return MusicProto.musicDescriptor;
    }

    @java.lang.Override
    public com.kuaishou.edit.draft.Music getDefaultInstanceForType() {
      return com.kuaishou.edit.draft.Music.getDefaultInstance();
    }

    @java.lang.Override
    public com.kuaishou.edit.draft.Music build() {
      // Builds first and checks afterwards. Music.isInitialized always returns true, so the
      // exception below is never thrown for this type.
      com.kuaishou.edit.draft.Music result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.kuaishou.edit.draft.Music buildPartial() {
      // Creates the bare message through the builder constructor, then copies each field into it.
      com.kuaishou.edit.draft.Music result = new com.kuaishou.edit.draft.Music(this);
      int from_bitField0_ = bitField0_;
      // When a field builder exists, it owns the current value, so the builder's built message is
      // used instead of the empty plain field.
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
      result.volume_ = volume_;
      result.file_ = file_;
      result.disableLoop_ = disableLoop_;
      result.type_ = type_;
      // Only the branch for the active case runs. A field builder left over for another member is
      // ignored.
      if (parameterCase_ == 7) {
        if (builtInParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = builtInParamBuilder_.build();
        }
      }
      if (parameterCase_ == 8) {
        if (recordParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = recordParamBuilder_.build();
        }
      }
      if (parameterCase_ == 9) {
        if (importParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = importParamBuilder_.build();
        }
      }
      if (parameterCase_ == 10) {
        if (onlineParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = onlineParamBuilder_.build();
        }
      }
      if (parameterCase_ == 11) {
        if (operationParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = operationParamBuilder_.build();
        }
      }
      if (parameterCase_ == 12) {
        if (magicEmojiParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = magicEmojiParamBuilder_.build();
        }
      }
      result.source_ = source_;
      result.delay_ = delay_;
      result.fadeInTime_ = fadeInTime_;
      result.fadeOutTime_ = fadeOutTime_;
      // Without a field builder, a list this builder owns (bit 0x1 set) is wrapped read-only and
      // the bit is cleared. Both the result and this builder then share that frozen list, and the
      // next builder mutation copies it first instead of changing the built message.
      if (volumeRangesBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          volumeRanges_ = java.util.Collections.unmodifiableList(volumeRanges_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.volumeRanges_ = volumeRanges_;
      } else {
        result.volumeRanges_ = volumeRangesBuilder_.build();
      }
      result.loudness_ = loudness_;
      result.isFavorited_ = isFavorited_;
      // The case number is copied last, after whichever member branch above has set the value.
      result.parameterCase_ = parameterCase_;
      // Tells the base class this state has been handed out, which affects how later changes are
      // reported to a parent builder.
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      // This and the following one-line overrides only narrow the return type to Builder for
      // chaining. The behaviour is the superclass's.
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A Music goes to the typed merge below, which is field-aware.
      if (other instanceof com.kuaishou.edit.draft.Music) {
        return mergeFrom((com.kuaishou.edit.draft.Music)other);
      } else {
        // Any other Message type goes to the superclass's general reflective merge.
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.kuaishou.edit.draft.Music other) {
      // Merging the empty default instance would change nothing, so it returns at once.
      if (other == com.kuaishou.edit.draft.Music.getDefaultInstance()) return this;
      // Message fields merge recursively instead of replacing. Fields set in both end up combined.
      if (other.hasFeatureId()) {
        mergeFeatureId(other.getFeatureId());
      }
      if (other.hasAttributes()) {
        mergeAttributes(other.getAttributes());
      }
      // Scalars are copied only when the other value is non-default, so a zero in the other
      // message never clears a value here. For example, with this volume at 0.5: other volume 0
      // leaves 0.5, and other volume 0.8 gives 0.8.
      if (other.getVolume() != 0F) {
        setVolume(other.getVolume());
      }
      if (!other.getFile().isEmpty()) {
        // Copies the raw String or ByteString object, avoiding a decode or re-encode.
        file_ = other.file_;
        onChanged();
      }
      if (other.getDisableLoop() != false) {
        setDisableLoop(other.getDisableLoop());
      }
      // Compares the raw int, so unrecognised numbers are carried over as they are.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (other.source_ != 0) {
        setSourceValue(other.getSourceValue());
      }
      if (other.getDelay() != 0D) {
        setDelay(other.getDelay());
      }
      if (other.getFadeInTime() != 0D) {
        setFadeInTime(other.getFadeInTime());
      }
      if (other.getFadeOutTime() != 0D) {
        setFadeOutTime(other.getFadeOutTime());
      }
      // Ranges are appended, not replaced. For example, [a] merged with [b, c] gives [a, b, c].
      if (volumeRangesBuilder_ == null) {
        if (!other.volumeRanges_.isEmpty()) {
          // When this list is empty, it adopts the other message's list by reference and clears
          // bit 0x1. The first later mutation then copies it instead of changing the other
          // message's list.
          if (volumeRanges_.isEmpty()) {
            volumeRanges_ = other.volumeRanges_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the list is made mutable first, copying if it was shared, and the other
            // message's elements are appended.
            ensureVolumeRangesIsMutable();
            volumeRanges_.addAll(other.volumeRanges_);
          }
          onChanged();
        }
      } else {
        // The same rules apply when a field builder is active.
        if (!other.volumeRanges_.isEmpty()) {
          // An empty field builder is discarded and the other list adopted by reference. A field
          // builder is recreated only when the library flag requires one.
          if (volumeRangesBuilder_.isEmpty()) {
            volumeRangesBuilder_.dispose();
            volumeRangesBuilder_ = null;
            volumeRanges_ = other.volumeRanges_;
            bitField0_ = (bitField0_ & ~0x00000001);
            volumeRangesBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getVolumeRangesFieldBuilder() : null;
          } else {
            // A non-empty field builder appends the other message's ranges after its own.
            volumeRangesBuilder_.addAllMessages(other.volumeRanges_);
          }
        }
      }
      if (other.getLoudness() != 0D) {
        setLoudness(other.getLoudness());
      }
      if (other.getIsFavorited() != false) {
        setIsFavorited(other.getIsFavorited());
      }
      // The oneof merges through the matching merge method. If this builder has a different member
      // active, that member is replaced, not combined.
      switch (other.getParameterCase()) {
        case BUILT_IN_PARAM: {
          mergeBuiltInParam(other.getBuiltInParam());
          break;
        }
        case RECORD_PARAM: {
          mergeRecordParam(other.getRecordParam());
          break;
        }
        case IMPORT_PARAM: {
          mergeImportParam(other.getImportParam());
          break;
        }
        case ONLINE_PARAM: {
          mergeOnlineParam(other.getOnlineParam());
          break;
        }
        case OPERATION_PARAM: {
          mergeOperationParam(other.getOperationParam());
          break;
        }
        case MAGIC_EMOJI_PARAM: {
          mergeMagicEmojiParam(other.getMagicEmojiParam());
          break;
        }
        case PARAMETER_NOT_SET: {
          break;
        }
      }
      // Unknown fields from the other message are added to this builder's own.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The builder applies no required-field checks, so build and buildPartial behave alike for
      // this type.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.kuaishou.edit.draft.Music parsedMessage = null;
      try {
        // Parses a complete message first and then merges it, so the fields read are applied
        // through the same rules as mergeFrom(Music).
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse failure, the partly read message attached by the stream constructor is
        // recovered. The finally block still merges it before the error is rethrown.
        parsedMessage = (com.kuaishou.edit.draft.Music) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when the protobuf exception was wrapping one. For
        // example, truncated input that had already yielded a volume still leaves that volume
        // merged here.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder keeps its own oneof pair, separate from any message's. It is copied into the
     * result only by buildPartial.
     */
    public int parameterCase_ = 0;
    public java.lang.Object parameter_;
    public ParameterCase
        getParameterCase() {
      return ParameterCase.forNumber(
          parameterCase_);
    }

    public Builder clearParameter() {
      // Resets only the case and value. Member field builders are left as they are, and their
      // getters report defaults while the case is 0.
      parameterCase_ = 0;
      parameter_ = null;
      onChanged();
      return this;
    }

    /**
     * Bit 0x1 means volumeRanges_ is an ArrayList owned by this builder. When it is clear, the
     * list may be shared (the empty list or another message's list) and must be copied before any
     * change.
     */
    public int bitField0_;

    /**
     * At most one of featureId_ and featureIdBuilder_ holds the value. Once the field builder
     * exists, featureId_ stays null and every access goes through the builder.
     */
    public FeatureId featureId_;
    public com.google.protobuf.SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder> featureIdBuilder_;
    /**
     * <code>.FeatureId feature_id = 1;</code>
     * @return Whether the featureId field is set.
     */
    public boolean hasFeatureId() {
      // Also true whenever a field builder exists, so calling getFeatureIdBuilder alone makes the
      // field count as present.
      return featureIdBuilder_ != null || featureId_ != null;
    }
    /**
     * <code>.FeatureId feature_id = 1;</code>
     * @return The featureId.
     */
    public FeatureId getFeatureId() {
      if (featureIdBuilder_ == null) {
        return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
      } else {
        return featureIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.FeatureId feature_id = 1;</code>
     */
    public Builder setFeatureId(FeatureId value) {
      if (featureIdBuilder_ == null) {
        // A null value is rejected before anything changes. Clearing is done with clearFeatureId.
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
     * <code>.FeatureId feature_id = 1;</code>
     */
    public Builder setFeatureId(
        FeatureId.Builder builderForValue) {
      if (featureIdBuilder_ == null) {
        // The given builder is built now, so later changes to it do not reach this message.
        featureId_ = builderForValue.build();
        onChanged();
      } else {
        featureIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.FeatureId feature_id = 1;</code>
     */
    public Builder mergeFeatureId(FeatureId value) {
      if (featureIdBuilder_ == null) {
        // An existing value is combined with the new one in a fresh message, and the stored
        // message is not modified. With no current value, the argument is stored as it is.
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
     * <code>.FeatureId feature_id = 1;</code>
     */
    public Builder clearFeatureId() {
      if (featureIdBuilder_ == null) {
        // Without a field builder, this only nulls the value. With one, the builder is dropped
        // too, cutting off any FeatureId.Builder returned earlier.
        featureId_ = null;
        onChanged();
      } else {
        featureId_ = null;
        featureIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.FeatureId feature_id = 1;</code>
     */
    public FeatureId.Builder getFeatureIdBuilder() {

      // Reports a change up front, because the caller may edit the returned builder at any time
      // afterwards.
      onChanged();
      return getFeatureIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.FeatureId feature_id = 1;</code>
     */
    public FeatureIdOrBuilder getFeatureIdOrBuilder() {
      // Returns the field builder's live view when one exists, so reads reflect edits that have
      // not yet been built.
      if (featureIdBuilder_ != null) {
        return featureIdBuilder_.getMessageOrBuilder();
      } else {
        return featureId_ == null ?
            FeatureId.getDefaultInstance() : featureId_;
      }
    }
    /**
     * <code>.FeatureId feature_id = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder>
        getFeatureIdFieldBuilder() {
      if (featureIdBuilder_ == null) {
        // The field builder is seeded with the current value, or the default instance when the
        // field is absent. Ownership then moves to it, and featureId_ is nulled so the value lives
        // in only one place.
        featureIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            FeatureId, FeatureId.Builder, FeatureIdOrBuilder>(
                getFeatureId(),
                getParentForChildren(),
                isClean());
        featureId_ = null;
      }
      return featureIdBuilder_;
    }

    public Attributes attributes_;
    public com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
    /**
     * <code>.Attributes attributes = 2;</code>
     * @return Whether the attributes field is set.
     */
    public boolean hasAttributes() {
      // Attributes follows exactly the feature id scheme: a value field and an optional field
      // builder, with presence true if either is set.
      return attributesBuilder_ != null || attributes_ != null;
    }
    /**
     * <code>.Attributes attributes = 2;</code>
     * @return The attributes.
     */
    public Attributes getAttributes() {
      if (attributesBuilder_ == null) {
        return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
      } else {
        return attributesBuilder_.getMessage();
      }
    }
    /**
     * <code>.Attributes attributes = 2;</code>
     */
    public Builder setAttributes(Attributes value) {
      if (attributesBuilder_ == null) {
        // A null value is rejected before any state changes.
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
    /**
     * <code>.Attributes attributes = 2;</code>
     */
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
     * <code>.Attributes attributes = 2;</code>
     */
    public Builder mergeAttributes(Attributes value) {
      if (attributesBuilder_ == null) {
        // As with feature id, an existing value is merged into a new message built from it, and a
        // missing value is replaced by the argument.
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
    /**
     * <code>.Attributes attributes = 2;</code>
     */
    public Builder clearAttributes() {
      if (attributesBuilder_ == null) {
        attributes_ = null;
        onChanged();
      } else {
        attributes_ = null;
        // Dropping the field builder cuts off any Attributes.Builder handed out earlier.
        attributesBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.Attributes attributes = 2;</code>
     */
    public Attributes.Builder getAttributesBuilder() {

      onChanged();
      // Creating the field builder makes hasAttributes report true from now on.
      return getAttributesFieldBuilder().getBuilder();
    }
    /**
     * <code>.Attributes attributes = 2;</code>
     */
    public AttributesOrBuilder getAttributesOrBuilder() {
      if (attributesBuilder_ != null) {
        return attributesBuilder_.getMessageOrBuilder();
      } else {
        return attributes_ == null ?
            Attributes.getDefaultInstance() : attributes_;
      }
    }
    /**
     * <code>.Attributes attributes = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
        getAttributesFieldBuilder() {
      if (attributesBuilder_ == null) {
        // Seeds the field builder with the current attributes, or the default, and gives up the
        // plain field.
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
     * Builder-side copy of volume. buildPartial copies it unchanged, and writeTo later omits it
     * when it is 0F.
     */
    public float volume_ ;
    /**
     * <pre>
     *音量
     * </pre>
     *
     * <code>float volume = 3;</code>
     * @return The volume.
     */
    @java.lang.Override
    public float getVolume() {
      return volume_;
    }
    /**
     * <pre>
     *音量
     * </pre>
     *
     * <code>float volume = 3;</code>
     * @param value The volume to set.
     * @return This builder for chaining.
     */
    public Builder setVolume(float value) {
      
      volume_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *音量
     * </pre>
     *
     * <code>float volume = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearVolume() {
      
      volume_ = 0F;
      onChanged();
      return this;
    }

    /**
     * Like the message's field, this holds a String or a ByteString. The initial value is the
     * empty string.
     */
    public java.lang.Object file_ = "";
    /**
     * <pre>
     *文件本地路径
     * </pre>
     *
     * <code>string file = 4;</code>
     * @return The file.
     */
    public java.lang.String getFile() {
      java.lang.Object ref = file_;
      // A ByteString, for example one copied in by mergeFrom, is decoded once and the String is
      // cached.
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        file_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <pre>
     *文件本地路径
     * </pre>
     *
     * <code>string file = 4;</code>
     * @return The bytes for file.
     */
    public com.google.protobuf.ByteString
        getFileBytes() {
      java.lang.Object ref = file_;
      // A String is encoded to UTF-8 once and the ByteString is cached for later byte access.
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        file_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     *文件本地路径
     * </pre>
     *
     * <code>string file = 4;</code>
     * @param value The file to set.
     * @return This builder for chaining.
     */
    public Builder setFile(
        java.lang.String value) {
      // Null is rejected. The empty string is the way to unset the path, and writeTo then omits
      // field 4.
      if (value == null) {
    throw new NullPointerException();
  }
  
      file_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *文件本地路径
     * </pre>
     *
     * <code>string file = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearFile() {
      
      // Resets to the default instance's value, which the no-arg constructor set to the empty
      // string.
      file_ = getDefaultInstance().getFile();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *文件本地路径
     * </pre>
     *
     * <code>string file = 4;</code>
     * @param value The bytes for file to set.
     * @return This builder for chaining.
     */
    public Builder setFileBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here, so parsing never meets a string that fails
  // the UTF-8 check in the stream constructor.
  checkByteStringIsUtf8(value);
      
      file_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder-side copy of the loop flag. false is the default and is not written.
     */
    public boolean disableLoop_ ;
    /**
     * <pre>
     *禁止循环
     * </pre>
     *
     * <code>bool disable_loop = 5;</code>
     * @return The disableLoop.
     */
    @java.lang.Override
    public boolean getDisableLoop() {
      return disableLoop_;
    }
    /**
     * <pre>
     *禁止循环
     * </pre>
     *
     * <code>bool disable_loop = 5;</code>
     * @param value The disableLoop to set.
     * @return This builder for chaining.
     */
    public Builder setDisableLoop(boolean value) {
      
      disableLoop_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *禁止循环
     * </pre>
     *
     * <code>bool disable_loop = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisableLoop() {
      
      disableLoop_ = false;
      onChanged();
      return this;
    }

    /**
     * Raw enum number. Starting at 0 means Type.UNKNOWN.
     */
    public int type_ = 0;
    /**
     * <pre>
     *枚举类型
     * </pre>
     *
     * <code>.Music.Type type = 6;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override public int getTypeValue() {
      return type_;
    }
    /**
     * <pre>
     *枚举类型
     * </pre>
     *
     * <code>.Music.Type type = 6;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      
      // No range check is made. setTypeValue(42) is stored, written as 42 and read back as
      // UNRECOGNIZED by getType.
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *枚举类型
     * </pre>
     *
     * <code>.Music.Type type = 6;</code>
     * @return The type.
     */
    @java.lang.Override
    public Type getType() {
      @SuppressWarnings("deprecation")
      Type result = Type.valueOf(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *枚举类型
     * </pre>
     *
     * <code>.Music.Type type = 6;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(Type value) {
      // Null is rejected. Passing UNRECOGNIZED also fails, because its getNumber throws
      // IllegalArgumentException before type_ is changed.
      if (value == null) {
        throw new NullPointerException();
      }
      
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *枚举类型
     * </pre>
     *
     * <code>.Music.Type type = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      
      // Resets to 0, which is UNKNOWN and is omitted on write.
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * When non-null and case 7 is active, this builder holds the member's value and parameter_ is
     * null.
     */
    public com.google.protobuf.SingleFieldBuilderV3<
        BuiltInMusicParam, BuiltInMusicParam.Builder, BuiltInMusicParamOrBuilder> builtInParamBuilder_;
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     * @return Whether the builtInParam field is set.
     */
    @java.lang.Override
    public boolean hasBuiltInParam() {
      return parameterCase_ == 7;
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     * @return The builtInParam.
     */
    @java.lang.Override
    public BuiltInMusicParam getBuiltInParam() {
      // Both paths check the case first, so a leftover field builder for an inactive member is
      // never read.
      if (builtInParamBuilder_ == null) {
        if (parameterCase_ == 7) {
          return (BuiltInMusicParam) parameter_;
        }
        return BuiltInMusicParam.getDefaultInstance();
      } else {
        // The field builder's current message is returned only while this member is active.
        if (parameterCase_ == 7) {
          return builtInParamBuilder_.getMessage();
        }
        return BuiltInMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     */
    public Builder setBuiltInParam(BuiltInMusicParam value) {
      if (builtInParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Replaces whatever member was active. The value is stored first, then the case is
        // switched to 7.
        parameter_ = value;
        onChanged();
      } else {
        builtInParamBuilder_.setMessage(value);
      }
      // Set in both branches. Without it, the stored value would be read as the previously active
      // member's type.
      parameterCase_ = 7;
      return this;
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     */
    public Builder setBuiltInParam(
        BuiltInMusicParam.Builder builderForValue) {
      if (builtInParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        builtInParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 7;
      return this;
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     */
    public Builder mergeBuiltInParam(BuiltInMusicParam value) {
      if (builtInParamBuilder_ == null) {
        // Merges only when this member is already active and not the shared default instance.
        // Comparing by identity avoids building a new message when the current value is just the
        // default.
        if (parameterCase_ == 7 &&
            parameter_ != BuiltInMusicParam.getDefaultInstance()) {
          parameter_ = BuiltInMusicParam.newBuilder((BuiltInMusicParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          // Any other current member is replaced outright. For example, with RecordMusicParam
          // active, mergeBuiltInParam(x) leaves case 7 holding x, and the record parameter is
          // gone.
          parameter_ = value;
        }
        onChanged();
      } else {
        // With a field builder, the value is merged if this member is active and set if not, then
        // the case becomes 7.
        if (parameterCase_ == 7) {
          builtInParamBuilder_.mergeFrom(value);
        } else {
          builtInParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 7;
      return this;
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     */
    public Builder clearBuiltInParam() {
      if (builtInParamBuilder_ == null) {
        // Resets the oneof only when this member is active. Clearing an inactive member leaves the
        // active one untouched.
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
        // The field builder is emptied whether or not this member was active.
        builtInParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     */
    public BuiltInMusicParam.Builder getBuiltInParamBuilder() {
      // Calling this makes built_in_param the active member, discarding any other member's value.
      return getBuiltInParamFieldBuilder().getBuilder();
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     */
    @java.lang.Override
    public BuiltInMusicParamOrBuilder getBuiltInParamOrBuilder() {
      // Prefers the field builder's live view while this member is active, then the stored
      // message, then the default.
      if ((parameterCase_ == 7) && (builtInParamBuilder_ != null)) {
        return builtInParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 7) {
          return (BuiltInMusicParam) parameter_;
        }
        return BuiltInMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.BuiltInMusicParam built_in_param = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        BuiltInMusicParam, BuiltInMusicParam.Builder, BuiltInMusicParamOrBuilder>
        getBuiltInParamFieldBuilder() {
      if (builtInParamBuilder_ == null) {
        // When another member is active, the field builder starts from an empty BuiltInMusicParam.
        // For example, with case 9 active, the ImportMusicParam is dropped and the builder begins
        // empty.
        if (!(parameterCase_ == 7)) {
          parameter_ = BuiltInMusicParam.getDefaultInstance();
        }
        // The builder takes over the current value and is tied to this builder's parent, so edits
        // through it mark this builder changed.
        builtInParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            BuiltInMusicParam, BuiltInMusicParam.Builder, BuiltInMusicParamOrBuilder>(
                (BuiltInMusicParam) parameter_,
                getParentForChildren(),
                isClean());
        // parameter_ is nulled because the field builder now holds the value. buildPartial reads
        // from the field builder for this case.
        parameter_ = null;
      }
      // Switches the case even when the field builder already existed, which activates this
      // member.
      parameterCase_ = 7;
      onChanged();;
      return builtInParamBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        RecordMusicParam, RecordMusicParam.Builder, RecordMusicParamOrBuilder> recordParamBuilder_;
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     * @return Whether the recordParam field is set.
     */
    @java.lang.Override
    public boolean hasRecordParam() {
      // record_param repeats the built_in_param scheme with case number 8 and its own field
      // builder.
      return parameterCase_ == 8;
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     * @return The recordParam.
     */
    @java.lang.Override
    public RecordMusicParam getRecordParam() {
      if (recordParamBuilder_ == null) {
        if (parameterCase_ == 8) {
          // The cast relies on parameter_ being a RecordMusicParam whenever the case is 8.
          return (RecordMusicParam) parameter_;
        }
        return RecordMusicParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 8) {
          return recordParamBuilder_.getMessage();
        }
        return RecordMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     */
    public Builder setRecordParam(RecordMusicParam value) {
      if (recordParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        recordParamBuilder_.setMessage(value);
      }
      parameterCase_ = 8;
      return this;
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     */
    public Builder setRecordParam(
        RecordMusicParam.Builder builderForValue) {
      if (recordParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        recordParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 8;
      return this;
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     */
    public Builder mergeRecordParam(RecordMusicParam value) {
      if (recordParamBuilder_ == null) {
        // Merges only into an active, non-default record parameter. Any other state is replaced by
        // the argument.
        if (parameterCase_ == 8 &&
            parameter_ != RecordMusicParam.getDefaultInstance()) {
          parameter_ = RecordMusicParam.newBuilder((RecordMusicParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          // For example, with no member active, mergeRecordParam(x) simply stores x and sets case
          // 8.
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 8) {
          recordParamBuilder_.mergeFrom(value);
        } else {
          recordParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 8;
      return this;
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     */
    public Builder clearRecordParam() {
      // Leaves the oneof alone unless case 8 is active.
      if (recordParamBuilder_ == null) {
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
        recordParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     */
    public RecordMusicParam.Builder getRecordParamBuilder() {
      // Activates case 8 and returns a builder seeded from the current record parameter, or an
      // empty one.
      return getRecordParamFieldBuilder().getBuilder();
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     */
    @java.lang.Override
    public RecordMusicParamOrBuilder getRecordParamOrBuilder() {
      if ((parameterCase_ == 8) && (recordParamBuilder_ != null)) {
        return recordParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 8) {
          return (RecordMusicParam) parameter_;
        }
        return RecordMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.RecordMusicParam record_param = 8;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        RecordMusicParam, RecordMusicParam.Builder, RecordMusicParamOrBuilder>
        getRecordParamFieldBuilder() {
      if (recordParamBuilder_ == null) {
        // Another active member is discarded, and the field builder starts from RecordMusicParam's
        // default instance.
        if (!(parameterCase_ == 8)) {
          parameter_ = RecordMusicParam.getDefaultInstance();
        }
        recordParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            RecordMusicParam, RecordMusicParam.Builder, RecordMusicParamOrBuilder>(
                (RecordMusicParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 8;
      onChanged();;
      return recordParamBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        ImportMusicParam, ImportMusicParam.Builder, ImportMusicParamOrBuilder> importParamBuilder_;
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     * @return Whether the importParam field is set.
     */
    @java.lang.Override
    public boolean hasImportParam() {
      // import_param repeats the scheme with case number 9.
      return parameterCase_ == 9;
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     * @return The importParam.
     */
    @java.lang.Override
    public ImportMusicParam getImportParam() {
      if (importParamBuilder_ == null) {
        if (parameterCase_ == 9) {
          return (ImportMusicParam) parameter_;
        }
        return ImportMusicParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 9) {
          return importParamBuilder_.getMessage();
        }
        return ImportMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     */
    public Builder setImportParam(ImportMusicParam value) {
      if (importParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        importParamBuilder_.setMessage(value);
      }
      parameterCase_ = 9;
      return this;
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     */
    public Builder setImportParam(
        ImportMusicParam.Builder builderForValue) {
      if (importParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        importParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 9;
      return this;
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     */
    public Builder mergeImportParam(ImportMusicParam value) {
      if (importParamBuilder_ == null) {
        // Merges only into an active, non-default import parameter. Anything else is replaced by
        // the argument.
        if (parameterCase_ == 9 &&
            parameter_ != ImportMusicParam.getDefaultInstance()) {
          parameter_ = ImportMusicParam.newBuilder((ImportMusicParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 9) {
          importParamBuilder_.mergeFrom(value);
        } else {
          importParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 9;
      return this;
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     */
    public Builder clearImportParam() {
      if (importParamBuilder_ == null) {
        if (parameterCase_ == 9) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 9) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        // The field builder is cleared even when case 9 was not active.
        importParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     */
    public ImportMusicParam.Builder getImportParamBuilder() {
      return getImportParamFieldBuilder().getBuilder();
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     */
    @java.lang.Override
    public ImportMusicParamOrBuilder getImportParamOrBuilder() {
      if ((parameterCase_ == 9) && (importParamBuilder_ != null)) {
        return importParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 9) {
          return (ImportMusicParam) parameter_;
        }
        return ImportMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.ImportMusicParam import_param = 9;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ImportMusicParam, ImportMusicParam.Builder, ImportMusicParamOrBuilder>
        getImportParamFieldBuilder() {
      if (importParamBuilder_ == null) {
        // Another active member is discarded, and the field builder starts from ImportMusicParam's
        // default instance.
        if (!(parameterCase_ == 9)) {
          parameter_ = ImportMusicParam.getDefaultInstance();
        }
        importParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ImportMusicParam, ImportMusicParam.Builder, ImportMusicParamOrBuilder>(
                (ImportMusicParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 9;
      onChanged();;
      return importParamBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        OnlineMusicParam, OnlineMusicParam.Builder, OnlineMusicParamOrBuilder> onlineParamBuilder_;
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     * @return Whether the onlineParam field is set.
     */
    @java.lang.Override
    public boolean hasOnlineParam() {
      // online_param repeats the scheme with case number 10.
      return parameterCase_ == 10;
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     * @return The onlineParam.
     */
    @java.lang.Override
    public OnlineMusicParam getOnlineParam() {
      if (onlineParamBuilder_ == null) {
        if (parameterCase_ == 10) {
          return (OnlineMusicParam) parameter_;
        }
        return OnlineMusicParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 10) {
          return onlineParamBuilder_.getMessage();
        }
        return OnlineMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     */
    public Builder setOnlineParam(OnlineMusicParam value) {
      if (onlineParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        onlineParamBuilder_.setMessage(value);
      }
      parameterCase_ = 10;
      return this;
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     */
    public Builder setOnlineParam(
        OnlineMusicParam.Builder builderForValue) {
      if (onlineParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        onlineParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 10;
      return this;
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     */
    public Builder mergeOnlineParam(OnlineMusicParam value) {
      if (onlineParamBuilder_ == null) {
        // Merges only into an active, non-default online parameter. Anything else is replaced by
        // the argument.
        if (parameterCase_ == 10 &&
            parameter_ != OnlineMusicParam.getDefaultInstance()) {
          parameter_ = OnlineMusicParam.newBuilder((OnlineMusicParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 10) {
          onlineParamBuilder_.mergeFrom(value);
        } else {
          onlineParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 10;
      return this;
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     */
    public Builder clearOnlineParam() {
      // Resets the oneof only when case 10 is active.
      if (onlineParamBuilder_ == null) {
        if (parameterCase_ == 10) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 10) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        onlineParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     */
    public OnlineMusicParam.Builder getOnlineParamBuilder() {
      return getOnlineParamFieldBuilder().getBuilder();
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     */
    @java.lang.Override
    public OnlineMusicParamOrBuilder getOnlineParamOrBuilder() {
      if ((parameterCase_ == 10) && (onlineParamBuilder_ != null)) {
        return onlineParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 10) {
          return (OnlineMusicParam) parameter_;
        }
        return OnlineMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.OnlineMusicParam online_param = 10;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        OnlineMusicParam, OnlineMusicParam.Builder, OnlineMusicParamOrBuilder>
        getOnlineParamFieldBuilder() {
      if (onlineParamBuilder_ == null) {
        // Another active member is discarded, and the field builder starts from OnlineMusicParam's
        // default instance.
        if (!(parameterCase_ == 10)) {
          parameter_ = OnlineMusicParam.getDefaultInstance();
        }
        onlineParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            OnlineMusicParam, OnlineMusicParam.Builder, OnlineMusicParamOrBuilder>(
                (OnlineMusicParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 10;
      onChanged();;
      return onlineParamBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        OperationMusicParam, OperationMusicParam.Builder, OperationMusicParamOrBuilder> operationParamBuilder_;
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     * @return Whether the operationParam field is set.
     */
    @java.lang.Override
    public boolean hasOperationParam() {
      // operation_param repeats the scheme with case number 11.
      return parameterCase_ == 11;
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     * @return The operationParam.
     */
    @java.lang.Override
    public OperationMusicParam getOperationParam() {
      if (operationParamBuilder_ == null) {
        if (parameterCase_ == 11) {
          return (OperationMusicParam) parameter_;
        }
        return OperationMusicParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 11) {
          return operationParamBuilder_.getMessage();
        }
        return OperationMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     */
    public Builder setOperationParam(OperationMusicParam value) {
      if (operationParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        operationParamBuilder_.setMessage(value);
      }
      parameterCase_ = 11;
      return this;
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     */
    public Builder setOperationParam(
        OperationMusicParam.Builder builderForValue) {
      if (operationParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        operationParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 11;
      return this;
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     */
    public Builder mergeOperationParam(OperationMusicParam value) {
      if (operationParamBuilder_ == null) {
        // Merges only into an active, non-default operation parameter. Anything else is replaced
        // by the argument.
        if (parameterCase_ == 11 &&
            parameter_ != OperationMusicParam.getDefaultInstance()) {
          parameter_ = OperationMusicParam.newBuilder((OperationMusicParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 11) {
          operationParamBuilder_.mergeFrom(value);
        } else {
          operationParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 11;
      return this;
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     */
    public Builder clearOperationParam() {
      if (operationParamBuilder_ == null) {
        if (parameterCase_ == 11) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 11) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        operationParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     */
    public OperationMusicParam.Builder getOperationParamBuilder() {
      return getOperationParamFieldBuilder().getBuilder();
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     */
    @java.lang.Override
    public OperationMusicParamOrBuilder getOperationParamOrBuilder() {
      if ((parameterCase_ == 11) && (operationParamBuilder_ != null)) {
        return operationParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 11) {
          return (OperationMusicParam) parameter_;
        }
        return OperationMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.OperationMusicParam operation_param = 11;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        OperationMusicParam, OperationMusicParam.Builder, OperationMusicParamOrBuilder>
        getOperationParamFieldBuilder() {
      if (operationParamBuilder_ == null) {
        // Another active member is discarded, and the field builder starts from
        // OperationMusicParam's default instance.
        if (!(parameterCase_ == 11)) {
          parameter_ = OperationMusicParam.getDefaultInstance();
        }
        operationParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            OperationMusicParam, OperationMusicParam.Builder, OperationMusicParamOrBuilder>(
                (OperationMusicParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 11;
      onChanged();;
      return operationParamBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        MagicEmojiMusicParam, MagicEmojiMusicParam.Builder, MagicEmojiMusicParamOrBuilder> magicEmojiParamBuilder_;
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     * @return Whether the magicEmojiParam field is set.
     */
    @java.lang.Override
    public boolean hasMagicEmojiParam() {
      // magic_emoji_param repeats the scheme with case number 12, the last oneof member.
      return parameterCase_ == 12;
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     * @return The magicEmojiParam.
     */
    @java.lang.Override
    public MagicEmojiMusicParam getMagicEmojiParam() {
      if (magicEmojiParamBuilder_ == null) {
        if (parameterCase_ == 12) {
          return (MagicEmojiMusicParam) parameter_;
        }
        return MagicEmojiMusicParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 12) {
          return magicEmojiParamBuilder_.getMessage();
        }
        return MagicEmojiMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     */
    public Builder setMagicEmojiParam(MagicEmojiMusicParam value) {
      if (magicEmojiParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        magicEmojiParamBuilder_.setMessage(value);
      }
      parameterCase_ = 12;
      return this;
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     */
    public Builder setMagicEmojiParam(
        MagicEmojiMusicParam.Builder builderForValue) {
      if (magicEmojiParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        magicEmojiParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 12;
      return this;
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     */
    public Builder mergeMagicEmojiParam(MagicEmojiMusicParam value) {
      if (magicEmojiParamBuilder_ == null) {
        // Merges only into an active, non-default parameter of this type. Anything else is
        // replaced by the argument.
        if (parameterCase_ == 12 &&
            parameter_ != MagicEmojiMusicParam.getDefaultInstance()) {
          parameter_ = MagicEmojiMusicParam.newBuilder((MagicEmojiMusicParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 12) {
          magicEmojiParamBuilder_.mergeFrom(value);
        } else {
          magicEmojiParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 12;
      return this;
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     */
    public Builder clearMagicEmojiParam() {
      if (magicEmojiParamBuilder_ == null) {
        if (parameterCase_ == 12) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 12) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        magicEmojiParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     */
    public MagicEmojiMusicParam.Builder getMagicEmojiParamBuilder() {
      // Activates case 12 and returns a builder whose edits appear in the next buildPartial.
      return getMagicEmojiParamFieldBuilder().getBuilder();
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     */
    @java.lang.Override
    public MagicEmojiMusicParamOrBuilder getMagicEmojiParamOrBuilder() {
      if ((parameterCase_ == 12) && (magicEmojiParamBuilder_ != null)) {
        return magicEmojiParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 12) {
          return (MagicEmojiMusicParam) parameter_;
        }
        return MagicEmojiMusicParam.getDefaultInstance();
      }
    }
    /**
     * <code>.MagicEmojiMusicParam magic_emoji_param = 12;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        MagicEmojiMusicParam, MagicEmojiMusicParam.Builder, MagicEmojiMusicParamOrBuilder>
        getMagicEmojiParamFieldBuilder() {
      if (magicEmojiParamBuilder_ == null) {
        // Another active member is discarded, and the field builder starts from
        // MagicEmojiMusicParam's default instance.
        if (!(parameterCase_ == 12)) {
          parameter_ = MagicEmojiMusicParam.getDefaultInstance();
        }
        magicEmojiParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            MagicEmojiMusicParam, MagicEmojiMusicParam.Builder, MagicEmojiMusicParamOrBuilder>(
                (MagicEmojiMusicParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 12;
      onChanged();;
      return magicEmojiParamBuilder_;
    }

    /**
     * Raw enum number. Starting at 0 means Source.NONE.
     */
    public int source_ = 0;
    /**
     * <pre>
     *音乐来源
     * </pre>
     *
     * <code>.Music.Source source = 20;</code>
     * @return The enum numeric value on the wire for source.
     */
    @java.lang.Override public int getSourceValue() {
      return source_;
    }
    /**
     * <pre>
     *音乐来源
     * </pre>
     *
     * <code>.Music.Source source = 20;</code>
     * @param value The enum numeric value on the wire for source to set.
     * @return This builder for chaining.
     */
    public Builder setSourceValue(int value) {
      
      // No range check is made, so numbers Source does not list are stored and written unchanged.
      source_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *音乐来源
     * </pre>
     *
     * <code>.Music.Source source = 20;</code>
     * @return The source.
     */
    @java.lang.Override
    public Source getSource() {
      @SuppressWarnings("deprecation")
      Source result = Source.valueOf(source_);
      return result == null ? Source.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *音乐来源
     * </pre>
     *
     * <code>.Music.Source source = 20;</code>
     * @param value The source to set.
     * @return This builder for chaining.
     */
    public Builder setSource(Source value) {
      // Null is rejected, and UNRECOGNIZED fails in getNumber before source_ is touched.
      if (value == null) {
        throw new NullPointerException();
      }
      
      source_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *音乐来源
     * </pre>
     *
     * <code>.Music.Source source = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearSource() {
      
      // Resets to 0, which is NONE and is omitted on write.
      source_ = 0;
      onChanged();
      return this;
    }

    /**
     * delay_, fadeInTime_ and fadeOutTime_ are builder-side copies with 0D as the default. The
     * setters store any double, including negative values and NaN.
     */
    public double delay_ ;
    /**
     * <pre>
     *延时启动时间
     * </pre>
     *
     * <code>double delay = 21;</code>
     * @return The delay.
     */
    @java.lang.Override
    public double getDelay() {
      return delay_;
    }
    /**
     * <pre>
     *延时启动时间
     * </pre>
     *
     * <code>double delay = 21;</code>
     * @param value The delay to set.
     * @return This builder for chaining.
     */
    public Builder setDelay(double value) {
      
      // No validation is done. Negative or NaN delays are stored and written as given.
      delay_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *延时启动时间
     * </pre>
     *
     * <code>double delay = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearDelay() {
      
      delay_ = 0D;
      onChanged();
      return this;
    }

    public double fadeInTime_ ;
    /**
     * <pre>
     *淡入时间
     * </pre>
     *
     * <code>double fade_in_time = 22;</code>
     * @return The fadeInTime.
     */
    @java.lang.Override
    public double getFadeInTime() {
      return fadeInTime_;
    }
    /**
     * <pre>
     *淡入时间
     * </pre>
     *
     * <code>double fade_in_time = 22;</code>
     * @param value The fadeInTime to set.
     * @return This builder for chaining.
     */
    public Builder setFadeInTime(double value) {
      
      fadeInTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *淡入时间
     * </pre>
     *
     * <code>double fade_in_time = 22;</code>
     * @return This builder for chaining.
     */
    public Builder clearFadeInTime() {
      
      fadeInTime_ = 0D;
      onChanged();
      return this;
    }

    public double fadeOutTime_ ;
    /**
     * <pre>
     *淡出时间
     * </pre>
     *
     * <code>double fade_out_time = 23;</code>
     * @return The fadeOutTime.
     */
    @java.lang.Override
    public double getFadeOutTime() {
      return fadeOutTime_;
    }
    /**
     * <pre>
     *淡出时间
     * </pre>
     *
     * <code>double fade_out_time = 23;</code>
     * @param value The fadeOutTime to set.
     * @return This builder for chaining.
     */
    public Builder setFadeOutTime(double value) {
      
      fadeOutTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *淡出时间
     * </pre>
     *
     * <code>double fade_out_time = 23;</code>
     * @return This builder for chaining.
     */
    public Builder clearFadeOutTime() {
      
      fadeOutTime_ = 0D;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list, with bit 0x1 clear, so nothing is allocated until
     * the first change.
     */
    public java.util.List<VolumeRange> volumeRanges_ =
      java.util.Collections.emptyList();
    private void ensureVolumeRangesIsMutable() {
      // Copies the list into a new ArrayList once and sets bit 0x1. For example, after mergeFrom
      // adopted another message's list, the first add copies it and leaves that message untouched.
      if (!((bitField0_ & 0x00000001) != 0)) {
        volumeRanges_ = new java.util.ArrayList<VolumeRange>(volumeRanges_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created, this replaces volumeRanges_, which stays null, and every range method routes
     * through it.
     */
    public com.google.protobuf.RepeatedFieldBuilderV3<
        VolumeRange, VolumeRange.Builder, VolumeRangeOrBuilder> volumeRangesBuilder_;

    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public java.util.List<VolumeRange> getVolumeRangesList() {
      if (volumeRangesBuilder_ == null) {
        // A read-only view of the current list, not a copy.
        return java.util.Collections.unmodifiableList(volumeRanges_);
      } else {
        return volumeRangesBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public int getVolumeRangesCount() {
      if (volumeRangesBuilder_ == null) {
        // Counts from whichever of the list or the field builder currently owns the ranges.
        return volumeRanges_.size();
      } else {
        return volumeRangesBuilder_.getCount();
      }
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public VolumeRange getVolumeRanges(int index) {
      if (volumeRangesBuilder_ == null) {
        return volumeRanges_.get(index);
      } else {
        return volumeRangesBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder setVolumeRanges(
        int index, VolumeRange value) {
      if (volumeRangesBuilder_ == null) {
        // Null is rejected before the list is made mutable, so a failed call leaves a shared list
        // uncopied.
        if (value == null) {
          throw new NullPointerException();
        }
        // Copies first if the list is shared. An index outside the list then throws from List.set.
        ensureVolumeRangesIsMutable();
        volumeRanges_.set(index, value);
        onChanged();
      } else {
        volumeRangesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder setVolumeRanges(
        int index, VolumeRange.Builder builderForValue) {
      if (volumeRangesBuilder_ == null) {
        ensureVolumeRangesIsMutable();
        // The given builder is built at call time, so later edits to it have no effect here.
        volumeRanges_.set(index, builderForValue.build());
        onChanged();
      } else {
        volumeRangesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder addVolumeRanges(VolumeRange value) {
      if (volumeRangesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Appends at the end, so insertion order becomes wire order.
        ensureVolumeRangesIsMutable();
        volumeRanges_.add(value);
        onChanged();
      } else {
        volumeRangesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder addVolumeRanges(
        int index, VolumeRange value) {
      if (volumeRangesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVolumeRangesIsMutable();
        // Inserts at the given position, shifting later ranges right. An index beyond the size
        // throws from List.add.
        volumeRanges_.add(index, value);
        onChanged();
      } else {
        volumeRangesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder addVolumeRanges(
        VolumeRange.Builder builderForValue) {
      if (volumeRangesBuilder_ == null) {
        ensureVolumeRangesIsMutable();
        volumeRanges_.add(builderForValue.build());
        onChanged();
      } else {
        volumeRangesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder addVolumeRanges(
        int index, VolumeRange.Builder builderForValue) {
      if (volumeRangesBuilder_ == null) {
        ensureVolumeRangesIsMutable();
        volumeRanges_.add(index, builderForValue.build());
        onChanged();
      } else {
        volumeRangesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder addAllVolumeRanges(
        java.lang.Iterable<? extends VolumeRange> values) {
      if (volumeRangesBuilder_ == null) {
        ensureVolumeRangesIsMutable();
        // Uses the library's addAll helper, not List.addAll, to append the values to the now-owned
        // list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, volumeRanges_);
        onChanged();
      } else {
        volumeRangesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder clearVolumeRanges() {
      if (volumeRangesBuilder_ == null) {
        // Goes back to the shared empty list and clears bit 0x1, so the next add copies instead of
        // mutating it.
        volumeRanges_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        volumeRangesBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public Builder removeVolumeRanges(int index) {
      if (volumeRangesBuilder_ == null) {
        // Copies first if the list is shared, then removes and shifts later ranges left.
        ensureVolumeRangesIsMutable();
        volumeRanges_.remove(index);
        onChanged();
      } else {
        volumeRangesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public VolumeRange.Builder getVolumeRangesBuilder(
        int index) {
      // Forces the switch to the field builder, after which the plain list is no longer used.
      return getVolumeRangesFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public VolumeRangeOrBuilder getVolumeRangesOrBuilder(
        int index) {
      if (volumeRangesBuilder_ == null) {
        return volumeRanges_.get(index);  } else {
        // Read access falls back to the plain list when no field builder exists, with the same
        // index rules as List.get.
        return volumeRangesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public java.util.List<? extends VolumeRangeOrBuilder> 
         getVolumeRangesOrBuilderList() {
      if (volumeRangesBuilder_ != null) {
        // The field builder's view includes the builders handed out, so unbuilt edits are visible
        // through it.
        return volumeRangesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(volumeRanges_);
      }
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public VolumeRange.Builder addVolumeRangesBuilder() {
      // Appends a new default range and returns its builder. For example, a count of 2 becomes 3.
      return getVolumeRangesFieldBuilder().addBuilder(
          VolumeRange.getDefaultInstance());
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public VolumeRange.Builder addVolumeRangesBuilder(
        int index) {
      // Inserts a default range at the index and returns its builder for editing.
      return getVolumeRangesFieldBuilder().addBuilder(
          index, VolumeRange.getDefaultInstance());
    }
    /**
     * <pre>
     *音量变化区间
     * </pre>
     *
     * <code>repeated .VolumeRange volume_ranges = 24;</code>
     */
    public java.util.List<VolumeRange.Builder> 
         getVolumeRangesBuilderList() {
      // Every element becomes editable in place. This also forces the switch to the field builder.
      return getVolumeRangesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        VolumeRange, VolumeRange.Builder, VolumeRangeOrBuilder> 
        getVolumeRangesFieldBuilder() {
      if (volumeRangesBuilder_ == null) {
        // Passes the current list and whether this builder owns it (bit 0x1), so the field builder
        // knows whether it may change the list directly or must copy it first.
        volumeRangesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            VolumeRange, VolumeRange.Builder, VolumeRangeOrBuilder>(
                volumeRanges_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // The plain list is dropped, so the field builder is the only owner of the ranges from
        // here on.
        volumeRanges_ = null;
      }
      return volumeRangesBuilder_;
    }

    /**
     * Builder-side loudness. 0D is the default and is not written. The favourite flag below
     * follows the same rule with false.
     */
    public double loudness_ ;
    /**
     * <code>double loudness = 25;</code>
     * @return The loudness.
     */
    @java.lang.Override
    public double getLoudness() {
      return loudness_;
    }
    /**
     * <code>double loudness = 25;</code>
     * @param value The loudness to set.
     * @return This builder for chaining.
     */
    public Builder setLoudness(double value) {
      
      loudness_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double loudness = 25;</code>
     * @return This builder for chaining.
     */
    public Builder clearLoudness() {
      
      loudness_ = 0D;
      onChanged();
      return this;
    }

    public boolean isFavorited_ ;
    /**
     * <code>bool is_favorited = 26;</code>
     * @return The isFavorited.
     */
    @java.lang.Override
    public boolean getIsFavorited() {
      return isFavorited_;
    }
    /**
     * <code>bool is_favorited = 26;</code>
     * @param value The isFavorited to set.
     * @return This builder for chaining.
     */
    public Builder setIsFavorited(boolean value) {
      
      isFavorited_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool is_favorited = 26;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsFavorited() {
      
      isFavorited_ = false;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // This and mergeUnknownFields below only narrow the return type. Storing unknown fields is
      // handled by the base class.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * The single shared empty message. toBuilder and mergeFrom compare against it by identity to
   * skip needless work.
   */
  public static final com.kuaishou.edit.draft.Music DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every field holds its default.
    DEFAULT_INSTANCE = new com.kuaishou.edit.draft.Music();
  }

  public static com.kuaishou.edit.draft.Music getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every static parseFrom and parseDelimitedFrom overload reads through this one parser.
   */
  public static final com.google.protobuf.Parser<Music>
      PARSER = new MusicParser();

  public static com.google.protobuf.Parser<Music> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<Music> getParserForType() {
    // The instance-level accessor returns the same shared parser as the static parser().
    return PARSER;
  }

  @java.lang.Override
  public com.kuaishou.edit.draft.Music getDefaultInstanceForType() {
    // Every Music reports the same shared default instance.
    return DEFAULT_INSTANCE;
  }

}

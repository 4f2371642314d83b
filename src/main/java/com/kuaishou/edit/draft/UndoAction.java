/*
 * Defines a protocol buffer message that holds an optional Attributes submessage (field 1) and a
 * oneof, action, which carries at most one of six asset action messages (fields 11 to 16). The
 * static parseFrom methods hand bytes to PARSER. The streaming constructor reads tags into
 * attributes_, action_ and actionCase_, and writeTo and getSerializedSize emit the same fields in
 * field-number order. The nested Builder keeps each field either as a plain message or in a lazily
 * created SingleFieldBuilderV3, and buildPartial copies whichever store is live into a new
 * message. In both classes, actionCase_ gives the field number matching action_'s type and is
 * checked before every cast.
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
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.UndoProto;
import app.draft.proto.UndoActionParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UndoAction extends
    GeneratedMessageV3 implements
    UndoActionOrBuilder {
 public static final long serialVersionUID = 0L;
  // Use UndoAction.newBuilder() to construct.
  public UndoAction(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  public UndoAction() {
    // With actionCase_ at 0 and attributes_ left null, an instance made here reports no attributes
    // and ACTION_NOT_SET. DEFAULT_INSTANCE, newInstance and the parsing constructor all start from
    // this state.
    actionCase_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh empty message and ignores the marker parameter.
    return new UndoAction();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds fields whose numbers this class does not recognise. writeTo re-emits them, so a parse
    // followed by a write keeps them.
    return this.unknownFields;
  }
  public UndoAction(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-arg constructor first, so actionCase_ is 0 before any tag is read and a stream
    // with no oneof field leaves the action unset.
    this();
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each pass reads one tag. readTag returns 0 at the end of input, which the case 0 branch
        // turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Although it is written before the numbered cases, this branch only runs for tags that
          // none of them match. parseUnknownField stores the field in unknownFields and returns
          // false when the tag closes a group, which stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // A tag is the field number shifted left three bits, OR-ed with the wire type. For field
          // 1 with wire type 2 (length-delimited), that gives 1*8+2 = 10.
          case 10: {
            Attributes.Builder subBuilder = null;
            // If field 1 occurs more than once in the stream, the later copy is merged into the
            // earlier one through a builder instead of replacing it.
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
          // Tag 90 is 11*8+2, the length-delimited form of field 11.
          case 90: {
            SplitAssetAction.Builder subBuilder = null;
            // The earlier value is merged in only if the oneof already holds field 11. If another
            // member was read first, it is simply overwritten, so the last oneof member on the
            // wire wins. For example, field 12 followed by field 11 ends with actionCase_ at 11.
            if (actionCase_ == 11) {
              subBuilder = ((SplitAssetAction) action_).toBuilder();
            }
            action_ =
                input.readMessage(SplitAssetAction.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((SplitAssetAction) action_);
              action_ = subBuilder.buildPartial();
            }
            // The case is set after action_ is assigned, so the case and the value change together
            // for each field read.
            actionCase_ = 11;
            break;
          }
          // Tag 98 is 12*8+2. It follows the same rule: merge if case 12 is already held,
          // otherwise replace.
          case 98: {
            DeleteAssetAction.Builder subBuilder = null;
            if (actionCase_ == 12) {
              subBuilder = ((DeleteAssetAction) action_).toBuilder();
            }
            action_ =
                input.readMessage(DeleteAssetAction.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((DeleteAssetAction) action_);
              action_ = subBuilder.buildPartial();
            }
            actionCase_ = 12;
            break;
          }
          // Tag 106 is 13*8+2, for field 13.
          case 106: {
            AssetRangeAction.Builder subBuilder = null;
            if (actionCase_ == 13) {
              subBuilder = ((AssetRangeAction) action_).toBuilder();
            }
            action_ =
                input.readMessage(AssetRangeAction.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((AssetRangeAction) action_);
              action_ = subBuilder.buildPartial();
            }
            actionCase_ = 13;
            break;
          }
          // Tag 114 is 14*8+2, for field 14.
          case 114: {
            AssetTransitionAction.Builder subBuilder = null;
            if (actionCase_ == 14) {
              subBuilder = ((AssetTransitionAction) action_).toBuilder();
            }
            action_ =
                input.readMessage(AssetTransitionAction.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((AssetTransitionAction) action_);
              action_ = subBuilder.buildPartial();
            }
            actionCase_ = 14;
            break;
          }
          // Tag 122 is 15*8+2, for field 15.
          case 122: {
            AssetSpeedAction.Builder subBuilder = null;
            if (actionCase_ == 15) {
              subBuilder = ((AssetSpeedAction) action_).toBuilder();
            }
            action_ =
                input.readMessage(AssetSpeedAction.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((AssetSpeedAction) action_);
              action_ = subBuilder.buildPartial();
            }
            actionCase_ = 15;
            break;
          }
          // Tag 130 is 16*8+2. Because it is above 127, it occupies two bytes as a varint on the
          // wire, but readTag returns the full value.
          case 130: {
            AssetRotateAction.Builder subBuilder = null;
            if (actionCase_ == 16) {
              subBuilder = ((AssetRotateAction) action_).toBuilder();
            }
            action_ =
                input.readMessage(AssetRotateAction.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((AssetRotateAction) action_);
              action_ = subBuilder.buildPartial();
            }
            actionCase_ = 16;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly filled instance to the exception, so a caller can see the fields read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped, so this constructor only throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // The finally block runs on both success and failure, so even an unfinished message carries
      // the unknown fields collected up to that point.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // hashCode mixes this descriptor in. The Builder also returns it from getDescriptorForType.
    return UndoProto.undoActionDescriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field accessors to this class and its Builder. Reflection-based calls, such
    // as setField on the Builder, resolve fields through this table.
    return UndoProto.undoActionFieldTable
        .ensureFieldAccessorsInitialized(
            UndoAction.class, UndoAction.Builder.class);
  }

  /**
   * The field number of the oneof member currently stored in action_, or 0 when none is set.
   * action_ may only be cast to the type that matches this number.
   */
  public int actionCase_ = 0;
  public Object action_;
  /**
   * Each constant's number equals the field number of its oneof member, so the same value serves
   * as actionCase_, as the tag's field number and as the enum number.
   */
  public enum ActionCase
      implements Internal.EnumLite {
    SPLIT_ASSET_ACTION(11),
    DELETE_ASSET_ACTION(12),
    ASSET_RANGE_ACTION(13),
    ASSET_TRANSITION_ACTION(14),
    ASSET_SPEED_ACTION(15),
    ASSET_ROTATE_ACTION(16),
    ACTION_NOT_SET(0);
    public final int value;
    private ActionCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ActionCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a stored case number back to its constant. For example, forNumber(13) gives
     * ASSET_RANGE_ACTION, and a number outside 0 and 11 to 16, such as 7, gives null.
     */
    public static ActionCase forNumber(int value) {
      switch (value) {
        case 11: return SPLIT_ASSET_ACTION;
        case 12: return DELETE_ASSET_ACTION;
        case 13: return ASSET_RANGE_ACTION;
        case 14: return ASSET_TRANSITION_ACTION;
        case 15: return ASSET_SPEED_ACTION;
        case 16: return ASSET_ROTATE_ACTION;
        case 0: return ACTION_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  public ActionCase
  getActionCase() {
    // Converts the raw actionCase_ into the enum. equals and Builder.mergeFrom switch on this
    // result.
    return ActionCase.forNumber(
        actionCase_);
  }

  public static final int ATTRIBUTES_FIELD_NUMBER = 1;
  /**
   * A null value means field 1 is absent. The parsing constructor and buildPartial are the only
   * shown code paths that fill it.
   */
  public Attributes attributes_;
  /**
   * <pre>
   * 通用属性
   * </pre>
   *
   * @return Whether the attributes field is set.
   */
  public boolean hasAttributes() {
    // Presence depends only on the reference, so an empty but explicitly set Attributes still
    // counts as present and is written out.
    return attributes_ != null;
  }
  /**
   * <pre>
   * 通用属性
   * </pre>
   *
   * @return The attributes.
   */
  public Attributes getAttributes() {
    // Never returns null. An absent field yields the shared default instance, so callers must use
    // hasAttributes to tell unset from empty.
    return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
  }
  /**
   * <pre>
   * 通用属性
   * </pre>
   */
  public AttributesOrBuilder getAttributesOrBuilder() {
    // The message side has no nested builder, so this returns the same object as getAttributes.
    return getAttributes();
  }

  /**
   * The field numbers 11 to 16 double as the actionCase_ values and the ActionCase numbers.
   */
  public static final int SPLIT_ASSET_ACTION_FIELD_NUMBER = 11;
  /**
   * <pre>
   * 分割
   * </pre>
   *
   * @return Whether the splitAssetAction field is set.
   */
  public boolean hasSplitAssetAction() {
    // Presence of a oneof member is decided solely by actionCase_, not by whether action_ is null.
    return actionCase_ == 11;
  }
  /**
   * <pre>
   * 分割
   * </pre>
   *
   * @return The splitAssetAction.
   */
  public SplitAssetAction getSplitAssetAction() {
    // When a different member is set, this returns SplitAssetAction's default instance rather than
    // null, so the value alone cannot show which member is active.
    if (actionCase_ == 11) {
       return (SplitAssetAction) action_;
    }
    return SplitAssetAction.getDefaultInstance();
  }
  /**
   * <pre>
   * 分割
   * </pre>
   */
  public SplitAssetActionOrBuilder getSplitAssetActionOrBuilder() {
    // Same result as getSplitAssetAction, typed as the read-only interface.
    if (actionCase_ == 11) {
       return (SplitAssetAction) action_;
    }
    return SplitAssetAction.getDefaultInstance();
  }

  public static final int DELETE_ASSET_ACTION_FIELD_NUMBER = 12;
  /**
   * <pre>
   * 删除
   * </pre>
   *
   * @return Whether the deleteAssetAction field is set.
   */
  public boolean hasDeleteAssetAction() {
    // Field 12 follows the same case-number rule as field 11.
    return actionCase_ == 12;
  }
  /**
   * <pre>
   * 删除
   * </pre>
   *
   * @return The deleteAssetAction.
   */
  public DeleteAssetAction getDeleteAssetAction() {
    // The cast only happens after the case check, so action_ of another type is never cast here.
    if (actionCase_ == 12) {
       return (DeleteAssetAction) action_;
    }
    return DeleteAssetAction.getDefaultInstance();
  }
  /**
   * <pre>
   * 删除
   * </pre>
   */
  public DeleteAssetActionOrBuilder getDeleteAssetActionOrBuilder() {
    if (actionCase_ == 12) {
       return (DeleteAssetAction) action_;
    }
    return DeleteAssetAction.getDefaultInstance();
  }

  public static final int ASSET_RANGE_ACTION_FIELD_NUMBER = 13;
  /**
   * <pre>
   * 时间范围调整
   * </pre>
   *
   * @return Whether the assetRangeAction field is set.
   */
  public boolean hasAssetRangeAction() {
    // Field 13 is present exactly when actionCase_ is 13.
    return actionCase_ == 13;
  }
  /**
   * <pre>
   * 时间范围调整
   * </pre>
   *
   * @return The assetRangeAction.
   */
  public AssetRangeAction getAssetRangeAction() {
    // Falls back to AssetRangeAction's default instance whenever the oneof holds anything else.
    if (actionCase_ == 13) {
       return (AssetRangeAction) action_;
    }
    return AssetRangeAction.getDefaultInstance();
  }
  /**
   * <pre>
   * 时间范围调整
   * </pre>
   */
  public AssetRangeActionOrBuilder getAssetRangeActionOrBuilder() {
    if (actionCase_ == 13) {
       return (AssetRangeAction) action_;
    }
    return AssetRangeAction.getDefaultInstance();
  }

  public static final int ASSET_TRANSITION_ACTION_FIELD_NUMBER = 14;
  /**
   * <pre>
   * 转场效果
   * </pre>
   *
   * @return Whether the assetTransitionAction field is set.
   */
  public boolean hasAssetTransitionAction() {
    // Field 14 is present exactly when actionCase_ is 14.
    return actionCase_ == 14;
  }
  /**
   * <pre>
   * 转场效果
   * </pre>
   *
   * @return The assetTransitionAction.
   */
  public AssetTransitionAction getAssetTransitionAction() {
    // Falls back to AssetTransitionAction's default instance for any other case, including the
    // unset case 0.
    if (actionCase_ == 14) {
       return (AssetTransitionAction) action_;
    }
    return AssetTransitionAction.getDefaultInstance();
  }
  /**
   * <pre>
   * 转场效果
   * </pre>
   */
  public AssetTransitionActionOrBuilder getAssetTransitionActionOrBuilder() {
    if (actionCase_ == 14) {
       return (AssetTransitionAction) action_;
    }
    return AssetTransitionAction.getDefaultInstance();
  }

  public static final int ASSET_SPEED_ACTION_FIELD_NUMBER = 15;
  /**
   * <pre>
   * 变速
   * </pre>
   *
   * @return Whether the assetSpeedAction field is set.
   */
  public boolean hasAssetSpeedAction() {
    // Field 15 is present exactly when actionCase_ is 15.
    return actionCase_ == 15;
  }
  /**
   * <pre>
   * 变速
   * </pre>
   *
   * @return The assetSpeedAction.
   */
  public AssetSpeedAction getAssetSpeedAction() {
    // Falls back to AssetSpeedAction's default instance whenever actionCase_ is not 15.
    if (actionCase_ == 15) {
       return (AssetSpeedAction) action_;
    }
    return AssetSpeedAction.getDefaultInstance();
  }
  /**
   * <pre>
   * 变速
   * </pre>
   */
  public AssetSpeedActionOrBuilder getAssetSpeedActionOrBuilder() {
    if (actionCase_ == 15) {
       return (AssetSpeedAction) action_;
    }
    return AssetSpeedAction.getDefaultInstance();
  }

  public static final int ASSET_ROTATE_ACTION_FIELD_NUMBER = 16;
  /**
   * <pre>
   * 旋转
   * </pre>
   *
   * @return Whether the assetRotateAction field is set.
   */
  public boolean hasAssetRotateAction() {
    // Field 16 is present exactly when actionCase_ is 16.
    return actionCase_ == 16;
  }
  /**
   * <pre>
   * 旋转
   * </pre>
   *
   * @return The assetRotateAction.
   */
  public AssetRotateAction getAssetRotateAction() {
    // Falls back to AssetRotateAction's default instance whenever actionCase_ is not 16.
    if (actionCase_ == 16) {
       return (AssetRotateAction) action_;
    }
    return AssetRotateAction.getDefaultInstance();
  }
  /**
   * <pre>
   * 旋转
   * </pre>
   */
  public AssetRotateActionOrBuilder getAssetRotateActionOrBuilder() {
    if (actionCase_ == 16) {
       return (AssetRotateAction) action_;
    }
    return AssetRotateAction.getDefaultInstance();
  }

  /**
   * A tri-state cache: -1 means not yet checked, 1 means initialized and 0 means not. Because this
   * message has no required fields, the code only ever stores 1.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There is nothing to check, so the first call records true, and later calls return it from
    // the branch above.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Emits field 1 only when set. getAttributes returns attributes_ itself here, because it is
    // non-null.
    if (attributes_ != null) {
      output.writeMessage(1, getAttributes());
    }
    // actionCase_ holds a single value, so at most one of these six branches writes. Output stays
    // in ascending field-number order: 1, then the active member.
    if (actionCase_ == 11) {
      output.writeMessage(11, (SplitAssetAction) action_);
    }
    if (actionCase_ == 12) {
      output.writeMessage(12, (DeleteAssetAction) action_);
    }
    if (actionCase_ == 13) {
      output.writeMessage(13, (AssetRangeAction) action_);
    }
    if (actionCase_ == 14) {
      output.writeMessage(14, (AssetTransitionAction) action_);
    }
    if (actionCase_ == 15) {
      output.writeMessage(15, (AssetSpeedAction) action_);
    }
    if (actionCase_ == 16) {
      output.writeMessage(16, (AssetRotateAction) action_);
    }
    // Unknown fields are written after the known ones, preserving bytes this class could not
    // interpret.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation and is then reused, which relies on the
    // fields not changing after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (attributes_ != null) {
      // computeMessageSize counts the tag, the length prefix and the nested body, so the total
      // matches the bytes writeTo emits.
      size += CodedOutputStream
        .computeMessageSize(1, getAttributes());
    }
    if (actionCase_ == 11) {
      size += CodedOutputStream
        .computeMessageSize(11, (SplitAssetAction) action_);
    }
    if (actionCase_ == 12) {
      size += CodedOutputStream
        .computeMessageSize(12, (DeleteAssetAction) action_);
    }
    if (actionCase_ == 13) {
      size += CodedOutputStream
        .computeMessageSize(13, (AssetRangeAction) action_);
    }
    if (actionCase_ == 14) {
      size += CodedOutputStream
        .computeMessageSize(14, (AssetTransitionAction) action_);
    }
    if (actionCase_ == 15) {
      size += CodedOutputStream
        .computeMessageSize(15, (AssetSpeedAction) action_);
    }
    if (actionCase_ == 16) {
      size += CodedOutputStream
        .computeMessageSize(16, (AssetRotateAction) action_);
    }
    // Unknown fields add their own encoded length, mirroring their output at the end of writeTo.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity short-circuit, which skips all field comparisons.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof UndoAction)) {
      // Objects of any other class are passed to the base class comparison instead of returning
      // false directly.
      return super.equals(obj);
    }
    UndoAction other = (UndoAction) obj;

    // Presence is compared before content, so an unset field and a field set to an empty
    // Attributes are unequal.
    if (hasAttributes() != other.hasAttributes()) return false;
    if (hasAttributes()) {
      if (!getAttributes()
          .equals(other.getAttributes())) return false;
    }
    // The cases must match before any value is compared, so equal contents in different oneof
    // members never count as equal.
    if (!getActionCase().equals(other.getActionCase())) return false;
    switch (actionCase_) {
      case 11:
        if (!getSplitAssetAction()
            .equals(other.getSplitAssetAction())) return false;
        break;
      case 12:
        if (!getDeleteAssetAction()
            .equals(other.getDeleteAssetAction())) return false;
        break;
      case 13:
        if (!getAssetRangeAction()
            .equals(other.getAssetRangeAction())) return false;
        break;
      case 14:
        if (!getAssetTransitionAction()
            .equals(other.getAssetTransitionAction())) return false;
        break;
      case 15:
        if (!getAssetSpeedAction()
            .equals(other.getAssetSpeedAction())) return false;
        break;
      case 16:
        if (!getAssetRotateAction()
            .equals(other.getAssetRotateAction())) return false;
        break;
      // With no member set on either side, there is nothing further to compare for the oneof.
      case 0:
      default:
    }
    // Unknown fields take part in equality, so messages with identical known fields but different
    // leftover bytes differ.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A memoized value of 0 means not yet computed. If the hash really came out as 0, it would be
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and folds in 19*hash plus the descriptor hash. For each present field it
    // applies 37*hash plus the field number, then 53*hash plus the value hash, and int overflow
    // simply wraps. Mixing in the field number means the same value under field 11 and under field
    // 12 usually hashes differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAttributes()) {
      hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    // Only the active oneof member contributes, matching the single value comparison in equals.
    switch (actionCase_) {
      case 11:
        hash = (37 * hash) + SPLIT_ASSET_ACTION_FIELD_NUMBER;
        hash = (53 * hash) + getSplitAssetAction().hashCode();
        break;
      case 12:
        hash = (37 * hash) + DELETE_ASSET_ACTION_FIELD_NUMBER;
        hash = (53 * hash) + getDeleteAssetAction().hashCode();
        break;
      case 13:
        hash = (37 * hash) + ASSET_RANGE_ACTION_FIELD_NUMBER;
        hash = (53 * hash) + getAssetRangeAction().hashCode();
        break;
      case 14:
        hash = (37 * hash) + ASSET_TRANSITION_ACTION_FIELD_NUMBER;
        hash = (53 * hash) + getAssetTransitionAction().hashCode();
        break;
      case 15:
        hash = (37 * hash) + ASSET_SPEED_ACTION_FIELD_NUMBER;
        hash = (53 * hash) + getAssetSpeedAction().hashCode();
        break;
      case 16:
        hash = (37 * hash) + ASSET_ROTATE_ACTION_FIELD_NUMBER;
        hash = (53 * hash) + getAssetRotateAction().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields are folded in last, with multiplier 29, consistent with their role in equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to the shared PARSER. The byte-oriented ones surface
   * failures as InvalidProtocolBufferException.
   */
  public static UndoAction parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UndoAction parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UndoAction parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UndoAction parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UndoAction parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UndoAction parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException rethrows the stream's own IOException instead of wrapping it, which is
   * why these overloads declare IOException.
   */
  public static UndoAction parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static UndoAction parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes. This lets several messages be
   * stored back to back on one stream.
   */
  public static UndoAction parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static UndoAction parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Variants that read from an already open CodedInputStream, with and without an extension
   * registry.
   */
  public static UndoAction parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static UndoAction parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the empty branch below, so this yields a fresh Builder with
    // nothing merged.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UndoAction prototype) {
    // Copies the prototype in through mergeFrom(UndoAction), so later edits to the builder do not
    // touch the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, because it has no fields to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent, which is how it behaves when
    // nested inside another message's builder.
    return new Builder(parent);
  }
  /**
   * Mutable counterpart of UndoAction. Each message field lives either as a plain value
   * (attributes_ or action_) or inside a lazily created SingleFieldBuilderV3, and the methods
   * below keep a single live store per field.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      UndoActionOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return UndoProto.undoActionDescriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return UndoProto.undoActionFieldTable
          .ensureFieldAccessorsInitialized(
              UndoAction.class, Builder.class);
    }

    // Construct using UndoAction.newBuilder()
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
    @Override
    public Builder clear() {
      // super.clear resets the unknown fields. The lines below null both stores for field 1.
      super.clear();
      if (attributesBuilder_ == null) {
        attributes_ = null;
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }
      // Resets the oneof to unset. Any per-member field builders stay allocated, but accessors
      // ignore them while actionCase_ does not match.
      actionCase_ = 0;
      action_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return UndoProto.undoActionDescriptor;
    }

    @Override
    public UndoAction getDefaultInstanceForType() {
      return UndoAction.getDefaultInstance();
    }

    @Override
    public UndoAction build() {
      // isInitialized always returns true in this Builder, so build behaves like buildPartial and
      // never throws here.
      UndoAction result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public UndoAction buildPartial() {
      // The constructor picks up the builder's unknown fields. Each field below is then taken from
      // its field builder if one exists, or from the plain value otherwise.
      UndoAction result = new UndoAction(this);
      if (attributesBuilder_ == null) {
        result.attributes_ = attributes_;
      } else {
        result.attributes_ = attributesBuilder_.build();
      }
      // Only the branch whose number equals actionCase_ runs, so the result receives at most one
      // oneof value, of the matching type.
      if (actionCase_ == 11) {
        if (splitAssetActionBuilder_ == null) {
          result.action_ = action_;
        } else {
          result.action_ = splitAssetActionBuilder_.build();
        }
      }
      if (actionCase_ == 12) {
        if (deleteAssetActionBuilder_ == null) {
          result.action_ = action_;
        } else {
          result.action_ = deleteAssetActionBuilder_.build();
        }
      }
      if (actionCase_ == 13) {
        if (assetRangeActionBuilder_ == null) {
          result.action_ = action_;
        } else {
          result.action_ = assetRangeActionBuilder_.build();
        }
      }
      if (actionCase_ == 14) {
        if (assetTransitionActionBuilder_ == null) {
          result.action_ = action_;
        } else {
          result.action_ = assetTransitionActionBuilder_.build();
        }
      }
      if (actionCase_ == 15) {
        if (assetSpeedActionBuilder_ == null) {
          result.action_ = action_;
        } else {
          result.action_ = assetSpeedActionBuilder_.build();
        }
      }
      if (actionCase_ == 16) {
        if (assetRotateActionBuilder_ == null) {
          result.action_ = action_;
        } else {
          result.action_ = assetRotateActionBuilder_.build();
        }
      }
      // The case is copied after the value, keeping the result's case and value in step.
      result.actionCase_ = actionCase_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // These overrides delegate unchanged to the base builder and only declare Builder as the
      // return type, so chained calls keep this type.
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
    @Override
    public Builder mergeFrom(Message other) {
      // A message of the same class takes the typed merge below. Any other message falls back to
      // the base class's reflective merge.
      if (other instanceof UndoAction) {
        return mergeFrom((UndoAction)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(UndoAction other) {
      // The default instance has nothing set, so merging it is a no-op, detected by identity.
      if (other == UndoAction.getDefaultInstance()) return this;
      if (other.hasAttributes()) {
        // Attributes are merged field by field rather than replaced, through mergeAttributes.
        mergeAttributes(other.getAttributes());
      }
      // Dispatches on the other message's active member. If ours is the same member, the two are
      // merged; if it differs, ours is replaced, as each merge method below shows.
      switch (other.getActionCase()) {
        case SPLIT_ASSET_ACTION: {
          mergeSplitAssetAction(other.getSplitAssetAction());
          break;
        }
        case DELETE_ASSET_ACTION: {
          mergeDeleteAssetAction(other.getDeleteAssetAction());
          break;
        }
        case ASSET_RANGE_ACTION: {
          mergeAssetRangeAction(other.getAssetRangeAction());
          break;
        }
        case ASSET_TRANSITION_ACTION: {
          mergeAssetTransitionAction(other.getAssetTransitionAction());
          break;
        }
        case ASSET_SPEED_ACTION: {
          mergeAssetSpeedAction(other.getAssetSpeedAction());
          break;
        }
        case ASSET_ROTATE_ACTION: {
          mergeAssetRotateAction(other.getAssetRotateAction());
          break;
        }
        case ACTION_NOT_SET: {
          break;
        }
      }
      // The other message's unknown fields are added to this builder's, and onChanged then
      // notifies any parent.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields in this message, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      UndoAction parsedMessage = null;
      try {
        // parsePartialFrom skips the initialization check, so a message missing nothing still
        // parses cleanly.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Recovers whatever was read before the failure, so the finally block can still merge it,
        // then rethrows the underlying IOException if there is one.
        parsedMessage = (UndoAction) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // The merge runs even when parsing fails, so fields read before an error end up in this
        // builder although the call throws.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same meaning as the message's fields: actionCase_ names the member whose plain value is in
     * action_, unless that member's field builder currently holds it.
     */
    public int actionCase_ = 0;
    public Object action_;
    public ActionCase
        getActionCase() {
      return ActionCase.forNumber(
          actionCase_);
    }

    /**
     * Unsets the oneof without touching the per-member field builders. Those are only consulted
     * again when actionCase_ matches them.
     */
    public Builder clearAction() {
      actionCase_ = 0;
      action_ = null;
      onChanged();
      return this;
    }


    /**
     * Holds the value only while attributesBuilder_ is null. Once getAttributesFieldBuilder runs,
     * the field builder owns the value and this is set to null.
     */
    public Attributes attributes_;
    public com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
    /**
     * <pre>
     * 通用属性
     * </pre>
     *
     * @return Whether the attributes field is set.
     */
    public boolean hasAttributes() {
      // Either store being non-null means field 1 is set.
      return attributesBuilder_ != null || attributes_ != null;
    }
    /**
     * <pre>
     * 通用属性
     * </pre>
     *
     * @return The attributes.
     */
    public Attributes getAttributes() {
      // Reads from whichever store is live and never returns null.
      if (attributesBuilder_ == null) {
        return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
      } else {
        return attributesBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * 通用属性
     * </pre>
     */
    public Builder setAttributes(Attributes value) {
      // The null check only applies when there is no field builder. Otherwise the value is handed
      // to setMessage.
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
    /**
     * <pre>
     * 通用属性
     * </pre>
     */
    public Builder setAttributes(
        Attributes.Builder builderForValue) {
      if (attributesBuilder_ == null) {
        // builderForValue is built immediately, so later edits to that builder are not reflected
        // in this one.
        attributes_ = builderForValue.build();
        onChanged();
      } else {
        attributesBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 通用属性
     * </pre>
     */
    public Builder mergeAttributes(Attributes value) {
      // With no field builder, an existing value is combined with the new one into a fresh
      // message. If nothing was set, the argument itself is stored, for example merging into an
      // empty builder just keeps value.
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
    /**
     * <pre>
     * 通用属性
     * </pre>
     */
    public Builder clearAttributes() {
      // Both branches null the plain value. When a field builder exists, it is discarded as well,
      // so the next access starts from an empty field.
      if (attributesBuilder_ == null) {
        attributes_ = null;
        onChanged();
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * 通用属性
     * </pre>
     */
    public Attributes.Builder getAttributesBuilder() {
      
      // onChanged is signalled before the builder is returned, because the caller is expected to
      // edit through it. The call below creates the field builder on first use and moves
      // attributes_ into it.
      onChanged();
      return getAttributesFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 通用属性
     * </pre>
     */
    public AttributesOrBuilder getAttributesOrBuilder() {
      // Prefers the field builder's live view, so edits made through getAttributesBuilder show up
      // here without a build.
      if (attributesBuilder_ != null) {
        return attributesBuilder_.getMessageOrBuilder();
      } else {
        return attributes_ == null ?
            Attributes.getDefaultInstance() : attributes_;
      }
    }
    /**
     * <pre>
     * 通用属性
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
        getAttributesFieldBuilder() {
      // Created lazily from the current value, or from the default instance when unset. isClean
      // tells the nested builder whether this builder has pending changes. attributes_ is then
      // nulled so the field builder is the only store.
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
     * While this is non-null and actionCase_ is 11, it holds the field-11 value and action_ is
     * null. With any other case, it is ignored.
     */
    public com.google.protobuf.SingleFieldBuilderV3<
        SplitAssetAction, SplitAssetAction.Builder, SplitAssetActionOrBuilder> splitAssetActionBuilder_;
    /**
     * <pre>
     * 分割
     * </pre>
     *
     * @return Whether the splitAssetAction field is set.
     */
    public boolean hasSplitAssetAction() {
      return actionCase_ == 11;
    }
    /**
     * <pre>
     * 分割
     * </pre>
     *
     * @return The splitAssetAction.
     */
    public SplitAssetAction getSplitAssetAction() {
      // If the field builder exists but another member is active, the default instance is
      // returned, so a leftover field builder never leaks into reads.
      if (splitAssetActionBuilder_ == null) {
        if (actionCase_ == 11) {
          return (SplitAssetAction) action_;
        }
        return SplitAssetAction.getDefaultInstance();
      } else {
        if (actionCase_ == 11) {
          return splitAssetActionBuilder_.getMessage();
        }
        return SplitAssetAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 分割
     * </pre>
     */
    public Builder setSplitAssetAction(SplitAssetAction value) {
      // In the field-builder branch, action_ is left as is. Setting actionCase_ to 11 afterwards
      // means buildPartial reads from the field builder instead.
      if (splitAssetActionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        action_ = value;
        onChanged();
      } else {
        splitAssetActionBuilder_.setMessage(value);
      }
      actionCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * 分割
     * </pre>
     */
    public Builder setSplitAssetAction(
        SplitAssetAction.Builder builderForValue) {
      if (splitAssetActionBuilder_ == null) {
        // As with attributes, the passed builder is built at once, and actionCase_ switches to 11
        // whatever member was set before.
        action_ = builderForValue.build();
        onChanged();
      } else {
        splitAssetActionBuilder_.setMessage(builderForValue.build());
      }
      actionCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * 分割
     * </pre>
     */
    public Builder mergeSplitAssetAction(SplitAssetAction value) {
      // Merges into the current value only when field 11 is already active and is not the default
      // instance. Otherwise value replaces action_. For example, with case 12 set, calling this
      // drops the field-12 value and leaves case 11 holding value.
      if (splitAssetActionBuilder_ == null) {
        if (actionCase_ == 11 &&
            action_ != SplitAssetAction.getDefaultInstance()) {
          action_ = SplitAssetAction.newBuilder((SplitAssetAction) action_)
              .mergeFrom(value).buildPartial();
        } else {
          action_ = value;
        }
        onChanged();
      } else {
        // The same rule applies in the field builder: merge if field 11 is active, otherwise
        // overwrite its contents with value.
        if (actionCase_ == 11) {
          splitAssetActionBuilder_.mergeFrom(value);
        } else {
          splitAssetActionBuilder_.setMessage(value);
        }
      }
      actionCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * 分割
     * </pre>
     */
    public Builder clearSplitAssetAction() {
      // Clearing only changes the oneof when field 11 is active. With a field builder, its
      // contents are cleared in every case, so the next getSplitAssetActionBuilder starts empty.
      if (splitAssetActionBuilder_ == null) {
        if (actionCase_ == 11) {
          actionCase_ = 0;
          action_ = null;
          onChanged();
        }
      } else {
        if (actionCase_ == 11) {
          actionCase_ = 0;
          action_ = null;
        }
        splitAssetActionBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 分割
     * </pre>
     */
    public SplitAssetAction.Builder getSplitAssetActionBuilder() {
      // Obtaining this builder switches the oneof to field 11, discarding any other member that
      // was set.
      return getSplitAssetActionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 分割
     * </pre>
     */
    public SplitAssetActionOrBuilder getSplitAssetActionOrBuilder() {
      // The live field builder view is used only when it exists and field 11 is active; otherwise
      // the plain value or the default instance is returned.
      if ((actionCase_ == 11) && (splitAssetActionBuilder_ != null)) {
        return splitAssetActionBuilder_.getMessageOrBuilder();
      } else {
        if (actionCase_ == 11) {
          return (SplitAssetAction) action_;
        }
        return SplitAssetAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 分割
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        SplitAssetAction, SplitAssetAction.Builder, SplitAssetActionOrBuilder>
        getSplitAssetActionFieldBuilder() {
      // Seeds the new field builder with the default instance when another member is active, so it
      // never wraps a message of the wrong type.
      if (splitAssetActionBuilder_ == null) {
        if (!(actionCase_ == 11)) {
          action_ = SplitAssetAction.getDefaultInstance();
        }
        splitAssetActionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            SplitAssetAction, SplitAssetAction.Builder, SplitAssetActionOrBuilder>(
                (SplitAssetAction) action_,
                getParentForChildren(),
                isClean());
        // Once the value has moved into the field builder, action_ is cleared so that only one
        // store holds field 11.
        action_ = null;
      }
      // Set on every call, not only on creation, which is why the getter for this builder always
      // makes field 11 the active member.
      actionCase_ = 11;
      onChanged();;
      return splitAssetActionBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        DeleteAssetAction, DeleteAssetAction.Builder, DeleteAssetActionOrBuilder> deleteAssetActionBuilder_;
    /**
     * <pre>
     * 删除
     * </pre>
     *
     * @return Whether the deleteAssetAction field is set.
     */
    public boolean hasDeleteAssetAction() {
      // Field 12 follows the same rules as field 11, with 12 as the case number throughout.
      return actionCase_ == 12;
    }
    /**
     * <pre>
     * 删除
     * </pre>
     *
     * @return The deleteAssetAction.
     */
    public DeleteAssetAction getDeleteAssetAction() {
      // Reads from deleteAssetActionBuilder_ only while case 12 is active; otherwise it returns
      // the plain value or the default instance.
      if (deleteAssetActionBuilder_ == null) {
        if (actionCase_ == 12) {
          return (DeleteAssetAction) action_;
        }
        return DeleteAssetAction.getDefaultInstance();
      } else {
        if (actionCase_ == 12) {
          return deleteAssetActionBuilder_.getMessage();
        }
        return DeleteAssetAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 删除
     * </pre>
     */
    public Builder setDeleteAssetAction(DeleteAssetAction value) {
      if (deleteAssetActionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        action_ = value;
        onChanged();
      } else {
        deleteAssetActionBuilder_.setMessage(value);
      }
      actionCase_ = 12;
      return this;
    }
    /**
     * <pre>
     * 删除
     * </pre>
     */
    public Builder setDeleteAssetAction(
        DeleteAssetAction.Builder builderForValue) {
      if (deleteAssetActionBuilder_ == null) {
        action_ = builderForValue.build();
        onChanged();
      } else {
        deleteAssetActionBuilder_.setMessage(builderForValue.build());
      }
      actionCase_ = 12;
      return this;
    }
    /**
     * <pre>
     * 删除
     * </pre>
     */
    public Builder mergeDeleteAssetAction(DeleteAssetAction value) {
      if (deleteAssetActionBuilder_ == null) {
        // Merges with an existing field-12 value, or replaces whatever member was active,
        // including an unset oneof.
        if (actionCase_ == 12 &&
            action_ != DeleteAssetAction.getDefaultInstance()) {
          action_ = DeleteAssetAction.newBuilder((DeleteAssetAction) action_)
              .mergeFrom(value).buildPartial();
        } else {
          action_ = value;
        }
        onChanged();
      } else {
        if (actionCase_ == 12) {
          deleteAssetActionBuilder_.mergeFrom(value);
        } else {
          deleteAssetActionBuilder_.setMessage(value);
        }
      }
      actionCase_ = 12;
      return this;
    }
    /**
     * <pre>
     * 删除
     * </pre>
     */
    public Builder clearDeleteAssetAction() {
      // Does nothing to the oneof unless field 12 is active, but any field builder for field 12 is
      // cleared either way.
      if (deleteAssetActionBuilder_ == null) {
        if (actionCase_ == 12) {
          actionCase_ = 0;
          action_ = null;
          onChanged();
        }
      } else {
        if (actionCase_ == 12) {
          actionCase_ = 0;
          action_ = null;
        }
        deleteAssetActionBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 删除
     * </pre>
     */
    public DeleteAssetAction.Builder getDeleteAssetActionBuilder() {
      // Switches the oneof to field 12 and returns the live nested builder, whose edits are read
      // back by buildPartial.
      return getDeleteAssetActionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 删除
     * </pre>
     */
    public DeleteAssetActionOrBuilder getDeleteAssetActionOrBuilder() {
      if ((actionCase_ == 12) && (deleteAssetActionBuilder_ != null)) {
        return deleteAssetActionBuilder_.getMessageOrBuilder();
      } else {
        if (actionCase_ == 12) {
          return (DeleteAssetAction) action_;
        }
        return DeleteAssetAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 删除
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteAssetAction, DeleteAssetAction.Builder, DeleteAssetActionOrBuilder>
        getDeleteAssetActionFieldBuilder() {
      // Starts from DeleteAssetAction's default instance when field 12 was not active, then moves
      // the value into the field builder and clears action_.
      if (deleteAssetActionBuilder_ == null) {
        if (!(actionCase_ == 12)) {
          action_ = DeleteAssetAction.getDefaultInstance();
        }
        deleteAssetActionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DeleteAssetAction, DeleteAssetAction.Builder, DeleteAssetActionOrBuilder>(
                (DeleteAssetAction) action_,
                getParentForChildren(),
                isClean());
        action_ = null;
      }
      actionCase_ = 12;
      onChanged();;
      return deleteAssetActionBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        AssetRangeAction, AssetRangeAction.Builder, AssetRangeActionOrBuilder> assetRangeActionBuilder_;
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     *
     * @return Whether the assetRangeAction field is set.
     */
    public boolean hasAssetRangeAction() {
      // Field 13 uses case number 13 under the same rules.
      return actionCase_ == 13;
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     *
     * @return The assetRangeAction.
     */
    public AssetRangeAction getAssetRangeAction() {
      if (assetRangeActionBuilder_ == null) {
        if (actionCase_ == 13) {
          return (AssetRangeAction) action_;
        }
        return AssetRangeAction.getDefaultInstance();
      } else {
        if (actionCase_ == 13) {
          return assetRangeActionBuilder_.getMessage();
        }
        return AssetRangeAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     */
    public Builder setAssetRangeAction(AssetRangeAction value) {
      if (assetRangeActionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        action_ = value;
        onChanged();
      } else {
        assetRangeActionBuilder_.setMessage(value);
      }
      actionCase_ = 13;
      return this;
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     */
    public Builder setAssetRangeAction(
        AssetRangeAction.Builder builderForValue) {
      if (assetRangeActionBuilder_ == null) {
        action_ = builderForValue.build();
        onChanged();
      } else {
        assetRangeActionBuilder_.setMessage(builderForValue.build());
      }
      actionCase_ = 13;
      return this;
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     */
    public Builder mergeAssetRangeAction(AssetRangeAction value) {
      if (assetRangeActionBuilder_ == null) {
        // Merging into an active field 13 combines the two values. Any other state is replaced by
        // value, and the case becomes 13.
        if (actionCase_ == 13 &&
            action_ != AssetRangeAction.getDefaultInstance()) {
          action_ = AssetRangeAction.newBuilder((AssetRangeAction) action_)
              .mergeFrom(value).buildPartial();
        } else {
          action_ = value;
        }
        onChanged();
      } else {
        if (actionCase_ == 13) {
          assetRangeActionBuilder_.mergeFrom(value);
        } else {
          assetRangeActionBuilder_.setMessage(value);
        }
      }
      actionCase_ = 13;
      return this;
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     */
    public Builder clearAssetRangeAction() {
      // When field 13 is not active and no field builder exists, this changes nothing and does not
      // call onChanged.
      if (assetRangeActionBuilder_ == null) {
        if (actionCase_ == 13) {
          actionCase_ = 0;
          action_ = null;
          onChanged();
        }
      } else {
        if (actionCase_ == 13) {
          actionCase_ = 0;
          action_ = null;
        }
        assetRangeActionBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     */
    public AssetRangeAction.Builder getAssetRangeActionBuilder() {
      // Calling this makes field 13 the active member even if nothing is edited through the
      // returned builder.
      return getAssetRangeActionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     */
    public AssetRangeActionOrBuilder getAssetRangeActionOrBuilder() {
      if ((actionCase_ == 13) && (assetRangeActionBuilder_ != null)) {
        return assetRangeActionBuilder_.getMessageOrBuilder();
      } else {
        if (actionCase_ == 13) {
          return (AssetRangeAction) action_;
        }
        return AssetRangeAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 时间范围调整
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        AssetRangeAction, AssetRangeAction.Builder, AssetRangeActionOrBuilder>
        getAssetRangeActionFieldBuilder() {
      // The new field builder takes ownership of the field-13 value, or of a default instance, and
      // action_ is nulled.
      if (assetRangeActionBuilder_ == null) {
        if (!(actionCase_ == 13)) {
          action_ = AssetRangeAction.getDefaultInstance();
        }
        assetRangeActionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            AssetRangeAction, AssetRangeAction.Builder, AssetRangeActionOrBuilder>(
                (AssetRangeAction) action_,
                getParentForChildren(),
                isClean());
        action_ = null;
      }
      actionCase_ = 13;
      onChanged();;
      return assetRangeActionBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        AssetTransitionAction, AssetTransitionAction.Builder, AssetTransitionActionOrBuilder> assetTransitionActionBuilder_;
    /**
     * <pre>
     * 转场效果
     * </pre>
     *
     * @return Whether the assetTransitionAction field is set.
     */
    public boolean hasAssetTransitionAction() {
      // Field 14 uses case number 14 under the same rules.
      return actionCase_ == 14;
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     *
     * @return The assetTransitionAction.
     */
    public AssetTransitionAction getAssetTransitionAction() {
      // Reads assetTransitionActionBuilder_ only while case 14 is active.
      if (assetTransitionActionBuilder_ == null) {
        if (actionCase_ == 14) {
          return (AssetTransitionAction) action_;
        }
        return AssetTransitionAction.getDefaultInstance();
      } else {
        if (actionCase_ == 14) {
          return assetTransitionActionBuilder_.getMessage();
        }
        return AssetTransitionAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     */
    public Builder setAssetTransitionAction(AssetTransitionAction value) {
      if (assetTransitionActionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        action_ = value;
        onChanged();
      } else {
        assetTransitionActionBuilder_.setMessage(value);
      }
      actionCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     */
    public Builder setAssetTransitionAction(
        AssetTransitionAction.Builder builderForValue) {
      if (assetTransitionActionBuilder_ == null) {
        action_ = builderForValue.build();
        onChanged();
      } else {
        assetTransitionActionBuilder_.setMessage(builderForValue.build());
      }
      actionCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     */
    public Builder mergeAssetTransitionAction(AssetTransitionAction value) {
      if (assetTransitionActionBuilder_ == null) {
        // Merge-or-replace for field 14: only an active, non-default field-14 value is combined
        // with value.
        if (actionCase_ == 14 &&
            action_ != AssetTransitionAction.getDefaultInstance()) {
          action_ = AssetTransitionAction.newBuilder((AssetTransitionAction) action_)
              .mergeFrom(value).buildPartial();
        } else {
          action_ = value;
        }
        onChanged();
      } else {
        if (actionCase_ == 14) {
          assetTransitionActionBuilder_.mergeFrom(value);
        } else {
          assetTransitionActionBuilder_.setMessage(value);
        }
      }
      actionCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     */
    public Builder clearAssetTransitionAction() {
      // Clears the oneof only when it holds field 14, and resets any field-14 field builder
      // regardless.
      if (assetTransitionActionBuilder_ == null) {
        if (actionCase_ == 14) {
          actionCase_ = 0;
          action_ = null;
          onChanged();
        }
      } else {
        if (actionCase_ == 14) {
          actionCase_ = 0;
          action_ = null;
        }
        assetTransitionActionBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     */
    public AssetTransitionAction.Builder getAssetTransitionActionBuilder() {
      // Switches the oneof to field 14 through the lazily created field builder.
      return getAssetTransitionActionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     */
    public AssetTransitionActionOrBuilder getAssetTransitionActionOrBuilder() {
      if ((actionCase_ == 14) && (assetTransitionActionBuilder_ != null)) {
        return assetTransitionActionBuilder_.getMessageOrBuilder();
      } else {
        if (actionCase_ == 14) {
          return (AssetTransitionAction) action_;
        }
        return AssetTransitionAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 转场效果
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        AssetTransitionAction, AssetTransitionAction.Builder, AssetTransitionActionOrBuilder>
        getAssetTransitionActionFieldBuilder() {
      // Seeds the field-14 builder from the default instance when another member was active,
      // keeping the cast on the next line type-correct.
      if (assetTransitionActionBuilder_ == null) {
        if (!(actionCase_ == 14)) {
          action_ = AssetTransitionAction.getDefaultInstance();
        }
        assetTransitionActionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            AssetTransitionAction, AssetTransitionAction.Builder, AssetTransitionActionOrBuilder>(
                (AssetTransitionAction) action_,
                getParentForChildren(),
                isClean());
        action_ = null;
      }
      actionCase_ = 14;
      onChanged();;
      return assetTransitionActionBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        AssetSpeedAction, AssetSpeedAction.Builder, AssetSpeedActionOrBuilder> assetSpeedActionBuilder_;
    /**
     * <pre>
     * 变速
     * </pre>
     *
     * @return Whether the assetSpeedAction field is set.
     */
    public boolean hasAssetSpeedAction() {
      // Field 15 uses case number 15 under the same rules.
      return actionCase_ == 15;
    }
    /**
     * <pre>
     * 变速
     * </pre>
     *
     * @return The assetSpeedAction.
     */
    public AssetSpeedAction getAssetSpeedAction() {
      // Reads assetSpeedActionBuilder_ only while case 15 is active.
      if (assetSpeedActionBuilder_ == null) {
        if (actionCase_ == 15) {
          return (AssetSpeedAction) action_;
        }
        return AssetSpeedAction.getDefaultInstance();
      } else {
        if (actionCase_ == 15) {
          return assetSpeedActionBuilder_.getMessage();
        }
        return AssetSpeedAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 变速
     * </pre>
     */
    public Builder setAssetSpeedAction(AssetSpeedAction value) {
      if (assetSpeedActionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        action_ = value;
        onChanged();
      } else {
        assetSpeedActionBuilder_.setMessage(value);
      }
      actionCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * 变速
     * </pre>
     */
    public Builder setAssetSpeedAction(
        AssetSpeedAction.Builder builderForValue) {
      if (assetSpeedActionBuilder_ == null) {
        action_ = builderForValue.build();
        onChanged();
      } else {
        assetSpeedActionBuilder_.setMessage(builderForValue.build());
      }
      actionCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * 变速
     * </pre>
     */
    public Builder mergeAssetSpeedAction(AssetSpeedAction value) {
      if (assetSpeedActionBuilder_ == null) {
        // Merge-or-replace for field 15, in the same order of checks as the other members.
        if (actionCase_ == 15 &&
            action_ != AssetSpeedAction.getDefaultInstance()) {
          action_ = AssetSpeedAction.newBuilder((AssetSpeedAction) action_)
              .mergeFrom(value).buildPartial();
        } else {
          action_ = value;
        }
        onChanged();
      } else {
        if (actionCase_ == 15) {
          assetSpeedActionBuilder_.mergeFrom(value);
        } else {
          assetSpeedActionBuilder_.setMessage(value);
        }
      }
      actionCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * 变速
     * </pre>
     */
    public Builder clearAssetSpeedAction() {
      // Clears the oneof only when it holds field 15, and resets any field-15 field builder
      // regardless.
      if (assetSpeedActionBuilder_ == null) {
        if (actionCase_ == 15) {
          actionCase_ = 0;
          action_ = null;
          onChanged();
        }
      } else {
        if (actionCase_ == 15) {
          actionCase_ = 0;
          action_ = null;
        }
        assetSpeedActionBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 变速
     * </pre>
     */
    public AssetSpeedAction.Builder getAssetSpeedActionBuilder() {
      // Switches the oneof to field 15 through the lazily created field builder.
      return getAssetSpeedActionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 变速
     * </pre>
     */
    public AssetSpeedActionOrBuilder getAssetSpeedActionOrBuilder() {
      if ((actionCase_ == 15) && (assetSpeedActionBuilder_ != null)) {
        return assetSpeedActionBuilder_.getMessageOrBuilder();
      } else {
        if (actionCase_ == 15) {
          return (AssetSpeedAction) action_;
        }
        return AssetSpeedAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 变速
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        AssetSpeedAction, AssetSpeedAction.Builder, AssetSpeedActionOrBuilder>
        getAssetSpeedActionFieldBuilder() {
      // Moves the field-15 value, or a default instance, into a new field builder and clears
      // action_.
      if (assetSpeedActionBuilder_ == null) {
        if (!(actionCase_ == 15)) {
          action_ = AssetSpeedAction.getDefaultInstance();
        }
        assetSpeedActionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            AssetSpeedAction, AssetSpeedAction.Builder, AssetSpeedActionOrBuilder>(
                (AssetSpeedAction) action_,
                getParentForChildren(),
                isClean());
        action_ = null;
      }
      actionCase_ = 15;
      onChanged();;
      return assetSpeedActionBuilder_;
    }

    public com.google.protobuf.SingleFieldBuilderV3<
        AssetRotateAction, AssetRotateAction.Builder, AssetRotateActionOrBuilder> assetRotateActionBuilder_;
    /**
     * <pre>
     * 旋转
     * </pre>
     *
     * @return Whether the assetRotateAction field is set.
     */
    public boolean hasAssetRotateAction() {
      // Field 16 uses case number 16 under the same rules.
      return actionCase_ == 16;
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     *
     * @return The assetRotateAction.
     */
    public AssetRotateAction getAssetRotateAction() {
      // Reads assetRotateActionBuilder_ only while case 16 is active.
      if (assetRotateActionBuilder_ == null) {
        if (actionCase_ == 16) {
          return (AssetRotateAction) action_;
        }
        return AssetRotateAction.getDefaultInstance();
      } else {
        if (actionCase_ == 16) {
          return assetRotateActionBuilder_.getMessage();
        }
        return AssetRotateAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     */
    public Builder setAssetRotateAction(AssetRotateAction value) {
      if (assetRotateActionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        action_ = value;
        onChanged();
      } else {
        assetRotateActionBuilder_.setMessage(value);
      }
      actionCase_ = 16;
      return this;
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     */
    public Builder setAssetRotateAction(
        AssetRotateAction.Builder builderForValue) {
      if (assetRotateActionBuilder_ == null) {
        action_ = builderForValue.build();
        onChanged();
      } else {
        assetRotateActionBuilder_.setMessage(builderForValue.build());
      }
      actionCase_ = 16;
      return this;
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     */
    public Builder mergeAssetRotateAction(AssetRotateAction value) {
      if (assetRotateActionBuilder_ == null) {
        // Merge-or-replace for field 16: an active, non-default value is combined; anything else
        // is overwritten.
        if (actionCase_ == 16 &&
            action_ != AssetRotateAction.getDefaultInstance()) {
          action_ = AssetRotateAction.newBuilder((AssetRotateAction) action_)
              .mergeFrom(value).buildPartial();
        } else {
          action_ = value;
        }
        onChanged();
      } else {
        if (actionCase_ == 16) {
          assetRotateActionBuilder_.mergeFrom(value);
        } else {
          assetRotateActionBuilder_.setMessage(value);
        }
      }
      actionCase_ = 16;
      return this;
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     */
    public Builder clearAssetRotateAction() {
      // Clears the oneof only when it holds field 16, and resets any field-16 field builder
      // regardless.
      if (assetRotateActionBuilder_ == null) {
        if (actionCase_ == 16) {
          actionCase_ = 0;
          action_ = null;
          onChanged();
        }
      } else {
        if (actionCase_ == 16) {
          actionCase_ = 0;
          action_ = null;
        }
        assetRotateActionBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     */
    public AssetRotateAction.Builder getAssetRotateActionBuilder() {
      // Switches the oneof to field 16 through the lazily created field builder.
      return getAssetRotateActionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     */
    public AssetRotateActionOrBuilder getAssetRotateActionOrBuilder() {
      if ((actionCase_ == 16) && (assetRotateActionBuilder_ != null)) {
        return assetRotateActionBuilder_.getMessageOrBuilder();
      } else {
        if (actionCase_ == 16) {
          return (AssetRotateAction) action_;
        }
        return AssetRotateAction.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 旋转
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        AssetRotateAction, AssetRotateAction.Builder, AssetRotateActionOrBuilder>
        getAssetRotateActionFieldBuilder() {
      // Moves the field-16 value, or a default instance, into a new field builder, which then owns
      // it while case 16 stays active.
      if (assetRotateActionBuilder_ == null) {
        if (!(actionCase_ == 16)) {
          action_ = AssetRotateAction.getDefaultInstance();
        }
        assetRotateActionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            AssetRotateAction, AssetRotateAction.Builder, AssetRotateActionOrBuilder>(
                (AssetRotateAction) action_,
                getParentForChildren(),
                isClean());
        action_ = null;
      }
      actionCase_ = 16;
      onChanged();;
      return assetRotateActionBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Delegates to the base builder, declaring Builder as the return type so calls can be
      // chained.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Delegates to the base builder's merge of unknown fields. mergeFrom(UndoAction) relies on
      // this to carry over the other message's leftover fields.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * The shared empty message: no attributes and action unset. toBuilder and mergeFrom compare
   * against it by identity.
   */
  public static final UndoAction DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so actionCase_ is 0 and attributes_ is null.
    DEFAULT_INSTANCE = new UndoAction();
  }

  public static UndoAction getDefaultInstance() {
    // Returns the same instance on every call, which is what makes the identity checks against it
    // reliable.
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser object serves every static parseFrom and parseDelimitedFrom, as well as
   * Builder.mergeFrom.
   */
  public static final Parser<UndoAction>
      PARSER = new UndoActionParser();

  public static Parser<UndoAction> parser() {
    // Exposes PARSER so other messages can read an UndoAction as a nested field.
    return PARSER;
  }

  @Override
  public Parser<UndoAction> getParserForType() {
    // The instance-level way to reach the same shared PARSER.
    return PARSER;
  }

  @Override
  public UndoAction getDefaultInstanceForType() {
    // Returns DEFAULT_INSTANCE, the same object the static getDefaultInstance gives.
    return DEFAULT_INSTANCE;
  }

}

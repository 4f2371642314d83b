/*
 * Holds one filter record as an immutable protocol-buffer message with seventeen fields: one
 * nested Attributes message, int32, float and bool scalars, lazily decoded strings and a repeated
 * string list. Values enter either through the nested Builder, whose setters and mergeFrom fill
 * its own copies before buildPartial hands them to a new message, or through the stream
 * constructor, which reads tagged fields into a fresh instance. writeTo and getSerializedSize emit
 * only fields that differ from their defaults, in field-number order, followed by preserved
 * unknown fields. Size and hash are cached after their first computation and read the same fields
 * as equals.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.draft.proto.RecordFilterParser;
import app.draft.proto.RecordFilterProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RecordFilter extends
    GeneratedMessageV3 implements
    RecordFilterOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use RecordFilter.newBuilder() to construct.
  public RecordFilter(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every string field to the empty string and the list to the shared empty list, so getters
   * never meet null; numeric and boolean fields keep Java's zero defaults. DEFAULT_INSTANCE is
   * built through this constructor.
   */
  public RecordFilter() {
    name_ = "";
    nameKey_ = "";
    subNameKey_ = "";
    resourcePaths_ = LazyStringArrayList.EMPTY;
    thumbImageName_ = "";
    desname_ = "";
    tabName_ = "";
  }

  /**
   * The argument is not read; the result is a fresh message holding only default values.
   */
  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new RecordFilter();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  // Reads tagged fields until the end of input or a tag that cannot be handled.
  public RecordFilter(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the empty-field defaults, so any field absent from the input reads back as its
    // default; each tag read below then overwrites a scalar or appends to the list.
    this();
    // A null registry is rejected before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records whether resourcePaths_ has been replaced by a list this parse owns; the field
    // starts as the shared empty list, which must not be appended to.
    int mutable_bitField0_ = 0;
    // Tags this class does not know are collected here so they survive a round trip through
    // writeTo.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs field number and wire type as (number << 3) | type; readTag returns 0 at
        // the end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 = (1 << 3) | 2, a length-delimited nested message. If the field occurs more
          // than once, the new occurrence is merged into the earlier value through a builder of
          // that value instead of replacing it.
          case 10: {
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
          // Tag 21 = (2 << 3) | 5, a fixed 32-bit float; a repeated occurrence simply overwrites
          // the earlier one.
          case 21: {

            intensity_ = input.readFloat();
            break;
          }
          // Tag 24 = (3 << 3) | 0, a varint. Fields 4, 6, 9, 11, 14 and 16 follow the same pattern
          // with tags 32, 48, 72, 88, 112 and 128; for each, the last value read wins.
          case 24: {

            position_ = input.readInt32();
            break;
          }
          case 32: {

            segmentIndex_ = input.readInt32();
            break;
          }
          // Tag 42 = (5 << 3) | 2. readStringRequireUtf8 throws on malformed UTF-8, so every
          // string field read here holds valid text.
          case 42: {
            String s = input.readStringRequireUtf8();

            name_ = s;
            break;
          }
          case 48: {

            lookupId_ = input.readInt32();
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            nameKey_ = s;
            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();

            subNameKey_ = s;
            break;
          }
          case 72: {

            type_ = input.readInt32();
            break;
          }
          // Tag 82 is field 10; each occurrence appends one path in input order. The first
          // occurrence swaps in a new LazyStringArrayList and sets bit 0 so later ones reuse it:
          // three occurrences allocate one list holding three entries.
          case 82: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              resourcePaths_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            resourcePaths_.add(s);
            break;
          }
          case 88: {

            dimension_ = input.readInt32();
            break;
          }
          case 98: {
            String s = input.readStringRequireUtf8();

            thumbImageName_ = s;
            break;
          }
          case 106: {
            String s = input.readStringRequireUtf8();

            desname_ = s;
            break;
          }
          case 112: {

            index_ = input.readInt32();
            break;
          }
          // Tag 120 = (15 << 3) | 0, read as a varint boolean.
          case 120: {

            isCommonlyUsed_ = input.readBool();
            break;
          }
          case 128: {

            tabId_ = input.readInt32();
            break;
          }
          // Tag 138 = (17 << 3) | 2; a tag above 127 takes two varint bytes on the wire, which
          // readTag decodes like any other.
          case 138: {
            String s = input.readStringRequireUtf8();

            tabName_ = s;
            break;
          }
          default: {
            // The tag is stored into unknownFields; a false result stops the loop just like end of
            // input.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Both failure paths attach this partly filled message to the exception, so a caller can
      // still recover the fields read before the failure; a plain IOException is wrapped first.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure: the list is frozen only if this parse allocated it, and
      // the unknown fields are sealed, so the partial message attached to an exception is
      // read-only in the same way.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        resourcePaths_ = resourcePaths_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Descriptor used for reflective field access and mixed into hashCode.
   */
  public static final Descriptors.Descriptor
  getDescriptor() {
    return RecordFilterProto.internal_static_edit_draft_RecordFilter_descriptor;
  }

  /**
   * Binds reflective access to this class and its Builder; the table is prepared on first use.
   */
  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    return RecordFilterProto.internal_static_edit_draft_RecordFilter_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RecordFilter.class, Builder.class);
  }

  /**
   * Field 1. Absence is stored as null and getAttributes then returns the default instance, so
   * callers need no null check; only hasAttributes tells an explicitly set empty message from an
   * absent one.
   */
  public static final int ATTRIBUTES_FIELD_NUMBER = 1;
  public Attributes attributes_;
  public boolean hasAttributes() {
    return attributes_ != null;
  }
  public Attributes getAttributes() {
    return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
  }
  public AttributesOrBuilder getAttributesOrBuilder() {
    return getAttributes();
  }

  public static final int INTENSITY_FIELD_NUMBER = 2;
  public float intensity_;
  public float getIntensity() {
    return intensity_;
  }

  public static final int POSITION_FIELD_NUMBER = 3;
  public int position_;
  public int getPosition() {
    return position_;
  }

  public static final int SEGMENT_INDEX_FIELD_NUMBER = 4;
  public int segmentIndex_;
  public int getSegmentIndex() {
    return segmentIndex_;
  }

  public static final int NAME_FIELD_NUMBER = 5;
  /**
   * Holds either a String or a ByteString with the same UTF-8 content. Each getter converts on
   * demand and stores its result back, so a repeated call of the same getter does not convert
   * again; both forms carry the same text, so a reader gets the same value from either.
   */
  public volatile Object name_;
  /**
   * Returns the stored String, or decodes the ByteString as UTF-8 and replaces the field with the
   * decoded text.
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      name_ = s;
      return s;
    }
  }
  /**
   * Encodes to UTF-8 once and keeps the bytes; writeTo and getSerializedSize call this, so after
   * serialising the field holds the ByteString form.
   */
  public ByteString
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LOOKUP_ID_FIELD_NUMBER = 6;
  public int lookupId_;
  public int getLookupId() {
    return lookupId_;
  }

  public static final int NAME_KEY_FIELD_NUMBER = 7;
  /**
   * Same String/ByteString caching as name_; the other string fields of the message follow it too.
   */
  public volatile Object nameKey_;
  public String getNameKey() {
    Object ref = nameKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      nameKey_ = s;
      return s;
    }
  }
  public ByteString
      getNameKeyBytes() {
    Object ref = nameKey_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      nameKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SUB_NAME_KEY_FIELD_NUMBER = 8;
  public volatile Object subNameKey_;
  public String getSubNameKey() {
    Object ref = subNameKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      subNameKey_ = s;
      return s;
    }
  }
  public ByteString
      getSubNameKeyBytes() {
    Object ref = subNameKey_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      subNameKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TYPE_FIELD_NUMBER = 9;
  public int type_;
  public int getType() {
    return type_;
  }

  public static final int RESOURCE_PATHS_FIELD_NUMBER = 10;
  /**
   * Field 10. After parsing or building this is a read-only view or the shared empty list; getRaw
   * and getByteString reach the stored form without decoding it to a String.
   */
  public LazyStringList resourcePaths_;
  public ProtocolStringList
      getResourcePathsList() {
    return resourcePaths_;
  }
  public int getResourcePathsCount() {
    return resourcePaths_.size();
  }
  public String getResourcePaths(int index) {
    return resourcePaths_.get(index);
  }
  public ByteString
      getResourcePathsBytes(int index) {
    return resourcePaths_.getByteString(index);
  }

  public static final int DIMENSION_FIELD_NUMBER = 11;
  public int dimension_;
  public int getDimension() {
    return dimension_;
  }

  public static final int THUMB_IMAGE_NAME_FIELD_NUMBER = 12;
  public volatile Object thumbImageName_;
  public String getThumbImageName() {
    Object ref = thumbImageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      thumbImageName_ = s;
      return s;
    }
  }
  public ByteString
      getThumbImageNameBytes() {
    Object ref = thumbImageName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      thumbImageName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DESNAME_FIELD_NUMBER = 13;
  public volatile Object desname_;
  public String getDesname() {
    Object ref = desname_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      desname_ = s;
      return s;
    }
  }
  public ByteString
      getDesnameBytes() {
    Object ref = desname_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      desname_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int INDEX_FIELD_NUMBER = 14;
  public int index_;
  public int getIndex() {
    return index_;
  }

  public static final int IS_COMMONLY_USED_FIELD_NUMBER = 15;
  public boolean isCommonlyUsed_;
  public boolean getIsCommonlyUsed() {
    return isCommonlyUsed_;
  }

  public static final int TAB_ID_FIELD_NUMBER = 16;
  public int tabId_;
  public int getTabId() {
    return tabId_;
  }

  public static final int TAB_NAME_FIELD_NUMBER = 17;
  public volatile Object tabName_;
  public String getTabName() {
    Object ref = tabName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      tabName_ = s;
      return s;
    }
  }
  public ByteString
      getTabNameBytes() {
    Object ref = tabName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      tabName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 true, 0 false; with no required fields the check always settles on
   * 1.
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
   * Writes fields in ascending number and skips any at its default (zero, false, empty string,
   * absent message), so a field set to its default costs no bytes and still reads back the same.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (attributes_ != null) {
      output.writeMessage(1, getAttributes());
    }
    // -0.0F compares equal to 0F, so a negative zero is not written and decodes as positive zero.
    if (intensity_ != 0F) {
      output.writeFloat(2, intensity_);
    }
    if (position_ != 0) {
      output.writeInt32(3, position_);
    }
    if (segmentIndex_ != 0) {
      output.writeInt32(4, segmentIndex_);
    }
    // getNameBytes leaves name_ in encoded form as a side effect, so writeString receives bytes
    // and does not encode again.
    if (!getNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, name_);
    }
    if (lookupId_ != 0) {
      output.writeInt32(6, lookupId_);
    }
    if (!getNameKeyBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, nameKey_);
    }
    if (!getSubNameKeyBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, subNameKey_);
    }
    if (type_ != 0) {
      output.writeInt32(9, type_);
    }
    // Each entry is written as its own tag-10 record, empty strings included, keeping list order.
    for (int i = 0; i < resourcePaths_.size(); i++) {
      GeneratedMessageV3.writeString(output, 10, resourcePaths_.getRaw(i));
    }
    if (dimension_ != 0) {
      output.writeInt32(11, dimension_);
    }
    if (!getThumbImageNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 12, thumbImageName_);
    }
    if (!getDesnameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 13, desname_);
    }
    if (index_ != 0) {
      output.writeInt32(14, index_);
    }
    if (isCommonlyUsed_ != false) {
      output.writeBool(15, isCommonlyUsed_);
    }
    if (tabId_ != 0) {
      output.writeInt32(16, tabId_);
    }
    if (!getTabNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 17, tabName_);
    }
    // Unknown fields always come after every known field.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; afterwards the stored total is returned, so it
    // reflects the field values at that first call.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (attributes_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getAttributes());
    }
    if (intensity_ != 0F) {
      size += CodedOutputStream
        .computeFloatSize(2, intensity_);
    }
    if (position_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, position_);
    }
    if (segmentIndex_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, segmentIndex_);
    }
    if (!getNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, name_);
    }
    if (lookupId_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(6, lookupId_);
    }
    if (!getNameKeyBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, nameKey_);
    }
    if (!getSubNameKeyBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, subNameKey_);
    }
    if (type_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(9, type_);
    }
    {
      // Each path costs its length prefix plus data (computeStringSizeNoTag) and one tag byte,
      // since tag 82 fits in a single varint byte. Example: paths "a" and "bc" give (1+1) + (1+2)
      // = 5 data bytes plus 2 tag bytes, 7 in all.
      int dataSize = 0;
      for (int i = 0; i < resourcePaths_.size(); i++) {
        dataSize += computeStringSizeNoTag(resourcePaths_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getResourcePathsList().size();
    }
    if (dimension_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(11, dimension_);
    }
    if (!getThumbImageNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(12, thumbImageName_);
    }
    if (!getDesnameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(13, desname_);
    }
    if (index_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(14, index_);
    }
    if (isCommonlyUsed_ != false) {
      size += CodedOutputStream
        .computeBoolSize(15, isCommonlyUsed_);
    }
    if (tabId_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(16, tabId_);
    }
    if (!getTabNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(17, tabName_);
    }
    // Unknown fields add their own encoded size to the total.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Compares field by field through the getters, so a String and a ByteString holding the same
    // text match; an object of another type falls back to the superclass comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof RecordFilter)) {
      return super.equals(obj);
    }
    RecordFilter other = (RecordFilter) obj;

    // Presence is compared first, so an absent attributes message differs from an explicitly set
    // empty one.
    if (hasAttributes() != other.hasAttributes()) return false;
    if (hasAttributes()) {
      if (!getAttributes()
          .equals(other.getAttributes())) return false;
    }
    // Floats compare by bit pattern: NaN equals NaN, while 0.0F (bits 0) differs from -0.0F (bits
    // 0x80000000).
    if (Float.floatToIntBits(getIntensity())
        != Float.floatToIntBits(
            other.getIntensity())) return false;
    if (getPosition()
        != other.getPosition()) return false;
    if (getSegmentIndex()
        != other.getSegmentIndex()) return false;
    if (!getName()
        .equals(other.getName())) return false;
    if (getLookupId()
        != other.getLookupId()) return false;
    if (!getNameKey()
        .equals(other.getNameKey())) return false;
    if (!getSubNameKey()
        .equals(other.getSubNameKey())) return false;
    if (getType()
        != other.getType()) return false;
    if (!getResourcePathsList()
        .equals(other.getResourcePathsList())) return false;
    if (getDimension()
        != other.getDimension()) return false;
    if (!getThumbImageName()
        .equals(other.getThumbImageName())) return false;
    if (!getDesname()
        .equals(other.getDesname())) return false;
    if (getIndex()
        != other.getIndex()) return false;
    if (getIsCommonlyUsed()
        != other.getIsCommonlyUsed()) return false;
    if (getTabId()
        != other.getTabId()) return false;
    if (!getTabName()
        .equals(other.getTabName())) return false;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // unknown data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not yet computed", so a hash that works out to 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeded with 41 and the descriptor; each field mixes in its number (times 37) and then its
    // value (times 53).
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Attributes and the path list are mixed in only when present or non-empty, so absent or empty
    // ones leave the hash unchanged; every other field always contributes.
    if (hasAttributes()) {
      hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    hash = (37 * hash) + INTENSITY_FIELD_NUMBER;
    hash = (53 * hash) + Float.floatToIntBits(
        getIntensity());
    hash = (37 * hash) + POSITION_FIELD_NUMBER;
    hash = (53 * hash) + getPosition();
    hash = (37 * hash) + SEGMENT_INDEX_FIELD_NUMBER;
    hash = (53 * hash) + getSegmentIndex();
    hash = (37 * hash) + NAME_FIELD_NUMBER;
    hash = (53 * hash) + getName().hashCode();
    hash = (37 * hash) + LOOKUP_ID_FIELD_NUMBER;
    hash = (53 * hash) + getLookupId();
    hash = (37 * hash) + NAME_KEY_FIELD_NUMBER;
    hash = (53 * hash) + getNameKey().hashCode();
    hash = (37 * hash) + SUB_NAME_KEY_FIELD_NUMBER;
    hash = (53 * hash) + getSubNameKey().hashCode();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getType();
    if (getResourcePathsCount() > 0) {
      hash = (37 * hash) + RESOURCE_PATHS_FIELD_NUMBER;
      hash = (53 * hash) + getResourcePathsList().hashCode();
    }
    hash = (37 * hash) + DIMENSION_FIELD_NUMBER;
    hash = (53 * hash) + getDimension();
    hash = (37 * hash) + THUMB_IMAGE_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getThumbImageName().hashCode();
    hash = (37 * hash) + DESNAME_FIELD_NUMBER;
    hash = (53 * hash) + getDesname().hashCode();
    hash = (37 * hash) + INDEX_FIELD_NUMBER;
    hash = (53 * hash) + getIndex();
    hash = (37 * hash) + IS_COMMONLY_USED_FIELD_NUMBER;
    // Internal.hashBoolean gives 1231 for true and 1237 for false, as Boolean.hashCode does.
    hash = (53 * hash) + Internal.hashBoolean(
        getIsCommonlyUsed());
    hash = (37 * hash) + TAB_ID_FIELD_NUMBER;
    hash = (53 * hash) + getTabId();
    hash = (37 * hash) + TAB_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getTabName().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER; the buffer, ByteString and array forms report
   * malformed input as InvalidProtocolBufferException.
   */
  public static RecordFilter parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RecordFilter parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RecordFilter parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RecordFilter parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RecordFilter parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RecordFilter parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream forms go through parseWithIOException, which lets a read failure surface as a plain
   * IOException instead of a protocol error.
   */
  public static RecordFilter parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RecordFilter parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * The delimited form first reads a varint byte count and then parses exactly that many bytes, so
   * several messages can follow one another in one stream.
   */
  public static RecordFilter parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static RecordFilter parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RecordFilter parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RecordFilter parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from DEFAULT_INSTANCE, which toBuilder turns into a plain empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies only the prototype's non-default fields, following the rules of Builder.mergeFrom.
   */
  public static Builder newBuilder(RecordFilter prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance needs no merge since all its fields are defaults; any other message is
    // copied through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified through onChanged whenever this builder changes.
    return new Builder(parent);
  }
  /**
   * Mutable counterpart of RecordFilter. Each setter and clear method calls onChanged so a parent
   * builder learns of edits; build or buildPartial copies the current values into a new message.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      RecordFilterOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RecordFilterProto.internal_static_edit_draft_RecordFilter_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RecordFilterProto.internal_static_edit_draft_RecordFilter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RecordFilter.class, Builder.class);
    }

    // Construct using RecordFilter.newBuilder()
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
      // Restores the values of the no-argument message constructor. Dropping attributesBuilder_
      // detaches any nested builder handed out earlier, so edits through it no longer reach this
      // builder.
      super.clear();
      if (attributesBuilder_ == null) {
        attributes_ = null;
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }
      intensity_ = 0F;

      position_ = 0;

      segmentIndex_ = 0;

      name_ = "";

      lookupId_ = 0;

      nameKey_ = "";

      subNameKey_ = "";

      type_ = 0;

      resourcePaths_ = LazyStringArrayList.EMPTY;
      // Clearing bit 0 marks the shared empty list as not owned, so the next add copies it first.
      bitField0_ = (bitField0_ & ~0x00000001);
      dimension_ = 0;

      thumbImageName_ = "";

      desname_ = "";

      index_ = 0;

      isCommonlyUsed_ = false;

      tabId_ = 0;

      tabName_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RecordFilterProto.internal_static_edit_draft_RecordFilter_descriptor;
    }

    @Override
    public RecordFilter getDefaultInstanceForType() {
      return RecordFilter.getDefaultInstance();
    }

    @Override
    public RecordFilter build() {
      // isInitialized always returns true for this type, so the exception below is never thrown
      // here; buildPartial does the copying.
      RecordFilter result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public RecordFilter buildPartial() {
      // The superclass constructor takes the builder's unknown fields; each known field is then
      // copied over.
      RecordFilter result = new RecordFilter(this);
      int from_bitField0_ = bitField0_;
      // When a nested builder exists its built message is used, so edits made through
      // getAttributesBuilder appear in the result.
      if (attributesBuilder_ == null) {
        result.attributes_ = attributes_;
      } else {
        result.attributes_ = attributesBuilder_.build();
      }
      result.intensity_ = intensity_;
      result.position_ = position_;
      result.segmentIndex_ = segmentIndex_;
      result.name_ = name_;
      result.lookupId_ = lookupId_;
      result.nameKey_ = nameKey_;
      result.subNameKey_ = subNameKey_;
      result.type_ = type_;
      // The list is frozen and handed to the message without copying, and the builder gives up
      // ownership; a later add on this builder copies first. Example: add "a", build, add "b": the
      // message keeps one path, the builder has two.
      if (((bitField0_ & 0x00000001) != 0)) {
        resourcePaths_ = resourcePaths_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.resourcePaths_ = resourcePaths_;
      result.dimension_ = dimension_;
      result.thumbImageName_ = thumbImageName_;
      result.desname_ = desname_;
      result.index_ = index_;
      result.isCommonlyUsed_ = isCommonlyUsed_;
      result.tabId_ = tabId_;
      result.tabName_ = tabName_;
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
    @Override
    public Builder mergeFrom(Message other) {
      // A RecordFilter takes the field-wise path below; any other Message goes through the
      // superclass's reflective merge.
      if (other instanceof RecordFilter) {
        return mergeFrom((RecordFilter)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(RecordFilter other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == RecordFilter.getDefaultInstance()) return this;
      // Non-default values in other overwrite, default ones leave this builder untouched,
      // attributes merge recursively and paths are appended. Example: this builder has position 5,
      // other has 0, so position stays 5; a merge can never reset a field.
      if (other.hasAttributes()) {
        mergeAttributes(other.getAttributes());
      }
      if (other.getIntensity() != 0F) {
        setIntensity(other.getIntensity());
      }
      if (other.getPosition() != 0) {
        setPosition(other.getPosition());
      }
      if (other.getSegmentIndex() != 0) {
        setSegmentIndex(other.getSegmentIndex());
      }
      if (!other.getName().isEmpty()) {
        // The raw String or ByteString reference is copied as is, with no re-encoding.
        name_ = other.name_;
        onChanged();
      }
      if (other.getLookupId() != 0) {
        setLookupId(other.getLookupId());
      }
      if (!other.getNameKey().isEmpty()) {
        nameKey_ = other.nameKey_;
        onChanged();
      }
      if (!other.getSubNameKey().isEmpty()) {
        subNameKey_ = other.subNameKey_;
        onChanged();
      }
      if (other.getType() != 0) {
        setType(other.getType());
      }
      // If this builder has no paths, other's list is shared without copying and bit 0 cleared so
      // a later change copies it; otherwise entries are appended to an owned copy. Example: [a]
      // merged with [b, c] yields [a, b, c].
      if (!other.resourcePaths_.isEmpty()) {
        if (resourcePaths_.isEmpty()) {
          resourcePaths_ = other.resourcePaths_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureResourcePathsIsMutable();
          resourcePaths_.addAll(other.resourcePaths_);
        }
        onChanged();
      }
      if (other.getDimension() != 0) {
        setDimension(other.getDimension());
      }
      if (!other.getThumbImageName().isEmpty()) {
        thumbImageName_ = other.thumbImageName_;
        onChanged();
      }
      if (!other.getDesname().isEmpty()) {
        desname_ = other.desname_;
        onChanged();
      }
      if (other.getIndex() != 0) {
        setIndex(other.getIndex());
      }
      if (other.getIsCommonlyUsed() != false) {
        setIsCommonlyUsed(other.getIsCommonlyUsed());
      }
      if (other.getTabId() != 0) {
        setTabId(other.getTabId());
      }
      if (!other.getTabName().isEmpty()) {
        tabName_ = other.tabName_;
        onChanged();
      }
      // Unknown fields from other are merged as well.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      RecordFilter parsedMessage = null;
      try {
        // On success the whole parsed message is merged by the finally block with the
        // mergeFrom(RecordFilter) rules.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The exception carries whatever the parse read before failing; keeping it lets the
        // finally block merge those fields, so this builder still gains partial data before the
        // error is rethrown.
        parsedMessage = (RecordFilter) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from the
        // stream rather than from malformed data.
        throw e.unwrapIOException();
      } finally {
        // parsedMessage stays null when no partial message was attached, and then nothing is
        // merged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Only bit 0 is used: it is set while resourcePaths_ is a list this builder owns and may
     * change in place.
     */
    public int bitField0_;

    /**
     * At most one of attributes_ and attributesBuilder_ holds the value: once
     * getAttributesFieldBuilder creates the nested builder it takes the current message and
     * attributes_ becomes null, which is why every accessor checks attributesBuilder_ first.
     */
    public Attributes attributes_;
    public SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
    public boolean hasAttributes() {
      // True as soon as a nested builder exists, even if nothing was set through it.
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
      // With a nested builder active, the value is handed to that builder instead of being stored
      // here.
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
      if (attributesBuilder_ == null) {
        // With an existing value, a merged copy of it and value is built by Attributes' own merge
        // rules; with none, value is adopted as is.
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
      // Resets to absent, so hasAttributes turns false; with a nested builder, that builder is
      // dropped too.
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

      // onChanged runs before the nested builder is handed out, since edits through it bypass this
      // builder's setters.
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
    private SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
        getAttributesFieldBuilder() {
      // Created lazily from the current value or the default instance, with this builder as parent
      // and clean when this builder is; attributes_ is then nulled so the nested builder is the
      // single holder.
      if (attributesBuilder_ == null) {
        attributesBuilder_ = new SingleFieldBuilderV3<
            Attributes, Attributes.Builder, AttributesOrBuilder>(
                getAttributes(),
                getParentForChildren(),
                isClean());
        attributes_ = null;
      }
      return attributesBuilder_;
    }

    public float intensity_ ;
    public float getIntensity() {
      return intensity_;
    }
    /**
     * Stores any float, NaN and negative zero included, with no checks.
     */
    public Builder setIntensity(float value) {

      intensity_ = value;
      onChanged();
      return this;
    }
    public Builder clearIntensity() {

      intensity_ = 0F;
      onChanged();
      return this;
    }

    public int position_ ;
    public int getPosition() {
      return position_;
    }
    public Builder setPosition(int value) {

      position_ = value;
      onChanged();
      return this;
    }
    public Builder clearPosition() {

      position_ = 0;
      onChanged();
      return this;
    }

    public int segmentIndex_ ;
    public int getSegmentIndex() {
      return segmentIndex_;
    }
    public Builder setSegmentIndex(int value) {

      segmentIndex_ = value;
      onChanged();
      return this;
    }
    public Builder clearSegmentIndex() {

      segmentIndex_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString like the message field; setName stores text, setNameBytes
     * stores checked bytes, and each getter converts and keeps the result on demand.
     */
    public Object name_ = "";
    public String getName() {
      Object ref = name_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        name_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      name_ = value;
      onChanged();
      return this;
    }
    public Builder clearName() {

      // Resets to the default instance's value, the empty string, which writeTo then omits.
      name_ = getDefaultInstance().getName();
      onChanged();
      return this;
    }
    public Builder setNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here, so getName can decode them later without
  // loss.
  checkByteStringIsUtf8(value);

      name_ = value;
      onChanged();
      return this;
    }

    public int lookupId_ ;
    public int getLookupId() {
      return lookupId_;
    }
    public Builder setLookupId(int value) {

      lookupId_ = value;
      onChanged();
      return this;
    }
    public Builder clearLookupId() {

      lookupId_ = 0;
      onChanged();
      return this;
    }

    public Object nameKey_ = "";
    public String getNameKey() {
      Object ref = nameKey_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        nameKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getNameKeyBytes() {
      Object ref = nameKey_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        nameKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setNameKey(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      nameKey_ = value;
      onChanged();
      return this;
    }
    public Builder clearNameKey() {

      nameKey_ = getDefaultInstance().getNameKey();
      onChanged();
      return this;
    }
    public Builder setNameKeyBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      nameKey_ = value;
      onChanged();
      return this;
    }

    public Object subNameKey_ = "";
    public String getSubNameKey() {
      Object ref = subNameKey_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        subNameKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getSubNameKeyBytes() {
      Object ref = subNameKey_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        subNameKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setSubNameKey(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      subNameKey_ = value;
      onChanged();
      return this;
    }
    public Builder clearSubNameKey() {

      subNameKey_ = getDefaultInstance().getSubNameKey();
      onChanged();
      return this;
    }
    public Builder setSubNameKeyBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      subNameKey_ = value;
      onChanged();
      return this;
    }

    public int type_ ;
    public int getType() {
      return type_;
    }
    public Builder setType(int value) {

      type_ = value;
      onChanged();
      return this;
    }
    public Builder clearType() {

      type_ = 0;
      onChanged();
      return this;
    }

    public LazyStringList resourcePaths_ = LazyStringArrayList.EMPTY;
    /**
     * Copy-on-write: while bit 0 is clear, the list may be the shared empty list or one shared
     * with a built or merged message, so it is copied before the first change and the copy is
     * reused afterwards.
     */
    private void ensureResourcePathsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        resourcePaths_ = new LazyStringArrayList(resourcePaths_);
        bitField0_ |= 0x00000001;
       }
    }
    public ProtocolStringList
        getResourcePathsList() {
      // Returns a read-only view, so callers cannot change the list outside the ownership
      // tracking.
      return resourcePaths_.getUnmodifiableView();
    }
    public int getResourcePathsCount() {
      return resourcePaths_.size();
    }
    public String getResourcePaths(int index) {
      return resourcePaths_.get(index);
    }
    public ByteString
        getResourcePathsBytes(int index) {
      return resourcePaths_.getByteString(index);
    }
    public Builder setResourcePaths(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The index must already exist in the list; the set replaces that entry and does not grow the
  // list.
  ensureResourcePathsIsMutable();
      resourcePaths_.set(index, value);
      onChanged();
      return this;
    }
    public Builder addResourcePaths(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResourcePathsIsMutable();
      resourcePaths_.add(value);
      onChanged();
      return this;
    }
    public Builder addAllResourcePaths(
        Iterable<String> values) {
      // Appends every element in iteration order to the owned copy.
      ensureResourcePathsIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, resourcePaths_);
      onChanged();
      return this;
    }
    public Builder clearResourcePaths() {
      // Switches back to the shared empty list and releases ownership instead of clearing in
      // place, so a list already handed to a built message stays as it was.
      resourcePaths_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    public Builder addResourcePathsBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The bytes are checked for UTF-8 and stored as given; they are decoded only when read as a
  // String.
  checkByteStringIsUtf8(value);
      ensureResourcePathsIsMutable();
      resourcePaths_.add(value);
      onChanged();
      return this;
    }

    public int dimension_ ;
    public int getDimension() {
      return dimension_;
    }
    public Builder setDimension(int value) {

      dimension_ = value;
      onChanged();
      return this;
    }
    public Builder clearDimension() {

      dimension_ = 0;
      onChanged();
      return this;
    }

    public Object thumbImageName_ = "";
    public String getThumbImageName() {
      Object ref = thumbImageName_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        thumbImageName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getThumbImageNameBytes() {
      Object ref = thumbImageName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        thumbImageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setThumbImageName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      thumbImageName_ = value;
      onChanged();
      return this;
    }
    public Builder clearThumbImageName() {

      thumbImageName_ = getDefaultInstance().getThumbImageName();
      onChanged();
      return this;
    }
    public Builder setThumbImageNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      thumbImageName_ = value;
      onChanged();
      return this;
    }

    public Object desname_ = "";
    public String getDesname() {
      Object ref = desname_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        desname_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getDesnameBytes() {
      Object ref = desname_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        desname_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setDesname(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      desname_ = value;
      onChanged();
      return this;
    }
    public Builder clearDesname() {

      desname_ = getDefaultInstance().getDesname();
      onChanged();
      return this;
    }
    public Builder setDesnameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      desname_ = value;
      onChanged();
      return this;
    }

    public int index_ ;
    public int getIndex() {
      return index_;
    }
    public Builder setIndex(int value) {

      index_ = value;
      onChanged();
      return this;
    }
    public Builder clearIndex() {

      index_ = 0;
      onChanged();
      return this;
    }

    /**
     * false is the default and is omitted by writeTo, so it reads back as false either way.
     */
    public boolean isCommonlyUsed_ ;
    public boolean getIsCommonlyUsed() {
      return isCommonlyUsed_;
    }
    public Builder setIsCommonlyUsed(boolean value) {

      isCommonlyUsed_ = value;
      onChanged();
      return this;
    }
    public Builder clearIsCommonlyUsed() {

      isCommonlyUsed_ = false;
      onChanged();
      return this;
    }

    public int tabId_ ;
    public int getTabId() {
      return tabId_;
    }
    public Builder setTabId(int value) {

      tabId_ = value;
      onChanged();
      return this;
    }
    public Builder clearTabId() {

      tabId_ = 0;
      onChanged();
      return this;
    }

    public Object tabName_ = "";
    public String getTabName() {
      Object ref = tabName_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        tabName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getTabNameBytes() {
      Object ref = tabName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        tabName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setTabName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      tabName_ = value;
      onChanged();
      return this;
    }
    public Builder clearTabName() {

      tabName_ = getDefaultInstance().getTabName();
      onChanged();
      return this;
    }
    public Builder setTabNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      tabName_ = value;
      onChanged();
      return this;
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
   * Shared all-default message created once when the class loads; toBuilder and mergeFrom compare
   * against it by identity to skip needless copying, and newBuilder starts from it.
   */
  public static final RecordFilter DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RecordFilter();
  }

  public static RecordFilter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser shared by every static parseFrom overload and returned by parser() and
   * getParserForType.
   */
  public static final Parser<RecordFilter>
      PARSER = new RecordFilterParser();

  public static Parser<RecordFilter> parser() {
    return PARSER;
  }

  @Override
  public Parser<RecordFilter> getParserForType() {
    return PARSER;
  }

  @Override
  public RecordFilter getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/*
 * Holds one protocol buffer message whose only declared field, number 1, is a repeated UTF-8
 * string list, and converts it to and from the wire format. Bytes reach the streaming constructor
 * through PARSER, which collects field 1 strings in order and keeps any other fields in an
 * unknown-field set. The nested Builder gathers strings, and buildPartial hands its list to a new
 * message. writeTo and getSerializedSize encode that list back. Messages and builders share one
 * list object, so a list is frozen or copied before either side can change it.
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

import app.draft.proto.CoverProto;
import app.draft.proto.ImportCoverParamParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImportCoverParam extends GeneratedMessageV3 implements
    ImportCoverParamOrBuilder {
  /**
   * Shared empty message. toBuilder and Builder.mergeFrom compare against it by identity to skip
   * copying or merging anything.
   */
  public static final ImportCoverParam DEFAULT_INSTANCE;

  public static final int IMPORT_FILES_FIELD_NUMBER = 1;
  /**
   * Every static parseFrom and parseDelimitedFrom overload reads through this object.
   */
  public static final Parser<ImportCoverParam> PARSER;
  public static final long serialVersionUID = 0L;
  /**
   * Holds either the shared LazyStringArrayList.EMPTY or a list that the parsing constructor or
   * buildPartial has made unmodifiable. That is what lets buildPartial and Builder.mergeFrom share
   * it instead of copying.
   */
  public LazyStringList importFiles_;
  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false. No code in
   * this class ever stores 0.
   */
  public byte memoizedIsInitialized;

  static {
    DEFAULT_INSTANCE = new ImportCoverParam();
    PARSER = new ImportCoverParamParser();
  }

  public ImportCoverParam() {
    this.memoizedIsInitialized = -1;
    this.importFiles_ = LazyStringArrayList.EMPTY;
  }

  /**
   * Leaves importFiles_ unset; buildPartial assigns the builder's list right after this
   * constructor returns.
   */
  public ImportCoverParam(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
  }

  public static ImportCoverParam getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return CoverProto.importCoverParamDescriptor;
  }

  public static ImportCoverParam.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes as one message, so several
   * messages can follow each other on one stream.
   */
  public static ImportCoverParam parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static ImportCoverParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Parser<ImportCoverParam> parser() {
    return PARSER;
  }

  /**
   * Equal only when both lists hold the same strings in the same order and the unknown fields
   * match. Any other type is left to super.equals.
   */
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof ImportCoverParam)) {
      return super.equals(obj);
    } else {
      ImportCoverParam other = (ImportCoverParam)obj;
      if (!this.getImportFilesList().equals(other.getImportFilesList())) {
        return false;
      } else {
        return this.unknownFields.equals(other.unknownFields);
      }
    }
  }

  public String getImportFiles(int index) {
    return this.importFiles_.get(index);
  }

  public ByteString getImportFilesBytes(int index) {
    return this.importFiles_.getByteString(index);
  }

  public int getImportFilesCount() {
    return this.importFiles_.size();
  }

  public ProtocolStringList getImportFilesList() {
    return this.importFiles_;
  }

  public Parser<ImportCoverParam> getParserForType() {
    return PARSER;
  }

  /**
   * memoizedSize stays -1 until the first call, and later calls return the cached value. Worked
   * example: the entries "a.jpg" (5 bytes) and "b" (1 byte) each cost a one-byte length plus their
   * bytes, giving 6 + 2 = 8. Add one tag byte per entry, 2 more, for 10 bytes, then the
   * unknown-field bytes on top.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    } else {
      int dataSize = 0;

      int fieldsSize;
      // The variable size is reused as the loop index here. It gets its real value only after the
      // loop.
      for(size = 0; size < this.importFiles_.size(); ++size) {
        dataSize += computeStringSizeNoTag(this.importFiles_.getRaw(size));
      }

      // The tag for field 1 with length-delimited wire type is 10, which fits in one varint byte,
      // hence one byte per entry.
      fieldsSize = 0 + dataSize + this.getImportFilesList().size() * 1;
      size = fieldsSize + this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * memoizedHashCode is 0 until computed. The field term is mixed in only when the list is
   * non-empty, so an empty list adds nothing beyond the descriptor and unknown fields.
   */
  public int hashCode() {
    int hash = this.memoizedHashCode;
    if (hash != 0) {
      return hash;
    } else {
      hash = 779 + getDescriptor().hashCode();
      int fieldsHash = hash;
      if (this.getImportFilesCount() > 0) {
        fieldsHash = hash * 37 + 1;
        fieldsHash = fieldsHash * 53 + this.getImportFilesList().hashCode();
      }

      hash = fieldsHash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
  }

  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoverProto.importCoverParamFieldAccessors.ensureFieldAccessorsInitialized(ImportCoverParam.class, ImportCoverParam.Builder.class);
  }

  /**
   * The message has no required fields, so the first call caches 1 and every call returns true.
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

  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new ImportCoverParam();
  }

  /**
   * Writes each entry as a separate field 1 record, in list order, and then the unknown fields.
   * This matches the byte count that getSerializedSize adds up. getRaw passes whichever form is
   * stored, String or ByteString, without converting it.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    for(int i = 0; i < this.importFiles_.size(); ++i) {
      GeneratedMessageV3.writeString(output, 1, this.importFiles_.getRaw(i));
    }

    this.unknownFields.writeTo(output);
  }

  public ImportCoverParam(GeneratedMessageV3.Builder builder, ImportCoverParamParser unused) {
    this(builder);
  }

  public ImportCoverParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ImportCoverParamParser unused) throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Returns a fresh builder already holding the prototype's strings and unknown fields.
   */
  public static ImportCoverParam.Builder newBuilder(ImportCoverParam prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static ImportCoverParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static ImportCoverParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static ImportCoverParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public ImportCoverParam getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The default instance has nothing to copy, so it gets a blank builder. Any other message is
   * merged into a new builder.
   */
  public ImportCoverParam.Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new ImportCoverParam.Builder((ImportCoverParamParser)null) : (new ImportCoverParam.Builder((ImportCoverParamParser)null)).mergeFrom(this);
  }

  public static ImportCoverParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public ImportCoverParam.Builder newBuilderForType() {
    return newBuilder();
  }

  public static ImportCoverParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  /**
   * The returned builder reports its changes to the given parent builder.
   */
  public ImportCoverParam.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new ImportCoverParam.Builder(parent, (ImportCoverParamParser)null);
  }

  public static ImportCoverParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static ImportCoverParam parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  /**
   * Reads tags until readTag returns 0 at end of input. Tag 10 is (1 << 3) | 2, field 1
   * length-delimited, and every other tag goes to the unknown-field set. Strings that are not
   * valid UTF-8 raise InvalidProtocolBufferException. If parseUnknownField returns false, reading
   * stops as though the input had ended.
   */
  public ImportCoverParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    } else {
      // bit 0 is set once importFiles_ has been replaced by a mutable list
      int mutableBitField = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          if (tag != 0) {
            if (tag == 10) {
              String importFile = input.readStringRequireUtf8();
              // Only the first field 1 string swaps the shared EMPTY list for a fresh mutable one.
              // Later strings append to that list. For input "x","y" the result is ["x","y"];
              // without the bit check each string would start a new list and keep only "y".
              if ((mutableBitField & 1) == 0) {
                this.importFiles_ = new LazyStringArrayList();
                mutableBitField |= 1;
              }
              this.importFiles_.add(importFile);
              continue;
            }
            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
              continue;
            }
          }

          done = true;
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        if ((mutableBitField & 1) != 0) {
          this.importFiles_ = this.importFiles_.getUnmodifiableView();
        }

        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
      }
    }
  }

  public static ImportCoverParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static ImportCoverParam parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static ImportCoverParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Mutable counterpart of the message. Its list is shared with messages until the first write,
   * when ensureImportFilesIsMutable copies it.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<ImportCoverParam.Builder> implements ImportCoverParamOrBuilder {
    /**
     * Bit 0 is set only while importFiles_ is this builder's own mutable copy.
     */
    public int bitField0_;
    public LazyStringList importFiles_;

    public Builder() {
      this.importFiles_ = LazyStringArrayList.EMPTY;
      this.maybeForceBuilderInitialization();
    }

    public Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.importFiles_ = LazyStringArrayList.EMPTY;
      this.maybeForceBuilderInitialization();
    }

    public Builder(GeneratedMessageV3.BuilderParent parent, ImportCoverParamParser unused) {
      this(parent);
    }

    public Builder(ImportCoverParamParser unused) {
      this();
    }

    /**
     * Copies the list before the first write after construction, clear, buildPartial or a list
     * adoption in mergeFrom. That way a message sharing the old list never sees later edits.
     */
    private void ensureImportFilesIsMutable() {
      if ((this.bitField0_ & 1) == 0) {
        this.importFiles_ = new LazyStringArrayList(this.importFiles_);
        this.bitField0_ |= 1;
      }

    }

    public static final Descriptors.Descriptor getDescriptor() {
      return CoverProto.importCoverParamDescriptor;
    }

    /**
     * Forces nothing, because the message has no message-typed fields that would need nested
     * builders.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }

    }

    public ImportCoverParam.Builder addAllImportFiles(Iterable<String> values) {
      this.ensureImportFilesIsMutable();
      AbstractMessageLite.Builder.addAll(values, this.importFiles_);
      this.onChanged();
      return this;
    }

    public ImportCoverParam.Builder addImportFiles(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.ensureImportFilesIsMutable();
        this.importFiles_.add(value);
        this.onChanged();
        return this;
      }
    }

    /**
     * Rejects bytes that are not valid UTF-8 before touching the list, so a failed call leaves the
     * builder unchanged.
     */
    public ImportCoverParam.Builder addImportFilesBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ensureImportFilesIsMutable();
        this.importFiles_.add(value);
        this.onChanged();
        return this;
      }
    }

    public ImportCoverParam.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * isInitialized on the message is always true, so this returns the buildPartial result and
     * never reaches the exception.
     */
    public ImportCoverParam build() {
      ImportCoverParam result = this.buildPartial();
      if (result.isInitialized()) {
        return result;
      } else {
        throw newUninitializedMessageException(result);
      }
    }

    /**
     * Freezes the list and clears bit 0 before the new message takes it. The message and the
     * builder then share one unmodifiable list, and the builder's next write copies it first.
     */
    public ImportCoverParam buildPartial() {
      ImportCoverParam result = new ImportCoverParam(this, (ImportCoverParamParser)null);
      if ((this.bitField0_ & 1) != 0) {
        this.importFiles_ = this.importFiles_.getUnmodifiableView();
        this.bitField0_ &= -2;
      }

      result.importFiles_ = this.importFiles_;
      this.onBuilt();
      return result;
    }

    /**
     * Resets to the shared empty list. Clearing bit 0 ensures a later add copies EMPTY instead of
     * writing into it.
     */
    public ImportCoverParam.Builder clear() {
      super.clear();
      this.importFiles_ = LazyStringArrayList.EMPTY;
      this.bitField0_ &= -2;
      return this;
    }

    public ImportCoverParam.Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public ImportCoverParam.Builder clearImportFiles() {
      this.importFiles_ = LazyStringArrayList.EMPTY;
      this.bitField0_ &= -2;
      this.onChanged();
      return this;
    }

    public ImportCoverParam.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public ImportCoverParam.Builder clone() {
      return super.clone();
    }

    public ImportCoverParam getDefaultInstanceForType() {
      return ImportCoverParam.getDefaultInstance();
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return CoverProto.importCoverParamDescriptor;
    }

    public String getImportFiles(int index) {
      return this.importFiles_.get(index);
    }

    public ByteString getImportFilesBytes(int index) {
      return this.importFiles_.getByteString(index);
    }

    public int getImportFilesCount() {
      return this.importFiles_.size();
    }

    /**
     * Returns a read-only view, so callers cannot change the list without going through the add
     * and set methods that call onChanged.
     */
    public ProtocolStringList getImportFilesList() {
      return this.importFiles_.getUnmodifiableView();
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CoverProto.importCoverParamFieldAccessors.ensureFieldAccessorsInitialized(ImportCoverParam.class, ImportCoverParam.Builder.class);
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Appends the other message's strings after this builder's own. If this builder is empty it
     * adopts the other's unmodifiable list without copying, and clears bit 0 so the next write
     * copies. Example: ["a"] merged with ["b","c"] gives ["a","b","c"].
     */
    public ImportCoverParam.Builder mergeFrom(ImportCoverParam other) {
      if (other == ImportCoverParam.getDefaultInstance()) {
        return this;
      } else {
        if (!other.importFiles_.isEmpty()) {
          if (this.importFiles_.isEmpty()) {
            this.importFiles_ = other.importFiles_;
            this.bitField0_ &= -2;
          } else {
            this.ensureImportFilesIsMutable();
            this.importFiles_.addAll(other.importFiles_);
          }

          this.onChanged();
        }

        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
        return this;
      }
    }

    public ImportCoverParam.Builder mergeFrom(Message other) {
      if (other instanceof ImportCoverParam) {
        return this.mergeFrom((ImportCoverParam)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * On a parse error, the part read before the failure is still merged in the finally block, and
     * then the error is rethrown. Any underlying IOException is unwrapped first.
     */
    public ImportCoverParam.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      ImportCoverParam parsedMessage = null;

      try {
        parsedMessage = ImportCoverParam.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // merge whatever was read before the failure, then report it
        parsedMessage = (ImportCoverParam)e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          this.mergeFrom(parsedMessage);
        }
      }

      return this;
    }

    public final ImportCoverParam.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    public ImportCoverParam.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    /**
     * Null values are refused. An index outside 0 to count minus 1 fails in the list's set, after
     * the copy has already been made.
     */
    public ImportCoverParam.Builder setImportFiles(int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.ensureImportFilesIsMutable();
        this.importFiles_.set(index, value);
        this.onChanged();
        return this;
      }
    }

    public ImportCoverParam.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public final ImportCoverParam.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }
  }
}

/*
 * Holds one protocol buffer message of four scalar values: three 64-bit millisecond timings and
 * one boolean flag, with field numbers 1 to 4. Bytes come in either through the parse
 * constructor's tag loop or through the static parseFrom overloads, which hand off to PARSER.
 * Bytes go out through writeTo and getSerializedSize, which skip any field equal to zero or false.
 * The nested Builder keeps its own copy of the four values, and buildPartial copies them into a
 * new message. The descriptor and reflection table come from SessionStatsProto, and the message
 * caches its size, hash and initialized state after the first call.
 */
package com.kwai.melrivan.models;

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

import app.camera.proto.SessionStatsProto;
import app.camera.proto.CaptureImageProcessStatsParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each getter returns its field directly. The reflection-based base-class methods find the fields
 * through the accessor table named in internalGetFieldAccessorTable.
 */
public final class CaptureImageProcessStats extends GeneratedMessageV3 implements
    CaptureImageProcessStatsOrBuilder {

  /**
   * Shared empty message with every field zero or false. getDefaultInstance, toBuilder and
   * Builder.mergeFrom compare against this exact object by reference.
   */
  public static final CaptureImageProcessStats DEFAULT_INSTANCE = new CaptureImageProcessStats();
  /**
   * Every static parseFrom and parseDelimitedFrom overload goes through this parser, as does
   * Builder.mergeFrom(CodedInputStream).
   */
  public static final Parser<CaptureImageProcessStats> PARSER = new CaptureImageProcessStatsParser();
  /**
   * Field numbers must match the numbers written by writeTo and the tags read by the parse
   * constructor, where tag = number * 8 + wire type 0, so 1 gives 8, 2 gives 16, 3 gives 24 and 4
   * gives 32.
   */
  public static final int FACE_DETECT_TIME_MS_FIELD_NUMBER = 1;
  public static final int RGBA_EXTRACTOR_DRAW_TO_FBO_TIME_MS_FIELD_NUMBER = 3;
  public static final int RGBA_EXTRACTOR_READ_FBO_TIME_MS_FIELD_NUMBER = 4;
  public static final int RGBA_EXTRACTOR_USE_EGL_IMAGE_READER_FIELD_NUMBER = 2;
  public static final long serialVersionUID = 0L;
  public long faceDetectTimeMs_;
  /**
   * Three-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
   * The constructors set it to -1.
   */
  public byte memoizedIsInitialized;
  public long rgbaExtractorDrawToFboTimeMs_;
  public long rgbaExtractorReadFboTimeMs_;
  public boolean rgbaExtractorUseEglImageReader_;

  /**
   * Takes the parser only as an extra argument that is not used; the work is done by the
   * two-argument constructor.
   */
  public CaptureImageProcessStats(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite, CaptureImageProcessStatsParser parser)
      throws InvalidProtocolBufferException {
    this(codedInputStream, extensionRegistryLite);
  }

  /**
   * Reads tag and value pairs until it reaches tag 0 at end of input, or until parseUnknownField
   * returns false. A field number that appears more than once keeps its last value.
   */
  public CaptureImageProcessStats(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    this();
    // A null registry skips the loop and falls through to the NullPointerException at the end.
    if (extensionRegistryLite != null) {
      UnknownFieldSet.Builder builderNewBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = codedInputStream.readTag();
          if (tag != 0) {
            // Tag 8 is field 1 as a varint. It is tested first, and its read sits in the else
            // branch further down.
            if (tag != 8) {
              if (tag == 16) {
                this.rgbaExtractorUseEglImageReader_ = codedInputStream.readBool();
              } else if (tag == 24) {
                this.rgbaExtractorDrawToFboTimeMs_ = codedInputStream.readInt64();
              } else if (tag == 32) {
                this.rgbaExtractorReadFboTimeMs_ = codedInputStream.readInt64();
              } else if (!parseUnknownField(codedInputStream, builderNewBuilder,
                    extensionRegistryLite, tag)) {
                done = true;
              }
            } else {
              this.faceDetectTimeMs_ = codedInputStream.readInt64();
            }
          } else {
            done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so that Builder.mergeFrom can still
        // merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so that callers see one exception type, with the partial
        // message attached in the same way.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message carries the unknown fields
        // read so far.
        this.unknownFields = builderNewBuilder.build();
        makeExtensionsImmutable();
      }
      return;
    }
    throw new NullPointerException();
  }

  public CaptureImageProcessStats(GeneratedMessageV3.Builder<?> builder,
      CaptureImageProcessStatsParser parser) {
    this(builder);
  }

  /**
   * Builder path. The field values are copied in afterwards by Builder.buildPartial, not here.
   */
  public CaptureImageProcessStats(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
  }

  public static CaptureImageProcessStats getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return SessionStatsProto.captureImageProcessStatsDescriptor;
  }

  /**
   * Because toBuilder on DEFAULT_INSTANCE returns a bare Builder, this starts with every field at
   * zero or false.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Reads a varint length prefix first, then exactly that many bytes, so several messages can be
   * read one after another from the same stream.
   */
  public static CaptureImageProcessStats parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
  }

  public static CaptureImageProcessStats parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteBuffer);
  }

  public static Parser<CaptureImageProcessStats> parser() {
    return PARSER;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // A non-matching type is passed to the base-class equals, which compares through descriptors
    // and field maps.
    if (!(obj instanceof CaptureImageProcessStats)) {
      return super.equals(obj);
    }
    CaptureImageProcessStats captureImageProcessStats = (CaptureImageProcessStats) obj;
    // All four fields are compared by value and then the unknown fields. The three-way comparison
    // on the first timing equals 0 only when the two longs are equal. Two messages with the same
    // values are equal even if one was parsed and the other built.
    return (((((getFaceDetectTimeMs() > captureImageProcessStats.getFaceDetectTimeMs() ? 1 : (getFaceDetectTimeMs() == captureImageProcessStats.getFaceDetectTimeMs() ? 0 : -1)) == 0) && getRgbaExtractorUseEglImageReader() == captureImageProcessStats.getRgbaExtractorUseEglImageReader()) && getRgbaExtractorDrawToFboTimeMs() == captureImageProcessStats.getRgbaExtractorDrawToFboTimeMs()) && getRgbaExtractorReadFboTimeMs() == captureImageProcessStats.getRgbaExtractorReadFboTimeMs()) && this.unknownFields.equals(captureImageProcessStats.unknownFields);
  }

  @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
  public long getFaceDetectTimeMs() {
    return this.faceDetectTimeMs_;
  }

  @Override
  public CaptureImageProcessStats getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Parser<CaptureImageProcessStats> getParserForType() {
    return PARSER;
  }

  @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
  public long getRgbaExtractorDrawToFboTimeMs() {
    return this.rgbaExtractorDrawToFboTimeMs_;
  }

  @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
  public long getRgbaExtractorReadFboTimeMs() {
    return this.rgbaExtractorReadFboTimeMs_;
  }

  @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
  public boolean getRgbaExtractorUseEglImageReader() {
    return this.rgbaExtractorUseEglImageReader_;
  }

  /**
   * The cached size is -1 until the first call. The cached value is returned from then on without
   * looking at the fields again.
   */
  @Override
  public int getSerializedSize() {
    int memoizedSize = this.memoizedSize;
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    long faceDetectTimeMs = this.faceDetectTimeMs_;
    // Fields equal to zero or false add nothing. For example, a face detect time of 5 adds
    // computeInt64Size(1, 5) = 1 tag byte + 1 varint byte = 2, while a negative time takes 10
    // varint bytes plus the tag.
    if (faceDetectTimeMs != 0) {
      size = 0 + CodedOutputStream.computeInt64Size(1, faceDetectTimeMs);
    }
    boolean useEglImageReader = this.rgbaExtractorUseEglImageReader_;
    if (useEglImageReader) {
      size += CodedOutputStream.computeBoolSize(2, useEglImageReader);
    }
    long drawToFboTimeMs = this.rgbaExtractorDrawToFboTimeMs_;
    if (drawToFboTimeMs != 0) {
      size += CodedOutputStream.computeInt64Size(3, drawToFboTimeMs);
    }
    long readFboTimeMs = this.rgbaExtractorReadFboTimeMs_;
    if (readFboTimeMs != 0) {
      size += CodedOutputStream.computeInt64Size(4, readFboTimeMs);
    }
    // Unknown fields kept from parsing are counted too, matching the last step of writeTo.
    int serializedSize = size + this.unknownFields.getSerializedSize();
    this.memoizedSize = serializedSize;
    return serializedSize;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * A cached hash of 0 is read as not yet computed. A message whose hash really comes out as 0 is
   * therefore recomputed on every call, with the same result.
   */
  @Override
  public int hashCode() {
    int memoizedHashCode = this.memoizedHashCode;
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor hash with each field number and value, in field order, and then the
    // unknown fields. Messages that are equal under equals therefore get the same hash.
    int hashCode = ((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getFaceDetectTimeMs())) * 37) + 2) * 53) + Internal.hashBoolean(getRgbaExtractorUseEglImageReader())) * 37) + 3) * 53) + Internal.hashLong(getRgbaExtractorDrawToFboTimeMs())) * 37) + 4) * 53) + Internal.hashLong(getRgbaExtractorReadFboTimeMs())) * 29) + this.unknownFields.hashCode();
    this.memoizedHashCode = hashCode;
    return hashCode;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return SessionStatsProto.captureImageProcessStatsFieldAccessorTable.ensureFieldAccessorsInitialized(CaptureImageProcessStats.class, Builder.class);
  }

  /**
   * The message has no required fields, so after the first call the cache is 1 and the result is
   * always true. The branch for 0 is never reached from code in this class.
   */
  @Override
  public final boolean isInitialized() {
    byte memoized = this.memoizedIsInitialized;
    if (memoized == 1) {
      return true;
    }
    if (memoized == 0) {
      return false;
    }
    this.memoizedIsInitialized = (byte) 1;
    return true;
  }

  @Override
  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
    return new CaptureImageProcessStats();
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Reads until the end of the stream with no length prefix. Use parseDelimitedFrom when several
   * messages share one stream.
   */
  public static CaptureImageProcessStats parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
  }

  public static CaptureImageProcessStats parseFrom(byte[] bytes)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(bytes);
  }

  public static CaptureImageProcessStats parseFrom(CodedInputStream codedInputStream) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
  }

  /**
   * Starts from an empty Builder and copies in the non-default values of the given message.
   */
  public static Builder newBuilder(CaptureImageProcessStats captureImageProcessStats) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(captureImageProcessStats);
  }

  public static CaptureImageProcessStats parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
  }

  public static CaptureImageProcessStats parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(bytes, extensionRegistryLite);
  }

  public static CaptureImageProcessStats parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
  }

  public static CaptureImageProcessStats parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
  }

  public static CaptureImageProcessStats parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString);
  }

  public static CaptureImageProcessStats parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
  }

  public static CaptureImageProcessStats parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString, extensionRegistryLite);
  }

  /**
   * The default instance needs no merge, since a new Builder already holds zero and false in every
   * field.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Writes fields in number order and leaves out zero and false values. A message with every field
   * at its default writes only its unknown fields, which may be no bytes at all.
   */
  @Override
  public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    long faceDetectTimeMs = this.faceDetectTimeMs_;
    if (faceDetectTimeMs != 0) {
      codedOutputStream.writeInt64(1, faceDetectTimeMs);
    }
    boolean useEglImageReader = this.rgbaExtractorUseEglImageReader_;
    if (useEglImageReader) {
      codedOutputStream.writeBool(2, useEglImageReader);
    }
    long drawToFboTimeMs = this.rgbaExtractorDrawToFboTimeMs_;
    if (drawToFboTimeMs != 0) {
      codedOutputStream.writeInt64(3, drawToFboTimeMs);
    }
    long readFboTimeMs = this.rgbaExtractorReadFboTimeMs_;
    if (readFboTimeMs != 0) {
      codedOutputStream.writeInt64(4, readFboTimeMs);
    }
    // Unknown fields go last, so anything parsed but not recognized is written back unchanged.
    this.unknownFields.writeTo(codedOutputStream);
  }

  /**
   * Creates an empty message with every field at its Java default and the initialized cache at -1.
   * DEFAULT_INSTANCE and newInstance are built this way.
   */
  public CaptureImageProcessStats() {
    this.memoizedIsInitialized = -1;
  }

  @Override
  public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
    return new Builder(builderParent);
  }

  /**
   * Changeable counterpart of the message. Setters and clearers call onChanged so that a parent
   * builder, if any, is told. build and buildPartial produce a separate message each time.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CaptureImageProcessStatsOrBuilder {
    public long faceDetectTimeMs_;
    public long rgbaExtractorDrawToFboTimeMs_;
    public long rgbaExtractorReadFboTimeMs_;
    public boolean rgbaExtractorUseEglImageReader_;

    public Builder(GeneratedMessageV3.BuilderParent builderParent, CaptureImageProcessStatsParser parser) {
      this(builderParent);
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SessionStatsProto.captureImageProcessStatsDescriptor;
    }

    /**
     * The message has no nested message fields, so even when the base-class flag is set there is
     * nothing to create here.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        // no nested message fields to initialize
      }
    }

    /**
     * Resets to the value that writeTo skips, so a built message will not write this field.
     */
    public Builder clearFaceDetectTimeMs() {
      this.faceDetectTimeMs_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearRgbaExtractorDrawToFboTimeMs() {
      this.rgbaExtractorDrawToFboTimeMs_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearRgbaExtractorReadFboTimeMs() {
      this.rgbaExtractorReadFboTimeMs_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearRgbaExtractorUseEglImageReader() {
      this.rgbaExtractorUseEglImageReader_ = false;
      onChanged();
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return SessionStatsProto.captureImageProcessStatsDescriptor;
    }

    @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
    public long getFaceDetectTimeMs() {
      return this.faceDetectTimeMs_;
    }

    @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
    public long getRgbaExtractorDrawToFboTimeMs() {
      return this.rgbaExtractorDrawToFboTimeMs_;
    }

    @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
    public long getRgbaExtractorReadFboTimeMs() {
      return this.rgbaExtractorReadFboTimeMs_;
    }

    @Override // com.kwai.melrivan.models.CaptureImageProcessStatsOrBuilder
    public boolean getRgbaExtractorUseEglImageReader() {
      return this.rgbaExtractorUseEglImageReader_;
    }

    /**
     * Used through newBuilderForType(BuilderParent) when this builder is nested in a parent
     * builder, which onChanged then notifies.
     */
    public Builder(GeneratedMessageV3.BuilderParent builderParent) {
      super(builderParent);
      maybeForceBuilderInitialization();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SessionStatsProto.captureImageProcessStatsFieldAccessorTable.ensureFieldAccessorsInitialized(CaptureImageProcessStats.class, Builder.class);
    }

    /**
     * Any long is accepted, including negatives and zero. Zero behaves the same as the field never
     * being set.
     */
    public Builder setFaceDetectTimeMs(long faceDetectTimeMs) {
      this.faceDetectTimeMs_ = faceDetectTimeMs;
      onChanged();
      return this;
    }

    public Builder setRgbaExtractorDrawToFboTimeMs(long drawToFboTimeMs) {
      this.rgbaExtractorDrawToFboTimeMs_ = drawToFboTimeMs;
      onChanged();
      return this;
    }

    public Builder setRgbaExtractorReadFboTimeMs(long readFboTimeMs) {
      this.rgbaExtractorReadFboTimeMs_ = readFboTimeMs;
      onChanged();
      return this;
    }

    public Builder setRgbaExtractorUseEglImageReader(boolean useEglImageReader) {
      this.rgbaExtractorUseEglImageReader_ = useEglImageReader;
      onChanged();
      return this;
    }

    public Builder(CaptureImageProcessStatsParser parser) {
      this();
    }

    /**
     * Stand-alone builder with no parent. newBuilder and toBuilder both go through this path.
     */
    public Builder() {
      maybeForceBuilderInitialization();
    }

    @Override
    public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
      return (Builder) super.addRepeatedField(fieldDescriptor, obj);
    }

    /**
     * Never throws in practice, since isInitialized on this message always returns true. The
     * exception path is the general protocol buffer check for missing required fields.
     */
    @Override
    public CaptureImageProcessStats build() {
      CaptureImageProcessStats captureImageProcessStatsBuildPartial = buildPartial();
      if (captureImageProcessStatsBuildPartial.isInitialized()) {
        return captureImageProcessStatsBuildPartial;
      }
      throw newUninitializedMessageException((Message) captureImageProcessStatsBuildPartial);
    }

    /**
     * Copies the four builder values into a new message, so later changes to the builder do not
     * reach messages already built.
     */
    @Override
    public CaptureImageProcessStats buildPartial() {
      // Passes the parser type only to select the builder constructor. The null value is not used.
      CaptureImageProcessStats captureImageProcessStats = new CaptureImageProcessStats(this, (CaptureImageProcessStatsParser) null);
      captureImageProcessStats.faceDetectTimeMs_ = this.faceDetectTimeMs_;
      captureImageProcessStats.rgbaExtractorUseEglImageReader_ = this.rgbaExtractorUseEglImageReader_;
      captureImageProcessStats.rgbaExtractorDrawToFboTimeMs_ = this.rgbaExtractorDrawToFboTimeMs_;
      captureImageProcessStats.rgbaExtractorReadFboTimeMs_ = this.rgbaExtractorReadFboTimeMs_;
      // Tells the base builder that a message was built, so that any later change is reported to
      // the parent again.
      onBuilt();
      return captureImageProcessStats;
    }

    @Override
    public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
      return (Builder) super.clearField(fieldDescriptor);
    }

    @Override
    public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
      return (Builder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }

    /**
     * Takes the typed field-by-field merge when it can. Other message types go through the base
     * class, which uses descriptors and field accessors.
     */
    @Override
    public Builder mergeFrom(Message message) {
      if (message instanceof CaptureImageProcessStats) {
        return mergeFrom((CaptureImageProcessStats) message);
      }
      super.mergeFrom(message);
      return this;
    }

    @Override
    public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
      return (Builder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
      return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (Builder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (Builder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Resets every field to the value that writeTo skips, and clears unknown fields through the
     * superclass.
     */
    @Override
    public Builder clear() {
      // The superclass call comes first so that its unknown-field reset happens before these field
      // resets, and the builder is then empty.
      super.clear();
      this.faceDetectTimeMs_ = 0L;
      this.rgbaExtractorUseEglImageReader_ = false;
      this.rgbaExtractorDrawToFboTimeMs_ = 0L;
      this.rgbaExtractorReadFboTimeMs_ = 0L;
      return this;
    }

    /**
     * Parses a whole message from the stream and merges it in. Fields at zero or false in the
     * parsed data do not overwrite values already in this builder.
     */
    @Override
    public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      CaptureImageProcessStats captureImageProcessStats = null;
      try {
        try {
          CaptureImageProcessStats captureImageProcessStats2 = (CaptureImageProcessStats) CaptureImageProcessStats.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
          if (captureImageProcessStats2 != null) {
            mergeFrom(captureImageProcessStats2);
          }
          return this;
        } catch (InvalidProtocolBufferException e) {
          // Keeps the partly read message from the exception so that the outer handler can merge
          // it before the error is rethrown.
          captureImageProcessStats = (CaptureImageProcessStats) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
      } catch (Throwable th) {
        // After a failed parse, the builder still holds every field read before the error, and the
        // original exception is then rethrown.
        if (captureImageProcessStats != null) {
          mergeFrom(captureImageProcessStats);
        }
        throw th;
      }
    }

    /**
     * Proto3-style merge: only non-zero and true values overwrite. For example, merging a message
     * whose draw time is 0 into a builder holding 12 leaves 12 in place.
     */
    public Builder mergeFrom(CaptureImageProcessStats captureImageProcessStats) {
      // Reference check only. A different message that happens to hold all defaults still runs the
      // steps below, which change nothing except merging its empty unknown fields.
      if (captureImageProcessStats == CaptureImageProcessStats.getDefaultInstance()) {
        return this;
      }
      // Each setter also calls onChanged, and the closing onChanged covers a merge where only
      // unknown fields arrive.
      if (captureImageProcessStats.getFaceDetectTimeMs() != 0) {
        setFaceDetectTimeMs(captureImageProcessStats.getFaceDetectTimeMs());
      }
      if (captureImageProcessStats.getRgbaExtractorUseEglImageReader()) {
        setRgbaExtractorUseEglImageReader(captureImageProcessStats.getRgbaExtractorUseEglImageReader());
      }
      if (captureImageProcessStats.getRgbaExtractorDrawToFboTimeMs() != 0) {
        setRgbaExtractorDrawToFboTimeMs(captureImageProcessStats.getRgbaExtractorDrawToFboTimeMs());
      }
      if (captureImageProcessStats.getRgbaExtractorReadFboTimeMs() != 0) {
        setRgbaExtractorReadFboTimeMs(captureImageProcessStats.getRgbaExtractorReadFboTimeMs());
      }
      // Unknown fields are combined, not replaced, so fields kept from both sides survive.
      mergeUnknownFields(captureImageProcessStats.unknownFields);
      onChanged();
      return this;
    }

    /**
     * Matches the message's own check: there are no required fields, so a builder is always ready
     * to build.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public CaptureImageProcessStats getDefaultInstanceForType() {
      return CaptureImageProcessStats.getDefaultInstance();
    }
  }
}

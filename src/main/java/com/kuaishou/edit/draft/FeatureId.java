/*
 * Defines a protocol buffer message with two fields: field 1 holds an enum number read through
 * InternalFeatureId, and field 2 holds a UTF-8 string. The nested Builder collects values, and
 * buildPartial copies them into a new message. Parsing goes through PARSER or the stream
 * constructor, which reads tags until the input ends and keeps any unmatched fields in
 * unknownFields. The string field is stored as either a String or a ByteString, converted lazily
 * and cached in whichever form was last asked for. Size computation and writeTo skip the same
 * default values, so the two must stay in step.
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

import app.draft.proto.CommonProto;
import app.draft.proto.FeatureIdParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 特效FeatureId
 * </pre>
 */
public final class FeatureId extends GeneratedMessageV3 implements FeatureIdOrBuilder {
	/**
	 * A wire tag is (field number << 3) | wire type, so field 1 as a varint gives tag 8 and field
	 * 2 as length-delimited gives tag 18, matching the parsing switch.
	 */
	public static final int EXTERNAL_FIELD_NUMBER = 2;
	public static final int INTERNAL_FIELD_NUMBER = 1;
	public static final long serialVersionUID = 0L;
	/**
	 * Shared empty instance; toBuilder and Builder.mergeFrom test for it by identity to skip
	 * copying.
	 */
	public static final FeatureId DEFAULT_INSTANCE = new FeatureId();
	public static final Parser<FeatureId> PARSER = new FeatureIdParser();
	/**
	 * -1 means not yet computed, 1 true, 0 false; isInitialized only ever stores 1.
	 */
	public byte memoizedIsInitialized = -1;
	public int internal_;
	/**
	 * Holds either a String or a ByteString; getters swap it for the other form and cache it, and
	 * volatile makes that write visible to other threads.
	 */
	public volatile Object external_;

	// Use FeatureId.newBuilder() to construct.
	public FeatureId(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	public FeatureId() {
		// Zero and the empty string are the defaults that writeTo and getSerializedSize leave off
		// the wire.
		internal_ = 0;
		external_ = "";
	}

	public FeatureId(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this();
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of input, which ends the loop through case 0.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					case 8:
						// readEnum keeps the raw number even when no enum constant matches;
						// getInternal later maps such a number to UNRECOGNIZED.
						internal_ = input.readEnum();
						break;
					case 18:
						// Throws InvalidProtocolBufferException on malformed UTF-8, so after
						// parsing external_ is always a String.
						external_ = input.readStringRequireUtf8();
						break;
					default:
						// Anything other than tags 8 and 18 is stored in unknownFields so it can
						// be written back out; a false return ends parsing.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so a caller such as Builder.mergeFrom can still
			// merge what was read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so even an unfinished message gets its unknown
			// fields and is frozen.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return app.draft.proto.CommonProto.featureIdDescriptor;
	}

	public static FeatureId getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static FeatureId.Builder newBuilder() {
		// The default instance's toBuilder returns a fresh Builder holding 0 and "".
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static FeatureId.Builder newBuilder(FeatureId prototype) {
		// Only the prototype's non-default fields are copied, following
		// Builder.mergeFrom(FeatureId).
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	public static FeatureId parseDelimitedFrom(InputStream input) throws IOException {
		// Expects a varint length prefix before the message bytes.
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static FeatureId parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static FeatureId parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static FeatureId parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static FeatureId parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static FeatureId parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static FeatureId parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static FeatureId parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static FeatureId parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static FeatureId parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static FeatureId parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static FeatureId parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static Parser<FeatureId> parser() {
		return PARSER;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FeatureId)) {
			// Any other type is left to the superclass comparison.
			return super.equals(obj);
		}
		final FeatureId other = (FeatureId) obj;

		// Compares the raw enum numbers, so two different unrecognized numbers make messages
		// unequal even though both report UNRECOGNIZED.
		if (internal_ != other.internal_) { return false; }
		if (!getExternal()
				.equals(other.getExternal())) { return false; }
		if (!unknownFields.equals(other.unknownFields)) { return false; }
		return true;
	}

	@Override
	public FeatureId getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return The external.
	 */
	@Override
	public String getExternal() {
		Object ref = external_;
		if (ref instanceof String) { return (String) ref; }
		else {
			// A ByteString is present only when one was set through Builder.setExternalBytes or
			// cached by getExternalBytes; it is decoded once and replaced by the String.
			ByteString bs =
					(ByteString) ref;
			String s = bs.toStringUtf8();
			external_ = s;
			return s;
		}
	}

	/**
	 * @return The bytes for external.
	 */
	@Override
	public ByteString getExternalBytes() {
		Object ref = external_;
		if (ref instanceof String) {
			// Encodes to UTF-8 and caches the bytes, so getSerializedSize and writeTo do not
			// encode twice; a later getExternal decodes again and caches the String.
			ByteString b = ByteString.copyFromUtf8((String) ref);
			external_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	@Override
	public Parser<FeatureId> getParserForType() {
		return PARSER;
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize is -1 until the first computation; after that the stored size is returned
		// unchanged.
		int size = memoizedSize;
		if (size != -1) { return size; }

		size = 0;
		// Field 1 is counted only when it differs from UNKNOWN's number, the same test writeTo
		// uses, so the size matches the bytes written.
		if (internal_ != InternalFeatureId.UNKNOWN.getNumber()) {
			size += CodedOutputStream
					.computeEnumSize(1, internal_);
		}
		if (!getExternalBytes()
				.isEmpty()) {
			// computeStringSize accepts String or ByteString, and by now getExternalBytes has left
			// a ByteString here.
			size += GeneratedMessageV3.computeStringSize(2, external_);
		}
		size += unknownFields.getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	@Override
	public int hashCode() {
		// 0 doubles as "not computed", so a hash that really comes out as 0 is recomputed on each
		// call.
		if (memoizedHashCode != 0) { return memoizedHashCode; }
		int hash = 41;
		// Each part is mixed in with its own multiplier, and field numbers are added ahead of
		// their values to tell fields apart.
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + INTERNAL_FIELD_NUMBER;
		hash = (53 * hash) + internal_;
		hash = (37 * hash) + EXTERNAL_FIELD_NUMBER;
		hash = (53 * hash) + getExternal().hashCode();
		hash = (29 * hash) + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * @return The enum numeric value on the wire for internal.
	 */
	@Override
	public int getInternalValue() {
		return internal_;
	}

	/**
	 * <pre>
	 * 编辑器预制类型
	 * </pre>
	 *
	 * @return The internal.
	 */
	@Override
	public InternalFeatureId getInternal() {
		InternalFeatureId result = InternalFeatureId.valueOf(internal_);
		// valueOf returns null for numbers without a constant, so unknown numbers come back as
		// UNRECOGNIZED while getInternalValue still gives the raw number.
		return result == null ? InternalFeatureId.UNRECOGNIZED : result;
	}

	@Override
	public FieldAccessorTable internalGetFieldAccessorTable() {
		return CommonProto.featureIdFieldAccessors
				.ensureFieldAccessorsInitialized(FeatureId.class, FeatureId.Builder.class);
	}

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) { return true; }
		if (isInitialized == 0) { return false; }

		// The message has no required fields, so the check always passes and caches 1.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public Object newInstance(
			UnusedPrivateParameter unused) {
		return new FeatureId();
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public FeatureId.Builder newBuilderForType(
			BuilderParent parent) {
		return new FeatureId.Builder(parent);
	}

	@Override
	public FeatureId.Builder toBuilder() {
		// Merging from the default instance would copy nothing, so an empty Builder is returned
		// straight away.
		return this == DEFAULT_INSTANCE
				? new FeatureId.Builder() : new FeatureId.Builder().mergeFrom(this);
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Writes field 1, then field 2, then unknown fields, under the same skip rules as
		// getSerializedSize.
		if (internal_ != InternalFeatureId.UNKNOWN.getNumber()) {
			output.writeEnum(1, internal_);
		}
		if (!getExternalBytes()
				.isEmpty()) {
			GeneratedMessageV3.writeString(output, 2, external_);
		}
		unknownFields.writeTo(output);
	}

	/**
	 * <pre>
	 * 特效FeatureId
	 * </pre>
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
			FeatureIdOrBuilder {
		/**
		 * Builder-side copies of the message fields, with the same defaults and the same String or
		 * ByteString duality for external_.
		 */
		public int internal_ = 0;
		public Object external_ = "";

		// Construct using FeatureId.newBuilder()
		public Builder() {
			maybeForceBuilderInitialization();
		}

		public Builder(BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return app.draft.proto.CommonProto.featureIdDescriptor;
		}

		private void maybeForceBuilderInitialization() {
			if (GeneratedMessageV3.alwaysUseFieldBuilders) {
			}
		}

		@Override
		public Builder addRepeatedField(
				Descriptors.FieldDescriptor field, Object value) {
			return super.addRepeatedField(field, value);
		}

		@Override
		public FeatureId build() {
			// isInitialized is always true here, so build never throws and returns what
			// buildPartial produced.
			FeatureId result = buildPartial();
			if (!result.isInitialized()) { throw newUninitializedMessageException(result); }
			return result;
		}

		@Override
		public FeatureId buildPartial() {
			// The superclass constructor takes the builder's unknown fields; the two values are
			// then copied, and the external_ object is shared with the builder.
			FeatureId result = new FeatureId(this);
			result.internal_ = internal_;
			result.external_ = external_;
			onBuilt();
			return result;
		}

		@Override
		public Builder clear() {
			super.clear();
			internal_ = 0;
			external_ = "";
			return this;
		}

		@Override
		public Builder clearField(
				Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		/**
		 * @return This builder for chaining.
		 */
		public Builder clearExternal() {
			// Sets back the default instance's value, the empty string.
			external_ = getDefaultInstance().getExternal();
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * 编辑器预制类型
		 * </pre>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearInternal() {
			internal_ = 0;
			onChanged();
			return this;
		}

		@Override
		public Builder clearOneof(
				Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		@Override
		public Builder clone() {
			return super.clone();
		}

		@Override
		public FeatureId getDefaultInstanceForType() {
			return FeatureId.getDefaultInstance();
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return app.draft.proto.CommonProto.featureIdDescriptor;
		}

		/**
		 * @return The external.
		 */
		@Override
		public String getExternal() {
			Object ref = external_;
			if (!(ref instanceof String)) {
				ByteString bs =
						(ByteString) ref;
				String s = bs.toStringUtf8();
				external_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * @return The bytes for external.
		 */
		@Override
		public ByteString getExternalBytes() {
			Object ref = external_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				external_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <pre>
		 * 编辑器预制类型
		 * </pre>
		 *
		 * @return The enum numeric value on the wire for internal.
		 */
		@Override
		public int getInternalValue() {
			return internal_;
		}

		/**
		 * <pre>
		 * 编辑器预制类型
		 * </pre>
		 *
		 * @return The internal.
		 */
		@Override
		public InternalFeatureId getInternal() {
			InternalFeatureId result = InternalFeatureId.valueOf(internal_);
			return result == null ? InternalFeatureId.UNRECOGNIZED : result;
		}

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			return CommonProto.featureIdFieldAccessors
					.ensureFieldAccessorsInitialized(FeatureId.class, Builder.class);
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public Builder mergeFrom(Message other) {
			// Messages of another type are merged field by field through the superclass's
			// descriptor-based merge.
			if (other instanceof FeatureId) { return mergeFrom((FeatureId) other); }
			else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(FeatureId other) {
			if (other == FeatureId.getDefaultInstance())
				return this;
			// A 0 in other counts as unset, so merging never resets this builder's value to 0; a
			// builder holding 3 merged with a message holding 0 keeps 3.
			if (other.internal_ != 0) { setInternalValue(other.getInternalValue()); }
			// An empty external in other is likewise skipped and the current value kept.
			if (!other.getExternal()
					.isEmpty()) {
				// Copies other's stored object, whether String or ByteString, without converting
				// it.
				external_ = other.external_;
				onChanged();
			}
			this.mergeUnknownFields(other.unknownFields);
			onChanged();
			return this;
		}

		@Override
		public Builder mergeFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			FeatureId parsedMessage = null;
			try {
				// On failure the partly parsed message is taken from the exception and merged in
				// the finally block before the error propagates.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (FeatureId) e.getUnfinishedMessage();
				// Rethrows the underlying IOException when one caused the failure, otherwise the
				// protocol exception.
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		@Override
		public final Builder mergeUnknownFields(
				final UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}

		@Override
		public Builder setField(
				Descriptors.FieldDescriptor field, Object value) {
			return super.setField(field, value);
		}

		@Override
		public Builder setRepeatedField(
				Descriptors.FieldDescriptor field,
				int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		@Override
		public final Builder setUnknownFields(
				final UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		/**
		 * @param value The external to set.
		 * @return This builder for chaining.
		 */
		public Builder setExternal(
				String value) {
			// Null is rejected because external_ must always hold a String or a ByteString.
			if (value == null) { throw new NullPointerException(); }

			external_ = value;
			onChanged();
			return this;
		}

		/**
		 * @param value The bytes for external to set.
		 * @return This builder for chaining.
		 */
		public Builder setExternalBytes(
				ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Throws IllegalArgumentException on bytes that are not valid UTF-8, keeping the field
			// decodable by getExternal.
			checkByteStringIsUtf8(value);

			external_ = value;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * 编辑器预制类型
		 * </pre>
		 *
		 * @param value The enum numeric value on the wire for internal to set.
		 * @return This builder for chaining.
		 */
		public Builder setInternalValue(int value) {

			// Any int is accepted with no check; a number without a constant reads back as
			// UNRECOGNIZED through getInternal.
			internal_ = value;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * 编辑器预制类型
		 * </pre>
		 *
		 * @param value The internal to set.
		 * @return This builder for chaining.
		 */
		public Builder setInternal(InternalFeatureId value) {
			if (value == null) { throw new NullPointerException(); }

			// Stores only the enum's number, as the message holds raw numbers throughout.
			internal_ = value.getNumber();
			onChanged();
			return this;
		}
	}
}

/*
 * Protobuf message class that carries one string, with a Builder that holds the value while it is
 * being set. Builders start from the shared default instance. Building copies the builder's value
 * into a new instance and turns null into an empty value. Merging another StringMessage replaces
 * the value instead of combining the two.
 */
package com.velbeno.gifshow.edit.draft.model.primitive;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

public final class StringMessage extends GeneratedMessageV3 implements MessageOrBuilder<String> {
    public String mValue = "";

    private StringMessage() {

    }

    /**
     * Null becomes empty here, so a built message returns a non-null string from get() unless
     * mValue is later assigned directly.
     */
    private void set(String value) {
        mValue = (value == null) ? "" : value;
    }

    @Override
    public String get() {
        return mValue;
    }

    public static final StringMessage DEFAULT_INSTANCE = new StringMessage();

    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public StringMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return null;
    }

    @Override
    public StringMessage.Builder newBuilderForType() {
        return newBuilder();
    }

    public static StringMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static StringMessage.Builder newBuilder(StringMessage prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public StringMessage.Builder toBuilder() {
        // The default instance gives a blank builder; any other instance copies its value into the
        // new builder through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new StringMessage.Builder() : new StringMessage.Builder().mergeFrom(this);
    }

    @Override
    public Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<StringMessage.Builder> implements MessageOrBuilder<String> {
        public String mValue = "";

        /**
         * Null is stored here as given and only turned into an empty value by buildPartial.
         */
        public Builder set(String value) {
            mValue = value;
            return this;
        }

        @Override
        public String get() {
            return mValue;
        }

        @Override
        public StringMessage build() {
            // No required-field check is made, so build and buildPartial give the same result.
            return buildPartial();
        }

        @Override
        public StringMessage buildPartial() {
            StringMessage result = new StringMessage();
            result.set(mValue);
            return result;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return null;
        }

        @Override
        public StringMessage getDefaultInstanceForType() {
            return StringMessage.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof StringMessage) {
                // Another StringMessage overwrites this value; other message types go to the
                // superclass merge.
                mValue = ((StringMessage) other).mValue;
            } else {
                super.mergeFrom(other);
            }
            return this;
        }
    }
}

/*
 * Carries one custom statistics event: a key and value pair with its event id and common params,
 * fixed when a Builder builds it. toBuilder gives a Builder with the same four values for edited
 * copies.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * A custom statistics event: a key and its value (often json).
 */
public final class CustomStatEvent {

    private final String eventId;
    private final String key;
    private final String value;
    private final CommonParams commonParams;

    private CustomStatEvent(Builder builder) {
        eventId = builder.eventId;
        key = builder.key;
        value = builder.value;
        commonParams = builder.commonParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String eventId() {
        return eventId;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }

    public CommonParams commonParams() {
        return commonParams;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.eventId = eventId;
        builder.key = key;
        builder.value = value;
        builder.commonParams = commonParams;
        return builder;
    }

    public static final class Builder {
        /**
         * eventId starts as "" while key, value and commonParams start null, so an event built
         * without setters has an empty id but a null key and value.
         */
        private String eventId = "";
        private String key;
        private String value;
        private CommonParams commonParams;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        /**
         * Kept as given; no json check is made.
         */
        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public CustomStatEvent build() {
            // No field is required; each call returns a new event.
            return new CustomStatEvent(this);
        }
    }
}

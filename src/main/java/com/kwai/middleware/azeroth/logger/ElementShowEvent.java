/*
 * Carries an element show event: event id, action, params, details and common params, copied from
 * a Builder when build runs and fixed afterwards. toBuilder reverses that, so a new event can
 * differ in one value while this one stays as it is.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * An element shown on a page.
 */
public final class ElementShowEvent {

    private final String eventId;
    private final String action;
    private final String params;
    private final String details;
    private final CommonParams commonParams;

    private ElementShowEvent(Builder builder) {
        eventId = builder.eventId;
        action = builder.action;
        params = builder.params;
        details = builder.details;
        commonParams = builder.commonParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String eventId() {
        return eventId;
    }

    public String action() {
        return action;
    }

    public String params() {
        return params;
    }

    public String details() {
        return details;
    }

    public CommonParams commonParams() {
        return commonParams;
    }

    public Builder toBuilder() {
        // Copies all five values, including the CommonParams reference, into a fresh Builder.
        Builder builder = new Builder();
        builder.eventId = eventId;
        builder.action = action;
        builder.params = params;
        builder.details = details;
        builder.commonParams = commonParams;
        return builder;
    }

    public static final class Builder {
        /**
         * eventId defaults to ""; the other four start null, so an unset action or params reaches
         * readers as null.
         */
        private String eventId = "";
        private String action;
        private String params;
        private String details;
        private CommonParams commonParams;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        public Builder details(String details) {
            this.details = details;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * No value is required or checked. Each call returns a new event, so one builder can make
         * several.
         */
        public ElementShowEvent build() {
            return new ElementShowEvent(this);
        }
    }
}

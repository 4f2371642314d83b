/*
 * Holds an exception event's four values as a fixed snapshot taken from a Builder when autoBuild
 * runs. toBuilder turns a built event back into a Builder for edited copies. No value is checked,
 * so any of them may be null.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The built ExceptionEvent: the values its Builder was given.
 */
final class AutoValue_ExceptionEvent extends ExceptionEvent {

    private final String eventId;
    private final String message;
    private final String type;
    private final CommonParams commonParams;

    /**
     * Reads the builder's fields once, here. Setting them again afterwards leaves this event
     * unchanged. The CommonParams object is shared, not copied.
     */
    private AutoValue_ExceptionEvent(Builder builder) {
        this.eventId = builder.eventId;
        this.message = builder.message;
        this.type = builder.type;
        this.commonParams = builder.commonParams;
    }

    @Override
    public String eventId() {
        return eventId;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public CommonParams commonParams() {
        return commonParams;
    }

    @Override
    public ExceptionEvent.Builder toBuilder() {
        // A fresh Builder seeded with all four values, so editing it and calling autoBuild yields
        // a new event while this one stays as it was.
        return new Builder(this);
    }

    static final class Builder extends ExceptionEvent.Builder {
        private String eventId;
        private String message;
        private String type;
        private CommonParams commonParams;

        /**
         * All values start null; nothing here supplies defaults.
         */
        Builder() {
        }

        private Builder(ExceptionEvent source) {
            this.eventId = source.eventId();
            this.message = source.message();
            this.type = source.type();
            this.commonParams = source.commonParams();
        }

        @Override
        public ExceptionEvent.Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public ExceptionEvent.Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ExceptionEvent.Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public ExceptionEvent.Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public ExceptionEvent autoBuild() {
            return new AutoValue_ExceptionEvent(this);
        }
    }
}

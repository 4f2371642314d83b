/*
 * Holds a task event's ten values as a fixed snapshot taken from a Builder, and turns a built
 * event back into a Builder so one field can change in a new copy. Values pass through unchecked,
 * so any of them may be null. The CommonParams object is shared rather than copied.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The built TaskEvent: the values its Builder was given.
 */
final class AutoValue_TaskEvent extends TaskEvent {

    private final String type;
    private final String status;
    private final String action;
    private final String sessionId;
    private final String eventId;
    private final String operationDirection;
    private final String operationType;
    private final String params;
    private final String details;
    private final CommonParams commonParams;

    /**
     * Each builder field is read once, here; setters called on that builder afterwards change only
     * later builds.
     */
    private AutoValue_TaskEvent(Builder builder) {
        this.type = builder.type;
        this.status = builder.status;
        this.action = builder.action;
        this.sessionId = builder.sessionId;
        this.eventId = builder.eventId;
        this.operationDirection = builder.operationDirection;
        this.operationType = builder.operationType;
        this.params = builder.params;
        this.details = builder.details;
        this.commonParams = builder.commonParams;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String action() {
        return action;
    }

    @Override
    public String sessionId() {
        return sessionId;
    }

    @Override
    public String eventId() {
        return eventId;
    }

    @Override
    public String operationDirection() {
        return operationDirection;
    }

    @Override
    public String operationType() {
        return operationType;
    }

    @Override
    public String params() {
        return params;
    }

    @Override
    public String details() {
        return details;
    }

    @Override
    public CommonParams commonParams() {
        return commonParams;
    }

    @Override
    public TaskEvent.Builder toBuilder() {
        // Seeds a fresh Builder with all ten values. For example,
        // toBuilder().status(s).autoBuild() gives an event that differs only in status, while this
        // one keeps its old status.
        return new Builder(this);
    }

    /**
     * Builder fields mirror the event's fields one for one. A new field has to be added here, to
     * the copy constructor, to the event constructor and to its accessor, or build and toBuilder
     * would not carry it.
     */
    static final class Builder extends TaskEvent.Builder {
        private String type;
        private String status;
        private String action;
        private String sessionId;
        private String eventId;
        private String operationDirection;
        private String operationType;
        private String params;
        private String details;
        private CommonParams commonParams;

        /**
         * All fields start null; no defaults are given here.
         */
        Builder() {
        }

        /**
         * Reads through the accessors, so it works for any TaskEvent, not only this class.
         */
        private Builder(TaskEvent source) {
            this.type = source.type();
            this.status = source.status();
            this.action = source.action();
            this.sessionId = source.sessionId();
            this.eventId = source.eventId();
            this.operationDirection = source.operationDirection();
            this.operationType = source.operationType();
            this.params = source.params();
            this.details = source.details();
            this.commonParams = source.commonParams();
        }

        @Override
        public TaskEvent.Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public TaskEvent.Builder status(String status) {
            this.status = status;
            return this;
        }

        @Override
        public TaskEvent.Builder action(String action) {
            this.action = action;
            return this;
        }

        @Override
        public TaskEvent.Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public TaskEvent.Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * Setter order does not matter: operationType and operationDirection land in their own
         * fields whichever is called first.
         */
        @Override
        public TaskEvent.Builder operationType(String operationType) {
            this.operationType = operationType;
            return this;
        }

        @Override
        public TaskEvent.Builder operationDirection(String operationDirection) {
            this.operationDirection = operationDirection;
            return this;
        }

        @Override
        public TaskEvent.Builder params(String params) {
            this.params = params;
            return this;
        }

        @Override
        public TaskEvent.Builder details(String details) {
            this.details = details;
            return this;
        }

        @Override
        public TaskEvent.Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public TaskEvent autoBuild() {
            return new AutoValue_TaskEvent(this);
        }
    }
}

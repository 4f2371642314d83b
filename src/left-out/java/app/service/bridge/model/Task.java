/*
 * Immutable task record with ten fields: event id, action, params, four int codes, session id,
 * details and common params. Task.Builder rejects null eventId, action and commonParams when they
 * are set, and at build time it reports every unset required field together. equals, hashCode and
 * toString cover all ten fields, with params, sessionId and details allowed to be null.
 */
package app.service.bridge.model;

public final class Task extends TaskBase {
    /**
     * Required and non-null, as are action and commonParams. equals and hashCode call methods on
     * these three without null checks.
     */
    public final String eventId;
    public final String action;
    /**
     * Optional, like sessionId and details, so it may be null in a built Task.
     */
    public final String params;
    /**
     * One of four required int codes. The builder keeps them boxed so it can tell an unset value
     * from zero.
     */
    public final int type;
    public final int status;
    public final int operationType;
    public final int operationDirection;
    public final String sessionId;
    public final String details;
    public final CommonParams2 commonParams;

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return commonParams;
    }

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TaskBase and compares through its getters. Nullable fields count as equal
        // when both are null, and commonParams relies on CommonParams2.equals.
        if (o instanceof TaskBase) {
            TaskBase that = (TaskBase) o;
            return (this.eventId.equals(that.getEventId()))
                    && (this.action.equals(that.getAction()))
                    && (this.params == null ? that.getParams() == null : this.params.equals(that.getParams()))
                    && (this.type == that.getType())
                    && (this.status == that.getStatus())
                    && (this.operationType == that.getOperationType())
                    && (this.operationDirection == that.getOperationDirection())
                    && (this.sessionId == null ? that.getSessionId() == null : this.sessionId.equals(that.getSessionId()))
                    && (this.details == null ? that.getDetails() == null : this.details.equals(that.getDetails()))
                    && (this.commonParams.equals(that.getCommonParams()));
        }
        return false;
    }

    @Override
    public int getOperationDirection() {
        return operationDirection;
    }

    @Override
    public int getOperationType() {
        return operationType;
    }

    @Override
    public String getParams() {
        return params;
    }

    @Override
    public int hashCode() {
        // Mixes in the fields in declaration order: multiply by 1000003, then XOR in the field's
        // hash. A null counts as 0, and the ints are used as their own value. Overflow wraps, and
        // reordering the steps changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.eventId.hashCode();
        h$ *= 1000003;
        h$ ^= this.action.hashCode();
        h$ *= 1000003;
        h$ ^= (params == null) ? 0 : this.params.hashCode();
        h$ *= 1000003;
        h$ ^= this.type;
        h$ *= 1000003;
        h$ ^= this.status;
        h$ *= 1000003;
        h$ ^= this.operationType;
        h$ *= 1000003;
        h$ ^= this.operationDirection;
        h$ *= 1000003;
        h$ ^= (this.sessionId == null) ? 0 : this.sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.details == null) ? 0 : this.details.hashCode();
        h$ *= 1000003;
        h$ ^= this.commonParams.hashCode();
        return h$;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // commonParams appears through its own toString.
        return "Task{"
                + "eventId=" + eventId + ", "
                + "action=" + action + ", "
                + "params=" + params + ", "
                + "type=" + type + ", "
                + "status=" + status + ", "
                + "operationType=" + operationType + ", "
                + "operationDirection=" + operationDirection + ", "
                + "sessionId=" + sessionId + ", "
                + "details=" + details + ", "
                + "commonParams=" + commonParams
                + "}";
    }

    /**
     * Stores the arguments as given without checks. Required fields are enforced only in
     * Task.Builder.build().
     */
    public Task(String eventId, String action, String params, int type, int status, int operationType, int operationDirection, String sessionId, String details, CommonParams2 commonParams) {
        this.eventId = eventId;
        this.action = action;
        this.params = params;
        this.type = type;
        this.status = status;
        this.operationType = operationType;
        this.operationDirection = operationDirection;
        this.sessionId = sessionId;
        this.details = details;
        this.commonParams = commonParams;
    }

    /**
     * Each setter returns this for chaining. The int setters box into Integer fields so that
     * build() can see which ones were never set.
     */
    static final class Builder extends TaskBase.Builder {
        public String eventId;
        public String action;
        public String params;
        public Integer type;
        public Integer status;
        public Integer operationType;
        public Integer operationDirection;
        public String sessionId;
        public String details;
        public CommonParams2 commonParams;

        public Builder() {
        }

        @Override
        public TaskBase.Builder setEventId(String eventId) {
            if (eventId == null) {
                throw new NullPointerException("Null eventId");
            }
            this.eventId = eventId;
            return this;
        }

        @Override
        public TaskBase.Builder setAction(String action) {
            if (action == null) {
                throw new NullPointerException("Null action");
            }
            this.action = action;
            return this;
        }

        /**
         * Accepts null, as setSessionId and setDetails also do.
         */
        @Override
        public TaskBase.Builder setParams(String params) {
            this.params = params;
            return this;
        }

        /**
         * Boxes the int, so zero is a valid set value and differs from an unset null.
         */
        @Override
        public TaskBase.Builder setType(int type) {
            this.type = type;
            return this;
        }

        @Override
        public TaskBase.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public TaskBase.Builder setOperationType(int operationType) {
            this.operationType = operationType;
            return this;
        }

        @Override
        public TaskBase.Builder setOperationDirection(int operationDirection) {
            this.operationDirection = operationDirection;
            return this;
        }

        @Override
        public TaskBase.Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public TaskBase.Builder setDetails(String details) {
            this.details = details;
            return this;
        }

        @Override
        public TaskBase.Builder setCommonParams(CommonParams2 commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        /**
         * commonParams is the only field with a getter here. It throws instead of returning null
         * when the field is unset.
         */
        @Override
        public CommonParams2 getCommonParams() {
            if (commonParams == null) {
                throw new IllegalStateException("Property \"commonParams\" has not been set");
            }
            return commonParams;
        }

        @Override
        public TaskBase build() {
            // Builds a space-separated list of unset required fields. For example, with only
            // eventId and action set, the message is "Missing required properties: type status
            // operationType operationDirection commonParams".
            String missing = "";
            if (eventId == null) {
                missing += " eventId";
            }
            if (action == null) {
                missing += " action";
            }
            if (type == null) {
                missing += " type";
            }
            if (status == null) {
                missing += " status";
            }
            if (operationType == null) {
                missing += " operationType";
            }
            if (operationDirection == null) {
                missing += " operationDirection";
            }
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed ints unbox into the Task constructor, and the missing-field check above
            // guarantees none of them is null at this point.
            return new Task(
                    this.eventId,
                    this.action,
                    this.params,
                    this.type,
                    this.status,
                    this.operationType,
                    this.operationDirection,
                    this.sessionId,
                    this.details,
                    this.commonParams);
        }
    }

}

/*
 * Holds a page event's ten values as a fixed snapshot taken from a Builder, and can turn a built
 * page back into a Builder for edited copies. Unlike the event builders, the Builder also reads
 * back its name and identity, so code working with Page.Builder can see those two before
 * autoBuild. Nothing is validated: every String and the boxed createDuration may be null, and
 * CommonParams is held by reference.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The built Page: the values its Builder was given.
 */
final class AutoValue_Page extends Page {

    private final String name;
    private final String identity;
    private final String eventId;
    private final String actionType;
    private final String status;
    private final String pageType;
    private final String params;
    private final String details;
    private final CommonParams commonParams;
    /**
     * Boxed Long, so an unset duration stays null rather than 0; unboxing it without a check would
     * throw NullPointerException.
     */
    private final Long createDuration;

    /**
     * Copies each builder field exactly once; later setter calls on the same builder do not reach
     * this page.
     */
    private AutoValue_Page(Builder builder) {
        this.name = builder.name;
        this.identity = builder.identity;
        this.eventId = builder.eventId;
        this.actionType = builder.actionType;
        this.status = builder.status;
        this.pageType = builder.pageType;
        this.params = builder.params;
        this.details = builder.details;
        this.commonParams = builder.commonParams;
        this.createDuration = builder.createDuration;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String identity() {
        return identity;
    }

    @Override
    public String eventId() {
        return eventId;
    }

    @Override
    public String actionType() {
        return actionType;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String pageType() {
        return pageType;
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
    public Long createDuration() {
        return createDuration;
    }

    @Override
    public Page.Builder toBuilder() {
        // Seeds a new Builder with all ten values. For example, toBuilder().status(s).autoBuild()
        // gives a page identical but for status, while this page is untouched.
        return new Builder(this);
    }

    static final class Builder extends Page.Builder {
        /**
         * Builder fields mirror the page fields one for one. The private copy constructor and
         * autoBuild move all ten across, so a new field must be added to both.
         */
        private String name;
        private String identity;
        private String eventId;
        private String actionType;
        private String status;
        private String pageType;
        private String params;
        private String details;
        private CommonParams commonParams;
        private Long createDuration;

        /**
         * Every field starts null; Page gets no defaults here.
         */
        Builder() {
        }

        private Builder(Page source) {
            this.name = source.name();
            this.identity = source.identity();
            this.eventId = source.eventId();
            this.actionType = source.actionType();
            this.status = source.status();
            this.pageType = source.pageType();
            this.params = source.params();
            this.details = source.details();
            this.commonParams = source.commonParams();
            this.createDuration = source.createDuration();
        }

        @Override
        public Page.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Page.Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public Page.Builder identity(String identity) {
            this.identity = identity;
            return this;
        }

        @Override
        public Page.Builder actionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        @Override
        public Page.Builder status(String status) {
            this.status = status;
            return this;
        }

        @Override
        public Page.Builder pageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        @Override
        public Page.Builder params(String params) {
            this.params = params;
            return this;
        }

        @Override
        public Page.Builder details(String details) {
            this.details = details;
            return this;
        }

        @Override
        public Page.Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public Page.Builder createDuration(Long createDuration) {
            this.createDuration = createDuration;
            return this;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String identity() {
            return identity;
        }

        @Override
        public Page autoBuild() {
            return new AutoValue_Page(this);
        }
    }
}

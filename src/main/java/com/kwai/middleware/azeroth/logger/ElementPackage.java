/*
 * Holds an element's action and params, fixed when a Builder builds it. toBuilder copies both back
 * into a new Builder so one can change without touching the original.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The element an event is about: its action and params.
 */
public final class ElementPackage {

    private final String action;
    private final String params;

    private ElementPackage(Builder builder) {
        action = builder.action;
        params = builder.params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String action() {
        return action;
    }

    public String params() {
        return params;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.action = action;
        builder.params = params;
        return builder;
    }

    public static final class Builder {
        /**
         * No defaults: both values are null until set.
         */
        private String action;
        private String params;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        /**
         * Performs no checks and returns a new package on each call.
         */
        public ElementPackage build() {
            return new ElementPackage(this);
        }
    }
}

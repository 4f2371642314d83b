/*
 * Holds a url package's page, identity, page type and params as a fixed snapshot taken from a
 * Builder, and turns one back into a Builder for edited copies. Nothing is checked, so each value
 * may be null.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The built UrlPackage: the values its Builder was given.
 */
final class AutoValue_UrlPackage extends UrlPackage {

    private final String page;
    private final String identity;
    private final String pageType;
    private final String params;

    /**
     * Values are read once; changing the builder afterwards does not alter this package.
     */
    private AutoValue_UrlPackage(Builder builder) {
        this.page = builder.page;
        this.identity = builder.identity;
        this.pageType = builder.pageType;
        this.params = builder.params;
    }

    @Override
    public String page() {
        return page;
    }

    @Override
    public String identity() {
        return identity;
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
    public UrlPackage.Builder toBuilder() {
        // A new Builder with all four values. For example, toBuilder().params(p).autoBuild()
        // yields a package that differs only in params.
        return new Builder(this);
    }

    static final class Builder extends UrlPackage.Builder {
        private String page;
        private String identity;
        private String pageType;
        private String params;

        /**
         * Every field starts null.
         */
        Builder() {
        }

        /**
         * Copies through the accessors, so any UrlPackage can seed it.
         */
        private Builder(UrlPackage source) {
            this.page = source.page();
            this.identity = source.identity();
            this.pageType = source.pageType();
            this.params = source.params();
        }

        @Override
        public UrlPackage.Builder page(String page) {
            this.page = page;
            return this;
        }

        @Override
        public UrlPackage.Builder identity(String identity) {
            this.identity = identity;
            return this;
        }

        @Override
        public UrlPackage.Builder pageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        @Override
        public UrlPackage.Builder params(String params) {
            this.params = params;
            return this;
        }

        @Override
        public UrlPackage autoBuild() {
            return new AutoValue_UrlPackage(this);
        }
    }
}

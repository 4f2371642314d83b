/*
 * Holds a page tag (the page's name and identity plus the Activity it belongs to) as a snapshot
 * built from a Builder. It can rebuild a Builder from a tag for edited copies. The Builder can
 * read back name and identity before autoBuild.
 */
package com.kwai.middleware.azeroth.logger;

import android.app.Activity;

/**
 * The built PageTag: the values its Builder was given.
 */
final class AutoValue_PageTag extends PageTag {

    private final String pageName;
    private final String pageIdentity;
    /**
     * The Activity reference itself is stored, not a copy or summary of it.
     */
    private final Activity activity;

    private AutoValue_PageTag(Builder builder) {
        this.pageName = builder.pageName;
        this.pageIdentity = builder.pageIdentity;
        this.activity = builder.activity;
    }

    @Override
    public String pageName() {
        return pageName;
    }

    @Override
    public String pageIdentity() {
        return pageIdentity;
    }

    @Override
    public Activity activity() {
        return activity;
    }

    @Override
    public PageTag.Builder toBuilder() {
        // New Builder with all three values; changes to it do not touch this tag.
        return new Builder(this);
    }

    static final class Builder extends PageTag.Builder {
        private String pageName;
        private String pageIdentity;
        private Activity activity;

        Builder() {
        }

        private Builder(PageTag source) {
            this.pageName = source.pageName();
            this.pageIdentity = source.pageIdentity();
            this.activity = source.activity();
        }

        @Override
        public PageTag.Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        @Override
        public PageTag.Builder pageIdentity(String pageIdentity) {
            this.pageIdentity = pageIdentity;
            return this;
        }

        @Override
        public PageTag.Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public String pageName() {
            return pageName;
        }

        @Override
        public String pageIdentity() {
            return pageIdentity;
        }

        @Override
        public PageTag autoBuild() {
            return new AutoValue_PageTag(this);
        }
    }
}

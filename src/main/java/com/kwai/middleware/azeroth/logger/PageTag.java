/*
 * Identifies a page by name and identity, optionally with its Activity, as an immutable value.
 * Builder presets an empty identity. build(Activity) copies the name into an empty identity, using
 * Android TextUtils, which treats null and empty alike, before checking both. build(Activity,
 * Page) first copies name and identity from a Page and then delegates to build(Activity).
 */
package com.kwai.middleware.azeroth.logger;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.azeroth.utils.Utils;

public abstract class PageTag {

    public abstract String pageName();

    public abstract String pageIdentity();

    public abstract Activity activity();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_PageTag.Builder()
                .pageIdentity("");
    }

    public static abstract class Builder {

        public abstract Builder pageName(String val);

        public abstract String pageName();

        public abstract Builder pageIdentity(String val);

        public abstract String pageIdentity();

        public abstract Builder activity(Activity val);

        public PageTag build(Activity activity, Page page) {
            pageName(page.name());
            pageIdentity(page.identity());
            return build(activity);
        }

        public PageTag build(Activity activity) {
            activity(activity);
            if (TextUtils.isEmpty(pageIdentity())) {
                pageIdentity(pageName());
            }
            PageTag pageTag = autoBuild();
            Utils.checkAllNotNullOrEmpty(pageTag.pageName(), pageTag.pageIdentity());
            return pageTag;
        }

        public abstract PageTag autoBuild();
    }
}

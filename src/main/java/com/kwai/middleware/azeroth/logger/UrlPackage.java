/*
 * Holds a page's URL package as an immutable value: page name, identity, container type and
 * params. builder() presets pageType NATIVE and empty params. build() then passes page and
 * identity to Utils.checkNotNull, whereas Page and PageTag use the not-null-or-empty checks.
 */
package com.kwai.middleware.azeroth.logger;

import com.kwai.middleware.azeroth.utils.Utils;

public abstract class UrlPackage {

    public abstract String page();

    public abstract String identity();

    @PlatformContainer
    public abstract String pageType();

    public abstract String params();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_UrlPackage.Builder()
                .pageType(PlatformContainer.NATIVE)
                .params("");
    }

    public static abstract class Builder {

        public abstract Builder page(String name);

        public abstract Builder identity(String val);

        public abstract Builder pageType(@PlatformContainer String val);

        public abstract Builder params(String val);

        public UrlPackage build() {
            UrlPackage url = autoBuild();
            Utils.checkNotNull(url.page());
            Utils.checkNotNull(url.identity());
            return url;
        }

        public abstract UrlPackage autoBuild();

    }
}

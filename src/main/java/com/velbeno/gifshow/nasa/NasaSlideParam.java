/*
 * Holds the slide page kind and a full-screen flag. isDetailPage and isFeaturedPage compare mPage
 * with the constants below, so a null or any other page matches neither.
 */
package com.velbeno.gifshow.nasa;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NasaSlideParam {

    /**
     * Shared default with a null page and the flag false. It is a single object, so setters called
     * on it change it for all code holding NULL.
     */
    public static final NasaSlideParam NULL = new NasaSlideParam();

    public String mPage;

    public boolean mIsFullScreenAdaptV2;

    public String getPage() {
        return mPage;
    }

    public boolean isDetailPage() {
        // The constant comes first, so a null mPage returns false instead of throwing.
        return NasaSlidePage.DETAIL.equals(mPage);
    }

    public boolean isFeaturedPage() {
        return NasaSlidePage.FEATURED.equals(mPage);
    }

    public boolean isFullScreenAdaptV2() {
        return mIsFullScreenAdaptV2;
    }

    public void setFullScreenAdaptV2(boolean fullScreenAdaptV2) {
        mIsFullScreenAdaptV2 = fullScreenAdaptV2;
    }

    public void setPage(String page) {
        mPage = page;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NasaSlidePage {
        String DETAIL = "DETAIL";
        String FEATURED = "FEATURED";
    }
}

package com.velbeno.gifshow.prettify.v4.magic.filter;

import com.velbeno.gifshow.model.FilterConfig;

/**
 * Posted when a slide on the camera preview has switched the filter: the filter now selected
 * (null for none) and whether the slide went to the next one.
 */
public class FilterSlideSelectedEvent {
    public final FilterConfig mNewFilterConfig;
    public final boolean mIsNext;

    public FilterSlideSelectedEvent(FilterConfig newFilterConfig, boolean isNext) {
        mNewFilterConfig = newFilterConfig;
        mIsNext = isNext;
    }
}

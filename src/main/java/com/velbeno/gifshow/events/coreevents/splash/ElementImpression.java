package com.velbeno.gifshow.events.coreevents.splash;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

/**
 * Unlike ElementImpressionOnSplash, this is built on a feed, not on splash ad data.
 */
public class ElementImpression extends PagedModel<BaseFeed> {

    public int mAdPosition;
    public int mElementType;

    public ElementImpression(@a_2 BaseFeed data, int position, int type) {
        super(data);
        mAdPosition = position;
        mElementType = type ;
    }
}

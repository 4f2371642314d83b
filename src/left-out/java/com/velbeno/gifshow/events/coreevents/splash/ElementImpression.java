/*
 * Element impression keyed to a BaseFeed rather than SplashAdData, with position and element type
 * as mutable ints.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class ElementImpression extends PagedModel<BaseFeed> {

    public int mAdPosition;
    public int mElementType;

    public ElementImpression(@NonNull BaseFeed data, int position, int type) {
        super(data);
        mAdPosition = position;
        mElementType = type ;
    }
}

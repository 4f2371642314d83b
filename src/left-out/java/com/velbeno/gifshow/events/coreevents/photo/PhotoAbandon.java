/*
 * Event for an abandoned feed that carries a final int scene code set once when the event is
 * built.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import app.config.page.PagedModel;

public class PhotoAbandon extends PagedModel<BaseFeed> {

    public final int mDiscardScene;

    public PhotoAbandon(BaseFeed data, int discardScene){
        super(data);
        mDiscardScene = discardScene;
    }
}

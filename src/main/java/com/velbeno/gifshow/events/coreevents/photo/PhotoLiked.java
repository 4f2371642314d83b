package com.velbeno.gifshow.events.coreevents.photo;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.feed.BaseFeed;

import app.provider.ProviderGetters;
import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoLiked extends PagedModel<BaseFeed> {

    public final int mLikeCount;

    /**
     * Takes the like count from the feed's PhotoMeta through ProviderGetters.map; use the other
     * constructor to pass it explicitly.
     */
    public PhotoLiked(@a_2 BaseFeed data) {
        this(data, ProviderGetters.map(data, PhotoMeta.class, meta -> meta.mLikeCount));
    }

    public PhotoLiked(@a_2 BaseFeed data, int likeCount) {
        super(data);
        mLikeCount = likeCount;
    }
}

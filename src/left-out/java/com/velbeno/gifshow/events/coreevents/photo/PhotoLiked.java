/*
 * Event for a liked feed that carries a final like count.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.feed.BaseFeed;

import app.provider.ProviderGetters;
import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoLiked extends PagedModel<BaseFeed> {

    public final int mLikeCount;

    public PhotoLiked(@NonNull BaseFeed data) {
        // Reads mLikeCount from the feed's PhotoMeta through ProviderGetters.map and then
        // delegates to the two-argument constructor.
        this(data, ProviderGetters.map(data, PhotoMeta.class, meta -> meta.mLikeCount));
    }

    public PhotoLiked(@NonNull BaseFeed data, int likeCount) {
        super(data);
        mLikeCount = likeCount;
    }
}

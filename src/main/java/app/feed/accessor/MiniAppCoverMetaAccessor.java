/*
 * Lets wrapper lookups by CoverMeta read and replace the cover meta of a MiniAppFeed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.MiniAppFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of CoverMeta
 */
public class MiniAppCoverMetaAccessor extends Accessor<CoverMeta> {
    public final MiniAppWrapper provider;
    public final MiniAppFeed feed;

    public MiniAppCoverMetaAccessor(MiniAppWrapper provider,
            MiniAppFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Set stores the argument on the feed, and get reads that same field back.
     */
    @Override
    public void set(CoverMeta coverMeta) {
        feed.mCoverMeta = coverMeta;
    }

    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }

}

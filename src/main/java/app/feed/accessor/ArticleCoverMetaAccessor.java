/*
 * Accessor over an ArticleFeed's mCoverMeta: set and get go straight to that field on the feed
 * passed to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ArticleCoverMetaAccessor extends Accessor<CoverMeta> {
    public final ArticleFeedRegistrar wrapper;
    public final ArticleFeed feed;
    public ArticleCoverMetaAccessor(ArticleFeedRegistrar owner, ArticleFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(CoverMeta model) {
        feed.mCoverMeta = model;
    }
    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }
}

/*
 * Gives get and set access to the mCoverMeta field of one CategoryFeed, writing straight into that
 * object rather than a copy; the stored provider is not used.
 */
package app.feed.mapper;

import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CoverMetaAccessor extends Accessor<CoverMeta> {
    public final CategoryFeedProvider provider;
    public final CategoryFeed feed;

    public CoverMetaAccessor(CategoryFeedProvider provider, CategoryFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public void set(CoverMeta coverMeta) {
        feed.mCoverMeta = coverMeta;
    }

    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }
}

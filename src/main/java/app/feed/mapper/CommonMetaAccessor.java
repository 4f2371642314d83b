/*
 * Reads and writes the mCommonMeta field of the CategoryFeed it was built with, so a value passed
 * to set is visible on that feed object itself; the provider is held but unused here.
 */
package app.feed.mapper;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommonMetaAccessor extends Accessor<CommonMeta> {
    public final CategoryFeedProvider provider;
    public final CategoryFeed feed;

    public CommonMetaAccessor(CategoryFeedProvider provider, CategoryFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta commonMeta) {
        feed.mCommonMeta = commonMeta;
    }
}

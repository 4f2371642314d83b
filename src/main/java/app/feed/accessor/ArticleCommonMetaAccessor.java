/*
 * Exposes an ArticleFeed's mCommonMeta as a CommonMeta accessor, reading and writing that field
 * directly on the feed given at construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ArticleCommonMetaAccessor extends Accessor<CommonMeta> {
    public final ArticleFeedRegistrar wrapper;
    public final ArticleFeed feed;
    public ArticleCommonMetaAccessor(ArticleFeedRegistrar owner, ArticleFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }
    @Override
    public void set(CommonMeta model) {
        feed.mCommonMeta = model;
    }
}

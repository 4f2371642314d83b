/*
 * Presents an ArticleFeed's mExtMeta as an ExtMeta accessor, with set and get working directly on
 * the feed held here.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ArticleExtMetaAccessor extends Accessor<ExtMeta> {
    public final ArticleFeedRegistrar wrapper;
    public final ArticleFeed feed;
    public ArticleExtMetaAccessor(ArticleFeedRegistrar owner, ArticleFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(ExtMeta model) {
        feed.mExtMeta = model;
    }
    @Override
    public ExtMeta get() {
        return feed.mExtMeta;
    }
}

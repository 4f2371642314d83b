/*
 * Accessor for an ArticleFeed's mArticleModel, with set and get reading and writing that field
 * directly on the stored feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.kuaishou.android.model.mix.ArticleModel;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ArticleModelAccessor extends Accessor<ArticleModel> {
    public final ArticleFeedRegistrar wrapper;
    public final ArticleFeed feed;
    public ArticleModelAccessor(ArticleFeedRegistrar owner, ArticleFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(ArticleModel model) {
        feed.mArticleModel = model;
    }
    @Override
    public ArticleModel get() {
        return feed.mArticleModel;
    }
}

/*
 * Exposes an ArticleFeed itself as an accessor value; get returns the same instance that was
 * passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ArticleFeedAccessor extends Accessor<ArticleFeed> {
    public final ArticleFeedRegistrar wrapper;
    public final ArticleFeed feed;
    public ArticleFeedAccessor(ArticleFeedRegistrar owner, ArticleFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public ArticleFeed get() {
        return feed;
    }
}

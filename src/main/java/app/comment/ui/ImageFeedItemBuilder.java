/*
 * Chainable setter contract for a feed item row, taking the item detail, its feed and an id.
 */
package app.comment.ui;

import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.model.main.feed.FeedItemDetail;

public interface ImageFeedItemBuilder {

    ImageFeedItemBuilder setFeedItemDetail(FeedItemDetail feedItemDetail);

    ImageFeedItemBuilder setFeed(Feed feed);

    ImageFeedItemBuilder id(CharSequence id);
}

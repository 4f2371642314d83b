/*
 * Chained setter contract that FeedHashTagModel implements: feed, position, text id, and a
 * no-argument click callback returning Unit.
 */
package app.feed.hashtag;

import com.zensarel.hlg.model.main.feed.Feed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface FeedHashTagModelBuilder {
    FeedHashTagModelBuilder setFeed(Feed feed);

    FeedHashTagModelBuilder setPosition(int position);

    FeedHashTagModelBuilder setModelId(CharSequence charSequence);

    FeedHashTagModelBuilder setOnClick(Function0<Unit> onClick);
}

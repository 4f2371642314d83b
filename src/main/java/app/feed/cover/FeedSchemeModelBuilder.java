/*
 * Chainable setters for FeedSchemeModel. That model writes pos with setWidth and stores the
 * Function0 as coverClick.
 */
package app.feed.cover;

import com.zensarel.hlg.model.main.feed.Feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set properties on FeedSchemeModel
 */
public interface FeedSchemeModelBuilder {

  FeedSchemeModelBuilder setId(CharSequence key);

  FeedSchemeModelBuilder setFeedItem(Feed feedItem);

  FeedSchemeModelBuilder setPos(int pos);

  FeedSchemeModelBuilder setOnLayoutChanged(Function0<Unit> coverClick);

}

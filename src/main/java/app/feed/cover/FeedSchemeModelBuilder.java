package app.feed.cover;

import com.zensarel.hlg.model.main.feed.Feed;

import l.j_2;
import l.f.a.a_2;

/**
 * A builder interface to set properties on FeedSchemeModel
 */
public interface FeedSchemeModelBuilder {

  FeedSchemeModelBuilder setId(CharSequence key);

  /**
   * Chainable setters. The value from setPos is stored as the view width, and setOnLayoutChanged
   * fills the coverClick field.
   */
  FeedSchemeModelBuilder setFeedItem(Feed feedItem);

  FeedSchemeModelBuilder setPos(int pos);

  FeedSchemeModelBuilder setOnLayoutChanged(a_2<j_2> coverClick);

}

/*
 * Hands out one LiveStreamFeed itself through the Accessor type; this class overrides get and
 * nothing else.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamFeedAccessor extends Accessor<LiveStreamFeed> {
  public final LiveStreamProvider provider;

  public final LiveStreamFeed feed;

  @Override
  public LiveStreamFeed get() {
    // Returns the very object given to the constructor, not a copy.
    return feed;
  }

  public LiveStreamFeedAccessor(LiveStreamProvider provider, LiveStreamFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

/*
 * Exposes a LiveStreamFeed's QLivePlayConfig through an Accessor, reading and writing the feed's
 * mConfig field directly.
 */
package app.feed.accessor;

import com.kuaishou.android.live.model.QLivePlayConfig;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamFeedConfigAccessor extends Accessor<QLivePlayConfig> {
  public final LiveStreamProvider provider;

  public final LiveStreamFeed feed;

  @Override
  public void set(QLivePlayConfig value) {
    // Overwrites mConfig on the shared feed; a null value is stored as is.
    feed.mConfig = value;
  }

  @Override
  public QLivePlayConfig get() {
    // Returns whatever config the feed holds right now, possibly null.
    return feed.mConfig;
  }

  public LiveStreamFeedConfigAccessor(LiveStreamProvider provider, LiveStreamFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

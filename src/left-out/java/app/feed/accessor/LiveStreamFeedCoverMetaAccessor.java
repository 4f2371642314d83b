/*
 * Exposes a LiveStreamFeed's CoverMeta as an Accessor whose get and set both work on the feed's
 * mCoverMeta field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamFeedCoverMetaAccessor extends Accessor<CoverMeta> {
  public final LiveStreamProvider provider;

  public final LiveStreamFeed feed;

  @Override
  public void set(CoverMeta value) {
    // Writes in place, so every holder of this feed sees the new cover data.
    feed.mCoverMeta = value;
  }

  @Override
  public CoverMeta get() {
    // Returns the live reference, possibly null.
    return feed.mCoverMeta;
  }

  public LiveStreamFeedCoverMetaAccessor(LiveStreamProvider provider, LiveStreamFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

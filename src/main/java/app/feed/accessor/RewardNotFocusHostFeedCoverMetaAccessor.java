/*
 * Exposes a RewardNotFocusHostFeed's CoverMeta as an Accessor that reads and writes the feed's
 * mCoverMeta field without copying.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RewardNotFocusHostFeedCoverMetaAccessor extends Accessor<CoverMeta> {
  public final RewardNotFocusHostFeedProvider provider;

  public final RewardNotFocusHostFeed feed;

  @Override
  public void set(CoverMeta value) {
    // Replaces the cover data on the shared feed; null is stored without a check.
    feed.mCoverMeta = value;
  }

  @Override
  public CoverMeta get() {
    // Returns whatever cover object the feed holds right now, null included.
    return feed.mCoverMeta;
  }

  public RewardNotFocusHostFeedCoverMetaAccessor(RewardNotFocusHostFeedProvider provider,
      RewardNotFocusHostFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

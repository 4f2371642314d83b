/*
 * Exposes a VideoFeed's CoverMeta as an Accessor backed directly by the feed's mCoverMeta field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedCoverMetaAccessor extends Accessor<CoverMeta> {
  public final VideoFeedProvider provider;

  public final VideoFeed feed;

  @Override
  public void set(CoverMeta value) {
    // The new value is seen by every holder of this same feed.
    feed.mCoverMeta = value;
  }

  @Override
  public CoverMeta get() {
    // Returns the current cover data, null if unset.
    return feed.mCoverMeta;
  }

  public VideoFeedCoverMetaAccessor(VideoFeedProvider provider, VideoFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

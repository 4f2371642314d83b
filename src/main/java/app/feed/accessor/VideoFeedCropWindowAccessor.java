/*
 * Exposes a VideoFeed's recommended cover crop window as an Accessor typed on
 * CoverPicRecommendedCropWindow, backed by the feed's mCoverPicRecommendedCropWindow field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedCropWindowAccessor extends Accessor<CoverPicRecommendedCropWindow> {
  public final VideoFeedProvider provider;

  public final VideoFeed feed;

  @Override
  public void set(CoverPicRecommendedCropWindow value) {
    // Replaces the crop window on the shared feed; null is stored as is.
    feed.mCoverPicRecommendedCropWindow = value;
  }

  @Override
  public CoverPicRecommendedCropWindow get() {
    // Returns the window the feed holds right now, possibly null.
    return feed.mCoverPicRecommendedCropWindow;
  }

  public VideoFeedCropWindowAccessor(VideoFeedProvider provider, VideoFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

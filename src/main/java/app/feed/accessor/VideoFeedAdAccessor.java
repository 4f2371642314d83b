/*
 * Exposes a VideoFeed's ad placeholder as an Accessor whose get and set work directly on the
 * feed's mAd field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.kuaishou.android.model.feed.VideoFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedAdAccessor extends Accessor<PhotoAdvertisementPlaceHolder> {
  public final VideoFeedProvider provider;

  public final VideoFeed feed;

  @Override
  public void set(PhotoAdvertisementPlaceHolder value) {
    // Storing null leaves the feed with no ad placeholder.
    feed.mAd = value;
  }

  @Override
  public PhotoAdvertisementPlaceHolder get() {
    // Returns the live mAd reference, null when the feed carries no ad.
    return feed.mAd;
  }

  public VideoFeedAdAccessor(VideoFeedProvider provider, VideoFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

/*
 * Exposes a VideoFeed's ExtMeta as an Accessor whose reads and writes go straight to the feed's
 * mExtMeta field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedExtMetaAccessor extends Accessor<ExtMeta> {
  public final VideoFeedProvider provider;

  public final VideoFeed feed;

  @Override
  public void set(ExtMeta value) {
    // Writes in place, so the change reaches every holder of this feed.
    feed.mExtMeta = value;
  }

  @Override
  public ExtMeta get() {
    // Returns the current ExtMeta, null if none was stored.
    return feed.mExtMeta;
  }

  public VideoFeedExtMetaAccessor(VideoFeedProvider provider, VideoFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

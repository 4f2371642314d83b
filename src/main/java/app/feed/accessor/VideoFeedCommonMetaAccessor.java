/*
 * Exposes a VideoFeed's CommonMeta as an Accessor that reads and writes the feed's mCommonMeta
 * field directly.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedCommonMetaAccessor extends Accessor<CommonMeta> {
  public final VideoFeedProvider provider;

  public final VideoFeed feed;

  @Override
  public CommonMeta get() {
    // Returns the live reference, null if it was never set.
    return feed.mCommonMeta;
  }

  @Override
  public void set(CommonMeta value) {
    // Writes onto the shared feed, not a copy.
    feed.mCommonMeta = value;
  }

  public VideoFeedCommonMetaAccessor(VideoFeedProvider provider, VideoFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

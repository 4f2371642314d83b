/*
 * Exposes a LiveStreamFeed's CommonMeta as an Accessor that reads and writes mCommonMeta in place
 * on the given feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamFeedCommonMetaAccessor extends Accessor<CommonMeta> {
  public final LiveStreamProvider provider;

  public final LiveStreamFeed feed;

  @Override
  public CommonMeta get() {
    // Returns the live field value, null if it was never set.
    return feed.mCommonMeta;
  }

  @Override
  public void set(CommonMeta value) {
    // The write lands on the shared feed object, not on a copy.
    feed.mCommonMeta = value;
  }

  public LiveStreamFeedCommonMetaAccessor(LiveStreamProvider provider, LiveStreamFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

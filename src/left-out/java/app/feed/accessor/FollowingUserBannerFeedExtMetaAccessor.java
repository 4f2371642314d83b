/*
 * Exposes one FollowingUserBannerFeed's ExtMeta as an Accessor that reads and writes the feed's
 * mExtMeta field directly, with no copying.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FollowingUserBannerFeedExtMetaAccessor extends Accessor<ExtMeta> {
  public final FollowingBannerProvider provider;

  public final FollowingUserBannerFeed feed;

  @Override
  public void set(ExtMeta value) {
    // Replaces the field on the shared feed; passing null leaves mExtMeta null.
    feed.mExtMeta = value;
  }

  @Override
  public ExtMeta get() {
    // Returns whatever the feed currently holds, null included.
    return feed.mExtMeta;
  }

  public FollowingUserBannerFeedExtMetaAccessor(FollowingBannerProvider provider,
      FollowingUserBannerFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

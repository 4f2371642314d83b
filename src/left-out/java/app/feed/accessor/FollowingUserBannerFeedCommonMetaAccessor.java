/*
 * Exposes one FollowingUserBannerFeed's CommonMeta as an Accessor whose reads and writes go
 * straight to the feed's mCommonMeta field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FollowingUserBannerFeedCommonMetaAccessor extends Accessor<CommonMeta> {
  public final FollowingBannerProvider provider;

  public final FollowingUserBannerFeed feed;

  @Override
  public CommonMeta get() {
    // Returns the live reference held by the feed, null if nothing was stored.
    return feed.mCommonMeta;
  }

  @Override
  public void set(CommonMeta value) {
    // Writes into the shared feed object, so anyone else holding that feed sees the new value at
    // once.
    feed.mCommonMeta = value;
  }

  public FollowingUserBannerFeedCommonMetaAccessor(FollowingBannerProvider provider,
      FollowingUserBannerFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

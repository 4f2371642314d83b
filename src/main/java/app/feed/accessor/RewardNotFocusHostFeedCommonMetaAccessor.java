/*
 * Exposes a RewardNotFocusHostFeed's CommonMeta as an Accessor whose get and set go straight to
 * the feed's mCommonMeta field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RewardNotFocusHostFeedCommonMetaAccessor extends Accessor<CommonMeta> {
  public final RewardNotFocusHostFeedProvider provider;

  public final RewardNotFocusHostFeed feed;

  @Override
  public CommonMeta get() {
    // Returns the live reference stored on the feed, null if nothing was assigned.
    return feed.mCommonMeta;
  }

  @Override
  public void set(CommonMeta value) {
    // Writes in place, so other holders of the same feed see the change.
    feed.mCommonMeta = value;
  }

  public RewardNotFocusHostFeedCommonMetaAccessor(RewardNotFocusHostFeedProvider provider,
      RewardNotFocusHostFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

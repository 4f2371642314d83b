/*
 * Exposes a RewardNotFocusHostFeed's host information as an Accessor typed on HostInfoModel,
 * backed by the feed's mHostInfoModel field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed;
import com.kuaishou.android.model.mix.HostInfoModel;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RewardNotFocusHostFeedHostInfoAccessor extends Accessor<HostInfoModel> {
  public final RewardNotFocusHostFeedProvider provider;

  public final RewardNotFocusHostFeed feed;

  @Override
  public void set(HostInfoModel value) {
    // Overwrites mHostInfoModel on the shared feed object; null is stored as is.
    feed.mHostInfoModel = value;
  }

  @Override
  public HostInfoModel get() {
    // Returns the model currently held by the feed, null if none was set.
    return feed.mHostInfoModel;
  }

  public RewardNotFocusHostFeedHostInfoAccessor(RewardNotFocusHostFeedProvider provider,
      RewardNotFocusHostFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

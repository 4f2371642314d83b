/*
 * Exposes a RewardNotFocusHostFeed's ExtMeta as an Accessor backed directly by the feed's mExtMeta
 * field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RewardNotFocusHostFeedExtMetaAccessor extends Accessor<ExtMeta> {
  public final RewardNotFocusHostFeedProvider provider;

  public final RewardNotFocusHostFeed feed;

  @Override
  public void set(ExtMeta value) {
    // The assignment is visible to every holder of this feed; null clears the field.
    feed.mExtMeta = value;
  }

  @Override
  public ExtMeta get() {
    // Returns the current ExtMeta reference, possibly null.
    return feed.mExtMeta;
  }

  public RewardNotFocusHostFeedExtMetaAccessor(RewardNotFocusHostFeedProvider provider,
      RewardNotFocusHostFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

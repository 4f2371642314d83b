/*
 * Exposes an AcquaintanceZoneFeed's ExtMeta as an Accessor that reads and writes the feed's
 * mExtMeta field directly.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AcquaintanceZoneFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AcquaintanceExtMetaAccessor extends Accessor<ExtMeta> {
  public final AcquaintanceZoneFeedProvider provider;

  public final AcquaintanceZoneFeed feed;

  @Override
  public void set(ExtMeta value) {
    // Stores the value on the shared feed; null is accepted without a check.
    feed.mExtMeta = value;
  }

  @Override
  public ExtMeta get() {
    // Returns the feed's current ExtMeta, null if none was set.
    return feed.mExtMeta;
  }

  public AcquaintanceExtMetaAccessor(AcquaintanceZoneFeedProvider provider,
      AcquaintanceZoneFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

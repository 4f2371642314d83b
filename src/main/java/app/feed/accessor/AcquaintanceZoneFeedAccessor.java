/*
 * Hands out an AcquaintanceZoneFeed itself through the Accessor type, with get overridden and set
 * left to the base class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AcquaintanceZoneFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AcquaintanceZoneFeedAccessor extends Accessor<AcquaintanceZoneFeed> {
  public final AcquaintanceZoneFeedProvider provider;

  public final AcquaintanceZoneFeed feed;

  @Override
  public AcquaintanceZoneFeed get() {
    // Returns the same object given to the constructor, so changes made through it reach the feed.
    return feed;
  }

  public AcquaintanceZoneFeedAccessor(AcquaintanceZoneFeedProvider provider,
      AcquaintanceZoneFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

/*
 * Exposes an AcquaintanceZoneFeed's CoverMeta as an Accessor whose reads and writes go directly to
 * the feed's mCoverMeta field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AcquaintanceZoneFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AcquaintanceZoneFeedCoverMetaAccessor extends Accessor<CoverMeta> {
  public final AcquaintanceZoneFeedProvider provider;

  public final AcquaintanceZoneFeed feed;

  @Override
  public void set(CoverMeta value) {
    // Overwrites the field on the shared feed; null is stored as is.
    feed.mCoverMeta = value;
  }

  @Override
  public CoverMeta get() {
    // Returns the current cover data, null if unset.
    return feed.mCoverMeta;
  }

  public AcquaintanceZoneFeedCoverMetaAccessor(AcquaintanceZoneFeedProvider provider,
      AcquaintanceZoneFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

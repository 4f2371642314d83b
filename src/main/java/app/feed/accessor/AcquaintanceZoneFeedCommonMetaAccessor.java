/*
 * Exposes an AcquaintanceZoneFeed's CommonMeta as an Accessor, with get and set working in place
 * on the feed's mCommonMeta field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AcquaintanceZoneFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AcquaintanceZoneFeedCommonMetaAccessor extends Accessor<CommonMeta> {
  public final AcquaintanceZoneFeedProvider provider;

  public final AcquaintanceZoneFeed feed;

  @Override
  public CommonMeta get() {
    // Returns the live reference, which may be null.
    return feed.mCommonMeta;
  }

  @Override
  public void set(CommonMeta value) {
    // The new value is visible to every other holder of this same feed object.
    feed.mCommonMeta = value;
  }

  public AcquaintanceZoneFeedCommonMetaAccessor(AcquaintanceZoneFeedProvider provider,
      AcquaintanceZoneFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}

/*
 * Fills an AccessorWrapper with the accessors for one CityHotSpotFeed, one per class key, all
 * bound to the same feed object. wrap and init only hand this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.CityHotSpotFeed;
import com.kuaishou.android.model.mix.CityHotSpotMeta;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class CityHotSpotFeedProvider implements AccessorProvider {
  /**
   * The four meta accessors go in first and the feed's own accessor last, so a failure on the last
   * entry cannot stop the earlier ones from being registered.
   */
  public final void addToWrapper(AccessorWrapper wrapper, CityHotSpotFeed object) {
    wrapper.put(CityHotSpotMeta.class,  new CityHotSpotMetaAccessor(this, object));
    wrapper.put(CommonMeta.class,  new CityHotSpotCommonMetaAccessor(this, object));
    wrapper.put(CoverMeta.class,  new CityHotSpotCoverMetaAccessor(this, object));
    wrapper.put(ExtMeta.class,  new CityHotSpotExtMetaAccessor(this, object));
    // An IllegalArgumentException from put for the feed's own key is swallowed; the wrapper keeps
    // the meta entries and the method returns normally.
    try {
      wrapper.put(CityHotSpotFeed.class,  new CityHotSpotFeedAccessor(this, object));
    } catch (IllegalArgumentException e) {
      // a rejected registration of the feed itself is ignored
    }
  }

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object object) {
    // Casts first, so any object other than a CityHotSpotFeed throws ClassCastException before the
    // wrapper is touched.
    addToWrapper(wrapper, (CityHotSpotFeed) object);
  }

  @Override
  public AccessorWrapper wrap(Object object) {
    return AccessorFactory.newWrapper(this, object);
  }

  @Override
  public AccessorProvider init() {
    return AccessorFactory.initProvider(this);
  }
}

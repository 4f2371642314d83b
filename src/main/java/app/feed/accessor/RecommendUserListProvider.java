/*
 * Fills an AccessorWrapper with the accessors for one RecommendUserListFeed, keyed by CommonMeta,
 * CoverMeta, ExtMeta, RecommendUserMeta and the feed class, and every one of them shares the same
 * feed object. wrap and init delegate to AccessorFactory with this provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserListFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.RecommendUserMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class RecommendUserListProvider implements AccessorProvider {
  /**
   * The feed's own entry is put last, so the meta accessors are already in the wrapper if that
   * final put fails.
   */
  public final void addToWrapper(AccessorWrapper wrapper, RecommendUserListFeed object) {
    wrapper.put(CommonMeta.class,  new RecommendUserListCommonMetaAccessor(this, object));
    wrapper.put(CoverMeta.class,  new RecommendUserListCoverMetaAccessor(this, object));
    wrapper.put(ExtMeta.class,  new RecommendUserListExtMetaAccessor(this, object));
    wrapper.put(RecommendUserMeta.class,  new RecommendUserMetaAccessor(this, object));
    // An IllegalArgumentException from registering the feed itself is ignored, and the wrapper
    // keeps the four meta entries.
    try {
      wrapper.put(RecommendUserListFeed.class,  new RecommendUserListFeedAccessor(this, object));
    } catch (IllegalArgumentException e) {
      // a rejected registration of the feed itself is ignored
    }
  }

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object object) {
    // A wrong argument type fails the cast with ClassCastException before any entry is added.
    addToWrapper(wrapper, (RecommendUserListFeed) object);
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

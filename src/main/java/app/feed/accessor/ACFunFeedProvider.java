/*
 * Registers every accessor for one ACFunFeed into an AccessorWrapper, keyed by the class each one
 * serves, and all of them share the same feed object. The PhotoMeta the feed holds also gets its
 * own provider's entries added to the same wrapper. wrap and init pass straight through to
 * AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.kuaishou.android.model.mix.AcFunMeta;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class ACFunFeedProvider implements AccessorProvider {
  /**
   * Registration order matters: the nested PhotoMeta entries go in after the PhotoMeta accessor
   * and before the User one, and the feed's own entry comes last.
   */
  public final void addToWrapper(AccessorWrapper wrapper, ACFunFeed object) {
    wrapper.put(AcFunMeta.class,  new AcFunMetaAccessor(this, object));
    wrapper.put(CommonMeta.class,  new ACFunCommonMetaAccessor(this, object));
    wrapper.put(CoverMeta.class,  new ACFunCoverMetaAccessor(this, object));
    wrapper.put(ExtMeta.class,  new ACFunExtMetaAccessor(this, object));
    wrapper.put(PhotoMeta.class,  new ACFunPhotoMetaAccessor(this, object));
    // Skipping null avoids asking Accessors for a provider of nothing. The nested entries reflect
    // mPhotoMeta as it is at this moment, and a later set through the PhotoMeta accessor does not
    // add them again.
    if (object.mPhotoMeta != null) {
      Accessors.getInstance().providerFor(object.mPhotoMeta).addToWrapper(wrapper, object.mPhotoMeta);
    }
    wrapper.put(User.class,  new ACFunUserAccessor(this, object));
    // If put rejects the feed's own entry with IllegalArgumentException, every entry added above
    // stays in the wrapper and the call still returns normally.
    try {
      wrapper.put(ACFunFeed.class,  new ACFunFeedAccessor(this, object));
    } catch (IllegalArgumentException e) {
      // a rejected registration of the feed itself is ignored
    }
  }

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object object) {
    // Casts before delegating, so a non-ACFunFeed argument fails with ClassCastException before
    // anything is put.
    addToWrapper(wrapper, (ACFunFeed) object);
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

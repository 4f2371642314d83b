/*
 * Registers accessors for one CommonMeta into an AccessorWrapper: an Integer accessor for
 * mKwaiVoiceType and a CommonMeta accessor for the object itself. wrap and init pass this provider
 * to AccessorFactory.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.CommonMeta;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.annotation.provider.accessor.AccessorFactory;

public final class CommonMetaInjector
  implements AccessorProvider
{
  public final void addToWrapper(AccessorWrapper wrapper, CommonMeta meta)
  {
    // This call sits outside the try, so any exception it throws propagates out of addToWrapper.
    wrapper.register(Integer.class, new KwaiVoiceTypeAccessor(this, meta));
    try
    {
      // An IllegalArgumentException from this registration is swallowed, so addToWrapper still
      // returns normally and the Integer accessor registered above stays in place.
      wrapper.register(CommonMeta.class, new CommonMetaAccessor(this, meta));
      return;
    }
    catch (IllegalArgumentException ignored) {}
  }
  
  @Override
  public final void addToWrapper(AccessorWrapper wrapper, Object target)
  {
    // A target that is not a CommonMeta throws ClassCastException before anything is registered.
    addToWrapper(wrapper, (CommonMeta)target);
  }
  
  @Override
  public final AccessorWrapper wrap(Object target)
  {
    return AccessorFactory.wrap(this, target);
  }
  
  @Override
  public final AccessorProvider init()
  {
    return AccessorFactory.init(this);
  }
}

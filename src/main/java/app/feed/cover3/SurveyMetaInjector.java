/*
 * Registers three accessors for one SurveyMeta into an AccessorWrapper, keyed by List, User and
 * SurveyMeta, each reading and writing that same object. wrap and init delegate to AccessorFactory
 * with this provider.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.SurveyMeta;
import com.kwai.framework.model.user.User;

import java.util.List;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.annotation.provider.accessor.AccessorFactory;

public final class SurveyMetaInjector
  implements AccessorProvider
{
  public final void addToWrapper(AccessorWrapper wrapper, SurveyMeta meta)
  {
    // The two registrations before the try run unguarded, so an exception from either one aborts
    // the rest.
    wrapper.register(List.class, new SurveyReasonsAccessor(this, meta));
    wrapper.register(User.class, new UserAccessor(this, meta));
    
    try
    {
      // An IllegalArgumentException here is caught and dropped, which leaves the List and User
      // accessors registered.
      wrapper.register(SurveyMeta.class, new SurveyMetaAccessor(this, meta));
      return;
    }
    catch (IllegalArgumentException ignored) {}
  }
  
  @Override
  public final void addToWrapper(AccessorWrapper wrapper, Object target)
  {
    // The cast fails with ClassCastException for any target that is not a SurveyMeta, before any
    // accessor is registered.
    addToWrapper(wrapper, (SurveyMeta)target);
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

/*
 * Exposes the mUser field of one SurveyMeta as an Accessor<User>, with get and set acting directly
 * on that shared object.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.SurveyMeta;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class UserAccessor extends Accessor<User>
{
  public final SurveyMetaInjector injector;
  public final SurveyMeta meta;
  
  public UserAccessor(SurveyMetaInjector injector, SurveyMeta meta)
  {
    this.injector = injector;
    this.meta = meta;
  }
  
  @Override
  public User get()
  {
    return meta.mUser;
  }
  
  @Override
  public void set(User user)
  {
    // Passing null clears the user on meta, and get then returns null.
    meta.mUser = user;
  }
}

/*
 * Hands out the whole CommonMeta it was built with as an Accessor<CommonMeta>; get returns that
 * same instance, and set is not overridden here.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommonMetaAccessor extends Accessor<CommonMeta>
{
  public final CommonMetaInjector injector;
  public final CommonMeta meta;
  
  public CommonMetaAccessor(CommonMetaInjector injector, CommonMeta meta)
  {
    this.injector = injector;
    this.meta = meta;
  }
  
  @Override
  public CommonMeta get()
  {
    return meta;
  }
}

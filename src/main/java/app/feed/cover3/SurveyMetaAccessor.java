/*
 * Returns the SurveyMeta it was constructed with as an Accessor<SurveyMeta>; get returns that same
 * instance and no setter is overridden.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.SurveyMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SurveyMetaAccessor extends Accessor<SurveyMeta>
{
  public final SurveyMetaInjector injector;
  public final SurveyMeta meta;
  
  public SurveyMetaAccessor(SurveyMetaInjector injector, SurveyMeta meta)
  {
    this.injector = injector;
    this.meta = meta;
  }
  
  @Override
  public SurveyMeta get()
  {
    return meta;
  }
}

/*
 * Gives access to the mSurveyReasons field of one SurveyMeta as an Accessor of a raw List, so
 * element types are not checked at compile time.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.SurveyMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.List;

public class SurveyReasonsAccessor extends Accessor<List>
{
  public final SurveyMetaInjector injector;
  public final SurveyMeta meta;
  
  public SurveyReasonsAccessor(SurveyMetaInjector injector, SurveyMeta meta)
  {
    this.injector = injector;
    this.meta = meta;
  }
  
  @Override
  public List get()
  {
    return meta.mSurveyReasons;
  }
  
  @Override
  public void set(List surveyReasons)
  {
    // Stores the reference as given; the list is not copied, so later changes to it show through
    // meta.
    meta.mSurveyReasons = surveyReasons;
  }
}

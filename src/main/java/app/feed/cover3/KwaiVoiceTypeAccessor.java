/*
 * Maps the mKwaiVoiceType field of one CommonMeta to an Accessor<Integer>, reading and writing
 * that field directly on the shared object.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class KwaiVoiceTypeAccessor extends Accessor<Integer>
{
  public final CommonMetaInjector injector;
  public final CommonMeta meta;
  
  public KwaiVoiceTypeAccessor(CommonMetaInjector injector, CommonMeta meta)
  {
    this.injector = injector;
    this.meta = meta;
  }
  
  @Override
  public Integer get()
  {
    return meta.mKwaiVoiceType;
  }
  
  @Override
  public void set(Integer kwaiVoiceType)
  {
    // The new value is written into the shared CommonMeta, so every holder of it sees the change.
    meta.mKwaiVoiceType = kwaiVoiceType;
  }
}

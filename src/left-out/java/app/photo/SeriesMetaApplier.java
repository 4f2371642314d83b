/*
 * Stateless shared Function that runs QPhoto.applySeriesMeta on the incoming SeriesMeta and
 * returns that same object, so it acts as a pass-through step.
 */
package app.photo;

import com.kuaishou.android.model.mix.SeriesMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class SeriesMetaApplier implements Function {
  public static final SeriesMetaApplier instance = new SeriesMetaApplier();
  
  private SeriesMetaApplier() {}
  
  @Override
  public final Object apply(Object meta) {
    QPhoto.applySeriesMeta((SeriesMeta)meta);
    return meta;
  }
}

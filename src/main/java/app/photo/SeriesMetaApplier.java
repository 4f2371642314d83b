package app.photo;

import com.kuaishou.android.model.mix.SeriesMeta;
import com.velbeno.gifshow.entity.QPhoto;

import g.n.b.a.h_2;

/**
 * Holds no state, so one shared instance serves every call; emits the input meta.
 */
public final class SeriesMetaApplier implements h_2 {
  public static final SeriesMetaApplier instance = new SeriesMetaApplier();
  
  private SeriesMetaApplier() {}
  
  @Override
  public final Object apply(Object meta) {
    QPhoto.applySeriesMeta((SeriesMeta)meta);
    return meta;
  }
}

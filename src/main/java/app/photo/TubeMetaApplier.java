package app.photo;

import com.kuaishou.android.model.mix.TubeMeta;
import com.velbeno.gifshow.entity.QPhoto;

import g.n.b.a.h_2;

/**
 * Holds no state, so one shared instance serves every call; emits the same meta.
 */
public final class TubeMetaApplier implements h_2 {
  public static final TubeMetaApplier instance = new TubeMetaApplier();
  
  private TubeMetaApplier() {}
  
  @Override
  public final Object apply(Object meta) {
    QPhoto.applyTubeMeta((TubeMeta)meta);
    return meta;
  }
}

package app.photo;

import com.kuaishou.android.model.mix.GzoneMeta;
import com.velbeno.gifshow.entity.QPhoto;

import g.n.b.a.h_2;

/**
 * Holds no state, so one shared instance serves every call; emits the same meta.
 */
public final class GzoneMetaApplier implements h_2 {
  public static final GzoneMetaApplier instance = new GzoneMetaApplier();
  
  private GzoneMetaApplier() {}
  
  @Override
  public final Object apply(Object meta) {
    QPhoto.applyGzoneMeta((GzoneMeta)meta);
    return meta;
  }
}

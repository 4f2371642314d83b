/*
 * Stateless shared Function that runs QPhoto.applyGzoneMeta on the incoming GzoneMeta and returns
 * that same object, so it acts as a pass-through step.
 */
package app.photo;

import com.kuaishou.android.model.mix.GzoneMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class GzoneMetaApplier implements Function {
  public static final GzoneMetaApplier instance = new GzoneMetaApplier();
  
  private GzoneMetaApplier() {}
  
  @Override
  public final Object apply(Object meta) {
    QPhoto.applyGzoneMeta((GzoneMeta)meta);
    return meta;
  }
}

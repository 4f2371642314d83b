/*
 * Stateless shared Function that runs QPhoto.applyTubeMeta on the incoming TubeMeta and returns
 * that same object, so it acts as a pass-through step.
 */
package app.photo;

import com.kuaishou.android.model.mix.TubeMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class TubeMetaApplier implements Function {
  public static final TubeMetaApplier instance = new TubeMetaApplier();
  
  private TubeMetaApplier() {}
  
  @Override
  public final Object apply(Object meta) {
    QPhoto.applyTubeMeta((TubeMeta)meta);
    return meta;
  }
}

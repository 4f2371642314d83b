/*
 * Guava Function that passes the captured key and the incoming CoverMeta to QPhoto.applyCoverKey.
 * It returns the key, not the meta.
 */
package app.photo;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CoverKeyApplier implements Function {
  private final String key;
  
  public CoverKeyApplier(String key) {
    this.key = key;
  }
  
  @Override
  public final Object apply(Object meta) {
    String key = this.key;
    QPhoto.applyCoverKey(key, (CoverMeta)meta);
    return this.key;
  }
}

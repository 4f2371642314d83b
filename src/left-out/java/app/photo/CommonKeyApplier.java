/*
 * Guava Function that passes the captured key and the incoming CommonMeta to
 * QPhoto.applyCommonKey. It returns the key, not the meta it was given.
 */
package app.photo;

import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CommonKeyApplier implements Function {
  private final String commonKey;
  
  public CommonKeyApplier(String commonKey) {
    this.commonKey = commonKey;
  }
  
  @Override
  public final Object apply(Object meta) {
    String commonKey = this.commonKey;
    QPhoto.applyCommonKey(commonKey, (CommonMeta)meta);
    return this.commonKey;
  }
}

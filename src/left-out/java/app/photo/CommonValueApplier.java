/*
 * Guava Function that passes the captured value and the incoming CommonMeta to
 * QPhoto.applyCommonValue. It returns that value string, not the meta it received.
 */
package app.photo;

import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CommonValueApplier implements Function {
  private final String commonValue;
  
  public CommonValueApplier(String commonValue) {
    this.commonValue = commonValue;
  }
  
  @Override
  public final Object apply(Object meta) {
    String commonValue = this.commonValue;
    QPhoto.applyCommonValue(commonValue, (CommonMeta)meta);
    return this.commonValue;
  }
}

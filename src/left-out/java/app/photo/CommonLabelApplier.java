/*
 * Guava Function that passes the captured label and the incoming CommonMeta to
 * QPhoto.applyCommonLabel. It returns the label, not the meta.
 */
package app.photo;

import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CommonLabelApplier implements Function {
  private final String label;
  
  public CommonLabelApplier(String label) {
    this.label = label;
  }
  
  @Override
  public final Object apply(Object meta) {
    String label = this.label;
    QPhoto.applyCommonLabel(label, (CommonMeta)meta);
    return this.label;
  }
}

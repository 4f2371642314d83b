/*
 * Guava Function that passes the captured text and the incoming CommonMeta to
 * QPhoto.applyCommonName. It returns the text, not the meta.
 */
package app.photo;

import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CommonNameApplier implements Function {
  private final String text;
  
  public CommonNameApplier(String text) {
    this.text = text;
  }
  
  @Override
  public final Object apply(Object meta) {
    String text = this.text;
    QPhoto.applyCommonName(text, (CommonMeta)meta);
    return this.text;
  }
}

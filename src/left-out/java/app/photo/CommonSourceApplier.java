/*
 * Guava Function that passes the captured source and the incoming CommonMeta to
 * QPhoto.applyCommonSource. It returns the source string, not the meta.
 */
package app.photo;

import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CommonSourceApplier implements Function {
  private final String source;
  
  public CommonSourceApplier(String source) {
    this.source = source;
  }
  
  @Override
  public final Object apply(Object meta) {
    String source = this.source;
    QPhoto.applyCommonSource(source, (CommonMeta)meta);
    return this.source;
  }
}

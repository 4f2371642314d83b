/*
 * Guava Function that passes the captured tag and the incoming CommonMeta to
 * QPhoto.applyCommonTag. It returns the tag, not the meta.
 */
package app.photo;

import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CommonTagApplier implements Function {
  private final String tag;
  
  public CommonTagApplier(String tag) {
    this.tag = tag;
  }
  
  @Override
  public final Object apply(Object meta) {
    String tag = this.tag;
    QPhoto.applyCommonTag(tag, (CommonMeta)meta);
    return this.tag;
  }
}

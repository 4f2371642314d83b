/*
 * Guava Function that passes the captured text and the incoming CoverMeta to
 * QPhoto.applyCoverText. It returns the text, not the meta.
 */
package app.photo;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class CoverTextApplier implements Function {
  private final String text;
  
  public CoverTextApplier(String text) {
    this.text = text;
  }
  
  @Override
  public final Object apply(Object meta) {
    String text = this.text;
    QPhoto.applyCoverText(text, (CoverMeta)meta);
    return this.text;
  }
}

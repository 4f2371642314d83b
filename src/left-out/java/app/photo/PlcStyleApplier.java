/*
 * Guava Function that passes the captured PlcEntryStyleInfo and the incoming PhotoMeta to
 * QPhoto.applyPlcStyle. It returns the style info, not the meta, so chained steps receive the
 * style object. Any non-PhotoMeta input fails the cast.
 */
package app.photo;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.PlcEntryStyleInfo;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class PlcStyleApplier implements Function {
  private final PlcEntryStyleInfo styleInfo;
  
  public PlcStyleApplier(PlcEntryStyleInfo styleInfo) {
    this.styleInfo = styleInfo;
  }
  
  @Override
  public final Object apply(Object meta) {
    PlcEntryStyleInfo styleInfo = this.styleInfo;
    QPhoto.applyPlcStyle(styleInfo, (PhotoMeta)meta);
    return this.styleInfo;
  }
}

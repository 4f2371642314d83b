/*
 * Guava Function that passes the captured CDNUrl array and the incoming CoverMeta to
 * QPhoto.applyCoverUrlList. It returns the array, held by reference and not copied.
 */
package app.photo;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.common.base.Function;

public final class CoverUrlListApplier implements Function {
  private final CDNUrl[] urls;
  
  public CoverUrlListApplier(CDNUrl[] urls) {
    this.urls = urls;
  }
  
  @Override
  public final Object apply(Object meta) {
    CDNUrl[] urls = this.urls;
    QPhoto.applyCoverUrlList(urls, (CoverMeta)meta);
    return this.urls;
  }
}

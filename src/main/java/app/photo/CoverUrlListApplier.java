package app.photo;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import g.n.b.a.h_2;

/**
 * Passes the fixed urls to QPhoto.applyCoverUrlList for each CoverMeta and emits urls.
 */
public final class CoverUrlListApplier implements h_2 {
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

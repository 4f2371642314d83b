package app.photo;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import g.n.b.a.h_2;

/**
 * Writes the fixed urls into each CoverMeta through QPhoto and emits urls, not the meta.
 */
public final class CoverCdnUrlsApplier implements h_2 {
  private final CDNUrl[] urls;
  
  public CoverCdnUrlsApplier(CDNUrl[] urls) {
    this.urls = urls;
  }
  
  @Override
  public final Object apply(Object meta) {
    CDNUrl[] urls = this.urls;
    QPhoto.applyCoverCdnUrls(urls, (CoverMeta)meta);
    return this.urls;
  }
}

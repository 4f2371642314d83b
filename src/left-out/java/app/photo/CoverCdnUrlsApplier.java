/*
 * Guava Function that passes the captured CDNUrl array and the incoming CoverMeta to
 * QPhoto.applyCoverCdnUrls. It returns the array, held by reference and not copied.
 */
package app.photo;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.common.base.Function;

public final class CoverCdnUrlsApplier implements Function {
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

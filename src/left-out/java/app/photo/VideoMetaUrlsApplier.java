/*
 * Guava Function that passes the captured CDNUrl array and the incoming VideoMeta to
 * QPhoto.applyVideoMetaUrls. It returns the array, held by reference and not copied.
 */
package app.photo;

import com.kuaishou.android.model.mix.VideoMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.common.base.Function;

public final class VideoMetaUrlsApplier implements Function {
  private final CDNUrl[] urls;
  
  public VideoMetaUrlsApplier(CDNUrl[] urls) {
    this.urls = urls;
  }
  
  @Override
  public final Object apply(Object meta) {
    CDNUrl[] urls = this.urls;
    QPhoto.applyVideoMetaUrls(urls, (VideoMeta)meta);
    return this.urls;
  }
}

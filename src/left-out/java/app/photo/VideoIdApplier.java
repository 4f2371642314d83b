/*
 * Guava Function that passes the captured video id and the incoming VideoMeta to
 * QPhoto.applyVideoId. It returns the id, not the meta.
 */
package app.photo;

import com.kuaishou.android.model.mix.VideoMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class VideoIdApplier implements Function {
  private final String videoId;
  
  public VideoIdApplier(String videoId) {
    this.videoId = videoId;
  }
  
  @Override
  public final Object apply(Object meta) {
    String videoId = this.videoId;
    QPhoto.applyVideoId(videoId, (VideoMeta)meta);
    return this.videoId;
  }
}

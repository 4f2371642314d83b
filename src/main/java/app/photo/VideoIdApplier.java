package app.photo;

import com.kuaishou.android.model.mix.VideoMeta;
import com.velbeno.gifshow.entity.QPhoto;

import g.n.b.a.h_2;

/**
 * Applies the fixed video id to each VideoMeta through QPhoto and emits the id.
 */
public final class VideoIdApplier implements h_2 {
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

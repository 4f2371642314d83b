/*
 * Guava Function that passes the captured Music and the incoming PhotoMeta to QPhoto.applyMusic.
 * It returns the Music, not the meta; any non-PhotoMeta input fails the cast.
 */
package app.photo;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class MusicApplier implements Function {
  private final Music music;
  
  public MusicApplier(Music music) {
    this.music = music;
  }
  
  @Override
  public final Object apply(Object meta) {
    Music music = this.music;
    QPhoto.applyMusic(music, (PhotoMeta)meta);
    return this.music;
  }
}

/*
 * Exposes the mMusic field of one PhotoMeta as an Accessor<Music>. get reads that field and set
 * writes straight into the same object, so a change is seen by every holder of that PhotoMeta.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.music.Music;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class MusicAccessor extends Accessor<Music>
{
  public final PhotoMetaAccessorRegistry injector;
  public final PhotoMeta meta;
  
  public MusicAccessor(PhotoMetaAccessorRegistry injector, PhotoMeta meta)
  {
    this.injector = injector;
    this.meta = meta;
  }
  
  @Override
  public Music get()
  {
    return meta.mMusic;
  }
  
  @Override
  public void set(Music music)
  {
    meta.mMusic = music;
  }
}

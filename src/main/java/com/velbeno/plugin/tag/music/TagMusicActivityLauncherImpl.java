/*
 * Fills the shared mLaunchParam with an explicit Intent for the music tag page. init sets the
 * context, creates the Intent, stores the music id and the wrapped MusicType, then calls doInit.
 * Each setter adds one extra and returns this for chaining. Setters must follow init, since they
 * write to mLaunchParam.mIntent, which init creates.
 */
package com.velbeno.plugin.tag.music;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.android.model.music.MusicType;
import com.velbeno.page.router.launcher.BaseLauncher;

import org.parceler.Parcels;

public final class TagMusicActivityLauncherImpl 
    extends BaseLauncher<TagMusicActivityLauncher>
    implements TagMusicActivityLauncher {
  @Override
  public final TagMusicActivityLauncher init(Context context, String musicId,
      MusicType musicType) {
    mLaunchParam.mContext = context;
    mLaunchParam.mIntent = new Intent();
    mLaunchParam.mIntent.setClassName(context, "com.velbeno.plugin.tag.music.TagMusicActivity");
    mLaunchParam.mIntent.putExtra("music_id", musicId);
    // The extra holds the value Parcels.wrap returns for the type, not the enum itself.
    mLaunchParam.mIntent.putExtra("music_type", Parcels.wrap(musicType));
    doInit();
    return this;
  }

  @Override
  public final TagMusicActivityLauncher setExpTag(String expTag) {
    mLaunchParam.mIntent.putExtra("exp_tag", expTag);
    return this;
  }

  @Override
  public final TagMusicActivityLauncher setLlsid(String llsid) {
    mLaunchParam.mIntent.putExtra("llsid", llsid);
    return this;
  }

  @Override
  public final TagMusicActivityLauncher setMusicFrom(String musicFrom) {
    // The music source is stored under tag_from_page, not under a key named after the method.
    mLaunchParam.mIntent.putExtra("tag_from_page", musicFrom);
    return this;
  }

  @Override
  public final TagMusicActivityLauncher setPhotoId(String photoId) {
    mLaunchParam.mIntent.putExtra("photo_id", photoId);
    return this;
  }

  @Override
  public final TagMusicActivityLauncher setTagSource(int tagSource) {
    // tag_source is an int extra, the same key and type the detail launcher uses.
    mLaunchParam.mIntent.putExtra("tag_source", tagSource);
    return this;
  }

  @Override
  public final TagMusicActivityLauncher setUssid(String ussid) {
    mLaunchParam.mIntent.putExtra("ussid", ussid);
    return this;
  }
}

/*
 * Declares a chained builder for opening a music tag page. init takes the context, a music id and
 * its MusicType, and each setter adds one optional value and returns the launcher.
 */
package com.velbeno.plugin.tag.music;

import android.content.Context;

import com.kuaishou.android.model.music.MusicType;
import com.velbeno.page.router.PageLauncher;

public interface TagMusicActivityLauncher extends PageLauncher<TagMusicActivityLauncher> {

  public TagMusicActivityLauncher init(Context context, String musicId, MusicType musicType);
  public TagMusicActivityLauncher setExpTag(String expTag);
  public TagMusicActivityLauncher setLlsid(String llsid);
  public TagMusicActivityLauncher setMusicFrom(String musicFrom);
  public TagMusicActivityLauncher setPhotoId(String photoId);
  public TagMusicActivityLauncher setTagSource(int tagSource);
  public TagMusicActivityLauncher setUssid(String ussid);
}

package com.velbeno.gifshow.music.cloudmusic.local.response;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.retrofit.response.CursorResponse;

import java.util.ArrayList;
import java.util.List;

/** The music files found on the device, as one page (there is no next one). */
public class LocalMusicResponse implements CursorResponse<Music> {

  public final List<Music> mMusics;

  public LocalMusicResponse(List<Music> musics) {
    mMusics = musics == null ? new ArrayList<>() : musics;
  }

  @Override
  public String getCursor() {
    return null;
  }

  @Override
  public List<Music> getItems() {
    return mMusics;
  }

  @Override
  public boolean hasMore() {
    return false;
  }
}

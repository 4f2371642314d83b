package com.velbeno.gifshow.music.data;

import com.kuaishou.android.model.music.MusicType;

/** An entry of a music play list: its id and the kind of music it is. */
public interface MusicItem {
  String getId();

  MusicType getType();
}

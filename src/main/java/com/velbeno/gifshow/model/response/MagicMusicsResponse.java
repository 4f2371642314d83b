package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Music;

import java.io.Serializable;
import java.util.List;

/** The music that goes with a magic effect (/rest/n/music/magicMusic); the first one is played. */
public class MagicMusicsResponse implements Serializable {
  public static final long serialVersionUID = 1L;

  @SerializedName("music")
  public List<Music> mMusics;

  @SerializedName("llsid")
  public String mLlsid;
}

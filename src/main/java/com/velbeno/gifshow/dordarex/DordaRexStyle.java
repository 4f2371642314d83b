package com.velbeno.gifshow.dordarex;

import com.kuaishou.android.model.music.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * One style of the AI cut: its id ("-1" is the style that needs no download) and the musics that
 * go with it.
 */
public class DordaRexStyle {
  public String mStyleId;
  public List<Music> mMusics = new ArrayList<>();
}

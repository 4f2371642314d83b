package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.v3.editor.music.model.Channel;

import java.io.Serializable;
import java.util.List;

/**
 * The music picker's categories (channels), in the order the picker's header shows them.
 */
public class MusicCategoriesResponse implements Serializable {
  public static final long serialVersionUID = -2961794153315604372L;

  @SerializedName("channels")
  public List<Channel> mChannels;
}

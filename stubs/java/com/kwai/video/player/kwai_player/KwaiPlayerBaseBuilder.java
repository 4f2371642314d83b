// Stands in for the video player SDK's player builder (a native player, not to be had here): it keeps
// the options the app sets and builds the platform-backed KsMediaPlayer stand-in.
package com.kwai.video.player.kwai_player;

import android.content.Context;

import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.KsMediaPlayer;

import java.util.HashMap;
import java.util.Map;

public class KwaiPlayerBaseBuilder {

  protected final Context mContext;
  /** The options set, by name; the platform player reads none of them. */
  protected final Map<String, Object> mOptions = new HashMap<>();

  public KwaiPlayerBaseBuilder(Context context) {
    mContext = context;
  }

  public Object getOption(String name) {
    return mOptions.get(name);
  }

  public void setOverlayFormat(int format) {
    mOptions.put("overlayFormat", format);
  }

  public void setAsyncStreamOpen(boolean asyncStreamOpen) {
    mOptions.put("asyncStreamOpen", asyncStreamOpen);
  }

  public void setStartOnPrepared(boolean startOnPrepared) {
    mOptions.put("startOnPrepared", startOnPrepared);
  }

  public IKwaiMediaPlayer build() {
    return new KsMediaPlayer.Builder(mContext).build();
  }
}

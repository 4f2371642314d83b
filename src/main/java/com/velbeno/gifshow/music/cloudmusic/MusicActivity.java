package com.velbeno.gifshow.music.cloudmusic;

import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.music.MusicConstant;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.utils.MusicHistoryUtils;
import com.velbeno.utility.IntentUtils;

import java.io.Serializable;

/**
 * The music library page (MusicConstant.MUSIC_ACTIVITY), opened for a result through
 * MusicActivityLauncher: it shows MusicFragment with the launch's extras as its arguments, and a
 * picked music goes back to the caller as the clip result (see ClipMusicRunner).
 */
public class MusicActivity extends GifshowActivity {

  @Override
  public String getUrl() {
    return "ks://music";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    if (savedInstanceState == null) {
      MusicFragment fragment = new MusicFragment();
      fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, fragment)
          .commitAllowingStateLoss();
    }
  }

  /** A pick's result, just before it goes back to the caller: its music goes first in the history. */
  public void recordUserSelection(Intent intent) {
    Serializable music = IntentUtils.getSerializableExtra(intent, MusicConstant.EXTRA_MUSIC);
    if (music instanceof Music) {
      MusicHistoryUtils.moveCacheToHistory((Music) music);
    }
  }
}

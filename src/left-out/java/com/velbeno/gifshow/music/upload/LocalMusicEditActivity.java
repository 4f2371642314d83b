/*
 * Hosts the music-edit fragment and defines the extra keys that carry a music name in and the
 * edited name, cover, lyrics, type and genre back out. The static launcher starts it for a result,
 * and createFragment hands the launching intent's extras to the fragment as its arguments.
 */
package com.velbeno.gifshow.music.upload;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.SingleFragmentActivity;
import com.velbeno.gifshow.music.R;

public class LocalMusicEditActivity extends SingleFragmentActivity {

  public static final String PARA_MUSIC_NAME = "para_music_name";

  /**
   * The fragment fills these keys in its result intent after a successful name check; the genre
   * key is set only for a genre id above zero.
   */
  public static final String RET_MUSIC_NAME = "ret_music_name";
  public static final String RET_MUSIC_COVER = "ret_music_cover";
  public static final String RET_MUSIC_LYRICS = "ret_music_lyrics";
  public static final String RET_MUSIC_TYPE = "ret_music_type";
  public static final String RET_MUSIC_GENRE = "ret_music_genre";
  public LocalMusicEditFragment mFragment;

  public static void startActivityForResult(GifshowActivity activity, String musicName,
      int requestCode) {
    Intent intent = new Intent(activity, LocalMusicEditActivity.class);
    intent.putExtra(PARA_MUSIC_NAME, musicName);
    intent.putExtra("activityCloseEnterAnimation", R.anim.slide_out_to_bottom);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public Fragment createFragment() {
    if (mFragment == null) {
      mFragment = new LocalMusicEditFragment();
    }
    Bundle bundle = getIntent().getExtras();
    mFragment.setArguments(bundle);
    return mFragment;
  }

  @Override
  public String getUrl() {
    return "";
  }
}

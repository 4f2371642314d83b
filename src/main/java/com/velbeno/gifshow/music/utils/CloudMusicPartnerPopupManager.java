/*
 * Contract for showing a music partner popup in the music hall or on a tag page, and for recording
 * an activity's page in the music hall.
 */
package com.velbeno.gifshow.music.utils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

public interface CloudMusicPartnerPopupManager {
  void recordPageInMusicHall(GifshowActivity activity);

  void showMusicPartnerPopupInMusicHall(BaseFragment fragment, Music music);

  void showMusicPartnerPopupInTagPage(GifshowActivity activity, Music music);
}

package com.velbeno.gifshow.music.utils;

import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.music.Music;

/**
 * Logs how long music plays on a page: bound to the page's fragment and its business type, told
 * when a music starts, pauses, resumes and stops.
 */
public interface MusicPlayTimeLog {
  void bindFragment(Fragment fragment);

  void setBusinessType(int businessType);

  void onStartMusic(Music music);

  void onPauseMusic();

  void onResumeMusic();

  void onStopMusic();
}

package com.velbeno.gifshow.music.utils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.music.MusicConstant;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;

/**
 * Rules the music pages share about a piece of music: where its playing starts, whether its short
 * snippet can stand in for it, whether it has a musician, and loading its full entity.
 */
public final class MusicHelper {

  private MusicHelper() {
  }

  /** The music's own start (chorus, ktv start or first lyric line), ignoring any clip. */
  public static long getMusicStartTime(Music music) {
    return MusicUtils.getMusicStartTimeNoClip(music);
  }

  /** A music with a musician behind it (its artist row opens the musician's page). */
  public static boolean isSinger(Music music) {
    return music != null && !TextUtils.isEmpty(music.mMusicianUid);
  }

  /**
   * The snippet (a short part from the music's start, played from 0) is used only on the
   * recording page, and only when the music has one.
   */
  public static boolean isSnippetAvailable(Music music, int requestDuration, int enterType) {
    return music != null && enterType == MusicConstant.ENTER_TYPE_RECORD && requestDuration > 0
        && !ArrayUtil.isEmpty(music.mSnippetUrls);
  }

  /**
   * The music with the urls it carries: the app's music service has no call that loads one music
   * by its id, so the entity the page was opened with is the loaded one.
   */
  public static Observable<Music> loadMusic(Music music) {
    return Observable.just(music);
  }
}

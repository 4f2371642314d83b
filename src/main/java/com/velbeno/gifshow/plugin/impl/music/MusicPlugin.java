/*
 * Plugin contract for music features outside the player: the init module for local music upload,
 * the cloud music helper, rank and artist screens, clipping a Music item, downloading it,
 * resolving its file, and play-time logging.
 */
package com.velbeno.gifshow.plugin.impl.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.MusicClipListener;
import com.velbeno.gifshow.music.utils.MusicClipListenerExt;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.init.InitModule;

import io.reactivex.Observable;

import java.io.File;

public interface MusicPlugin extends Plugin {
  InitModule getLocalMusicUploadInitModule();

  CloudMusicHelper getCloudMusicHelper();

  void logMusicRealShow(String exploreTrigger);

  void startMusicRankActivity(Activity activity, long tabId);

  /**
   * clip music
   */
  void clipMusic(GifshowActivity activity,
      Music music,
      MusicSource musicType,
      MusicClipListener listener,
      int requestCode);

  /**
   * Range variant of clipMusic: takes explicit start and end times in milliseconds, flags for
   * using the play range and adding to local music, and an extended listener, and has no request
   * code.
   */
  void clipMusic(GifshowActivity activity,
      @NonNull
      Music music,
      MusicSource musicType,
      long startTimeMs,
      long endTimeMs,
      boolean usePlayRange,
      boolean addToLocal,
      MusicClipListenerExt listener);


  void downloadMusicIfNeeded(int taskId, Music music);


  /**
   * Emits the Music paired with its File.
   */
  Observable<Pair<Music, File>> getMusicFile(int musicType, Music music);

  /**
   * 构建音乐页Intent
   */
  Intent buildArtistActivityIntent(Context context);

  MusicPlayTimeLog getMusicPlayTimeLogHelper();
}

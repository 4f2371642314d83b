/*
 * Gives the record screen's preview flow an audio-only, looping preview of the selected music,
 * plus lyrics shifted by the lyric start. preparePreviewPlayer first releases any old player, then
 * builds a new one only when a track is selected and its cached file exists. The preview is
 * available only in music mode, no record player is offered and audio is not recorded. The lyric
 * container is hidden while a preview runs and shown again when it ends.
 */
package com.velbeno.gifshow.camera.record.music;

import android.media.AudioManager;
import android.view.View;

import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.KsMediaPlayer;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.IPreviewController;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.music.utils.MusicLyricUtils;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import app.thread.TaskExecutor;

import java.io.File;
import java.io.IOException;

public class MusicPreviewController extends RecordController implements IPreviewController {

  /**
   * Null until preparePreviewPlayer succeeds and again after releaseOldPlayer.
   */
  public KsMediaPlayer mPreviewPlayer;

  public Lyrics mLyrics;
  public MusicViewController mController;

  public MusicPreviewController(CameraPageType cameraPageType, CameraBaseFragment fragment,
                                MusicViewController controller) {
    super(cameraPageType, fragment);
    mController = controller;
  }

  @Override public boolean isRecordAudio() {
    return false;
  }

  @Override public boolean isPreviewAvailable() {
    return mController.isMusicMode();
  }

  @Override public KsMediaPlayer getRecordPlayer() {
    return null;
  }

  @Override public KsMediaPlayer getPreviewPlayer() {
    return mPreviewPlayer;
  }

  @Override public boolean isPreviewAudioOnly() {
    return true;
  }

  @Override public Lyrics getPreviewLyrics() {
    return mLyrics;
  }

  @Override public void onPreviewStart() {
    mController.stopRemixPreview();
    ViewUtil.setViewVisibility(mController.mLyricStubHelper.getInflatedLyricContainer(), View.GONE,
        true);
  }

  @Override public void onPreviewEnd() {
    ViewUtil.setViewVisibility(mController.mLyricStubHelper.getInflatedLyricContainer(), View.VISIBLE,
        true);
  }

  public void preparePreviewPlayer() {
    releaseOldPlayer();
    if (mController.mMusic == null) {
      return;
    }

    File musicCacheFile = mController.mMusicFile;
    if (musicCacheFile == null || !musicCacheFile.exists()) {
      return;
    }
    try {
      mPreviewPlayer = new KsMediaPlayer.Builder(CommonUtil.context()).build();
      mPreviewPlayer.setDataSource(mController.mMusicFile.getAbsolutePath());
      // Turns on accurate seeking so playback can start at the chosen music position.
      mPreviewPlayer.setOption(4,
          "enable-accurate-seek", 1);
      // Starts muted; onPrepared pauses and then restores full volume, so preparing makes no
      // sound.
      mPreviewPlayer.setVolume(0, 0);
      mPreviewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mPreviewPlayer.setLooping(true);
      mPreviewPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {
          try {
            mp.pause();
            mp.setVolume(1, 1);
          } catch (IllegalStateException e) {
            Log.i(MusicPreviewController.class.getSimpleName(), "pause fail", e);
          }
        }
      });
      mPreviewPlayer.prepareAsync();
      mLyrics = prepareLyrics();
    } catch (IOException e) {
      Log.i(MusicPreviewController.class.getSimpleName(), "set data source fail", e);
      releaseOldPlayer();
    }
  }

  /**
   * Returns null without lyrics or outside music mode. After the offset, lines are scanned from
   * the end and each non-positive duration is set to run to the record duration, stopping at the
   * first positive one. Example: record duration 15000, last line starting at 12000 with duration
   * 0 gets 3000.
   */
  private Lyrics prepareLyrics() {
    if (mController.mLyrics == null || !isPreviewAvailable()) {
      return null;
    }
    Lyrics newLyrics = MusicLyricUtils.addOffset(mController.mLyrics, (int) mController.mLyricStart);
    int size = newLyrics.mLines.size();
    for (int i = size - 1; i >= 0; i--) {
      Lyrics.Line line = newLyrics.mLines.get(i);
      if (line.mDuration <= 0) {
        line.mDuration = mController.getRecordDuration() - line.mStart;
      } else {
        break;
      }
    }
    return newLyrics;
  }

  /**
   * The field is cleared before release so later calls see no player, and release runs on a
   * background task, with IllegalStateException ignored.
   */
  public void releaseOldPlayer() {
    mLyrics = null;
    if (mPreviewPlayer == null) {
      return;
    }

    final KsMediaPlayer temp = mPreviewPlayer;
    mPreviewPlayer = null;
    TaskExecutor.execute(new Runnable() {
      @Override public void run() {
        try {
          temp.release();
        } catch (IllegalStateException ignore) {

        }
      }
    });
  }

}

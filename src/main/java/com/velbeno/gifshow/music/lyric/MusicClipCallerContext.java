package com.velbeno.gifshow.music.lyric;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.user.UserInfo;
import com.velbeno.gifshow.entity.QPhoto;

import player.multisource.impl.MultiSourcePlayer;

/**
 * State the music clip page's presenters share under "MUSIC_CLIP_CALLER_CONTEXT": the music being
 * clipped, where the clip starts and how long it shows, the player and the download that fills the
 * music file.
 */
public class MusicClipCallerContext {

  /** Told when the music, its musician or its photo cannot be loaded, or the player fails. */
  public interface LoadMusicFailedCallback {
    void onLoadMusicFailed(Throwable throwable);
  }

  public Music mMusic;
  public UserInfo mMusicianUserInfo;
  public QPhoto mSoundTrackOriginPhoto;
  /** -1 while unknown; the player ticker waits for it. */
  public long mClipStartTimeMills;
  public long mDisplayClipDuration;
  public String mMusicFilePath;
  /** 0 when no download is in flight. */
  public int mDownloadTaskId;
  public MultiSourcePlayer mPlayer;
  public boolean mAudioStarted;
  public boolean mActivityPaused;
  public boolean mIsTrackingTouch;
  public LoadMusicFailedCallback mLoadMusicFailedCallback;
}

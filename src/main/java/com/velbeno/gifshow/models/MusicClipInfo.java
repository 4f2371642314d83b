package com.velbeno.gifshow.models;

import com.velbeno.gifshow.model.MusicSource;

/**
 * The background music chosen for a work, as the editor plays and saves it: where it came from
 * (source and its shown type name), its file (meta), whether it loops, on which page it was chosen,
 * its loudness, the original file, and the clipped part that is played (file, start and length in
 * milliseconds).
 */
public class MusicClipInfo {

  /** The page the music was chosen on. */
  public enum MusicScenes {
    EDITPAGE,
    RECORDPAGE
  }

  /** No music. */
  public static final MusicClipInfo EMPTY_INSTANCE = new MusicClipInfo(null, null, null, false);

  public MusicSource mMusicSource;
  public String mMusicTypeName;
  public String mMusicMeta;
  public boolean mAllowLoopPlay;
  public MusicScenes mMusicScenes;
  public double mLoudness;
  public String mOriginFilePath;
  public String mClippedResultPath;
  public long mClipStartMills;
  public long mClipResultDuration;

  public MusicClipInfo(MusicSource musicSource, String musicTypeName, String musicMeta,
      boolean allowLoopPlay) {
    this(musicSource, musicTypeName, musicMeta, allowLoopPlay, MusicScenes.EDITPAGE);
  }

  public MusicClipInfo(MusicSource musicSource, String musicTypeName, String musicMeta,
      boolean allowLoopPlay, double loudness) {
    this(musicSource, musicTypeName, musicMeta, allowLoopPlay, MusicScenes.EDITPAGE, loudness);
  }

  public MusicClipInfo(MusicSource musicSource, String musicTypeName, String musicMeta,
      boolean allowLoopPlay, MusicScenes musicScenes) {
    this(musicSource, musicTypeName, musicMeta, allowLoopPlay, musicScenes, 0);
  }

  public MusicClipInfo(MusicSource musicSource, String musicTypeName, String musicMeta,
      boolean allowLoopPlay, MusicScenes musicScenes, double loudness) {
    mMusicSource = musicSource;
    mMusicTypeName = musicTypeName;
    mMusicMeta = musicMeta;
    mAllowLoopPlay = allowLoopPlay;
    mMusicScenes = musicScenes;
    mLoudness = loudness;
  }

  public MusicClipInfo setOriginFileInfo(String originFilePath) {
    mOriginFilePath = originFilePath;
    return this;
  }

  /** The clipped part that is played: its file, where it starts and how long it is (ms). */
  public MusicClipInfo setClippedInfo(String clippedResultPath, long clipStartMills,
      long clipResultDuration) {
    mClippedResultPath = clippedResultPath;
    mClipStartMills = clipStartMills;
    mClipResultDuration = clipResultDuration;
    return this;
  }

  /** Takes over everything {@code info} holds. */
  public void updateInfo(MusicClipInfo info) {
    mMusicSource = info.mMusicSource;
    mMusicTypeName = info.mMusicTypeName;
    mMusicMeta = info.mMusicMeta;
    mAllowLoopPlay = info.mAllowLoopPlay;
    mMusicScenes = info.mMusicScenes;
    mLoudness = info.mLoudness;
    mOriginFilePath = info.mOriginFilePath;
    mClippedResultPath = info.mClippedResultPath;
    mClipStartMills = info.mClipStartMills;
    mClipResultDuration = info.mClipResultDuration;
  }
}

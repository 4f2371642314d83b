package com.velbeno.gifshow.model;

import com.kuaishou.android.model.music.Music;

/**
 * The camera's state when its recording went to the editor (mode, tab, magic face, breakpoint,
 * music, count down, speed), kept with the edit session.
 */
public class CameraSceneInfo {
    public int mRecordMode;
    public int mCameraTabId;
    public MagicEmoji.EvdeLia mCurrEvdeLia;
    public int mBreakpointPos;
    public Music mMusic;
    public MusicSource mMusicSource;
    public long mMusicStart;
    public Lyrics mLyrics;
    public long mLyricStart;
    public String mMusicLocalPath;
    public boolean mNeedCountDown;
    public float mSpeedRate;
}

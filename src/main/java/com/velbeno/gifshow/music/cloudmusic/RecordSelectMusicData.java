/*
 * Serializable holder for the chosen recording music: the track, its local path and source, clip
 * start offset, record mode, clip flag, and the hash code of its activity.
 */
package com.velbeno.gifshow.music.cloudmusic;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.MusicSource;

import java.io.Serializable;

public class RecordSelectMusicData implements Serializable {
    public static final long serialVersionUID = 4160831603903377236L;
    public int mActivityHashCode;
    public boolean mEnableClip;
    public Music mMusic;
    public String mMusicPath;
    public MusicSource mMusicSource;
    public long mMusicStartMills;
    public int mRecordMode;
}

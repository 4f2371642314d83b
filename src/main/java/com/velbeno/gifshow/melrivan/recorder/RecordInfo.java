package com.velbeno.gifshow.melrivan.recorder;

import com.velbeno.gifshow.melrivan.model.RecordPartInfo;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.model.MagicEmoji;

import java.util.ArrayList;
import java.util.List;

/**
 * What a finished recording hands to the edit page: the segment files in order, one part info a
 * segment, the magic faces used, the audio files and the size, length (ms) and average fps of the
 * video, with the video context the recording filled in.
 */
public class RecordInfo {
    public VideoContext mVideoContext = new VideoContext();
    public String[] mVideoFiles = new String[0];
    public List<RecordPartInfo> mRecordParts = new ArrayList<>();
    public List<MagicEmoji.EvdeLia> mMagicFaces;
    public int mDuration;
    public float mAverageFps;
    public int mWidth;
    public int mHeight;
    public String mMagicAudioFile;
    public String mBGMAudioFile;
    public boolean mRawAudioFileEnabled;
}

/*
 * Caches the voice recording of the music editor: segment start times and durations, volume, the
 * audio file path, frame and segment index lists, and the workspace copy of a recording loaded
 * from a draft. Data arrives either from recording, through updateAudioInfo, updateAudioRecordInfo
 * and setSegmentCount, or from a draft through updateAudioDataWithMusicClipInfo, which measures
 * and copies the file in the background and then stores a snapshot in OnceDataHub. cloneData makes
 * detached snapshots, and clearAudioData returns the manager to its empty state.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.google.common.collect.Lists;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.media.builder.MultiSegmentAudioBuilder;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * @desc :  缓存 录音 音频数据
 */
public class AudioDataManager {
    public static final String TAG = "AudioDataManager";

    /**
     * Null means nothing is recorded; several setters create it lazily, and
     * updateAudioDataWithMusicClipInfo only proceeds while it is null.
     */
    public AudioRecordInfo mAudioRecordInfo = null;

    public double mRecordDuration; // 以秒来计算

    public boolean mIsFromWorkspace = false;
    public String mWorkSpaceFilePath;
    public double mWorkSpaceFileDuration;

    public String mAudioFilePath;
    public List<MultiSegmentAudioBuilder.AudioFrame> mAudioFrameInfo;
    public List<Integer> mAudioSegmentInfo;

    public AudioDataManager() {
    }

    /**
     * Resets every field to its constructor value, so hasAudio turns false and
     * updateAudioDataWithMusicClipInfo can seed again.
     */
    public void clearAudioData() {
        mAudioRecordInfo = null;
        mAudioFrameInfo = null;
        mAudioSegmentInfo = null;
        mAudioFilePath = null;

        mRecordDuration = 0;
        mWorkSpaceFilePath = null;
        mWorkSpaceFileDuration = 0;
        mIsFromWorkspace = false;
    }

    /**
     * Drops only the workspace path and duration; the recording info, file path and lists stay.
     */
    public void clearWorkSpaceFile() {
        mWorkSpaceFilePath = null;
        mWorkSpaceFileDuration = 0;
    }

    public String getAudioFilePath() {
        return mAudioFilePath;
    }

    public double getAudioDuration() {
        return mRecordDuration;
    }

    /**
     * Returns the live array, not a copy, so writes by the caller change this manager's record.
     */
    public double[] getSegmentDurations() {
        return mAudioRecordInfo == null ? null : mAudioRecordInfo.mDuration;
    }


    public boolean isFromWorkspace() {
        return mIsFromWorkspace;
    }


    public double getWorkSpaceFileDuration() {
        return mWorkSpaceFileDuration;
    }

    public String getWorkSpaceFilePath() {
        return mWorkSpaceFilePath;
    }

    /**
     * Both parts are needed: right after updateAudioDataWithMusicClipInfo the info exists but
     * mRecordDuration is still 0 until the background task measures the file, so this reports
     * false until then.
     */
    public boolean hasAudio() {
        return mAudioRecordInfo != null && mRecordDuration > 0;
    }


    public void updateAudioDataWithMusicClipInfo(MusicClipInfo musicInfo,
                                                 final boolean isFirstBind,
                                                 final String filePath,
                                                 final GifshowActivity activity,
                                                 final EditorDelegate delegate,
                                                 MusicEditorState musicState) {
        // Seeds only once; an existing recording, from earlier seeding or from recording, is kept
        // as is.
        if (mAudioRecordInfo != null) return;

        Log.d(TAG, "start update audio data from workspace");
        mAudioRecordInfo = new AudioRecordInfo();
        // A draft recording is treated as one segment starting at 0; its single duration slot is
        // filled in the background.
        mAudioRecordInfo.mSegmentCount = 1;
        // The voice volume is scaled by 100 into the 0-100 range, e.g. 0.75 gives 75; the int cast
        // truncates, so 0.755 gives 75.
        mAudioRecordInfo.mVolume = (int)(musicState.getVoiceVolume() * 100.f);
        mAudioRecordInfo.mStartTime = new double[] {0};
        mAudioRecordInfo.mDuration = new double[1];

        mAudioFilePath = musicInfo.mMusicMeta;
        mWorkSpaceFilePath = mAudioFilePath;
        mAudioFrameInfo = Lists.newArrayList();
        // The segment index list starts with a single 0 entry, matching the one segment above,
        // while the frame list starts empty.
        mAudioSegmentInfo = Lists.newArrayList(0);
        mIsFromWorkspace = true;

        new ProgressDialogAsyncTask<Void, Void>(activity) {
            @Override
            public Void doInBackground(Void... params) {
                // The measured length is divided by 1000, so a result of 12500 becomes 12.5, and
                // that value is stored as total, segment and workspace duration.
                mRecordDuration = MediaUtility.getAudioDuration(musicInfo.mMusicMeta) / 1000d;
                mAudioRecordInfo.mDuration[0] = mRecordDuration;
                mWorkSpaceFileDuration = mRecordDuration;

                // The file is copied only on first bind and when both paths are non-empty; on
                // success both paths point at the copy, on IOException they keep pointing at the
                // draft file.
                if (isFirstBind && !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(mWorkSpaceFilePath)) {
                    File desFile = new File(filePath);
                    File srcFile = new File(mWorkSpaceFilePath);
                    try {
                        FileUtils.copyFile(srcFile, desFile);
                        mWorkSpaceFilePath = desFile.getAbsolutePath();
                        mAudioFilePath = desFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d(TAG, "failed to copy record file to tmp");
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Publishes a snapshot only if the delegate holds no key yet, so repeated seeding
                // keeps the existing entry; the snapshot is taken after the background work, so it
                // carries the measured duration and any copied path.
                if (delegate.getAudioDataKey() == null) {
                    delegate.updateAudioDataKey(OnceDataHub.getInstance().putData(cloneData()));
                }
                Log.d(TAG, "finish update audio data from workspace");
            }
        }.execute();
    }

    /**
     * Replaces both lists by reference; later changes to the passed lists show through here.
     */
    public void updateAudioInfo(List<Integer> iSegmentCountIndex, List<MultiSegmentAudioBuilder.AudioFrame> audioFrames, boolean isFromWorkSpace) {

        mAudioSegmentInfo = iSegmentCountIndex;
        mAudioFrameInfo = audioFrames;
        mIsFromWorkspace = isFromWorkSpace;
    }

    /**
     * Stores the arrays by reference and leaves mSegmentCount untouched, so the count is set
     * separately through setSegmentCount.
     */
    public void updateAudioRecordInfo(double[] startTime, double[] duration, final double totalDuration) {
        if (mAudioRecordInfo == null) mAudioRecordInfo = new AudioRecordInfo();

        mRecordDuration = totalDuration;

        mAudioRecordInfo.mStartTime = startTime;
        mAudioRecordInfo.mDuration = duration;
    }


    public AudioRecordInfo getAudioRecordInfo() {
        return mAudioRecordInfo;
    }

    public void setSegmentCount(int segmentCount) {
        if (mAudioRecordInfo == null) {
            mAudioRecordInfo = new AudioRecordInfo();
        }
        mAudioRecordInfo.mSegmentCount = segmentCount;
    }

    public int getSegmentCount() {
        return mAudioRecordInfo == null ? 0 : mAudioRecordInfo.mSegmentCount;
    }

    public List<MultiSegmentAudioBuilder.AudioFrame> getAudioFrameInfo() {
        return mAudioFrameInfo;
    }

    public List<Integer> getAudioSegmentInfo() {
        return mAudioSegmentInfo;
    }

    public void setAudioFilePath(String mAudioFilePath) {
        this.mAudioFilePath = mAudioFilePath;
    }

    /**
     * Without recording info this returns an empty manager, dropping any file path set on its own.
     * Otherwise the record info and its arrays are copied, and the two lists become new lists,
     * empty when the source is null or empty, whose elements are shared with this manager.
     */
    public AudioDataManager cloneData() {
        if (mAudioRecordInfo == null) return new AudioDataManager();

        final AudioDataManager cloneDataManager = new AudioDataManager();
        cloneDataManager.mAudioRecordInfo = mAudioRecordInfo.clone();
        cloneDataManager.mRecordDuration = mRecordDuration;
        cloneDataManager.mIsFromWorkspace = mIsFromWorkspace;
        cloneDataManager.mWorkSpaceFilePath = mWorkSpaceFilePath;
        cloneDataManager.mWorkSpaceFileDuration = mWorkSpaceFileDuration;
        cloneDataManager.mAudioFilePath = mAudioFilePath;
        cloneDataManager.mAudioSegmentInfo = CollectionUtils.isEmpty(mAudioSegmentInfo) ? Lists.newArrayList() : Lists.newArrayList(mAudioSegmentInfo);
        cloneDataManager.mAudioFrameInfo = CollectionUtils.isEmpty(mAudioFrameInfo) ? Lists.newArrayList() : Lists.newArrayList(mAudioFrameInfo);

        return cloneDataManager;
    }

    public static class AudioRecordInfo {
        /*
        * 音频的总段数
        * */
        public int mSegmentCount;
        /*
        * 音频段的起始坐标
        * */
        public double[] mStartTime;
        /*
        * 音段的起始时长
        * */
        public double[] mDuration;
        /*
        * 音频的音量 0-100
        * */
        public int mVolume;

        @Override
        public AudioRecordInfo clone() {
            final AudioRecordInfo recordInfo = new AudioRecordInfo();
            recordInfo.mSegmentCount = mSegmentCount;
            recordInfo.mVolume = mVolume;
            // Arrays are cloned so the copy and the source can change timings independently; a
            // null array stays null.
            recordInfo.mStartTime = mStartTime == null ? null : mStartTime.clone();
            recordInfo.mDuration = mDuration == null ? null : mDuration.clone();

            return recordInfo;
        }
    }

}

/*
 * Keeps the chosen clip (music, source, file, start, length, lyric start) in fields that
 * applyMusic fills from an intent and exitMusicMode clears, and counts as music mode only while
 * both a Music and a clip file are set. The record page's capture callbacks then drive one audio
 * player: capture start plays it, seeking to the clip start first when no segment position is
 * held; stop, finish and interrupt pause it; reset stops it and empties its segment positions.
 * Countdown, capture start, reset and record mode are passed on to the child controllers that are
 * record controllers, and the other callbacks stop here.
 */
package com.velbeno.gifshow.camera.record.music;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.camera.record.base.CameraControllerGroup;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.utils.LyricStubHelper;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.IntentUtils;

import java.io.File;

import app.camera.controller.RecordControllerHelper;
import app.gson.config.GsonHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * The camera page's music mode: the music picked (by the page's intent or the music picker, request
 * 553) is played from its clip's start while each segment records, stops with the segment, and
 * steps back with a removed segment; the recording is then as long as the clip. Holds the music
 * button and the music preview, and tells the page (MusicMode) when music mode starts and ends.
 */
public class MusicViewController extends CameraControllerGroup implements IRecordController, ActivityCallback {

    /**
     * onActivityCallback matches against this code, and results under any other code are ignored
     * here.
     */
    public static final int REQUEST_CODE_MUSIC = 553;

    /** Posted when music mode starts (true) or ends (false). */
    public static class MusicMode {
        public final boolean mIsEnterMusicMode;

        public MusicMode(boolean isEnterMusicMode) {
            mIsEnterMusicMode = isEnterMusicMode;
        }
    }

    /**
     * Set from the "music" extra, and cleared only by exitMusicMode.
     */
    public Music mMusic;
    public MusicSource mMusicSource;
    public File mMusicFile;
    /** Where the clip starts in the music, and how long it is, in milliseconds. */
    public long mMusicStart;
    public long mMusicDuration;
    /**
     * Only cleared here, by exitMusicMode.
     */
    public Lyrics mLyrics;
    /**
     * Reset to mMusicStart each time a music is applied, so lyrics start where the clip starts.
     */
    public long mLyricStart;
    /**
     * Stored here and also forwarded to every child that is a record controller.
     */
    public int mRecordMode;

    public final LyricStubHelper mLyricStubHelper;
    /**
     * One player for the controller's life: it is released before each new clip and on destroy,
     * and it is given a path only when a clip file exists.
     */
    public final KwaiAudioPlayer mAudioPlayer = new KwaiAudioPlayer();
    /**
     * True from onCaptureStart until stop, finish, interrupt or reset, so stopRemixPreview leaves
     * the music playing during a segment.
     */
    public boolean mIsCapturing;

    /**
     * Each child is given this controller, so the button and the preview can see the same music
     * state.
     */
    public MusicViewController(@NonNull CameraPageType pageType, @NonNull RecordFragment fragment) {
        super(pageType, fragment);
        mLyricStubHelper = new LyricStubHelper(fragment);
        addChild(new MusicBtnController(pageType, fragment, this));
        addChild(new MusicPreviewController(pageType, fragment, this));
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        // The page opens already in music mode only when the "music" extra really is a Music. A
        // null intent or any other extra leaves everything unset.
        if (intent != null && IntentUtils.getSerializableExtra(intent, "music") instanceof Music) {
            applyMusic(intent);
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The lyric stub helper needs the inflated root view before it can show anything.
        mLyricStubHelper.onViewCreated(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the children have handled destroy.
        mAudioPlayer.release();
    }

    /** The music picker's result: a clipped music enters music mode. */
    @Override
    public void onActivityCallback(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, another request code, or a result without a Music keeps whatever
        // music is already applied.
        if (requestCode == REQUEST_CODE_MUSIC && resultCode == Activity.RESULT_OK && data != null
                && IntentUtils.getSerializableExtra(data, "music") instanceof Music) {
            applyMusic(data);
        }
    }

    private void applyMusic(@NonNull Intent data) {
        // Read before the fields are overwritten, so that leaving music mode can still be reported
        // afterwards.
        boolean wasMusicMode = isMusicMode();
        mMusic = (Music) IntentUtils.getSerializableExtra(data, "music");
        String source = IntentUtils.getStringExtra(data, "music_source");
        // An empty source gives null. A non-empty value that names no MusicSource constant makes
        // valueOf throw IllegalArgumentException.
        mMusicSource = TextUtils.isEmpty(source) ? null : MusicSource.valueOf(source);
        String path = IntentUtils.getStringExtra(data, "musicClippedPath");
        // With no clipped path there is no file, so a Music alone does not enter music mode. If
        // the page was in music mode before, MusicMode(false) is posted below.
        mMusicFile = TextUtils.isEmpty(path) ? null : new File(path);
        // Missing start and length both default to 0. A length of 0 makes getRecordDuration fall
        // back to the helper's duration.
        mMusicStart = data.getLongExtra("musicClippedStart", 0);
        mMusicDuration = data.getLongExtra("musicClippedLength", 0);
        mLyricStart = mMusicStart;
        // The old clip's playback is dropped first. With no new file, the player stays released.
        mAudioPlayer.release();
        if (mMusicFile != null) {
            mAudioPlayer.setFilePath(mMusicFile.getAbsolutePath());
        }
        // MusicMode(true) is posted on every applied music, even when one music replaces another.
        if (isMusicMode()) {
            EventBus.getDefault().post(new MusicMode(true));
        } else if (wasMusicMode) {
            EventBus.getDefault().post(new MusicMode(false));
        }
    }

    public boolean isMusicMode() {
        return mMusic != null && mMusicFile != null;
    }

    public void exitMusicMode() {
        // Read before the fields are cleared, so MusicMode(false) is posted only when the page
        // really leaves music mode.
        boolean wasMusicMode = isMusicMode();
        mAudioPlayer.release();
        mMusic = null;
        mMusicSource = null;
        mMusicFile = null;
        mMusicStart = 0;
        mMusicDuration = 0;
        mLyrics = null;
        mLyricStart = 0;
        if (wasMusicMode) {
            EventBus.getDefault().post(new MusicMode(false));
        }
    }

    /** Stops the music where it plays outside a recording segment. */
    public void stopRemixPreview() {
        // During a segment the music belongs to the recording, so it is paused only outside one.
        if (!mIsCapturing) {
            mAudioPlayer.pause();
        }
    }

    /** The music of the recording as JSON, as the draft keeps it; null outside music mode. */
    public String getMusicMeta() {
        // This depends on mMusic alone, so a Music without a clip file still gives JSON.
        return mMusic == null ? null : GsonHolder.GSON.toJson(mMusic);
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        // The status carries the music only in music mode, and null otherwise.
        currentStatus.mMusic = isMusicMode() ? mMusic : null;
    }

    @Override
    public void onCaptureCountDown() {
        for (ICameraController child : mChildren) {
            if (child instanceof IRecordController) {
                ((IRecordController) child).onCaptureCountDown();
            }
        }
    }

    @Override
    public void onCaptureStart() {
        // Set before the player starts, so a stopRemixPreview call during this segment does not
        // pause it.
        mIsCapturing = true;
        if (isMusicMode()) {
            // The first segment starts from the clip start, for example 15000 ms into the song.
            // Later segments go on from where the previous one paused.
            if (mAudioPlayer.mSegmentPositions.isEmpty()) {
                mAudioPlayer.seekTo(mMusicStart);
            }
            mAudioPlayer.start();
        }
        // Children hear of the capture start after the music is already playing.
        for (ICameraController child : mChildren) {
            if (child instanceof IRecordController) {
                ((IRecordController) child).onCaptureStart();
            }
        }
    }

    @Override
    public void onCaptureInterrupted() {
        mIsCapturing = false;
        // Pause, not stop, so the next segment continues from this point.
        mAudioPlayer.pause();
    }

    /**
     * Progress is not used here.
     */
    @Override
    public void onProgressUpdate(int progress, float animTime) {
    }

    @Override
    public void onCaptureStop() {
        mIsCapturing = false;
        mAudioPlayer.pause();
    }

    @Override
    public void onCaptureFinish() {
        mIsCapturing = false;
        mAudioPlayer.pause();
    }

    @Override
    public void onCaptureReset() {
        mIsCapturing = false;
        // Stop, clear the segment positions, then rewind, so the next capture starts again from
        // the clip start.
        mAudioPlayer.stop();
        mAudioPlayer.mSegmentPositions.clear();
        mAudioPlayer.seekTo(mMusicStart);
        // Reset reaches the children only after the player has been rewound.
        for (ICameraController child : mChildren) {
            if (child instanceof IRecordController) {
                ((IRecordController) child).onCaptureReset();
            }
        }
    }

    /**
     * Nothing happens while a removal waits for confirmation.
     */
    @Override
    public void onWaitRemoveLastSegment() {
    }

    @Override
    public void onRemoveLastSegment() {
        // Once no segment position is left, the player goes back to the clip start, as at the
        // first segment.
        mAudioPlayer.removeSegment();
        if (mAudioPlayer.mSegmentPositions.isEmpty()) {
            mAudioPlayer.seekTo(mMusicStart);
        }
    }

    @Override
    public void onRecordDurationChanged(boolean success) {
        RecordControllerHelper.onRecordDurationChanged(this, success);
    }

    @Override
    public void setRecordMode(int recordMode) {
        mRecordMode = recordMode;
        for (ICameraController child : mChildren) {
            if (child instanceof IRecordController) {
                ((IRecordController) child).setRecordMode(recordMode);
            }
        }
    }

    @Override
    public boolean isInterruptCaptureStart() {
        return RecordControllerHelper.isInterruptCaptureStart(this);
    }

    /** In music mode the recording is as long as the clip. */
    @Override
    public int getRecordDuration() {
        // For example, a 15000 ms clip records 15000 ms. Outside music mode, or with a length of
        // 0, the helper decides the duration.
        return isMusicMode() && mMusicDuration > 0 ? (int) mMusicDuration : RecordControllerHelper.getRecordDuration(this);
    }

    /**
     * For example, a segment position of 20000 with a clip start of 15000 gives 5000. A position
     * before the start gives 0, and so does having no segment yet.
     */
    @Override
    public long getAvSyncPosition() {
        // The music recorded so far, from the clip's start.
        return isMusicMode() && !mAudioPlayer.mSegmentPositions.isEmpty()
                ? Math.max(0, mAudioPlayer.getCurrentSegmentPosition() - mMusicStart) : 0;
    }

    @Override
    public boolean hasSound() {
        // Sound is reported only in music mode.
        return isMusicMode();
    }

    @Override
    public boolean isSupportAudioRecord() {
        // This and the following support checks are left to RecordControllerHelper.
        return RecordControllerHelper.isSupportAudioRecord(this);
    }

    @Override
    public boolean isSupportChooseMusic() {
        return RecordControllerHelper.isSupportChooseMusic(this);
    }

    @Override
    public boolean isSupportSectionRecord() {
        return RecordControllerHelper.isSupportSectionRecord(this);
    }

    @Override
    public boolean isSupportSpeedRecord() {
        return RecordControllerHelper.isSupportSpeedRecord(this);
    }
}

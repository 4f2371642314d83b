/*
 * Drives the player preview behind the breakpoint panel. It binds a player from an
 * IPreviewController and reacts to panel show and hide, to drags and to activity pause. It also
 * keeps the lyric view and the controller in step with mConfig.mPreviewPos. Playback runs as an
 * A-B loop: abLoop seeks to point A, and the seek-complete callback starts the player and the
 * monitor. The monitor, a main-looper ScheduleHandler built with MONITOR_INTERVAL, reads the
 * position and calls onReachLoopEnd once it reaches point B, which restarts the loop. Nothing acts
 * until bind has supplied a valid player, because isReady checks for one.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwai.video.player.KsMediaPlayer;
import com.velbeno.gifshow.camera.record.base.IPreviewController;
import com.velbeno.gifshow.camera.record.widget.SingleLineLyricWordView;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.Log;
import com.velbeno.utility.ScheduleHandler;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

/**
 * 断点续拍预览控制
 */
public class BreakpointPreviewer implements CaptureListener {
    /**
     * Delay in ms before a drag seek runs; the first queued run removes all later queued runs, so
     * bursts of drags produce fewer seeks, each to the latest mPreviewPos.
     */
    public static final int SEEK_INTERVAL = 40;
    public static final int MONITOR_INTERVAL = 30;
    /**
     * Length in ms of the A-B window when the drag end is preferred and enough room lies after
     * mMinPos; see resetAbLoopRange.
     */
    public static final int LOOP_MIN_DURATION = 2000;

    public final BreakpointController mController;
    public IPreviewController mPreviewer;
    public KsMediaPlayer mPlayer;
    public final BreakpointConfig mConfig;
    public SingleLineLyricWordView mLyricView;

    /**
     * True from the seek to A until that seek completes; onReachLoopEnd ignores end events
     * meanwhile so a stale end cannot restart the loop mid-seek.
     */
    public boolean mIsABLooping;

    public int mABLoopBegin;// A点，循环从这里开始
    public int mABLoopEnd;// B点，到这里“跳回”A点

    public Handler mHandler;
    public Runnable mSeekRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.removeCallbacks(this);
            }
            // The seek happens only while the config flag mIsSeeking is set; otherwise the queued
            // run does nothing.
            if (mConfig.mIsSeeking) {
                mPlayer.seekTo(mConfig.mPreviewPos);
            }
        }
    };

    public final ScheduleHandler mMonitor;

    public BreakpointPreviewer(BreakpointController controller) {
        mController = controller;
        mConfig = mController.mConfig;
        mMonitor = new ScheduleHandler(Looper.getMainLooper(), MONITOR_INTERVAL, this::monitor);
    }

    public void bind(IPreviewController previewer) {
        mPreviewer = previewer;
        if (mPreviewer != null) {
            mPlayer = mPreviewer.getPreviewPlayer();
            //始终监听播放结束事件
            if (mPlayer != null) {
                // The completion listener also restarts the loop when the media ends before the
                // monitor sees a position at or past B.
                mPlayer.setOnCompletionListener(iMediaPlayer -> onReachLoopEnd());
            }
        }
    }

    public void onViewCreated(View panel) {
        doBindView(panel);
    }

    public void doBindView(View panel) {
        mLyricView = ViewBindUtils.bindWidget(panel, R.id.breakpoint_lyric);
    }

    public void onPanelShow() {
        if (!isReady(true)) {
            mLyricView.bind(null);
            return;
        }
        // Built-in looping is off while the panel shows because the A-B loop replaces it;
        // onPanelHide turns it back on.
        mPlayer.setLooping(false);
        mLyricView.bind(mPreviewer.getPreviewLyrics());

        // If already playing, only the range is recomputed and monitoring resumes from the current
        // position; otherwise lyrics rewind and playback restarts at A.
        if (mPreviewer.getPreviewPlayer().isPlaying()) {
            resetAbLoopRange(false);
            mMonitor.start();
        } else {
            mLyricView.seekTo(0);
            abLoop(false);
        }
        mPreviewer.onPreviewStart();
    }

    public void onPanelHide() {
        if (!isReady(false)) {
            return;
        }
        mPlayer.setLooping(true);
        mLyricView.bind(null);
        mPreviewer.onPreviewEnd();

        // In audio-only preview, hiding also pauses and rewinds to mMinPos.
        if (mPreviewer.isPreviewAudioOnly()) {
            stopPlayer();
            mPlayer.seekTo(mConfig.mMinPos);
        }
    }

    public void onDragging() {
        if (!isReady(true)) {
            return;
        }
        mConfig.mPreviewPos = mConfig.mUnConfirmedPos;
        // Dropping the seek-complete listener keeps an abLoop callback still pending from starting
        // playback in the middle of a drag.
        mPlayer.setOnSeekCompleteListener(null);
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // 延迟seek到预览位置
        mHandler.postDelayed(mSeekRunnable, SEEK_INTERVAL);
        onPreviewPositionChanged();
    }

    public void onDragBegin() {
        if (!isReady(true)) {
            return;
        }
        // Accurate seek stays off during the drag; abLoop turns it on again for the final seek to
        // A.
        enableAccurateSeekIfNeeded(false);
        stopPlayer();
    }

    public void onDragEnd() {
        if (!isReady(true)) {
            return;
        }
        abLoop(true);
    }

    public void onActivityPause() {
        if (!isReady(false)) {
            return;
        }
        stopPlayer();
    }

    public void onInvalid() {
        if (!isReady(false)) {
            return;
        }
        // Sets the loop range directly, with no seek and no LOOP_MIN_DURATION handling.
        mABLoopBegin = mConfig.mMinPos;
        mABLoopEnd = mConfig.mUnConfirmedPos;
    }

    private void onReachLoopEnd() {
        if (!mIsABLooping) {
            Log.v("breakpoint", "到达终点 " + mABLoopEnd);
            stopPlayer();
            abLoop(false);
        }
    }

    private void monitor() {
        if (!isReady(true)) {
            return;
        }

        final int currentPosition = (int) mPlayer.getCurrentPosition();
        mConfig.mPreviewPos = currentPosition;
        onPreviewPositionChanged();

        if (currentPosition >= mABLoopEnd) {
            onReachLoopEnd();
        }
    }

    private void onPreviewPositionChanged() {
        mLyricView.seekTo(mConfig.mPreviewPos);
        mController.onPreviewPositionChanged();
    }

    public void stopPlayer() {
        if (!isReady(false)) {
            return;
        }
        mPlayer.setOnSeekCompleteListener(null);
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        mMonitor.stop();
    }

    /**
     * Pending drag seeks are cancelled before seeking to A so none can land after it; stopPlayer
     * clears the old listener before the new one is set.
     */
    private void abLoop(boolean preferEnd) {
        resetAbLoopRange(preferEnd);

        if (mHandler != null) {
            mHandler.removeCallbacks(mSeekRunnable);
        }
        stopPlayer();
        enableAccurateSeekIfNeeded(true);
        mIsABLooping = true;
        // The player starts only if the panel is still showing, and an IllegalStateException from
        // start is swallowed. The listener then removes itself so later drag seeks do not restart
        // playback.
        mPlayer.setOnSeekCompleteListener(iMediaPlayer -> {
            mIsABLooping = false;
            mConfig.mPreviewPos = mABLoopBegin;
            BreakpointPanel panel = mController.mPanel;
            if (panel != null && panel.isShowing()) {
                try {
                    mPlayer.start();
                    mMonitor.start();
                } catch (IllegalStateException ignored) {
                }
            }
            onPreviewPositionChanged();
            mPlayer.setOnSeekCompleteListener(null);
        });
        mPlayer.seekTo(mABLoopBegin);
    }

    /**
     * Example with mMinPos 1000 and mMaxPos 10000: unconfirmed 1000 gives [1000, 10000]; 2500
     * gives [1000, 2500]; 6000 gives [4000, 6000] with preferEnd and [1000, 6000] without.
     */
    private void resetAbLoopRange(boolean preferEnd) {
        if (mConfig.mUnConfirmedPos <= mConfig.mMinPos) {
            mABLoopBegin = mConfig.mMinPos;
            mABLoopEnd = mConfig.mMaxPos;
        } else if (mConfig.mUnConfirmedPos <= mConfig.mMinPos + LOOP_MIN_DURATION) {
            mABLoopBegin = mConfig.mMinPos;
            mABLoopEnd = mConfig.mUnConfirmedPos;
        } else {
            if (preferEnd) {
                mABLoopBegin = mConfig.mUnConfirmedPos - LOOP_MIN_DURATION;
                mABLoopEnd = mConfig.mUnConfirmedPos;
            } else {
                mABLoopBegin = mConfig.mMinPos;
                mABLoopEnd = mConfig.mUnConfirmedPos;
            }
        }
    }

    private void enableAccurateSeekIfNeeded(boolean enable) {
        // 仅音频模式下不需要调节精确seek
        if (isReady(true) && !mPreviewer.isPreviewAudioOnly()) {
            mPlayer.setOption(4, "enable-accurate-seek", enable ? 1L : 0L);
        }
    }

    /**
     * With checkPanel false the panel state is ignored, so stopPlayer, onPanelHide,
     * onActivityPause and onInvalid still work after the panel is hidden.
     */
    private boolean isReady(boolean checkPanel) {
        return mPreviewer != null && mPlayer != null && mPlayer.isMediaPlayerValid()
                && (!checkPanel || (mController.mPanel != null && mController.mPanel.isShowing()));
    }
}

/*
 * Drives the segmented progress bar and the remaining-time label while audio is recorded up to a
 * limit. onBind subscribes to recording-state events, which parseStateInfo maps to start, pause or
 * accept, and to delete clicks that drop the last segment. While recording, a RecordingUpdater
 * thread wakes about every 50 ms and posts mProgressUpdater to the bar's thread, which recomputes
 * elapsed time, redraws and publishes state. The duration fields and flags are shared between that
 * thread and the UI side. onBind reads the views from doBindView and the injected fields, so both
 * must be set first.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.widget.SegmentProgressBar;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AudioRecordTimePresenter extends PresenterV2 implements CaptureListener,BindingCallback{
    /**
     * Progress is scaled to this many steps, so 3000 ms recorded of a 10000 ms limit gives
     * progress 3000.
     */
    public static final int PROGRESS_MAX_VALUE = 10000;
    // 音频录制中更新进度需要的间隔时间
    public static final long AUDIO_RECORDING_UPDATE_INTERVAL = 50;
    // 音频暂停中更新进度需要的间隔时间
    public static final long AUDIO_PAUSED_UPDATE_INTERVAL = 2000;

    public ValueProvider<AudioDataManager> mAudioDataManager;
    public Observable<Boolean> mAudioRecordDeleteButtonClickedObservable;

    public AudioRecordingState mAudioRecordingState;
    public Observable<AudioRecordingState> mAudioRecordingStateObservable;
    public PublishSubject<AudioRecordingState> mAudioRecordingStatePublisher;
    /**
     * Recording limit in milliseconds, the unit every duration here uses; a value of 0 makes
     * mProgressUpdater skip all updates.
     */
    public long mMaxDuration;

    public volatile boolean mPaused;
    public boolean mCancelled;
    public boolean mAccepted;
    public RecordingUpdater mRecordingUpdater = null;
    /**
     * Milliseconds in finished segments; the segment still being recorded is kept apart in
     * mCurrentSegmentDuration until a pause folds it in.
     */
    public long mRecordDuration = 0;
    public long mCurrentSegmentDuration = 0;
    public long mCurrentSegmentStartTime;
    public SegmentProgressBar mRecordProgress;
    public TextView mRecordTimeTv;

    @Override
    public void onBind() {
        super.onBind();
        mRecordProgress.setMax(PROGRESS_MAX_VALUE);
        mRecordProgress.setProgressDrawable(new ColorDrawable(0));
        updateTimeTv(mMaxDuration);
        addToAutoDisposes(mAudioRecordingStateObservable.subscribe(audioRecordingState -> {
            parseStateInfo(audioRecordingState);
            // Checked after parseStateInfo, so the unselect done by a start event cannot undo a
            // selection requested in the same event.
            if (audioRecordingState.mLastSegmentSelected) {
                selectLastSegment();
            }
        }));
        addToAutoDisposes(mAudioRecordDeleteButtonClickedObservable.subscribe(isConfirmed -> {
            if (isConfirmed) {
                removeLastSegment();
            }
        }));
        // reset first cancels any running updater and clears the bar; restoreAudio then rebuilds
        // segments from the data manager.
        reset();
        restoreAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecordingUpdater != null) {
            mRecordingUpdater.cancel();
            mRecordingUpdater = null;
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mRecordProgress = (SegmentProgressBar) ViewBindUtils.bindWidget(rootView, R.id.progress);
        mRecordTimeTv = (TextView) ViewBindUtils.bindWidget(rootView, R.id.record_time_tv);
    }

    private void onRecordStart() {
        // Only the first start creates the thread. The flags are cleared before it starts because
        // the thread loop exits as soon as either is true. Later starts just resume the existing
        // thread.
        if (mRecordingUpdater == null) {
            mCancelled = false;
            mAccepted = false;
            mRecordingUpdater = new RecordingUpdater();
            mRecordingUpdater.start();
            mRecordingUpdater.startUpdater();
        } else {
            mRecordingUpdater.startUpdater();
        }
        mRecordProgress.setVisibility(View.VISIBLE);
        mRecordProgress.unselectLastSegment();
        mRecordProgress.stopProgressHeadBlink();
        // Posting once here updates the bar right away instead of waiting for the thread's first
        // 50 ms tick.
        mRecordProgress.post(mProgressUpdater);
    }

    private void onRecordPause() {
        if (mRecordingUpdater != null) {
            mRecordingUpdater.pauseUpdater();
        }
        if (mRecordProgress.getSegmentsCount() > 0) {
            mRecordProgress.startProgressHeadBlink();
        }
        mAudioRecordingState.setSegmentCount(mRecordProgress.getSegmentsCount());
    }

    private void onRecordAccepted() {
        // If recording is still running, pausing first folds the running segment into
        // mRecordDuration before it is reported; setting mAccepted then ends the thread loop.
        if (!mPaused) {
            onRecordPause();
        }
        mAccepted = true;
        //when record end transfer data to audioModule
        if (mRecordProgress.getSegmentsCount() > 0) {
            // Segment durations are summed into the total that is passed along; durations 1.5 and
            // 2.0 give a total of 3.5. No record info is sent when there are no segments.
            double[] segmentInfos = mRecordProgress.getSegmentDurationInfo(mMaxDuration);
            double totalDuration = 0f;
            if (segmentInfos != null && segmentInfos.length > 0) {
                for (double info : segmentInfos) {
                    totalDuration += info;
                }
            }
            mAudioDataManager.get().updateAudioRecordInfo(
                    mRecordProgress.getSegmentStartTimeInfo(mMaxDuration),
                    segmentInfos,
                    totalDuration
            );
        }
    }

    private void reset() {
        if (mRecordingUpdater != null) {
            mRecordingUpdater.cancel();
            mRecordingUpdater = null;
        }
        mRecordProgress.removeAllSegments();
        mRecordProgress.setVisibility(View.INVISIBLE);
    }

    private void restoreAudio() {
        // Returns with the bar still hidden by reset when the data manager gives nothing.
        if (mAudioDataManager.get() == null) return;
        mRecordProgress.restoreProgress(mAudioDataManager.get().getSegmentDurations(), mMaxDuration);
        mRecordProgress.setVisibility(View.VISIBLE);
        // Multiplied by 1000 into milliseconds: 2.5 becomes 2500, and with a 10000 ms limit the
        // label shows 7.5.
        mRecordDuration = (long) (mAudioDataManager.get().getAudioDuration() * 1000);
        updateTimeTv(mMaxDuration - mRecordDuration);
    }

    /**
     * Runs on the bar's thread through post, from onRecordStart and on each updater tick; it
     * writes the views and publishes state 0 with the running total.
     */
    public Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            // Skips the tick when past the limit, when the limit is zero (the ratio below divides
            // by it), after cancel, or while paused.
            if (mCurrentSegmentDuration + mRecordDuration > mMaxDuration || mMaxDuration == 0 || mCancelled || mPaused) {
                return;
            }
            mCurrentSegmentDuration = CommonUtil.now() - mCurrentSegmentStartTime;
            // Example: 3000 ms recorded plus 1500 ms in the current segment over a 10000 ms limit
            // gives 0.45, so progress is 4500.
            double dProgress = ((double) (mRecordDuration  + mCurrentSegmentDuration)) / mMaxDuration;
            int progress = (int) (dProgress * PROGRESS_MAX_VALUE);
            mRecordProgress.setProgress(progress);
            mRecordProgress.invalidate();
            // Clamped to 0..limit only after the bar is set, so just the label and the published
            // duration use the clamped value.
            mCurrentSegmentDuration = Math.min(Math.max(0, mCurrentSegmentDuration), mMaxDuration);
            double duration = 0.0;
            if (mMaxDuration - mRecordDuration - mCurrentSegmentDuration >= 0) {
                duration = (double) (mMaxDuration - mRecordDuration - mCurrentSegmentDuration) / 1000;
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // The label never exceeds the full limit; a 10000 ms limit caps it at 10.0.
            double maxDuration = mMaxDuration < 0 ? 0 : mMaxDuration / 1000.0;
            String durationStr = decimalFormat.format(Math.min(maxDuration, duration));
            mRecordTimeTv.setText(getResources().getString(R.string.edit_audio_record_time, durationStr));
            mAudioRecordingStatePublisher.onNext(mAudioRecordingState
                    .setRecordingState(0)
                    .setLastSegmentSelected(false)
                    .setRecordDuration((mRecordDuration  + mCurrentSegmentDuration)));
        }
    };

    private class RecordingUpdater extends Thread {
        public final Object mLocker = new Object();

        public RecordingUpdater() {
            super("recording-updater");
        }

        @Override
        public void run() {
            boolean isRecordEnd = false;
            while (true) {
                while (!mAccepted && !mCancelled) {
                    // While paused, the thread wakes every 2000 ms, or at once on notify, only to
                    // recheck the flags.
                    while (mPaused && !mAccepted && !mCancelled) {
                        synchronized (mLocker) {
                            try {
                                mLocker.wait(AUDIO_PAUSED_UPDATE_INTERVAL);
                            } catch (InterruptedException ignored) {

                            }
                        }
                    }
                    if (mRecordDuration + mCurrentSegmentDuration < mMaxDuration) {
                        synchronized (mLocker) {
                            try {
                                mLocker.wait(AUDIO_RECORDING_UPDATE_INTERVAL);
                            } catch (InterruptedException ignored) {

                            }

                        }
                        mRecordProgress.post(mProgressUpdater);
                        // still below the limit, so reaching the end must be handled again
                        isRecordEnd = false;
                        continue;
                    }
                    // At the limit the end step is posted only once; isRecordEnd stops later
                    // passes from posting it again until time falls back below the limit.
                    if (!isRecordEnd) {
                        isRecordEnd = true;
                        mRecordDuration = mRecordDuration + mCurrentSegmentDuration;
                        mRecordProgress.post(() -> {
                            pauseUpdater();
                            mRecordProgress.unselectLastSegment();
                            mRecordProgress.makeSegment();
                            // The posted step pins the total to exactly the limit and publishes
                            // state 3 with recording turned off.
                            mRecordDuration = mMaxDuration;
                            mAudioRecordingStatePublisher.onNext(mAudioRecordingState
                                    .setRecordingState(3)
                                    .setLastSegmentSelected(false)
                                    .setRecordDuration(mRecordDuration)
                                    .setSegmentCount(mRecordProgress.getSegmentsCount())
                                    .setRecording(false));
                        });
                    }
                }
                return;
            }
        }

        public void startUpdater() {
            // Stamps the wall-clock start of the new segment. notify wakes a thread waiting in the
            // paused loop, so updates resume without the 2000 ms delay.
            mCurrentSegmentStartTime = System.currentTimeMillis();
            mPaused = false;
            synchronized (mLocker) {
                mLocker.notify();
            }
        }

        public void pauseUpdater() {
            // Only the first call of a pause does work: it closes the segment on the bar and folds
            // the current segment's time into mRecordDuration.
            if (!mPaused) {
                mPaused = true;
                mRecordProgress.unselectLastSegment();
                mRecordProgress.makeSegment();
                mRecordDuration = mRecordDuration + mCurrentSegmentDuration;
                mCurrentSegmentDuration = 0;
                mCurrentSegmentStartTime = 0;
                synchronized (mLocker) {
                    mLocker.notify();
                }
            }
        }

        public void cancel() {
            mCancelled = true;
            mCurrentSegmentStartTime = 0;
            mCurrentSegmentDuration = 0;
            synchronized (mLocker) {
                mLocker.notify();
            }
        }
    }

    private void parseStateInfo(AudioRecordingState audioRecordingState) {
        // Codes 2, 3 and 4 pause, 1 starts and 5 accepts; any other code, such as the 0 sent on
        // each progress tick, is ignored. If the observable and publisher are the same subject,
        // the state 3 sent at the limit arrives here while mPaused is already set, so pauseUpdater
        // does nothing.
        switch (audioRecordingState.mRecordingState) {
            case 2:
            case 3:
            case 4:
                onRecordPause();
                break;
            case 1:
                onRecordStart();
                break;
            case 5:
                onRecordAccepted();
                break;
        }
    }

    private void updateTimeTv(long duration) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Durations under 50 ms, negative ones included, show as 0.0; 7500 shows as 7.5.
        String durationStr = decimalFormat.format(duration < AUDIO_RECORDING_UPDATE_INTERVAL ? 0 : duration / 1000.0);
        mRecordTimeTv.setText(getResources().getString(R.string.edit_audio_record_time, durationStr));
    }

    private void removeLastSegment() {
        long deletedLength = (long) (
                Double.longBitsToDouble(mRecordProgress.removeLastSegment()) /
                        Double.longBitsToDouble(mRecordProgress.getMax()) * mMaxDuration);
        mRecordProgress.unselectLastSegment();
        mRecordDuration -= deletedLength;
        // Small remainders snap to zero: anything below 20 ms or below one ten-thousandth of the
        // limit, such as 15 ms with a 10000 ms limit.
        if (mRecordDuration < AUDIO_RECORDING_UPDATE_INTERVAL * 0.4 || mRecordDuration < mMaxDuration * 0.0001) {
            mRecordDuration = 0;
        }
        if (mRecordDuration > 0) {
            mRecordProgress.startProgressHeadBlink();
        }else {
            mRecordProgress.stopProgressHeadBlink();
        }
        updateTimeTv(mMaxDuration - mRecordDuration);
        if (mAudioRecordingState.mIsRestoreSegmentExist && mRecordProgress.getSegmentsCount() == 0) {
            mAudioRecordingState.mIsRestoreSegmentExist = false;
        }
        mAudioRecordingStatePublisher.onNext(mAudioRecordingState
                .setRecordingState(2)
                .setLastSegmentSelected(false)
                .setRecordDuration(mRecordDuration)
                .setSegmentCount(mRecordProgress.getSegmentsCount()));
    }

    private void selectLastSegment() {
        mRecordProgress.selectLastSegment();
        mRecordProgress.stopProgressHeadBlink();
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new AudioRecordTimePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always holds one entry keyed by this class: a new injector for the "injector" tag and
        // null for any other tag.
        Map<Class, Object> objectMap = new HashMap<>(1);
        if (tag.equals("injector")) objectMap.put(AudioRecordTimePresenter.class, new AudioRecordTimePresenterInjector());
        else objectMap.put(AudioRecordTimePresenter.class, null);
        return objectMap;
    }
}

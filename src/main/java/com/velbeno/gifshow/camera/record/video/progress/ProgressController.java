/*
 * Drives the record progress bar, its seconds text, segment breakpoints and draft recovery for a
 * record fragment. Lifecycle callbacks from RecordController start and stop captures.
 * onProgressUpdate maps recorder progress into the part of the bar left after any recovered draft,
 * then posts it to the UI thread, where onRecordProgressChanged stores it on a 0..10000 scale and
 * either animates or sets the bar. Segments are made on capture stop and for each recovered draft
 * clip, and are popped by onRemoveLastSegment. All of these share mCurrentProgress,
 * mRecoverProgress and the two float lists. onViewCreated must run first, because most callbacks
 * use mProgress without checking it.
 */
package com.velbeno.gifshow.camera.record.video.progress;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.MathUtil;
import com.velbeno.gifshow.widget.record.RecordProgressView;
import com.velbeno.utility.ActivitySafeRunnable;
import com.velbeno.utility.Utils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import java.util.LinkedList;

/**
 * 处理进度条/视频草稿恢复的逻辑。
 **/
public class ProgressController extends RecordController implements EffectDescriptionUpdatedListener {
    /**
     * Milliseconds per second: the divisor used to turn millisecond durations into seconds, and
     * the multiplier used to turn draft clip seconds into milliseconds.
     */
    public static final float PROGRESS_1000_NUMBER = 1000f;
    // 进度条更新的间隔为 0.1 秒
    public static final long PROGRESS_UPDATE_INTERVAL = 100;
    /**
     * Full scale of the bar, so a fraction of 0.25 is stored as 2500.
     */
    public static final int PROGRESS_MAX_VALUE = 10000;

    /**
     * Short animation toward the latest progress. It is null when none is active, and it is
     * cancelled and cleared on capture stop and finish.
     */
    public ObjectAnimator mProgressAnimator;

    /**
     * Bar position on the 0..PROGRESS_MAX_VALUE scale, including any recovered draft portion.
     */
    public int mCurrentProgress;
    /**
     * Set on capture start and cleared on stop. While it is false, progress updates are ignored,
     * and a stop makes a segment only when it is true.
     */
    public boolean mWaitMakeSegment;

    public TextView mRecordProgressTv;
    public RecordProgressView mProgress; //进度条
    /**
     * Fraction from 0 to 1 of the bar filled by recovered clips; new recording fills only the
     * remaining 1 - mRecoverProgress.
     */
    public float mRecoverProgress;//记录当前恢复草稿的进度点
    // 恢复草稿时需要
    public LinkedList<Float> mRecoverProgresslist = new LinkedList<>();
    // 进度堆栈
    public LinkedList<Float> mSegmentProgressList = new LinkedList<>();
    /**
     * Recomputed on each effect update, with a null image helper counting as not loaded. When it
     * is true, progress is set directly instead of animated.
     */
    public boolean mHasEvdeLia;

    /**
     * Optional. When present, its positive progress overrides the recorder's, and it is told about
     * each new segment.
     */
    public final IProgressInterceptor mInterceptor;
    public final RecordFragment mFragment;

    public ProgressController(@NonNull CameraPageType cameraPageType,
                              @NonNull RecordFragment fragment, IProgressInterceptor interceptor) {
        super(cameraPageType, fragment);
        mInterceptor = interceptor;
        mFragment = fragment;
    }

    /**
     * Full progress, exactly 10000, already blocks recording.
     */
    public boolean canRecord() {
        return mCurrentProgress < PROGRESS_MAX_VALUE;
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        // For example, 2500 is reported as 0.25.
        currentStatus.mCurrentProgress = mCurrentProgress / 10000.0f;
    }

    /**
     * @return 剩余可拍摄的时长
     */
    @Override
    public int getRecordDuration() {
        // Only a recovered draft yields a nonzero value: the mode's full duration scaled by the
        // unrecorded share. A mode duration of 15000 with 0.4 recovered gives 9000. A fully
        // recovered draft yields 1 rather than 0.
        if (mRecoverProgress > 0f) {
            int duration = PluginManager.get(RecordPlugin.class)
                    .getRecordDurationByMode(mRecordMode);
            if (mRecoverProgress < 1) {
                duration = (int) (duration * (1 - mRecoverProgress));
            } else {
                duration = 1;
            }
            return duration;
        }
        return 0;
    }

    /**
     * 获取恢复草稿的进度
     */
    public LinkedList<Float> getRecoverProgresslist() {
        return mRecoverProgresslist;
    }

    public float getRecoverProgress() {
        return mRecoverProgress;
    }

    public LinkedList<Float> getSegmentProgressList() {
        return mSegmentProgressList;
    }

    public boolean hasNewDataToMakeSegment() {
        return mProgress != null && mProgress.hasNewDataToMakeSegment();
    }

    public boolean hasSegment() {
        return mProgress != null && mProgress.hasSegments();
    }

    public boolean lastSegmentHighlightEnabled() {
        return mProgress != null && mProgress.lastSegmentHighlightEnabled();
    }

    @Override
    public void onCaptureFinish() {
        super.onCaptureFinish();
        // disable highlight
        mProgress.disableLastSegmentHighlight();

        // Cancelling keeps the animation from pushing a stale value after recording ends.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }
    }

    @Override
    public void onCaptureReset() {
        super.onCaptureReset();
        // All recovery and segment state is cleared, and the fragment is given the zero recovery
        // fraction, so the next capture starts from an empty bar.
        mRecoverProgresslist.clear();
        mRecoverProgress = 0f;
        if (mFragment instanceof CameraFragment) {
            ((CameraFragment) mFragment).setRecoverProgress(mRecoverProgress);
        }
        mSegmentProgressList.clear();
        getRecordDuration();
        mCurrentProgress = 0;
        setProgress(0);
        mProgress.removeAllSegments();
        // Under the new record-button style the bar stays visible after reset.
        if (!PostExperimentUtils.enableRecordBtnNewStyle()) {
            mProgress.setVisibility(View.INVISIBLE);
        }
        mProgress.setHeadBlinkEnable(false);
        if (mRecordProgressTv != null) {
            mRecordProgressTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        mProgress.setVisibility(View.VISIBLE);
        mProgress.disableLastSegmentHighlight();
        mProgress.stopProgressHeadBlink();
        mProgress.setHeadBlinkEnable(false);
        if (mRecordProgressTv != null) {
            mRecordProgressTv.setVisibility(View.VISIBLE);
        }
        // 等待断点
        mWaitMakeSegment = true;
    }

    @Override
    public void onCaptureStop() {
        super.onCaptureStop();
        // disable highlight
        mProgress.disableLastSegmentHighlight();

        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }
        // Writes the last stored value straight to the bar, because the cancelled animation may
        // not have reached it.
        setProgress(mCurrentProgress);
        // 保存最后一个断点。
        if (mWaitMakeSegment) {
            // Only a stop that follows onCaptureStart closes a segment. The flag is then cleared,
            // so repeated stops add no extra segments.
            makeSegment();
        }
        mWaitMakeSegment = false;
        mProgress.startProgressHeadBlink();
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        mHasEvdeLia = mImageHelper != null && mImageHelper.isEvdeLiaLoaded();
    }

    @Override
    public void onPause() {
        super.onPause();
        mProgress.stopProgressHeadBlink();
    }

    @Override
    public void onProgressUpdate(int segmentCount, float recordProgress) {
        super.onProgressUpdate(segmentCount, recordProgress);
        // Updates outside an active capture, including those during draft recovery, are ignored.
        if (!mWaitMakeSegment) {
            return;
        }
        mProgress.disableLastSegmentHighlight();
        float currentRecordProgress = recordProgress;
        // A positive interceptor value replaces the recorder's; zero or a negative value keeps it.
        if (mInterceptor != null) {
            float progress = mInterceptor.getRecordProgress();
            if (progress > 0) {
                currentRecordProgress = progress;
            }
        }
        // Maps onto the part of the bar left after the draft. For example, 0.4 recovered and 0.5
        // recorded give 0.4 + 0.5 * 0.6 = 0.7.
        final float finalProgress =
            mRecoverProgress + currentRecordProgress * (1f - mRecoverProgress);
        // The view work is posted to the activity's UI thread.
        mActivity.runOnUiThread(new ActivitySafeRunnable<GifshowActivity>(mActivity) {
            @Override
            public void safeRun() {
                onRecordProgressChanged(finalProgress);
            }
        });

        // Completion is judged on the raw recorder value, not on the interceptor or draft-adjusted
        // one.
        if (recordProgress >= 1) {


            // With automatic multi-segment recording, any completion finishes the capture.
            // Otherwise, only a single take with no segments and no recovered draft does.
            if (PostExperimentUtils.enableMultiSegmentRecordAutomatic()) {
                com.velbeno.utility.Utils.runOnUiThread(() -> {
                    mFragment.onCaptureFinish();
                });
            } else {//当前为单断点模式且恢复草稿的列表为空。
                if (segmentCount == 0 && getRecoverProgresslist().isEmpty()) {
                    com.velbeno.utility.Utils.runOnUiThread(() -> {
                        mFragment.onCaptureFinish();
                    });
                }
            }

        }
    }

    public void onRecordProgressChanged(float progress) {
        // For example, 0.7 becomes 7000. This value is stored even when the frame below is
        // dropped, so the next animation targets the latest value.
        mCurrentProgress = (int) (PROGRESS_MAX_VALUE * progress);
        if (!mHasEvdeLia && mInterceptor == null) {
            // While an animation runs, intermediate values are dropped. A value of 1.0 or more
            // cancels the running animation and is animated at once.
            boolean shouldUpdateProgressByAnim = mProgressAnimator == null || !mProgressAnimator.isRunning() || !(progress < 1.0f);
            if (!shouldUpdateProgressByAnim) {
                return;
            }
            if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
                mProgressAnimator.cancel();
            }
            updateProgressText();
            updateProgressByAnim();
        } else {
            setProgress(mCurrentProgress);
        }
    }

    @Override
    public void onRemoveLastSegment() {
        super.onRemoveLastSegment();
        // remove highlight segment and disable
        mProgress.removeLastSegment();
        mProgress.disableLastSegmentHighlight();
        mProgress.setHeadBlinkEnable(true);
        // Pops the fraction stored by makeSegment for the bar segment just removed.
        if (!mSegmentProgressList.isEmpty()) {
            mSegmentProgressList.removeLast();
        }
        // Recovered clips add entries to both lists. If fewer segments remain than recovered
        // points, the removed segment was a recovered one, so the recovery fraction falls back to
        // the previous point, or to 0 when none is left.
        if (mSegmentProgressList.size() < mRecoverProgresslist.size()) {
            if (!mRecoverProgresslist.isEmpty()) {
                mRecoverProgresslist.removeLast();
            }
            mRecoverProgress =
                mRecoverProgresslist.isEmpty() ? 0 : mRecoverProgresslist.getLast();
            if (mFragment instanceof CameraFragment) {
                ((CameraFragment) mFragment).setRecoverProgress(mRecoverProgress);
            }
        }
        // The bar's own remaining progress becomes the current value, so the text matches the bar.
        mCurrentProgress = mProgress.getProgress();
        setProgress(mCurrentProgress);
        mFragment.getCurrentStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blinking resumes only when a segment exists and blinking is enabled, as it is after a
        // segment removal.
        if (!mSegmentProgressList.isEmpty() && mProgress.isHeadBlinkEnable()) {
            mProgress.startProgressHeadBlink();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Either lookup may return null; text updates skip a null text view.
        mRecordProgressTv = view.findViewById(R.id.record_progress_txt);
        mProgress = view.findViewById(R.id.progress);
        if (mProgress != null) {
            mProgress.setMax(PROGRESS_MAX_VALUE);
        }
    }

    @Override
    public void onWaitRemoveLastSegment() {
        super.onWaitRemoveLastSegment();
        // Highlights the segment pending removal. onRemoveLastSegment and the next capture start
        // clear the highlight.
        mProgress.enableLastSegmentHighlight();
        mProgress.setHeadBlinkEnable(false);
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder,
                                                            RecordInfo recordInfo) {

                // Only a camera activity with a camera fragment and a full video context gets a
                // record time: the mode's duration divided by 1000 and passed through
                // MathUtil.floatValue with 2.
                if (mActivity instanceof CameraActivity && mFragment instanceof CameraFragment) {
                    if(recordInfo != null && recordInfo.mVideoContext != null
                        && recordInfo.mVideoContext.getPhotoMeta() != null) {
                        RecordPlugin recordPlugin = PluginManager.get(RecordPlugin.class);
                        if (recordPlugin == null) {
                            return;
                        }
                        float recordTime =
                                MathUtil.floatValue(2,
                                        (recordPlugin.getRecordDurationByMode(mRecordMode) / 1000.f));
                        recordInfo.mVideoContext.getPhotoMeta().recordInfo.recordTime = recordTime;
                    }
                }
    }

    @Override
    public void recoverCamera(WorkspaceDraft workspaceDraft) {
        super.recoverCamera(workspaceDraft);
        // Read before the asynchronous callback, so one maximum applies to the whole recovery.
        int maxRecordDuration =
            mFragment.getCurrentStatus().mRecordDuration;
        DraftUtils.getAssetDurations(workspaceDraft)
            .subscribe(As -> {
                    // onCaptureStart shows the bar. The flag is then cleared so that live progress
                    // updates are ignored while segments are rebuilt.
                    onCaptureStart();
                    mWaitMakeSegment = false;
                    double recordDuration = 0;
                    // Each clip adds a cumulative breakpoint: clip seconds are summed, converted
                    // to milliseconds and divided by the maximum. With a maximum of 15000, clips
                    // of 3 and 4.5 give 0.2 and then 0.5. Non-positive points are skipped, and
                    // points past 1 are clamped.
                    for (double duration : As) {
                        // 秒转毫秒
                        recordDuration += duration;
                        mRecoverProgress = (float) (recordDuration * PROGRESS_1000_NUMBER) /
                            maxRecordDuration;
                        if (mRecoverProgress <= 0) {
                            continue;
                        }
                        if (mRecoverProgress > 1) {
                            mRecoverProgress = 1;
                        }
                        setProgress(mCurrentProgress = (int) (PROGRESS_MAX_VALUE * mRecoverProgress));
                        // 恢复草稿的时候，把这点也变成断点
                        makeSegment();
                        mRecoverProgresslist.add(mRecoverProgress);
                    }
                    updateProgressText();//显示草稿当前时长
                    mFragment.getCurrentStatus();
                    // The last cumulative point becomes the fragment's recovery fraction.
                    if (mFragment instanceof CameraFragment) {
                        ((CameraFragment) mFragment).setRecoverProgress(mRecoverProgress);
                    }
                },
                DebugUtil::logError);
    }

    /**
     * Does nothing when the fragment lacks section recording. With an interceptor, the
     * interceptor's progress replaces mCurrentProgress before the fraction is stored, so the list
     * and the bar agree with it.
     */
    private void makeSegment() {
        if (!mFragment.isSupportSectionRecord()) {
            return;
        }
        if (mInterceptor != null) {
            mInterceptor.rememberSegment();
            float progress = mInterceptor.getRecordProgress();
            mCurrentProgress = (int) ((progress) * PROGRESS_MAX_VALUE);
            setProgress(mCurrentProgress);
        }
        // Stores one fraction per bar segment, for example 7000 as 0.7; onRemoveLastSegment pops
        // these.
        mSegmentProgressList.add(mCurrentProgress / 10000.0f);
        mProgress.makeSegment();
    }

    /**
     * Every direct progress write passes through here and keeps the bar and text in step.
     */
    private void setProgress(int progress) {
        mProgress.setProgress(progress);
        updateProgressText();
    }

    public void updateProgressText() {
        if (mRecordProgressTv != null) {
            // Converts bar progress to seconds. A fragment duration of 9000, progress 7000 and 0.4
            // recovered give 9000 * 0.7 / 1000 / 0.6 = 10.5, shown as "10.5s". At full recovery
            // that divisor would be zero, so the status duration in seconds is shown instead.
            if (mRecoverProgress < 1) {
                //当前草稿播放的时长
                float currentDraftDuration =
                    ((float) mFragment.getRecordDuration() * mCurrentProgress /
                        PROGRESS_MAX_VALUE / PROGRESS_1000_NUMBER) / (1 - mRecoverProgress);
                mRecordProgressTv.setText(String.format("%.1fs", currentDraftDuration));
            } else {
                mRecordProgressTv.setText(String.format("%.1fs",
                    mFragment.getCurrentStatus().mRecordDuration / PROGRESS_1000_NUMBER));
            }
        }
    }

    private void updateProgressByAnim() {
        mProgress.stopProgressHeadBlink();
        // Animates the view's progress property linearly from its current value to
        // mCurrentProgress over 100 ms. Head blinking is stopped first.
        mProgressAnimator = ObjectAnimator.ofInt(mProgress, "progress", mCurrentProgress);
        mProgressAnimator.setDuration(PROGRESS_UPDATE_INTERVAL);
        mProgressAnimator.setInterpolator(new LinearInterpolator());
        mProgressAnimator.start();
    }


    @Override
    public void afterEffectRestore(EffectDescription effectDescription, EffectSlot effectSlot) {
        EffectDescriptionUpdatedListener.super.afterEffectRestore(effectDescription, effectSlot);
    }
}

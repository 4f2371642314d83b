/*
 * Drives the clip editor's select-to-cut button. A first tap records a start time and starts
 * playback; a second tap, or a false from the select-status stream, takes the player's current
 * time as the end and hands a FRAME_DELETE CropAction to the controller. Both times are clamped to
 * the bounds from getFirstFrameTime and getLastFrameTime, and a cut shorter than MIN_RANGE_LENGTH
 * is stretched within the timeline's scroll limits. mIsSelecting and mLastStartSelectingTime are
 * the shared state, and reverse playback swaps which end counts as first or last.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorUtils;
import com.velbeno.gifshow.v3.widget.TimelineCoreView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.CropAction;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import common.utility.app.context.AppContextHolder;
import g.u.s.a.j.toast.ToastHelper;
import com.google.common.collect.Iterables;
import com.google.common.collect.RangeSet;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClipSelectPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    /** 选区的最小长度 **/
    private static final double MIN_RANGE_LENGTH = 0.25;

    /** 距最后一帧小于该时长即视为到达末尾 **/
    private static final double REACHED_END_TIME = 0.05;

    /**
     * Set by ClipSelectPresenterInjector from named keys and nulled by its reset, so these fields
     * are unset until injection has run.
     */
    public EditorHelperContract mContract;

    /**
     * Read through get() on each use rather than cached.
     */
    public ValueProvider<ClipEditorController> mController;

    public Observable<Boolean> mEditingActionChangeObservable;

    public Observable<Boolean> mSelectStatusChangeObservable;

    public String mSubType;

    public TimelineCoreView mTimelineCoreView;

    public ImageView mSelectButton;
    public TextView mSelectTextView;
    /**
     * True between startSelectRange and finishSelectRange, and decides whether a tap starts or
     * ends a selection.
     */
    public boolean mIsSelecting = false;

    /** 开始选区片段的时间 **/
    public double mLastStartSelectingTime = -1;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // onBind and reset use these views without null checks, so the ids must exist in rootView.
        mSelectButton = (ImageView) ViewBindUtils.bindWidget(rootView, R.id.range_skip_select);
        mTimelineCoreView = (TimelineCoreView) ViewBindUtils.bindWidget(rootView, R.id.timeline_core_view);
        mSelectTextView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.range_skip_select_text);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an injector; any other tag gives null.
        if (tag.equals("injector")) {
            return new ClipSelectPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectsByTag = new HashMap<>();
        if (tag.equals("injector")) {
            objectsByTag.put(ClipSelectPresenter.class, new ClipSelectPresenterInjector());
        } else {
            // Other tags still get an entry for this class, mapped to null.
            objectsByTag.put(ClipSelectPresenter.class, null);
        }
        return objectsByTag;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Taps go through checkStatusAndSelect, which alternates between starting and finishing a
        // selection.
        mSelectButton.setOnClickListener(v -> checkStatusAndSelect());
        // Restores the idle look before either stream can change it.
        reset();

        // A false arriving while a selection is open closes it and commits the cut; true, or false
        // with nothing open, has no effect.
        addToAutoDisposes(mSelectStatusChangeObservable.subscribe(isSelecting -> {
            if (mIsSelecting && !isSelecting) {
                finishSelectRange();
            }
        }));

        // While another editing action runs, the button is disabled and its label is dimmed to
        // half alpha.
        addToAutoDisposes(mEditingActionChangeObservable.subscribe(isEditing -> {
            mSelectButton.setEnabled(!isEditing);
            mSelectTextView.setAlpha(isEditing ? 0.5f : 1f);
        }));
    }

    /**
     * Closes an open selection. Otherwise it checks that a cut may start here, then either opens a
     * selection or, near the last frame, commits a minimal range at once.
     */
    private void checkStatusAndSelect() {
        ClipEditorController controller = mController.get();
        if (mIsSelecting) {
            // 结束选区
            mIsSelecting = false;
            finishSelectRange();
            return;
        }

        // 开始选区
        EditorSdk2.VideoEditorProject project = ClipEditorUtils.getVideoEditProject(mContract);
        VideoSDKPlayerView player = ClipEditorUtils.getPlayerView(mContract);
        if (project != null && player != null) {
            double videoLength = EditorSdk2Utils.getComputedDuration(project);
            // Remaining length after the project's deleted ranges and the controller's selected
            // skip ranges are taken out of the computed duration.
            double remainTimeBySkipRange = ClipEditorUtils.getRemainTimeBySkipInfo(videoLength,
                    Lists.newArrayList(project.deletedRanges),
                    EditorTimelineUtils.getSelectedRangeFromRangeData(controller.mSkipSelectedRangeData, null));
            // 当前工程剩余时长是否不足
            boolean remainTimeNotEnough = remainTimeBySkipRange <= 3.25;
            // A start is refused when too little time remains or the playhead has no
            // MIN_RANGE_LENGTH of room beside the selected ranges. State is cleared so a later
            // finishSelectRange cuts nothing.
            if (remainTimeNotEnough || !isStartTimeAvailable(player.getCurrentTime(), videoLength)) {
                Log.i("clip", "on clip range select started, remain time less than min remain time");
                // 已选区域剩余时长不足、滑动到已选区间时也进行吐司提示
                controller.stopSelect();
                mIsSelecting = false;
                mLastStartSelectingTime = -1;

                // Throttles the toast: it shows only when the elapsed value exceeds 3000, and the
                // stored time is then refreshed from System.currentTimeMillis. The message depends
                // on which check failed.
                if (CommonUtil.since(controller.mLastSkipRangeToastTime) > 3000) {
                    ToastHelper.show(remainTimeNotEnough ?
                            AppContextHolder.get().getAppContext().getString(R.string.cannot_crop_video) :
                            AppContextHolder.get().getAppContext().getString(R.string.edit_clip_toast_duration_length));
                    controller.mLastSkipRangeToastTime = System.currentTimeMillis();
                }

                return;
            }

            double lastFrameTime = getLastFrameTime(videoLength, project);

            // The playhead is too close to the end to play into a range, so a minimal range is
            // committed immediately instead.
            if (isReachEnd(player.getCurrentTime(), lastFrameTime)) {
                selectMinRangeImmediately(lastFrameTime);
            } else {
                // 开始选择区间
                mIsSelecting = true;
                startSelectRange();
            }
        } else {
            Log.i("clip", "edit project or player view = null");
        }

    }

    /**
     * Puts the start MIN_RANGE_LENGTH before the last frame (after it when reversed) and finishes
     * at once. Example: last frame 10.0 and playhead 9.8 give start 9.75, end stretched to 10.0,
     * cut 9.75–10.0.
     */
    private void selectMinRangeImmediately(double lastFrameTime) {
        mLastStartSelectingTime = lastFrameTime + (hasRevertEffect() ? MIN_RANGE_LENGTH : -MIN_RANGE_LENGTH);
        EditorV3Logger.reportOperateLog(1, mSubType, "tap_cut_start");
        Log.i("clip", "tap cut start");
        finishSelectRange();
    }

    /**
     * Turns the start time and the player's current time into a CropAction for the controller. The
     * button is reset first, so early returns still leave it idle.
     */
    private void finishSelectRange() {
        Log.i("clip", "clip range select finish");
        mSelectButton.setImageResource(R.drawable.edit_clip_add_btn);
        mSelectTextView.setText(R.string.edit_clip_select);
        mIsSelecting = false;

        VideoSDKPlayerView player = ClipEditorUtils.getPlayerView(mContract);
        if (player == null) {
            Log.i("clip", "player = null");
            return;
        }

        ClipEditorController controller = mController.get();
        EditorSdk2.VideoEditorProject project = ClipEditorUtils.getVideoEditProject(mContract);
        TimelineSavedData savedData = ClipEditorUtils.getTimelineSavedData(mContract);
        // Without a recorded start (-1) there is nothing to cut.
        if (project == null || savedData == null || mLastStartSelectingTime < 0) {
            Log.i("clip", "edit project = null or timeline saved data = null or didn't start");
            return;
        }

        double currentTime = player.getCurrentTime();

        // 是否reachEnd
        double lastFrameTime = getLastFrameTime(player.getVideoLength(), project);
        // Snaps a playhead within REACHED_END_TIME of the last frame to the true end, so the cut
        // reaches the tail.
        if (Math.abs(lastFrameTime - currentTime) < REACHED_END_TIME) {
            currentTime = hasRevertEffect() ? 0D : player.getVideoLength();
        }

        // Stretches a too-short range to MIN_RANGE_LENGTH in the drag direction, then shifts both
        // ends back inside the scroll limits. Example: start 9.9, current 10.0, max 10.0; end
        // 10.15 exceeds max, so start becomes 9.75 and end 10.0.
        if (Math.abs(currentTime - mLastStartSelectingTime) < MIN_RANGE_LENGTH) {
            Log.i("clip", "clip range time less than min range length");

            double startTime, endTime, minimumTime, maximumTime;
            startTime = mLastStartSelectingTime;

            double timeOffset = currentTime < startTime ? -MIN_RANGE_LENGTH : MIN_RANGE_LENGTH;
            endTime = startTime + timeOffset;

            // Non-positive scroll limits fall back to 0 and to the player's video length.
            minimumTime = mTimelineCoreView.getTimeLineView().getMinScrollTime() > 0 ?
                    mTimelineCoreView.getTimeLineView().getMinScrollTime() : 0;
            maximumTime = mTimelineCoreView.getTimeLineView().getMaxScrollTime() > 0 ?
                    mTimelineCoreView.getTimeLineView().getMaxScrollTime() : player.getVideoLength();

            if (endTime > maximumTime) { // 剪切尾部
                startTime = startTime - (endTime - maximumTime);
                endTime = maximumTime;
            }
            if (endTime < minimumTime) {  // 剪切头部
                startTime = startTime + (minimumTime - endTime);
                endTime = minimumTime;
            }
            mLastStartSelectingTime = startTime;

            // Moves the playhead to the adjusted end so the view matches the committed range.
            controller.onTimelineSeekToSecond(endTime, true);
            currentTime = endTime;
        }

        // The snap is repeated because the stretched end may now sit on the last frame.
        if (Math.abs(getLastFrameTime(player.getVideoLength(), project) - currentTime) < REACHED_END_TIME) {
            currentTime = hasRevertEffect() ? 0D : player.getVideoLength();
        }

        double range = currentTime - mLastStartSelectingTime;

        EditorV3Logger.reportOperateLog(1, mSubType, "tap_cut_stop");
        Log.i("clip", "tap cut stop");

        // Start is the earlier of the two times and length is positive, so selections made
        // backwards work too.
        EditorSdk2.TimeRange timeRange = EditorSdk2Utils.createTimeRange(Math.min(mLastStartSelectingTime, currentTime), Math.abs(range));
        // Pre-increments the saved layer count so each crop action gets a new layer number.
        CropAction cropAction = new CropAction(Action.Type.FRAME_DELETE, ++savedData.mCropActionLayerCount,
                Math.min(mLastStartSelectingTime, currentTime), Math.abs(range), timeRange);
        // stopSelect runs before finishSelect, and resetting the start to -1 closes the selection.
        controller.stopSelect();
        controller.finishSelect(cropAction);
        mLastStartSelectingTime = -1;
    }

    /**
     * Opens a selection at the clamped playhead, swaps the button to the done icon, and plays from
     * there. If the player, project or saved data is missing, mIsSelecting is rolled back.
     */
    private void startSelectRange() {
        Log.i("clip", "clip range select start");

        VideoSDKPlayerView player = ClipEditorUtils.getPlayerView(mContract);
        if (player == null) {
            Log.i("clip", "player = null");
            mIsSelecting = false;
            return;
        }

        EditorSdk2.VideoEditorProject project = ClipEditorUtils.getVideoEditProject(mContract);
        TimelineSavedData savedData = ClipEditorUtils.getTimelineSavedData(mContract);
        if (project == null || savedData == null) {
            Log.i("clip", "edit project = null or timeline saved data = null");
            mIsSelecting = false;
            return;
        }

        mSelectButton.setImageDrawable(new DrawableCreator.Builder()
                .setPressedDrawable(getContext().getResources().getDrawable(R.drawable.edit_icon_done_pressed))
                .setUnEnabledDrawable(getContext().getResources().getDrawable(R.drawable.edit_icon_done_pressed))
                .setEnabledDrawable(getContext().getResources().getDrawable(R.drawable.edit_icon_done_normal))
                .build());
        mSelectTextView.setText(R.string.edit_clip_confirm);

        double videoLength = EditorSdk2Utils.getComputedDuration(project);
        if (hasRevertEffect()) {
            // When reversed the first frame is the later time, so the playhead is clamped into
            // [last, first]; forward it is clamped into [first, last]. Example: first 0, last 10
            // and playhead 12 give 10.
            mLastStartSelectingTime = Math.min(getFirstFrameTime(videoLength, project), Math.max(getLastFrameTime(videoLength, project), player.getCurrentTime()));
        } else {
            mLastStartSelectingTime = Math.max(getFirstFrameTime(videoLength, project), Math.min(getLastFrameTime(videoLength, project), player.getCurrentTime()));
        }

        mController.get().startPlay(mLastStartSelectingTime);

        EditorV3Logger.reportOperateLog(1, mSubType, "tap_cut_start");
        Log.i("clip", "tap cut start");
    }

    /** 判断是否正在倒序, 如果当前工程有倒放功能，则认为当前工程倒序 **/
    private boolean hasRevertEffect() {
        EditorSdk2.VideoEditorProject project = ClipEditorUtils.getVideoEditProject(mContract);
        // Reads the project on each call. A missing project or time effect counts as not reversed.
        return project != null && project.timeEffect != null && project.timeEffect.timeEffectType == 3;
    }

    // 标记第一个边界帧时间戳
    private double getFirstFrameTime(double videoLength, EditorSdk2.VideoEditorProject project) {
        double firstFrameTime = 0D;
        if (hasRevertEffect()) {
            firstFrameTime = videoLength;
        }

        VideoSDKPlayerView playerView = ClipEditorUtils.getPlayerView(mContract);

        if (playerView == null || project == null) {
            return firstFrameTime;
        }

        if (project.deletedRanges == null || project.deletedRanges.length <= 0) {
            return firstFrameTime;
        }

        Range<Double> rangeData = null;
        RangeSet<Double> trimRange = EditorTimelineUtils.getClipRangeFromTimeRange(ClipEditorUtils.getPlayerView(mContract));

        rangeData = trimRange.rangeContaining(hasRevertEffect() ? videoLength : 0D);

        if (rangeData == null) {
            return firstFrameTime;
        }

        return hasRevertEffect() ? rangeData.lowerEndpoint() : rangeData.upperEndpoint();
    }

    // 标记最后一个边界帧时间戳
    private double getLastFrameTime(double videoLength, EditorSdk2.VideoEditorProject project) {
        double lastFrameTime = hasRevertEffect() ? 0D : videoLength;

        VideoSDKPlayerView playerView = ClipEditorUtils.getPlayerView(mContract);

        if (playerView == null || project == null) {
            return lastFrameTime;
        }

        if (ArrayUtil.isEmpty(playerView.getVideoProject().deletedRanges)) {
            return lastFrameTime;
        }

        RangeSet<Double> trimRangeSet = EditorTimelineUtils.getClipRangeFromTimeRange(ClipEditorUtils.getPlayerView(mContract));

        if (trimRangeSet == null) {
            return lastFrameTime;
        }

        Range<Double> rangeData = trimRangeSet.rangeContaining(hasRevertEffect() ? 0D : videoLength);

        if (rangeData == null) {
            return lastFrameTime;
        }

        return hasRevertEffect() ? rangeData.upperEndpoint() : rangeData.lowerEndpoint();
    }

    /**
     * True when the playhead lies within MIN_RANGE_LENGTH of the last frame, on the side playback
     * moves toward.
     */
    private boolean isReachEnd(double currentTime, double lastFrameTime) {
        if (hasRevertEffect()) {
            return currentTime < lastFrameTime + MIN_RANGE_LENGTH;
        } else {
            return currentTime > lastFrameTime - MIN_RANGE_LENGTH;
        }
    }

    /**
     * 判断剩余时间充裕时 / 并且当前时间点不在已分割区间时
     */
    private boolean isStartTimeAvailable(double currentTime, double videoLength) {
        // With no selected ranges, any start time is allowed.
        if (CollectionUtils.isEmpty(mController.get().mSkipSelectedRangeData)) {
            return true;
        }

        // Sorts a copy by range start, so the controller's list is not reordered.
        List<DefaultRangeData> mergedRanges = Ordering.from((DefaultRangeData first, DefaultRangeData second) ->
                Double.compare(first.getRangeStart(), second.getRangeStart())).sortedCopy(mController.get().mSkipSelectedRangeData);
        // Right boundary is the start of the first range beginning after the playhead, else
        // videoLength; left boundary is the end of the last range ending before it, else 0.
        DefaultRangeData rightCandidate = Iterables.tryFind(mergedRanges, range -> range.getRangeStart() > currentTime).orNull();
        double rightBoundary = rightCandidate != null ? rightCandidate.getRangeStart() : videoLength;

        DefaultRangeData leftCandidate = Iterables.tryFind(Lists.reverse(mergedRanges), range -> range.getRangeEnd() < currentTime).orNull();
        double leftBoundary = leftCandidate != null ? leftCandidate.getRangeEnd() : 0;

        // Allowed if either side has more than MIN_RANGE_LENGTH. Example: ranges [2,4] and [6,8]
        // with playhead 5 give boundaries 4 and 6, a gap of 1 on each side, so true.
        return rightBoundary - currentTime > MIN_RANGE_LENGTH || currentTime - leftBoundary > MIN_RANGE_LENGTH;
    }

    /**
     * Sets only the idle look and leaves mIsSelecting and mLastStartSelectingTime untouched.
     */
    private void reset() {
        mSelectButton.setImageResource(R.drawable.edit_clip_add_btn);
        mSelectButton.setEnabled(true);
        mSelectTextView.setAlpha(1f);
        mSelectTextView.setText(R.string.edit_clip_select);
    }

}

/*
 * Drives a single time-effect range on the editor timeline and keeps it in step with the video
 * project and the player. onBind wires a timeline listener whose clicks, handle drags and seeks
 * move the player, while two model publishers feed new or restored effects into
 * addOrReplaceTimeLineEffect. That method builds an EditorSdk2 TimeEffectParam, stores it as the
 * project's time effect and leaves at most one range in the saved data. Handle drags are clamped
 * by dealWithKSEffectRangeModel, which writes the new start and length back into the range's
 * EffectAction. The injected mEditingTimeEffectAction provider holds the selected range between
 * these paths.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.view.View;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.gifshow.v3.widget.EditorTimeLineView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.EffectAction;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import g.u.s.a.j.toast.ToastHelper;
import common.utility.app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Injected fields are filled by EditorEffectTimeLinePresenterInjector, which getObjectByTag hands
 * out under the tag injector.
 */
public class EditorEffectTimeLinePresenter extends PresenterV2 implements CaptureListener, BindingCallback {


    public static final String TAG = "EditorTimeLinePresenter";
    //缺省的特效容器时长
    public static final double DEFAULT_TIME_LENGTH = 1.5;
    /**
     * Shortest span in seconds kept inside the video: new effects start no later than video length
     * minus this, and dragged ranges never shrink below it unless they are already shorter.
     */
    public static final double MIN_ASSET_LENGTH = 0.1;
    //缺省的时间特效的重复次数
    public static final int DEFAULT_REPEAT_TIME = 3;
    /**
     * Cap in seconds on repeat and slow ranges, applied on top of the clip time inside the range
     * both when adding and when dragging.
     */
    public static final int REPEAT_SLOW_MAX_LENGTH = 30;

    //特效toast展示间隔 单位毫秒
    public static final int TOAST_INTERVAL_MILLIS = 3000;
    public EditorTimeLineView mEditorTimeLineView;
    public VideoSDKPlayerView mPlayerView;
    public EffectEditorPresenterModel mEffectEditorPresenterModel;
    /**
     * Currently selected timeline range, set on each click of an unselected range and on each add,
     * and read when a drag ends and by findSelectedTimeEffectAction.
     */
    public ValueProvider<DefaultRangeData> mEditingTimeEffectAction;

    /**
     * Offsets at or below this, in seconds, count as no movement for a handle drag.
     */
    public static final double SEEK_THRESHOLD = 0.0001;
    public TimelineSavedData mTimelineSavedData;
    public BaseEditorFragment mFragment;
    /**
     * Wall-clock time of the last max-length toast, so toasts come at most once per
     * TOAST_INTERVAL_MILLIS.
     */
    public long mLastEffectToastTime;
    public EditorHelperContract mEditorHelperContract;


    @Override
    public void onBind() {
        super.onBind();
        mTimelineSavedData = mEditorHelperContract.getTimelineSavedData();
        mPlayerView = EditUtils.getVideoSDKPlayerView(mEditorHelperContract);

        // The timeline is forced to the small layout before the config is pushed to the view, and
        // the change stays in the shared saved data.
        mTimelineSavedData.mTimelineConfig.mTimelineHeight = CommonUtil.dimen(R.dimen.range_container_height_small);
        mTimelineSavedData.mTimelineConfig.mIsSmallSize = true;
        mEditorTimeLineView.updateConfiguration(mTimelineSavedData.mTimelineConfig);
        mEditorTimeLineView.setTimelineListener(new ITimelineView.TimelineListener() {
            @Override
            public boolean onRangeClicked(ITimelineView.IRangeView.RangeViewData rangeViewData) {
                // Any range click first sets the player status to 0, before the selection changes.
                EffectUtils.onChangePlayerViewStatus((short) 0,
                        mPlayerView);
                if (rangeViewData.isRangeSelected()) {
                    //do Nothing
                } else {
                    // Clicking an unselected range clears the old selection, selects the new one
                    // and makes it the editing range; a click on the selected range leaves the
                    // selection as it is.
                    mEditorTimeLineView.unSelectRange(null);
                    mEditorTimeLineView.selectRange(rangeViewData);
                    mEditingTimeEffectAction.set((DefaultRangeData) rangeViewData);
                }
                // Only selectable ranges seek the player, to the start or the end depending on
                // which side was clicked, and report the click as handled; the reverse range is
                // built unselectable, so it returns false.
                if (rangeViewData.isRangeSelectable()) {
                    mPlayerView.seekTo(rangeViewData.isClickStart() ? rangeViewData.getRangeStart() : rangeViewData.getRangeEnd());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onHandlerSeekStart(ITimelineView.IRangeView.RangeHandler rangeHandler, ITimelineView.IRangeView.RangeViewData rangeViewData, double v) {
                return true;
            }

            @Override
            public boolean onHandlerSeekRequire(ITimelineView.IRangeView.RangeHandler handler, ITimelineView.IRangeView.RangeViewData rangeViewData, double seekDiffer) {
                // Ranges without an EffectAction payload cannot be resized and report no move.
                if (!(rangeViewData.getExtData() instanceof EffectAction)) {
                    return false;
                }

                EffectAction effectAction = (EffectAction) rangeViewData.getExtData();

                // Only one side moves per drag: the left handle shifts the start and the right
                // handle shifts the end.
                boolean leftHandler = handler == ITimelineView.IRangeView.RangeHandler.LEFT;
                double startMoveDiffer;
                double endMoveDiffer;
                if (leftHandler) {
                    startMoveDiffer = seekDiffer;
                    endMoveDiffer = 0;
                } else {
                    startMoveDiffer = 0;
                    endMoveDiffer = seekDiffer;
                }

                // The result is 1 whenever the action's start or length was written back, and
                // otherwise the clamped offset, which then leaves the range unchanged, so the
                // threshold test asks whether the range really moved.
                double handlerMoveDiffer = dealWithKSEffectRangeModel(effectAction, startMoveDiffer, endMoveDiffer);

                if (Math.abs(handlerMoveDiffer) > SEEK_THRESHOLD) {
                    // A moved range is redrawn; a blocked drag blinks the range with BLINK_TIME
                    // instead.
                    mEditorTimeLineView.updateSingleRange(rangeViewData);
                } else {
                    mEditorTimeLineView.blinkSingleRange(rangeViewData, BLINK_TIME);
                }
                //视频seek处理
                double playerViewSeekPosition = leftHandler ? rangeViewData.getRangeStart() : rangeViewData.getRangeEnd();
                mPlayerView.seekTo(playerViewSeekPosition);
                return Math.abs(handlerMoveDiffer) > SEEK_THRESHOLD ? true : false;
            }

            @Override
            public boolean onHandlerSeekEnd(ITimelineView.IRangeView.RangeHandler rangeHandler, ITimelineView.IRangeView.RangeViewData rangeViewData, double v) {
                // When a drag ends, the editing range is rebuilt through updateTimeEffect, so the
                // SDK time effect picks up the new start and length that
                // findSelectedTimeEffectAction reads back; without an editing range the timeline
                // is only synced to the drop time.
                mEditorTimeLineView.blinkSingleRange(rangeViewData, BLINK_TIME);
                if ((mEditingTimeEffectAction.get() != null) && (mEditingTimeEffectAction.get().getExtData() != null)) {
                    updateTimeEffect(((EffectAction) mEditingTimeEffectAction.get().getExtData()).mAdvEffect);
                } else {
                    EditorTimelineUtils.checkTimeAndSeekTimeLine(mEditorTimeLineView, mEditorHelperContract.getVideoSDKPlayerView().getPlayer(),
                            v, false);
                }
                return true;
            }

            @Override
            public boolean onOtherAreaClicked() {
                return false;
            }

            @Override
            public boolean onUserSeekRequired(double v) {
                // Free seeks on the timeline set the player status to 0 and move the player to the
                // requested time.
                EffectUtils.onChangePlayerViewStatus((short) 0,
                        mPlayerView);
                mPlayerView.seekTo(v);
                return true;
            }
        });
        // After SEEK_DELAY_MILLIS the timeline is synced to the player's current time, which is
        // read when the delayed task runs rather than now.
        getRootView().postDelayed(() -> EditorTimelineUtils.checkTimeAndSeekTimeLine(mEditorTimeLineView, mEditorHelperContract.getVideoSDKPlayerView().getPlayer(),
                mPlayerView.getCurrentTime(), false), SEEK_DELAY_MILLIS);
        // Both subscriptions are disposed with the presenter, and errors are only logged.
        addToAutoDisposes(mEffectEditorPresenterModel.mUpdateTimeEffectPublisher.subscribe(effect -> updateTimeEffect(effect),
                DebugUtil::logError));
        // Restored entries without an AdvEffect are dropped; the rest are re-added with their
        // saved start time and duration instead of the timeline's current time.
        addToAutoDisposes(mEffectEditorPresenterModel.mRestoreTimeEffectPublisher.filter(data -> data.getAdvEffect() != null)
                .subscribe(data -> addOrReplaceTimeLineEffect(data.getAddTime(), data.getDuration(), data.getAdvEffect()),
                        DebugUtil::logError));

        Log.i(TAG, "onBind");
    }

    /**
     * Adds the effect at the timeline's current time with duration 0, so
     * addOrReplaceTimeLineEffect uses the selected range's length or the default 1.5 s, then
     * selects the new range and starts a preview; type -1 clears the effect, returns null and gets
     * no preview.
     */
    private void updateTimeEffect(AdvEffect advEffect) {
        final ITimelineView.IRangeView.RangeViewData timeEffectAction = addOrReplaceTimeLineEffect(mEditorTimeLineView.getCurrentViewTime(), 0, advEffect);
        if (timeEffectAction != null) {
            EffectAction action = (EffectAction) timeEffectAction.getExtData();
            mEditorTimeLineView.selectRange(timeEffectAction);
            if (action.mAdvEffect.mVisualEffectType == AdvEffect.REVERSE) {
                //倒放
                EffectUtils.onChangePlayerViewStatus((short) 0, mPlayerView);
                // Reverse previews start from the video length, or from the range end when the
                // video is shorter than ADD_TIME_THRESHOLD seconds.
                double videoLength = mPlayerView.getVideoLength();
                onPreviewEffect(videoLength < ADD_TIME_THRESHOLD ? action.getEndPosition() : videoLength);
            } else if (action.mAdvEffect.mVisualEffectType != -1) {
                EffectUtils.onChangePlayerViewStatus((short) 0, mPlayerView);
                // Other effects preview from the start of their range.
                onPreviewEffect(action.getStartPosition());
            }
        }
        Log.i(TAG, "updateTimeEffect advEffect:" + advEffect);
    }

    /**
     * Seeks to the given time, enables auto pause after the time effect on the player, and sets
     * the player status to 1.
     */
    private void onPreviewEffect(double seconds) {
        mPlayerView.seekTo(seconds);
        mPlayerView.getPlayer().setAutoPauseAfterTimeEffect(true);
        EffectUtils.onChangePlayerViewStatus((short) 1, mPlayerView);
    }

    /**
     * Returns the selected range's action only when it carries a time-effect parameter, so a range
     * without one counts as no selection.
     */
    private EffectAction findSelectedTimeEffectAction() {
        EffectAction selectedTimeEffectAction = null;
        if (mEditingTimeEffectAction.get() != null) {
            selectedTimeEffectAction = (EffectAction) mEditingTimeEffectAction.get().getExtData();
        }
        if ((selectedTimeEffectAction != null) && (selectedTimeEffectAction.getTimeEffectParam() != null)) {
            return selectedTimeEffectAction;
        }
        return null;
    }

    /**
     * Each call builds a new TimeEffectParam with a fresh random id, so the project's previous
     * time effect is replaced rather than edited; returns the new range, or null when type -1
     * clears the effect.
     */
    private DefaultRangeData addOrReplaceTimeLineEffect(double addTime, double duration, final AdvEffect advEffect) {
        Log.i(TAG, "addOrReplaceTimeLineEffect addTime:" + addTime + ",duration:" + duration + ",advEffect:" + advEffect);
        EditorSdk2.TimeEffectParam editorTimeEffectParam = new EditorSdk2.TimeEffectParam();
        editorTimeEffectParam.id = EditorSdk2Utils.getRandomID();
        if (advEffect.mVisualEffectType == -1) {
            // Type -1 empties the saved ranges and installs a type 0 effect over a zero range
            // before notifying the player.
            mTimelineSavedData.mTimeEffectRangeDataList.clear();
            editorTimeEffectParam.timeEffectType = 0;
            editorTimeEffectParam.range = EditorSdk2Utils.createTimeRange(0, 0);
            mPlayerView.getVideoProject().timeEffect = editorTimeEffectParam;
            //清空时间特效 需要通知播放器 更新播放状态
            mEffectEditorPresenterModel.onSendChangeToPlayerView(true);
            Log.i(TAG, "addOrReplaceTimeLineEffect clear time effect");
            return null;
        }
        EffectAction action = null;
        {//普通特效
            // The start stays at least MIN_ASSET_LENGTH before the video end; for a 10 s video, an
            // addTime of 12 becomes 9.9.
            double startTime = Math.min(addTime, mPlayerView.getVideoLength() - MIN_ASSET_LENGTH);
            double timeLen;
            // Reverse always spans the whole video from 0.
            if (advEffect.mVisualEffectType == AdvEffect.REVERSE) {
                startTime = 0;
                timeLen = mPlayerView.getVideoLength();
            } else {
                // With a time-effect range selected, the new effect reuses its start, and with
                // duration 0 its length as well.
                action = findSelectedTimeEffectAction();
                if (action != null) {
                    startTime = action.getStartPosition();
                }
                // A non-zero duration, as from a restore, is cut to the time left after startTime.
                if (duration != 0) {
                    timeLen = Math.min(duration, mPlayerView.getVideoLength() - startTime);
                } else {
                    // Example: a 10 s video, start 9.5, no selection and duration 0 give a length
                    // of min(1.5, 0.5) = 0.5.
                    timeLen = action != null ? action.getTimeLen() : DEFAULT_TIME_LENGTH;
                    timeLen = Math.min(timeLen, mPlayerView.getVideoLength() - startTime);//由于单点增加默认时间可能超出视频长度，所以需要重置duration；
                }
            }


            // Repeat and slow are further capped at REPEAT_SLOW_MAX_LENGTH seconds plus the clip
            // time that EditorTimelineUtils reports inside the range.
            if (advEffect.mVisualEffectType == AdvEffect.REPEAT || advEffect.mVisualEffectType == AdvEffect.SLOW) {
                double removedTime = EditorTimelineUtils.getClipTimeLengthInSelectedRange(startTime, startTime + timeLen, mEditorHelperContract.getVideoSDKPlayerView());
                double maxMovieLength = REPEAT_SLOW_MAX_LENGTH;//每次操作，最长为30秒
                // Example: length 40 with 5 removed gives min(40, 30 + 5) = 35.
                timeLen = Math.min(timeLen, maxMovieLength + removedTime);

            }
            EditorSdk2.TimeRange clipTimeRange = EditorSdk2Utils.createTimeRange(startTime, timeLen);
            int timeEffectType;
            int repeatTimes = 0;
            // Maps the effect to the SDK type: reverse 3, repeat 1 with DEFAULT_REPEAT_TIME
            // repeats, slow 2 with the effect's slow speed, and anything else 0 with no repeats.
            if (advEffect.mVisualEffectType == AdvEffect.REVERSE) {
                timeEffectType = 3;
            } else if (advEffect.mVisualEffectType == AdvEffect.REPEAT) {
                timeEffectType = 1;
                repeatTimes = DEFAULT_REPEAT_TIME;
            } else {
                if (advEffect.mVisualEffectType == AdvEffect.SLOW) {
                    timeEffectType = 2;
                    editorTimeEffectParam.effectSlowSpeed = advEffect.mTimeEffectParam.mSlowSpeed;
                } else {
                    timeEffectType = 0;
                    repeatTimes = 0;
                }
            }

            editorTimeEffectParam.timeEffectType = timeEffectType;
            editorTimeEffectParam.range = clipTimeRange;
            editorTimeEffectParam.effectRepeatTimes = repeatTimes;
            // Assigning timeEffect replaces whatever time effect the project held before.
            mPlayerView.getVideoProject().timeEffect = editorTimeEffectParam;
            // The reverse range gets Integer.MAX_VALUE as the value passed in the visualEffectType
            // slot; other effects take the next value of the saved layer counter, which grows on
            // every add.
            int visualEffectType = advEffect.mVisualEffectType == AdvEffect.REVERSE ? Integer.MAX_VALUE : ++mTimelineSavedData.mEffectActionLayerCount;
            action = new EffectAction(Action.Type.TIME_EFFECT, visualEffectType, startTime, timeLen, editorTimeEffectParam,
                    advEffect, null);

            DefaultRangeData rangeData = new DefaultRangeData(action);
            // The reverse range covers the whole video and can be neither selected nor clicked.
            rangeData.setRangeSelectable(advEffect.mVisualEffectType != AdvEffect.REVERSE);
            rangeData.setRangeClickable(advEffect.mVisualEffectType != AdvEffect.REVERSE);
            rangeData.setRangeStyle(advEffect.mRangeStyle);
            // The new range becomes the editing range and the only entry in the saved list, and
            // then the player is told to refresh.
            mEditingTimeEffectAction.set(rangeData);
            mTimelineSavedData.mTimeEffectRangeDataList.clear();
            mTimelineSavedData.mTimeEffectRangeDataList.add(rangeData);
            mEffectEditorPresenterModel.onSendChangeToPlayerView(true);
            Log.i(TAG, "addOrReplaceTimeLineEffect repeatTimes:" + repeatTimes + ",startTime:" + startTime + ",timeLen:" + timeLen);
            return rangeData;
        }
    }

    /**
     * Clamps one handle drag and writes the result into the action; callers pass only one non-zero
     * offset, and when both are given the start move's result is overwritten by the end move's.
     * Returns 1 when the start or length changed, otherwise the clamped offset.
     */
    private double dealWithKSEffectRangeModel(EffectAction action, double startMoveDiffer, double endMoveDiffer) {
        double handlerMoveDiffer = 0;
        double minMovieLength = Math.min(MIN_ASSET_LENGTH, action.getTimeLen());//最小处理特效 边界是0.1秒或者这个特效本身的时长
        // maxMovieLength is the video length, except for repeat and slow time effects, where it
        // becomes REPEAT_SLOW_MAX_LENGTH.
        double maxMovieLength = mPlayerView.getVideoLength();
        boolean needBubbleTips = false;
        String effectName = null;
        // Visual types 1 and 2 in the time-effect group pick the repeat or slow label; only they
        // get the length cap and the toast.
        if (action.mAdvEffect.mEffectGroupType == EffectGroupType.TimeEffect) {
            Log.d(TAG, "dealWithKSEffectRangeModel time effect");
            if (action.mAdvEffect.mVisualEffectType == 1) {
                effectName = AppContextHolder.get().getAppContext().getString(R.string.effect_repeat);
            } else if (action.mAdvEffect.mVisualEffectType == 2) {
                effectName = AppContextHolder.get().getAppContext().getString(R.string.effect_slow);
            }
            if (effectName != null) {
                maxMovieLength = REPEAT_SLOW_MAX_LENGTH;
            }
        }
        double movieLength = mPlayerView.getVideoLength();

        double startTime = action.getStartPosition();
        double duration = action.getTimeLen();

        VideoSDKPlayerView videoSDKPlayerView = mEditorHelperContract.getVideoSDKPlayerView();
        // Left handle: the start may not go below end minus the cap (or 0), nor come within
        // minMovieLength of the end. Example: start 2, length 5, end 7, min 0.1; a drag of +6
        // reaches 8 > 6.9, so the offset becomes 7 − 0.1 − 2 = 4.9, leaving a length of 0.1.
        if (startMoveDiffer != 0) {
            //处理裁剪的起点偏移，即改变特效的startTime与duration；分为向右和向左两种
            double minStartTime = Math.max(0, action.getStartPosition() + action.getTimeLen() - maxMovieLength);
            // The hint flag is computed from the unclamped offset, before the limits below cut it.
            needBubbleTips = (action.getTimeLen() - EditorTimelineUtils.getClipTimeLengthInSelectedRange(action.getStartPosition() + startMoveDiffer,
                    action.getEndPosition(), videoSDKPlayerView) - startMoveDiffer) > maxMovieLength;
            if ((action.getStartPosition() + startMoveDiffer) < minStartTime) {
                startMoveDiffer = (minStartTime - action.getStartPosition());
            }
            if ((action.getStartPosition() + startMoveDiffer) > (action.getEndPosition() - minMovieLength)) {
                //如果动画开始时间加上时间偏移大于 动画最小时长，则强制设置为最小时长
                startMoveDiffer = action.getEndPosition() - minMovieLength - action.getStartPosition();
            }

            // Recomputes the offset from the cap when the length, less the range's clip time and
            // the offset, still exceeds the cap.
            if ((action.getTimeLen() - EditorTimelineUtils.getClipTimeLengthInSelectedRange(action.getStartPosition(),
                    action.getEndPosition(), videoSDKPlayerView) - startMoveDiffer) > maxMovieLength) {
                startMoveDiffer = maxMovieLength - (action.getTimeLen() - EditorTimelineUtils.getClipTimeLengthInSelectedRange(action.getStartPosition(),
                        action.getEndPosition(), videoSDKPlayerView));
            }
            handlerMoveDiffer = startMoveDiffer;
            startTime = action.getStartPosition() + startMoveDiffer;
            duration = action.getTimeLen() - startMoveDiffer;
        }
        // Right handle: the end may not pass the video length, nor start plus cap plus the range's
        // clip time, nor come within minMovieLength of the start. Example: video 60, start 10,
        // clip time 0, cap 30 give an end limit of min(60, 40) = 40, so dragging an end at 35 by
        // +10 is cut to +5.
        if (endMoveDiffer != 0) {
            double maxEndTime = movieLength;
            needBubbleTips = (action.getTimeLen() - EditorTimelineUtils.getClipTimeLengthInSelectedRange(action.getStartPosition(),
                    action.getEndPosition(), videoSDKPlayerView) + endMoveDiffer) > maxMovieLength;
            //处理裁剪的改变末尾部分，即改变特效的时长，右滑动
            maxEndTime = Math.min(maxEndTime, action.getStartPosition() + maxMovieLength + EditorTimelineUtils.getClipTimeLengthInSelectedRange(action.getStartPosition(),
                    action.getEndPosition(), videoSDKPlayerView));

            if ((action.getEndPosition() + endMoveDiffer) > maxEndTime) {
                //如果动画结束时间加上时间偏移大于最大时间
                endMoveDiffer = maxEndTime - action.getEndPosition();
            }
            if ((action.getEndPosition() + endMoveDiffer) < (action.getStartPosition() + minMovieLength)) {
                endMoveDiffer = (action.getStartPosition() + minMovieLength) - action.getEndPosition();
            }
            handlerMoveDiffer = endMoveDiffer;
            duration = action.getTimeLen() + endMoveDiffer;
        }

        // Only a real change is written back, and then 1 is returned in place of the offset.
        if (duration != action.getTimeLen() || startTime != action.getStartPosition()) {
            //时间有变化，回写
            action.setStartPosition(startTime);
            action.setTimeLen(duration);
            handlerMoveDiffer = 1;
        }
        // The max-length toast shows only for repeat or slow, only when the drag asked for more
        // than the cap, and at most once every TOAST_INTERVAL_MILLIS.
        if (effectName != null && needBubbleTips && (System.currentTimeMillis() - mLastEffectToastTime) > TOAST_INTERVAL_MILLIS) {
            ToastHelper.show(getActivity().getString(R.string.effect_max_time_hint_30, effectName));
            mLastEffectToastTime = System.currentTimeMillis();
        }

        return handlerMoveDiffer;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // onBind configures this view, so it has to be bound by then.
        mEditorTimeLineView = ViewBindUtils.bindWidget(rootView, R.id.editor_timeline);
    }

    /**
     * Hands out a new injector for the tag injector and null for any other tag.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditorEffectTimeLinePresenterInjector();
        }
        return null;
    }

    /**
     * Same lookup returned as a map keyed by this class; other tags map the class to null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(EditorEffectTimeLinePresenter.class, new EditorEffectTimeLinePresenterInjector());
        } else {
            objectMap.put(EditorEffectTimeLinePresenter.class, null);
        }
        return objectMap;
    }

    /**
     * Delay before the first timeline sync in onBind.
     */
    public static final int SEEK_DELAY_MILLIS = 100;
    /**
     * Video length in seconds below which reverse previews start from the range end.
     */
    public static final float ADD_TIME_THRESHOLD = 0.5F;
    /**
     * Passed to blinkSingleRange when a drag is blocked or ends.
     */
    public static final int BLINK_TIME = 3;
}

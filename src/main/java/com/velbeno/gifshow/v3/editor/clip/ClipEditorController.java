/*
 * Holds the state of a clip-editing session and announces every change through PublishSubject
 * streams. The state is the range being edited, the list of selected ranges, the selected and
 * clipped counts, and a stack of past action types used for undo. Action methods such as
 * startPlay, finishSelect, deleteRange, undoClip and undoSelect update these fields and then emit
 * on the matching subjects, so views stay in step by subscribing. Because these are
 * PublishSubjects, a subscriber sees only events emitted after it subscribes. clearStatus returns
 * the fields to their start values without emitting anything.
 */
package com.velbeno.gifshow.v3.editor.clip;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;
import common.utility.app.context.AppContextHolder;

import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ClipEditorController implements BindingCallback {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LastActionType {  //上一次操作的类型
        int NONE = 0;
        int SELECT = 1;
        int CLIP = 2;
    }
    public static final double MIN_REMAIN_TIME_AFTER_CLIP = 3.0; //裁剪后的视频剩余最短长度
    public static final double MIN_RANGE_LENGTH = 0.25; //选取的裁剪区间的最短长度
    public static final double RANGE_SKIP_MIN_DURATION = 0.25; //每次选取的时候区间会跳过这一段
    public static final long TOAST_MIN_INTERVAL = 3000L;
    /**
     * Resolved once, when the class is initialized, through AppContextHolder, so the application
     * context must be available before this class is first loaded.
     */
    public static final String TITLE = AppContextHolder.get().getAppContext().getResources().getString(R.string.crop);
    public long mLastSkipRangeToastTime; //上一次显示提示时长不够的Toast的时间点
    public static final String PAGE_TAG = "clip";
    public static final int REPORT_TYPE = 1;

    public PublishSubject<Boolean> mPlayerStatusChangePublisher = PublishSubject.create(); //播放 暂停
    public PublishSubject<Boolean> mSelectStatusChangePublisher = PublishSubject.create(); //正在选择中 不在选择中
    public PublishSubject<Boolean> mTimelineRangeChangePublisher = PublishSubject.create(); //时间轴区间刷新
    public PublishSubject<Boolean> mUndoEnablePublisher = PublishSubject.create(); //撤销可用状态刷新
    public PublishSubject<Boolean> mSendChangeToPlayerPublisher = PublishSubject.create(); //预览区域刷新
    public PublishSubject<Boolean> mEditingActionChangePublisher = PublishSubject.create(); //编辑操作发生变化
    public PublishSubject<PlayerSeekByRangeData> mPlayerTimeChangePublisher = PublishSubject.create(); //播放器调整时间
    public PublishSubject<TimelineChangeData> mTimelineTimeChangePublisher = PublishSubject.create(); //时间轴调整时间
    public PublishSubject<Boolean> mClipDeleteButtonClickedPublisher = PublishSubject.create(); //删除按钮被点击


    // 当前正在编辑的区间(可能是已选区间, 可能是新选择的区间, 也可能是已删区间)
    public DefaultRangeData mEditingAction;
    // 行为类型栈(后选择的在前面, 用于撤销)
    public Stack<Integer> mLastActionTypeStack = new Stack<>();

    /**
     * Ranges currently marked as selected; the contains and remove calls on it rely on
     * DefaultRangeData.equals.
     */
    public final List<DefaultRangeData> mSkipSelectedRangeData = new ArrayList<>();
    public int mSelectRangeCount = 0; // 已选区间个数
    public int mClipRangeCount = 0; // 删除区间个数

    // 记录上一个选择的开始时间(选择过程中使用)
    public double mLastStartSelectingTime = -1;



    /**
     * Builds a new map on each call. For the tag "provider" the class key maps to a fresh
     * ClipEditorControllerAccessor; for any other tag it maps to null. A null tag throws
     * NullPointerException.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(ClipEditorController.class, new ClipEditorControllerAccessor());
        } else {
            map.put(ClipEditorController.class, null);
        }
        return map;
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("provider"))
            return new ClipEditorControllerAccessor();
        return null;
    }

    /**
     * Always signals playing. A negative start only resumes playback. A start of zero or more
     * begins a new selection: it records the start time, clears the editing range and signals that
     * selection has begun.
     */
    public void startPlay(double start) {
        mPlayerStatusChangePublisher.onNext(true);
        if (start < 0) {
            return;
        }
        mLastStartSelectingTime = start;
        mEditingActionChangePublisher.onNext(false);
        mEditingAction = null;
        mSelectStatusChangePublisher.onNext(true);
    }

    public void pauseSelect() {
        mPlayerStatusChangePublisher.onNext(false);
    }

    /**
     * Unlike pauseSelect, this also signals that selection has ended.
     */
    public void stopSelect() {
        mPlayerStatusChangePublisher.onNext(false);
        mSelectStatusChangePublisher.onNext(false);
    }

    /**
     * Pushes SELECT for undo, adds a new selected range through createAndAddSelectedRange, makes
     * it the editing range and asks the player to show it without seeking to its start. The
     * editing-action true event is emitted twice, once inside selectRange and once here. The start
     * marker is then set back to -1.
     */
    public void finishSelect(Action action) {
        mLastActionTypeStack.push(LastActionType.SELECT);
        mEditingAction = createAndAddSelectedRange(action, true);
        selectRange(mEditingAction);
        onSeekByRangeData(mEditingAction, false);
        mEditingActionChangePublisher.onNext(true);
        mLastStartSelectingTime = -1;
    }

    public void selectRange(DefaultRangeData rangeData) {
        mEditingAction = rangeData;
        mEditingActionChangePublisher.onNext(true);

    }

    /**
     * Only emits events and pushes CLIP. It leaves mSkipSelectedRangeData and both counters alone;
     * removeRangeFromSelectedRanges and increaseAndGetClippedRangeCount are what change those.
     */
    public void deleteRange(DefaultRangeData rangeData) {
        onSendChangeToPlayerView(true);
        mLastActionTypeStack.push(LastActionType.CLIP);
        mEditingAction = null;
        mEditingActionChangePublisher.onNext(false);
        mClipDeleteButtonClickedPublisher.onNext(true);
        onSeekByRangeData(rangeData, false);
    }

    /**
     * Each counter helper changes its count by one and then signals that undo is available. None
     * checks bounds, so decrementing from 0 gives -1.
     */
    private int increaseAndGetSelectedRangeCount() {
        mSelectRangeCount++;
        mUndoEnablePublisher.onNext(true);
        return mSelectRangeCount;
    }

    private int decreaseAndGetSelectedRangeCount() {
        mSelectRangeCount--;
        mUndoEnablePublisher.onNext(true);
        return mSelectRangeCount;
    }

    private int decreaseAndGetClippedRangeCount() {
        mClipRangeCount--;
        mUndoEnablePublisher.onNext(true);
        return mClipRangeCount;
    }

    public int increaseAndGetClippedRangeCount() {
        mClipRangeCount++;
        mUndoEnablePublisher.onNext(true);
        return mClipRangeCount;
    }

    /**
     * Returns false and changes nothing for null or for a range not in the list. countSelected
     * decides whether the selected count also drops.
     */
    public boolean removeRangeFromSelectedRanges(DefaultRangeData rangeData, boolean countSelected) {
        if (rangeData == null) {
            return false;
        }

        if (!mSkipSelectedRangeData.contains(rangeData)) {
            return false;
        }

        mSkipSelectedRangeData.remove(rangeData);
        if (countSelected) {
            decreaseAndGetSelectedRangeCount();
        }

        return true;
    }
    /**
     * The new range's index is the incremented selected count: with two ranges already counted, it
     * gets 3. isSelected sets selectable, clickable and selected together, and the timeline is
     * then told to refresh its ranges.
     */
    public DefaultRangeData createAndAddSelectedRange(Action action, boolean isSelected) {
        DefaultRangeData clippedRange = new DefaultRangeData(action, increaseAndGetSelectedRangeCount());
        clippedRange.setRangeSelectable(isSelected);
        clippedRange.setRangeClickable(isSelected);
        clippedRange.setRangeStyle(TimelineSavedData.CROP_RANGE_STYLE);
        clippedRange.setRangeSelected(isSelected);
        mSkipSelectedRangeData.add(clippedRange);

        onUpdateTimelineRange(true);
        return clippedRange;
    }

    public void onUpdateTimelineRange(boolean updateRanges){
        mTimelineRangeChangePublisher.onNext(updateRanges);
    }

    public void onSendChangeToPlayerView(boolean input){
        mSendChangeToPlayerPublisher.onNext(input);
    }

    /**
     * The boolean becomes PlayerSeekByRangeData.mSeekToStart.
     */
    public void onSeekByRangeData(ITimelineView.IRangeView.RangeViewData rangeData,boolean input){
        mPlayerTimeChangePublisher.onNext(new PlayerSeekByRangeData(rangeData,input));
    }

    /**
     * needSeek is stored as TimelineChangeData.mAlignBlockInterval.
     */
    public void onTimelineSeekToSecond(double toSecond,boolean needSeek){
        mTimelineTimeChangePublisher.onNext(new TimelineChangeData(toSecond,needSeek));
    }


    /**
     * Turns a clipped range back into a selected one. The editing-action false event is sent even
     * for null input. The range gets a fresh index from the selected count, and the clipped count
     * drops by one. SELECT is pushed only while the stack is shorter than the selected ranges plus
     * clipped count. For example, with two ranges in the list after the add, no clips left and one
     * stack entry, 1 < 2, so SELECT is pushed.
     */
    public void undoClip(DefaultRangeData rangeData) {

        mEditingActionChangePublisher.onNext(false);
        if (rangeData == null) {
            return;
        }
        Log.i(PAGE_TAG, "undo clip, clipped range = [" + rangeData.getRangeStart() + ", " + (rangeData.getRangeStart() + rangeData.getRangeTimeLen()) + "]");

        mEditingAction = rangeData;
        mEditingActionChangePublisher.onNext(true);

        rangeData.mIndex = increaseAndGetSelectedRangeCount();

        decreaseAndGetClippedRangeCount();

        mSkipSelectedRangeData.add(rangeData);

        if (mLastActionTypeStack.size() < mSkipSelectedRangeData.size() + mClipRangeCount) {
            mLastActionTypeStack.push(LastActionType.SELECT);
        }
        mUndoEnablePublisher.onNext(true);
        onUpdateTimelineRange(true);

        onSendChangeToPlayerView(true);
        onSeekByRangeData(rangeData,false);
    }

    /**
     * Removes the range without checking membership, yet always decrements the selected count, so
     * a range not in the list still lowers it.
     */
    public void undoSelect(DefaultRangeData rangeData) {
        mSkipSelectedRangeData.remove(rangeData);
        decreaseAndGetSelectedRangeCount();
        onUpdateTimelineRange(true);

        mEditingActionChangePublisher.onNext(false);
        mUndoEnablePublisher.onNext(true);
    }

    public void unselectRange() {
        mEditingAction = null;

        onUpdateTimelineRange(true);
        mEditingActionChangePublisher.onNext(false);


    }

    /**
     * Pops the entry, so each call consumes one recorded action. An empty stack gives NONE and
     * changes nothing.
     */
    public int getLastAction(){
        if (mLastActionTypeStack.empty()) {
            return LastActionType.NONE;
        } else {
            return mLastActionTypeStack.pop();
        }

    }

    /**
     * Resets every field to its start value but emits no events, so subscribers are not told of
     * the reset.
     */
    public void clearStatus(){
        mClipRangeCount = 0;
        mSelectRangeCount = 0;
        mLastActionTypeStack.clear();
        mEditingAction = null;
        mSkipSelectedRangeData.clear();
        mLastStartSelectingTime = -1;;
    }

    /**
     * Immutable payload sent on mPlayerTimeChangePublisher.
     */
    public static class PlayerSeekByRangeData{
        public final ITimelineView.IRangeView.RangeViewData mRangeViewData;
        public final boolean mSeekToStart;

        public PlayerSeekByRangeData(ITimelineView.IRangeView.RangeViewData rangeViewData,boolean needSeek ){
            mRangeViewData = rangeViewData;
            mSeekToStart = needSeek;
        }

        public ITimelineView.IRangeView.RangeViewData getRangeViewData() {
            return mRangeViewData;
        }

        public boolean isSeekToStart() {
            return mSeekToStart;
        }
    }

    /**
     * Immutable payload sent on mTimelineTimeChangePublisher.
     */
    public static class TimelineChangeData{
        public final double mTargetSecond;
        public final boolean mAlignBlockInterval;

        public TimelineChangeData(double targetSecond,boolean alignBlockInterval) {
            mTargetSecond = targetSecond;
            mAlignBlockInterval = alignBlockInterval;
        }

        public double getTargetSecond() {
            return mTargetSecond;
        }

        public boolean isAlignBlockInterval() {
            return mAlignBlockInterval;
        }
    }
}

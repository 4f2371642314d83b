/*
 * Keeps a clip editor's timeline strip in step with the player and with the controller's list of
 * ranges marked for skipping. Gestures on the strip, handle drags and player time updates become
 * changes to those ranges. Timeline updates come back in through four observables. While a live
 * selection runs, the presenter grows one FRAME_DELETE crop action from the controller's start
 * time toward the playhead. Both live selection and handle drags refuse to leave 3 seconds of
 * video or less outside the removed ranges. doBindView must run before onBind, because onBind
 * reads the bound views, and onUnbind empties the controller's range list.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import android.view.MotionEvent;
import android.view.View;

import com.google.common.collect.Lists;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorUtils;
import com.velbeno.gifshow.v3.widget.EditorTimeLineView;
import com.velbeno.gifshow.v3.widget.TimelineCoreView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.CropAction;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import common.utility.app.context.AppContextHolder;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClipTimelinePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
  /**
   * Same value as the literal that onHandlerSeekRequire compares against the result of
   * dealWithRangeSkipModel to decide whether a drag step changed a range.
   */
  public static final double MIN_RANGE_CHANGE = 1.0E-4D;
  
  /**
   * Same count as the literal passed to blinkSingleRange in the handle listeners.
   */
  public static final int RANGE_BLINK_TIMES = 3;
  
  /**
   * Source of the project, player view and saved timeline data through ClipEditorUtils; each of
   * these lookups can return null, and the methods here check for that.
   */
  public EditorHelperContract mContract;
  
  /**
   * Controller shared with other presenters; it holds the selection state this class reads and
   * writes, such as mLastStartSelectingTime, mEditingAction and mSkipSelectedRangeData.
   */
  public ValueProvider<ClipEditorController> mController;
  
  public Observable<ClipEditorController.TimelineChangeData> mCurrentTimeChangeObservable;
  
  public Observable<Boolean> mEditingActionChangeObservable;
  
  /**
   * Set from mSelectStatusChangedObservable and cleared by the play button; while it is true, user
   * seeks and player time updates extend the live selection.
   */
  public boolean mIsSelecting = false;
  
  /**
   * X of the finger at ACTION_DOWN, or -1 once the touch has ended or been cancelled.
   */
  public float mPreviousTouchX = -1.0F;
  
  public Observable<Boolean> mRangeChangeObservable;
  
  public Observable<Boolean> mSelectStatusChangedObservable;
  
  /**
   * Crop action for the live selection; it stays null until the first adjustCurrentSelectingRange
   * call, and it is reset to null when the selection status changes and the old range is removed.
   */
  public Action mSelectingAction;
  
  /**
   * Range data for mSelectingAction in the controller's list; adjustCurrentSelectingRange replaces
   * it on every call.
   */
  public DefaultRangeData mSelectingRange;
  
  /**
   * Scroll position captured at ACTION_DOWN, the baseline for the finger offset in ACTION_MOVE.
   */
  public int mCurrentScrollX = -1;
  
  public View mTimelineContainer;
  
  public TimelineCoreView mTimelineCoreView;
  
  /**
   * Makes the live selection span from the controller's mLastStartSelectingTime to the given time.
   * The first call creates the action with a new layer number, and later calls only change its
   * length, which is time minus the start time. The range data is then rebuilt from the action and
   * shown as the editing range. It does nothing when no saved timeline data exists.
   */
  private void adjustCurrentSelectingRange(double time) {
    TimelineSavedData timelineSavedData = ClipEditorUtils.getTimelineSavedData(this.mContract);
    if (timelineSavedData == null)
      return; 
    ClipEditorController clipEditorController = this.mController.get();
    if (this.mSelectingAction == null) {
      // The counter is raised before the action is built, so the new action takes a layer number
      // one above the last one issued from this counter.
      timelineSavedData.mCropActionLayerCount++;
      this.mSelectingAction = new CropAction(Action.Type.FRAME_DELETE, timelineSavedData.mCropActionLayerCount, clipEditorController.mLastStartSelectingTime, time - clipEditorController.mLastStartSelectingTime, EditorSdk2Utils.createTimeRange(clipEditorController.mLastStartSelectingTime, time - clipEditorController.mLastStartSelectingTime));
    } else {
      this.mSelectingAction.setTimeLen(time - clipEditorController.mLastStartSelectingTime);
    } 
    // The old range for this selection is removed before its replacement is added, so the list
    // keeps a single entry for the live selection.
    clipEditorController.removeRangeFromSelectedRanges(this.mSelectingRange, true);
    this.mSelectingRange = clipEditorController.createAndAddSelectedRange(this.mSelectingAction, false);
    this.mTimelineCoreView.getTimeLineView().setEditingRangeData(this.mSelectingRange);
  }
  
  /**
   * Clears the highlighted range in the view and then in the controller. The view call reads
   * mEditingAction before the controller's unselectRange runs. It is a no-op when nothing is being
   * edited.
   */
  private void cancelRangeSelect() {
    if (this.mController.get().mEditingAction != null) {
      this.mTimelineCoreView.getTimeLineView().unSelectRange(this.mController.get().mEditingAction);
      this.mController.get().unselectRange();
      this.mTimelineCoreView.getTimeLineView().setEditingRangeData(null);
    } 
  }
  
  /**
   * Turns a time into a timeline scroll X. First it pulls the time back toward the selection start
   * when selecting up to it would leave 3 seconds or less of video. Callers detect clamping by
   * comparing the result with getRealScrollX of the same time. Without a project or a player view,
   * no clamping is done.
   */
  private int checkRemainTime(double time) {
    EditorSdk2.VideoEditorProject videoEditorProject = ClipEditorUtils.getVideoEditProject(this.mContract);
    VideoSDKPlayerView videoSDKPlayerView = ClipEditorUtils.getPlayerView(this.mContract);
    if (videoEditorProject != null) {
      if (videoSDKPlayerView == null)
        return this.mTimelineCoreView.getTimeLineView().getRealScrollX(time); 
      ClipEditorController clipEditorController = this.mController.get();
      double computedDuration = EditorSdk2Utils.getComputedDuration(videoEditorProject);
      // Guava copies the project's deleted ranges into a new list; the empty arrayList is an
      // output argument that the loops below read as the skipped ranges.
      ArrayList<EditorSdk2.TimeRange> list = Lists.newArrayList(videoEditorProject.deletedRanges);
      ArrayList<EditorSdk2.TimeRange> arrayList = Lists.newArrayList();
      double remainTime = ClipEditorUtils.getRemainTimeBySkipInfo(computedDuration, list, EditorTimelineUtils.getSelectedRangeFromRangeData(clipEditorController.mSkipSelectedRangeData, this.mSelectingRange), arrayList);
      double selectedTime = Math.abs(time - clipEditorController.mLastStartSelectingTime);
      // Skipped ranges inside the current selection do not count towards the selected time
      if (time < clipEditorController.mLastStartSelectingTime) {
        // Backward selection: a skipped range counts when its end falls strictly between the new
        // time and the start time.
        for (EditorSdk2.TimeRange timeRange : arrayList) {
          double start = timeRange.start, duration = timeRange.duration;
          if (start + duration < clipEditorController.mLastStartSelectingTime && start + duration > time)
            selectedTime -= duration; 
        } 
      } else {
        // Forward selection: a skipped range counts when its start falls strictly between the
        // start time and the new time.
        for (EditorSdk2.TimeRange timeRange : arrayList) {
          if (timeRange.start > clipEditorController.mLastStartSelectingTime && timeRange.start < time)
            selectedTime -= timeRange.duration; 
        } 
      } 
      double leftTime = remainTime - selectedTime;
      // Keep at least 3 seconds of video outside the selection
      if (leftTime <= 3.0D) {
        // The toast is rate-limited to once per 3000 ms. The timestamp is shared with
        // dealWithRangeSkipModel, so the two paths cannot both toast in quick succession.
        if (CommonUtil.since(this.mController.get().mLastSkipRangeToastTime) > 3000L) {
          ToastHelper.show(AppContextHolder.get().getAppContext().getString(R.string.cannot_crop_video));
          clipEditorController.mLastSkipRangeToastTime = System.currentTimeMillis();
        } 
        // The time moves toward the start by the shortfall. For example, with remainTime 10, start
        // 2, time 10 and nothing skipped, leftTime is 2, so the time becomes 9, leaving exactly 3
        // seconds.
        if (time > clipEditorController.mLastStartSelectingTime) {
          time -= 3.0D - leftTime;
        } else {
          time += 3.0D - leftTime;
        } 
      } 
      return this.mTimelineCoreView.getTimeLineView().getRealScrollX(time);
    } 
    return this.mTimelineCoreView.getTimeLineView().getRealScrollX(time);
  }
  
  /**
   * Applies one handle-drag offset to a crop action's range. The offset is clamped to the scroll
   * bounds and to a minimum length. The result is committed to the action only if at least 3
   * seconds of video would remain. It returns 1 on commit, and 0 when the step is rejected or the
   * player, saved data or project is missing. Before checking, it also turns off overlapping and
   * makes this range the editing range.
   */
  private double dealWithRangeSkipModel(ITimelineView.IRangeView.RangeViewData rangeViewData, double startOffset, double endOffset) {
    CropAction cropAction = (CropAction)rangeViewData.getExtData();
    VideoSDKPlayerView videoSDKPlayerView = ClipEditorUtils.getPlayerView(this.mContract);
    TimelineSavedData timelineSavedData = ClipEditorUtils.getTimelineSavedData(this.mContract);
    EditorSdk2.VideoEditorProject videoEditorProject = ClipEditorUtils.getVideoEditProject(this.mContract);
    if (videoSDKPlayerView == null || timelineSavedData == null || videoEditorProject == null)
      return 0.0D; 
    this.mTimelineCoreView.getTimeLineView().setAllowOverLapping(false);
    EditorTimeLineView editorTimeLineView = this.mTimelineCoreView.getTimeLineView();
    DefaultRangeData defaultRangeData = (DefaultRangeData)rangeViewData;
    editorTimeLineView.setEditingRangeData(defaultRangeData);
    double lastStartTime;
    // A left-handle drag, with a nonzero startOffset, anchors on the range end, which stays fixed;
    // otherwise the range start is the anchor.
    if (startOffset != 0.0D) {
      lastStartTime = rangeViewData.getRangeEnd();
    } else {
      lastStartTime = rangeViewData.getRangeStart();
    } 
    this.mTimelineCoreView.getTimeLineView().setLastStartTime(lastStartTime);
    double minScrollTime;
    // A bound of zero or less means no bound: the minimum falls back to 0 and the maximum to the
    // video length.
    if (this.mTimelineCoreView.getTimeLineView().getMinScrollTime() > 0.0D) {
      minScrollTime = this.mTimelineCoreView.getTimeLineView().getMinScrollTime();
    } else {
      minScrollTime = 0.0D;
    } 
    double maxScrollTime;
    if (this.mTimelineCoreView.getTimeLineView().getMaxScrollTime() > 0.0D) {
      maxScrollTime = this.mTimelineCoreView.getTimeLineView().getMaxScrollTime();
    } else {
      maxScrollTime = videoSDKPlayerView.getVideoLength();
    } 
    // Minimum range length is 0.25 s, or the whole video when it is shorter than that.
    double minLength = Math.min(videoSDKPlayerView.getVideoLength(), 0.25D);
    EditorSdk2.TimeRange timeRange = EditorSdk2Utils.createTimeRange(cropAction.getStartPosition(), cropAction.getTimeLen());
    // For example, with a range of 2–6 and startOffset +5, 7 exceeds 5.75, so the offset becomes
    // 3.75, giving start 5.75 and duration 0.25.
    if (startOffset != 0.0D) {
      if (cropAction.getStartPosition() + startOffset < minScrollTime)
        startOffset = minScrollTime - cropAction.getStartPosition(); 
      if (cropAction.getStartPosition() + startOffset > cropAction.getEndPosition() - minLength)
        startOffset = cropAction.getEndPosition() - minLength - cropAction.getStartPosition(); 
      timeRange.start = cropAction.getStartPosition() + startOffset;
      timeRange.duration = cropAction.getTimeLen() - startOffset;
    } 
    // The duration is recomputed from the action's original length, not from the left-handle
    // result above; the timeline listener passes only one nonzero offset per call.
    if (endOffset != 0.0D) {
      if (cropAction.getEndPosition() + endOffset > maxScrollTime)
        endOffset = maxScrollTime - cropAction.getEndPosition(); 
      if (cropAction.getEndPosition() + endOffset < cropAction.getStartPosition() + minLength)
        endOffset = cropAction.getStartPosition() + minLength - cropAction.getEndPosition(); 
      double appliedOffset = endOffset;
      // Snap to the video end when the handle is close to it
      if (videoSDKPlayerView.getVideoLength() - (cropAction.getEndPosition() + endOffset) < 0.05D)
        appliedOffset = videoSDKPlayerView.getVideoLength() - cropAction.getEndPosition(); 
      timeRange.duration = cropAction.getTimeLen() + appliedOffset;
    } 
    ArrayList<EditorSdk2.TimeRange> list = Lists.newArrayList(videoEditorProject.deletedRanges);
    ArrayList<EditorSdk2.TimeRange> arrayList = Lists.newArrayList();
    double remainTime = ClipEditorUtils.getRemainTimeBySkipInfo(EditorSdk2Utils.getComputedDuration(videoEditorProject), list, EditorTimelineUtils.getSelectedRangeFromRangeData(this.mController.get().mSkipSelectedRangeData, defaultRangeData), arrayList);
    double duration = timeRange.duration;
    // Skipped ranges that start strictly inside the new range are left out of its length, as in
    // checkRemainTime.
    for (EditorSdk2.TimeRange skippedRange : arrayList) {
      if (skippedRange.start > timeRange.start && skippedRange.start < timeRange.start + timeRange.duration)
        duration -= skippedRange.duration; 
    } 
    double result;
    // Only a passing check mutates the crop action; the caller then redraws the range, or blinks
    // it when the result is 0.
    if (remainTime - duration >= 3.0D) {
      cropAction.setStartPosition(timeRange.start);
      cropAction.setTimeLen(timeRange.duration);
      result = 1.0D;
    } else {
      if (CommonUtil.since(this.mController.get().mLastSkipRangeToastTime) > 3000L) {
        ToastHelper.show(AppContextHolder.get().getAppContext().getString(R.string.cannot_crop_video));
        this.mController.get().mLastSkipRangeToastTime = System.currentTimeMillis();
      } 
      result = 0.0D;
    } 
    return result;
  }
  
  /**
   * Rebinds the saved timeline configuration to the centre indicator; it returns early when there
   * is no saved data.
   */
  private void initTimelineConfig() {
    if (ClipEditorUtils.getTimelineSavedData(this.mContract) == null)
      return; 
    ClipEditorUtils.getTimelineSavedData(this.mContract).mTimelineConfig.rebindTimelineView(this.mTimelineCoreView.getCenterIndicator(), null);
  }
  
  /**
   * Wires the timeline view: crop ranges, play button, the timeline listener for handles, clicks
   * and seeks, the touch interceptor used during live selection, the range list and single-frame
   * layout. The player view and saved data are read once and captured by the listeners, and the
   * listeners check them for null.
   */
  private void initTimelineView() {
    Log.i("clip", "start init timeline view");
    VideoSDKPlayerView videoSDKPlayerView = ClipEditorUtils.getPlayerView(this.mContract);
    TimelineSavedData timelineSavedData = ClipEditorUtils.getTimelineSavedData(this.mContract);
    updateClipRange();
    this.mController.get().onSendChangeToPlayerView(true);
    // Both branches stop the selection and clear mIsSelecting; playback starts only from the
    // paused state, with -1 passed to startPlay.
    this.mTimelineCoreView.getPlayStatusView().setOnClickListener(view -> {
          if (videoSDKPlayerView == null)
            return; 
          if (videoSDKPlayerView.isPlaying()) {
            this.mController.get().stopSelect();
            this.mIsSelecting = false;
          } else {
            this.mController.get().stopSelect();
            this.mIsSelecting = false;
            this.mController.get().startPlay(-1.0D);
          } 
        });
    if (videoSDKPlayerView != null)
      this.mTimelineCoreView.updatePlayStatusView(videoSDKPlayerView.isPlaying()); 
    if (timelineSavedData != null)
      this.mTimelineCoreView.getTimeLineView().updateConfiguration(timelineSavedData.mTimelineConfig); 
    this.mTimelineCoreView.getTimeLineView().setTimelineListener(new ITimelineView.TimelineListener() {
          @Override
          public boolean onHandlerSeekEnd(ITimelineView.IRangeView.RangeHandler rangeHandler, ITimelineView.IRangeView.RangeViewData rangeViewData, double time) {
            boolean isLeft;
            ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().scrollToSecond(time, false);
            ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().blinkSingleRange(rangeViewData, 3);
            ClipTimelinePresenter.this.mController.get().onSendChangeToPlayerView(false);
            if (rangeHandler == ITimelineView.IRangeView.RangeHandler.LEFT) {
              isLeft = true;
            } else if (rangeHandler == ITimelineView.IRangeView.RangeHandler.RIGHT) {
              isLeft = false;
            } else {
              return true;
            } 
            EditorV3Logger.logDragClipFrame(isLeft);
            return true;
          }
          
          @Override
          public boolean onHandlerSeekRequire(ITimelineView.IRangeView.RangeHandler rangeHandler, ITimelineView.IRangeView.RangeViewData rangeViewData, double offset) {
            if (rangeViewData instanceof DefaultRangeData && ((DefaultRangeData)rangeViewData).getExtData() instanceof CropAction && ClipEditorUtils.getVideoEditProject(ClipTimelinePresenter.this.mContract) != null) {
              boolean changed;
              double startOffset, endOffset = 0.0D;
              if (rangeHandler == ITimelineView.IRangeView.RangeHandler.LEFT) {
                startOffset = offset;
              } else {
                startOffset = 0.0D;
              } 
              if (rangeHandler == ITimelineView.IRangeView.RangeHandler.RIGHT)
                endOffset = offset; 
              if (Math.abs(ClipTimelinePresenter.this.dealWithRangeSkipModel(rangeViewData, startOffset, endOffset)) > 1.0E-4D) {
                changed = true;
              } else {
                changed = false;
              } 
              if (changed) {
                ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().updateSingleRange(rangeViewData);
              } else {
                ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().blinkSingleRange(rangeViewData, 3);
              } 
              if (videoSDKPlayerView != null) {
                double seekTime;
                if (rangeHandler == ITimelineView.IRangeView.RangeHandler.LEFT) {
                  seekTime = rangeViewData.getRangeStart();
                } else {
                  seekTime = rangeViewData.getRangeEnd();
                } 
                videoSDKPlayerView.seekTo(seekTime);
              } 
              return changed;
            } 
            Log.i("clip", "editing item error");
            return false;
          }
          
          @Override
          public boolean onHandlerSeekStart(ITimelineView.IRangeView.RangeHandler rangeHandler, ITimelineView.IRangeView.RangeViewData rangeViewData, double time) {
            return true;
          }
          
          @Override
          public boolean onOtherAreaClicked() {
            ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().setAllowOverLapping(true);
            ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().setEditingRangeData(null);
            return false;
          }
          
          @Override
          public boolean onRangeClicked(ITimelineView.IRangeView.RangeViewData rangeViewData) {
            Log.i("clip", "on range click, clicked range start = " + rangeViewData.getRangeStart() + ", length = " + rangeViewData.getRangeTimeLen());
            ClipTimelinePresenter.this.mController.get().stopSelect();
            if (!rangeViewData.isRangeSelected()) {
              ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().unSelectRange(null);
              ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().selectRange(rangeViewData);
              ClipTimelinePresenter.this.mController.get().selectRange((DefaultRangeData)rangeViewData);
              ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().setEditingRangeData((DefaultRangeData)rangeViewData);
            } 
            if (rangeViewData.isRangeSelectable() && videoSDKPlayerView != null) {
              boolean isBeforeRange;
              ClipEditorController clipEditorController = ClipTimelinePresenter.this.mController.get();
              if (ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().getCurrentViewTime() < rangeViewData.getRangeStart()) {
                isBeforeRange = true;
              } else {
                isBeforeRange = false;
              } 
              clipEditorController.onSeekByRangeData(rangeViewData, isBeforeRange);
              return true;
            } 
            return false;
          }
          
          @Override
          public boolean onUserSeekRequired(double time) {
            if (videoSDKPlayerView == null)
              return true; 
            videoSDKPlayerView.pause();
            videoSDKPlayerView.seekTo(time);
            if (ClipTimelinePresenter.this.mIsSelecting) {
              ClipTimelinePresenter.this.adjustCurrentSelectingRange(time);
              ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().setAllowOverLapping(false);
            } else {
              ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().setAllowOverLapping(true);
            } 
            return true;
          }
        });
    // Intercepts touches only while selecting with a start time of zero or more. Moves compute the
    // scroll X the drag would reach, scrollX = baseline + (down X − current X), and any clamped
    // position is scrolled to directly, consuming the event with true.
    this.mTimelineCoreView.getTimeLineView().setOnDispatchTouchEventListener((view, event) -> {
          if (this.mController.get().mLastStartSelectingTime < 0.0D || !this.mIsSelecting)
            return false; 
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              this.mPreviousTouchX = event.getX();
              this.mCurrentScrollX = this.mTimelineCoreView.getTimeLineView().getScrollX();
              return false;
            case MotionEvent.ACTION_MOVE: {
              float scrollX = this.mCurrentScrollX + (this.mPreviousTouchX - event.getX());
              double realTime = this.mTimelineCoreView.getTimeLineView().getRealTime((int)scrollX);
              double maxScrollTime = this.mTimelineCoreView.getTimeLineView().getMaxScrollTime();
              double minScrollTime = this.mTimelineCoreView.getTimeLineView().getMinScrollTime();
              // Past the max bound the view snaps to that bound, itself passed through
              // checkRemainTime; the min bound below works the same way.
              if (maxScrollTime > 0.0D && scrollX > this.mTimelineCoreView.getTimeLineView().getRealScrollX(maxScrollTime)) {
                this.mTimelineCoreView.getTimeLineView().scrollTo(checkRemainTime(maxScrollTime), 0);
                return true;
              } 
              if (minScrollTime > 0.0D && scrollX < this.mTimelineCoreView.getTimeLineView().getRealScrollX(minScrollTime)) {
                this.mTimelineCoreView.getTimeLineView().scrollTo(checkRemainTime(minScrollTime), 0);
                return true;
              } 
              // Stop scrolling where the remaining video would get too short
              if (checkRemainTime(realTime) != this.mTimelineCoreView.getTimeLineView().getRealScrollX(realTime)) {
                this.mTimelineCoreView.getTimeLineView().scrollTo(checkRemainTime(realTime), 0);
                return true;
              } 
              return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              this.mPreviousTouchX = -1.0F;
              this.mCurrentScrollX = this.mTimelineCoreView.getTimeLineView().getScrollX();
              return false;
            default:
              return false;
          } 
        });
    // The range list is pushed only after the listeners are set, with the edited range moved last.
    updateSelectedRange();
    if (videoSDKPlayerView != null && timelineSavedData != null) {
      // Single-frame projects hide the strip (GONE) and add 10 dp top padding. Otherwise the strip
      // is shown, and a scroll to the player's current time is posted with a 100 ms delay.
      if (timelineSavedData.mTimelineConfig.mSingleFrame) {
        this.mTimelineCoreView.setVisibility(8);
        this.mTimelineContainer.setPadding(this.mTimelineContainer.getPaddingLeft(), CommonUtil.dip2px(10.0F), this.mTimelineContainer.getPaddingRight(), 0);
      } else {
        this.mTimelineCoreView.postDelayed(() -> this.mTimelineCoreView.getTimeLineView().scrollToSecond(videoSDKPlayerView.getCurrentTime(), true), 100L);
        this.mTimelineCoreView.setVisibility(0);
        this.mTimelineContainer.setPadding(this.mTimelineContainer.getPaddingLeft(), 0, this.mTimelineContainer.getPaddingRight(), 0);
      } 
    } 
  }
  
  /**
   * Config rebinding runs before view init, which then applies the same configuration with
   * updateConfiguration.
   */
  private void refreshTimelineData() {
    initTimelineConfig();
    initTimelineView();
  }
  
  /**
   * Crop ranges come from the contract's player view directly, not through ClipEditorUtils.
   */
  private void updateClipRange() {
    this.mTimelineCoreView.getTimeLineView().setCropRanges(EditorTimelineUtils.getClipRangeFromTimeRange(this.mContract.getVideoSDKPlayerView()));
  }
  
  /**
   * Moves the selected editing range to the end of the controller's own list, in place, then hands
   * the list to the view and redraws.
   */
  private void updateSelectedRange() {
    DefaultRangeData rangeViewData = this.mController.get().mEditingAction;
    List<DefaultRangeData> list = this.mController.get().mSkipSelectedRangeData;
    // Move the edited range to the end of the list
    if (rangeViewData != null && rangeViewData.isRangeSelected() && list.indexOf(rangeViewData) > -1) {
      list.remove(rangeViewData);
      list.add(rangeViewData);
    } 
    this.mTimelineCoreView.getTimeLineView().updateRangeDataList(list).notifyDataSetChanged();
  }
  
  @Override
  public void doBindView(View view) {
    super.doBindView(view);
    this.mTimelineCoreView = (TimelineCoreView)ViewBindUtils.bindWidget(view, R.id.timeline_core_view);
    this.mTimelineContainer = ViewBindUtils.bindWidget(view, R.id.timeline_container_view);
  }
  
  @Override
  public Object getObjectByTag(String tag) {
    return tag.equals("injector") ? new ClipTimelinePresenterInjector() : null;
  }
  
  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> hashMap = new HashMap<>();
    if (tag.equals("injector")) {
      hashMap.put(ClipTimelinePresenter.class, new ClipTimelinePresenterInjector());
    } else {
      hashMap.put(ClipTimelinePresenter.class, null);
    } 
    return hashMap;
  }
  
  @Override
  public void onBind() {
    super.onBind();
    refreshTimelineData();
    if (ClipEditorUtils.getPlayerView(this.mContract) != null)
      ClipEditorUtils.getPlayerView(this.mContract).setPreviewEventListener("clip", new VideoPlayerListener()); 
    ClipEditorController clipEditorController = this.mController.get();
    // Scrolls the timeline to each target second, passing the player when one exists and null
    // otherwise.
    addToAutoDisposes(this.mCurrentTimeChangeObservable.subscribe(data -> EditorTimelineUtils.checkTimeAndSeekTimeLine(this.mTimelineCoreView.getTimeLineView(), (ClipEditorUtils.getPlayerView(this.mContract) != null) ? ClipEditorUtils.getPlayerView(this.mContract).getPlayer() : null, data.getTargetSecond(), data.isAlignBlockInterval())));
    // Only a true value refreshes thumbnails, crop ranges and the range list.
    addToAutoDisposes(this.mRangeChangeObservable.subscribe(changed -> {
            if (changed) {
              this.mTimelineCoreView.getTimeLineView().refreshTimelineThumbnails();
              updateClipRange();
              updateSelectedRange();
            } 
          }));
    // Records the selecting flag and allows overlap only when not selecting; a new selection
    // anchors the view at the controller's start time. If the previous live range was removed, the
    // fields are reset so the next adjust call creates a new action. This uses the controller
    // captured at bind time.
    addToAutoDisposes(this.mSelectStatusChangedObservable.subscribe(isSelecting -> {
            this.mIsSelecting = isSelecting;
            this.mTimelineCoreView.getTimeLineView().setAllowOverLapping(!isSelecting);
            if (isSelecting)
              this.mTimelineCoreView.getTimeLineView().setLastStartTime(this.mController.get().mLastStartSelectingTime); 
            if (clipEditorController.removeRangeFromSelectedRanges(this.mSelectingRange, false)) {
              updateSelectedRange();
              this.mSelectingAction = null;
              this.mSelectingRange = null;
            } 
          }));
    // When editing ends, the highlighted range is cleared.
    addToAutoDisposes(this.mEditingActionChangeObservable.subscribe(editing -> {
            if (!editing)
              cancelRangeSelect(); 
          }));
    this.mTimelineCoreView.getTimeLineView().setFirstDrawListener(() -> PostPerformanceStatics.getInstance().stop("EDIT_OPEN_CLIP_THUMBNAIL"));
  }
  
  @Override
  public void onUnbind() {
    super.onUnbind();
    if (this.mController.get().mEditingAction != null)
      cancelRangeSelect(); 
    this.mController.get().mSelectRangeCount = 0;
    this.mController.get().mSkipSelectedRangeData.clear();
  }
  
  /**
   * Player callbacks keeping the play icon, editing range, live selection and scroll position in
   * step with playback.
   */
  private class VideoPlayerListener extends VideoSDKPlayerView.SimplePreviewEventListener {
    @Override
    public void onEnd(PreviewPlayer player) {
      super.onEnd(player);
      if (!ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().isDragging())
        ClipTimelinePresenter.this.mController.get().stopSelect(); 
    }
    
    @Override
    public void onPause(PreviewPlayer player) {
      super.onPause(player);
      ClipTimelinePresenter.this.mTimelineCoreView.updatePlayStatusView(false);
    }
    
    @Override
    public void onPlay(PreviewPlayer player) {
      super.onPlay(player);
      ClipTimelinePresenter.this.mTimelineCoreView.updatePlayStatusView(true);
    }
    
    @Override
    public void onTimeUpdate(PreviewPlayer player, double time) {
      super.onTimeUpdate(player, time);
      DefaultRangeData defaultRangeData = ClipTimelinePresenter.this.mController.get().mEditingAction;
      if (defaultRangeData != null && !ClipTimelinePresenter.this.mIsSelecting && !ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().hasAnyHandlerSeeking() && (time < defaultRangeData.getRangeStart() || time > defaultRangeData.getRangeEnd()))
        ClipTimelinePresenter.this.cancelRangeSelect(); 
      if (ClipTimelinePresenter.this.mIsSelecting) {
        DefaultRangeData overlappedRange = null;
        for (DefaultRangeData rangeData : ClipTimelinePresenter.this.mController.get().mSkipSelectedRangeData) {
          // The live selection itself is skipped by comparing mIndex.
          if (ClipTimelinePresenter.this.mSelectingRange != null && ClipTimelinePresenter.this.mSelectingRange.mIndex != rangeData.mIndex && rangeData.getRangeStart() < time && rangeData.getRangeStart() + rangeData.getRangeTimeLen() > time)
            overlappedRange = rangeData; 
        } 
        if (overlappedRange != null) {
          ClipTimelinePresenter.this.mController.get().pauseSelect();
          ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().setAllowOverLapping(false);
        } 
      } else {
        // With nothing edited, a 0.05 s margin applies; for example, a range of 4–6 is hit at
        // 3.97, since 3.95 < 3.97. With a range being edited, that range is excluded and no margin
        // is used.
        double tolerance;
        if (defaultRangeData == null) {
          tolerance = 0.05D;
        } else {
          tolerance = 0.0D;
        } 
        DefaultRangeData hitRange = null;
        for (DefaultRangeData rangeData : ClipTimelinePresenter.this.mController.get().mSkipSelectedRangeData) {
          if ((defaultRangeData == null || defaultRangeData.mIndex != rangeData.mIndex) && 
            rangeData.getRangeStart() - tolerance < time && 
            rangeData.getRangeStart() + rangeData.getRangeTimeLen() + tolerance > time)
            hitRange = rangeData; 
        } 
        if (hitRange != null) {
          ClipTimelinePresenter.this.cancelRangeSelect();
          ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().selectRange(hitRange);
          ClipTimelinePresenter.this.mController.get().selectRange(hitRange);
          ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().setEditingRangeData(hitRange);
        } 
      } 
      // Follows the playhead only while the user is neither dragging nor moving a handle.
      if (!ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().isDragging() && !ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().hasAnyHandlerSeeking())
        EditorTimelineUtils.checkTimeAndSeekTimeLine(ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView(), null, time, false); 
      // Without a start time of zero or more, there is no selection to grow.
      if (ClipTimelinePresenter.this.mController.get().mLastStartSelectingTime < 0.0D)
        return; 
      if (ClipTimelinePresenter.this.mIsSelecting) {
        ClipTimelinePresenter.this.adjustCurrentSelectingRange(time);
        if (!ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().isDragging()) {
          int realScrollX = ClipTimelinePresenter.this.mTimelineCoreView.getTimeLineView().getRealScrollX(time);
          // A clamped scroll X means too little video would remain, so the selection stops here.
          if (ClipTimelinePresenter.this.checkRemainTime(time) != realScrollX)
            ClipTimelinePresenter.this.mController.get().stopSelect(); 
        } 
      } 
    }
  }
}

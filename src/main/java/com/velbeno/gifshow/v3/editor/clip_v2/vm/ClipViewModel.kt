/*
 * Drives the clip editing panel. It holds the track assets being edited, mirrors them as
 * SplitSegment items for the timeline, and turns user gestures (trim, split, delete, speed,
 * rotate, transition) into actions pushed on an undo stack. Most edits follow the same path: build
 * an action from mTrackAssetList, push it on mActionStack, then hand the result to ClipRepo
 * through syncProject for playback and syncDraft for the draft. Transition choices first go on a
 * separate preview stack and become one undoable action only when confirmed, or are popped off
 * when reset. onAttach must run before other calls, since it loads tracks, the action stack and
 * player state and installs the stack callbacks that onDetach removes. Pointer and selection state
 * live in TimelineViewModel and play state in PlayerViewModel, and both share this class's lists,
 * stack and LiveData.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.kuaishou.edit.draft.Preview
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.base.repository.StatefulData
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.edit.previewer.utils.PreviewDraftUtil
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.v3.editor.ThumbnailHelper
import com.velbeno.gifshow.v3.editor.clip.ClipUtils
import com.velbeno.gifshow.v3.editor.clip.ClipV2Logger
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip.action.DeleteTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.EditorActionStack
import com.velbeno.gifshow.v3.editor.clip.action.SplitTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackRangeEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackRotateEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackSpeedEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackTransitionEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackTransitionEditAction.TrackTransitionActionData
import com.velbeno.gifshow.v3.editor.clip_v2.data.BaseSegment
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment
import com.velbeno.gifshow.v3.editor.clip_v2.data.getPlayerTimeWithTransition
import com.velbeno.gifshow.v3.editor.clip_v2.data.getTimeInSegment
import com.velbeno.gifshow.v3.editor.clip_v2.repo.ClipRepo
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineConfig
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect
import com.velbeno.gifshow.v3.editor.transition.TransitionEffectRepo
import com.velbeno.gifshow.v3.previewer.listener.VideoFrameChangeListener
import com.velbeno.utility.Log
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import lib.shared.helper.listener.getListenersFromMap
import app.livedata.list.ListLiveData2 as ListLiveData
import g.u.s.a.j.toast.ToastHelper as ToastUtil

/**
 * Takes edits from the view and exposes UI state as LiveData. Each LiveData is created as
 * MutableLiveData and cast back when written, so only this class sets their values.
 */
class ClipViewModel(private val mClipRepo: ClipRepo) : ViewModel(), EditorViewListener {

    val PAGE_TAG = "clip"
    /**
     * Used by previewTransition: preview starts this far before a segment boundary and stops this
     * far after it, when the segments on each side are long enough.
     */
    private val TRANSITION_USED_SEEK_TIME_OFFSET = 1.5
    /**
     * Compared with differences of System.currentTimeMillis, so drag updates reach the player at
     * most once every 300 ms.
     */
    private val SEND_CHANGE_TO_PLAYER_INTERVAL = 300
    // 拖动尾部时，seek到片段末尾前的回退量
    private val SEEK_TIME_OFFSET = 0.05
    /**
     * Smallest head or tail change that adjustSegmentTime treats as an edit; if both ends change
     * by less, nothing happens.
     */
    private val MIN_ADJUST_DURATION = 0.001
    /**
     * Upper bound for the first seek in onAttach; a shorter first clip is sought to half its
     * length instead.
     */
    private val DEFAULT_SEEK_TIME = 4.0

    // ------ 主要的livedata ------
    val mUndoButtonEnable: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Set by updateSplitButtonState through isSplitable, so it follows where the pointer sits
     * inside a segment.
     */
    val mSplitButtonEnable: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Handed to TimelineViewModel, which updates it through updateDeleteButtonState.
     */
    val mDeleteButtonEnable: LiveData<Boolean> = MutableLiveData(true)

    // ------ 提示toast ------
    val mErrToast: LiveData<String> = MutableLiveData<String>()
    /**
     * Split, delete, speed and move-timeline tips are each shown by writing true and hidden by
     * writing false; clearTips hides all four together.
     */
    val mShowSplitTips: LiveData<Boolean> = MutableLiveData<Boolean>()
    val mShowDeleteTips: LiveData<Boolean> = MutableLiveData<Boolean>()
    val mShowSpeedTips: LiveData<Boolean> = MutableLiveData<Boolean>()
    val mShowMoveTimelineTips: LiveData<Boolean> = MutableLiveData<Boolean>()

    // ------ 播放器有关 ------
    val mPlayerCurrentTime: LiveData<Double> = MutableLiveData<Double>()
    /**
     * Shared with PlayerViewModel, which must be declared after this property because Kotlin runs
     * property initializers in declaration order.
     */
    var mPlayerStatusChange: LiveData<Boolean> = MutableLiveData<Boolean>()
    val mTransitionPanelStatus: LiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Carries the segment index whose thumbnails must be redrawn, as posted by notifyFrameChanged;
     * starts at -1.
     */
    val mRefreshTimelineThumbnail = MutableLiveData<Int>(-1)
    /**
     * Index of the track the player is on; onAttach moves it to the last track when the project
     * has a time-reverse effect.
     */
    var mPlayerCurrentIndex = 0
    var mHasTimeReverseEffect = false
    /**
     * Player time where preview playback should stop, set by previewTransition; pausePlayer and
     * onTransitionClose reset it to -1.0.
     */
    var mPlayerNeedStopPosition = -1.0
    var mLoadStatusChange: LiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Last speed read by getCurrentSegmentSpeed, kept so that a missing segment returns the
     * previous value.
     */
    var mCurrentSegmentSpeed = 1.0
    /**
     * Set by every notifyFrameChanged call and cleared in onAttach; discardEditChanges passes it
     * on to decide whether reverting must regenerate thumbnails.
     */
    var rotateChanged = false

    /**
     * Whether the last confirmed transition applied to all boundaries; restored from the newest
     * transition action in onAttach and in undo.
     */
    private var mIsApplyAll = true
    /**
     * Transition handed to split, delete, speed and trim actions; kept null whenever transitions
     * are not applied to all.
     */
    private var mLastApply2AllTransition: TransitionEffect? = null

    // 为避免频繁发送预览节目给播放器播放，需要做节流
    private var mLastSendToPlayerTime: Long = 0L
    /**
     * Drag delta gathered between throttled sends; reset to zero after each send.
     */
    private var mDTimeOnDragging = 0.0
    /**
     * Project time where the dragged segment starts, set by startDragging and used as the seek
     * base while trimming.
     */
    private var mCurrentSegmentStart = 0.0

    /**
     * Source of truth for the edit: actions change this list, and mSegmentList is derived from it.
     */
    private val mTrackAssetList = ListLiveData<EditorSdk2.TrackAsset>()
    /**
     * Each TrackAsset is wrapped in a new SplitSegment. After a change the hook pushes the whole
     * track list to the project at the current player time, or -1.0 with none, and for rotate,
     * delete or undo-delete payloads refreshes the frame for the changed position.
     */
    val mSegmentList: ListLiveData<SplitSegment> = ListLiveData.mapWithHook(mTrackAssetList, { asset, _: SplitSegment? ->
        SplitSegment(asset)
    }, { holder ->
        // 将最新的segment数据同步给project
        mClipRepo.syncProject(mTrackAssetList, mPlayerCurrentTime.value ?: -1.0)
        // 如果是触发的旋转动作，需要手动通知一次view改变
        if (holder.payload == AbsEditAction.ClipActionType.ROTATE) {
            notifyFrameChanged(VideoFrameChangeListener.CHANGE_TYPE.ROTATE, payload = holder.position)
        } else if (holder.payload == AbsEditAction.ClipActionType.DELETE || holder.payload == AbsEditAction.ClipActionType.UNDO_DELETE) {
            notifyFrameChanged(VideoFrameChangeListener.CHANGE_TYPE.SEGMENT_CHANGE, payload = holder.position)
        }
    })

    /**
     * Lazy, so the repo's LiveData is read only on first use; canChangeSpeed and deleteSegment
     * read its current value, falling back to 0.0.
     */
    val mTotalDuration: LiveData<Double> by lazy {
        mClipRepo.mTotalDuration
    }

    /**
     * True while the repo loads full track durations and false in every other state, including
     * failure. On success the durations are copied to the segments by position, so the loaded list
     * must be at least as long as the segment list.
     */
    val mShowLoading: LiveData<Boolean> = Transformations.map<StatefulData<MutableList<Double>>, Boolean>(mClipRepo.loadTrackDurationList()) {
        if (it.state == StatefulData.DataState.LOADING) {
            Log.d(PAGE_TAG, "Loading trackAssetMaxDurationList state=[${it.state}]")
            return@map true
        }

        if (it.state == StatefulData.DataState.SUCCESS) {
            it.data?.let { durationList ->
                if (durationList.isEmpty()) {
                    Log.d(PAGE_TAG, "Don't need to load trackAssetMaxDurationList")
                } else {
                    Log.d(PAGE_TAG, "loading trackAssetMaxDurationList success:: $durationList")
                    mSegmentList.value?.let {
                        it.list?.forEachIndexed { i, segment -> segment.fullDuration = durationList[i] }
                    }
                }
            }
        }

        return@map false
    }

    /**
     * Undo stack of applied edits; TimelineViewModel receives the same stack, so actions pushed
     * there are undone here too.
     */
    private val mActionStack: EditorActionStack<AbsEditAction<EditorSdk2.TrackAsset>> by lazy {
        EditorActionStack<AbsEditAction<EditorSdk2.TrackAsset>>()
    }

    /**
     * Holds transition previews not yet confirmed; confirmTransitionEffect merges them into one
     * entry on mActionStack and resetTransitionEffect pops them all.
     */
    private val mPreviewActionStack: EditorActionStack<TrackTransitionEditAction> = EditorActionStack<TrackTransitionEditAction>()

    private val mPlayerViewModel: PlayerViewModel = PlayerViewModel(mPlayerStatusChange as MutableLiveData<Boolean>)
    /**
     * Shares the segment and track lists, delete button, action stack, repo and total duration, so
     * timeline changes made there are seen here and the other way round.
     */
    private val mTimelineViewModel: TimelineViewModel = TimelineViewModel(mSegmentList, mDeleteButtonEnable as MutableLiveData<Boolean>,
            mTrackAssetList, mActionStack, mClipRepo, mTotalDuration)

    val timelineConfig: TimelineConfig
        get() = mTimelineViewModel.mTimelineConfig

    fun getCurrentSelectedIndex() = mTimelineViewModel.mCurrentSelectIndex

    /**
     * Prefers the selected segment and falls back to the pointer segment; e.g. selection -1 and
     * pointer 2 read segment 2's speed.
     */
    fun getCurrentSegmentSpeed(): Double {
        // 优先取选中的分段，没有选中时取指针所在的分段
        val index = if (mTimelineViewModel.mCurrentSelectIndex >= 0) {
            mTimelineViewModel.mCurrentSelectIndex
        } else {
            mTimelineViewModel.mPointerSegmentIndex
        }
        if (mSegmentList[index] != null) {
            mCurrentSegmentSpeed = mSegmentList[index]?.speed ?: 1.0
        }
        return mCurrentSegmentSpeed
    }

    fun isApplyAll(): Boolean = mIsApplyAll

    fun isTransitionPanelOpen(): Boolean = mTimelineViewModel.isTransitionFragmentOpen

    fun updateDeleteButtonState() {
        mTimelineViewModel.updateDeleteButtonState()
    }

    /**
     * Sums displayDuration of every segment before segmentIndex; e.g. durations 3.0, 2.0, 4.0 give
     * 5.0 for index 2. Indices from 0 to size are accepted; any other is logged and gives 0.0.
     */
    fun getSegmentStartInProject(segmentIndex: Int): Double {
        var startTime = 0.0
        if (segmentIndex !in 0..mSegmentList.size) {
            DebugUtil.logError(IndexOutOfBoundsException("$PAGE_TAG failed to get segment start in project"))
            return startTime
        }
        for (i in 0 until segmentIndex) {
            startTime += mSegmentList[i]?.displayDuration ?: 0.0
        }
        return startTime
    }

    /**
     * True only when the newest action is a trim (TrackRangeEditAction).
     */
    val isUndoNeedUnSelect: Boolean
        get() {
            val topAction = mActionStack.top() ?: return false
            return topAction is TrackRangeEditAction
        }

    /**
     * Track assets must be loaded before the action stack, because the stack is rebuilt against
     * mTrackAssetList; the editor and the total duration are loaded first.
     */
    fun onAttach() {
        Log.d(PAGE_TAG, "onAttach")
        rotateChanged = false

        mClipRepo.startEditor()
        mClipRepo.loadTotalDuration()
        // Global limit that canChangeSpeed checks when a speed change lengthens the clip.
        BaseSegment.sTotalMaxLimitDuration = mClipRepo.loadTotalMaxLimitDuration()

        // tryToShowSpeedTip shows its tip only while this flag is set.
        mTimelineViewModel.mOnAttach = true
        // 初始化trackAsset、actionStack 和 transitionStatus
        mTrackAssetList.changeAll(mClipRepo.loadTrackAssetList())
        mActionStack.putAll(mClipRepo.loadActionStackFromDraft(mTrackAssetList))
        // Walks from the newest action and stops at the first transition action, whose applyAll
        // state and type win.
        var hasTransitionAction = false
        // 从栈顶找到最近一次转场操作，恢复其应用全部的状态
        mActionStack.forEachReversed {
            if (it is TrackTransitionEditAction) {
                mIsApplyAll = it.mCurApplyAll
                mLastApply2AllTransition = TransitionEffectRepo.getTransitionEffect(it.mCurType)
                hasTransitionAction = true
                return@forEachReversed true
            }
            return@forEachReversed false
        }
        // With no transition in history and apply-to-all on, the first track's transition param
        // becomes the default for new edits.
        if (!hasTransitionAction && mIsApplyAll) {
            mLastApply2AllTransition = TransitionEffect.fromEditorTransitionParam(mTrackAssetList[0]?.transitionParam)
        }

        // 初始化undo按钮状态
        (mUndoButtonEnable as MutableLiveData<Boolean>).value = !mActionStack.isEmpty()
        // Before undoing a delete, split, trim or speed change, the pointer is cleared unless it
        // already sits on a segment the action touches; for a split that is either half,
        // mTargetIndex or mTargetIndex + 1.
        mActionStack.mUndoActionCallback = object : EditorActionStack.UndoActionCallBack<AbsEditAction<EditorSdk2.TrackAsset>> {
            override fun beforeUndo(item: AbsEditAction<EditorSdk2.TrackAsset>?) {
                if (item is DeleteTrackEditAction) {
                    mTimelineViewModel.unPoint()
                } else if (item is SplitTrackEditAction) {
                    // 回退分割，只有指针选中这两个分割段的时候，恢复分段不取消选中
                    if (mTimelineViewModel.mPointerSegmentIndex != item.mTargetIndex && mTimelineViewModel.mPointerSegmentIndex != item.mTargetIndex + 1) {
                        mTimelineViewModel.unPoint()
                    }
                } else if (item is TrackRangeEditAction) {
                    // 当指针没有在当前index上的时候再undo才进行取消选中操作
                    if (mTimelineViewModel.mPointerSegmentIndex != item.mTargetIndex) {
                        mTimelineViewModel.unPoint()
                    }
                } else if (item is TrackSpeedEditAction) {
                    // 当指针没有在当前index上的时候再undo才进行取消选中操作
                    if (mTimelineViewModel.mPointerSegmentIndex != item.mTargetIndex) {
                        mTimelineViewModel.unPoint()
                    }
                }
            }

            override fun afterUndo(item: AbsEditAction<EditorSdk2.TrackAsset>?) {}
        }
        mActionStack.mDoActionCallback = object : EditorActionStack.DoActionCallback<AbsEditAction<EditorSdk2.TrackAsset>> {
            override fun beforeDoAction(item: AbsEditAction<EditorSdk2.TrackAsset>) {}

            override fun afterDoAction(item: AbsEditAction<EditorSdk2.TrackAsset>) {}
        }
        // Keeps the undo button in step with stack emptiness, writing only when the state really
        // changes.
        mActionStack.mOnPushPopListener = object : EditorActionStack.OnPushPopListener {
            override fun onPushed() {
                if (mUndoButtonEnable.value == false && !mActionStack.isEmpty()) {
                    mUndoButtonEnable.value = true
                }
            }

            override fun onPopped() {
                if (mUndoButtonEnable.value == true && mActionStack.isEmpty()) {
                    mUndoButtonEnable.value = false
                }
            }
        }
        // 初始化player data
        mHasTimeReverseEffect = mClipRepo.hasTimeReverseEffect()
        (mPlayerCurrentTime as MutableLiveData<Double>).value = mClipRepo.loadStartTime()
        if (mHasTimeReverseEffect) {
            mPlayerCurrentIndex = mTrackAssetList.size - 1
        }
        // Seeks to the smaller of 4.0 and half the first clip; e.g. a 3.0 clip seeks to 1.5 and a
        // 10.0 clip to 4.0. With no tracks it uses 4.0.
        val playerStartSeekTime: Double = mTrackAssetList[0]?.let { min(DEFAULT_SEEK_TIME, it.clippedRange.duration / 2) } ?: DEFAULT_SEEK_TIME
        updatePlayerTime(playerStartSeekTime, if (mHasTimeReverseEffect) mPlayerCurrentIndex else 0)
        updateSplitButtonState(0, playerStartSeekTime)
        // 初始化加载player
        (mLoadStatusChange as MutableLiveData<Boolean>).value = true
        // 初始化指针指向
        mTimelineViewModel.pointAt(mTimelineViewModel.mPointerSegmentIndex, true)
    }

    /**
     * 将时间轴状态，player的操作状态，绘制层的焦点状态，全部重置。
     */
    fun onDetach() {
        Log.d(PAGE_TAG, "onDetach")
        mClipRepo.mEditorHelperContract.videoSDKPlayerView?.setPreviewEventListener(PAGE_TAG, null)
        // 处理好指针、选中焦点、cursor的销毁
        mTimelineViewModel.mOnAttach = false
        // 销毁一切点选等操作
        mTimelineViewModel.reset()
        // 销毁actionstack的undo和push/pop的callback
        mActionStack.mUndoActionCallback = null
        mActionStack.mOnPushPopListener = null
        // 重置player的时间
        (mPlayerCurrentTime as MutableLiveData<Double>).value = 0.0
        // 清空actionstack
        mActionStack.clear()
        (mSplitButtonEnable as MutableLiveData<Boolean>).value = false
        (mPlayerStatusChange as MutableLiveData<Boolean>).value = false
        // 清除tips
        clearTips()
    }

    /**
     * Commits a finished trim. A head change passes the segment start to TimelineViewModel; a
     * tail-only change passes a time just before the new end, e.g. start 10.0, display 3.0, tail
     * +0.5 give 10.0 + 3.0 + 0.5 - 0.05 = 13.45. startDragging must have set mCurrentSegmentStart
     * first.
     */
    fun adjustSegmentTime(diffStartTime: Double, diffEndTime: Double) {
        Log.d(PAGE_TAG, "adjustSegmentTime: diffStartTime=[$diffStartTime], diffEndTime=[$diffEndTime]")
        if (abs(diffStartTime) >= MIN_ADJUST_DURATION) {
            mTimelineViewModel.adjustSegmentTime(diffStartTime, diffEndTime, mLastApply2AllTransition, mCurrentSegmentStart)
        } else if (abs(diffEndTime) >= MIN_ADJUST_DURATION) {
            mSegmentList[mTimelineViewModel.mCurrentSelectIndex]
                ?.let {
                    val newStart = mCurrentSegmentStart + it.displayDuration + diffEndTime - SEEK_TIME_OFFSET
                    mTimelineViewModel.adjustSegmentTime(diffStartTime, diffEndTime, mLastApply2AllTransition, newStart)
                }
        }
    }

    /**
     * Live preview during a trim drag. Deltas add up and are applied only once 300 ms have passed
     * since the last send; the head form moves start and shrinks duration by the total, the tail
     * form changes duration alone, both floored at 0. E.g. start 2.0, duration 5.0 and a head
     * total of 0.4 give start 2.4, duration 4.6.
     */
    fun adjustSegmentTimeOnDragging(index: Int, adjustHead: Boolean, deltaTime: Double) {
        mDTimeOnDragging += deltaTime
        if (System.currentTimeMillis() - mLastSendToPlayerTime >= SEND_CHANGE_TO_PLAYER_INTERVAL) {
            mTrackAssetList[index]?.clippedRange?.let { oldTimeRange ->
                val newTimeRange = if (adjustHead) {
                    EditorSdk2Utils.createTimeRange(max(0.0, oldTimeRange.start + mDTimeOnDragging),
                            max(0.0, oldTimeRange.duration - mDTimeOnDragging))
                } else {
                    EditorSdk2Utils.createTimeRange(oldTimeRange.start, max(0.0, oldTimeRange.duration + mDTimeOnDragging))
                }
                // 头部拖动seek到起点，尾部拖动需要根据当前segment的新的duration seek到终点
                var seekTime = if (adjustHead) mCurrentSegmentStart else mCurrentSegmentStart + newTimeRange.duration - SEEK_TIME_OFFSET
                // The tail case seeks 0.05 before the new end, e.g. segment start 10.0 and new
                // duration 5.4 seek to 15.35.
                mClipRepo.syncProjectWithSingleAsset(index, newTimeRange, seekTime)
            }
            mDTimeOnDragging = 0.0
            mLastSendToPlayerTime = System.currentTimeMillis()
        }
    }

    /**
     * Must run before drag updates: it fixes the segment's project start and stores the selected
     * track's clipped range, rebuilt from its start and duration before any change, in
     * TimelineViewModel.
     */
    fun startDragging(index: Int, adjustHead: Boolean) {
        mCurrentSegmentStart = getSegmentStartInProject(index)
        // 设置当前选中的item的action的originTimeRange
        mTrackAssetList[mTimelineViewModel.mCurrentSelectIndex]?.let { trackAsset ->
            trackAsset.clippedRange.let { trackSelectItemTimeRange ->
                mTimelineViewModel.mCurrentSegmentOriginTimeRange =
                        EditorSdk2Utils.createTimeRange(trackSelectItemTimeRange.start, trackSelectItemTimeRange.duration)
            }
        }
        // 根据偏移量修改视频
        adjustSegmentTimeOnDragging(index, adjustHead, 0.0)
    }

    /**
     * 切换速度,修改播放内容
     */
    fun changeSpeed(index: Int, speed: Double): Boolean {
        ClipV2Logger.logClickSpeedType(speed)
        Log.i(PAGE_TAG, "changeSpeed, index = $index, speed = $speed")
        // The start is read before the action runs, so the player lands on the head of the changed
        // segment.
        val segmentStart: Double = getSegmentStartInProject(index)
        val canChange = canChangeSpeed(index, speed)
        // 切换速度，播放位置停在切换位置的首部
        if (canChange.first) {
            val speedAction = TrackSpeedEditAction(index, speed, mTrackAssetList, mLastApply2AllTransition,
                    mSegmentList[index]?.speed ?: 0.0)
            mActionStack.pushAction(speedAction)
            // update project and draft
            mClipRepo.syncProject(mTrackAssetList, segmentStart)
            mClipRepo.syncDraft(speedAction, false, mTrackAssetList)
            (mPlayerCurrentTime as MutableLiveData<Double>).value = segmentStart
            playVideo()
            return true
        } else if (canChange.second == 5) {
            return false
        } else {
            // 1表示超过最大时长，否则为低于最小时长
            if (canChange.second == 1)
                ToastUtil.showToast(ClipUtils.getBeyondMaxDurationToastString())
            else ToastUtil.showToastRes(R.string.clip_speed_min_duration_limit)
            return false
        }
    }

    /**
     * Returns (allowed, code): code 1 means the new total would exceed sTotalMaxLimitDuration, 3
     * means it would fall below 1.0, and 5 goes with every other result. The new length is the
     * current speeded length times old speed over new speed; e.g. 4.0 at speed 1.0 changed to 2.0
     * gives 2.0, dTime -2.0, and a total of 10.0 becomes 8.0, which is allowed.
     */
    private fun canChangeSpeed(index: Int, speed: Double): Pair<Boolean, Int> {
        if (index !in 0..mSegmentList.size) {
            return Pair(false, 5)
        }
        // 计算变速后的片段时长
        val durationMs =
                (mSegmentList[index]?.getDurationWithSpeed() ?: 0.0) * (mSegmentList[index]?.speed
                        ?: 1.0) / speed
        val dTime = durationMs - (mSegmentList[index]?.getDurationWithSpeed() ?: 0.0)
        if (dTime > 0) {
            if ((mTotalDuration.value ?: 0.0) + dTime <= BaseSegment.sTotalMaxLimitDuration) {
                return Pair(true, 5)
            } else {
                return Pair(false, 1)
            }
        } else {
            if ((mTotalDuration.value ?: 0.0) + dTime < 1.0) {
                return Pair(false, 3)
            } else {
                return Pair(true, 5)
            }
        }
    }

    // 设置触某个时间轴片段
    fun clickSegmentAt(index: Int) {
        Log.d(PAGE_TAG, "clickSegmentAt: index=[$index]")
        mTimelineViewModel.clickSegmentAt(index)
    }

    // 拆分当前时间轴片段
    fun splitSegment(segmentIndex: Int, playerTime: Double) {
        // The player time is turned into a time inside the segment with getTimeInSegment before
        // both pieces' lengths are checked.
        var index = segmentIndex
        val splitTimeInTrack = mSegmentList.value?.list.getTimeInSegment(index, playerTime)
        val splitable = isSplitable(index, splitTimeInTrack)
        Log.d(PAGE_TAG, "splitSegment:: index=[$index], playerTime=[$playerTime]," +
                "splitTimeInTrack=[$splitTimeInTrack], splitable=[$splitable]")
        if (splitable) {
            Log.d(PAGE_TAG, "splitCurrentSegment: index=[$index], splitTime=[$splitTimeInTrack]")
            // update actionstack
            ClipV2Logger.logClickSplit()
            // The action receives the segment's full source duration and, when no apply-to-all
            // transition exists, DEFAULT_EFFECT for the new boundary.
            val splitAction = SplitTrackEditAction(index, mSegmentList[index]?.fullDuration ?: 0.0,
                    mLastApply2AllTransition ?: DEFAULT_EFFECT, mTrackAssetList, splitTimeInTrack)
            mActionStack.pushAction(splitAction)
            mClipRepo.syncDraft(splitAction, false, mTrackAssetList)
            // 分割后更新删除按钮状态
            mTimelineViewModel.updateDeleteButtonState()
            // 更新左边片段的transition color
            mSegmentList[index]?.let {
                it.showTransition = (index != mSegmentList.size - 1) && !it.selected
            }
            (mShowDeleteTips as MutableLiveData<Boolean>).value = true
            updateSplitButtonState(index, playerTime)
            (mShowSplitTips as MutableLiveData<Boolean>).value = false
        } else {
            Log.d(PAGE_TAG, "splitCurrentSegment: can't split, splitTime=[$splitTimeInTrack]")
            (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.edit_split_asset_duration_tip)
        }
    }

    /**
     * Clamps the index to the last segment; an empty list gives -1 and false. Both pieces must
     * reach segmentMinDuration: handles at 0.0 and 3.0 with a split at 1.0 leave pieces of 1.0 and
     * 2.0.
     */
    private fun isSplitable(index: Int, splitTimeInTrack: Double): Boolean {
        var idx = index
        if (idx >= mSegmentList.size - 1) {
            idx = mSegmentList.size - 1
        }
        // 不能取到切割点之外
        if (idx == -1) {
            return false
        }
        // 分割后两段都不能短于最小时长
        return mSegmentList[idx]?.run {
            this.dragHandleEndTime - this.dragHandleStartTime - splitTimeInTrack >= timelineConfig.segmentMinDuration && splitTimeInTrack >= timelineConfig.segmentMinDuration
        } ?: false
    }

    /**
     * Commits previewed transitions. Old values are gathered from every preview action, new values
     * from the top down while emptying the preview stack, and together they become one
     * TrackTransitionEditAction recorded with pushOnly and written to the draft. With nothing
     * previewed no action is recorded; either way onTransitionClick(-1) runs last.
     */
    fun confirmTransitionEffect(effect: TransitionEffect, applyAll: Boolean, confirmByUser: Boolean) {
        mIsApplyAll = applyAll
        // The remembered transition is dropped when not applying to all, so later split, delete
        // and speed actions receive null.
        mLastApply2AllTransition = if (mIsApplyAll) effect else null
        val beforeActions = mutableListOf<TrackTransitionActionData>()
        val afterActions = arrayListOf<TrackTransitionActionData>()
        mPreviewActionStack.forEach { action ->
            beforeActions.addAll(action.mTrackTransitionActionDataOldDiffList)
        }
        mPreviewActionStack.forEachFromTopWithClear { action ->
            afterActions.addAll(action.mTrackTransitionActionDataDiffList)
        }

        if (beforeActions.isNotEmpty()) {
            with(TrackTransitionEditAction(mTrackAssetList, mIsApplyAll, confirmByUser, effect.mSdkId, beforeActions, afterActions)) {
                mActionStack.pushOnly(this)
                mClipRepo.syncDraft(this, false, mTrackAssetList)
            }
        }
        onTransitionClick(-1)
    }

    /**
     * Previews a transition without committing it. For one boundary, only the selected segment
     * gets it and only if it can show one; for all, index i gets it when segments i and i+1 can
     * both show one and i is not last, so three eligible segments give boundaries 0 and 1.
     */
    fun changeTransitionEffect(effect: TransitionEffect, applyAll: Boolean) {
        var action: TrackTransitionEditAction? = null

        if (!applyAll) {
            mSegmentList[mTimelineViewModel.mTransitionSelectedIndex]?.let { segment ->
                if (segment.canShowTransition()) {
                    action = TrackTransitionEditAction(mTrackAssetList, false, false,
                            effect.mSdkId, mutableListOf(
                            TrackTransitionActionData(effect.mSdkId, mTimelineViewModel.mTransitionSelectedIndex,
                                    effect.mAnimationTime))
                    )
                }
            }
        } else {
            val actions = mutableListOf<TrackTransitionActionData>()

            mSegmentList.value?.list?.forEachIndexed { index, transImpl ->
                if (transImpl.canShowTransition()) {
                    mSegmentList[index + 1]?.let {segment ->
                        if (segment.canShowTransition() && index < mSegmentList.size - 1) {
                            actions.add(TrackTransitionActionData(effect.mSdkId, index, effect.mAnimationTime))
                        }
                    }
                }
            }

            // An action is built only when at least one boundary qualified.
            if (actions.isNotEmpty()) {
                action = TrackTransitionEditAction(mTrackAssetList, false, false,
                        effect.mSdkId, actions)
            }
        }

        action?.let {
            mPreviewActionStack.pushAction(it)
        }

        // 更新总时长
        mClipRepo.loadTotalDuration()
    }

    fun selectSegmentAt(index: Int) {
        Log.d(PAGE_TAG, "selectSegmentAt: index=[$index]")
        mTimelineViewModel.selectAt(index)
    }

    // 删除当前时间轴片段
    fun deleteSegment(index: Int) {
        // Clamps to the last segment for the checks; an empty list returns at once. The remaining
        // length is the total minus the segment's speeded length plus the previous boundary's
        // transition cost, e.g. 12.0 - 4.0 + 0.5 = 8.5; a result of 1 or less, or a single
        // segment, shows an error instead.
        Log.d(PAGE_TAG, "deleteSegment:: deleteIndex=[$index]")
        ClipV2Logger.logClickDelete()
        var segmentIndex = index
        if (segmentIndex >= mSegmentList.size) {
            segmentIndex = mSegmentList.size - 1
        }
        if (segmentIndex == -1) {
            return
        }
        val segment = mSegmentList[segmentIndex] ?: return
        val totalDuration: Double = mTotalDuration.value ?: 0.0
        val segmentStart = getSegmentStartInProject(segmentIndex)
        val afterTotalDuration = totalDuration - segment.getDurationWithSpeed() + (mSegmentList[index - 1]?.transition?.transitionEffect?.mCostTime
                ?: 0.0)
        // 不能删除到没有时间轴片段
        if (mSegmentList.size <= 1 || afterTotalDuration <= 1) {
            (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.clip_too_short_after_delete_tip)
            return
        }

        // Later steps use the unclamped index, so an index past the end stops here.
        if (mSegmentList[index] == null) {
            Log.d(PAGE_TAG, "deleteSegment error index out of boundary")
            return
        }

        // Timeline state is updated before the delete action is built and pushed.
        mTimelineViewModel.onDeleteSegment()
        // 进行对象删除
        val deleteAction = DeleteTrackEditAction(
                index,
                mSegmentList[index]?.fullDuration ?: 0.0, mTrackAssetList,
                mLastApply2AllTransition
        )
        mActionStack.pushAction(deleteAction)
        mClipRepo.syncDraft(deleteAction, false, mTrackAssetList)
        mClipRepo.syncProject(mTrackAssetList, segmentStart)
        notifyFrameChanged(VideoFrameChangeListener.CHANGE_TYPE.SEGMENT_CHANGE, payload = index)
        mTimelineViewModel.updateDeleteButtonState()
        (mShowDeleteTips as MutableLiveData<Boolean>).value = false
    }

    /**
     * Sends the edited project to the player and tells VideoFrameChangeListener listeners of the
     * new size only when it differs from the first asset size in timelineSavedData. For REVERT the
     * size comes from the original saved data; otherwise the project is resized from the draft's
     * preview frame type, 1 when absent. It always sets rotateChanged and, unless told not to,
     * clears the thumbnail cache and posts payload.
     */
    private fun notifyFrameChanged(changeType: VideoFrameChangeListener.CHANGE_TYPE, isRegenerateThumbnail: Boolean = true, payload: Int = -1) {
        val creationSize: Size? = mClipRepo.mEditorHelperContract.timelineSavedData?.getFinalAssetSize(0)
        val currentSize: Size? = if (changeType == VideoFrameChangeListener.CHANGE_TYPE.REVERT) {
            mClipRepo.mEditorHelperContract.originTimelineSavedData.getFinalAssetSize(0)
        } else {
            val workspace: Workspace? = mClipRepo.mWorkspaceDraft.firstMessage
            val preview: Preview? = workspace?.preview
            var type = preview?.frameType ?: 1
            PreviewDraftUtil.onResize(
                    type, mClipRepo.mEditorHelperContract.videoEditProject)
        }

        mClipRepo.mEditorHelperContract.videoSDKPlayerView?.sendChangeToPlayer()
        if (creationSize != currentSize) {
            mClipRepo.mEditorHelperContract.editorDelegate
                    .listenersMap
                    .getListenersFromMap(VideoFrameChangeListener::class.java)
                    .notifyListeners { listener ->
                        listener.onFrameChanged(changeType, currentSize)
                    }
        }
        rotateChanged = true

        if (isRegenerateThumbnail) {
            // 清除缩略图缓存并刷新时间轴缩略图
            ThumbnailHelper.getInstance().clearThumbnailCache(true)
            mRefreshTimelineThumbnail.value = payload
        }
    }

    /**
     * The rotation reaches the project before notifyFrameChanged resizes it, and the draft is
     * written last.
     */
    fun rotateCurrent(index: Int) {
        val rotateAction = TrackRotateEditAction(index, mTrackAssetList)
        mActionStack.pushAction(rotateAction)
        mClipRepo.syncProject(mTrackAssetList, -1.0)
        notifyFrameChanged(VideoFrameChangeListener.CHANGE_TYPE.ROTATE, payload = index)
        mClipRepo.syncDraft(rotateAction, false, mTrackAssetList)
    }

    /**
     * 打开转场面板
     */
    fun onTransitionOpen() {
        mTimelineViewModel.onTransitionOpen()
        (mTransitionPanelStatus as MutableLiveData<Boolean>).value = true
    }

    fun onTransitionClick(index: Int): Boolean {
        return mTimelineViewModel.onTransitionClick(index)
    }

    /**
     * Plays across the selected boundary from 1.5 before it to 1.5 after it. E.g. start 5.0 and
     * length 3.0 put the boundary at 8.0, so play starts at 6.5; a next segment of 4.0 stops at
     * 9.5, one of 1.0 at 9.0. Both times go through getPlayerTimeWithTransition before use.
     */
    fun previewTransition() {
        val currentSelectedSegment = mSegmentList[mTimelineViewModel.mTransitionSelectedIndex]
        if (currentSelectedSegment == null) {
            // segment不可用时，自动seek到0
            DebugUtil.logError(RuntimeException("$PAGE_TAG failed to seek after change transition, current segment = null"))
            mClipRepo.syncProject(mTrackAssetList, 0.0)
            return
        }
        var segmentStart = getSegmentStartInProject(mTimelineViewModel.mTransitionSelectedIndex)
        // 试看的时候，定点在两个segment交界处播放
        val boundaryTime = segmentStart + currentSelectedSegment.displayDuration
        var startPlayerTime = boundaryTime
        // 当前分段时长不足转场偏移时，从分段起点开始播放
        if (currentSelectedSegment.displayDuration > TRANSITION_USED_SEEK_TIME_OFFSET) {
            startPlayerTime -= TRANSITION_USED_SEEK_TIME_OFFSET
        } else {
            startPlayerTime = segmentStart
        }
        //转场试看时，走转场流逻辑
        mClipRepo.syncProject(mTrackAssetList,
                mSegmentList.value?.list.getPlayerTimeWithTransition(mTimelineViewModel.mTransitionSelectedIndex, startPlayerTime))
        // Without a next segment there is no stop point, so playback is not started.
        val nextTransition: SplitSegment? = mSegmentList[mTimelineViewModel.mTransitionSelectedIndex + 1]
        if (nextTransition == null) {
            DebugUtil.logError(RuntimeException("$PAGE_TAG failed to auto play to position, next segment = null"))
            return
        }
        // 下一分段时长不足转场偏移时，停在下一分段末尾
        val stopTime = if (nextTransition.displayDuration > TRANSITION_USED_SEEK_TIME_OFFSET) {
            boundaryTime + TRANSITION_USED_SEEK_TIME_OFFSET
        } else {
            boundaryTime + nextTransition.displayDuration
        }
        //转场试看时，走转场流逻辑
        mPlayerNeedStopPosition = mSegmentList.value?.list.getPlayerTimeWithTransition(mTimelineViewModel.mTransitionSelectedIndex, stopTime)
        playVideo()
    }

    /**
     * Pops every preview action, then syncs the project at the current player time or -1.0.
     */
    fun resetTransitionEffect() {
        while (!mPreviewActionStack.isEmpty()) {
            mPreviewActionStack.popAction(!mHasTimeReverseEffect)
        }
        mClipRepo.syncProject(mTrackAssetList, mPlayerCurrentTime.value ?: -1.0)
        onTransitionClick(-1)
    }


    /**
     * Each changed segment is written back through set, so the change passes through the
     * ListLiveData rather than only mutating the object.
     */
    fun onTouchTransitionItem(isTouch: Boolean, applyAll: Boolean) {
        if (mSegmentList.value == null) {
            return
        }
        if (applyAll) {
            val size = mSegmentList.value!!.list.size
            for (i in 0 until size) {
                val transImpl: SplitSegment? = mSegmentList[i]
                if (transImpl != null) {
                    transImpl.transition.isPressed = isTouch
                    mSegmentList.set(i, transImpl)
                }
            }
        } else {
            val transImpl = mSegmentList[mTimelineViewModel.mTransitionSelectedIndex]
            transImpl?.let {
                transImpl.transition.isPressed = isTouch
                mSegmentList.set(mTimelineViewModel.mTransitionSelectedIndex, transImpl)
            }

        }
    }

    fun onTransitionClose() {
        mTimelineViewModel.onTransitionClose()
        mPlayerNeedStopPosition = -1.0
    }

    fun playVideo() {
        Log.d(PAGE_TAG, "playVideo")
        mPlayerViewModel.playVideo()
    }

    fun pausePlayer() {
        Log.d(PAGE_TAG, "pausePlayer")
        mPlayerViewModel.pausePlayer()
        mPlayerNeedStopPosition = -1.0
    }

    /**
     * Stores the index and publishes the time; observers of mPlayerCurrentTime act on it.
     */
    fun updatePlayerTime(playerTime: Double, currentIndex: Int) {
        Log.d(PAGE_TAG, "player seekTo playerTime=[$playerTime]")
        mPlayerCurrentIndex = currentIndex
        (mPlayerCurrentTime as MutableLiveData<Double>).value = playerTime
    }

    /**
     * Pops the newest action and writes its reversal to the draft, then refreshes the marker left
     * of the target, shows a message and logs a code per action type. An empty stack shows an
     * error and logs 5.
     */
    fun undo() {
        Log.d(PAGE_TAG, "undo:: currentPointerIndex=${mTimelineViewModel.mPointerSegmentIndex}")
        val topAction: AbsEditAction<EditorSdk2.TrackAsset>? = mActionStack.popAction(!mHasTimeReverseEffect)
        if (topAction == null) {
            (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.clip_unable_to_undo)
            ClipV2Logger.logClickUndo(5)
        } else {
            // 更新draft
            mClipRepo.syncDraft(topAction, true, mTrackAssetList)
            mTimelineViewModel.updateDeleteButtonState()
            // 便于更新左边的transition color
            mSegmentList[topAction.mTargetIndex - 1]?.let {
                it.showTransition = (topAction.mTargetIndex - 1 != mSegmentList.size - 1) && !it.selected
                mSegmentList.set(topAction.mTargetIndex - 1, it)
            }
            if (topAction is DeleteTrackEditAction) {
                (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.clip_undo_delete)
                ClipV2Logger.logClickUndo(1)
            } else if (topAction is SplitTrackEditAction) {
                (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.clip_undo_divide)
                ClipV2Logger.logClickUndo(2)
            } else if (topAction is TrackRangeEditAction) {
                (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.clip_undo_adjust_segment)
                ClipV2Logger.logClickUndo(4)
            } else if (topAction is TrackSpeedEditAction) {
                (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.edit_undo_speed)
                ClipV2Logger.logClickUndo(6)
            } else if (topAction is TrackRotateEditAction) {
                (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.edit_undo_rotate)
                ClipV2Logger.logClickUndo(7)
            } else if (topAction is TrackTransitionEditAction) {
                ClipV2Logger.logClickUndo(3)
                (mErrToast as MutableLiveData<String>).value = CommonUtil.string(R.string.clip_undo_transition)
                // Undoing a transition restores the earlier applyAll state and, when it was on,
                // the type of the first old entry, or null when there are no old entries.
                mIsApplyAll = topAction.mPreApplyAll
                if (mIsApplyAll)
                    mLastApply2AllTransition =
                        if (topAction.mTrackTransitionActionDataOldDiffList.size > 0)
                            TransitionEffectRepo.getTransitionEffect(topAction.mTrackTransitionActionDataOldDiffList[0].mTransitionType)
                        else null
                else mLastApply2AllTransition = null
            }
        }
    }

    /**
     * The editor drops changes first, then the frame reverts, regenerating thumbnails only if
     * notifyFrameChanged ran during this session.
     */
    override fun discardEditChanges() {
        Log.d(PAGE_TAG, "discardEditChanges")
        // 1. 通知底层数据丢弃
        mClipRepo.finishEditor(false)
        // 2. view层通知更新显示
        notifyFrameChanged(VideoFrameChangeListener.CHANGE_TYPE.REVERT, rotateChanged)
        fillInVideoContext()
    }

    /**
     * Changes are stored first, then rotation and size are compared with the original.
     */
    override fun saveEditorChanges() {
        Log.d(PAGE_TAG, "saveEditorChanges")
        // 1. 通知底层数据存储
        mClipRepo.finishEditor(true)
        // 2. 通知view层画面变化
        notifyPanelHideEvent()
        fillInVideoContext()
    }

    /**
     * Reports to the repo which kinds of edit the stack holds (speed, trim, transition) along with
     * the transition info from TimelineViewModel. Runs after finishEditor on both save and
     * discard.
     */
    private fun fillInVideoContext() {
        var hasSpeedChanged = false
        var hasSegmentRangeChanged = false
        var hasTransitionChanged = false
        if (!mActionStack.isEmpty()) {
            mActionStack.forEach { action ->
                when (action) {
                    is TrackSpeedEditAction -> hasSpeedChanged = true
                    is TrackRangeEditAction -> hasSegmentRangeChanged = true
                    is TrackTransitionEditAction -> hasTransitionChanged = true
                }
            }
        }
        val trackTransitionInfo = mTimelineViewModel.getTransitionInfo()
        mClipRepo.fillVideoContextSplitInfo(
                hasSpeedChanged,
                hasSegmentRangeChanged,
                hasTransitionChanged,
                trackTransitionInfo.first,
                trackTransitionInfo.second.toIntArray()
        )
        mClipRepo.fillVideoContextClipInfo()
    }


    /**
     * Notifies listeners when the first track's rotation modulo 360, or the first asset size,
     * differs from the original; e.g. 90 and 450 count as equal. The current project must hold at
     * least one track.
     */
    private fun notifyPanelHideEvent() {
        // 旋转度或画幅与最初不同时通知画面变化
        var oldOriginRotate = mClipRepo.mEditorHelperContract.originVideoEditProject?.trackAssets?.get(
                0)?.rotationDeg ?: 0
        var rotate = mClipRepo.mEditorHelperContract.videoEditProject.trackAssets[0].rotationDeg

        val creationSize =
                mClipRepo.mEditorHelperContract.timelineSavedData?.getFinalAssetSize(0)
        val currentSize =
                mClipRepo.mEditorHelperContract.originTimelineSavedData.getFinalAssetSize(0)
        if (oldOriginRotate % 360 != rotate % 360 || creationSize != currentSize) {
            mClipRepo.mEditorHelperContract.editorDelegate
                    .listenersMap
                    .getListenersFromMap(VideoFrameChangeListener::class.java)
                    .notifyListeners(PanelHideApplier)
        }
    }

    fun tryToShowSpeedTip() {
        if (mTimelineViewModel.mOnAttach) {
            (mShowSpeedTips as MutableLiveData<Boolean>).value = true
        }
    }

    /**
     * The tip shows only when splitting is possible and the transition panel is not open.
     */
    fun showSplitTipIfNeed() {
        if (mSplitButtonEnable.value == true && mTransitionPanelStatus.value != true) {
            (mShowSplitTips as MutableLiveData<Boolean>).value = true
        }
    }

    fun dismissMoveTimelineTips() {
        (mShowMoveTimelineTips as MutableLiveData<Boolean>).value = false
    }

    fun showMoveTimelineTips() {
        (mShowMoveTimelineTips as MutableLiveData<Boolean>).value = true
    }

    fun unSelect() {
        mTimelineViewModel.unSelect()
    }

    // 根据指针所在位置更新分割按钮状态
    fun updateSplitButtonState(index: Int, playerTime: Double) {
        // Recomputes the split time for this segment and player time and enables the button only
        // when both resulting pieces would be long enough.
        val splitTimeInTrack = mSegmentList.value?.list.getTimeInSegment(index, playerTime)
        (mSplitButtonEnable as MutableLiveData<Boolean>).value = isSplitable(index, splitTimeInTrack)
    }

    fun clearTips() {
        (mShowSplitTips as MutableLiveData<Boolean>).value = false
        (mShowMoveTimelineTips as MutableLiveData<Boolean>).value = false
        (mShowDeleteTips as MutableLiveData<Boolean>).value = false
        (mShowSpeedTips as MutableLiveData<Boolean>).value = false
    }

    /**
     * 让指针指向对应位置的segment
     */
    fun pointerSegmentAt(index: Int) {
        Log.d(PAGE_TAG, "pointerSegmentAt: index=[$index]")
        mTimelineViewModel.pointAt(index)
    }

}

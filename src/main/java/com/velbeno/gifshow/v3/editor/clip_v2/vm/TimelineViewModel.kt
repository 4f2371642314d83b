/*
 * Keeps the clip editor timeline's selection state in step with a live list of split segments. It
 * tracks which segment is selected, which one is pointed, and which divider has its transition
 * picked, with -1 meaning none for each index. Every change sets flags on a SplitSegment and
 * writes it back with setItem so list observers see it. While the transition panel is open,
 * pointAt and selectAt do nothing. Trimming the selected segment builds a TrackRangeEditAction,
 * pushes it for undo, syncs project and draft through ClipRepo, then re-checks whether deleting
 * would keep enough total duration.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.livedata.list.ListLiveData2
import g.u.s.a.j.toast.ToastHelper
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip.action.EditorActionStack
import com.velbeno.gifshow.v3.editor.clip.action.TrackRangeEditAction
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment
import com.velbeno.gifshow.v3.editor.clip_v2.repo.ClipRepo
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineConfig
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect
import com.velbeno.gifshow.v3.model.BaseTimelineConfig
import com.velbeno.utility.Log

import java.security.InvalidParameterException

private const val TAG = "TimelineViewModel"

const val THUMBNAIL_WIDTH_DP = 38.toFloat()
const val THUMBNAIL_HEIGHT_DP = 50.toFloat()
const val THUMBNAIL_FRAME_PER_SECOND = 0.75f
/**
 * Shortest segment duration passed to TimelineConfig; MIN_TOTAL_DURATION also gates the delete
 * button below.
 */
const val MIN_SPLIT_SEGMENT_DURATION = 0.2
const val MIN_TOTAL_DURATION = 1.0

class TimelineViewModel(
    private val mSegmentList: ListLiveData2<SplitSegment>,
    private val mDeleteButtonEnable: MutableLiveData<Boolean>,
    private val mTrackAssetList: ListLiveData2<EditorSdk2.TrackAsset>,
    private val mActionStack: EditorActionStack<AbsEditAction<EditorSdk2.TrackAsset>>,
    private val mClipRepo: ClipRepo,
    private val mTotalDuration: LiveData<Double>
) {

    /**
     * Built on first access from 38x50 dp thumbnails in pixels; the third value is width times
     * 0.75, so a 114 px width gives 85.5.
     */
    val mTimelineConfig: TimelineConfig by lazy {
        val height = CommonUtil.dip2px(THUMBNAIL_HEIGHT_DP)
        val width = CommonUtil.dip2px(THUMBNAIL_WIDTH_DP)
        val thumbnailConfig = BaseTimelineConfig.ThumbnailConfig(
            width,
            height,
            (width.toFloat() * THUMBNAIL_FRAME_PER_SECOND).toDouble()
        )
        TimelineConfig(thumbnailConfig, MIN_SPLIT_SEGMENT_DURATION, MIN_TOTAL_DURATION)
    }

    /**
     * Selected segment index; selectAt always sets it together with mPointerSegmentIndex.
     */
    var mCurrentSelectIndex: Int = -1
    var mPointerSegmentIndex: Int = -1


    /**
     * Returns true for an out-of-range index, so callers treat true as bad input.
     */
    private fun checkIndex(index: Int) = index < 0 || index >= mSegmentList.size

    /**
     * Clamps an index past the end to the last segment, e.g. index 5 on a 3-item list points
     * segment 2; an empty list clamps to -1 and nothing changes. The last segment never shows a
     * transition marker because no segment follows it.
     */
    private fun point(index: Int) {
        Log.d(TAG, "point:: index=[${index}]")

        val transformIndex = if (index >= mSegmentList.size) {
            mSegmentList.size - 1
        } else {
            index
        }

        if (transformIndex == -1) {
            return
        }

        val segment = mSegmentList.get(transformIndex)

        segment?.let {
            it.pointed = true
            // 点击最后一个无法展示 transition
            it.showTransition = transformIndex != mSegmentList.size - 1
            mPointerSegmentIndex = transformIndex
            mSegmentList.setItem(transformIndex, it)
            updateDeleteButtonState()
        }
    }

    /**
     * Clears the current pointer using mPointerSegmentIndex, while the private overload below
     * takes an index and clamps it the way point does.
     */
    fun unPoint() {
        Log.d(TAG, "unPoint:: index=[${mPointerSegmentIndex}]")
        if (mPointerSegmentIndex == -1) {
            return
        }

        mSegmentList.get(mPointerSegmentIndex)?.let {
            it.pointed = false
            val oldIndex = mPointerSegmentIndex
            mPointerSegmentIndex = -1
            mSegmentList.setItem(oldIndex, it)
        }
    }

    private fun unPoint(index: Int) {
        Log.d(TAG, "unPoint:: index=[${index}]")
        val transformIndex = if (index >= mSegmentList.size) {
            mSegmentList.size - 1
        } else {
            index
        }

        if (transformIndex == -1) {
            return
        }

        val segment = mSegmentList.get(transformIndex)

        if (segment != null) {
            segment.pointed = false
            mSegmentList.setItem(transformIndex, segment)
            mPointerSegmentIndex = -1
        }
    }

    /**
     * Changes a segment only if the one at the clamped index is selected; it then restores its
     * transition marker, unless it is last, and clears mCurrentSelectIndex.
     */
    fun unSelect(index: Int = mCurrentSelectIndex) {
        Log.d(TAG, "unSelect:: index=[${index}], mCurrentSelectIndex=[${mCurrentSelectIndex}]")
        val transformIndex = if (index >= mSegmentList.size) {
            mSegmentList.size - 1
        } else {
            index
        }

        if (transformIndex == -1) {
            return
        }

        val segment = mSegmentList.get(transformIndex)
        if (segment?.selected == true) {
            segment.selected = false
            segment.showTransition = transformIndex != mSegmentList.size - 1
            mCurrentSelectIndex = -1
            mSegmentList.setItem(transformIndex, segment)
        }
    }

    // transitionfragment start， should not select Segment
    fun selectAt(index: Int) {
        Log.d(TAG, "selectAt:: index=[$index], CurrentSelectIndex=[$mCurrentSelectIndex]")

        if (isTransitionFragmentOpen) {
            Log.d(TAG, "selectAt:: transitionfragment open will not refresh item")
            return
        }

        // Reselecting the same index does nothing, so the flags are not written again.
        if (mCurrentSelectIndex == index) {
            return
        }

        // 切换indexselect，unpoint，unselect上一个索引
        unPoint(mPointerSegmentIndex)
        unSelect(mCurrentSelectIndex)

        // No range check here; clickSegmentAt validates the index before calling.
        val segment = mSegmentList.get(index)

        // selected 与 pointed 同时设置
        segment?.run {
            this.selected = true
            this.pointed = true
            // A selected segment hides its transition marker; unSelect and onTransitionOpen bring
            // it back.
            this.showTransition = false
            mCurrentSelectIndex = index
            mPointerSegmentIndex = index
            mSegmentList.setItem(index, this)
        }
    }

    /**
     * Enables delete only if the total left after removing the pointed segment stays above
     * MIN_TOTAL_DURATION, with the previous segment's transition cost time added back. Example:
     * total 3.0, speed-adjusted duration 2.5, previous cost 0.3 gives 0.8, so delete is disabled.
     * A missing total counts as 0.0.
     */
    fun updateDeleteButtonState() {

        val transFormIndex = if (mPointerSegmentIndex >= mSegmentList.size) {
            mSegmentList.size - 1
        } else {
            mPointerSegmentIndex
        }

        if (transFormIndex == -1) return
        val segment = mSegmentList.get(transFormIndex)
        segment?.run {
            val preCostTime =
                mSegmentList.get(transFormIndex - 1)?.transition?.transitionEffect?.mCostTime
                    ?: 0.0
            val totalDuration = mTotalDuration.value ?: 0.0
            val reaminDuration = totalDuration - getDurationWithSpeed() + preCostTime
            mDeleteButtonEnable.value = reaminDuration > MIN_TOTAL_DURATION
            Log.d(
                "TimelineCoordinate",
                "updateDeleteButtonState:: totalDuration=[$totalDuration], if deleteSegment remainDuration=[$reaminDuration], " +
                        "mDeleteButtonEnable=[${mDeleteButtonEnable.value}]"
            )
        }
    }

    var mOnAttach = false

    fun pointAt(index: Int) {
        pointAt(index, false)
    }

    /**
     * With forceUpdate true, an already pointed index is pointed again so its flags are rewritten.
     */
    fun pointAt(
        index: Int,
        forceUpdate: Boolean,
    ) {
//        需要保证transitionPanel open时，不受timeline pointAt index
        if (isTransitionFragmentOpen) {
            return
        }

//      已指向就不需要point（唯一 point）
        if (mPointerSegmentIndex == index && !forceUpdate) {
            return
        }

        if (checkIndex(index)) {
            DebugUtil.logError(InvalidParameterException("TimelineViewModel pointAt input a bad index=[$index]"))
            return
        }

        // 不相等才 unselect
        if (index != mCurrentSelectIndex) {
            unSelect(mCurrentSelectIndex)
        }

        // The old pointer is cleared before the new one is set, so only one segment stays pointed.
        unPoint(mPointerSegmentIndex)
        point(index)

    }

    /**
     * Validates the index, then selects, which also points the segment.
     */
    fun clickSegmentAt(index: Int) {
        Log.d(TAG, "clickSegmentAt index=[${index}]")

        if (checkIndex(index)) {
            DebugUtil.logError(InvalidParameterException("TimelineViewModel clickSegmentAt input a bad index=[$index]"))
            return
        }
        selectAt(index)
    }

    // 返回 分割线 click action 是否成功
    fun onTransitionClick(newIndex: Int): Boolean {
        // 当前未点击已经选中的，且新的索引不是最后一个分割段
        if (newIndex != mTransitionSelectedIndex && newIndex < mSegmentList.size - 1) {
            if (newIndex >= 0) {
                val leftSeg = mSegmentList.get(newIndex)
                val rightSeg = mSegmentList.get(newIndex + 1)
                if (leftSeg?.canShowTransition() == false) {
                    ToastHelper.showWarningToast(R.string.add_transition_duration_too_short)
                    return false
                }
                if (rightSeg?.canShowTransition() == false) {
                    ToastHelper.showWarningToast(R.string.add_transition_duration_too_short)
                    return false
                }
            }
            if (mClipRepo.hasTimeReverseEffect()) {
                ToastHelper.showToast(R.string.clip_transition_conflict_with_effect)
                return false
            }
            // The old divider is deselected before the new one is selected, so at most one divider
            // is marked.
            if (mTransitionSelectedIndex >= 0) {
                mSegmentList.get(mTransitionSelectedIndex)?.let {
                    it.transition.selected = false
                    mSegmentList.setItem(mTransitionSelectedIndex, it)
                }
            }
            if (newIndex >= 0) {
                mSegmentList.get(newIndex)?.let {
                    it.transition.selected = true
                    mSegmentList.setItem(newIndex, it)
                }
            }
            mTransitionSelectedIndex = newIndex
            return true
        }
        return false
    }

    // pointindex 的转场类型，initType 的转场类型 均相同即 all同时转场类型相同
    fun getTransitionInfo(): Pair<Boolean, List<Int>> {
        var cMixed = false
        val types = ArrayList<Int>()
        var initType = -1
        mSegmentList.value?.list?.let {
            for (i in it.indices) {
                if (i == it.size - 1) continue// 跳过最后一个
                if (!it[i].canShowTransition()) continue// 跳过无资格设置转场的分割线
                if (!it[i + 1].canShowTransition()) continue// 跳过下一个转场的特殊处理
                if (initType < 0) {// 此时第一个 type 一定代表个转场列表类型
                    initType = it[i].transition.transitionEffect.mLogId
                }
                if (it[i].transition.transitionEffect.mLogId == DEFAULT_EFFECT.mLogId) {//不包含默认转场
                    cMixed = true
                } else {
                    types.add(it[i].transition.transitionEffect.mLogId)
                }
                cMixed = cMixed || it[i].transition.transitionEffect.mLogId != initType
            }
            return Pair(!cMixed, types)
        }
        return Pair(false, types)
    }

    /**
     * Range of the segment before trimming, handed to TrackRangeEditAction; an empty TimeRange is
     * used if it is unset.
     */
    var mCurrentSegmentOriginTimeRange: EditorSdk2.TimeRange? = null
    var mTransitionSelectedIndex = -1
    /**
     * While true, pointAt and selectAt ignore calls.
     */
    var isTransitionFragmentOpen = false

    /**
     * Drops the selection so that segment shows its transition again. It also hides the pointer
     * mark but keeps mPointerSegmentIndex, so onTransitionClose can restore it.
     */
    fun onTransitionOpen() {
        isTransitionFragmentOpen = true

        if (mCurrentSelectIndex != -1) {
            val segment = mSegmentList.get(mCurrentSelectIndex)
            segment?.let {
                it.selected = false
                it.pointed = false
                it.showTransition = true
                mSegmentList.setItem(mCurrentSelectIndex, it)
                mCurrentSelectIndex = -1
            }
        }

        mSegmentList.get(mPointerSegmentIndex)?.let {
            it.pointed = false
            mSegmentList.setItem(mPointerSegmentIndex, it)
        }
    }

    fun onTransitionClose() {
        isTransitionFragmentOpen = false
        mSegmentList.get(mPointerSegmentIndex)?.let {
            it.pointed = true
            mSegmentList.setItem(mPointerSegmentIndex, it)
        }
    }

    /**
     * Clears both indices without changing any segment's flags.
     */
    fun onDeleteSegment() {
        mPointerSegmentIndex = -1
        if (mCurrentSelectIndex != -1) {
            mCurrentSelectIndex = -1
        }
    }

    /**
     * Offsets are added to the segment's drag-handle times: handles 1.0 to 4.0 with dStartTime 0.5
     * and dEndTime -1.0 give start 1.5 and duration 1.5. Nothing happens without a selected
     * segment.
     */
    fun adjustSegmentTime(
        dStartTime: Double,
        dEndTime: Double,
        transitionEffect: TransitionEffect?,
        playTime: Double,
    ) {
        Log.d(TAG, "adjustSegmentTime:: dStartTime=[$dStartTime] dEndTime=[$dEndTime]")
        if (mCurrentSelectIndex == -1) {
            return
        }

        mSegmentList.value?.run {
            val segment = this.list[mCurrentSelectIndex]
            val newTimeRange = EditorSdk2.TimeRange().apply {
                start = segment.dragHandleStartTime + dStartTime
                duration = segment.dragHandleEndTime + dEndTime - this.start
            }

            Log.d(
                TAG,
                "adjustSegmentTime:: newTimeRange.start=[${newTimeRange.start}] newTimeRange.duration=[${newTimeRange.duration}]"
            )

            val action = TrackRangeEditAction(
                targetIndex = mCurrentSelectIndex,
                mTrackAssetListLiveData = mTrackAssetList,
                mCurrentTimeRange = newTimeRange,
                mTransitionToAdd = transitionEffect,
                mOriginTimeRange = mCurrentSegmentOriginTimeRange ?: EditorSdk2.TimeRange()
            )

            //1. stackpush 用来回滚
            mActionStack.pushAction(action)

            //2. 同步 project
            mClipRepo.syncProject(mTrackAssetList, playTime)

            //3. 同步草稿
            mClipRepo.syncDraft(action, false, mTrackAssetList)

            // The segment's duration changed, so delete availability is computed again.
            updateDeleteButtonState()
        }
    }

    /**
     * Clears all three indices but leaves segment flags and isTransitionFragmentOpen as they are.
     */
    fun reset() {
        mPointerSegmentIndex = -1
        mCurrentSelectIndex = -1
        mTransitionSelectedIndex = -1
    }
}

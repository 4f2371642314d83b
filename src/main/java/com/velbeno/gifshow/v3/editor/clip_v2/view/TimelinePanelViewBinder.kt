/*
 * Binds the clip-editing panel, made up of the timeline, the undo, split, delete and play buttons
 * and the transition panel, to the shared ClipViewModel. User gestures flow from TimelineView
 * listeners and button clicks into ViewModel calls, which mostly pause playback first. The
 * ViewModel's LiveData flows back through observers registered in init, which update the timeline,
 * button states, the loading dialog and the play icon. Segment list changes arrive as ListHolder
 * deltas and become single-item or whole-list timeline notifications. Closing the transition panel
 * is driven by writing false to mTransitionPanelStatus, whose observer runs the close animation,
 * and mDoingAction blocks undo and delete while the timeline is refreshing.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.kuaishou.kotlin.livedata.ListHolder
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.fragment.AttrAnimProgressFragment
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.BaseEditorFragment
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.v3.editor.clip.ClipV2AnimationHelper
import com.velbeno.gifshow.v3.editor.clip.ClipV2Logger
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineListener
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineSegmentViewHolder
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget.TimelineView
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipViewModel
import com.velbeno.gifshow.v3.editor.clip_v2.widget.BaseTimelineView
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect
import com.velbeno.gifshow.v3.editor.transition.TransitionEffectFragment
import com.velbeno.utility.Log

import app.ui.base.RootViewHolder

private const val TAG = "TimelinePanelViewBinder"

open class TimelinePanelViewBinder(val fragment: Fragment, rootView: View) : RootViewHolder(rootView), EditorViewListener {

    val INVISIBLE_ALPHA = 0.0f
    val VISIBLE_ALPHA = 1.0f
    /**
     * The 300 ms duration is used by the button fades, the container slide-out and the clip
     * container height animation.
     */
    val OPEN_PANEL_ANIM_TIME = 300L

    // 未进入transition时, clip_container的高度, 单位dp
    private val CLIP_CONTAINER_NORMAL_HEIGHT = 250f

    // 进入transition时, clip_container的高度
    private val CLIP_CONTAINER_HEIGHT_WITH_TRANSITION = 298f

    /**
     * Scoped to the fragment, so binders created with the same fragment share this model and its
     * LiveData.
     */
    val clipViewModel = ViewModelProviders.of(fragment).get(ClipViewModel::class.java)

    val mTimelineView: TimelineView = rootView.findViewById(R.id.timeline_core_view)
    val mUndoButton: View = rootView.findViewById(R.id.range_skip_undo)
    private val mUndoIcon: View = rootView.findViewById(R.id.range_skip_undo_icon)
    private val mUndoText: View = rootView.findViewById(R.id.range_skip_undo_text)
    val mSplitButton: View = rootView.findViewById(R.id.range_skip_select)
    val mDeleteButton: View = rootView.findViewById(R.id.range_skip_delete)
    private val mDeleteIcon: View = rootView.findViewById(R.id.range_skip_delete_icon)
    private val mDeleteText: View = rootView.findViewById(R.id.range_skip_delete_text)
    val mPlayButton: View = rootView.findViewById(R.id.btn_play_control)
    val mContainer: FrameLayout = rootView.findViewById(R.id.transition_container)
    /**
     * Its height is animated between the normal and transition dp heights when the transition
     * panel opens and closes.
     */
    private val mClipContainer: RelativeLayout = rootView.findViewById(R.id.clip_fragment_container)


    private val mOptionView: View = rootView.findViewById(R.id.opview)

    // 打开transition面板时clip_container的高度渐变
    private val mOpenPanelAnim = ValueAnimator.ofInt(CommonUtil.dip2px(CLIP_CONTAINER_NORMAL_HEIGHT),
        CommonUtil.dip2px(CLIP_CONTAINER_HEIGHT_WITH_TRANSITION))

    /**
     * Created once and reused, so opening again while the container is visible only calls update
     * on it.
     */
    private val mTransitionFragment = TransitionEffectFragment()

    private var mAttach = false

    /**
     * Holds the dialog between mShowLoading's true and false values, and is null otherwise.
     */
    private var mDialog: AttrAnimProgressFragment? = null

    //是否正在刷新列表
    private var mDoingAction = false

    /**
     * Shared by undo, split and delete; ClipV2AnimationHelper.onTouchButton's return value decides
     * whether the touch is consumed.
     */
    val mButtonOnTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            return ClipV2AnimationHelper.onTouchButton(view, event)
        }
    }

    private val timelineListener: TimelineListener = object : TimelineListener {

        override fun onClickSegment(index: Int) {
            // Tapping the already selected segment clears the selection. Tapping another segment
            // informs the timeline first, pauses playback, selects the segment, then reads the
            // timeline's time and pointer to refresh the player time and the split and delete
            // states.
            if (clipViewModel.getCurrentSelectedIndex() == index) {
                clipViewModel.unSelect()
            } else {
                mTimelineView.onClickSegment(index)
                clipViewModel.pausePlayer()
                clipViewModel.clickSegmentAt(index)
                clipViewModel.updatePlayerTime(mTimelineView.currentPlayerTime, mTimelineView.currentPointedIndex)
                clipViewModel.updateSplitButtonState(index, mTimelineView.currentPlayerTime)
                clipViewModel.updateDeleteButtonState()
            }
        }

        override fun onHandlerDragEnd(index: Int, isStart: Boolean, time: Double) {
            // Only the dragged edge receives a time and the other argument is 0.0; for example,
            // dragging an end handle to 4.2 calls adjustSegmentTime(0.0, 4.2).
            clipViewModel.adjustSegmentTime(if (isStart) time else 0.0, if (!isStart) time else 0.0)
            clipViewModel.updateSplitButtonState(index, mTimelineView.currentPlayerTime)
            ClipV2Logger.logDragSegmentEnd()
        }

        override fun onHandlerDragStart(index: Int, isStart: Boolean) {
            clipViewModel.pausePlayer()
            clipViewModel.startDragging(index, isStart)
            // The split state is checked at the dragged edge: a start handle uses this segment's
            // project start, and an end handle uses the start of index + 1, the boundary with the
            // next segment.
            val splitTime = if (isStart) {
                clipViewModel.getSegmentStartInProject(index)
            } else {
                clipViewModel.getSegmentStartInProject(index + 1)
            }
            clipViewModel.updateSplitButtonState(index, splitTime)
        }

        override fun onHandlerDragging(index: Int, isStart: Boolean, draggingTime: Double) {
            // Called repeatedly while dragging; the final time is committed separately in
            // onHandlerDragEnd.
            clipViewModel.adjustSegmentTimeOnDragging(index, isStart, draggingTime)
        }

        override fun onTimelineScrollChange(draggingTime: Double) {
            // A manual scroll pauses playback, moves the player to the scrolled time at the
            // pointed segment, re-checks split and hides the move-timeline tip.
            clipViewModel.pausePlayer()
            clipViewModel.updatePlayerTime(draggingTime, mTimelineView.currentPointedIndex)
            clipViewModel.updateSplitButtonState(mTimelineView.currentPointedIndex, draggingTime)
            clipViewModel.dismissMoveTimelineTips();
        }

    }

    private val onClickTransitionItemListener = object : TimelineSegmentViewHolder.OnClickTransitionItemListener {

        override fun onClickTransitionItem(index: Int) {
            clipViewModel.pausePlayer()
            // onTransitionClick decides whether the panel may open. The panel then opens with the
            // effect of segment index's transition, and nothing opens if the segment, its
            // transition or its effect is null.
            if (clipViewModel.onTransitionClick(index)) {
                ClipV2Logger.logClickTransitionIcon()
                val segment = clipViewModel.mSegmentList[index]
                segment?.transition?.transitionEffect?.let {
                    openTransitionFragment(it)
                }
            }
        }
    }

    /**
     * onSelect and onClickApplyAll change the effect while the panel stays open. onConfirm and
     * onReset close it by writing false to mTransitionPanelStatus, whose observer in init pauses
     * playback, runs resetTransitionEffect and calls closeTransitionFragment.
     */
    private val transitionSelectListener = object : TransitionEffectFragment.TransitionSelectListener {

        override fun onSelect(effect: TransitionEffect, apply2All: Boolean) {
            clipViewModel.changeTransitionEffect(effect, apply2All)
            clipViewModel.previewTransition()
            ClipV2Logger.logClickTransitionItem(effect.mLogId)
        }

        override fun onConfirm(effect: TransitionEffect, apply2All: Boolean, durationChanged: Boolean) {
            clipViewModel.pausePlayer()
            // Confirmation runs before the status turns false, so the observer's
            // resetTransitionEffect comes after it.
            clipViewModel.confirmTransitionEffect(effect, apply2All, durationChanged)
            (clipViewModel.mTransitionPanelStatus as MutableLiveData<Boolean>).value = false
        }

        override fun onReset(prevEffect: TransitionEffect) {
            clipViewModel.pausePlayer()
            clipViewModel.resetTransitionEffect()
            (clipViewModel.mTransitionPanelStatus as MutableLiveData<Boolean>).value = false
        }

        override fun onClickApplyAll(effect: TransitionEffect, apply2All: Boolean) {
            clipViewModel.changeTransitionEffect(effect, apply2All)
        }

        override fun onTouchButton(down: Boolean, hasSlowTransition: Boolean) {
            clipViewModel.onTouchTransitionItem(down, hasSlowTransition)
        }
    }

    init {

        // Undo starts disabled; afterwards its icon and text follow mUndoButtonEnable.
        mUndoButton.isSelected = false
        mUndoIcon.isEnabled = false
        mUndoText.isEnabled = false
        // Bound before the observers below are registered, so the timeline already has its config
        // and listeners when LiveData delivers values.
        mTimelineView.bind(clipViewModel.timelineConfig, timelineListener, onClickTransitionItemListener)

        clipViewModel.mRefreshTimelineThumbnail.observe(fragment.viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(index: Int?) {
                // The index is asserted non-null, so a null value would throw.
                mTimelineView.updateTrackThumbnail(index!!)
            }
        })

        mTimelineView.addOnPointerChangeListener(object : BaseTimelineView.OnPointerIndexChangeListener {
            override fun onPointedIndexChange(index: Int) {
                clipViewModel.pointerSegmentAt(index)
            }

            override fun onSelect(index: Int) {
                clipViewModel.selectSegmentAt(index)
            }

        })
        mTimelineView.addOnDoActionListener(object : BaseTimelineView.OnDoActionListener {
            override fun onActionDoing() {
                // While the timeline is refreshing its list, undo and delete clicks are ignored.
                mDoingAction = true
            }

            override fun onActionDone() {
                mDoingAction = false
            }

        })
        mTimelineView.renderPointerDuration(mTimelineView.currentPlayerTime)

        clipViewModel.mShowLoading.observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(show: Boolean?) {
                // A true value creates and shows a new progress dialog, and false dismisses it and
                // clears the reference.
                if (show!!) {
                    mDialog = AttrAnimProgressFragment()
                    mDialog?.show(fragment.childFragmentManager, "init clip value")
                } else {
                    mDialog?.dismiss()
                    mDialog = null
                }
            }
        })

        clipViewModel.mSegmentList.observe(fragment.viewLifecycleOwner, object : Observer<ListHolder<SplitSegment>> {
            override fun onChanged(holder: ListHolder<SplitSegment>?) {
                // A ListHolder describes one change as a position, an update type and an optional
                // ClipActionType payload; for example, INSERT at 2 passes list[2] to
                // notifySegmentAdd, while REMOVE passes only the position.
                val pos = holder!!.position
                when (holder.updateType) {
                    ListHolder.UpdateType.CHANGE -> {
                        mTimelineView.notifySegmentChanged(pos, holder.list[pos], holder.payload as AbsEditAction.ClipActionType?)
                    }
                    ListHolder.UpdateType.REMOVE -> {
                        mTimelineView.notifySegmentRemove(pos, holder.payload as AbsEditAction.ClipActionType?)
                    }
                    ListHolder.UpdateType.INSERT -> {
                        mTimelineView.notifySegmentAdd(pos, holder.list[pos], holder.payload as AbsEditAction.ClipActionType?)
                    }
                    // A full reload rebinds the whole list, points the model at the timeline's
                    // current index and redraws the total duration from the timeline; other update
                    // types do nothing.
                    ListHolder.UpdateType.CHANGE_ALL -> {
                        mTimelineView.notifySegmentListChanged(holder.list)
                        clipViewModel.pointerSegmentAt(mTimelineView.currentPointedIndex)
                        mTimelineView.renderTotalDuration(mTimelineView.totalDuration)
                    }
                    else -> {
                    }
                }
            }
        })

        clipViewModel.mTotalDuration.observe(fragment.viewLifecycleOwner, object : Observer<Double> {
            override fun onChanged(duration: Double?) {
                // Each new total redraws both the total label and the pointer time label.
                mTimelineView.renderTotalDuration(duration!!)
                mTimelineView.renderPointerDuration(mTimelineView.currentPlayerTime)
            }
        })

        clipViewModel.mPlayerCurrentTime.observe(fragment.viewLifecycleOwner, object : Observer<Double> {

            override fun onChanged(t: Double?) {
                // In edit mode, player time does not scroll the timeline; otherwise the timeline
                // scrolls to the time and the model's current index, and split is re-checked at
                // the new pointer.
                if (!mTimelineView.isEditMode) {
                    Log.d(TAG, "mPlayerCurrentTime=[$t]")
                    mTimelineView.scrollTimeline(t!!, clipViewModel.mPlayerCurrentIndex)
                    clipViewModel.updateSplitButtonState(mTimelineView.currentPointedIndex, mTimelineView.currentPlayerTime)
                }
            }
        })

        clipViewModel.mDeleteButtonEnable.observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(enable: Boolean?) {
                // One flag drives three views: the selected state of the button and the enabled
                // state of its icon and text.
                mDeleteButton.isSelected = enable!!
                mDeleteIcon.isEnabled = enable
                mDeleteText.isEnabled = enable
            }
        })

        clipViewModel.mUndoButtonEnable.observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(enable: Boolean?) {
                mUndoButton.isSelected = enable!!
                mUndoIcon.isEnabled = enable
                mUndoText.isEnabled = enable
            }

        })
        clipViewModel.mPlayerStatusChange.observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {

            override fun onChanged(t: Boolean?) {
                // While playing, the button shows the pause icon and the timeline mode is off;
                // while paused, it shows the play icon and the mode is on. isSelected mirrors
                // playing and is read by the play click handler.
                if (t!!) {
                    mPlayButton.setBackgroundResource(R.drawable.edit_icon_clip_pause)
                    mTimelineView.setTimelineMode(false)
                    mPlayButton.isSelected = true
                } else {
                    mPlayButton.setBackgroundResource(R.drawable.edit_icon_clip_play)
                    mTimelineView.setTimelineMode(true)
                    mPlayButton.isSelected = false
                }
            }
        })

        clipViewModel.mTransitionPanelStatus.observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Only false acts here, because opening is done directly in
                // openTransitionFragment.
                if (!t!!) {
                    clipViewModel.pausePlayer()
                    clipViewModel.resetTransitionEffect()
                    closeTransitionFragment()
                }
            }
        })

        mUndoButton.isSelected = true
        mUndoButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Ignored while the timeline reports an action in progress, so undo never runs
                // against a list that is being refreshed.
                if (mDoingAction) return
                clipViewModel.pausePlayer()
                clipViewModel.undo()
                clipViewModel.updateSplitButtonState(mTimelineView.currentPointedIndex, mTimelineView.currentPlayerTime)

                // The selection is cleared only when isUndoNeedUnSelect is true.
                if (clipViewModel.isUndoNeedUnSelect) {
                    clipViewModel.unSelect()
                }
            }

        })
        mUndoButton.setOnTouchListener(mButtonOnTouchListener)

        mSplitButton.isSelected = true
        mSplitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                clipViewModel.pausePlayer()
                // Splits at the timeline's current pointed segment and time.
                clipViewModel.splitSegment(mTimelineView.currentPointedIndex, mTimelineView.currentPlayerTime)
            }

        })
        mSplitButton.setOnTouchListener(mButtonOnTouchListener)

        mDeleteButton.isSelected = true
        mDeleteButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mDoingAction) return
                clipViewModel.pausePlayer()
                clipViewModel.deleteSegment(mTimelineView.currentPointedIndex)
                clipViewModel.updateSplitButtonState(mTimelineView.currentPointedIndex, mTimelineView.currentPlayerTime)
            }

        })
        mDeleteButton.setOnTouchListener(mButtonOnTouchListener)

        mPlayButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The selected state set by the mPlayerStatusChange observer decides the action:
                // selected means playing, so the click pauses.
                if (mPlayButton.isSelected) {
                    clipViewModel.pausePlayer()
                    ClipV2Logger.logClickPlay(false, clipViewModel.isTransitionPanelOpen())
                } else {
                    clipViewModel.playVideo()
                    ClipV2Logger.logClickPlay(true, clipViewModel.isTransitionPanelOpen())
                }
            }
        })

        mOpenPanelAnim.duration = OPEN_PANEL_ANIM_TIME
        // Each frame writes the animated pixel height into the clip container and requests layout:
        // from dip2px(250) to dip2px(298) on start, and back on reverse.
        mOpenPanelAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator?) {
                mClipContainer.layoutParams.height = animator!!.animatedValue as Int
                mClipContainer.requestLayout()
            }
        })

        clipViewModel.mLoadStatusChange.observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            // The loaded value is not read, so every change triggers the scroll and the tips.
            override fun onChanged(loaded: Boolean?) {
                // 初始状态下时间轴滚动到当前播放器位置
                mTimelineView.scrollAfterLayout(clipViewModel.mPlayerCurrentTime.value ?: 0.0, clipViewModel.mPlayerCurrentIndex)
                // 进入编辑页后请求toast提示以下移动时间轴
                clipViewModel.showMoveTimelineTips();
                // 尝试显示速度条提示
                clipViewModel.tryToShowSpeedTip()
            }
        })

    }

    override fun onAttach() {
        Log.d(TAG, "onAttach")
        mAttach = true
        (fragment as ClipFragmentV2).getTouchView().setOnClickListener {
            clipViewModel.unSelect()
        }
    }

    override fun onDetach() {
        Log.d(TAG, "onDetach")
        mAttach = false
        // Closing an open panel through the LiveData runs the same close path as confirm and
        // reset, before the timeline and views are reset.
        if (clipViewModel.mTransitionPanelStatus.value == true) {
            (clipViewModel.mTransitionPanelStatus as MutableLiveData<Boolean>).value = false
        }
        mTimelineView.resetToStart()
        resetViewStatus()
    }



    override fun onEnterAnimationFinish() {
        // Acts only when a time-reverse effect exists, re-scrolling after the enter animation with
        // -1.0 as the time when the model holds none.
        if (clipViewModel.mHasTimeReverseEffect) {
            val t = clipViewModel.mPlayerCurrentTime.value ?: -1.0
            val index = clipViewModel.mPlayerCurrentIndex
            mTimelineView.scrollTimeline(t, index)
            clipViewModel.updateSplitButtonState(index, t)
            clipViewModel.updateDeleteButtonState()
        }
    }

    open fun openTransitionFragment(transitionEffect: TransitionEffect) {
        clipViewModel.clearTips()

        // When the container is already visible, only the shown fragment is updated, and
        // onTransitionOpen is not called again.
        if (mContainer.visibility == View.VISIBLE) {
            mTransitionFragment.update(transitionEffect)
        } else {
            // Fades undo, delete, split and the option bar out over 300 ms.
            ClipV2AnimationHelper.doAlphaAnimation(mUndoButton, VISIBLE_ALPHA, INVISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mDeleteButton, VISIBLE_ALPHA, INVISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mSplitButton, VISIBLE_ALPHA, INVISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mOptionView, VISIBLE_ALPHA, INVISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            val activity = fragment.activity
            // Without an activity the buttons still fade and onTransitionOpen still runs, but no
            // fragment is shown and the container is not made visible.
            if (activity != null) {
                mContainer.visibility = View.VISIBLE
                mTransitionFragment.bind(transitionEffect, clipViewModel.isApplyAll(), transitionSelectListener, true,
                    R.layout.clip_transition_layout, R.layout.clip_transition_item)
                mTransitionFragment.showFragment(R.id.transition_container, activity)

                // Grows the clip container; movePlayerView with true shifts the player for the
                // transition layout, and close passes the same dimensions with false.
                mOpenPanelAnim.start()
                (this.fragment as BaseEditorFragment).editorDelegate.movePlayerView(CommonUtil.dimen(R.dimen.editor_push_up_height_new_clip),
                    CommonUtil.dimen(R.dimen.editor_push_up_height_clip_transition), CommonUtil.dimen(R.dimen.editor_push_up_margin), CommonUtil.dimen(R.dimen.editor_push_up_margin), true)
            }
            clipViewModel.onTransitionOpen()
        }
    }

    open fun closeTransitionFragment() {
        // Acts only while the container is visible, so closing an already hidden panel does
        // nothing.
        if (mContainer.visibility == View.VISIBLE) {
            ClipV2AnimationHelper.doAlphaAnimation(mUndoButton, INVISIBLE_ALPHA, VISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mDeleteButton, INVISIBLE_ALPHA, VISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mSplitButton, INVISIBLE_ALPHA, VISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mOptionView, INVISIBLE_ALPHA, VISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)

            // Slides the container down by its own height; both end and cancel restore
            // translationY to 0 and hide it, so the next open starts in place.
            ClipV2AnimationHelper.doTranslateAnimation(mContainer, 0f, mContainer.height.toFloat(),
                OPEN_PANEL_ANIM_TIME,
                object : Animator.AnimatorListener {

                    override fun onAnimationCancel(animator: Animator?) {
                        mContainer.translationY = 0f
                        mContainer.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animator: Animator?) {
                        mContainer.translationY = 0f
                        mContainer.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animator: Animator?) {

                    }

                    override fun onAnimationStart(animator: Animator?) {

                    }

                })

            // Plays the height animation back toward the normal height.
            mOpenPanelAnim.reverse()
            (this.fragment as BaseEditorFragment).editorDelegate.movePlayerView(CommonUtil.dimen(R.dimen.editor_push_up_height_new_clip),
                CommonUtil.dimen(R.dimen.editor_push_up_height_clip_transition), CommonUtil.dimen(R.dimen.editor_push_up_margin), CommonUtil.dimen(R.dimen.editor_push_up_margin), false)
            clipViewModel.onTransitionClose()
            // After closing, the model is pointed at the timeline's current index again.
            clipViewModel.pointerSegmentAt(mTimelineView.currentPointedIndex)

        }
    }

    open fun resetViewStatus() {
        // Puts the clip container and buttons back to the closed-panel state without animation;
        // onDetach calls it.
        mClipContainer.layoutParams.height = CommonUtil.dip2px(CLIP_CONTAINER_NORMAL_HEIGHT)
        mContainer.translationY = 0f
        mUndoButton.alpha = 1f
        mUndoButton.scaleX = 1f
        mUndoButton.scaleY = 1f
        mDeleteButton.alpha = 1f
        mDeleteButton.scaleX = 1f
        mDeleteButton.scaleY = 1f
        mSplitButton.alpha = 1f
        mSplitButton.scaleX = 1f
        mSplitButton.scaleY = 1f
    }
}

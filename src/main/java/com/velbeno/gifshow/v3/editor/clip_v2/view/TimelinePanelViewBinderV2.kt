/*
 * Extends the timeline panel binder with speed and rotate controls and a larger play-button touch
 * area. The base touch animations are removed from undo, delete and split, and the play container
 * repeats the base play/pause click. Rotate acts on the timeline's pointed segment. Five radio
 * buttons map the current segment speed to a checked button and a checked button back to
 * changeSpeed, re-syncing when the change returns false. mSpeedPanelShowing records that the user
 * opened the panel, so it hides while a transition is open and reappears when that closes; the
 * overrides also fade the speed and rotate buttons with the transition panel.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.kuaishou.kotlin.livedata.ListHolder
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.v3.editor.clip.ClipV2AnimationHelper
import com.velbeno.gifshow.v3.editor.clip.ClipV2Logger
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect
import com.velbeno.gifshow.widget.SlidingRadioGroup
import com.velbeno.widget.selector.view.SelectShapeRadioButton

class TimelinePanelViewBinderV2(fragment: Fragment,
                                rootView: View) : TimelinePanelViewBinder(fragment, rootView) {


    private val TAG: String = "TimelinePanelViewBinderV2"

    private val mSpeedButton = rootView.findViewById<View>(R.id.range_skip_speed)

    private val mSpeedIcon = rootView.findViewById<KwaiImageView>(R.id.range_skip_speed_icon)

    private val mSpeedChangePanel = rootView.findViewById<SlidingRadioGroup>(R.id.change_speed_panel)
    private val mSpeedSlower = rootView.findViewById<SelectShapeRadioButton>(R.id.speed_slower)
    private val mSpeedSlow = rootView.findViewById<SelectShapeRadioButton>(R.id.speed_slow)
    private val mSpeedNormal = rootView.findViewById<SelectShapeRadioButton>(R.id.speed_normal)
    private val mSpeedFast = rootView.findViewById<SelectShapeRadioButton>(R.id.speed_fast)
    private val mSpeedFaster = rootView.findViewById<SelectShapeRadioButton>(R.id.speed_faster)

    private val mRotateButton = rootView.findViewById<View>(R.id.range_skip_rotate)

    /**
     * Records what the user chose, not visibility: while a transition hides the panel it stays
     * true, so the panel comes back afterwards.
     */
    private var mSpeedPanelShowing = false

    private val mPlayButtonContainer = rootView.findViewById<View>(R.id.btn_play_control_container)

    init {
        mUndoButton.setOnTouchListener(null)
        mDeleteButton.setOnTouchListener(null)
        mSplitButton.setOnTouchListener(null)
        // With sliding enabled, a slide commits the group's checked speed when it ends.
        mSpeedChangePanel.setEnableSlide(true)

        mSpeedChangePanel.setOnSlideStatusChangedListener(object : SlidingRadioGroup.OnSlideStatusChangedListener {
            override fun onSlideEnd() {
                updateSpeedWithCheckedId(mSpeedChangePanel.checkedRadioButtonId)
            }

        })

        mPlayButtonContainer.setOnClickListener {
            if (mPlayButton.isSelected) {
                clipViewModel.pausePlayer()
                ClipV2Logger.logClickPlay(false, clipViewModel.isTransitionPanelOpen())
            } else {
                clipViewModel.playVideo()
                ClipV2Logger.logClickPlay(true, clipViewModel.isTransitionPanelOpen())
            }
        }
        mRotateButton.setOnClickListener {
            ClipV2Logger.logClickRotateIcon()
            clipViewModel.rotateCurrent(mTimelineView.currentPointedIndex)
        }
        mSpeedButton.setOnClickListener {
            // Logs the state before it is toggled.
            ClipV2Logger.logClickSpeedIcon(mSpeedPanelShowing)
            if (mSpeedPanelShowing) {
                hideSpeedPanel(true)
            } else {
                showSpeedPanel(true)
            }
        }

        // All five buttons share this handler, which reads the group's checked id rather than the
        // clicked view.
        val onSpeedChanged = View.OnClickListener {
            updateSpeedWithCheckedId(mSpeedChangePanel.checkedRadioButtonId)
        }

        mSpeedSlower.setOnClickListener(onSpeedChanged)
        mSpeedSlow.setOnClickListener(onSpeedChanged)
        mSpeedNormal.setOnClickListener(onSpeedChanged)
        mSpeedFast.setOnClickListener(onSpeedChanged)
        mSpeedFaster.setOnClickListener(onSpeedChanged)

        // While the panel is showing, every list change re-syncs it so the checked button follows
        // getCurrentSegmentSpeed after edits.
        clipViewModel.mSegmentList.observe(fragment.viewLifecycleOwner, Observer<ListHolder<SplitSegment>> {
            if (mSpeedPanelShowing) {
                updateSpeedPanel()
            }
        })

        // Passing false changes only visibility and leaves mSpeedPanelShowing as it was, so the
        // panel returns only if the user had it open.
        clipViewModel.mTransitionPanelStatus.observe(fragment.viewLifecycleOwner, Observer<Boolean> { isOpen ->
            if (isOpen) {
                hideSpeedPanel(false)
            } else if (mSpeedPanelShowing) {
                showSpeedPanel(false)
            }
        })
    }

    override fun resetViewStatus() {
        mSpeedButton.alpha = 1f
        mSpeedButton.scaleX = 1f
        mSpeedButton.scaleY = 1f
        mRotateButton.alpha = 1f
        mRotateButton.scaleX = 1f
        mRotateButton.scaleY = 1f
    }

    override fun openTransitionFragment(transitionEffect: TransitionEffect) {
        // Checked before super, which makes the container visible, so these fades run only on the
        // first open, as the base fades do.
        if (mContainer.visibility != View.VISIBLE) {
            ClipV2AnimationHelper.doAlphaAnimation(mSpeedButton, VISIBLE_ALPHA, INVISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mRotateButton, VISIBLE_ALPHA, INVISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
        }
        super.openTransitionFragment(transitionEffect)
    }

    override fun closeTransitionFragment() {
        // Uses the same visibility test as the base close, so these fades run only when the base
        // ones do.
        if (mContainer.visibility == View.VISIBLE) {
            ClipV2AnimationHelper.doAlphaAnimation(mSpeedButton, INVISIBLE_ALPHA, VISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
            ClipV2AnimationHelper.doAlphaAnimation(mRotateButton, INVISIBLE_ALPHA, VISIBLE_ALPHA, OPEN_PANEL_ANIM_TIME)
        }
        super.closeTransitionFragment()
    }

    private fun hideSpeedPanel(isLogicClose: Boolean) {
        mSpeedChangePanel.visibility = View.GONE
        if (isLogicClose) {
            mSpeedPanelShowing = false
            mSpeedIcon.setBackgroundResource(R.drawable.edit_icon_clip_speed)
        }
    }

    private fun showSpeedPanel(isLogicShow: Boolean) {
        updateSpeedPanel()
        mSpeedChangePanel.visibility = View.VISIBLE
        if (isLogicShow) {
            mSpeedPanelShowing = true
            mSpeedIcon.setBackgroundResource(R.drawable.edit_icon_clip_speed_selected)
        }
    }

    /**
     * Exact comparisons map 0.33, 0.5, 2.0 and 3.0 to their buttons; any other value, such as 1.0
     * or 1.5, checks normal.
     */
    private fun updateSpeedPanel() {
        val speed = clipViewModel.getCurrentSegmentSpeed()
        if (speed == 0.33) {
            mSpeedChangePanel.check(R.id.speed_slower)
        } else if (speed == 0.5) {
            mSpeedChangePanel.check(R.id.speed_slow)
        } else if (speed == 2.0) {
            mSpeedChangePanel.check(R.id.speed_fast)
        } else if (speed == 3.0) {
            mSpeedChangePanel.check(R.id.speed_faster)
        } else {
            mSpeedChangePanel.check(R.id.speed_normal)
        }
    }


    /**
     * When changeSpeed returns false, the panel is re-synced to the segment's current speed so the
     * checked button matches it; an unknown id does nothing.
     */
    private fun updateSpeedWithCheckedId(checkedId: Int) {
        if (checkedId == R.id.speed_slower) {
            if (!clipViewModel.changeSpeed(mTimelineView.currentPointedIndex, 0.33)) {
                updateSpeedPanel()
            }
        } else if (checkedId == R.id.speed_slow) {
            if (!clipViewModel.changeSpeed(mTimelineView.currentPointedIndex, 0.5)) {
                updateSpeedPanel()
            }
        } else if (checkedId == R.id.speed_normal) {
            if (!clipViewModel.changeSpeed(mTimelineView.currentPointedIndex, 1.0)) {
                updateSpeedPanel()
            }
        } else if (checkedId == R.id.speed_fast) {
            if (!clipViewModel.changeSpeed(mTimelineView.currentPointedIndex, 2.0)) {
                updateSpeedPanel()
            }
        } else if (checkedId == R.id.speed_faster) {
            if (!clipViewModel.changeSpeed(mTimelineView.currentPointedIndex, 3.0)) {
                updateSpeedPanel()
            }
        }
    }

}

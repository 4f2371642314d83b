/*
 * Shows guide bubbles over the clip panel in two stages. ClipViewModel's show-tip LiveData values
 * request a tip. When the value is true, the request goes to ClipTipsViewModel, and the bubble is
 * built only when that view model emits on its matching real-show LiveData. When the value is
 * false, the stored bubble is dismissed and its field cleared. Closing any bubble refreshes the
 * split button state and can chain the speed or split tip. Error strings from ClipViewModel are
 * shown as toasts. Both view models come from the fragment's store, so they are the instances
 * ClipFragmentV2 created in onCreate.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.view

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.popup.view.Bubble
import app.popup.util.Popup2 as Popup
import app.ui.base.RootViewHolder

import com.kwai.library.widget.popup.common.PopupInterface
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipTipsViewModel
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipViewModel
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils

import g.u.s.a.j.toast.ToastHelper


private const val BUBBLE_TYPE_DELETE = 1 // 气泡类型

private const val BUBBLE_TYPE_TIMELINE = 2

private const val BUBBLE_TYPE_SPLIT = 3

private const val BUBBLE_TYPE_SPEED = 4

/**
 * Converted to pixels once when the file loads; the move-timeline bubble is shifted 0dp
 * horizontally and 32dp vertically from its anchor.
 */
private var MOVE_TIMELINE_TIPS_X_OFFSET: Int = CommonUtil.dip2px(0f)

private var MOVE_TIMELINE_TIPS_Y_OFFSET: Int = CommonUtil.dip2px(32f)

private const val TAG = "ClipPanelTipsViewBinder"

class ClipPanelTipsViewBinder(val mFragment: Fragment, mRootView: View) :
    RootViewHolder(mRootView) {

    /**
     * Called without a factory, so this returns the instance the fragment already made in onCreate
     * and shares its state.
     */
    private val mClipViewModel = ViewModelProviders.of(mFragment).get(ClipViewModel::class.java)
    private val mClipTipViewModel = ViewModelProviders.of(mFragment).get(ClipTipsViewModel::class.java)

    private val mTimelineContainerView = mRootView.findViewById<View>(R.id.time_line_container)
    /**
     * findViewById returns null for an id missing from the inflated layout; only the speed view is
     * null-checked before use.
     */
    private val mDeleteView = mRootView.findViewById<View>(R.id.range_skip_delete)
    private val mSplitView = mRootView.findViewById<View>(R.id.range_skip_select)
    private val mSpeedView = mRootView.findViewById<View>(R.id.range_skip_speed)

    /**
     * Each field holds the bubble currently shown for one tip, or null; a false request dismisses
     * it through this reference.
     */
    private var mSplitBubble: Bubble? = null
    private var mDeleteBubble: Bubble? = null
    private var mSpeedBubble: Bubble? = null
    private var mMoveTimelineBubble: Bubble? = null

    /**
     * Observers are bound to the fragment view lifecycle and registered on construction, so they are
     * live from onCreateView on.
     */
    init {
        // True only asks the tips view model to show the split tip; false dismisses any shown
        // bubble and nulls the field, so a repeated false does nothing.
        mClipViewModel.mShowSplitTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {
                    mClipTipViewModel.splitTipsShow()
                } else {
                    mSplitBubble?.dismiss(4)
                    mSplitBubble = null
                }
                Log.i("ClipPanelTipsViewBinder", "mShowSplitTips show:$t")
            }
        })
        // Same request and hide pattern for the delete tip.
        mClipViewModel.mShowDeleteTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {
                    mClipTipViewModel.deleteTipsShow()
                } else {
                    mDeleteBubble?.dismiss(4)
                    mDeleteBubble = null
                }
                Log.i("ClipPanelTipsViewBinder", "mShowDeleteTips show:$t")
            }
        })
        // Same pattern for the speed tip.
        mClipViewModel.mShowSpeedTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {
                    mClipTipViewModel.speedTipsShow()
                } else {
                    mSpeedBubble?.dismiss(4)
                    mSpeedBubble = null
                }
                Log.i("ClipPanelTipsViewBinder", "mShowDeleteTips show:$t")
            }
        })
        // Same pattern for the move-timeline tip.
        mClipViewModel.mShowMoveTimelineTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {
                    mClipTipViewModel.moveTimelineTipsShow()
                } else {
                    mMoveTimelineBubble?.dismiss(4)
                    mMoveTimelineBubble = null
                }
                Log.i("ClipPanelTipsViewBinder", "mShowMoveTimelineTips show:$t")
            }
        })
        mClipTipViewModel.mRealShowSplitTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Each emission builds a new bubble and overwrites the field; the split bubble is
                // the only one not cancelled by an outside touch.
                mSplitBubble = showTips(
                    3,
                    mSplitView,
                    CommonUtil.string(R.string.clip_split_tip),
                    false
                )
                Log.i("ClipPanelTipsViewBinder", "mRealShowSplitTips")
            }
        })
        mClipTipViewModel.mRealShowDeleteTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                mDeleteBubble = showTips(
                    1,
                    mDeleteView,
                    CommonUtil.string(R.string.clip_delete_tip),
                    true
                )
                Log.i("ClipPanelTipsViewBinder", "mRealShowDeleteTips")
            }
        })
        mClipTipViewModel.mRealShowSpeedTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Skips the bubble when the layout has no speed view.
                if (mSpeedView != null) {
                    mSpeedBubble = showTips(
                        4,
                        mSpeedView,
                        CommonUtil.string(R.string.clip_speed_tip),
                        true
                    )
                    Log.i("ClipPanelTipsViewBinder", "mRealShowDeleteTips")
                }
            }
        })
        mClipTipViewModel.mRealMoveTimelineTips.observe(mFragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Only this bubble passes a non-zero offset, the pixel point from the file-level
                // constants.
                mMoveTimelineBubble = showTips(
                    2,
                    mTimelineContainerView,
                    CommonUtil.string(R.string.clip_timeline_tip),
                    true,
                    Point(MOVE_TIMELINE_TIPS_X_OFFSET, MOVE_TIMELINE_TIPS_Y_OFFSET)
                )
                Log.i("ClipPanelTipsViewBinder", "mRealMoveTimelineTips")
            }
        })
        mClipViewModel.mErrToast.observe(mFragment.viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Null or empty messages are ignored.
                if (!TextUtils.isEmpty(t)) {
                    ToastHelper.showToast(t)
                }
            }

        })
    }

    // bubbleType: 1 delete, 2 move timeline, 3 split, 4 speed
    private fun showTips(bubbleType: Int, view: View, tipsStr: String, outsideTouchCanceled: Boolean, offset: Point = Point(0, 0)): Bubble? {
        // The builder stays null while the fragment has no activity, so showTips returns null and
        // no bubble is stored. Bubbles do not auto-dismiss, and touches outside them pass through
        // to the views below.
        var bubbleBuilder = mFragment.activity?.let {
            Bubble.BubbleBuilder(it)
                .setAutoDismiss(false)
                .setText(tipsStr)
                .setOffsetX(offset.x)
                .setOffsetY(offset.y)
                .setAnchorView(view)
                .setPenetrateOutsideTouchEvent(true)
                .setCanceledOnTouchOutside(outsideTouchCanceled)
                .setExcluded(PopupInterface.Excluded.NOT_AGAINST)
                .setOnViewStateCallback(object : PopupInterface.OnViewStateCallback {
                    override fun onCreateView(
                        popup: Popup,
                        inflater: LayoutInflater,
                        container: ViewGroup,
                        savedInstanceState: Bundle?
                    ): View? {
                        // Supplies the bubble's content view from the white top bubble layout
                        // instead of a default view.
                        return KwaiLayoutInflater.inflate(
                            inflater,
                            R.layout.bubble_layout_white_top,
                            container,
                            false
                        )
                    }

                })
        }

        // Every dismissal, whatever its reason, runs these steps in order: refresh the split
        // button, possibly chain the speed tip, then check the split tip.
        return bubbleBuilder?.show(object : PopupInterface.PopupStateListener {
            override fun onDismiss(popup: Popup, reason: Int) {
                mClipViewModel.updateSplitButtonState(
                    mClipViewModel.mPlayerCurrentIndex,
                    mClipViewModel.mPlayerCurrentTime.value ?: 0.0
                )
                // the speed tip may follow once the delete tip is closed
                if (bubbleType == 1) {
                    mClipViewModel.tryToShowSpeedTip()
                }
                // Runs for every bubble type, including the split bubble itself.
                mClipViewModel.showSplitTipIfNeed()
            }

        })
    }
}

/*
 * Connects the cover crop box view to the editor's video preview while the cover proportion panel
 * is open. On attach, if ratio adjustment is enabled, it registers as an editor view listener and
 * observes the view model's current crop data, pushing each ratio and rect into the crop view. The
 * crop view is only set up after the enter animation finishes and the panel has a nonzero height,
 * so data that arrives earlier is flagged and applied then. Crop box moves and animation states
 * flow back into the view model. On exit, the preview animates back to no translation and unit
 * scale, and the listener unregisters.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.app.Activity
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.EditorDelegate
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView
import com.velbeno.utility.TextUtils

import app.ui.base.RootViewHolder

/**
 * Milliseconds, passed to the preview's ViewPropertyAnimator in restoreVideoSDKPlayerView.
 */
const val RESET_ANIMATION_DURATION = 260L

private const val TAG = "VideoCoverCropPreviewVB"

class VideoCoverCropPreviewViewBinder(
    val mFragment: Fragment,
    mRootView: View,
    val mEditorDelegate: EditorDelegate,
    val mCropViewModel: VideoCoverProportionViewModel,
    val mViewListeners: LinkedHashSet<EditorViewListener>
) : RootViewHolder(mRootView), EditorViewListener {

    /**
     * Set by the observer when crop data arrives before the crop view has a target.
     * initSelectBoxView consumes it and then clears it.
     */
    private var mNeedRecoverData = false
    /**
     * Kept so that a repeated onAttach removes the earlier observer before adding a new one, which
     * prevents duplicate deliveries.
     */
    private var mCropUIDataObserver: Observer<VideoCoverProportionViewModel.CoverCropUiData>? = null
    private val mVideoSDKPlayerView = mEditorDelegate.previewView as VideoSDKPlayerView

    /**
     * Found through the activity, not the panel root, so the crop view sits outside this panel's
     * own view tree.
     */
    private var mSelectBoxView: VideoCoverCropView = (mEditorDelegate.context as Activity).findViewById<VideoCoverCropView>(R.id.cover_crop_select)
    private var mCoverPanelRootView: LinearLayout = mRootView.findViewById<LinearLayout>(R.id.fragment_root)
    private var mEditDecorationContainerView = mEditorDelegate.getDecorationContainerView(true)

    init {
        mSelectBoxView.setIAnimatorsListener(object : VideoCoverCropView.IAnimatorsListener {
            override fun onTranslateEnd(rect: RectF) {
                Log.i(TAG, "onTranslateEnd, rect = $rect")
                // Only the rect reported when a translation ends is stored in the view model and
                // logged as a cover-area move.
                mCropViewModel.onCropBoxChange(rect)
                VideoCoverProportionLogger.logMoveVideoCoverArea()
            }

            override fun onCropBoxAnimatorStart() {
                Log.i(TAG, "onCropBoxAnimatorStart")
                // Decorations are hidden for the duration of a crop box animation and shown again
                // in onCropBoxAnimatorEnd.
                mCropViewModel.mHideDecorationView.value = true
            }

            override fun onCropBoxAnimatorEnd() {
                Log.i(TAG, "onCropBoxAnimatorEnd")
                mCropViewModel.mHideDecorationView.value = false
            }
        })

        mSelectBoxView.setActionListener(object : VideoCoverCropView.ActionListener {
            override fun clickDown(): Boolean {
                // A touch-down first clears any selected decoration and reports the touch as
                // consumed. With nothing selected it returns false.
                if (mEditDecorationContainerView.selectedDrawer != null) {
                    mEditDecorationContainerView.unSelectDecoration()
                    return true
                }
                return false
            }
        })
    }

    private fun initSelectBoxView() {
        // A height of 0 means the panel is not laid out yet. The listener removes itself after one
        // layout pass and retries, so it repeats until a nonzero height is seen.
        if (mCoverPanelRootView.height == 0) {
            // wait until the panel is laid out before measuring the preview area
            mCoverPanelRootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mCoverPanelRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initSelectBoxView()
                }
            })
        } else {
            mSelectBoxView.setTargetView(mVideoSDKPlayerView)
            // Without an attached activity, the preview area falls back to an empty RectF, so the
            // crop view is initialised with all zeros.
            val previewArea = if (mFragment.activity != null)
                VideoCoverProportionUtils.getPreviewArea(mFragment.activity!!, mCoverPanelRootView.height.toFloat())
            else
                RectF()
            // The crop view's init takes its bounds in the order right, bottom, left, top.
            mSelectBoxView.init(previewArea.right, previewArea.bottom, previewArea.left, previewArea.top)
            if (mNeedRecoverData) {
                val mCurrentUIData = mCropViewModel.mCurrentCropUIData.value
                if (mCurrentUIData != null) {
                    // The "original" ratio label maps to -1F. Any other label is parsed as
                    // width:height.
                    mSelectBoxView.selectRatio(
                        if (mCurrentUIData.ratioString == CommonUtil.string(R.string.select_ratio_origin))
                            -1F
                        else
                            ratioStringToFloat(mCurrentUIData.ratioString),
                        mCurrentUIData.coverRect
                    )
                }
                mNeedRecoverData = false
            }
        }
    }

    /**
     * Example: "3:4" gives 3 / 4 = 0.75. A string without a colon throws
     * IndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    private fun ratioStringToFloat(ratioString: String): Float {
        val split = ratioString.split(":")
        return split[0].toFloat() / split[1].toFloat()
    }


    /**
     * Animates the preview back to no translation and unit scale, undoing any transform applied to
     * it.
     */
    private fun restoreVideoSDKPlayerView() {
        mVideoSDKPlayerView.animate()
            .translationX(0F)
            .translationY(0F)
            .scaleX(1F)
            .scaleY(1F)
            .setDuration(RESET_ANIMATION_DURATION)

        Log.i(TAG, "restoreVideoSDKPlayerView")
    }

    override fun onAttach() {
        super.onAttach()
        // When adjustment is disabled, nothing is registered, so this binder never joins
        // mViewListeners.
        if (mCropViewModel.enableAdjustCoverRatio()) {
            mViewListeners.add(this)
            mCropUIDataObserver?.let { mCropViewModel.mCurrentCropUIData.removeObserver(it) }
            val observer = Observer { cropUIData: VideoCoverProportionViewModel.CoverCropUiData ->
                val ratioString = cropUIData.ratioString
                val rect = cropUIData.coverRect
                if (!TextUtils.isEmpty(ratioString)) {
                    // Stays false until initSelectBoxView calls setTargetView after the enter
                    // animation.
                    if (!mSelectBoxView.hasSetTargetView()){
                        // applied later in initSelectBoxView
                        mNeedRecoverData = true
                        return@Observer
                    }
                    mSelectBoxView.selectRatio(
                        if (ratioString == CommonUtil.string(R.string.select_ratio_origin))
                            -1F
                        else
                            ratioStringToFloat(ratioString),
                        rect
                    )
                } else {
                    Log.w(TAG, "ratioString is empty")
                }

            }
            mCropUIDataObserver = observer
            // Tied to the fragment's lifecycle, so delivery stops when the fragment is destroyed.
            mCropViewModel.mCurrentCropUIData.observe(mFragment, observer)
        }
    }

    override fun saveEditorChanges() {
        VideoCoverProportionLogger.updateCoverProportionInfoToPhotoMeta(
            mEditorDelegate,
            mCropViewModel.mCurrentCropUIData.value ?: VideoCoverProportionViewModel.CoverCropUiData("", RectF(0f, 0f, 1f, 1f))
        )
    }

    override fun discardEditChanges() {
        super.discardEditChanges()
    }

    override fun onExpandFoldHelperViewExpanded() {
        super.onExpandFoldHelperViewExpanded()
    }

    override fun onExpandFoldHelperViewMoveStart() {
        super.onExpandFoldHelperViewMoveStart()
    }

    override fun onEnterAnimationStart() {
        super.onEnterAnimationStart()
    }

    override fun onEnterAnimationFinish() {
        // Touch handling is enabled here and disabled again in onExitAnimationFinish.
        mEditDecorationContainerView.setVideoCoverNeedTouchEvent(true)
        initSelectBoxView()
        Log.i(TAG, "onEnterAnimationFinish")
    }

    override fun onEditorWillShow() {
        super.onEditorWillShow()
    }

    override fun onExitAnimationStart() {
        // The crop view is detached before the preview's reset animation begins.
        mSelectBoxView.onDetach()
        restoreVideoSDKPlayerView()
        Log.i(TAG, "onExitAnimationStart")
    }

    override fun onExitAnimationFinish() {
        // Pairs with the add in onAttach, so later editor callbacks no longer reach this binder.
        mViewListeners.remove(this)
        mEditDecorationContainerView.setVideoCoverNeedTouchEvent(false)
        Log.i(TAG, "onExitAnimationFinish")
    }

    override fun onRestart() {
        super.onRestart()
    }
}

/*
 * Runs an editing mode that shows a style fragment over the preview and lets taps on the shared
 * player view toggle playback. onStart reuses the fragment found under TAG in the preview
 * fragment's child fragment manager, or creates one. It then captures the player view and attaches
 * the tap listener to it, and raises the editor container by getTabHeight. onFinish undoes these
 * steps in the same spirit: it hides the fragment, lowers the container and detaches the listener.
 * The fragment and the player view are the state these methods share.
 */
package com.velbeno.gifshow.v3.editor.dordarex

import android.view.View
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.log.ILogPage
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.v3.EditNewLayoutUtils
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.editor.BaseEditor
import com.velbeno.gifshow.v3.editor.EditorContext
import com.velbeno.gifshow.v3.editor.RevertableEditor
import com.velbeno.gifshow.v3.editor.dordarex.ui.select.DordaRexStyleFragment
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexLogger
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView
import com.velbeno.utility.Log

const val TAG = "DordaRexEditor"

class DordaRexEditor : RevertableEditor() {
    private var mPlayerView: VideoSDKPlayerView? = null
    /**
     * When the style view experiment flag is on, taps fall straight through to the default
     * handling and playback is not toggled.
     */
    private val mSimpleGestureListener = object : VideoSDKPlayerView.SimpleGestureListener() {
        override fun onSingleTapUp(): Boolean {
            if (PostExperimentUtils.isDordaRexStyleViewExpose()) {
                return super.onSingleTapUp()
            }

            val playerView = mPlayerView
            if (playerView != null) {
                if (!playerView.isPlaying) {
                    playerView.play()
                    playerView.updatePlayerStatusView(true)
                    logPlayPause(true)
                    Log.d(TAG, "onSingleTapUp, playerView play")
                } else {
                    // The status view is resized only on the pause branch, so its scale is
                    // adjusted before the pause indicator is shown.
                    updatePlayerViewStatusViewSize()
                    playerView.pause()
                    playerView.updatePlayerStatusView(false)
                    logPlayPause(false)
                    Log.d(TAG, "onSingleTapUp, playerView pause")
                }
            }

            return super.onSingleTapUp()
        }
    }

    private fun logPlayPause(play: Boolean) {
        // Logging is skipped when there is no fragment or when its activity is not an ILogPage.
        mFragment?.apply {
            if (activity is ILogPage) {
                val parentPage = activity as ILogPage
                DordaRexLogger.logDordaRexPlayPauseClick(parentPage, play)
            }
        }
    }

    /**
     * For example, with the player at scaleX 0.8 and the status view at scaleX 1.0, the status
     * view becomes 1.8 wide, and its scaleY becomes the player's scaleY plus 1. The status view's
     * scaleX then no longer equals 1, so later pauses leave it unchanged. With no player view, the
     * width scale defaults to 1 and nothing is changed.
     */
    private fun updatePlayerViewStatusViewSize() {
        val playViewWidthScale = mPlayerView?.scaleX ?: 1.0f
        val playViewHeightScale = mPlayerView?.scaleY ?: 1.0f
        val scaleXRatio = mPlayerView?.playerStatusView?.scaleX

        if ((playViewWidthScale != 1f) && (scaleXRatio == 1.0f)) {
            val x = 1f
            val a = playViewWidthScale + x
            Log.d(TAG, "updatePlayerViewStatusViewSize: set to $a)")
            mPlayerView?.playerStatusView?.scaleX = playViewWidthScale + x
            mPlayerView?.playerStatusView?.scaleY = playViewHeightScale + x
        }
    }

    override fun createEditorLoggerParam(): BaseEditor.EditorLoggerParam {
        return BaseEditor.EditorLoggerParam(20, mSubType)
    }

    /**
     * Returns a dimension resource id chosen by the experiment flag and the layout style, not a
     * pixel value.
     */
    override fun getTabHeight(): Int {
        return if (PostExperimentUtils.isDordaRexStyleViewExpose()) {
            if (EditNewLayoutUtils.getLayoutStyle() == 0) R.dimen.editor_push_up_height_ai_cut_2
            else R.dimen.editor_push_up_height_ai_cut_3
        }
        else R.dimen.editor_push_up_height_ai_cut
    }

    override fun onStart() {
        // Editor params are set only when the fragment is first acquired, whether it was found by
        // TAG or newly created.
        if (mFragment == null) {
            mFragment = findFragmentByTag(
                delegate.previewFragment.childFragmentManager,
                TAG,
                DordaRexStyleFragment::class.java
            )
            mFragment = if (mFragment != null) {
                mFragment
            } else {
                DordaRexStyleFragment()
            }
            mFragment?.setEditorParam(mDelegate, mSubType)
        }
        (mFragment as DordaRexStyleFragment).setEditorHelperContract(mEditorHelperContract)

        mPlayerView = EditUtils.getPlayerView(mDelegate)
        // Registered under the key "DordaRexEditor"; onFinish passes null under the same key to
        // detach it.
        mPlayerView?.addSimpleGestureListener("DordaRexEditor", mSimpleGestureListener)
        mPlayerView?.visibility = View.VISIBLE
        mPlayerView?.setEnablePlayerStatusChanged(true)

        val transaction =
            delegate.previewFragment.childFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
            }
        TAG.let { addFragment(it, transaction) }

        adjustEditorContainer(tabHeight, true)

        snapEditorStatusThenReplace(delegate.getEditorContext(), delegate.getEditorPlayer())
    }

    override fun onFinish(animate: Boolean) {
        hideFragment(animate)
        adjustEditorContainer(tabHeight, false)

        mPlayerView?.addSimpleGestureListener("DordaRexEditor", null)
        // On exit, the status view is set to the playing state and status changes are turned off
        // again.
        mPlayerView?.updatePlayerStatusView(true)
        mPlayerView?.setEnablePlayerStatusChanged(false)
    }

    /**
     * The player is not paused on open, so taps can start or stop it right away.
     */
    override fun needPauseOnOpen(): Boolean {
        return false
    }

    override fun onEditorContextUpdated(
        editorContext: EditorContext?) {
    }

    override fun onRelease() {

    }
}

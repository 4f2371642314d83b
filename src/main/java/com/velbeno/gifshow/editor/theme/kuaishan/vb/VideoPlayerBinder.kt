/*
 * Binds the editor's player view while this holder is attached. Attaching registers a tap listener
 * under TAG, shows the view and enables player status changes. Detaching registers null under the
 * same TAG, updates the status view with true and disables status changes. A single tap toggles
 * between play and pause. Before pausing, the status icon may be enlarged to match a scaled
 * picture.
 */
package com.velbeno.gifshow.editor.theme.kuaishan.vb

import android.view.View

import com.velbeno.gifshow.v3.editor.EditorHelperContract
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView
import com.velbeno.utility.Log

import app.ui.base.RootViewHolder

class VideoPlayerBinder(
    rootView: View,
    private val mEditorHelperContract: EditorHelperContract
) : RootViewHolder(rootView) {

    /**
     * Read once when the binder is constructed, so a view set on the contract later is not picked
     * up.
     */
    private var mPlayerView: VideoSDKPlayerView? = mEditorHelperContract.videoSDKPlayerView

    private val mSimpleGestureListener: VideoSDKPlayerView.SimpleGestureListener =
        object : VideoSDKPlayerView.SimpleGestureListener() {
            override fun onSingleTapUp(): Boolean {
                mPlayerView?.apply {
                    // Each tap flips the state. The status view is updated with true after play
                    // and false after pause.
                    if (!isPlaying) {
                        Log.i(TAG, "onSingleTapUp, playerView play")
                        play()
                        updatePlayerStatusView(true)
                    } else {
                        updatePlayerViewStatusViewSize()
                        pause()
                        updatePlayerStatusView(false)
                        Log.i(TAG, "onSingleTapUp, playerView pause")
                    }
                }
                return super.onSingleTapUp()
            }
        }

    private fun updatePlayerViewStatusViewSize() {
        val xScale: Float = mPlayerView?.scaleX ?: 1f
        val yScale: Float = mPlayerView?.scaleY ?: 1f
        val hasScaled: Float? = mPlayerView?.playerStatusView?.scaleX
        // 播放器画面已缩放且状态图标尚未缩放时，放大状态图标
        if (xScale != 1f && hasScaled == 1f) {
            // Example: with player scaleX 0.5 and scaleY 0.5, the icon becomes 1.5 by 1.5.
            val newScale = 1f + xScale
            Log.d(TAG, "updatePlayerViewStatusViewSize: set to $newScale)")
            mPlayerView?.playerStatusView?.scaleX = newScale
            mPlayerView?.playerStatusView?.scaleY = 1f + yScale
        }
    }

    override fun onAttach() {
        super.onAttach()
        mPlayerView?.apply {
            addSimpleGestureListener(TAG, mSimpleGestureListener)
            visibility = View.VISIBLE
            setEnablePlayerStatusChanged(true)
        }
    }

    override fun onDetach() {
        super.onDetach()
        mPlayerView?.apply {
            addSimpleGestureListener(TAG, null)
            updatePlayerStatusView(true)
            setEnablePlayerStatusChanged(false)
        }
    }
}

/*
 * Connects the shared ClipViewModel to a VideoSDKPlayerView in both directions. The init block
 * observes the model's play-status and current-time LiveData to play, pause and seek the view. A
 * preview listener, registered under TAG on attach and cleared on detach, pushes each rendered
 * frame's time and track index back into the model. It also pauses through the model at the end of
 * playback or at the model's stop position.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ui.base.RootViewHolder
import com.kwai.video.editorsdk2.PreviewPlayer
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipViewModel
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView

private const val TAG = "ClipPlayerViewBinder"

class ClipPlayerViewBinder(val mPlayerView: VideoSDKPlayerView,
                           val mFragment: Fragment,
                           mRootView: View) :
    RootViewHolder(mRootView) {

    /**
     * Obtained through ViewModelProviders.of(fragment), so every binder built with the same
     * fragment shares this instance and its LiveData.
     */
    private val mClipViewModel: ClipViewModel =
        ViewModelProviders.of(mFragment).get(ClipViewModel::class.java)

    private val mPreviewEventListener = object : VideoSDKPlayerView.SimplePreviewEventListener() {

        override fun onEnd(player: PreviewPlayer?) {
            super.onEnd(player)
            mClipViewModel.pausePlayer()
        }

        override fun onFrameRender(player: PreviewPlayer?, frameTime: Double, pts: LongArray?) {
            super.onFrameRender(player, frameTime, pts)
            // Frames rendered while paused, for example after a seek, are ignored, so only active
            // playback updates the model's time.
            if (player == null || !player.isPlaying) {
                return
            }
            mClipViewModel.updatePlayerTime(player.currentTime, player.currentRenderPosDetail.trackAssetIndex)
            // A negative mPlayerNeedStopPosition turns this check off; with a stop at 3.0, the
            // first frame whose currentTime is 3.0 or more pauses playback.
            if (mClipViewModel.mPlayerNeedStopPosition >= 0 && player.currentTime >= mClipViewModel.mPlayerNeedStopPosition) {
                mClipViewModel.pausePlayer()
            }
        }
    }

    init {
        val playerView = mPlayerView
        // With looping off, playback reaches its end and fires onEnd, which pauses through the
        // model.
        playerView.setLoop(false)
        mClipViewModel.mPlayerStatusChange.observe(mFragment.viewLifecycleOwner, Observer<Boolean> { willPlay ->
            if (willPlay) {
                playerView.play()
            } else {
                playerView.pause()
            }
        })
        // The isPlaying check keeps the player from seeking to times that onFrameRender has just
        // reported during playback.
        mClipViewModel.mPlayerCurrentTime.observe(mFragment.viewLifecycleOwner, Observer<Double> { currentTime ->
            // 主动拖动引起的进度变化
            if (mPlayerView.isPlaying) {
                // 播放的过程中不去拖动播放进度
                return@Observer
            }
            playerView.seekTo(currentTime)
        })
    }

    override fun onAttach() {
        super.onAttach()
        // Registered under TAG, and onDetach clears that same key with null.
        mPlayerView.setPreviewEventListener(TAG, mPreviewEventListener)
    }

    override fun onDetach() {
        super.onDetach()
        mPlayerView.setPreviewEventListener(TAG, null)
    }

}

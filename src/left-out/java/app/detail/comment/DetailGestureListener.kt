/*
 * Handles touch gestures on the video detail screen: a fast second press, a double tap on a liked
 * item, a single tap that toggles playback, and a long press that opens a save or download menu.
 * Every action goes through the given fragment, and the long-press menu works together with the
 * player's move interception.
 */
package app.detail.comment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.ReportEvent
import app.common.ContextUtils
import app.common.DownloadUtil2
import app.publish.state.AppState
import app.redux.AppStoreHolder
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.dialog.FeedbackDialog
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer
import com.zensarel.hlg.ui.detail.DetailBottomView
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class DetailGestureListener(private val fragment: VideoDetailFragment) : GestureDetector.SimpleOnGestureListener() {
    companion object {
        private const val DOUBLE_TAP_INTERVAL = 300
    }

    private var lastTapTime = 0L
    override fun onDown(e: MotionEvent): Boolean {
        val currentTime = System.currentTimeMillis()
        // Each press is compared only with the one before it. For example, presses at 1000 and
        // 1250 ms give 1250 <= 1300, so onDoubleTapDown runs; a third press at 1500 fires again
        // because it is measured against 1250.
        if (currentTime <= lastTapTime + DOUBLE_TAP_INTERVAL) {
            fragment.onDoubleTapDown(e)
        }
        lastTapTime = currentTime
        // Returning true makes the detector report the down event as handled, so a touch listener
        // that forwards the detector's result consumes it and the view keeps receiving the rest of
        // the gesture.
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The bottom view's like state is refreshed only when the like table already holds an
        // entry for this item; the second argument is whether the container is visible right now.
        AppStoreHolder.store.state<AppState>().likeState?.likeHash?.get(fragment.feed!!.itemId)?.also {
            fragment.feed?.let {
                fragment.requireView().findViewById<DetailBottomView>(ViewIds.videoBottomView)
                    .setLikeState(it.itemId, fragment.requireView().findViewById<ConstraintLayout>(ViewIds.container).visibility == View.VISIBLE)
            }
        }
        return super.onDoubleTap(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        fragment.playControl().toggle()
        return super.onSingleTapConfirmed(e)
    }

    override fun onLongPress(e: MotionEvent) {
        if (fragment.detailModel.getSaveEvent().value == true) return
        if (!fragment.canShowMenu()) return
        // The save entry shows for the hash tag id "-3" or an open comment panel, the same rule
        // the share menu uses. Download needs a true downloadStatus, and null counts as false.
        val hasSaveEntrance = fragment.hashTagModel().getHashTagLiveData().value?.hashTagId == "-3" || fragment.detailModel.isCommentPanelVisible()
        val hasDownloadEntrance = fragment.itemDetailModel().getItemDetail().value?.downloadStatus ?: false
        if (!hasSaveEntrance && !hasDownloadEntrance) return
        ContextUtils.bindContext(fragment.requireContext())
        FeedbackDialog(
            fragment.requireContext(),
            0,
            feed = fragment.feed,
            onDelete = {
                fragment.onFeedRemoved()
            },
            onDownload = {
                fragment.feed?.let {
                    DownloadUtil2.startDownload(
                        fragment.requireActivity(),
                        it, ReportEvent("SAVE_ALBUM", "", fragment.playerController()?.buildShareParams()),
                        ReportEvent("DOWNLOAD_BUTTON", "", fragment.playerController()?.buildShareParams()),)
                }
            },
            onDismiss = {
                fragment.requireView().findViewById<DetailVideoPlayer>(ViewIds.detailVideo).setInterceptMove(false)
            },
            showSave = hasSaveEntrance,
            showDownload = hasDownloadEntrance).show()
        // Movement is intercepted while the menu is up; the dialog's onDismiss callback turns it
        // off again.
        fragment.requireView().findViewById<DetailVideoPlayer>(ViewIds.detailVideo).setInterceptMove(true)
    }
}

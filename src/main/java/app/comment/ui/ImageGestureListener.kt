/*
 * Routes gestures on an ImageItem's image to its lambdas. Down events go to touchAction and
 * confirmed single taps to singleTapAction. A double tap reaches doubleTapAction only if the feed
 * is set and likeHash holds its itemId.
 */
package app.comment.ui

import android.view.GestureDetector
import android.view.MotionEvent
import app.redux.AppStoreHolder

class ImageGestureListener(
    private val owner: ImageItem,
    private val holder: ImageItem.ImageHolder
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        val feed = owner.feed
        if (feed == null) return super.onDoubleTap(e)
        AppStoreHolder.store.state.likeState?.likeHash?.get(feed.itemId) ?: return super.onDoubleTap(e)
        owner.doubleTapAction?.invoke()
        return super.onDoubleTap(e)
    }

    override fun onDown(e: MotionEvent?): Boolean {
        e?.let { owner.touchAction?.invoke(it) }
        // Returning true claims the down event, which GestureDetector needs in order to see the
        // later taps.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        owner.singleTapAction?.invoke()
        return super.onSingleTapConfirmed(e)
    }
}

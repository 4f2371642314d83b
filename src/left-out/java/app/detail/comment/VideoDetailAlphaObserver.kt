/*
 * Applies an observed alpha value to the video detail overlay: seven views found by id in the
 * fragment's view take it directly, and the fragment's inverseAlphaViews take its complement.
 */
package app.detail.comment

import android.view.View
import androidx.lifecycle.Observer
import app.R
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class VideoDetailAlphaObserver(val fragment: VideoDetailFragment) : Observer<Float> {
    override fun onChanged(it: Float) {
        listOf(
            fragment.requireView().findViewById<View>(R.id.videoMask),
            fragment.requireView().findViewById<View>(R.id.befTvAvatarContainer),
            fragment.requireView().findViewById<View>(R.id.videoBottomView),
            fragment.requireView().findViewById<View>(R.id.contentLayout),
            fragment.requireView().findViewById<View>(R.id.commentInputContainer),
            fragment.requireView().findViewById<View>(R.id.divider),
            fragment.requireView().findViewById<View>(R.id.commentInputRecyclerView)
        ).forEach { view->
            view.alpha = it
        }
        // Complement, so a value of 0.3 gives these views 0.7; nothing happens here when the list
        // is null.
        fragment.inverseAlphaViews?.forEach { view ->
            view.alpha = 1 - it
        }
    }
}

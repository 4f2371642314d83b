/*
 * One-shot layout listener that, on its first layout change, posts CommentRecyclerRunnable to the
 * view so the owning dialog scrolls its comment list using this listener's tag.
 */
package app.detail.comment

import android.view.View
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog as InitRecycleViewListener

class RecycleViewLayoutListener(val owner: InitRecycleViewListener, val tag: String) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Because the listener removes itself before posting, each registration produces exactly
        // one scroll request.
        view.removeOnLayoutChangeListener(this)
        // Posting puts the scroll on the view's message queue, so it runs after the current layout
        // pass instead of during it.
        view.post(
            CommentRecyclerRunnable(
                this
            )
        )
    }
}

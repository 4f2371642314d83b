/*
 * One-shot layout listener that works out how much of the comment container lies below the changed
 * view, subtracts 49 dp, and gives the result to the comment adapter as a spacer height that is
 * never negative.
 */
package app.detail.comment

import android.view.View
import android.widget.FrameLayout
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog
import org.jetbrains.anko.dip
import timber.log.Timber

class CommentSpaceUpdater(val dialog: VideoCommentDialog) : View.OnLayoutChangeListener {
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
        // Removing the listener first means the height is computed only on the first layout change
        // after registration.
        view.removeOnLayoutChangeListener(this)
        var spaceHeight =
            (dialog.`_$_findCachedViewById`(R.id.commentContainer) as FrameLayout).height - view.bottom
        // Example: a 1200 px container and a view bottom of 900 px give 300; at density 3, 49 dp
        // is 147 px, leaving 153. Results of 0 or less become 0.
        spaceHeight -= view.context.dip(49)
        Timber.i("calculateSpaceInner ${(dialog.`_$_findCachedViewById`(R.id.commentContainer) as FrameLayout).height} ${view.bottom} $spaceHeight")
        dialog.commentAdapter.commentSpaceHeight = if (spaceHeight > 0) spaceHeight else 0
    }
}

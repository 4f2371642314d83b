/*
 * One-shot layout listener that sets the comment list's spacer to the room left in the comment
 * container below the observed view.
 */
package app.hashtag.ui

import android.view.View
import android.widget.FrameLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity
import org.jetbrains.anko.dip
import timber.log.Timber

class CommentSpaceListener(private val activity: HashTagChatActivity) : View.OnLayoutChangeListener {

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
        // Removing itself first means the measurement uses only the first layout after
        // registration.
        view.removeOnLayoutChangeListener(this)
        // Container height minus the view's bottom minus context.dip(49).
        val height : Int = activity.findViewById<FrameLayout>(ViewIds.commentContainer).height -
            view.bottom -
            view.context.dip(49)
        Timber.i("calculateSpaceInner ${activity.findViewById<FrameLayout>(ViewIds.commentContainer).height} ${view.bottom} $height")
        // Negative results are clamped to 0. For example, with a 1000 px container, a bottom at
        // 900 px and 49 dip at 3x density (147 px), the height is -47, which is stored as 0.
        activity.videoCommentController
            .commentSpaceHeight = (if (height > 0) height else 0)
    }
}

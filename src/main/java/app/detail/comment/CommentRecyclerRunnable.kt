/*
 * Deferred step posted by RecycleViewLayoutListener: when run, it asks the listener's owning
 * dialog to scroll its comment list, passing the listener's tag along.
 */
package app.detail.comment

import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentRecyclerRunnable(val listener: RecycleViewLayoutListener) : Runnable {
    override fun run() {
        val dialog: VideoCommentDialog = listener.owner
        // The cast targets a nullable type, so a missing cached view reaches
        // requestScrollCommentList as null rather than failing here.
        dialog.requestScrollCommentList(
            dialog.`_$_findCachedViewById`(
                R.id
                    .commentRecyclerView
            ) as EpoxyRecyclerView?, listener.tag
        )
    }
}

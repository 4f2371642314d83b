/*
 * When run, looks up the dialog's comment RecyclerView by id and passes it to the dialog's
 * scrollToBottom.
 */
package app.detail.comment

import app.R
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class VideoCommentScrollRunnable(val commentDialog: VideoCommentDialog) :
    Runnable {
    override fun run() {
        val contextDialog = commentDialog
        contextDialog.scrollToBottom(contextDialog.findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView))
    }
}

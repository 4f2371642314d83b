/*
 * Connects drag gestures on the comment sheet to the dialog: starting a drag dismisses it, drag
 * progress fades the comment mask, and the end of a drag does nothing.
 */
package app.detail.comment

import android.widget.FrameLayout
import app.drag.DragCallback
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentSheetCallback(val dialog: VideoCommentDialog) : DragCallback {
    override fun onDragStart() {
        dialog.dismiss()
    }

    override fun onDragEnd() {
    }

    /**
     * Alpha is 1 - progress, so a progress of 0.25 gives an alpha of 0.75.
     */
    override fun onDragProgress(progress: Float) {
        (dialog.`_$_findCachedViewById`(R.id.commentMask) as FrameLayout).alpha = 1 - progress
    }
}

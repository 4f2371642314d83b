/*
 * Dismisses the given comment dialog whenever a view it is attached to is clicked; the clicked
 * view is not used.
 */
package app.detail.comment

import android.view.View
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentDismissClickListener(val dialog: VideoCommentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

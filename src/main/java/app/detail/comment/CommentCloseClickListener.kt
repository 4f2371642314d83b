/*
 * Click handler that closes the comment dialog it was built with by dismissing it on each click.
 */
package app.detail.comment

import android.view.View
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentCloseClickListener(val dialog: VideoCommentDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

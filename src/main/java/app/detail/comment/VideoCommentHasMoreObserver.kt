/*
 * Copies each observed Boolean into the comment controller's hasMoreComment field, replacing the
 * previous value.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoCommentController

/** 观察评论列表是否有更多可加载，并更新控制器 */
class VideoCommentHasMoreObserver(val commentController: VideoCommentController) :
    Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) { commentController.hasMoreComment = hasMore }
}

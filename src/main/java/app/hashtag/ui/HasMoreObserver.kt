/*
 * Copies each emitted hasMore value into the comment controller's hasMoreComment flag.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoCommentController

class HasMoreObserver<T>(private val controller: VideoCommentController) : Observer<Boolean> {

    override fun onChanged(hasMore: Boolean) {
        controller.hasMoreComment = hasMore
    }
}

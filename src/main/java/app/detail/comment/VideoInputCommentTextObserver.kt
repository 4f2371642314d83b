/*
 * Assigns each observed comment string to the input controller's myComment property, replacing the
 * earlier text.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoInputCommentController

class VideoInputCommentTextObserver(val inputController: VideoInputCommentController) :
    Observer<String> {
    override fun onChanged(t: String) {
        inputController.myComment = t
    }
}

/*
 * Assigns each observed AtList, null included, to the input controller's nameIndex property,
 * replacing the previous one.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.ui.detail.video.VideoInputCommentController

class VideoInputNameIndexObserver(val inputController: VideoInputCommentController) :
    Observer<AtList> {
    override fun onChanged(t: AtList?) {
        inputController.nameIndex = t
    }
}

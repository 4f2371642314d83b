/*
 * Pushes each AtList emitted by the observed LiveData into the input controller's nameIndex,
 * replacing what it held.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.ui.detail.video.VideoInputCommentController

class AtListObserver<T>(private val controller: VideoInputCommentController) : Observer<AtList> {

    override fun onChanged(list: AtList) {
        controller.nameIndex = list
    }
}

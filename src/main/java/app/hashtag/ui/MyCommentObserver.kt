/*
 * Copies each emitted comment string into the input controller's myComment property.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoInputCommentController

class MyCommentObserver<T>(private val controller:VideoInputCommentController) : Observer<String> {

    override fun onChanged(comment:String) {
        controller.myComment = comment
    }
}

/*
 * One-shot Epoxy build listener: after the next model build it unregisters itself and asks the
 * activity to scroll to the bottom once the list is laid out.
 */
package app.hashtag.ui

import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class ModelBuildListener(private val owner: CommentListObserver<*>) : com.airbnb.epoxy.OnModelBuildFinishedListener {

    override fun onModelBuildFinished(result: com.airbnb.epoxy.DiffResult) {
        owner.controller.removeModelBuildListener(this)
        owner.activity.scrollToBottomOnLayout()
    }
}

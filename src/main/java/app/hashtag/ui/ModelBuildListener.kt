package app.hashtag.ui

import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class ModelBuildListener(private val owner: CommentListObserver<*>) : g.b.a.ia {

    override fun a(result: com.airbnb.epoxy.DiffResult) {
        // Unregisters itself, so only the next model build scrolls to the bottom.
        owner.controller.removeModelBuildListener(this)
        owner.activity.scrollToBottomOnLayout()
    }
}

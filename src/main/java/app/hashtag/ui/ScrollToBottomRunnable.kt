/*
 * Runnable that scrolls the activity's comment RecyclerView to its last item, so it can be posted
 * to run after pending work on the view.
 */
package app.hashtag.ui

import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class ScrollToBottomRunnable(private val owner: HashTagChatActivity) : Runnable {

    override fun run() {
        val activity = owner
        activity.scrollToLastItem(
            activity.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)
        )
    }
}

package app.publish.callbacks

import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds

/**
 * Small delayed task that scrolls the thumbnail list and then shows the guide.
 */
internal class ScrollToItemTask(private val owner: ThumbnailSelectListener, private val position: Int) : Runnable {
    override fun run() {
        // smoothScrollToPosition only starts the scroll, so showGuide runs before it finishes.
        owner.activity.findViewById<EpoxyRecyclerView>(ViewIds.thumbnailList).smoothScrollToPosition(position)
        owner.activity.showGuide()
    }
}

package app.epoxy.helper

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker

/**
 * Follows which models of an Epoxy list are on screen. attach binds it to a list (detaching it
 * from the one it followed before); reset forgets what was seen, so items count as new again.
 */
class EpoxyHelper {
    private val tracker = EpoxyVisibilityTracker()
    private var attached: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        attached?.let { tracker.detach(it) }
        tracker.attach(recyclerView)
        attached = recyclerView
    }

    fun reset() {
        tracker.clearVisibilityStates()
    }
}

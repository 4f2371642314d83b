package app.publish.callbacks

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.PublishActivity

/**
 * One-shot listener that sets up the main image list and the thumbnail list after the first layout pass.
 */
internal class KeyboardLayoutListener(private val activity: PublishActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.setupMainImageList()
        activity.setupThumbnailList()
        val container = activity.findViewById<FrameLayout>(ViewIds.publishContainer)
        // Removing itself makes both setups run once, but only if it was added to
        // publishContainer's observer; otherwise it runs on every layout.
        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

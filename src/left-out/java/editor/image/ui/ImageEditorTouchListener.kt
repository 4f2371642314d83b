/*
 * Handles gestures on the main image: swipes step the filter gallery left or right. A press saves
 * the current filter index and calls loadMainImage. Lifting the finger calls
 * loadMainImagePlaceholder when that saved index is above 0. The shared IntRef carries the index
 * from press to release.
 */
package editor.image.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.feed.ui.gesture.GestureTouchListener
import com.zensarel.hlg.ui.components.publish.FilterGalleryView
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import app.resources.ids.ViewIds
import kotlin.jvm.internal.Ref

class ImageEditorTouchListener(
    private val activity: ImageEditorActivity,
    private val savedIndex: Ref.IntRef,
    context: Context
) : GestureTouchListener(context) {

    override fun onPress(event: MotionEvent?) {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A missing filter index counts as 0, which later skips the placeholder load on
                // release.
                savedIndex.element = activity.viewModel.filterIndexData.value ?: 0
                activity.loadMainImage()
            }
        }
    }

    override fun onSwipeLeft() {
        activity.findViewById<FilterGalleryView>(ViewIds.filterGalleryView).selectNext()
    }

    override fun onSwipeRight() {
        activity.findViewById<FilterGalleryView>(ViewIds.filterGalleryView).selectPrevious()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (savedIndex.element > 0) {
                activity.loadMainImagePlaceholder()
            }
        }
        // The base listener still receives every event, so swipe and press detection keep working.
        return super.onTouch(v, event)
    }
}

/*
 * Passes a move of x and y to the overlay's companion helpers: dragHandleOf with the selected
 * index when that index is not -1, and movePointsOf when anchorInside is true.
 */
package app.filter.view

import com.zensarel.hlg.ui.components.publish.OverlayView

class OverlayMoveCallback(private val overlayView : OverlayView) : ((Float, Float) -> Unit){
    override fun invoke(x : Float, y : Float) {
        if (overlayView.currentSelectIndex != -1) {
            OverlayView.dragHandleOf(
                    overlayView,
                    overlayView.currentSelectIndex,
                    x,
                    y
            )
        }
        // This is not an else branch, so when a handle is selected and anchorInside is true, one
        // move runs both calls.
        if (overlayView.anchorInside) {
            OverlayView.movePointsOf(overlayView, x, y)
        }
    }
}

/*
 * Runs once when a footer container is first attached. It marks the container full width in a
 * staggered grid and reassigns its layout params so the change is applied.
 */
package app.ui.grid

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ContainerAttachListener(
    private val view: View,
    private val holder: FooterModel.FooterHolder
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first makes this a one-shot listener.
        view.removeOnAttachStateChangeListener(this)
        val params: ViewGroup.LayoutParams? = holder.container.layoutParams
        when (params) {
            is StaggeredGridLayoutManager.LayoutParams -> {
                params.isFullSpan = true
            }
        }
        holder.container.layoutParams = params
    }

    override fun onViewDetachedFromWindow(v: View) {}
}

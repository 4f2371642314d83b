/*
 * One-shot attach listener. Once the header is in a window, it marks the header full span when its
 * params are staggered-grid params and reassigns them to apply the change.
 */
package app.ui.grid

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HeaderAttachListener(
    private val view: View,
    private val holder: HeaderModel.HeaderHolder
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        val params: ViewGroup.LayoutParams? = holder.header.layoutParams
        when (params) {
            is StaggeredGridLayoutManager.LayoutParams -> {
                params.isFullSpan = true
                // Params are reassigned only in the staggered case; other layouts are left
                // untouched.
                holder.header.layoutParams = params
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}

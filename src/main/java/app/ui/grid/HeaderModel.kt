/*
 * Epoxy model for a blank header that fills a whole grid row. bind sets full span on the header's
 * staggered-grid params if the header is attached, and otherwise hands that to
 * HeaderAttachListener to run on attach. getSpanSize returns the full span count for grid-based
 * layouts.
 */
package app.ui.grid

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class HeaderModel : EpoxyModelWithHolder<HeaderModel.HeaderHolder>() {

    override fun bind(holder: HeaderHolder) {
        val view = holder.header
        // ViewCompat.isAttachedToWindow: whether the view is already attached to a window
        if (ViewCompat.isAttachedToWindow(view)) {
            val params: ViewGroup.LayoutParams? = holder.header.layoutParams
            when (params) {
                is StaggeredGridLayoutManager.LayoutParams -> {
                    params.isFullSpan = true
                    holder.header.layoutParams = params
                }
            }
        } else {
            // Each bind while detached registers one more listener, and each one removes itself
            // after its first attach.
            view.addOnAttachStateChangeListener(HeaderAttachListener(view, holder))
        }
    }

    class HeaderHolder : EpoxyHolder() {
        lateinit var header: Space
        override fun bindView(itemView: View) {
            // R.id.header
            header = itemView.findViewById(2131297518)
        }
    }

    override fun getSpanSize(spanCount: Int, viewType: Int, position: Int): Int {
        return spanCount
    }
}

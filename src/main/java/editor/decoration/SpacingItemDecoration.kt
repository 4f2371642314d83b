/*
 * Item decoration that spaces list rows 8dp apart by splitting the gap between neighbours.
 */
package editor.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Each side gets half, so two adjacent items add up to the full 8dp.
     */
    private val spacing: Int = context.dip(8) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no position and keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return

        // first item gets only bottom spacing, last item only top spacing
        when (position) {
            0 -> outRect.bottom = spacing
            // With a null adapter this branch never matches; a single-item list takes the first
            // branch.
            parent.adapter?.itemCount?.minus(1) -> outRect.top = spacing
            else -> {
                outRect.top = spacing
                outRect.bottom = spacing
            }
        }
    }
}

/*
 * Spaces items by adapter position: even positions get 4dp on the right and odd ones 4dp on the
 * left, so each neighbouring pair is 8dp apart. Every item also gets 8dp below.
 */
package app.feed.epoxy.models

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.DensityUtils
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

class PagerItemSpacingDecoration(private val pager: RecycleViewAtViewPager2) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position, so they keep only what the super call set.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        if (position % 2 == 0) {
            outRect.right = DensityUtils.dpToPx(pager.context, 4)
        } else {
            outRect.left = DensityUtils.dpToPx(pager.context, 4)
        }
        outRect.bottom = DensityUtils.dpToPx(pager.context, 8)
    }
}

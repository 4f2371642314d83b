/*
 * Turns each scroll step into a visibility flag for the fragment: a downward step passes false, an
 * upward step passes true, and a step with no vertical movement passes null.
 */
package app.comment.ui

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class ScrollVisibilityListener(
    val fragment: ImageDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 根据竖直滚动方向通知 ImageDetailFragment，未滚动时传 null
        fragment.setVisibleFlag(
            when {
                dy == 0 -> null
                dy > 0 -> false
                else -> true
            }
        )
    }
}

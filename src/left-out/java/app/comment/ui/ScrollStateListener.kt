/*
 * Reports user drags to the fragment: entering the dragging state sets detailModel.dragging to
 * true, and the idle and settling states leave it unchanged.
 */
package app.comment.ui

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class ScrollStateListener(
    val fragment: ImageDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.detailModel.dragging.setValue(true)
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}

/*
 * Asks the view model for the next page of sub-groups whenever the scroll state changes near the
 * end of the list.
 */
package app.hashtag.subgroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.publish.hashtag.recommend.subgroup.HashTagSubGroupCardFragment

class SubGroupScrollListener(
    private val fragment: HashTagSubGroupCardFragment,
    private val layoutManager: LinearLayoutManager
): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        var lastVisible = layoutManager.findLastVisibleItemPosition()
        // The request fires when the last visible row passes the list size minus half the last
        // page size. For example, with 40 rows and a last page of 20, the threshold is 30, so row
        // 31 triggers it. The request also fires when the final row is fully visible, except at
        // position 0.
        if (lastVisible > ((fragment.viewModel.subGroups.value?.size ?: 0) - fragment.viewModel.loadedCount / 2)
            ||
            (layoutManager.findLastCompletelyVisibleItemPosition() > 0
                    && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)) {
            // Repeated calls during one scroll are tolerated, because requestSubGroup returns
            // early while a load is running or when there are no more pages.
            fragment.viewModel.requestSubGroup(fragment.hashTag)
        }
    }
}

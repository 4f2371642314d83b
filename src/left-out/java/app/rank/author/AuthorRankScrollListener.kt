/*
 * Asks for another page of rankings when scrolling stops near the end of the list, reading the
 * fragment's view model afresh on each idle event.
 */
package app.rank.author

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment
import com.zensarel.hlg.ui.rank.author.AuthorRankListController

class AuthorRankScrollListener(
    private val fragment: AuthorRankFragment,
    private val controller: AuthorRankListController,
    private val manager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With no rankings loaded yet, nothing is requested.
            fragment.getViewModelOf().rankings.value?.let {
                // The trigger point sits half of this value before the end. With hasMore true and
                // 20 rankings, any last visible position above 20 - 10 / 2 = 15 triggers a load.
                val hasMoreSpace = if (fragment.getViewModelOf().hasMore.value == true) {
                    10
                } else {
                    // With hasMore false the condition below fails anyway, so this value never
                    // leads to a request.
                    0
                }
                // Load the next page once the list has been scrolled close to its end
                if ((manager.findLastVisibleItemPosition() > it.size - hasMoreSpace / 2
                            || (manager.findLastCompletelyVisibleItemPosition() > 0)
                            && (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1))
                    && fragment.getViewModelOf().hasMore.value == true
                ) {
                    // Passes 2, where the refresh and reload paths pass 1. A null tab id is sent
                    // as an empty string.
                    fragment.getViewModelOf().requestData(2, fragment.tabId ?: "")
                }
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}

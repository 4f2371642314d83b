/*
 * Copies a checked flag into the track view model's tab items, then writes the same list back to
 * the LiveData so its observers run again.
 */
package app.feed.state.map

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

class CheckedStateObserver<T>(
    val fragment: SearchResultWorkFragment,
    val controller: FeedListController
) : Observer<Boolean> {
    override fun onChanged(isChecked: Boolean) {
        val liveData = fragment.trackViewModel.tabItems()
        val data = fragment.trackViewModel.tabItems().value
        data?.let {
            // Only the element at 2 is changed; a null list leaves nothing to change, yet the
            // value is still reassigned.
            it[2]?.let { uiData ->
                uiData.hasReturned = isChecked
            }
        }
        // Reassign the same list so observers are notified
        liveData.value = data
    }
}

/*
 * Highlights the tab whose route equals an emitted route string, looking it up in the view model's
 * tabs and passing its route to TopNavigation.selectRoute.
 */
package app.tagsearch

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.tagsearch.TagSearchResultFragment

/** 结果页 Tab 选择：根据路由定位 tabId 并高亮 */
class ResultTabSelectObserver(private val fragment: TagSearchResultFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Empty route strings are ignored.
        if (value.isNotEmpty()) {
            // A missing tabs list or no match gives -1, and getOrNull(-1) is null, so nothing is
            // selected; e.g. tabs for user and location with route .../goods give -1.
            val position = fragment.viewModel.tabs.value?.indexOfFirst {
                it.route == value
            } ?: -1

            fragment.viewModel.tabs.value?.let {
                it.getOrNull(position)?.let { tab ->
                    fragment.requireView().findViewById<TopNavigation>(R.id.searchResultTabLayout)
                        .selectRoute(
                            tab.route
                        )
                }
            }
        }
    }
}

/*
 * Reacts to a keyword change by scrolling the result list back to the top and then setting the
 * view model's loading flag.
 */
package app.tagsearch.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment
import app.resources.ids.ViewIds

// 关键词观察者
class KeywordObserver(private val fragment: TagSearchResultLocationFragment) : Observer<String?> {
    override fun onChanged(keyword: String?) {
        fragment.view?.findViewById<RecycleViewAtViewPager2?>(ViewIds.recyclerView)?.scrollToPosition(0)
        // Loading becomes true only for a null or empty keyword in location mode; any other
        // combination sets it false.
        if (keyword.isNullOrEmpty() && fragment.viewModel.isLocationMode()) {
            if (fragment.viewModel.isLocationMode()) {
                fragment.viewModel.loading.value = true
            }
        } else {
            fragment.viewModel.loading.value = false
        }
    }
}

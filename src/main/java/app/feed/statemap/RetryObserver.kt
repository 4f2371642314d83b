/*
 * Triggers a fresh first-page load, type 1, on every retry signal, ignoring the emitted value
 * itself.
 */
package app.feed.statemap

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.recommend.TagSearchRecommendFragment

class RetryObserver(val fragment: TagSearchRecommendFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.viewModel.loadData(1)
    }
}

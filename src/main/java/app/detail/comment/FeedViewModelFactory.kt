/*
 * Builds the detail view model around a single feed.
 */
package app.detail.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zensarel.hlg.model.main.feed.Feed

/*** 详情页ViewModel工厂 ***/
class FeedViewModelFactory(private val feed: Feed): ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested class is ignored and the result is cast without a check, so this factory must
     * only be asked for VideoDetailViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoDetailViewModel(feed) as T
    }
}

/*
 * Forwards each emitted loading value, null included, into the view model's loading LiveData.
 */
package app.tagsearch.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// 加载状态观察者
class LoadingStateObserver(private val fragment: TagSearchResultLocationFragment) : Observer<Boolean> {
    override fun onChanged(showLoading: Boolean?) {
        fragment.viewModel.loading.value = showLoading
    }
}

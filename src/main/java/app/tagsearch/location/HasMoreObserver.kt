/*
 * Copies each has-more flag from the view model into the fragment's controller without any checks.
 */
package app.tagsearch.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// 是否有更多数据观察者
class HasMoreObserver(private val fragment: TagSearchResultLocationFragment) : Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) {
        fragment.controller.hasMore = hasMore
    }
}

/*
 * Passes each hasMore value from the view model straight to the fragment's controller.
 */
package app.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class HasMoreObserver<T>(private val fragment: TagSearchResultBrandFragment) : Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) {
        fragment.controller.hasMore = hasMore
    }
}

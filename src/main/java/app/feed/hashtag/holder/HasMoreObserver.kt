/*
 * Mirrors each hasMore change into the fragment's controller.
 */
package app.feed.hashtag.holder

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment

class HasMoreObserver<T>(private val fragment: SearchResultHashTagFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {

        fragment.controller.hasMore = value
    }
}

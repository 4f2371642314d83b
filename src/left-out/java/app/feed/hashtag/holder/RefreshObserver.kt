/*
 * Any emission, whatever its value, starts a refresh of the hashtag list.
 */
package app.feed.hashtag.holder

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment

class RefreshObserver<T>(val fragment: SearchResultHashTagFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        fragment.viewModelOf().requestHashTags(1) // refresh
    }
}

/*
 * Starts a fresh search each time the observed keyword becomes a non-blank string. Null or blank
 * values leave the current results and paging untouched.
 */
package app.hashtag.topic

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.hashtag.search.HashTagAddSearchFragment

class SearchKeyObserver<T>(private val fragment: HashTagAddSearchFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if (!((t as String?)?.isBlank() ?: true)) {
            // Reset comes first so that the request starts from cursor "0". It also frees the
            // one-request guard, so an in-flight page cannot block this search.
            HashTagAddSearchFragment.searchViewModelOf(fragment).reset()
            HashTagAddSearchFragment.searchViewModelOf(fragment)
                .requestSearchList(t as String)
        }
    }
}

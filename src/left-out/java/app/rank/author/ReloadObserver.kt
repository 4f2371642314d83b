/*
 * Any emitted value, null included, requests rankings again with 1 for the current tab, but only
 * while the fragment is resumed.
 */
package app.rank.author

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment

class ReloadObserver(private val fragment: AuthorRankFragment) : Observer<Any> {

    override fun onChanged(t: Any?) {
        if (fragment.isResumed) {
            fragment.getViewModelOf().requestData(1, fragment.tabId ?: "")
        }
    }
}

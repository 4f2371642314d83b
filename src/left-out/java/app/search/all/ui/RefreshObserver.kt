/*
 * Ignores the received value, null included, and calls refresh on the fragment's refresh helper on
 * every change.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class RefreshObserver(private val fragment: SearchResultAllFragment) : Observer<Int?> {
    override fun onChanged(it: Int?) {
        SearchResultAllFragment.refreshHelper(fragment).refresh()
    }
}

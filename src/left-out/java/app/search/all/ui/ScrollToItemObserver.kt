/*
 * Posts a ScrollToItemTask to the main list for each target id, so the scroll runs after pending
 * layout work; nothing is posted when the fragment has no view.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class ScrollToItemObserver(val fragment: SearchResultAllFragment) : Observer<String?> {
    override fun onChanged(targetId: String?) {
        fragment.view?.findViewById<EpoxyRecyclerView>(ViewIds.mainList)
            ?.post(ScrollToItemTask(this, targetId))
        }
}

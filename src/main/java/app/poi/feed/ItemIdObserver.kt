/*
 * Reacts to each published item id by posting a ScrollToItemRunnable onto the fragment's main
 * list, so the scroll runs later on the UI thread.
 */
package app.poi.feed

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

class ItemIdObserver(val fragment: PoiFeedBaseFragment)
    : Observer<String?> {
    override fun onChanged(itemId: String?) {
        val myList = fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
        // With no fragment view or list, no scroll is queued.
        myList?.post(ScrollToItemRunnable(this, itemId))
    }
}

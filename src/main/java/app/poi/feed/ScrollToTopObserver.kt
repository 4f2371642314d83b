/*
 * Scrolls the fragment's main list back to position 0 when the observed value is true.
 */
package app.poi.feed

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

class ScrollToTopObserver(val fragment: PoiFeedBaseFragment)
    : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Only Boolean true triggers the scroll. requireView throws if the fragment has no view.
        if (it == true) {
            val myList = fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
            myList.scrollToPosition(0)
        }
    }
}

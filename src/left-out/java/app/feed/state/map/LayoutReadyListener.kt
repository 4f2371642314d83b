/*
 * Delays the fragment's main list setup until a global layout pass gives the list a width above
 * zero. It then unregisters itself, so the setup runs once for each registration.
 */
package app.feed.state.map

import android.view.ViewTreeObserver
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

class LayoutReadyListener(
    val fragment: SearchResultWorkFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Runs once, as soon as the list has been laid out with a width
        if (fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.mainList) != null &&
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).width > 0) {
            SearchResultWorkFragment.triggerInitMainList(fragment)
            // Until both checks pass, every layout pass repeats them. Removal goes through the
            // list's current view tree observer.
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}

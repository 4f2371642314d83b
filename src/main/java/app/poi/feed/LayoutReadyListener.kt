/*
 * Registered on the main list's view tree, it rechecks the list on every global layout pass until
 * initialization can run.
 */
package app.poi.feed

import android.view.ViewTreeObserver
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

/**
 * 列表布局完成(宽度大于0)后初始化列表, 然后移除监听
 */
class LayoutReadyListener(val fragment: PoiFeedBaseFragment)
    : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val myList = fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
        // Without a fragment view the pass is skipped and the listener stays registered.
        myList?.let {
            val myList2 = fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
            // A zero width means the list is not measured yet, so the listener waits for a later
            // pass.
            if (myList2.width > 0) {
                fragment.initMainList()
                // Unregistering here keeps initMainList from running again on later layout passes.
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).viewTreeObserver.
                    removeOnGlobalLayoutListener(this)
            }
        }
    }
}

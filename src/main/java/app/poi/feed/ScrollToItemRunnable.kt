/*
 * Posted by ItemIdObserver, it finds the item's index in the fragment's feed list and scrolls the
 * main list to it.
 */
package app.poi.feed

import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

class ScrollToItemRunnable(val owner: ItemIdObserver,
                val itemId: String?)
    : Runnable {
    override fun run() {
        // If the feed list is null, nothing happens.
        val feedList = owner.fragment.viewModel.feedList.value
        if (feedList != null) {
            // A missing item leaves the list where it is.
            val index = feedList.indexOfFirst { it.itemId == itemId }
            if (index < 0) return
            // Any index past the first sets the activity's refreshTrigger to a new object, so
            // observers see a fresh value each time.
            if (index > 0) {// 这里界面请求更新
                owner.fragment.activityViewModel.refreshTrigger.value = Any()
            }
            val myList = owner.fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
            if (myList != null) {
                // The list position is one past the feed index. For example, index 2 scrolls to
                // position 3.
                myList.scrollToPosition(index + 1)
            }
        }
    }
}

/*
 * Finds the first feedList item whose itemId equals feedId and scrolls mainList to it. It does
 * nothing while feedList holds no value.
 */
package app.feed.epoxy.models

import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

/**
 * 在列表中找到指定的feed，并滚动到对应的位置
 */
class ScrollToFeedTask(private val owner: ScrollToFeedObserver, private val feedId: String?) : Runnable {
    /**
     * If the feed is not found, the list stays where it is.
     */
    override fun run() {
        owner.fragment.viewModel.feedList.value?.let { itemList ->
            val fixIndex = itemList.indexOfFirst {
                it.itemId == feedId
            }.also { index ->
                if (index > 0) {
                    // feedLocated is set only for matches after index 0.
                    owner.fragment.sharedViewModel.feedLocated.value = true
                }
            }
            if (fixIndex < 0) return@let
            // The scroll target is one past the item's index in feedList. For example, a feed at
            // index 3 scrolls to position 4.
            owner.fragment.view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.scrollToPosition(fixIndex + 1)
        }
    }
}

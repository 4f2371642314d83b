/*
 * Finds the feed id's position in the fragment's feed list and scrolls the main list one row past
 * the match.
 */
package app.hashtag.ui

import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

class ScrollToFeedRunnable(
    private val hoder: ScrollToFeedObserver<*>,
    private val feedId: String?
) : Runnable {
    override fun run() {
        // Nothing happens while no feed list is loaded.
        val feeds = hoder.fragment.viewModel.feedList.value ?: return
        var index = -1
        for (i in feeds.indices) {
            if (feeds[i].itemId == feedId) {
                index = i
                break
            }
        }
        // A scroll event goes to the shared view model only when the match is after the first
        // item.
        if(index > 0){
            hoder.fragment.sharedViewModel.scrollEvent.value = Any()
        }

        val mainList =
            hoder.fragment.view
                ?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)
        // A missing feedId leaves the list where it is.
        if (index < 0) return
        // For example, a match at index 3 scrolls to position 4.
        mainList?.scrollToPosition(index+1)
    }

}

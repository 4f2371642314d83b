/*
 * Inside b, shows or hides the next button from activityViewModel.currentFeed: itemMedia 2 hides
 * it, while any other value or a null feed shows it. The position argument is never read.
 */
package app.detail.charge

import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.detail.NextLayout
import com.zensarel.hlg.ui.detail.DetailFragment
import com.zensarel.hlg.viewpager2.widget.ViewPager2

/**
 * 当前 Feed 的 itemMedia 为 2（视频）时隐藏「下一个」按钮，其余情况显示。
 */
class NextButtonPageCallback(
    private val fragment: DetailFragment
) : ViewPager2.f_2() {
    override fun b(position: Int) {
        val feed: Feed? = fragment.activityViewModel.currentFeed
        if (feed != null && feed.itemMedia == 2) {
            fragment.requireView().findViewById<NextLayout>(ViewIds.nextLayout).setShowNextButton(false)
        } else {
            fragment.requireView().findViewById<NextLayout>(ViewIds.nextLayout).setShowNextButton(true)
        }
    }
}

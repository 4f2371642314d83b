/*
 * On a non-null list, rebinds the header to activityViewModel.feedList. Then, if the list is
 * non-empty and the header pager's d() returns false, it passes currentPosition and false to a()
 * on both the vertical pager and the header pager.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2
import com.zensarel.hlg.ui.detail.DetailFragment
import com.zensarel.hlg.ui.detail.DetailHeaderView

/**
 * Feed 列表更新时刷新头部，并按需把纵向 ViewPager 与头部 ViewPager 同步到当前位置。
 */
class FeedListObserver(
    private val fragment: DetailFragment
) : Observer<List<Feed>?> {
    override fun onChanged(list: List<Feed>?) {
        list?.let {
            val headerView = fragment.requireView().findViewById<DetailHeaderView>(ViewIds.detailHeader)
            // Binds the view model's feedList, not the emitted list.
            headerView.bindFeeds(fragment.activityViewModel.feedList, fragment)
            if (it.size > 0 && !headerView.viewPager.d()) {
                val pager = fragment.requireView().findViewById<NestedScrollViewPager2>(ViewIds.detailVerticalPager)
                pager.a(fragment.activityViewModel.currentPosition, false)
                headerView.viewPager.a(fragment.activityViewModel.currentPosition, false)
            }
        }
    }
}

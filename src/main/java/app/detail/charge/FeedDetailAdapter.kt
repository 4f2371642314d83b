/*
 * Feeds a ViewPager2 with one detail fragment per Feed, built through ARouter with the Feed
 * serialized to JSON by Moshi. setList swaps the backing list and redraws every page. Item ids
 * come from numeric itemIds or from object identity, and containsItemId checks against those same
 * ids.
 */
package app.detail.charge

import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.pager.host.BaseFragmentAdapter
import app.json.MoshiHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.Feed

/**
 * [feeds] 为 ViewPager2 数据源；[fromRoute] 用于图文/视频详情子 Fragment 路由透传标识。
 */
class FeedDetailAdapter(
    feedList: MutableList<Feed>,
    fragment: Fragment,
    private var fromRoute: String? = null
) : BaseFragmentAdapter(fragment) {

    /**
     * Holds the caller's list itself, not a copy.
     */
    private var feeds: List<Feed> = feedList

    override fun createFragment(position: Int): Fragment {
        val feed: Feed = feeds[position]
        // itemMedia 2 opens the video route, where from_befTV is true only when fromRoute is
        // exactly "/app/main/beftv"; the image route always passes false.
        return if (feed.itemMedia == 2) {
            ARouter.getInstance().build("/app/detail/video")
                .withString("feed", MoshiHolder.getMoshi().adapter(Feed::class.java).toJson(feed))
                .withString("from_route", fromRoute)
                .withBoolean("from_befTV", fromRoute == "/app/main/beftv")
                .navigation() as Fragment
        } else {
            ARouter.getInstance().build("/app/detail/image")
                .withString("feed", MoshiHolder.getMoshi().adapter(Feed::class.java).toJson(feed))
                .withString("from_route", fromRoute)
                .withBoolean("from_befTV", false)
                .navigation() as Fragment
        }
    }

    override fun getItemCount(): Int {
        return feeds.size
    }

    override fun getItemId(position: Int): Long {
        val id = feeds[position].itemId
        // Blank or non-digit ids map to a negative id derived from the item's identity.
        return if (id.isNullOrBlank() || !TextUtils.isDigitsOnly(id)) {
            -System.identityHashCode(feeds[position]).toLong() - 1L
        } else {
            // Example: "456" gives 456L, while a blank id whose identity hash is 42 gives -43.
            id.toLong()
        }
    }

    /**
     * Scans every position, so the cost grows with the list size.
     */
    override fun containsItemId(itemId: Long): Boolean {
        // Matches against the same ids that getItemId produces.
        return feeds.indices.any { getItemId(it) == itemId }
    }

    override fun getItemViewType(position: Int): Int {
        return feeds[position].itemMedia
    }

    fun setList(newList: List<Feed>) {
        feeds = newList
        notifyDataSetChanged()
    }
}

/*
 * Supplies the detail header pager with one ARouter-built fragment per Feed, choosing a hashtag
 * group header or an author header; the Feed is passed as an object, not as JSON. Ids follow the
 * same numeric-or-identity scheme as FeedDetailAdapter, and setList swaps the list and redraws
 * every page.
 */
package app.detail.charge

import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.pager.host.BaseFragmentAdapter
import app.common.ServerConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.Feed

/**
 * 详情页头部的适配器：首个话题非空、itemMedia 为 1 且非精简版时使用话题头部，否则使用作者头部。
 */
class HeaderFeedAdapter(list: MutableList<Feed>, fragment: Fragment) :
    BaseFragmentAdapter(fragment) {
    companion object

    private var feeds: MutableList<Feed> = list
    override fun createFragment(position: Int): Fragment {
        val hashTag = feeds[position].hashTags
        // Example: itemMedia 1 with a non-null first hashtag outside a lite build gets the group
        // header, while itemMedia 2 gets the author header whatever its hashtags.
        if (hashTag.isNullOrEmpty() || hashTag[0] == null || feeds[position].itemMedia != 1 || ServerConfig.AppInfo.isLiteBuild()) {
            // Only the author header receives the position.
            val authorFragment = ARouter.getInstance().build("/app/detail/wrapper/header/author")
                .withObject("feed", feeds[position])
                .withInt("position", position)
                .navigation() as Fragment
            return authorFragment
        } else {
            val hashTagFragment = ARouter.getInstance().build("/app/detail/wrapper/header/group")
                .withObject("feed", feeds[position])
                .navigation() as Fragment
            return hashTagFragment
        }

    }

    override fun getItemCount(): Int {
        return feeds.size
    }

    override fun getItemId(position: Int): Long {
        val id = feeds[position].itemId
        // Blank or non-digit ids map to a negative id derived from the item's identity. For example,
        // "123" gives 123L.
        return if (id.isNullOrBlank() || !TextUtils.isDigitsOnly(id)) {
            -System.identityHashCode(feeds[position]).toLong() - 1L
        } else {
            id.toLong()
        }
    }

    override fun containsItemId(itemId: Long): Boolean {
        // Matches against the same ids that getItemId produces.
        return feeds.indices.any { getItemId(it) == itemId }
    }

    override fun getItemViewType(position: Int): Int {
        // Based on hashtagIndexDto alone, not on the conditions createFragment uses to choose a
        // header.
        return if (feeds[position].hashtagIndexDto != null) 2 else 1
    }

    fun setList(list: MutableList<Feed>) {
        this.feeds = list
        notifyDataSetChanged()
    }

}

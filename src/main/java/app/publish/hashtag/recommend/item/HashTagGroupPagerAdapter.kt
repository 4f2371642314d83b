/*
 * Pager adapter that shows one routed sub-group fragment per hashtag group and uses each group's
 * numeric hashtagId as its stable item id.
 */
package app.publish.hashtag.recommend.item

import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.pager.host.BaseFragmentAdapter
import com.zensarel.hlg.model.hashtag.HashTag
import com.alibaba.android.arouter.launcher.ARouter

class HashTagGroupPagerAdapter(fragment: Fragment,val tags : List<HashTag>) : BaseFragmentAdapter(fragment) {
    /**
     * Checks every position, converting one group id per step.
     */
    override fun containsItemId(itemId: Long): Boolean {
        tags.indices.forEach {
            if (getItemId(it) == itemId) return true
        }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        return ARouter.getInstance().build("/app/publish/hash_tag_add/recommend/sub_group")
            .withObject("TAG_GROUP",tags[position])
            .navigation() as Fragment
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun getItemId(position: Int): Long {
        // Ids that are not all digits map to -1, e.g. "42" gives 42 and "a1" gives -1, so such
        // groups share one item id.
        val id = tags[position].hashtagId.takeIf { TextUtils.isDigitsOnly(it) }
        return id?.toLong() ?: -1
    }
}

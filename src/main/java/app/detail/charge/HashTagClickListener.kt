/*
 * Opens the hashtag page with the id and name of the feed's first hashtag; a null feed or null
 * hashTags passes null for both.
 */
package app.detail.charge

import android.view.View
import com.zensarel.hlg.ui.detail.DetailHeaderGroupFragment
import com.zensarel.hlg.ui.hashtag.HashTagActivity

/**
 * 点击后打开当前 Feed 第一个话题的话题页。
 */
class HashTagClickListener(
    private val fragment: DetailHeaderGroupFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        HashTagActivity.navigate(fragment.feed?.hashTags?.get(0)?.hashtagId, fragment.feed?.hashTags?.get(0)?.name)
    }
}

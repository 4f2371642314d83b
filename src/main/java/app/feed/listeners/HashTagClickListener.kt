/*
 * On each click, opens the hashtag screen with the captured tag's id and name.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.hashtag.HashTagActivity

class HashTagClickListener(private val hashTag: HashTag) : View.OnClickListener {
    override fun onClick(v: View) {
        HashTagActivity.navigate(hashTag.hashtagId, hashTag.name)
    }
}

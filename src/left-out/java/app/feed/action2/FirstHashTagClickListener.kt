/*
 * Opens the hashtag page with the first tag's name and id; if that first entry is null, both
 * values are passed as null.
 */
package app.feed.action2

import android.view.View
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.hashtag.HashTagActivity

class FirstHashTagClickListener(private val tags: List<HashTag?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        HashTagActivity.navigateToHashTag(tags[0]?.name, tags[0]?.id)
    }
}

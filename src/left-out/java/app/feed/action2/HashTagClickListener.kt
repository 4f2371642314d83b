/*
 * Opens the hashtag page for the given tag name, paired with the id of the feed item's first
 * hashtag, or null when the hashTags list is null.
 */
package app.feed.action2

import android.view.View
import com.zensarel.hlg.ui.hashtag.HashTagActivity

class HashTagClickListener(
    private val owner: FeedCardAdapter,
    private val tagName: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        HashTagActivity.navigateToHashTag(
            tagName,
            owner.feedItem.hashTags?.get(0)?.id
        )
    }
}

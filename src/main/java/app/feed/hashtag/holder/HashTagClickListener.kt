/*
 * Opens the hashtag screen for a tapped card and logs a click event with the card's tab, id, name
 * and 1-based position.
 */
package app.feed.hashtag.holder

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.hashtag.HashTagActivity

class HashTagClickListener(private val item: HashTagCardItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without an id, nothing is opened or logged.
        val id = item.hashTagDetail?.hashTagId ?: return
        HashTagActivity.navigate(
            id,
            item.hashTagDetail?.hashtagName
        )
        val bundle = Bundle()
        // tab_name is left out entirely when no tab is set.
        if (item.tabName != null) {
            bundle.putString("tab_name", item.tabName)
        }
        bundle.putString("hashtag_id", id)
        bundle.putString("hashtag_name", item.hashTagDetail?.hashtagName)
        item.position?.let { bundle.putInt("pos", it + 1) }
        EventReporter.reportLogEvent("HASHTAG_CARD", "2129594", bundle)
    }
}

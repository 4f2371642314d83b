/*
 * Opens the location page with the feed item's location tag id and content; nothing happens when
 * the location or its tag id is null.
 */
package app.feed.action2

import android.view.View
import com.zensarel.hlg.ui.poi.PoiActivity

class LocationClickListener(private val owner: FeedCardAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.feedItem.location?.tagId?.let {
            PoiActivity.openLocation(it, owner.feedItem.location?.content)
        }
    }
}

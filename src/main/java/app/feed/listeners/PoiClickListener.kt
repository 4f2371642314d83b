/*
 * On click, opens the location screen with the captured keyword and the captured location item's
 * content; the clicked view is ignored.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiClickListener(
    val poiKeyword: String,
    val location: LocationItem,
    val contentView: VideoDetailContentView
) : View.OnClickListener {
    override fun onClick(v: View) {
        PoiActivity.openLocation(
            poiKeyword,
            location.content
        )
    }
}

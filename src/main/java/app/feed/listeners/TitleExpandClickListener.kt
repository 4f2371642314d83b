/*
 * Collapses the content view's expandable title when tapped, looking it up by id on every click;
 * that id must exist inside the content view.
 */
package app.feed.listeners

import android.view.View
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class TitleExpandClickListener(private val contentView: VideoDetailContentView) : View.OnClickListener {
    override fun onClick(v: View) {
        contentView.findViewById<ExpandableTitleView>(ViewIds.detailTitle)
            .collapse()
    }
}

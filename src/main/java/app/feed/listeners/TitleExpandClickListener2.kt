/*
 * Click listener that starts the title view's collapse animation on each click.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView

class TitleExpandClickListener2(private val titleView: ExpandableTitleView) : View.OnClickListener {
    override fun onClick(v: View?) { titleView.animateCollapse() }
}

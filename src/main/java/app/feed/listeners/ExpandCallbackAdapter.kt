/*
 * Links an expandable title's expand and collapse events to the content view: expanding shows the
 * collapse title with animation, and collapsing hides it.
 */
package app.feed.listeners

import com.zensarel.hlg.ui.components.feed.ExpandableTitleView
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class ExpandCallbackAdapter(private val contentView: VideoDetailContentView) : ExpandableTitleView.ExpandCollapseListener {

    override fun onExpand() {
        contentView.showCollapseTitleAnimated()
    }

    override fun onCollapse() {
        contentView.hideCollapseTitleAnimated()
    }
}

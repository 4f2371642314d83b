/*
 * Passes each click to the container's listener as it is at click time; with none set, the click
 * does nothing.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.ui.components.feed.ChannelSwitcherContainer

class ChannelSwitcherClickDelegate(private val container: ChannelSwitcherContainer) :
    View.OnClickListener {
    override fun onClick(v: View) {
        container.listener?.onClick(v)
    }
}

/*
 * Relays clicks to whatever listener the container holds when the click arrives; a null listener
 * means nothing happens.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.ui.components.feed.ChannelSwitcherContainer

class ChannelSwitcherClickRelay(private val container: ChannelSwitcherContainer) : View.OnClickListener {
    override fun onClick(v: View) {
        container.listener?.onClick(v)
    }
}

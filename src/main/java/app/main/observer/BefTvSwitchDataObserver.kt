/*
 * Passes each observed switch data value, null included, straight to the fragment's channel
 * switcher through setSwitchData.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.feed.ChannelSwitcherContainer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvSwitchDataObserver(private val fragment: BefTvFragment) : Observer<ChannelSwitcherContainer.SwitchData> {
    override fun onChanged(data: ChannelSwitcherContainer.SwitchData?) {
        fragment.channelSwitcher.setSwitchData(data)
    }
}

/*
 * Reports a CHANNEL_SWITCH event each time the selected channel changes, then hands the new
 * channel to the controller. No event is sent while currentChannel is null. switch_type is "roll"
 * when the shared feed data source has a pending tag switch and "click" otherwise. That flag is
 * cleared after every change, so it applies to one switch only.
 */
package app.feed.channelswitch.item

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import com.zensarel.hlg.model.feedback.HashTagIndexDto
import com.zensarel.hlg.ui.main.content.feed.channel.ChannelListController
import com.zensarel.hlg.ui.main.content.feed.channel.ChannelListFragment

/**
 * 频道切换埋点观察者
 */
class ChannelSwitchTrackingObserver<T> constructor(val fragment: ChannelListFragment, val controller: ChannelListController) : Observer<HashTagIndexDto?> {
    /**
     * 上报频道切换事件并更新控制器当前频道
     * @param t 新选中的频道信息
     */
    override fun onChanged(t: HashTagIndexDto?) {
        if (fragment.viewModel.currentChannel != null) {
            val params = Bundle().apply {
                putString("from_channel_id", fragment.viewModel.currentChannel?.hashTagId)
                putString("from_channel_name", fragment.viewModel.currentChannel?.hashTagName)
                putString("to_channel_id", t?.hashTagId)
                putString("to_channel_name", t?.hashTagName)
                putString("switch_type", if (fragment.sharedViewModel.feedDataSource?.pendingTagSwitch == true) "roll" else "click")
                // channel_id and channel_name are added only when selectedChannel currently holds
                // a value.
                val selected = fragment.viewModel.selectedChannel.value
                selected?.let {
                    putString("channel_id", it.hashTagId)
                    putString("channel_name", it.hashTagName)
                }
            }
            EventReporter.reportLogEvent("CHANNEL_SWITCH", "2550057", params)
        }
        fragment.sharedViewModel.feedDataSource?.pendingTagSwitch = false
        // Runs even when no event was sent, so the controller follows every change, including a
        // change to null.
        controller.currentChannel = t
    }
}

package app.feed.channelswitch.item

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.channel.ChannelListFragment

/**
 * 选中频道观察者
 */
class ChannelSelectionObserver<T> constructor(val fragment: ChannelListFragment) : Observer<String?> {
    /**
     * 当频道ID变化时同步更新选中对象
     * @param t 频道ID
     */
    override fun onChanged(t: String?) {
        // When the list is present and no channel matches the id, the selection is cleared. A null list
        // sets the selection to null.
        fragment.viewModel.selectedChannel.value =
            fragment.viewModel.channels.value?.firstOrNull { it.hashTagId == t }
    }
}

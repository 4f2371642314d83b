/*
 * Adds one to the fragment view model's switchCount on each click; switchCount starts at 0 in
 * ChannelListViewModel.
 */
package app.feed.channelswitch.item

import com.zensarel.hlg.ui.main.content.feed.channel.ChannelListFragment

/**
 * 计数增加点击监听器
 */
class ChannelIncrementTapListener(val fragment: ChannelListFragment) : android.view.View.OnClickListener {
    /**
     * 点击时递增计数
     */
    override fun onClick(v: android.view.View) {
        fragment.viewModel.switchCount.value = fragment.viewModel.switchCount.value!! + 1
    }
}

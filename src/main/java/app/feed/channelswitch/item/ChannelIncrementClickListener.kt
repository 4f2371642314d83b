/*
 * Adds one to the fragment view model's switchCount on each click; switchCount starts at 0 in
 * ChannelListViewModel.
 */
package app.feed.channelswitch.item

import com.zensarel.hlg.ui.main.content.feed.channel.ChannelListFragment

/**
 * 计数自增点击监听器
 */
class ChannelIncrementClickListener(val fragment: ChannelListFragment) : android.view.View.OnClickListener {
    /**
     * 点击事件：递增计数
     */
    override fun onClick(v: android.view.View) {
        fragment.viewModel.switchCount.value = fragment.viewModel.switchCount.value!! + 1
    }
}

/*
 * Pushes each new channel list from the observed LiveData straight into the controller's list
 * property; the type parameter T is not used.
 */
package app.feed.channelswitch.item

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.feedback.HashTagIndexDto
import com.zensarel.hlg.ui.main.content.feed.channel.ChannelListController

/**
 * 监听频道列表数据变化，并同步到控制器
 */
class ChannelListObserver<T> constructor(val controller: ChannelListController) : Observer<List<HashTagIndexDto>> {
    /**
     * 列表数据变化后更新控制器
     * @param t 新的频道列表
     */
    override fun onChanged(t: List<HashTagIndexDto>) {
        controller.list = t
    }
}

/*
 * Holds the channel list screen's state as LiveData fields that the fragment, listeners and
 * observers read and write; it does no work itself. In the shown code, switchCount is raised by
 * the increment click listeners, and currentChannel supplies the "from" side of switch analytics.
 */
package app.feed.channelswitch.item

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zensarel.hlg.model.feedback.HashTagIndexDto
import com.zensarel.hlg.ui.components.feed.ChannelSwitcherContainer

/**
 * 频道列表视图模型
 */
class ChannelListViewModel constructor(application: Application) : AndroidViewModel(application) {
    /**
     * 频道列表与选中项
     */
    val channels = MutableLiveData<List<HashTagIndexDto>>()
    /**
     * Null when no channel in channels matches the chosen id, or when channels holds no list.
     */
    val selectedChannel = MutableLiveData<HashTagIndexDto?>()
    val loading = MutableLiveData<Boolean>(false)
    val pageIndex = MutableLiveData<Int>(0)

    val progress = MutableLiveData<Float>()

    val keyword = MutableLiveData<String?>()

    val switchState = MutableLiveData<ChannelSwitcherContainer.SwitchData>()

    val scrollOffset = MutableLiveData<Float>()

    val expanded = MutableLiveData<Boolean>()

    /**
     * 计数器，点击时递增
     */
    val switchCount = MutableLiveData<Int>(0)

    val autoRollEnabled = MutableLiveData<Boolean>(true)

    /** Whether the video list shows its first page (the channel list) while the channel list is open. */
    val isFirstPage = MutableLiveData<Boolean>()

    /**
     * 当前频道
     */
    var currentChannel: HashTagIndexDto? = null
}

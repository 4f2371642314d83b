/*
 * Hosts the channel-switch list in a fading-edge RecyclerView and wires it to two activity-scoped
 * view models. onViewCreated inflates the view and attaches listeners to the two tap areas, while
 * the Epoxy controller and LiveData observers are created later, on the first onResume only. After
 * debouncing, a channel click records the previously selected channel, switches the feed data
 * source to the tapped hashtag, and publishes the id of that hashtag's first feed item.
 */
package com.zensarel.hlg.ui.main.content.feed.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.R
import app.detail.charge.DetailCommonViewModel
import app.feed.channelswitch.item.ChannelIncrementClickListener
import app.feed.channelswitch.item.ChannelIncrementTapListener
import app.feed.channelswitch.item.ChannelListObserver
import app.feed.channelswitch.item.ChannelListViewModel
import app.feed.channelswitch.item.ChannelSelectionObserver
import app.feed.channelswitch.item.ChannelSwitchTrackingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import org.jetbrains.anko.dip
import kotlinx.android.synthetic.main.fragment_channel_list.*

@Route(path = "/app/main/beftv/channel")
class ChannelListFragment : Fragment() {

    val viewModel: ChannelListViewModel by activityViewModels()
    val sharedViewModel: DetailCommonViewModel by activityViewModels()
    // Guards setUpController so the controller and its three observers are created once per
    // fragment instance.
    private var firstResume = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_channel_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            setUpController()
            firstResume = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        channelList.isVerticalFadingEdgeEnabled = true
        channelList.setFadingEdgeLength(channelList.context.dip(20.5f))
        channelSpaceTop.setOnClickListener(ChannelIncrementClickListener(this))
        channelSpaceRight.setOnClickListener(ChannelIncrementTapListener(this))
    }

    // 创建频道列表控制器并绑定数据观察
    private fun setUpController() {
        // The click lambda captures this, so one debounce window is shared by every item; because
        // it starts at 0, the first click always passes.
        var lastClickTimestamp: Long = 0
        val controller = ChannelListController { hashtagDto ->
            val currentTimeMillis = System.currentTimeMillis()
            // 500 毫秒内的重复点击忽略
            if (currentTimeMillis - lastClickTimestamp < 500) {
                // Example: a click accepted at 1000 ms, then another at 1400 gives 400 < 500, so
                // it is dropped, while one at 1500 is accepted. Dropped clicks leave the timestamp
                // unchanged.
                return@ChannelListController
            }
            lastClickTimestamp = System.currentTimeMillis()
            // Saves the selection as it stood before this click takes effect.
            viewModel.currentChannel = viewModel.selectedChannel.value
            // Without a feedDataSource, this call does nothing and currentIdLiveData is set to
            // null. It also becomes null when no loaded feed item carries this hashtag.
            sharedViewModel.feedDataSource?.selectGroup(hashtagDto.hashTagId)
            // 取该话题下第一条 Feed 的 id 作为当前 id
            sharedViewModel.currentIdLiveData.value =
                sharedViewModel.feedDataSource?.feedList?.value
                    ?.firstOrNull { it.hashtagId == hashtagDto.hashTagId }
                    ?.itemId
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // The controller is attached to channelList only after they are registered.
        sharedViewModel.feedDataSource?.hashTagIdLiveData?.observe(viewLifecycleOwner, ChannelSelectionObserver<Any>(this))
        viewModel.selectedChannel.observe(viewLifecycleOwner, ChannelSwitchTrackingObserver<Any>(this, controller))
        viewModel.channels.observe(viewLifecycleOwner, ChannelListObserver<Any>(controller))
        channelList.setController(controller)
    }

    companion object
}

/*
 * Adds a full-size guide view over the detail container for one feed and removes it again on
 * several signals. observeVisibility attaches a ChannelGuideObserver that calls show on each true
 * following value. show registers FeedIdObserver and, once the guide is added, GuideRemoveObserver
 * on the liked value; both call removeGuideView. The shown flag is the only state that
 * removeDelayed reads.
 */
package app.detail.comment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.common.NoticeFlagStore
import app.detail.charge.DetailCommonViewModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.beftv.DetailGuideView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChannelGuideHolder(
    val fragment: Fragment,
    private val container: ViewGroup,
    val feed: Feed?
) {
    /**
     * Assigned only inside the guarded branch of show, so it stays uninitialised when the guide
     * was never added.
     */
    private lateinit var channelGuide: DetailGuideView
    private var shown = false

    fun observeVisibility(viewLifecycleOwner: LifecycleOwner, detailModel: DetailCommonViewModel) {
        detailModel.followingLiveData.observe(viewLifecycleOwner, ChannelGuideObserver(this, viewLifecycleOwner, detailModel))
    }

    // Removes the guide two seconds later if it was shown.
    fun removeDelayed() {
        if (shown) {
            MainScope().launch {
                delay(2000)
                removeGuideView()
            }
        }
    }

    fun removeGuideView() {
        // Looking up the channel_tips id first means a call with no guide attached leaves the
        // container untouched.
        if (container.findViewById<View>(R.id.channel_tips) != null) {
            container.removeView(channelGuide)
        }
    }

    fun show(viewLifecycleOwner: LifecycleOwner, detailModel: DetailCommonViewModel) {
        // Registered on every call, before the guard, so each true following value adds another
        // FeedIdObserver.
        detailModel.feedDataSourceOrNull?.nextItemIdLiveData?.observe(viewLifecycleOwner, FeedIdObserver(this))
        if (NoticeFlagStore.instance.isNoticeShown() && detailModel.indexOfFeed(feed) == 1) {
            channelGuide = DetailGuideView(fragment.requireActivity())
            channelGuide.setCallback {
                removeGuideView()
            }
            // Passing -1 for width and height gives MATCH_PARENT, so the guide covers the whole
            // container.
            container.addView(channelGuide, -1, -1)
            shown = true
            NoticeFlagStore.instance.markNoticeShown()
            channelGuide.id = R.id.channel_tips
            detailModel.likedLiveData.observe(viewLifecycleOwner, GuideRemoveObserver(this))
        }
    }
}

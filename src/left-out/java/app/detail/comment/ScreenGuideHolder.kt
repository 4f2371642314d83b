/*
 * Shows a one-time screen guide over the feed at position 3 and removes it on a tap or on later
 * signals. observe2 adds the guide only when guideEnabled is set and the stored show_screen_guide
 * flag is still true. It clears that flag at once and only then registers four observers that
 * receive this holder. guideAdded gates removeDelayed, and hideScreenGuide is the public path to
 * the private removal.
 */
package app.detail.comment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.common.GlobalStore
import app.detail.charge.DetailCommonViewModel
import app.detail.charge.FeedStateHolder
import app.detail.charge.VideoPlayerViewModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.beftv.ScreenGuideView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScreenGuideHolder(
    val fragment: Fragment,
    private val container: ViewGroup,
    private val guideEnabled: Boolean,
    val feed: Feed?
) {
    private lateinit var screenGuide: ScreenGuideView
    private var guideAdded = false

    fun observe2(
        viewLifecycleOwner: LifecycleOwner,
        detailModel: DetailCommonViewModel,
        appViewModel: VideoPlayerViewModel,
        stateProvider: FeedStateHolder
    ) {
        if (detailModel.indexOfFeed(feed) == 3 && guideEnabled) {
            val showScreenGuide = GlobalStore.instance.store.getBoolean("show_screen_guide", true)
            if (showScreenGuide) {
                screenGuide = ScreenGuideView(fragment.requireContext())
                container.addView(screenGuide, -1, -1)
                guideAdded = true
                // Tapping the guide sets the shared state to 2, the value
                // VideoFeedViewModel.refresh switches to from 1, and then removes the guide.
                screenGuide.updateCallback {
                    stateProvider.state.value = 2
                    hideScreenGuide(this)
                }
                screenGuide.id = R.id.screen_tips
                // Written before any removal, so a later observe2 reads false and adds no second
                // guide even if this one is never dismissed.
                GlobalStore.instance.store.putBoolean("show_screen_guide", false)
                val model2 = detailModel
                model2.feedDataSourceOrNull?.nextItemIdLiveData?.observe(viewLifecycleOwner, FeedIdObserver2(this))
                appViewModel.clickEvents.observe(viewLifecycleOwner, ResumeObserver(this))
                detailModel.routeLiveData.observe(viewLifecycleOwner, ChannelRouteObserver(this))
                detailModel.likedLiveData.observe(viewLifecycleOwner, VisibilityObserver(this))
            }
        }
    }

    // Removes the guide two seconds later if it was added.
    fun removeDelayed() {
        if (guideAdded) {
            MainScope().launch {
                delay(2000)
                // Inside launch, plain this is the coroutine scope, so the holder is named
                // explicitly.
                hideScreenGuide(this@ScreenGuideHolder)
            }
        }
    }

    private fun removeGuideView() {
        if (container.findViewById<View>(R.id.screen_tips) != null) {
            container.removeView(screenGuide)
        }
        // Written on every removal, even when no guide view is found.
        GlobalStore.instance.store.putBoolean("show_screen_guide", false)
    }

    companion object {
        fun hideScreenGuide(holder: ScreenGuideHolder) {
            holder.removeGuideView()
        }
    }
}

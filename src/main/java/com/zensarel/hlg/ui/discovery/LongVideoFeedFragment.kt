/*
 * Shows one discovery tab's feed in the shared feed list screen, set up from route arguments. On
 * creation it fills the inherited feedModel with the tab id and name, a fetcher that calls the
 * discovery API, and the action that opens a feed's detail page. The view starts on a skeleton
 * loading animation and passes loading and search-keyword updates from the activity-scoped view
 * model to observers given this fragment. Each resume and pause reports an analytics event.
 */
package com.zensarel.hlg.ui.discovery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.discovery.FeedClassObserver
import app.discovery.LoadingStateObserver
import app.discovery.LongVideoTabViewModel
import app.api.DiscoveryApi2
import app.common.DetailFeedManager
import app.analytics.EventReporter
import app.resources.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

@Route(path = "/app/main/content/lite_exploreFeed/tab")
class LongVideoFeedFragment: FeedListFragment() {

    @Autowired(name = "tab_id")
    @JvmField
    var tabId: String? = null
    @Autowired(name = "tab_name")
    @JvmField
    var tabName: String? = null

    /**
     * Scoped to the hosting activity, so this is the same instance LongVideoTabFragment uses.
     */
    private val sharedViewModel by activityViewModels<LongVideoTabViewModel>()
    val feedPath: String
        get() = "/app/main/content/lite_exploreFeed/tab"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the fragment arguments; it has to run before the next
        // lines, or classId and className would be copied from null fields.
        ARouter.getInstance().inject(this)
        feedModel.classId = tabId
        feedModel.className = tabName
        feedModel.feedFetcher = {
            DiscoveryApi2.create().fetchDiscovery()
        }
        // Detail pages reuse this tab's feedModel; isFresh decides whether comments open, and
        // columnType falls back to 1 when tabIndexLiveData holds no value.
        setJumpDetailAction{ feed, isFresh ->
            DetailFeedManager.updateFeedModel(
                feedModel = feedModel,
                feed = feed,
                openComment = isFresh,
                columnType = feedModel.tabIndexLiveData.value ?: 1,
                fromRoute = "/app/main/content/feed/recommend/tab"
            )
        }
    }

    /**
     * Set on each resume and read on pause to get the stay length in milliseconds.
     */
    private var resumeTime = 0L


    override fun onPause() {
        super.onPause()
        val data = Bundle().apply {
            putString("class_id",tabId)
            putString("class_name",tabName)
            putString("server_id",feedModel.lastCursorLiveData.value)
            putString("rec_info",feedModel.toastLiveData.value)
            // Example: resumed at 10000 ms and paused at 25000 ms gives "15000".
            putString("stay_length",(System.currentTimeMillis() - resumeTime).toString())
        }
        EventReporter.reportAdvancedEvent(
            "CLASS_TAB_LEAVE",
            "2575274",
            data
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        val data = Bundle().apply {
            putString("class_id",tabId)
            putString("class_name",tabName)
            putString("server_id",feedModel.lastCursorLiveData.value)
            putString("rec_info",feedModel.toastLiveData.value)
        }
        EventReporter.reportAdvancedEvent(
            "CLASS_TAB",
            "2575272",
            data
        )
        // onResume can run many times for one view, and each observe would add another
        // FeedClassObserver; clearing this owner's observers first leaves exactly one.
        sharedViewModel.searchKeyword.removeObservers(viewLifecycleOwner)
        sharedViewModel.searchKeyword.observe(viewLifecycleOwner, FeedClassObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts hidden behind an animated skeleton placeholder, and later loading
        // changes go to LoadingStateObserver.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(ViewIds.loadingViewFeed).visibility = View.VISIBLE
        requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimViewFeed).setResources("discovery_a_skeleton.json", null)
        requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimViewFeed).playStartAnimation(true, true)
        sharedViewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingStateObserver(this))
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}

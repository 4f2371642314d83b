/*
 * Shows the recommended feed for one tab and registers it with the router under the given path. In
 * onCreate, ARouter copies the route arguments into tabId and tabName, and those values then
 * configure the shared feedModel, including a fetcher that calls the recommend API. observeFeeds
 * watches the feed list: when the guide flag is set and this tab is first in the activity-scoped
 * tab list, it lays a guide view over the activity's content view, just below the list. onResume
 * and onPause send tab-enter and tab-leave events to analytics, with the time spent on the tab.
 */
package com.zensarel.hlg.ui.main.content.feed.recommend

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.guide.FeedGuideView
import app.common.DetailFeedManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment
import app.api.FeedRecommendApi
import app.core.GuidePrefs
import app.resources.ids.ViewIds as ViewIdResources
import app.home.feed.recommend.tabs.RecommendTabViewModel as RecommendViewModel
import app.stats.AnalyticsTracker
import org.jetbrains.anko.dip

@Route(path = "/app/main/content/feed/recommend/tab")
class RecommendTabFragment : FeedListFragment() {

    @Autowired(name = "tabId")
    @JvmField var tabId: String? = null

    @Autowired(name = "tabName")
    @JvmField var tabName: String? = null

    private val viewModel by activityViewModels<RecommendViewModel>()

    private var lastResumeTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next lines, because tabId and tabName stay null until it
        // does.
        ARouter.getInstance().inject(this)
        observeFeeds()
        feedModel.classId = tabId
        feedModel.className = tabName
        // The lambda reads tabId, sessionId and nextItemIdLiveData each time it is called, not
        // when it is assigned. With null params the request uses type 3 and scene 0; with a
        // request_type of "1" it uses type 1, and a value that is not numeric makes toInt throw.
        feedModel.feedFetcher = { params ->
            FeedRecommendApi.getInstance().fetchRecommendFeed(
                surfaceId = feedModel.sessionId,
                tabId = tabId ?: "",
                // 3 is the request type used when none is given
                requestType = params?.get("request_type")?.toInt() ?: 3,
                requestScene = params?.get("request_scene")?.toInt() ?: 0,
                isGuide = GuidePrefs.isGuideShown(),
                feedId = feedModel.nextItemIdLiveData.value ?: ""
            )
        }
    }
    private fun observeFeeds() {
        feedModel.feedList.observe(this, Observer<List<Feed>?> {
            if (GuidePrefs.isGuideShown()) {
                // Only the first tab in the list shared across the activity shows the guide.
                if (viewModel.tabListLiveData.value!!.tabList[0].tabId == tabId) {
                    activity?.run {
                        val container = window.findViewById<View>(android.R.id.content) as ViewGroup
                        val list = requireView().findViewById<EpoxyRecyclerView>(ViewIdResources.mainList)

                        val addGuide: () -> Unit = {
                            if(container.findViewById<View>(2131296687) == null) {
                                val guide = FeedGuideView(list.context).apply{
                                    id = 2131296687
                                    // The top margin is the list's on-screen y plus 16.5dp in
                                    // pixels, so a list at y 200 on a density-2 screen gives 233.
                                    val location = IntArray(2)
                                    list.getLocationOnScreen(location)
                                    val y = location[1]
                                    setTopMargin(y+list.context.dip(16.5f))
                                    // A click removes the guide and hands the first feed item, if
                                    // there is one, to DetailFeedManager.
                                    setGuideClickedCallback {
                                        container.removeView(this)
                                        feedModel.feedList.value?.getOrNull(0)?.let { DetailFeedManager.updateFeedModel(feedModel, it, false) }
                                    }
                                }
                                container.addView(guide)
                            }
                        }

                        // Screen coordinates are only valid once the list has been laid out, so
                        // otherwise the guide waits for the next layout pass.
                        if (ViewCompat.isLaidOut(list) && !list.isLayoutRequested) {
                            addGuide()
                        } else {
                            list.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                    // Removing the listener first makes it fire only once, so
                                    // later layout changes do not call addGuide again.
                                    v.removeOnLayoutChangeListener(this)
                                    addGuide()
                                }
                            })
                        }
                    }
                }

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val args = Bundle().apply {
            putString("class_id", tabId)
            putString("class_name", tabName)
            // This is the milliseconds elapsed since the last onResume, sent as a string.
            putString("stay_length", (System.currentTimeMillis() - lastResumeTime).toString())
        }
        AnalyticsTracker.trackEvent("CLASS_TAB_LEAVE", args)
    }
    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
        AnalyticsTracker.trackEvent("CLASS_TAB", Bundle().apply {
            putString("class_id", tabId)
            putString("class_name", tabName)
        })
    }

    companion object

}

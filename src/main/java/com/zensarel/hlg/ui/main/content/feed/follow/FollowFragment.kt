/*
 * Shows the follow feed: it points the inherited feed model at the follow feed API and marks it as
 * login-only with an empty hint. It empties the list on logout and refreshes when the shared main
 * view model posts a feed panel event. resumeCount holds back that refresh until the first
 * onResume.
 */
package com.zensarel.hlg.ui.main.content.feed.follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.api.FollowFeedApi
import app.stats.AnalyticsTracker
import app.main.observer.MainCommonViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

@Route(path = "/app/main/content/feed/follow")
class FollowFragment : FeedListFragment() {

    companion object {
    }

    private val viewModel by activityViewModels<MainCommonViewModel>()

    private var resumeCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emptyHintEnable = true
        // The lambda reads cursor, pageToken and lastCursorLiveData each time it runs, so every
        // fetch uses the model's paging state at that moment.
        feedModel.feedFetcher = {
            FollowFeedApi.createService().getFollowFeed(feedModel.cursor, feedModel.pageToken, requestId = feedModel.lastCursorLiveData.value ?: "")
        }
        feedModel.needLogin = true

        UserManager.loginInfoLiveData.observe(this){
            if (it != null) {
                // 退出登录后清空关注列表
                if (!it.isLogined()) {
                    (feedModel.feedList.value as? MutableList<*>)?.clear()
                    // Clearing in place does not notify observers; assigning the emptied list back
                    // to value does.
                    feedModel.feedList.value = feedModel.feedList.value
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent("FOLLOW")
        resumeCount++
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.feedPanelLiveData.observe(viewLifecycleOwner) {
            // LiveData delivers a held value once the view starts, which is before the first
            // onResume; at that point resumeCount is 0, so the refresh happens only if
            // fromLongLink is set.
            if (resumeCount > 0 || it.fromLongLink) {
                refreshFeed()
            }
        }
        refreshAction = {
            if (isResumed) {
                viewModel.clearFollowDot()
            }
        }
    }
}

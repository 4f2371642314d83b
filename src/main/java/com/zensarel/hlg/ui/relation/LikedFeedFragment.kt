/*
 * Shows a paged list of the feeds a user has liked. onCreate injects userId, points the shared
 * feed model at the like-list API with the model's page size and cursor, and records whether the
 * user is the signed-in one. onResume then reports a page event and, on the own profile, removes
 * feeds the like store no longer marks as liked.
 */
package com.zensarel.hlg.ui.relation

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment
import app.api.LikeListApi
import app.analytics.EventReporter
import app.redux.AppStoreHolder
import app.publish.state.AppState

@Route(path = "/app/profile/liked/feed")
class LikedFeedFragment : FeedListFragment() {
    private var isOwnProfile = false
    @Autowired(name = "user_id")
    @JvmField
    var userId: String? = ""

    companion object {

    }

    fun onControllerCreated(feedListController: FeedListController) {
        feedModel.feedRespLiveData.removeObservers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before feedFetcher and isOwnProfile read userId; otherwise both see
        // the default empty string.
        ARouter.getInstance().inject(this)
        feedModel.feedFetcher = {
            LikeListApi.api.getLikeList(
                userId ?: "",
                feedModel.pageSize,
                feedModel.cursor
            )
        }
        isOwnProfile = UserManager.instance.getUserId() == userId

    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportPageEvent("PROFILE_LIKE_LIST", "", Bundle().apply {
            putString("user_id", userId)
        })
        if(isOwnProfile){
            // On the own profile, drop feeds that are no longer liked
            feedModel.feedList.value?.forEach {
                val likeState = AppStoreHolder.store.state.likeState
                // Only an explicit true keeps a feed; a false or missing entry removes it, and a
                // null likeState removes nothing.
                if (likeState != null && likeState.likeHash
                        .get(it.itemId) != true
                ) {
                    feedModel.removeFeed(it)
                }
            }

        }
    }
    fun getTopPadding() = 0

    fun getFeedPath() = "/app/profile/liked/feed"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows the published-works tab of a profile feed, giving the base class a fetcher that pages
 * PublishApi results for userId. On the first feed emission it tells a shared model whether works
 * exist and may switch tabs. For each view it picks an empty-state layout for own versus others'
 * profiles and subscribes to the store's publish state, so a successful publish of one's own work
 * sets pendingRefresh.
 */
package com.zensarel.hlg.ui.main.content.profile

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds as ViewIdResources
import app.api.PublishApi
import app.redux.AppStoreHolder
import app.publish.state.AppState
import app.publish.state.PublishState as PublishingState
import com.zensarel.hlg.model.publish.PublishStateType as CraftState
import app.feed.epoxy.models.ProfileViewModel as ProfileViewModel2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import app.service.bridge.Kanas
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

@Route(path = "/app/main/content/profile/published")
class PublishedFragment : ProfileFeedBaseFragment() {
    /**
     * Scoped to the activity, so hashTag comes from a model shared with the activity's other
     * fragments.
     */
    private val viewModel: ProfileViewModel2 by activityViewModels()

    // 自己的作品发布成功后刷新列表
    private val feedSubscriber = StoreSubscriber<PublishingState?> { publishState ->
        publishState ?: return@StoreSubscriber
        // Only SUCCESS while viewing one's own profile marks the list; other states and other
        // users' profiles are ignored.
        if (publishState.currentState == CraftState.SUCCESS && userId == UserManager.getUserId()) {
            pendingRefresh = true
        }
    }

    /**
     * skipRepeats makes the subscriber run only when the selected publishState differs from the
     * previous one, not on every store update.
     */
    private fun subscribeFeedState() = AppStoreHolder.store.subscribe(feedSubscriber) { subscription: Subscription<AppState> ->
        subscription.select { state: AppState -> state.publishState }.skipRepeats()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads cursor and pageToken when invoked, so each fetch uses the paging
        // position current at that moment.
        profileViewModel.feedFetcher = {
            PublishApi.getInstance().getItemList(
                userId,
                profileViewModel.cursor,
                profileViewModel.pageToken
            )
        }

        val value = object : Observer<List<Feed>?> {
            override fun onChanged(value: List<Feed>?) {
                sharedViewModel.hasContent.value =
                    !(value.isNullOrEmpty())
                // Example: a first emission of null or an empty list while refreshing is true sets
                // hasContent to false and moves tabIndex to 1.
                if (sharedViewModel.hasContent.value == false && sharedViewModel.refreshing.value == true) {
                    sharedViewModel.tabIndex.value = 1
                }
                // 只处理首次回调
                profileViewModel.feedList.removeObserver(this)
            }
        }
        profileViewModel.feedList.observe(this, value)
    }

    override fun getSourceName(): String = "/app/main/content/profile/published"

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with subscribeFeedState in onViewCreated, so each view subscribes once and its
        // teardown drops the subscription.
        AppStoreHolder.store.unsubscribe(feedSubscriber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (userId != UserManager.getUserId()) {
            // layoutResource has to be set before the inflate() call below; others' profiles get
            // their own empty layout with no publish button wiring.
            requireView().findViewById<ViewStub>(ViewIdResources.emptyImageStub).layoutResource =
                R.layout.fragment_profile_empty_published_1
        } else {
            requireView().findViewById<ViewStub>(ViewIdResources.emptyImageStub).layoutResource =
                R.layout.fragment_profile_empty_published
            // Registered before inflate() so it runs once the layout exists and publishWork can be
            // found in it.
            requireView().findViewById<ViewStub>(ViewIdResources.emptyImageStub).setOnInflateListener { _, _ ->
                requireView().findViewById<AppCompatTextView>(ViewIdResources.publishWork).setOnClickListener {
                    val analytics = Kanas.m()
                    ARouter.getInstance().build("/app/publish/proxy")
                        .withObject(
                            "model_hash_tag",
                            viewModel.hashTag
                        )
                        .withString(
                            "enter_source",
                            analytics.j()
                        )
                        .navigation()
                }
            }
        }
        // A ViewStub can be inflated only once; calling inflate() again on the same stub throws
        // because it has already left the hierarchy.
        requireView().findViewById<ViewStub>(ViewIdResources.emptyImageStub).inflate()
        super.onViewCreated(view, savedInstanceState)
        subscribeFeedState()
    }
}

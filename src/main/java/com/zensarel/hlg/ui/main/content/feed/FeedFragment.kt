/*
 * Shows a tabbed feed: a ViewPager whose pages come from the view model's tab list, tied to a top
 * navigation bar, plus a publish banner driven by two subscriptions to the global app store.
 * onViewCreated sets the status bar padding and then calls observeTopTabs, observeFeed and
 * setupListeners in that order. observeFeed passes each login change to updateTabs, and both tab
 * observers then rebuild the navigation bar and the pager. A START state shows the banner, and a
 * SUCCESS state hides it after five seconds through hideHandler, which the next START clears.
 */
package com.zensarel.hlg.ui.main.content.feed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.components.feed.UgcPublishGuideView
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.publish.PublishService
import app.feed.analytics.FeedAnalytics
import app.client.core.R
import app.common.DisplayUtils as DisplayUtils2
import app.redux.AppStoreHolder
import app.publish.state.AppState
import app.publish.state.PublishProgressState
import app.publish.state.PublishState as PublishStatusState
import com.zensarel.hlg.model.publish.PublishStateType as CraftState
import app.follow.model.FollowRefresh
import app.main.observer.MainCommonViewModel
import app.main.tabs.feed.FeedViewModel
import app.main.tabs.feed.TabsPagerAdapter
import org.jetbrains.anko.intentFor
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

@Route(path = "/app/main/content/feed")
class FeedFragment : Fragment(){

    private val feedViewModel: FeedViewModel by viewModels()

    /**
     * This model is shared with the hosting activity, so the followDot, eventSignal and
     * feedPanelLiveData values set here reach every other user of that activity-scoped model.
     */
    private val publishViewModel: MainCommonViewModel by activityViewModels()

    /**
     * Holds only the delayed hide posted on SUCCESS, so clearing all of its callbacks cancels
     * exactly that hide.
     */
    private val hideHandler = Handler()

    companion object {
        fun feedViewModel(fragment: FeedFragment) = fragment.feedViewModel

        private val PublishProgressMapper: (AppState) -> PublishProgressState? = { state ->
            state.publishProgressState
        }
        // skipRepeats makes the subscriber fire only when the selected field differs from its
        // previous value, not on every store change.
        private val PublishProgressSelector: (Subscription<AppState>) -> Subscription<PublishProgressState?> = { state ->
            state.select(PublishProgressMapper).skipRepeats()
        }

        private val PublishStatusMapper: (AppState) -> PublishStatusState? = { state ->
            state.publishState
        }
        private val PublishStatusSelector: (Subscription<AppState>) -> Subscription<PublishStatusState?> = { state ->
            state.select(PublishStatusMapper).skipRepeats()
        }
    }

    /**
     * Writes the store's progress straight into the bar and ignores null progress states.
     */
    private val progressObserver = StoreSubscriber<PublishProgressState?> { resource ->
        if (resource == null) {
            return@StoreSubscriber
        }
        requireView().findViewById<ProgressBar>(R.id.publishProgressBar).progress =
            resource.progress
    }

    private val statusObserver = StoreSubscriber<PublishStatusState?> { resource ->
        if (resource == null) {
            return@StoreSubscriber
        }
        when (resource.currentState) {
            CraftState.START -> {
                // Drops any hide still pending from an earlier SUCCESS, so an old five-second
                // timer cannot close the banner in the middle of a new publish.
                hideHandler.removeCallbacksAndMessages(null)
                showPublishContainer()
                requireView().findViewById<ProgressBar>(R.id.publishProgressBar).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.publishErrorLabel).visibility =
                    View.GONE
                requireView().findViewById<FrameLayout>(R.id.publishSuccessLabel).visibility =
                    View.GONE
            }
            // The container stays visible on error, so the error label remains on screen as the
            // retry target wired in setupListeners.
            CraftState.ERROR -> {
                requireView().findViewById<ProgressBar>(R.id.publishProgressBar).visibility =
                    View.GONE
                requireView().findViewById<FrameLayout>(R.id.publishSuccessLabel).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.publishErrorLabel).visibility =
                    View.VISIBLE
            }
            CraftState.SUCCESS -> {
                requireView().findViewById<ProgressBar>(R.id.publishProgressBar).visibility =
                    View.GONE
                requireView().findViewById<FrameLayout>(R.id.publishSuccessLabel).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.publishErrorLabel).visibility =
                    View.GONE
                // Delay is 5 × 1000 = 5000 ms. hidePublishContainer reads view with ?., so the
                // call does nothing if the view is gone by then.
                hideHandler.postDelayed({
                    hidePublishContainer()
                }, (5 * 1000).toLong())
            }
            CraftState.NORMAL -> {
                hidePublishContainer()
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires statusBarSpace to sit in a LinearLayout. The height is 0 when the
        // fragment has no context.
        requireView().findViewById<Space>(R.id.statusBarSpace).layoutParams =
            (requireView().findViewById<Space>(R.id.statusBarSpace).layoutParams as LinearLayout.LayoutParams).apply {
                height = context?.let { DisplayUtils2.getStatusBarHeight(it) } ?: 0
            }
        observeTopTabs()
        observeFeed()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both subscribers call requireView(), which throws once the view is destroyed, so they
        // must stop receiving store updates here.
        AppStoreHolder.store.unsubscribe(progressObserver)
        AppStoreHolder.store.unsubscribe(statusObserver)
    }

    private fun observeTopTabs() {
        feedViewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            val topNavigation = requireView().findViewById<TopNavigation>(R.id.topTabLayout)
            // Each new tab list replaces every tab. Both callbacks compare the pager's current
            // page to this tab's index at the time they run.
            topNavigation.removeAllViews()
            tabs.forEachIndexed { index, tabInfo ->
                topNavigation.addTab(tabInfo, {
                    val currentSelectedTag =
                        (requireView().findViewById<ViewPager>(R.id.feedLayout).currentItem == index)
                    if (currentSelectedTag) {
                        // When the tab is the current page, the first callback sets followDot to
                        // true and returns true. Otherwise it returns false and changes nothing.
                        publishViewModel.followDot.value = true
                    }
                    return@addTab currentSelectedTag
                }, {
                    val currentSelectedTag =
                        (requireView().findViewById<ViewPager>(R.id.feedLayout).currentItem == index)
                    if (currentSelectedTag) {
                        // A fresh Object on each call means observers always get a new value, even
                        // when this runs twice in a row.
                        publishViewModel.eventSignal.value = Object()
                    }
                })
            }
            topNavigation.bindViewPager2?.currentItem = 0
            // The follow state is fetched only when some tab has the follow route. At most one
            // fetch happens per emission.
            tabs.firstOrNull {
                it.route == "/app/main/content/feed/follow"
            }?.apply {
                feedViewModel.fetchFollowState()
            }
        }

        requireView().findViewById<TopNavigation>(R.id.topTabLayout)
            .bindViewPager2 = requireView().findViewById<ViewPager>(R.id.feedLayout)

        requireView().findViewById<AppCompatImageView>(R.id.sendButton).setOnClickListener {
            openPublishPage()
        }
    }

    private fun observeFeed() {

        UserManager.loginInfoLiveData.observe(viewLifecycleOwner) {
            // A null login info counts as logged out, so updateTabs(false) runs.
            feedViewModel.updateTabs(it != null && it.isLogined())
        }

        // Each emission installs a new adapter on childFragmentManager and then opens the
        // recommend tab without animation. For example, the list [follow, recommend] gives
        // position 1. indexOfFirst gives -1 when no tab has that route.
        feedViewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            requireView().findViewById<ViewPager>(R.id.feedLayout).adapter =
                TabsPagerAdapter(tabs, childFragmentManager)

            val position =
                tabs.indexOfFirst {
                    it.route == "/app/main/content/feed/recommend"
                }
            requireView().findViewById<ViewPager>(R.id.feedLayout).setCurrentItem(
                position, false
            )

            // Select the tab only once the navigation bar has been measured
            requireView().findViewById<TopNavigation>(R.id.topTabLayout)
                .viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Until the bar has a width, the listener stays attached and runs again on
                        // each layout pass. Each tab emission adds its own listener.
                        if (requireView().findViewById<TopNavigation>(R.id.topTabLayout).width > 0) {
                            requireView().findViewById<TopNavigation>(R.id.topTabLayout)
                                .updateSelection(position)
                            requireView().findViewById<TopNavigation>(R.id.topTabLayout)
                                .viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
        }

        requireView().findViewById<ViewPager>(R.id.feedLayout).addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Returns early while the tab list is still null.
                val selectedRoute =
                    feedViewModel.tabs.value?.get(position)?.route ?: return
                // Only the follow page reacts, and only while the follow red dot is shown. It then
                // posts a FollowRefresh carrying fromLongLink and clears the dot.
                if (selectedRoute == "/app/main/content/feed/follow") {
                    val publishingInfo = AppStoreHolder.store.state.followRedDotState
                    if (publishingInfo == null || !publishingInfo.isShow) {
                        return
                    }
                    publishViewModel.feedPanelLiveData.value = FollowRefresh(publishingInfo.fromLongLink)
                    publishViewModel.clearFollowDot()
                }
            }
        })
        requireView().findViewById<ViewPager>(R.id.feedLayout).overScrollMode =
            ViewPager.OVER_SCROLL_NEVER
    }


    private fun setupListeners() {
        // This only hides the banner. The publish state in the store is left as it is.
        requireView().findViewById<AppCompatTextView>(R.id.publishCancelButton).setOnClickListener {
            hidePublishContainer()
        }
        // Retries the publish by restarting PublishService with the stored session and craft ids
        // and first_publish set to false. Nothing happens if there is no publishing model or the
        // fragment has no activity.
        requireView().findViewById<LinearLayout>(R.id.publishErrorLabel).setOnClickListener {
            val model = AppStoreHolder.store.state.publishingModelState
            model?.apply {
                activity?.apply {
                    startService(
                        intentFor<PublishService>(
                            "session_id" to sessionId,
                            "craftId" to craftId,
                            "first_publish" to false
                        ))
                }
            }
        }
        // Both store subscriptions made here are released in onDestroyView.
        AppStoreHolder.store
            .subscribe(statusObserver, PublishStatusSelector)
        AppStoreHolder.store
            .subscribe(progressObserver, PublishProgressSelector)
        requireView().findViewById<UgcPublishGuideView>(R.id.publishUgcButton)
            .setOnClickListener {
                openPublishPage()
            }
        // A null UGC value hides the guide button. Any other value is bound into it.
        feedViewModel.ugcPublish.observe(viewLifecycleOwner) { ugc ->
            if (ugc == null) {
                requireView().findViewById<UgcPublishGuideView>(R.id.publishUgcButton).hide()
            } else {
                requireView().findViewById<UgcPublishGuideView>(R.id.publishUgcButton)
                    .bindPublish(ugc)
            }
        }
        // Runs after the observer above is registered.
        feedViewModel.requestUgc()
    }

    private fun openPublishPage() {
        var hashTag: HashTag? = null
        // Only types 3 and 1 pass a hashtag to the publish page. Any other type, for example 2,
        // sends null under model_hash_tag.
        feedViewModel.ugcPublish.value?.apply {
            // Only these publish types hand their hashtag on to the publish page
            if (type == 3 || type == 1) {
                hashTag = feedViewModel.ugcPublish.value?.hashTag
            }
        }
        // Clearing the value fires the ugcPublish observer, which hides the guide button before
        // navigation starts.
        feedViewModel.ugcPublish.value = null
        ARouter.getInstance().build("/app/publish/proxy")
            .withString(
                "enter_source",
                FeedAnalytics.enterSource
            )
            .withObject(
                "model_hash_tag",
                hashTag
            )
            .navigation()
    }

    /**
     * Does nothing when the fragment has no view. The same holds for showPublishContainer.
     */
    private fun hidePublishContainer() {
        view?.findViewById<FrameLayout>(R.id.publishContainer)?.visibility = View.GONE
    }

    private fun showPublishContainer() {
        view?.findViewById<FrameLayout>(R.id.publishContainer)?.visibility = View.VISIBLE
    }
}

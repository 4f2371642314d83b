/*
 * Turns each FeedListState from an observed LiveData into the visibility of three views in a
 * profile feed fragment: the network error view, the empty image and the main list. It looks the
 * views up by id on every change, so the fragment's view must exist when this fires. The EMPTY
 * state, and ERROR with no feeds, hide the list, clear the shared loading flag and let the list's
 * parent intercept touches again. NORMAL shows only the list, and activity is used for the ERROR
 * toast.
 */
package app.feed.epoxy.models

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.client.core.R
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class FeedListStateObserver(
    val activity: FragmentActivity,
    val profileFragment: ProfileFeedBaseFragment,
    val feedListController: FeedListController
) : Observer<FeedListState> {
    override fun onChanged(state: FeedListState?) {
        // A null state is ignored, and the views keep their current visibility.
        state?.let {
            // States other than EMPTY, ERROR and NORMAL reach the empty else branch and change
            // nothing.
            when (it) {
                FeedListState.EMPTY -> {
                    // isLoaded picks between two empty outcomes. If it is already loaded, all
                    // three views are hidden, including the empty image; if not, the empty image
                    // is the only view shown.
                    if (profileFragment.sharedViewModel.isLoaded) {
                        profileFragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                            View.GONE
                        ProfileFeedBaseFragment.emptyImageOf(profileFragment).visibility =
                            View.GONE
                        profileFragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).visibility =
                            View.GONE
                    } else {
                        // 显示空图片
                        profileFragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                            View.GONE
                        ProfileFeedBaseFragment.emptyImageOf(profileFragment).visibility =
                            View.VISIBLE
                        profileFragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).visibility =
                            View.GONE
                    }
                    // Both EMPTY branches stop loading, then cancel the list's earlier request
                    // that its parent not intercept touch events, so the parent can handle
                    // gestures again.
                    profileFragment.sharedViewModel.loadingLiveData.value = false
                    // 允许父视图拦截触摸事件
                    profileFragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).parent.requestDisallowInterceptTouchEvent(false)
                }
                FeedListState.ERROR -> {
                    // ERROR replaces the screen only when the fragment has no feeds. A null or
                    // empty feedsLiveData value shows the error view; otherwise the current list
                    // stays visible and a toast reports the failure.
                    if (profileFragment.viewModel.feedsLiveData.value.isNullOrEmpty()) {
                        /* 只使用 NetworkErrorView，隐藏 Empty 图片 */
                        profileFragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                            View.VISIBLE
                        ProfileFeedBaseFragment.emptyImageOf(profileFragment).visibility =
                            View.GONE
                        profileFragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).visibility =
                            View.GONE
                        profileFragment.sharedViewModel.loadingLiveData.value = false
                        // 允许父视图拦截触摸事件
                        profileFragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // In this branch the views are left as they are, and loadingLiveData and
                        // touch interception are not reset.
                        Toast.makeText(activity, R.string.loading_cannot_connect_toast, Toast.LENGTH_SHORT).show()
                    }
                }
                // NORMAL shows the list and hides both placeholders. Unlike EMPTY and ERROR, it
                // leaves loadingLiveData and touch interception unchanged.
                FeedListState.NORMAL -> {
                    profileFragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                        View.GONE
                    ProfileFeedBaseFragment.emptyImageOf(profileFragment).visibility =
                        View.GONE
                    profileFragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).visibility =
                        View.VISIBLE
                }
                else -> {}
            }
        }
    }
}

/*
 * Shows one user's feed on a profile screen, in a RecyclerView driven by an Epoxy
 * FeedListController. Pages come from a FeedListViewModel scoped to this fragment, while an
 * activity-scoped ProfileViewModel carries signals between screens: refresh, load failure, empty
 * and error in, result and visible out. The user id is read in onCreateView, the controller and
 * observers are wired in onViewCreated, and the first page is requested on the first onResume. The
 * list state switches between the list, the empty view and the error container, and subclasses
 * supply only the source name.
 */
package com.zensarel.hlg.ui.main.content.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import app.common.DetailFeedManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.profile.ProfileActivity

import app.share.comment.ShareDialogLauncher
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.main.content.profile.ProfileViewModel

import com.airbnb.epoxy.EpoxyVisibilityTracker
import org.jetbrains.anko.dip

import kotlinx.android.synthetic.main.fragment_list_pager.*

abstract class ProfileFeedBaseFragment(val isSelf: Boolean = false) : Fragment() {

    // Starts empty and is set only from the "user_id" argument; while it is empty, loadPage sends
    // no request.
    var userId = ""
        private set

    // Leaves userId unchanged when there are no arguments; a missing key gives an empty string.
    private fun readUserId() {
        arguments?.let {
            val passInUserId = it.getString("user_id", "")
            userId = passInUserId
        }
    }

    // Set when the shared empty signal arrives while not resumed; onResume then runs the deferred
    // load and clears it.
    var pendingRefresh = false
    abstract fun getSourceName(): String

    // Attached to mainList in setupFeedList; its states are reset and rechecked on every resume.
    private val impressionTracker = EpoxyVisibilityTracker()

    // Each fragment instance gets its own feed list, paging and tab state.
    val profileViewModel: FeedListViewModel by viewModels()
    // Shared with the host activity, so these signals reach every profile feed fragment at once.
    val sharedViewModel: ProfileViewModel by activityViewModels()


    // Looked up on each access through requireView, so it is valid only while the view exists.
    private val emptyView get() = requireView().findViewById<View>(R.id.empty_view)

    // Runs from onViewCreated, so the synthetic mainList and errorContainer views already exist.
    private fun setupFeedList() {
        // The "isNotCustom" extra is true when the shown user is the logged-in user; detail
        // updates pass authorId only when isSelf is false.
        val controller = FeedListController(
            this,
            fromRoute = getSourceName(),
            extra = mapOf("isNotCustom" to (userId == UserManager.userId)),
            jumpDetailActivity = { feed, position, isLiked ->
                if (isSelf) DetailFeedManager.updateFeedModel(profileViewModel, feed, isLiked)
                else DetailFeedManager.updateFeedModel(profileViewModel, feed, isLiked, authorId = userId)
            },
            jumpProfileActivity = {
                if (userId != it.author.userId) {
                    // Opens another profile only when the tapped author differs from this page's
                    // user; otherwise it shows a toast.
                    ProfileActivity.navigateToProfile(it.author.userId)
                } else {
                    Toast.makeText(requireActivity(),
                        getString(R.string.profile_already_here), Toast.LENGTH_SHORT).show()
                }
            },
            shareClick = {
                ShareDialogLauncher.showFeedDialog(
                    requireActivity().supportFragmentManager,
                    requireActivity(),
                    it,
                    profileViewModel.nextFeedIdLiveData.value
                )
            },
            moreClick = { _, feed ->
                activity?.let {
                    profileViewModel.showShareMenu(it.supportFragmentManager, it, feed)
                }
            },
        )
        impressionTracker.attach(mainList)
        mainList.setController(controller)
        controller.viewWidth = mainList.width
        controller.setFilterDuplicates(true)
        mainList.overScrollMode = View.OVER_SCROLL_NEVER

        // Posted to mainList so the lookup and scroll run after pending layout. Example: ids [a,
        // b, c] and feedId c give index 2, which publishes a result and scrolls to 3. Index 0
        // scrolls to 1 without publishing, and an unknown id does nothing.
        profileViewModel.nextItemIdLiveData.observe(viewLifecycleOwner) { feedId ->
            mainList?.post {
                profileViewModel.feedList.value?.let { feeds ->
                    var index = feeds.indexOfFirst { it.itemId == feedId }
                    if (index < 0) return@let
                    if (index > 0) {
                        // A fresh Any() each time, so the value always differs from the last one.
                        sharedViewModel.result.value = Any()
                    }
                    mainList?.smoothScrollToPosition(index+1)
                }
            }
        }

        // 在 Fragment 中观察数据变化
        activity?.let { currentActivity ->
            // 在 Fragment 中观察数据变化
            profileViewModel.feedList.observe(viewLifecycleOwner) { feeds ->
                controller.feedList = feeds
            }

            profileViewModel.canLoadMoreLiveData.observe(viewLifecycleOwner) {
                controller.hasMore = it
            }

            // 如果需要刷新数据
            sharedViewModel.refreshing.observe(viewLifecycleOwner) {
                // Reload type 1, the same type the error retry uses.
                loadPage(1)
            }

            sharedViewModel.loadFailed.observe(viewLifecycleOwner) {
                loadPage(0)
            }

            // Reloads at once when resumed; otherwise it defers the load to the next onResume
            // through pendingRefresh.
            sharedViewModel.empty.observe(viewLifecycleOwner) {
                if (isResumed) {
                    loadPage(0)
                } else {
                    pendingRefresh = true
                }
            }

            // Scrolls to the top only while the fragment is resumed.
            sharedViewModel.error.observe(viewLifecycleOwner) {
                if (isResumed) {
                    mainList
                        .smoothScrollToPosition(0)
                }
            }

            profileViewModel.listStateLiveData.observe(viewLifecycleOwner) {
                // A null state is ignored.
                when (it ?: return@observe) {
                    LoadState.NORMAL -> {
                        errorContainer.visibility = View.GONE
                        emptyView.visibility = View.GONE
                        mainList.visibility = View.VISIBLE
                    }
                    // Hides the list, tells the shared model it is not visible, and lets the
                    // parent intercept touches again.
                    LoadState.EMPTY -> {
                        errorContainer.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        mainList.visibility = View.GONE
                        sharedViewModel.visible.value = false
                        mainList.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    LoadState.ERROR -> {
                        // The full error container appears only when nothing has loaded; with
                        // items already shown, the list stays and a toast is shown.
                        if (profileViewModel.feedList.value.isNullOrEmpty()) {
                            errorContainer.visibility = View.VISIBLE
                            emptyView.visibility = View.GONE
                            mainList.visibility = View.GONE
                            sharedViewModel.visible.value = false
                            mainList.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            Toast.makeText(currentActivity, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        // 不需要处理
                    }
                }
            }

            // An anonymous Observer so it can remove itself through this. The first non-null value
            // sets the feed type, and only the value 1 rebuilds the layout.
            profileViewModel.tabIndexLiveData.observe(viewLifecycleOwner, object : Observer<Int?> {
                override fun onChanged(value: Int?) {
                    value?.let {
                        controller.feedType = it
                        if (value == 1) {
                            // Zeroes padding and side margins; the cast requires mainList's layout
                            // params to be FrameLayout.LayoutParams.
                            mainList.setPadding(0, 0, 0, 0)
                            (mainList.layoutParams as FrameLayout.LayoutParams).apply {
                                marginStart = currentActivity.dip(0)
                                marginEnd = currentActivity.dip(0)
                            }.let {
                                mainList.layoutParams = it
                            }
                            val layoutManager = QuickScrollLinearLayoutManager(currentActivity, RecyclerView.VERTICAL, false).apply {
                                stackFromEnd = false
                            }
                            mainList.layoutManager = layoutManager
                            // On idle, publishes whether the list can scroll up. It asks for page
                            // type 2 only when no upward load is running, the state is NORMAL, the
                            // bottom is reached and more items exist.
                            mainList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        sharedViewModel.visible.value = recyclerView.canScrollVertically(-1)
                                        if (profileViewModel.loadingUpLiveData.value != true
                                            && profileViewModel.listStateLiveData.value == LoadState.NORMAL
                                            && !recyclerView.canScrollVertically(1)
                                            && profileViewModel.canLoadMoreLiveData.value == true
                                        ) {
                                            loadPage(2)
                                        }
                                    }
                                }
                            })
                        }
                        // Removed after the first non-null value, so the scroll listener is added
                        // once and later tab values do not reconfigure the list.
                        profileViewModel.tabIndexLiveData.removeObserver(this)
                    }
                }
            })

            // Any non-null message gives the same generic network error toast; the message text
            // itself is not shown.
            profileViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { message ->
                message?.let {
                    context?.let { it1 ->
                        Toast.makeText(it1, getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun setupErrorRetry() {
        // 设置错误重试回调
        errorContainer.setTryAgain {
            // Retrying from the error container reloads with type 1.
            loadPage(1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read before inflating so userId is set before onViewCreated builds the controller's
        // extra and callbacks.
        readUserId()

        return inflater.inflate(R.layout.fragment_list_pager, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the list and drops its layout manager when the view is destroyed; the observers
        // end with viewLifecycleOwner.
        mainList?.clear()
        // 在Fragment销毁时设置layoutManager为null
        mainList?.layoutManager = null
    }

    private var firstResume = true

    override fun onResume() {
        super.onResume()
        // The first page is requested on the first resume only, not on every return.
        if (firstResume) {
            loadPage(0)
            firstResume = false
        }
        if (pendingRefresh) {
            loadPage(0)
            pendingRefresh = false
        }
        // Reset so the visible items are checked again after each return.
        impressionTracker.clearVisibilityStates()
        impressionTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFeedList()
        setupErrorRetry()
    }

    // With an empty userId, no request is made for any reload type.
    private fun loadPage(reloadType: Int) {
        if (userId.isNotEmpty()) {
            profileViewModel.requestFeeds(reloadType)
        }
    }
}

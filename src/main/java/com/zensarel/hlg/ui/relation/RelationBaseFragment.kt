/*
 * Shows a scrollable list fed by FansFollowsViewModel in an Epoxy recycler view, with separate
 * error and empty views, pull-to-refresh, retry and paging when the list reaches its bottom.
 * onViewCreated first binds refresh and retry, then configures the list and registers the LiveData
 * observers, and only then requests the first load. The list state decides which of the list,
 * error view and empty view is visible. The other observers are helper classes that each receive
 * the fragment itself. The view model is scoped to this fragment, while sharedViewModel belongs to
 * the host activity.
 */
package com.zensarel.hlg.ui.relation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.fans.FansFollowsViewModel
import app.fans.FansDataObserver
import app.fans.HasMoreObserver
import app.fans.NetworkErrorObserver
import app.fans.RefreshListener2
import app.fans.RefreshingObserver
import app.fans.RelationViewModel as RelationTabViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView

/**
 * Open, so subclasses get the whole setup by inheriting it.
 */
open class RelationBaseFragment : Fragment() {

    /**
     * Created per fragment instance, so each subclass instance loads its own list.
     */
    val viewModel: FansFollowsViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment in the same activity gets the same instance.
     */
    val sharedViewModel: RelationTabViewModel by activityViewModels()
    /**
     * Lives as long as the fragment and is attached to the recycler view in setupRecyclerView.
     */
    val fansController = FansController()

    /**
     * Uses requireView and viewLifecycleOwner, so it may only run once the view exists, as it does
     * from onViewCreated.
     */
    fun setupRecyclerView() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.fansFollowsRecycleView).apply {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
            setController(fansController)
            // Builds models right away instead of waiting for the first data change.
            fansController.requestModelBuild()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // canScrollVertically(1) is false only when the list cannot move further down.
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    // Paging waits for IDLE, so drags and flings that end at the bottom trigger
                    // one request and not one per scroll event.
                    if (!canScrollDown && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A null hasMore counts as no more pages.
                        if (viewModel.hasMore.value == true) {
                            // 加载更多
                            viewModel.loadFans(2)
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        // Sets which of the three views is visible. States not matched below leave the visibility
        // unchanged.
        viewModel.listState.observe(viewLifecycleOwner) { loadState ->
            when (loadState) {
                LoadState.NORMAL -> {
                    requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    requireView().findViewById<EpoxyRecyclerView>(R.id.fansFollowsRecycleView).visibility = View.VISIBLE
                    requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                }
                LoadState.ERROR -> {
                    val currentList = viewModel.fans.value
                    // Example: if 5 items are already shown, an ERROR only raises a toast. With a
                    // null or empty list the error view replaces the list.
                    if (currentList.isNullOrEmpty()) {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                        requireView().findViewById<EpoxyRecyclerView>(R.id.fansFollowsRecycleView).visibility = View.GONE
                        requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    } else {
                        // Skipped when the fragment is no longer attached to an activity.
                        activity?.let { Toast.makeText(it, R.string.hlg_network_error, Toast.LENGTH_SHORT).show() }
                    }
                }
                LoadState.EMPTY -> {
                    requireView().findViewById<EpoxyRecyclerView>(R.id.fansFollowsRecycleView).visibility = View.GONE
                    requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        viewModel.fans.observe(viewLifecycleOwner, FansDataObserver(this))

        viewModel.errorMessage.observe(viewLifecycleOwner, NetworkErrorObserver(this))

        viewModel.hasMore.observe(viewLifecycleOwner, HasMoreObserver(this))
    }

    fun bindRefreshAndRetry() {
        viewModel.refreshing.observe(viewLifecycleOwner, RefreshingObserver(this))

        // 下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(RefreshListener2(this))

        // 网络请求异常后重新加载
        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).setTryAgain {
            // The retry call passes 1, unlike the first load (0) and paging (2).
            viewModel.loadFans(1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(2131493000, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup methods run before loadFans(0), so observers and listeners are in place
        // before the first request.
        bindRefreshAndRetry()
        setupRecyclerView()
        // 首次加载
        viewModel.loadFans(0)
    }

}

/*
 * Shows the author ranking list for one tab, with ARouter injecting tabId in onCreate before any
 * request is made. The per-fragment AuthorRankTabViewModel feeds rows, paging flag, update time
 * and load state into AuthorRankListController and the error and empty views. The activity-scoped
 * AuthorRankViewModel receives this tab's total, own ranking and head only while the fragment is
 * resumed, so the shared values follow the visible tab. The first onResume sends the initial
 * request. Later requests come from an objectData change, pull-to-refresh, the retry button and
 * scrolling to the bottom.
 */
package com.zensarel.hlg.ui.rank.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds as ViewIdResources
import app.rank.author.AuthorRankTabViewModel
import app.rank.author.AuthorRankViewModel
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

@Route(path = "/app/rank/author/all")
class AuthorRankFragment : Fragment() {
    @Autowired(name = "tabId") @JvmField
    var tabId: String? = null

    /**
     * Scoped to this fragment, so each tab instance loads and keeps its own ranking data.
     */
    private val rankViewModel: AuthorRankTabViewModel by viewModels()
    /**
     * Scoped to the host activity, so every fragment of that activity gets this same instance.
     */
    private val sharedViewModel: AuthorRankViewModel by activityViewModels()
    /**
     * Lets the initial request run once per fragment instance instead of on every resume.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the generated syringe that reads tabId from the arguments, so every later
        // requestData call sees the injected value.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rank_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupList()
        setupRefreshAndRetry()
        observeLiveData()
        setupRefreshAndRetry()
    }

    override fun onResume() {
        super.onResume()
        // Observers below skip updates while not resumed, so the current values are pushed here; a
        // count loaded while another tab was visible reaches the shared model when this tab
        // resumes.
        sharedViewModel.rank.value = rankViewModel.totalCount.value
        sharedViewModel.ranking.value = rankViewModel.myRanking.value
        sharedViewModel.head.value = rankViewModel.head.value
        if (isFirstLoad) {
            // first load of this tab
            rankViewModel.requestData(0, tabId ?: "")
            isFirstLoad = false
        }
    }

    private fun observeLiveData() {
        // Each forward happens only while resumed; values arriving in between are picked up by
        // onResume.
        rankViewModel.totalCount.observe(viewLifecycleOwner) { _ ->
            if (isResumed)
                sharedViewModel.rank.value = rankViewModel.totalCount.value
        }
        rankViewModel.myRanking.observe(viewLifecycleOwner) { _ ->
            if (isResumed)
                sharedViewModel.ranking.value = rankViewModel.myRanking.value
        }

        rankViewModel.head.observe(viewLifecycleOwner) { _ ->
            if (isResumed)
                sharedViewModel.head.value = rankViewModel.head.value
        }
    }

    private fun setupList() {
        val rankController = AuthorRankListController()
        requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).setController(rankController)
        // With duplicate filtering on, Epoxy drops models whose id repeats an earlier one.
        rankController.setFilterDuplicates(true)
        requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).overScrollMode = View.OVER_SCROLL_NEVER
        // The emitted value is ignored; any change while resumed just triggers a new request.
        rankViewModel.objectData.observe(viewLifecycleOwner) {
            if (isResumed) {
                rankViewModel.requestData(1, tabId ?: "")
            }
        }
        // Observers and the scroll listener are attached only when the fragment has an activity.
        activity?.also { activity ->
            rankViewModel.rankings.observe(viewLifecycleOwner) {
                rankController.authorList = it
            }
            rankViewModel.hasMore.observe(viewLifecycleOwner) { hasMore ->
                rankController.hasMore = hasMore
            }
            rankViewModel.tip.observe(viewLifecycleOwner) { hintText ->
                hintText?.let {
                    rankController.updateTime = it
                }
            }

            rankViewModel.listState.observe(viewLifecycleOwner, object : Observer<LoadState> {
                override fun onChanged(value: LoadState?) {
                    // Null states are ignored, and states other than these three leave the views
                    // unchanged.
                    value ?: return
                    when (value) {
                        LoadState.ERROR -> {
                            // The full-screen error appears only when no rows are shown yet; with
                            // rows listed, a Toast reports the error and keeps them visible.
                            if (rankViewModel.rankings.value.isNullOrEmpty()) {
                                requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.VISIBLE
                                requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.GONE
                            } else {
                                Toast.makeText(activity, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()
                            }
                        }

                        LoadState.EMPTY -> {
                            requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.GONE
                            requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.VISIBLE
                        }

                        LoadState.NORMAL -> {
                            requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.GONE
                            requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.GONE
                        }

                        else -> {}
                    }

                }
            })

            requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // canScrollVertically(1) is false once the list cannot move further down,
                    // meaning the last row is fully shown.
                    val done = !recyclerView.canScrollVertically(1)
                    // Checking SCROLL_STATE_IDLE sends one request when scrolling stops at the
                    // bottom rather than on every state change; hasMore must be exactly true, so
                    // null stops paging.
                    if (done && newState == RecyclerView.SCROLL_STATE_IDLE && rankViewModel.hasMore.value == true) {
                        // reached the bottom: load the next page
                        rankViewModel.requestData(2, tabId ?: "")
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })

            // Any non-null message shows the same generic network error text; the message content
            // itself is not displayed.
            rankViewModel.errorMessage.observe(viewLifecycleOwner) {
                it?.also {
                    context?.also {
                        Toast.makeText(it, getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun setupRefreshAndRetry() {
        rankViewModel.refreshFlag.observe(viewLifecycleOwner) {
            // A null flag counts as not refreshing.
            requireView().findViewById<SwipeRefreshLayout>(ViewIdResources.refreshLayout).isRefreshing = it == true
        }
        requireView().findViewById<SwipeRefreshLayout>(ViewIdResources.refreshLayout).let {
            it.setOnRefreshListener {
                // Pull-to-refresh and the retry button send the same request as an objectData
                // change.
                rankViewModel.requestData(1, tabId ?: "")
            }
        }
        requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).let {
            it.setTryAgain {
                rankViewModel.requestData(1, tabId ?: "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

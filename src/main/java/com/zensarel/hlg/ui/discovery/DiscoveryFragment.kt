/*
 * Shows the discovery screen: a RecyclerView driven by DiscoveryListController and fed from
 * DiscoveryViewModel. It adds swipe-refresh, error and empty states, a search bar entry and a
 * header background that fades while scrolling. onViewCreated wires things in order: status bar
 * spacing, refresh handling, observers, then search bar visibility. observeViewModel ends by
 * starting the first load with requestData(0). Signals from the shared MainCommonViewModel scroll
 * the list to the top or reload it, but only while this fragment is resumed.
 */
package com.zensarel.hlg.ui.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayUtils as DisplayUtils2
import app.stats.AnalyticsTracker
import app.discovery.DiscoveryViewModel
import app.main.observer.MainCommonViewModel
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.search.config.SearchDiscoveryConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.fragment_discovery.*
import org.jetbrains.anko.dip

@Route(path = "/app/main/content/explore")
class DiscoveryFragment : Fragment() {

    companion object {}

    /**
     * Fragment-scoped, so list state lives as long as this fragment.
     */
    private val discoveryViewModel: DiscoveryViewModel by viewModels()

    // Shared view model, resolved through the Vita provider that matches the owner's scope
    val contentViewModel: MainCommonViewModel by lazy {
        // Resolved on first access. The branches differ only in which provider call is made for
        // the returned owner; each then gets MainCommonViewModel, and an owner of any other type
        // throws NoWhenBranchMatchedException.
        val vitaBuilder = g.c.a.b.a(this as Any).a(g.c.a.e.b.a)
        when (val owner = vitaBuilder.a()) {
            is g.c.a.e.c -> g.c.a.b.a(owner).a(owner.a(), null)
                .get(MainCommonViewModel::class.java)
            is g.c.a.e.a -> g.c.a.b.a(owner).a(MainCommonViewModel::class.java, owner.a(), null)
                .get(MainCommonViewModel::class.java)
            is g.c.a.e.b -> g.c.a.b.a(owner).a(null as ViewModelProvider.Factory?)
                .get(MainCommonViewModel::class.java)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar becomes transparent; applyStatusBarHeight later sizes a spacer so content
        // does not sit under it.
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discovery, container, false)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent("FIND")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarHeight()
        setupRefresh()
        observeViewModel()
        updateSearchBarVisibility()
    }

    fun observeViewModel() {
        contentViewModel.dotVisible.observe(viewLifecycleOwner) {
            // A true value while resumed first scrolls back to the top if the list is scrolled
            // down, and reloads with requestData(1) only when it is already at the top. False
            // values or emissions while not resumed are ignored.
            if (isResumed && it) {
                if (discoveryList.canScrollVertically(-1)) {
                    discoveryList.smoothScrollToPosition(0)
                } else {
                    discoveryViewModel.requestData(1)
                }
            }
        }
        contentViewModel.refreshSignal.observe(viewLifecycleOwner) {
            if (isResumed) {
                discoveryList.smoothScrollToPosition(0)
            }
        }
        discoveryList.layoutManager = LinearLayoutManager(context)
        // Cover changes from list items go to changeCover with the path and success callback; the
        // middle argument is ignored.
        val controller =
            DiscoveryListController(lifecycleOwner = this) { path, _, success ->
                discoveryViewModel.changeCover(path, success)
            }
        discoveryList.setController(controller)
        discoveryViewModel.discoveries.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        // Each handled state shows exactly one of the error view, empty image and list. Any other
        // state leaves visibility as it was.
        discoveryViewModel.listState.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                when (state) {
                    LoadState.NORMAL -> {
                        errorContainer.visibility = View.GONE
                        emptyImage.visibility = View.GONE
                        discoveryList.visibility = View.VISIBLE
                    }

                    LoadState.ERROR -> {
                        errorContainer.visibility = View.VISIBLE
                        emptyImage.visibility = View.GONE
                        discoveryList.visibility = View.GONE
                    }

                    LoadState.EMPTY -> {
                        errorContainer.visibility = View.GONE
                        emptyImage.visibility = View.VISIBLE
                        discoveryList.visibility = View.GONE
                    }

                    else -> {}
                }
            }

        }
        errorContainer.setTryAgain {
            discoveryViewModel.requestData(1)
        }
        discoveryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Accumulates the total vertical scroll offset in pixels. dy is positive when
                // scrolling down, so the value grows as the list moves away from the top.
                discoveryViewModel.refreshType.value =
                    (discoveryViewModel.refreshType.value ?: 0) + dy
            }
        })
        discoveryViewModel.refreshType.observe(viewLifecycleOwner) {
            it?.let {
                // Alpha falls linearly over the first 28dp of scroll. At density 2, dip(28) is
                // 56px, so an offset of 14px gives 1 - 14/56 = 0.75. An offset of 56px or more
                // gives 0, through the clamp below.
                val proportion =
                    1 - (it / requireContext().dip(28).toFloat())
                discoveryBg.alpha = if (proportion < 0) {
                    0f
                } else {
                    proportion
                }
            }
        }
        // The initial load passes 0; user-triggered reloads pass 1.
        discoveryViewModel.requestData(0)
    }

    fun setupRefresh() {
        discoveryViewModel.refreshing.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing = it
        }
        refreshLayout.setOnRefreshListener {
            // While a request is running, the spinner is cleared instead of starting a second
            // request.
            if (discoveryViewModel.requesting) {
                refreshLayout.isRefreshing = false
            } else {
                discoveryViewModel.requestData(1)
            }
        }
        searchBar.setOnClickListener(SearchClickListener)
    }

    fun updateSearchBarVisibility() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        if (SearchDiscoveryConfig.isSearchDiscoveryEnabled()) {
            searchBar.visibility = View.VISIBLE
        } else {
            searchBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Sizes the spacer to the status bar height, falling back to 0 when there is no context.
     */
    fun applyStatusBarHeight() {
        // 获取 statusBarSpace 的 LayoutParams
        val layoutParams = statusBarSpace.layoutParams as LinearLayout.LayoutParams
        // 设置 height 为状态栏的高度
        layoutParams.height = this@DiscoveryFragment.context?.let { DisplayUtils2.getStatusBarHeight(it) } ?: 0
        // 应用新的 LayoutParams
        statusBarSpace.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * A single stateless instance is shared by every search bar; each click navigates to the search
 * route.
 */
private object SearchClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/app/search").navigation()
    }
}

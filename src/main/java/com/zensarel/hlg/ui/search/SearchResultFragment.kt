/*
 * Shows search results as swipeable pages under a top tab bar, inside a pull-to-refresh layout.
 * The tab list, the selected route, the scroll flag and refresh requests all live in the
 * activity-scoped SearchHistoryViewModel, which several screens share. Page swipes and tab taps
 * both write selectedRoute, and its observer moves the tab bar. The spinner joins the refreshing
 * flags of three list ViewModels. onViewCreated wires refresh state first, then the pager, then
 * the tabs.
 */
package com.zensarel.hlg.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import app.feed.action.FeedListViewModel
import app.search.SearchHistoryViewModel
import app.search.pager.SearchPagerAdapter as TabPagerAdapter
import app.feed.hashtag.holder.SearchHashTagViewModel as HashTagSearchViewModel
import app.search.user.SearchUserViewModel
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import g.c.a.b

/**
 * 搜索结果页 Fragment。

 */
@Route(path = "/app/search/result")
class SearchResultFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * 共享的搜索 ViewModel
     */
    val searchViewModel: SearchHistoryViewModel by activityViewModels()

    /**
     * 帖子列表 ViewModel
     */
    private val resultViewModel: FeedListViewModel by lazy { obtainViewModel<FeedListViewModel>() }

    /**
     * 用户列表 ViewModel
     */
    private val listViewModel: SearchUserViewModel by lazy { obtainViewModel<SearchUserViewModel>() }

    /**
     * 标签列表 ViewModel
     */
    private val tabViewModel: HashTagSearchViewModel by lazy { obtainViewModel<HashTagSearchViewModel>() }

    /**
     * 根据所有者类型创建对应的 ViewModelProvider 并获取 ViewModel
     */
    private inline fun <reified T : ViewModel> obtainViewModel(): T {
        // Picks how to build the provider by the runtime type of request.a(), and each branch then
        // looks the ViewModel up by T's class.
        val request = b.a(this as Any).a(g.c.a.e.a(this))
        // If request.a() matches none of the three types this throws NoWhenBranchMatchedException,
        // so the lazy property that asked for the ViewModel fails on first access.
        val viewModel: ViewModel = when (request.a()) {
            is g.c.a.e.c -> {
                val owner = request.a() as g.c.a.e.c
                b.a(owner).a(owner.a(), null)[T::class.java]
            }
            is g.c.a.e.a -> {
                val owner = request.a() as g.c.a.e.a
                b.a(owner).a(T::class.java, owner.a(), null)[T::class.java]
            }
            is g.c.a.e.b -> b.a(request.a() as g.c.a.e.b).a(null as ViewModelProvider.Factory?)[T::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
        // T is reified, so this cast is checked and fails with ClassCastException if the lookup
        // returns a different type.
        return viewModel as T
    }

    /**
     * 加载布局
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_search_result, container, false)
    }

    /**
     * Fragment View 创建完成回调
     *
     * @param view View
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView() already works here, which every setup step below depends on.
        super.onViewCreated(view, savedInstanceState)
        observeState()
        // setupViewPager runs before setupTabs, so the pager that the tab bar is bound to already
        // has its adapter and listener.
        setupViewPager()
        setupTabs()
    }

    /**
     * View 销毁
     */
    override fun onDestroyView() {
        // Nothing else is released here, since every observer is tied to viewLifecycleOwner and is
        // removed when the view is destroyed.
        super.onDestroyView()
    }

    /**
     * 设置 ViewPager
     */
    private fun setupViewPager() {
        // Read once for the adapter, while onPageSelected calls getTabs() again at selection time.
        val tabs = searchViewModel.getTabs()

        val adapter = TabPagerAdapter(tabs, childFragmentManager)

        // Keeps up to four pages on each side alive, so with five tabs no page is destroyed while
        // swiping.
        requireView().findViewById<FixedViewPager>(R.id.searchResultLayout).offscreenPageLimit = 4
        requireView().findViewById<FixedViewPager>(R.id.searchResultLayout).adapter = adapter
        adapter.setTabs(searchViewModel.getTabs())
        requireView().findViewById<FixedViewPager>(R.id.searchResultLayout)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Dragging and settling both set true and only idle sets false, and
                    // observeState uses this to turn off pull-to-refresh during horizontal swipes.
                    searchViewModel.pageScrolling.value = state != ViewPager.SCROLL_STATE_IDLE
                }

                override fun onPageSelected(position: Int) {
                    // Turns the page index into its tab route.
                    searchViewModel.selectedRoute.value = searchViewModel.getTabs()[position].route
                }
            })
        requireView().findViewById<FixedViewPager>(R.id.searchResultLayout).overScrollMode = View.OVER_SCROLL_NEVER

        // post delays selectRoute until the pager's pending work has run, whether the route came
        // from a swipe or a tab tap.
        searchViewModel.selectedRoute.observe(viewLifecycleOwner) { route ->
            requireView().findViewById<FixedViewPager>(R.id.searchResultLayout).post {
                requireView().findViewById<TopNavigation>(R.id.searchResultTabLayout).selectRoute(route)
            }
        }
    }

    /**
     * 监听 ViewModel 各 refreshing 状态并控制 SwipeRefresh
     */
    private fun observeState() {
        // Each observer recomputes from all three flags, and != false counts null as refreshing:
        // with the list flag false and the tag flag still null, the spinner stays on.
        listOf(
            resultViewModel.loadingDownLiveData,
            listViewModel.refreshing,
            tabViewModel.refreshing
        ).forEach { live ->
            live.observe(viewLifecycleOwner) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                    resultViewModel.loadingDownLiveData.value != false || listViewModel.refreshing.value != false || tabViewModel.refreshing.value != false
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // A new Any() each time makes every pull a distinct value, even if the last request is
            // still held.
            searchViewModel.refreshRequest.value = Any()
        }
        searchViewModel.pageScrolling.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = !it
        }
    }

    /**
     * 初始化顶部 Tab
     */
    private fun setupTabs() {
        // Clears the tab bar before adding one tab per entry, so no old tabs are left over.
        requireView().findViewById<TopNavigation>(R.id.searchResultTabLayout).removeAllViews()
        searchViewModel.getTabs().forEach { tab ->
            requireView().findViewById<TopNavigation>(R.id.searchResultTabLayout).addTab(tab) {
                // A tap only sets the route, and the selectedRoute observer in setupViewPager
                // updates the tab bar.
                searchViewModel.selectedRoute.value = tab.route
            }
        }
        // Links the tab bar to the pager once both are set up.
        requireView().findViewById<TopNavigation>(R.id.searchResultTabLayout)
            .bindViewPager2 = requireView().findViewById<FixedViewPager>(R.id.searchResultLayout)
    }

    companion object
}

/*
 * Shows search results as a tab strip bound to a pager, both built from the tab list in the
 * activity-scoped TagSearchResultViewModel. Clicking a tab writes its route into keyword, which
 * ResultTabSelectObserver watches. Refresh state comes from TagSearchResultAllViewModel, and swipe
 * and reload events go to their own listener objects. Each observer is tied to viewLifecycleOwner,
 * so it stops when the view is destroyed.
 */
package com.zensarel.hlg.ui.tagsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import app.resources.ids.ViewIds
import app.search.pager.SearchPagerAdapter
import app.tagsearch.ResultPageChangeListener
import app.tagsearch.ResultRefreshListener
import app.tagsearch.ResultRefreshingObserver
import app.tagsearch.ResultReloadObserver
import app.tagsearch.ResultTabSelectObserver
import app.tagsearch.ResultTabsObserver
import app.tagsearch.TagSearchResultViewModel
import app.tagsearch.brand.click.TagSearchResultAllViewModel

/**
 * 标签搜索结果展示Fragment
 */
@Route(path = "/app/tagSearch/result")
class TagSearchResultFragment : Fragment() {

    val viewModel: TagSearchResultViewModel by activityViewModels()

    val tabViewModel: TagSearchResultAllViewModel by activityViewModels()

    /**
     * 初始化 ViewPager
     */
    fun initViewPager() {
        // The adapter is built from tabs.value, which may be null, and is then given the list
        // again with null turned into an empty list.
        val adapter =
            SearchPagerAdapter(viewModel.tabs.value, childFragmentManager)
        // 设置viewpager
        requireView().findViewById<FixedViewPager>(ViewIds.searchResultLayout).setOffscreenPageLimit(6)
        // The offscreen limit set above keeps up to six pages on each side of the current one
        // alive instead of recreating them on swipe.
        requireView().findViewById<FixedViewPager>(ViewIds.searchResultLayout).setAdapter(adapter)
        adapter.setTabs(viewModel.tabs.value.orEmpty())
        // 设置页面切换监听
        requireView().findViewById<FixedViewPager>(ViewIds.searchResultLayout).addOnPageChangeListener(
            ResultPageChangeListener(this@TagSearchResultFragment)
        )
        // 禁用过度滚动
        requireView().findViewById<FixedViewPager>(ViewIds.searchResultLayout).setOverScrollMode(ViewPager.OVER_SCROLL_NEVER)
        // 监听选中的tab变化
        viewModel.keyword.observe(
            viewLifecycleOwner,
            ResultTabSelectObserver(this)
        )
    }

    /**
     * 初始化刷新布局
     */
    fun initRefreshLayout() {
        // 设置刷新状态监听
        tabViewModel.refreshing.observe(
            viewLifecycleOwner,
            ResultRefreshingObserver(this)
        )

        // 设置刷新监听
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(
            ResultRefreshListener(this)
        )

        // 监听重载触发器
        viewModel.reloadTrigger.observe(
            viewLifecycleOwner,
            ResultReloadObserver(this)
        )
    }

    /**
     * 初始化标签布局
     */
    fun initTabLayout() {
        // Old tab views are removed first, so calling this again after the tabs change does not
        // add duplicates.
        requireView().findViewById<TopNavigation>(ViewIds.searchResultTabLayout).removeAllViews()
        // If the tab list is null, no tabs are added; each tab's click stores its route as the
        // keyword.
        viewModel.tabs.value?.forEach { tab -> 
            requireView().findViewById<TopNavigation>(ViewIds.searchResultTabLayout).addTab(
                tab,clickListener =  {
                    viewModel.keyword.value = tab.route
                }
            )
        }
        // The tab strip is given the same pager that initViewPager sets the adapter on.
        requireView().findViewById<TopNavigation>(ViewIds.searchResultTabLayout).bindViewPager2 = requireView().findViewById<FixedViewPager>(
            ViewIds.searchResultLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131493269, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabLayout()
        // The tabs are drawn once from the current value; observing then passes the latest value
        // and each later change to ResultTabsObserver while the view is started.
        viewModel.tabs.observe(viewLifecycleOwner, ResultTabsObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}

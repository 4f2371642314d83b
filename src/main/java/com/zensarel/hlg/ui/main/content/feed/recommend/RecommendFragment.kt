/*
 * Builds the recommend tab screen from the tab list in the shared view model, which fills the top
 * navigation, the ViewPager adapter and a tag flow layout inside a collapsible more menu. The
 * loading flag switches between the content container and the network error view. The page-change
 * listener and the flow adapter share selectedTabIndex, so paging and tag taps stay in step. After
 * first layout the menu starts shifted above the content, and the more button slides it in or out.
 * The tab list is requested only after all observers and listeners are registered.
 */
package com.zensarel.hlg.ui.main.content.feed.recommend

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.resources.ids.ViewIds as ViewIdResources
import app.stats.AnalyticsTracker
import flow.TagFlowAdapter as FlowAdapter
import app.main.feed.tabs.RecommendTabAdapter
import app.home.feed.recommend.tabs.RecommendTabViewModel as RecommendViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.components.search.FlowLayout
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import org.jetbrains.anko.dip

@Route(path = "/app/main/content/feed/recommend")
class RecommendFragment : Fragment() {

    companion object {
    }

    /**
     * Scoped to the activity, so this fragment shares the tab list and loading state with anything
     * else in the activity that uses this view model.
     */
    val viewModel by activityViewModels<RecommendViewModel>()


    /**
     * Current pager page. onPageSelected writes it and the flow adapter's isSelectable reads it.
     */
    var selectedTabIndex = 0
    /**
     * Starts false to match the menu being shifted out of view after first layout. Each show or
     * hide flips it at the start, not when its animation ends.
     */
    private var moreMenuExpanded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.feed_fragment_recommend_tab, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent("RECOMMEND")
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Links the top navigation to the pager before any adapter exists. The tab list observer
        // fills in the tabs and the adapter later.
        requireView().findViewById<TopNavigation>(ViewIdResources.topNavigation).bindViewPager2 = requireView().findViewById<ViewPager>(ViewIdResources.tabPager)


        // Only an exact true shows the content. False and null both hide it and show the error
        // view with its retry action.
        viewModel.loadingLiveData.observe(viewLifecycleOwner){
            if(it == true){
                requireView().findViewById<LinearLayout>(ViewIdResources.contentContainer).visibility = View.VISIBLE
                requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorView).visibility = View.GONE
            }else{
                requireView().findViewById<LinearLayout>(ViewIdResources.contentContainer).visibility = View.GONE
                requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorView).visibility = View.VISIBLE
            }
        }


        viewModel.tabListLiveData.observe(viewLifecycleOwner){resp ->
            val tabs = resp?.tabList
            // A null response or a null tab list leaves the navigation, pager and tags unchanged.
            if(tabs != null){

                //添加Tab到NavigationTab
                requireView().findViewById<TopNavigation>(ViewIdResources.topNavigation).apply {
                    // Existing tabs are cleared first, so a repeat emission such as one after a
                    // retry rebuilds the row instead of appending duplicates.
                    removeAllViews()
                    tabs.forEach { tab ->
                        addTab(tab)
                    }
                }

                //设置ViewPager适配器
                requireView().findViewById<ViewPager>(ViewIdResources.tabPager).apply {
                    // The adapter is created once with the child fragment manager and is then
                    // updated in place through setTabs.
                    if(adapter == null){
                        adapter = RecommendTabAdapter(tabs, childFragmentManager)
                    }else{
                        (adapter as RecommendTabAdapter).setTabs(tabs)
                    }
                }


                // 设置FlowLayout
                requireView().findViewById<TagFlowLayout>(ViewIdResources.flowLayout).apply {
                    // A new flow adapter is built on every emission from the same tabs list, so
                    // tag position n matches pager page n.
                    adapter = object : FlowAdapter<String, AppCompatTextView>(tabs.map { it.tabName }) {
                        override fun createView(
                            parent: FlowLayout,
                            position: Int,
                            item: String
                        ): AppCompatTextView {
                            return AppCompatTextView(requireContext()).apply {
                                // Set text size
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    14f // 14sp
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.app_text_secondary
                                    )
                                )
                                // Set padding
                                setPadding(requireContext().dip(26), requireContext().dip(9.5f), requireContext().dip(26), requireContext().dip(9.5f))

                                // Set background

                                setBackgroundResource(R.drawable.base_selector_tab_background)

                                // Set text
                                text = item
                            }
                        }

                        // True only for the tag at selectedTabIndex. With five tabs and the pager
                        // on page 2, only the third tag qualifies.
                        override fun isSelectable(position: Int, item: String): Boolean {
                            return position == selectedTabIndex
                        }

                        // A selected tag switches to the primary color; onItemUnselected restores
                        // the secondary color set in createView.
                        override fun onItemSelected(
                            position: Int,
                            view: AppCompatTextView
                        ) {
                            view.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_text_primary
                                )
                            )
                        }

                        override fun onItemUnselected(
                            position: Int,
                            view: AppCompatTextView
                        ) {
                            view.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_text_secondary
                                )
                            )
                        }
                    }
                }
            }
        }

        //监听更多标签列表领域的标签点击事件
        requireView().findViewById<TagFlowLayout>(ViewIdResources.flowLayout).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            // Setting currentItem to a different page fires onPageSelected, which moves the
            // highlight. The menu then collapses and the click counts as handled.
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                // 处理标签点击
                requireView().findViewById<ViewPager>(ViewIdResources.tabPager).currentItem = position
                hideMoreMenu()
                return true
            }
        })

        //网络错误时重试
        requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorView).setTryAgain {
            // Retry only requests the tab list again; the loading and tab list observers apply the
            // result.
            viewModel.requestTabList()
        }


        //ViewPager页面切换监听，FlowLayout 更新Tab选中状态
        requireView().findViewById<ViewPager>(ViewIdResources.tabPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The new index is stored before notifyDataChanged, so isSelectable reads it when the
            // tags are redrawn.
            override fun onPageSelected(position: Int) {
                selectedTabIndex = position
                // 更新FlowLayout中的选中项
                val flowLayout = requireView().findViewById<TagFlowLayout>(ViewIdResources.flowLayout)
                flowLayout.adapter?.notifyDataChanged()
            }
        })

        val moreButtonContainer = requireView().findViewById<FrameLayout>(ViewIdResources.moreButtonContainer)
        // Because the flag flips as each animation starts, a second tap during a slide reverses
        // it.
        moreButtonContainer.setOnClickListener {
            // 切换更多菜单显示状态
            if (moreMenuExpanded) {
                hideMoreMenu()
            } else {
                showMoreMenu()
            }

        }



        // A click listener makes the menu consume taps inside its bounds, so they do not reach the
        // views behind it.
        requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).setOnClickListener(NoOpClickListener)
        // After the first layout, the menu is moved up by the content container's height so it
        // starts out of view. The listener then removes itself so later layouts keep the offset.
        requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 当视图布局完成后，设置正确的初始位置
                requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).translationY = -requireView().findViewById<LinearLayout>(ViewIdResources.contentContainer).height.toFloat()
                // 移除监听器避免重复调用
                requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })



        viewModel.requestTabList()

    }


    // 拦截菜单区域的点击
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) { }
    }

    // 隐藏更多菜单
    private fun hideMoreMenu() {
        moreMenuExpanded = false
        // 动画旋转箭头
        requireView().findViewById<AppCompatImageView>(ViewIdResources.moreButton).animate().rotation(0f).setDuration(300).start()

        // 向上滑出折叠区域
        requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).animate()
            .translationY(-requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).height.toFloat())
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .withEndAction {
                // The menu slides up by its own height and becomes GONE only when the slide ends,
                // so it stays visible while moving.
                requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).visibility = View.GONE
            }
            .start()
    }

    // 显示更多菜单
    private fun showMoreMenu() {
        // The arrow rotates to 180 degrees and the menu slides back to translation zero, its
        // laid-out position.
        moreMenuExpanded = true
        // 动画旋转箭头
        requireView().findViewById<AppCompatImageView>(ViewIdResources.moreButton).animate().rotation(180f).setDuration(300).start()

        // 向下滑入折叠区域
        requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction {
                // The menu is made VISIBLE in the start action because hideMoreMenu leaves it
                // GONE.
                requireView().findViewById<LinearLayout>(ViewIdResources.moreMenu).visibility = View.VISIBLE
            }
            .start()
    }
}

/*
 * Hosts the long-video discovery tabs: a top navigation bar bound to a ViewPager, a tag flow
 * layout, a network error view and a drop-down more menu. On view creation it attaches observers
 * and listeners, each given this fragment, to the activity-scoped LongVideoTabViewModel, then
 * requests the tab list; the error view's retry sends that request again. The more menu is driven
 * by expandMenu and collapseMenu, which update menuExpanded and animate both the button icon and
 * the menu over 300 ms.
 */
package com.zensarel.hlg.ui.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.discovery.ContentErrorObserver
import app.discovery.LongVideoTabClickListener
import app.discovery.LongVideoTabViewModel
import app.discovery.MoreMenuHider
import app.discovery.MoreMenuLayoutListener
import app.discovery.MoreMenuShowRunnable
import app.discovery.NoOpClickListener
import app.discovery.TabChangeObserver
import app.discovery.TagClickListener
import app.resources.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.components.search.TagFlowLayout

@Route(path = "/app/main/content/explore/long_video_tab")
class LongVideoTabFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Activity-scoped, so LongVideoFeedFragment pages in the same activity see the same loading
     * and search-keyword data.
     */
    val viewModel by activityViewModels<LongVideoTabViewModel>()
    
    // 更多按钮菜单展开状态
    var menuExpanded = false
        /**
         * Only this class can write it; in this code only expandMenu and collapseMenu set it, so
         * it reflects the last animation requested, not whether that animation has finished.
         */
        private set
    
    var menuState = 0
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the pager to the navigation bar before any tab data arrives.
        requireView().findViewById<TopNavigation>(ViewIds.topNavigation).bindViewPager2 = requireView().findViewById<ViewPager>(ViewIds.tabPager)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ContentErrorObserver(this))
        viewModel.tabListLiveData.observe(viewLifecycleOwner, TabChangeObserver(this))

        requireView().findViewById<TagFlowLayout>(ViewIds.flowLayout).setOnTagClickListener(TagClickListener(this))
        requireView().findViewById<NetWorkErrorView>(ViewIds.errorView).setTryAgain {
            viewModel.requestTabList()
        }
        
        // 设置更多按钮点击事件
        requireView().findViewById<FrameLayout>(ViewIds.moreButtonContainer).setOnClickListener(LongVideoTabClickListener(this))
        
        // 设置菜单点击事件
        requireView().findViewById<LinearLayout>(ViewIds.moreMenu).setOnClickListener(NoOpClickListener)
        

        
        // 监听菜单布局
        val menuLayout = requireView().findViewById<LinearLayout>(ViewIds.moreMenu)
        // Called on every global layout pass of this view tree, after sizes such as the menu
        // height that collapseMenu reads have been measured.
        menuLayout.viewTreeObserver.addOnGlobalLayoutListener(MoreMenuLayoutListener(this))
        
        // Requested only after every observer is registered, so the resulting tab list and loading
        // updates reach them.
        viewModel.requestTabList()
    }
    
    /**
     * Slides the menu up by its own height, so a 240 px menu moves to translationY -240, and turns
     * the icon back to 0 degrees; MoreMenuHider runs only when the slide ends, so the menu stays
     * visible while it moves.
     */
    fun collapseMenu() {
        menuExpanded = false
        // 旋转图标回原位
        requireView().findViewById<AppCompatImageView>(ViewIds.moreButton)?.animate()
            ?.rotation(0f)
            ?.setDuration(300)
            ?.start()
            
        // 收起菜单动画，向上滑出
        requireView().findViewById<LinearLayout>(ViewIds.moreMenu)?.animate()
            ?.translationY(-requireView().findViewById<LinearLayout>(ViewIds.moreMenu).height.toFloat())
            ?.setDuration(300)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.withEndAction(MoreMenuHider(this))
            ?.start()
    }
    
    /**
     * Moves the menu back to translationY 0 from wherever it sits and turns the icon to 180
     * degrees; MoreMenuShowRunnable runs as the animation starts, before any movement.
     */
    fun expandMenu() {
        menuExpanded = true
        // 旋转图标180度
        requireView().findViewById<AppCompatImageView>(ViewIds.moreButton)?.animate()
            ?.rotation(180f)
            ?.setDuration(300)
            ?.start()
            
        // 展开菜单动画，滑回原位
        requireView().findViewById<LinearLayout>(ViewIds.moreMenu)?.animate()
            ?.translationY(0f)
            ?.setDuration(300)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.withStartAction(MoreMenuShowRunnable(this))
            ?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

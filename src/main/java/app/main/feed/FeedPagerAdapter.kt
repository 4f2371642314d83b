/*
 * Supplies a pager with one fragment per tab, picking a route from each tab's feedType and
 * building the fragment through ARouter with the tab and a top padding as arguments. getCount
 * follows the size of tabs, and getItem reads the tab at the requested position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
 */
package app.main.feed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.common.DisplayUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab
import org.jetbrains.anko.dip

class FeedPagerAdapter(private var tabs: List<MainContainerTab>, fragmentManager: FragmentManager, private val context: Context) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return tabs.size
    }

    // Each tab type is routed to its own feed fragment, padded below the status bar
    override fun getItem(position: Int): Fragment {
        // feedType 3 goes to the recommend route, 2 to the follow route, 4 to a route that gets
        // only the padding, and any other value to the recommend tab route.
        return when(tabs[position].feedType){
            3-> {
                // The top padding is the status bar height plus context.dip(48), the same on
                // every route.
                ARouter.getInstance().build("/app/main/content/feed/recommend").withObject("main_container_tab",tabs[position]).withInt("top_padding",DisplayUtils.getStatusBarHeight(context)+ context.dip(48)).navigation() as Fragment
            }2->{
            // Only the follow route also receives show_title set to false.
            ARouter.getInstance().build("/app/main/content/feed/follow").withObject("main_container_tab",tabs[position]).withBoolean("show_title",false).withInt("top_padding",DisplayUtils.getStatusBarHeight(context)+ context.dip(48)).navigation() as Fragment
        }
            4->{
                // Unlike the other routes, this one gets no main_container_tab argument.
                ARouter.getInstance().build("/app/main/beftv").withInt("top_padding",DisplayUtils.getStatusBarHeight(context)+ context.dip(48)).navigation() as Fragment
            }
            else->{
            // Every feedType other than 2, 3 and 4, such as 1 or 0, lands here.
            ARouter.getInstance().build("/app/main/content/feed/recommend/tab").withObject("main_container_tab",tabs[position]).withInt("top_padding",DisplayUtils.getStatusBarHeight(context)+ context.dip(48)).navigation() as Fragment
        }
        }
    }


}

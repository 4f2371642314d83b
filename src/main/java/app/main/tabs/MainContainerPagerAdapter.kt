/*
 * Supplies one fragment per main tab to a ViewPager, creating each through ARouter from the tab's
 * route. Tabs with feedType 2 also receive the tab object, a show_title flag and the status bar
 * height as top padding. All other tabs get a plain route. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the other pages stay
 * at most started.
 */
package app.main.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.common.DisplayUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab

class MainContainerPagerAdapter(
    private val tabs: List<MainContainerTab>,
    fragmentManager: FragmentManager,
    private val context: Context
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // The page count follows the tab list, so positions line up with tab indices.
        return tabs.size
    }

    /**
     * FragmentPagerAdapter calls this only for a position whose fragment is not already held by
     * the fragment manager.
     */
    override fun getItem(position: Int): Fragment {

        return when (tabs[position].feedType) {
            2 -> {
                // The extra arguments are keyed main_container_tab, show_title and top_padding,
                // and the receiving fragment reads them under those names.
                ARouter.getInstance()
                    .build(tabs[position].route)
                    .withObject("main_container_tab",tabs[position])
                    .withBoolean("show_title", true)
                    .withInt("top_padding",DisplayUtils.getStatusBarHeight(context))
                    .navigation() as Fragment
            }
            else->{
                ARouter.getInstance().build(tabs[position].route).navigation() as Fragment
            }
        }
    }
}

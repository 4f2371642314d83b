/*
 * Supplies one fragment per tab to the ViewPager, each built through an ARouter route carrying the
 * tab's id and name.
 */
package app.discovery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zensarel.hlg.model.main.MainContainerTab
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.launcher.ARouter

class TabPagerAdapter (
    tabs:List<MainContainerTab>,
    fm: FragmentManager):
    FragmentStatePagerAdapter(fm, 1) {
    var tabs = tabs

    fun updateTabs(tabList: List<MainContainerTab>) {
        tabs = tabList
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    /**
     * Returning POSITION_NONE makes the ViewPager drop and recreate every page on each
     * notifyDataSetChanged, so updateTabs rebuilds all tabs.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getItem(position: Int)
            = ARouter.getInstance()
        .build("/app/main/content/lite_exploreFeed/tab")
            .withString("tab_id",tabs[position].tabId)
            .withString("tab_name",tabs[position].tabName)
        .navigation() as Fragment


}

package app.main.feed.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab

/**
 * The recommend feed's class tabs: one RecommendTabFragment a tab, given the tab's id and name.
 * setTabs swaps the list and rebuilds the pages; only the visible page reaches RESUMED.
 */
class RecommendTabAdapter(
    private var tabs: List<MainContainerTab>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun setTabs(tabs: List<MainContainerTab>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment =
        ARouter.getInstance().build("/app/main/content/feed/recommend/tab")
            .withString("tabId", tabs[position].tabId)
            .withString("tabName", tabs[position].tabName)
            .navigation() as Fragment

    /** Pages are rebuilt after setTabs, since a position may now hold another tab. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence = tabs[position].tabName
}

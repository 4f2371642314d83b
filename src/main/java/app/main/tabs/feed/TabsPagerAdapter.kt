package app.main.tabs.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab

/**
 * The pages of a top tab bar (the feed host's recommend / follow tabs, the relation screen's
 * followed / fans tabs): one page a tab, opened by the tab's ARouter route, titled by its name.
 * Only the visible page reaches RESUMED.
 */
class TabsPagerAdapter(
    private val tabs: List<MainContainerTab>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    /** The cast throws if a tab's route does not resolve to a Fragment. */
    override fun getItem(position: Int): Fragment =
        ARouter.getInstance().build(tabs[position].route).navigation() as Fragment

    override fun getPageTitle(position: Int): CharSequence = tabs[position].tabName
}

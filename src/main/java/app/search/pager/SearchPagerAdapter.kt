/*
 * Supplies the search pager's pages by routing each tab's path through ARouter to build a
 * fragment; the page count follows the tab list and is zero when that list is null.
 */
package app.search.pager

import androidx.fragment.app.Fragment
import com.zensarel.hlg.model.main.MainContainerTab
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter

class SearchPagerAdapter(
    @JvmField var tabs: List<MainContainerTab>?,
    fm: FragmentManager,
) :
    FragmentStatePagerAdapter(fm, 1) {

    fun setTabs(tab: List<MainContainerTab>) {
        tabs = tab
        // Tells the pager that the tab set changed, so the count and the pages are read again.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return ARouter.getInstance()
            .build(tabs?.get(position)?.route)
            .navigation() as Fragment
    }

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }
}

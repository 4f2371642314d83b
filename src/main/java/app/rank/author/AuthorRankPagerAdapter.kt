/*
 * Pager adapter that builds one fragment per tab through an ARouter route, passing the tab's id;
 * assigning tabs refreshes the pager.
 */
package app.rank.author

import androidx.fragment.app.Fragment
import com.zensarel.hlg.model.main.MainContainerTab
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter

class AuthorRankPagerAdapter(tabs: List<MainContainerTab>, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, 1) {
    var tabs: List<MainContainerTab> = tabs
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * The navigation result is cast to Fragment, so the route must resolve to one; position must
     * lie within tabs.
     */
    override fun getItem(position: Int): Fragment {
        return ARouter.getInstance().build("/app/rank/author/all")
            .withString("tabId", tabs[position].tabId)
            .navigation() as Fragment
    }
}

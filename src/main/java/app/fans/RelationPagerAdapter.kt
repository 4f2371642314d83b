/*
 * Supplies the relation pager's pages, one per tab, and creates each page by routing to that tab's
 * path.
 */
package app.fans

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab
import androidx.fragment.app.FragmentStatePagerAdapter

// 1: BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
class RelationPagerAdapter(private val tabs: List<MainContainerTab>, fragmentManager: FragmentManager):
    FragmentStatePagerAdapter(fragmentManager, 1){

    override fun getCount(): Int {
        return tabs.count()
    }

    /**
     * The routed object is cast to Fragment, so a route that resolves to anything else throws
     * here.
     */
    override fun getItem(position: Int): Fragment {
        val route = tabs[position].route
        return ARouter.getInstance()
            .build(route)
            .navigation() as Fragment
    }
}

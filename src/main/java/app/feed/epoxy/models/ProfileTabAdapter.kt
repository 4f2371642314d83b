/*
 * Supplies one ARouter-built fragment per profile tab to a view pager. Each fragment gets the user
 * id, the home profile flag and whether its route is the collected route.
 */
package app.feed.epoxy.models

import androidx.fragment.app.Fragment
import com.zensarel.hlg.model.main.MainContainerTab
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter

class ProfileTabAdapter(var tabs: List<MainContainerTab>, var userId: String, var homeProfile: Boolean, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1) {

    fun updateTabs(tabs: List<MainContainerTab>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild its pages after updateTabs calls
     * notifyDataSetChanged, so a changed tab list gets fresh fragments instead of reused ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return ARouter.getInstance().build(tabs[position].route).withString("user_id", userId).withBoolean("from_collected", tabs[position].route == "/app/main/content/profile/collected").withBoolean("home_profile", homeProfile).navigation() as Fragment
    }
}

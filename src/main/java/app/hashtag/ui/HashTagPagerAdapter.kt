/*
 * Pager adapter that builds one fragment per tab by resolving the tab's route through ARouter,
 * passing the hash tag id and name as string extras.
 */
package app.hashtag.ui

import androidx.fragment.app.Fragment
import com.zensarel.hlg.model.main.MainContainerTab

/**
 * Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
 * current page is resumed.
 */
class HashTagPagerAdapter(
    tabs1: List<MainContainerTab>,
    groupId1: String,
    groupName1: String,
    fm: androidx.fragment.app.FragmentManager
) : androidx.fragment.app.FragmentStatePagerAdapter(fm, 1) {

    private var tabs: List<MainContainerTab>
    private var groupId: String
    private var groupName: String

    init {
        tabs = tabs1
        groupId = groupId1
        groupName =groupName1
    }


    fun updateTabs(tabs: List<MainContainerTab>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * The navigation result is cast to Fragment, so a route resolving to anything else throws
     * ClassCastException.
     */
    override fun getItem(i: Int): Fragment {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().build(tabs[i].route)
            .withString("hashtag_id",groupId)
            .withString("hashtag_name",groupName)
            .navigation() as Fragment
    }

}

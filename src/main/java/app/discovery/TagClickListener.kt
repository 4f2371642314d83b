/*
 * Turns a tap on a tag in the flow menu into the matching tab in the top navigation, then
 * collapses the menu.
 */
package app.discovery

import android.view.View
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.components.search.FlowLayout
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import com.zensarel.hlg.ui.discovery.LongVideoTabFragment

/**
 * 分类菜单点击 监听
 */
class TagClickListener(private val fragment: LongVideoTabFragment):
    TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // The tab is looked up by position in the view model's current list; the !! throws if that
        // list has not been set yet.
        fragment.requireView().findViewById<TopNavigation>(ViewIds.topNavigation)
            .createTabText(fragment.viewModel.tabListLiveData.value?.tabList!![position].tabId)
        fragment.collapseMenu()
        return true
    }

}

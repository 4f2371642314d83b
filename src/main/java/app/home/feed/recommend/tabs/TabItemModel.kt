/*
 * An Epoxy model whose bind shows the tab name and attaches a click listener that routes to that
 * tab's page.
 */
package app.home.feed.recommend.tabs

import com.zensarel.hlg.model.main.MainContainerTab

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TabItemModel : EpoxyModelWithHolder<TabTitleHolder>() {
    /**
     * Must be set before bind runs, or reading it throws.
     */
    @set:JvmSynthetic
    lateinit var mainContainerTab: MainContainerTab
    override fun bind(holder: TabTitleHolder) {
        holder.titleView.text = mainContainerTab.tabName
        holder.titleView.setOnClickListener(TabClickListener(this, holder))
    }
}

package app.home.feed.recommend.tabs

import com.zensarel.hlg.model.main.MainContainerTab

import g.b.a.H

abstract class TabItemModel : H<TabTitleHolder>() {
    @set:JvmSynthetic
    lateinit var mainContainerTab: MainContainerTab
    /**
     * mainContainerTab must be assigned before this runs; lateinit throws otherwise.
     */
    override fun a(holder: TabTitleHolder) {
        holder.titleView.text = mainContainerTab.tabName
        holder.titleView.setOnClickListener(TabClickListener(this, holder))
    }
}

/*
 * Opens the "/app/sub" route when a tab title is tapped, passing that tab's MainContainerTab as an
 * object extra and navigating from the title view's context.
 */
package app.home.feed.recommend.tabs

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class TabClickListener(
    private val tabItem: TabItemModel,
    private val holder: TabTitleHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/sub")
            .withObject("main_container_tab", tabItem.mainContainerTab)
            .navigation(holder.titleView.context)
    }
}

/*
 * Pull-to-refresh handler that clears the search box and reloads the list from page 1, passing 0
 * to loadPage. ResetSearchClickListener performs the same reset.
 */
package app.config.holder

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import androidx.appcompat.widget.AppCompatEditText
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 列表刷新监听
 */
class ConfigRefreshListener(private val activity: ConfigManagerActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (activity.`_$_findCachedViewById`(ViewIds.searchConfigInput) as AppCompatEditText).setText("")
        activity.page = 1
        activity.viewModel.loadPage(activity.page, 0)
    }
}

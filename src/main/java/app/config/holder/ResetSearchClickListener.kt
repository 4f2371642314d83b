/*
 * Reset button handler that empties the search input and reloads the full list from page 1. Like
 * the pull-to-refresh listener, it passes 0 to loadPage.
 */
package app.config.holder

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 重置查询点击监听
 */
class ResetSearchClickListener(private val activity: ConfigManagerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        (activity.`_$_findCachedViewById`(ViewIds.searchConfigInput) as AppCompatEditText).setText("")
        activity.page = 1
        activity.viewModel.loadPage(activity.page, 0)
    }

}

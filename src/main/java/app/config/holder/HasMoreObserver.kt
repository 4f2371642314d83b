/*
 * Copies the view model's has-more flag into the Epoxy controller whenever it changes.
 */
package app.config.holder

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 是否有更多数据监听
 */
class HasMoreObserver(private val activity: ConfigManagerActivity) : Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) {
        activity.controller.hasMore = hasMore
    }
}

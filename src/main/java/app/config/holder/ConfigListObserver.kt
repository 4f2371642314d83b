/*
 * Pushes each new config list into the Epoxy controller and clears searchActive, which lets the
 * scroll listener request another page.
 */
package app.config.holder

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 配置列表数据监听
 */
class ConfigListObserver(private val activity: ConfigManagerActivity) : Observer<List<ConfigData>> {
    override fun onChanged(result: List<ConfigData>) {
        activity.controller.dataList = result
        activity.searchActive = false
    }
}

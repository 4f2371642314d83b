/*
 * Reacts to downloaded config text. Non-empty text is applied through initConfig, the configs are
 * reloaded, and the list restarts at page 1 with 2 passed to loadPage. Empty strings are ignored.
 */
package app.config.holder

import androidx.lifecycle.Observer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 配置更新监听
 */
class ConfigLoadObserver(private val owner: ConfigInitClickListener) : Observer<String> {
    override fun onChanged(config: String) {
        if (config.isNotEmpty()) {
            MainScope().launch {
                owner.activity.initConfig(config)
                owner.activity.loadConfigs()
                owner.activity.page = 1
                owner.activity.viewModel.loadPage(owner.activity.page, 2)
            }
        }
    }
}

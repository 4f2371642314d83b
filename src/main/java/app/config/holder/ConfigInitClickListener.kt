/*
 * Click handler that starts a config download. It flags loading, gives the view model a request
 * lambda and then calls requestConfig, before wiring the error and response observers.
 */
package app.config.holder

import android.view.View
import app.api.HlgConfigApi
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 配置加载点击事件
 */
class ConfigInitClickListener(val activity: ConfigManagerActivity) : View.OnClickListener {
    private var observing = false

    override fun onClick(v: View?) {
        activity.viewModel.isLoading.value = true
        activity.viewModel.setConfigRequest { HlgConfigApi.createService().getKswitchConfig() }
        activity.viewModel.requestConfig(activity)

        // Registering again on later clicks would add duplicate observers, so each message would
        // toast and reload more than once.
        if (observing) return
        observing = true
        activity.viewModel.errorMessage.observe(activity, ToastObserver(this))
        /**
         * 监听配置更新状态
         */
        activity.viewModel.responseText.observe(activity, ConfigLoadObserver(this))
    }
}

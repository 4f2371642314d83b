/*
 * On each loading-state change, posts a RefreshingRunnable that sets the swipe spinner to that
 * state 500 ms later.
 */
package app.config.holder

import android.os.Handler
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 刷新状态监听
 */
class RefreshStateObserver(val activity: ConfigManagerActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        Handler().postDelayed(RefreshingRunnable(this,loading),500)
    }

}

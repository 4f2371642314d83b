/*
 * Click handler that forwards each click to the config manager activity's onBackPressed.
 */
package app.config.holder

import android.view.View
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 回退点击
 */
class BackClickListener(private val activity: ConfigManagerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}

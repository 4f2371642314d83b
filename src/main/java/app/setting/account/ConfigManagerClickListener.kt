/*
 * Stateless click handler that opens the config manager screen through ConfigManagerActivity's
 * navigation helper.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

object ConfigManagerClickListener : View.OnClickListener {
  override fun onClick(view: View?) {
      ConfigManagerActivity.navigateToConfigManager()
  }
}

/*
 * Starts the upgrade check from the about screen. Each click builds a new UpgradeProcessor with
 * true and runs its upgrade process against the activity.
 */
package app.setting.account

import android.view.View
import app.upgrade.ui.UpgradeProcessor
import com.zensarel.hlg.ui.setting.AboutActivity

/**
 * 关于界面的检查升级点击事件
 */
class AboutDialogClickListener(private val activity: AboutActivity): View.OnClickListener {
  override fun onClick(view: View?) {
      var processor = UpgradeProcessor(true)
      processor.startUpgradeProcess(activity)
  }
}

/*
 * Signs the user out from the settings screen in a fixed order. It resets the new-guide flag,
 * reports the sign-out event, logs out, clears the profile, lets GradeManager show any pending
 * grade, toasts success and finally closes the activity.
 */
package app.setting.account

import android.view.View
import app.R
import app.common.GlobalStore
import app.common.GradeManager
import app.common.ProfileManager
import app.analytics.EventReporter
import app.util.ToastUtils
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.setting.SettingActivity

/**
 * 设置界面的登出点击事件
 */
class SignOutClickListener(private val activity: SettingActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
      if (GlobalStore.store.getBoolean("newGuideStatus", false)) {
          GlobalStore.store.putBoolean("newGuideStatus", false)
      }
      EventReporter.reportLogEvent("SIGN_OUT", "2070628")
      UserManager.instance.logout(activity)
      ProfileManager.instance.clearProfile()
      GradeManager.instance.showPendingGrade(activity)
      ToastUtils.showResId(activity, R.string.logout_success)
      activity.finish()
  }
}

/*
 * Stateless singleton click handler that asks ARouter to open the account security route.
 */
package app.setting.account

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 导航至账号安全界面的点击事件
 */
object AccountSecurityNavigateClickListener : View.OnClickListener {
  override fun onClick(view: View?) {
        ARouter.getInstance().build("/app/accountSecurity").navigation()
  }
}

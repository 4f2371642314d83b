/*
 * Stateless singleton click handler that asks ARouter to open the about-settings route, so one
 * instance serves every view.
 */
package app.setting.account

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 导航至关于界面的点击事件
 */
object AboutNavigateClickListener : View.OnClickListener  { override fun onClick(view: View?) {
       ARouter.getInstance().build("/app/about_setting").navigation()
    }
}

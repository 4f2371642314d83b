/*
 * Visitor entry from the phone login screen: it reports the browse event, flags visitor checking,
 * routes to the main screen and finishes the activity.
 */
package app.account.login

import android.view.View
import app.analytics.EventReporter
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.account.LoginFragment

class LoginBrowseFirstClickListener(
    val fragment: LoginFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventReporter.reportLogEvent("BROWSE_FIRST", "2070621")
        UserManager.setVisitorChecking(true)
        ARouter.getInstance().build("/app/main").navigation()
        // activity?.finish does nothing when the fragment is already detached.
        fragment.activity?.finish()
    }

}

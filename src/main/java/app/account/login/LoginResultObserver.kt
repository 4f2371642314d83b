/*
 * Handles a login result by checking UserManager rather than the emitted LoginInfo. On success it
 * may show the new-user guide, stores the agreement flag, returns RESULT_OK, routes by enterFrom,
 * updates grade state and finishes. Otherwise it only sets RESULT_CANCELED and leaves the activity
 * open.
 */
package app.account.login

import android.app.Activity
import androidx.lifecycle.Observer
import app.common.GlobalStore
import app.common.GradeManager
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.account.LoginActivity
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class LoginResultObserver(val activity: LoginActivity) : Observer<LoginInfo?> {
    override fun onChanged(t: LoginInfo?) {
        if (UserManager.isLogined()) {
            // The guide appears only for new users entering from logOut, and the newGuideStatus
            // flag limits it to one showing per store.
            if (activity.enterFrom == "logOut" && UserManager.isNewUser()) {
                val boolean = GlobalStore.store.getBoolean("newGuideStatus", false)
                if (!boolean) {
                    NewUserGuideActivity.navigate()
                    GlobalStore.store.putBoolean("newGuideStatus", true)
                }

            }
            // 确保同意协议
            GlobalStore.store.putBoolean("HasAgreeService", true)
            activity.setResult(Activity.RESULT_OK)
            // Only the splash entry opens the main route, with upgraded set to true; other entries
            // just finish back to their caller.
            if (activity.enterFrom == "/app/splash") {
                ARouter.getInstance().build("/app/main").withBoolean("upgraded", true).navigation()
            }
            // reviewEnabled is compared with true, so null counts as disabled.
            if (GradeManager.reviewEnabled == true) {
                GradeManager.fetchGrade(activity)
            }
            GradeManager.isRouteBlocked = false
            GradeManager.showPendingGrade(activity)
            activity.finish()
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
        }

    }
}

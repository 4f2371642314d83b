package app.feed.epoxy.models

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the own profile's edit screen (/app/profile/edit).
 */
object EditProfileActivity {
    fun start(activity: Activity) {
        ARouter.getInstance().build("/app/profile/edit").navigation(activity)
    }
}

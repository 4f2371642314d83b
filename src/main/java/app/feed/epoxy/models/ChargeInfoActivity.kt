package app.feed.epoxy.models

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the charge list (/app/chargeList) of a user; source tags where it was opened from.
 */
object ChargeInfoActivity {
    fun start(activity: Activity, userId: String?, source: String) {
        ARouter.getInstance().build("/app/chargeList")
            .withString("user_id", userId)
            .withString("source", source)
            .navigation(activity)
    }
}

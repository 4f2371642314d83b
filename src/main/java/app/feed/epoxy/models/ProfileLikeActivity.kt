package app.feed.epoxy.models

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the feeds a user liked (/app/profile/liked, LikedActivity reads user_id).
 */
object ProfileLikeActivity {
    fun start(activity: Activity, userId: String, nickName: String) {
        ARouter.getInstance().build("/app/profile/liked")
            .withString("user_id", userId)
            .withString("nick_name", nickName)
            .navigation(activity)
    }
}

package app.feed.epoxy.models

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a user's relation screen (/app/relation) on its following or fans page; the FROM_ values
 * are the sub_page names that RelationActivity routes by.
 */
object FollowAndFansActivity {
    const val FROM_FOLLOWING = "followed"
    const val FROM_FANS = "fans"

    fun start(
        activity: Activity,
        from: String,
        introduction: String?,
        avatarUrl: String?,
        nickName: String?,
        userId: String?,
        source: String,
    ) {
        ARouter.getInstance().build("/app/relation")
            .withString("sub_page", from)
            .withString("user_id", userId)
            .withString("nick_name", nickName)
            .withString("avatar_url", avatarUrl)
            .withString("introduction", introduction)
            .withString("source", source)
            .navigation(activity)
    }
}

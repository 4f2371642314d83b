/*
 * Opens the relation page on its "followed" sub-page for the profile author's userId, which may be
 * null.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class FollowingClickListener(val presenter: ProfileHeaderModel) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance()
                .build("/app/relation")
                .withString("user_id", presenter.author?.userId)
                .withString("sub_page", "followed")
                .navigation()
    }
}

/*
 * Opens the relation page on its "fans" sub-page for the profile author's userId, which may be
 * null.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class FansClickListener(val presenter: ProfileHeaderModel) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance()
                .build("/app/relation")
                .withString("sub_page", "fans")
                .withString("user_id", presenter.author?.userId)
                .navigation()
    }
}

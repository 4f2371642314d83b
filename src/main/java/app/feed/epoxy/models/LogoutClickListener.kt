/*
 * Shared click handler that opens the login route, tagging the navigation with enter_from set to
 * logOut.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object LogoutClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/account/login")
            .withString("enter_from", "logOut")
            .navigation()
    }

}

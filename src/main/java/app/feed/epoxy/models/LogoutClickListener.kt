package app.feed.epoxy.models

import android.view.View
import g.d.a.a.b.a_2

object LogoutClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the login route with enter_from set to logOut.
        a_2.b().a("/app/account/login")
            .withString("enter_from", "logOut")
            .navigation()
    }

}

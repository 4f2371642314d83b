/*
 * Restarts the activity's user session only when the logged-in user changes. The user ID from the
 * login info is compared with activity.userId, falling back to UserManager's current ID when the
 * info or its ID is null.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.main.MainActivity

class MainActivityLoginObserver(private val activity: MainActivity) : Observer<LoginInfo> {
    override fun onChanged(t: LoginInfo?) {
        t?.userID?.let { userId ->
            if (userId != activity.userId) {
                activity.initUserSession()
            }
        } ?: run {
            if (UserManager.instance.userId != activity.userId) {
                activity.initUserSession()
            }
        }
    }
}

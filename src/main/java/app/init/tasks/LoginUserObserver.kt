/*
 * Pushes the current login's userID into MainAppLike.featureFacade. When the login info is null,
 * it sets the owner's fallbackUserId instead, which is "-1" in UserIdInitTask.
 */
package app.init.tasks

import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.MainAppLike

class LoginUserObserver(
    private val owner: UserIdInitTask
) : Observer<LoginInfo?> {
    override fun onChanged(loginInfo: LoginInfo?) {
        if (loginInfo != null) {
            MainAppLike.featureFacade.setUserId(loginInfo.userID)
        } else {
            MainAppLike.featureFacade.setUserId(owner.fallbackUserId)
        }

    }

}

/*
 * Copies the service token into QCurrentUser.ME. A null login, null token or null ME leaves the
 * stored token unchanged.
 */
package app.init.tasks

import androidx.lifecycle.Observer
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.middleware.login.model.LoginInfo

object TokenSyncObserver : Observer<LoginInfo?> {
    override fun onChanged(loginInfo: LoginInfo?) {
        loginInfo?.serviceToken?.let { QCurrentUser.ME?.setToken(it) }
    }

}

/*
 * Sends login fields from observed LoginInfo to the account channel.
 */
package app.init.tasks

import androidx.lifecycle.Observer
import app.flutter.channels.AccountChannel
import com.kwai.middleware.login.model.LoginInfo

class LoginInfoObserver<T>(private val loginListener: AccountChannel): Observer<LoginInfo> {
    /**
     * Unlike AuthorObserver, a null LoginInfo is still passed on, as four null fields.
     */
    override fun onChanged(t: LoginInfo?) {
        loginListener.setUser(
            t?.userID,
            t?.serviceToken,
            t?.security,
            t?.passToken
        )
    }
}

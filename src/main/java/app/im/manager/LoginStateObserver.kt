/*
 * On each non-null login info change, passes its user id to the SDK and emits a fresh login signal
 * object.
 */
package app.im.manager

import androidx.lifecycle.Observer
import app.im.KwaiIMManager
import com.kwai.middleware.login.model.LoginInfo

object LoginStateObserver : Observer<LoginInfo> {
    override fun onChanged(t: LoginInfo?) {
        t?.apply {
            KwaiIMManager.setUserId2(userID)
            IMManager.getLoginSignalLiveData().value = Any()
        }
    }
}

/*
 * Turns the outcome of an external login into view-model state. Success saves the login for the
 * account and shows a success toast, cancel shows a cancel toast, and failure shows the error.
 * Success and failure both report the result for the same account; cancel reports nothing.
 */
package app.account.login

import android.app.Activity
import android.app.Application
import com.kwai.middleware.authcore.AuthPlatform
import com.kwai.middleware.authcore.api.LoginResponse
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager

class LoginResponseHandler(
    val viewModel: LoginViewModel,
    val requestCode: Int,
    val type: Int,
    val activity: Activity,
    val source: String,
    val authPlatform: AuthPlatform,
    val account: String
) :
    LoginResponse<LoginInfo> {
    override fun onSuccess(data: LoginInfo?) {
        // A null LoginInfo is ignored entirely: nothing is saved, toasted or reported.
        data?.let {
            UserManager.saveLogin(data, account)
            viewModel.toastMessage.value = viewModel.getApplication<Application>().getString(R.string.login_success)
            viewModel.reportLoginResult(account, true)
        }
    }

    override fun onCancel() {
        viewModel.toastMessage.value = viewModel.getApplication<Application>().getString(R.string.login_cancel)
    }

    override fun onFailed(throwable: Throwable?) {
        viewModel.showError(throwable)
        viewModel.reportLoginResult(account, false)
    }
}

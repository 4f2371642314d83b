/*
 * Ends the loading screen once the phone prefetch reports back. The dialog is dismissed first;
 * then a failure opens the login options, while a success stores the number in countryCode and
 * opens the error page.
 */
package app.account.login

import app.util.PhonePrefetcher
import com.zensarel.hlg.ui.account.LoginLoadingFragment

class LoginLoadingCallback(val fragment: LoginLoadingFragment) : PhonePrefetcher.PrefetchCallback {
    override fun onFail(platform: String, code: Int, errorMsg: String?) {
        fragment.loadingDialog.dismiss()
        fragment.navigateToLoginOptions()
    }

    override fun onSuccess(platform: String, phoneNum: String) {
        fragment.loadingDialog.dismiss()
        fragment.viewModel.countryCode = phoneNum
        fragment.navigateToErrorPage()
    }
}

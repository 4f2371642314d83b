/*
 * On a true emission, sends the user to the login options; false and null are ignored.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class LoginFailObserver(val fragment: OneClickLoginFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            fragment.navigateToLoginOptions()
        }
    }
}

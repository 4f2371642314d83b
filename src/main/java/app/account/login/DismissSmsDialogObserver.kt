/*
 * Closes the SMS fragment's loading dialog on any emission of the observed string, regardless of
 * its value.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.account.SmsFragment

class DismissSmsDialogObserver(val fragment: SmsFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        SmsFragment.loadingDialogOf(fragment).dismiss()
    }

}

/*
 * Drives the resend-SMS button from a countdown value. At zero the button is enabled with a fixed
 * label; otherwise it is disabled with a label formatted with the remaining count.
 */
package app.account.login

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.account.SmsFragment

class CountdownObserver(val fragment: SmsFragment) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        // A null value is not 0, so it takes the disabled branch.
        if (t == 0) {
            (fragment.`_$_findCachedViewById`(ViewIds.reGetSms) as AppCompatButton).apply {
                isEnabled = true
                text = fragment.getString(2131825895)
            }

        } else {
            (fragment.`_$_findCachedViewById`(ViewIds.reGetSms) as AppCompatButton).apply {
                isEnabled = false
                text = fragment.getString(2131825896, t)
            }
        }
    }
}

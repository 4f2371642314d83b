/*
 * Keeps the verify fragment's send-code button in step with the countdown value. While the
 * countdown runs, the button is disabled and shows a formatted string built from the value. At 0
 * it is enabled again and shows a fixed label.
 */
package app.setting.bindphone

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment

class VerifyCountdownObserver(val fragment: PhoneVerifyFragment) : Observer<Int?> {
    // Any value other than 0 is a running countdown; 0 enables sending again.
    override fun onChanged(integer: Int?) {
        // A null value takes this branch too and passes null as the format argument. For example,
        // 15 disables the button and formats 15 into its text.
        if (integer == null || integer != 0) {
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatButton)
                .isEnabled = false
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatButton)
                .text =
                fragment.getString(
                    2131825896,
                    integer
                )
        } else {
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatButton)
                .isEnabled = true
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatButton)
                .text =
                fragment.getString(2131825929)
        }
    }
}

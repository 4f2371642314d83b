/*
 * Keeps the bind fragment's send-code text view in step with the countdown value. While the
 * countdown runs, the view is disabled and shows a formatted string built from the value. At 0 it
 * is enabled again and shows a fixed label.
 */
package app.setting.bindphone

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class PhoneBindCountdownObserver(val fragment: PhoneBindFragment) : Observer<Int?> {
    // Any value other than 0 is a running countdown; 0 enables sending again.
    override fun onChanged(integer: Int?) {
        // A null value takes this branch too and passes null as the format argument. For example,
        // 30 disables the view and formats 30 into its text.
        if (integer == null || integer != 0) {
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatTextView)
                .isEnabled = false
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatTextView)
                .text =
                fragment.getString(
                    2131825896,
                    integer
                )
        } else {
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatTextView)
                .isEnabled = true
            (fragment.`_$_findCachedViewById`(ViewIds.sendSmsCode) as AppCompatTextView)
                .text =
                fragment.getString(2131825929)
        }
    }
}

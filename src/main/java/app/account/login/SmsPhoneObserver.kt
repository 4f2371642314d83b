/*
 * Rewrites the SMS page's phone label from a string resource filled with the number formatted by
 * SmsFragment.formatPhoneOf; a null value is passed through to that formatter.
 */
package app.account.login

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.account.SmsFragment

class SmsPhoneObserver(val fragment: SmsFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        (fragment.`_$_findCachedViewById`(ViewIds.smsPhone) as AppCompatTextView).apply {
            text = context.getString(2131825910, SmsFragment.formatPhoneOf(fragment, t))
        }
    }
}

/*
 * Hides the soft keyboard from the SMS code view when the keyboard is showing; the emitted value
 * is ignored.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.util.KeyboardUtils
import com.zensarel.hlg.ui.account.SmsFragment
import com.zensarel.hlg.ui.components.account.SmsCodeView

class SoftKeyboardObserver(val fragment: SmsFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // A detached fragment has no context, so the emission is dropped.
        val context = fragment.context ?: return
        if (KeyboardUtils.isKeyboardActive(context)) {
            val editSms = fragment.`_$_findCachedViewById`(ViewIds.editSms) as SmsCodeView
            KeyboardUtils.hideKeyboardDelayed(context, editSms)
        }
    }
}

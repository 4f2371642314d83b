/*
 * On any emission, whatever the Boolean, marks the code input with a runtime background. Two
 * seconds later it clears the code, restores the normal background and refocuses the input.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.account.SmsFragment
import com.zensarel.hlg.ui.components.account.SmsCodeView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsFocusObserver(val fragment: SmsFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        (fragment.`_$_findCachedViewById`(ViewIds.editSms) as SmsCodeView).setEtTextBgRuntime(2131233098)
        // The coroutine is bound to the view lifecycle, so destroying the view cancels the delay;
        // the nullable casts cover a view that is missing afterwards.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            (fragment.`_$_findCachedViewById`(ViewIds.editSms) as SmsCodeView?)?.clearCode()
            (fragment.`_$_findCachedViewById`(ViewIds.editSms) as SmsCodeView?)?.resetInputBg()
            (fragment.`_$_findCachedViewById`(ViewIds.editSms) as SmsCodeView?)?.requestFocus()
        }
    }
}

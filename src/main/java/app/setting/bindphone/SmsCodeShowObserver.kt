/*
 * Each emission, whatever its value, switches the SMS code view to another input background. Two
 * seconds later it clears the code, resets the background and requests focus. Each emission starts
 * its own delayed reset.
 */
package app.setting.bindphone

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.account.SmsCodeView
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsCodeShowObserver(val fragment: PhoneVerifyFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        (fragment.`_$_findCachedViewById`(ViewIds.editSms) as SmsCodeView)
            .setEtTextBgRuntime(2131233098)
        // After two seconds, clear the input and restore it, if the view still exists.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine lives in the view lifecycle scope, so destroying the view during the
            // delay cancels it. The nullable casts let a missing cached view be skipped.
            delay(2000L)
            (fragment.`_$_findCachedViewById`(
                ViewIds.editSms
            ) as SmsCodeView?)?.clearCode()
            (fragment.`_$_findCachedViewById`(
                ViewIds.editSms
            ) as SmsCodeView?)?.resetInputBg()
            (fragment.`_$_findCachedViewById`(
                ViewIds.editSms
            ) as SmsCodeView?)?.requestFocus()
        }
    }
}

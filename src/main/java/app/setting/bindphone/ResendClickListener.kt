/*
 * A click asks the verify view model to send an SMS code and then starts its countdown.
 */
package app.setting.bindphone

import android.view.View
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment

class ResendClickListener(val fragment: PhoneVerifyFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.sendSmsCode()
        fragment.viewModel.startTimer()
    }
}

/*
 * Requests a new captcha and restarts the countdown on each click, in that order.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.SmsFragment

class SmsSendClickListener(
    val fragment: SmsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.sendCaptcha()
        fragment.viewModel.restartCountdown()
    }
}

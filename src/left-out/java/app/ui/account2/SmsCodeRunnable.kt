/*
 * When run, makes the SmsCodeView run its pending task.
 */
package app.ui.account2

import com.zensarel.hlg.ui.components.account.SmsCodeView

class SmsCodeRunnable(private val smsCodeView: SmsCodeView) : Runnable {
    override fun run() {
        smsCodeView.runPendingTask()
    }
}

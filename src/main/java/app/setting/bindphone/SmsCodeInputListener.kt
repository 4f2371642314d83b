/*
 * Links the SMS code view to the verify flow. A finished code is stored in originSmsCode, and a
 * submit shows the loading dialog and then calls verifyOriginSmsCode.
 */
package app.setting.bindphone

import android.view.View
import com.zensarel.hlg.ui.components.account.SmsCodeView
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment

class SmsCodeInputListener(val fragment: PhoneVerifyFragment) : SmsCodeView.OnCodeFinishListener {
    override fun onCodeFinished(view: View, content: String) {
        fragment.viewModel.originSmsCode.value = content
    }

    /**
     * The submitted content is not used here. Only onCodeFinished writes the code.
     */
    override fun onCodeSubmit(view: View, content: String) {
        fragment.loadingDialog.show()
        fragment.viewModel.verifyOriginSmsCode()
    }
}

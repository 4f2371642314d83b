package app.main.core.ui.setting.bindphone

import android.view.View
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment

/**
 * The verify screen's close button: stops the resend countdown and ends the bind-phone flow.
 */
class VerifyCloseClickListener(val fragment: PhoneVerifyFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.cancelTimer()
        fragment.activity?.finish()
    }
}

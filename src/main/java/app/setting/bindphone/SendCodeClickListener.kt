/*
 * A click shows the loading dialog, then calls bindNewPhone when the view model's canSend is true
 * and bindPhone otherwise.
 */
package app.setting.bindphone

import android.view.View
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class SendCodeClickListener(val fragment: PhoneBindFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.loadingDialog.show()
        if (fragment.viewModel.canSend) {
            fragment.viewModel.bindNewPhone()
        } else {
            fragment.viewModel.bindPhone()
        }
    }
}

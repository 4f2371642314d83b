/*
 * Each click on the bound view first starts the view model's countdown and then asks it to send an
 * SMS code.
 */
package app.setting.bindphone

import android.view.View
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class BindActionClickListener(val fragment: PhoneBindFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.startTimer()
        fragment.viewModel.sendSmsCode()
    }
}

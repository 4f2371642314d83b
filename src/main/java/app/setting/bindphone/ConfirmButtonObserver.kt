/*
 * Recomputes whether the phone-bind confirm button is enabled each time the observed string
 * changes, looking up views through the fragment's current view.
 */
package app.setting.bindphone

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class ConfirmButtonObserver(private val fragment: PhoneBindFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        val confirmButton = fragment.requireView().findViewById<AppCompatButton>(ViewIds.confirmButton)
        // The button needs a non-empty value, a complete phone field and a four-character SMS
        // code.
        confirmButton.isEnabled =
            !value.isNullOrEmpty() && 
            fragment.requireView().findViewById<SeparatorPhoneEditText>(ViewIds.editPhone).isComplete() &&
            fragment.viewModel.isSmsCodeComplete()
    }
}

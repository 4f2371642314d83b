/*
 * Refreshes three controls of the phone-bind fragment each time the observed string changes: the
 * send-code link, the delete icon and the confirm button.
 */
package app.setting.bindphone

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class PhoneBindViewStateObserver(private val fragment: PhoneBindFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        // requireView throws when the fragment has no view, so this must only run while the view
        // exists.
        val sendSmsCodeTextView =
            fragment.requireView().findViewById<AppCompatTextView>(ViewIds.sendSmsCode)
        val phoneEditText =
            fragment.requireView().findViewById<SeparatorPhoneEditText>(ViewIds.editPhone)
        // The send-code link needs both a non-empty value and a complete phone field.
        sendSmsCodeTextView.visibility =
            if (value.isNullOrEmpty() || !phoneEditText.isComplete()) View.GONE else View.VISIBLE

        val deleteIcon =
            fragment.requireView().findViewById<AppCompatImageView>(ViewIds.deleteIcon)
        deleteIcon.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE

        val confirmButton = fragment.requireView().findViewById<AppCompatButton>(ViewIds.confirmButton)
        // This uses the same rule as ConfirmButtonObserver, which also requires a four-character
        // SMS code from the view model.
        confirmButton.isEnabled =
            !value.isNullOrEmpty() && 
            fragment.requireView().findViewById<SeparatorPhoneEditText>(ViewIds.editPhone).isComplete() &&
            fragment.viewModel.isSmsCodeComplete()
    }
}

/*
 * After each edit of the phone field, writes the number from getPhoneCode into the view model's
 * newPhone, but only when the edited text differs from the stored value.
 */
package app.setting.bindphone

import android.text.Editable
import android.text.TextWatcher
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class PhoneSyncTextWatcher(val fragment: PhoneBindFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // The raw edited text is compared, but the value stored is getPhoneCode's result. Text
        // that already equals newPhone causes no assignment.
        if (editable?.toString() != fragment.viewModel.newPhone.value) {
            fragment.viewModel.newPhone.value =
                (fragment.`_$_findCachedViewById`(ViewIds.editPhone) as SeparatorPhoneEditText)
                    .getPhoneCode()
        }
    }
}

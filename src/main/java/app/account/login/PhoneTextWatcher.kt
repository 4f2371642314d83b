/*
 * Pushes edits of the phone field into the view model's phone LiveData; only afterTextChanged does
 * any work.
 */
package app.account.login

import android.text.Editable
import android.text.TextWatcher
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.account.LoginFragment
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText

class PhoneTextWatcher(val fragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The write is skipped when the raw text already equals the stored value. Otherwise the
        // stored value comes from getPhoneCode rather than from s, so the two can differ.
        if (s?.toString() != fragment.viewModel.phone.value) {
            fragment.viewModel.phone.value = (fragment.`_$_findCachedViewById`(ViewIds.editPhone) as SeparatorPhoneEditText).getPhoneCode()
        }
    }

}

/*
 * Copies every edit of the watched field into the view model's newSmsCode as a string. Only
 * afterTextChanged does any work.
 */
package app.setting.bindphone

import android.text.Editable
import android.text.TextWatcher
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class PhoneInputTextWatcher(val fragment: PhoneBindFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable is stored as an empty string, so this watcher never writes null.
        fragment.viewModel.newSmsCode.value = editable?.toString() ?: ""
    }
}

/*
 * Keeps the phone form in step with the typed text. Each change enables the SMS button only when
 * the text is non-empty and the field reports itself complete, and shows the delete icon whenever
 * there is any text.
 */
package app.account.login

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.account.LoginFragment
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText

class PhoneInputObserver<T>(val fragment: LoginFragment) : Observer<String> {
    override fun onChanged(it: String?) {
        fragment.requireView().findViewById<AppCompatButton>(ViewIds.loginGoToSms).isEnabled =
            (!it.isNullOrEmpty()) && fragment.requireView().findViewById<SeparatorPhoneEditText>(ViewIds.editPhone).isComplete()
        fragment.requireView().findViewById<AppCompatImageView>(ViewIds.deleteIcon).isVisible =
            !it.isNullOrEmpty()
    }
}

/*
 * Empties the phone input field on click; the field is looked up through requireView, which throws
 * if the fragment has no view.
 */
package app.account.login

import android.view.View
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.account.LoginFragment
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText

class ClearPhoneListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
    fragment.requireView().findViewById<SeparatorPhoneEditText>(ViewIds.editPhone).setText(null)
    }
}

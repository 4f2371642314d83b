/*
 * Toggles the clicked view's selected state on each tap and copies the new value into
 * agreeChecked.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.LoginFragment

class AgreementToggleListener2(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val agree = !v.isSelected
        v.isSelected = agree
        fragment.viewModel.agreeChecked = agree
    }
}

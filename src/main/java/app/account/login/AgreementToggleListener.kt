/*
 * Toggles the clicked view's selected state and mirrors the new state into the view model's
 * agreeChecked flag.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class AgreementToggleListener(fragment: OneClickLoginFragment) : View.OnClickListener {
    val fragment = fragment

    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
        fragment.viewModel.agreeChecked = v.isSelected
    }
}

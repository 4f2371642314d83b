/*
 * Any emitted value stops the verify countdown and then navigates to a fixed destination id. The
 * Boolean itself is never checked.
 */
package app.setting.bindphone

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment

class VerifySuccessObserver(val fragment: PhoneVerifyFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        fragment.viewModel.cancelTimer()
        NavHostFragment.findNavController(fragment).navigate(
            2131296369
        )
    }
}

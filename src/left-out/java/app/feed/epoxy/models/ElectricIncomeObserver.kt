/*
 * Hands each new electric income flag, possibly null, directly to the profile fragment's
 * controller.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ElectricIncomeObserver(private val profileFragment: ProfileFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        profileFragment.controller.setNewElectricIncome(b)
    }
}

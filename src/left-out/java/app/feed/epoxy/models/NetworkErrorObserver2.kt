/*
 * On a charge error message, takes back the tap counter step, shows a network error toast and
 * clears the error value so it is handled once.
 */
package app.feed.epoxy.models

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class NetworkErrorObserver2(private val fragment: ProfileFragment) : Observer<String> {

    override fun onChanged(string: String?) {
        string?.also {
            // The counter never drops below zero; at 0 it stays 0.
            if (ProfileFragment.getPageOffset(fragment) > 0) {
                ProfileFragment.setPageOffset(fragment, ProfileFragment.getPageOffset(fragment) - 1)
            }
            fragment.context?.apply {
                Toast.makeText(this, fragment.getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
            }
            ProfileFragment.getViewModel2(fragment).chargeError.setValue(null)
        }
    }
}

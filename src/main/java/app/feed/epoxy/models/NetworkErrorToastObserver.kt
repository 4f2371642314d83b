/*
 * Shows a short network-error toast on each emission. The emitted string itself is never used.
 */
package app.feed.epoxy.models

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class NetworkErrorToastObserver(private val profileFragment: ProfileFragment) : Observer<String> {
    override fun onChanged(s: String?) {
        // When the fragment is detached its context is null, and the toast is skipped.
        profileFragment.context?.let {
            Toast.makeText(
                    it,
                    profileFragment.getString(R.string.hlg_network_error),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }
}

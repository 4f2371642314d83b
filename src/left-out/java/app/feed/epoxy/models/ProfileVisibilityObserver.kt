/*
 * Sets the shared profileVisibility flag to true when a true value arrives. False values are
 * ignored, so nothing here ever clears the flag.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileVisibilityObserver(private val profileFragment: ProfileFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) {
            ProfileFragment.getSharedViewModel(profileFragment).profileVisibility.value = true
        }
    }
}

/*
 * Stores each emitted integer as the profile fragment's last offset, using the fragment's static
 * setter.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileIntegerObserver(private val profileFragment: ProfileFragment) : Observer<Int> {
    override fun onChanged(integer: Int) {
        ProfileFragment.setLastOffset(profileFragment, integer)
    }
}

/*
 * Reloads the profile fragment at page 1 on every emission, ignoring the emitted value.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileReloadObserver(
    private val fragment: ProfileFragment
) : Observer<Any> {

    override fun onChanged(value: Any?) {
        fragment.loadPage(1)
    }

}

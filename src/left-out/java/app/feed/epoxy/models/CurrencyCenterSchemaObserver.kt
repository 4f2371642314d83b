/*
 * Passes each currency center schema string, possibly null, unchanged to the profile fragment's
 * controller.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class CurrencyCenterSchemaObserver(private val profileFragment: ProfileFragment) : Observer<String> {
    override fun onChanged(s: String?) {
        profileFragment.controller.setCurrencyCenterSchema(s)
    }
}

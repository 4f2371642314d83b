/*
 * Calls requestFeeds(1) on a true refresh signal, but only while the fragment is resumed. False
 * values and non-resumed fragments do nothing.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvRefreshObserver(private val fragment: BefTvFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (fragment.isResumed) {
            if (t) {
                fragment.befTvViewModel.feedDataSource?.requestFeeds(1)
            }
        }
    }
}

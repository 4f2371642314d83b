/*
 * Puts the channel switcher into its dragging state while loading is true, and ends that state
 * when loading turns false.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvLoadingObserver(private val fragment: BefTvFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        if (loading) {
            fragment.channelSwitcher.beginDragging()
        } else {
            fragment.channelSwitcher.endDragging()
        }
    }
}

/*
 * Smoothly scrolls the discovery list to its first item on any posted value, but only while the
 * fragment is resumed.
 */
package app.discovery

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.velbeno.music.core.R
import com.zensarel.hlg.ui.discovery.DiscoveryHashTagFragment

class HashTagScrollToTopObserver<T>(val fragment: DiscoveryHashTagFragment) : Observer<T> {
    override fun onChanged(need: T) {
        if (fragment.isResumed) {
            fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.discoveryList).smoothScrollToPosition(0)
        }
    }
}

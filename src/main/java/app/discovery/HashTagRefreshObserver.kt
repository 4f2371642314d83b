/*
 * Acts only while the fragment is resumed and the posted value is true. A list that can still
 * scroll up is smoothly scrolled to the top, and only a list that is already at the top requests
 * data with 1.
 */
package app.discovery

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.velbeno.music.core.R
import com.zensarel.hlg.ui.discovery.DiscoveryHashTagFragment

class HashTagRefreshObserver<T>(val fragment: DiscoveryHashTagFragment) : Observer<T> {
    override fun onChanged(reload: T) {
        if (fragment.isResumed) {
            // A non-Boolean value throws here; the cast also smart-casts reload for the check
            // below.
            reload as Boolean
            if (reload) {
                if (fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.discoveryList).canScrollVertically(-1)) {
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.discoveryList).smoothScrollToPosition(0)
                } else {
                    fragment.viewModel.requestData(1)
                }
            }
        }
    }
}

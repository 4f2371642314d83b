package app.discovery

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.discovery.DiscoveryListController

/**
 * Forwards every posted value, including null, to the controller.
 */
class DiscoveryListDataObserver<T>(val controller: DiscoveryListController) : Observer<T> {
    override fun onChanged(list: T) {
        // The posted list is handed on unchecked; its element type is the controller's.
        @Suppress("UNCHECKED_CAST")
        controller.setData(list as List<Nothing>?)
    }
}

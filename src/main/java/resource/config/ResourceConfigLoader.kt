/*
 * Keeps an in-memory copy of the stored host list and enabled flag, filled at construction and
 * reloaded by refresh.
 */
package resource.config

import resource.ResourceStore

class ResourceConfigLoader {
    
    val cachedHosts = mutableListOf<String>()
    val pendingHosts = mutableListOf<String>()
    var enabled = false
    
    init {
        refresh()
    }
    
    fun refresh() {
        // Clearing first means a missing stored list leaves cachedHosts empty rather than stale.
        cachedHosts.clear()
        val list = ResourceStore.load(StringListType().type)
        if (list != null) {
            cachedHosts.addAll(list)
        }
        enabled = ResourceStore.isEnabled()
    }
    
}

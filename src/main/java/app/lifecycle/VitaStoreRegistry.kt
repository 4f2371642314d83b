/*
 * Keeps at most one VitaSharedStore per ViewModel class name and registers each requesting owner
 * on the store it returns. The store's callback drops the entry, so a later request builds a new
 * store.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanvonex.vita.VitaSharedStore
import java.util.HashMap

internal class VitaStoreRegistry : VitaSharedStore.StoreCallback {

    private val storeMap = HashMap<String, VitaSharedStore>()

    fun <T : ViewModel> createStore(clazz: Class<T>, owner: LifecycleOwner): VitaSharedStore {
        return VitaSharedStore.create(clazz, this).also { store ->
            store.registerOwner(owner)
            // Keyed by class name, so creating a store again for the same class replaces the
            // earlier entry.
            storeMap[clazz.name] = store
        }
    }

    fun <T : ViewModel> getExistingStore(
        clazz: Class<T>,
        owner: LifecycleOwner
    ): VitaSharedStore? {
        return storeMap[clazz.name]?.also { store ->
            store.registerOwner(owner)
        }
    }

    fun <T : ViewModel> getOrCreateStore(
        clazz: Class<T>,
        owner: LifecycleOwner
    ): VitaSharedStore {
        return getExistingStore(clazz, owner) ?: createStore(clazz, owner)
    }

    override fun onLastOwnerRemoved(clazz: Class<*>) {
        // After this removal, getOrCreateStore creates a fresh store for the class.
        storeMap.remove(clazz.name)
    }
}

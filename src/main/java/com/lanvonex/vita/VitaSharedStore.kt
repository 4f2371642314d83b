/*
 * A ViewModelStore for one store class that several lifecycle owners share. It clears itself and
 * notifies its callback when the last registered owner is removed. registerOwner records each
 * owner under a string key and attaches a destroy observer to it. That observer calls
 * unregisterOwner once the owner is destroyed outside a configuration change.
 */
package com.lanvonex.vita

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.lifecycle.logD

internal class VitaSharedStore private constructor(
    private val storeClass: Class<*>,
    private val callback: StoreCallback,
) : ViewModelStore(), LifecycleObserver {
    private val owners: HashSet<String> = HashSet()

    interface StoreCallback {
        fun onLastOwnerRemoved(storeClass: Class<*>)
    }

    private fun createDestroyObserver(owner: LifecycleOwner): VitaDestroyObserver {
        return object : VitaDestroyObserver(owner) {
            override fun onOwnerDestroyed() {
                unregisterOwner(owner)
            }
        }
    }

    /**
     * Owners are keyed by toString, so two owners that print the same string count as one.
     */
    private fun ownerKey(owner: LifecycleOwner) = owner.toString()

    /**
     * Removing an owner that was never registered still runs the empty check. On a store with no
     * owners, this clears the store and calls the callback again.
     */
    fun unregisterOwner(owner: LifecycleOwner) {
        owners.remove(ownerKey(owner))
        logD("$owner unregistered from $this as ${storeClass.simpleName}'s owner")

        if (owners.isEmpty()) {
            clear()
            callback.onLastOwnerRemoved(storeClass)
            logD("$this, store of ${storeClass.simpleName} cleared")
        }
    }

    fun registerOwner(owner: LifecycleOwner) {
        if (owners.contains(ownerKey(owner))) {
            logD("$owner is already added")
            return
        }

        // The key is added before the observer is attached, so a repeated call is caught by the
        // contains check above and does not add a second observer.
        owners.add(ownerKey(owner))
        owner.lifecycle.addObserver(createDestroyObserver(owner))
        logD("$owner registered in $this as owner of ${storeClass.simpleName} ")
    }

    companion object {
        fun <T : ViewModel> create(clazz: Class<T>, callback: StoreCallback) =
            VitaSharedStore(clazz, callback)
    }
}

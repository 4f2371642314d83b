/*
 * A lifecycle observer that turns the owner's ON_DESTROY event into a call to onOwnerDestroyed. It
 * skips that call whenever isChangingConfigurations reports true for the owner.
 */
package com.lanvonex.vita

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.lifecycle.isChangingConfigurations

/**
 * Monitor [lifecycleOwner] is destroyed or not
 */
internal abstract class VitaDestroyObserver(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!lifecycleOwner.isChangingConfigurations()) {
            onOwnerDestroyed()
        }
    }

    abstract fun onOwnerDestroyed()
}

package app.lifecycle.provider

import android.app.Application
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.lifecycle.StoreOwnerHolder
import app.lifecycle.VitaScope

/**
 * The entry to the shared ViewModel scopes for any receiver: `vita(x).with(scope)` names the scope
 * to use, and the create*Provider functions hand out the provider of each kind of scope (one owner,
 * several owners, the whole app). The stores themselves are Vita's (g.c.a.Vita).
 */
fun vita(receiver: Any): VitaProviders {
    // A view has no Application of its own to hand over, so the one of its context is taken.
    if (receiver is View) {
        (receiver.context.applicationContext as? Application)?.let { g.c.a.Vita.application = it }
    }
    return VitaProviders(g.c.a.b.a(receiver))
}

class VitaProviders internal constructor(private val vita: g.c.a.Vita) {

    fun with(scope: VitaScope): StoreOwnerHolder = StoreOwnerHolder(scope)

    /** Models kept by this one owner (an activity or fragment, which own a ViewModelStore). */
    fun createSingleProvider(owner: LifecycleOwner, factory: ViewModelProvider.Factory?): ViewModelProvider =
        vita.a(owner as ViewModelStoreOwner, factory)

    /** Models of this class shared by every owner that asks, kept until the last one is destroyed. */
    fun <T : ViewModel> createMultipleProvider(
        clazz: Class<T>,
        owner: LifecycleOwner,
        factory: ViewModelProvider.Factory?
    ): ViewModelProvider = vita.a(clazz, owner, factory)

    /** Models kept for the life of the process. */
    fun createGlobalProvider(factory: ViewModelProvider.Factory?): ViewModelProvider = vita.a(factory)
}

package g.c.a

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import g.c.a.e.VitaOwner

/*
 * Stands in for the Vita library (not served), under the short names the code calls:
 * b.a(any) = the Vita instance; Vita.a(owner) = with(owner), whose a() gives the owner back;
 * Vita.a(storeOwner, factory) / a(class, lifecycleOwner, factory) / a(factory) = the providers
 * of the single-owner, several-owner and app scopes. Several-owner models live until their last
 * owner is destroyed; app-scope models live as long as the process.
 */
object b {
    @JvmStatic
    fun a(receiver: Any): Vita {
        when (receiver) {
            // An activity not attached yet (asked from its field initializers) has no Application.
            is Activity -> receiver.application?.let { Vita.application = it }
            is Fragment -> receiver.activity?.application?.let { Vita.application = it }
        }
        return Vita
    }
}

object Vita {
    var application: Application? = null

    class Builder(private val owner: VitaOwner) {
        fun a(): VitaOwner = owner
    }

    private val globalStore = ViewModelStore()
    private val sharedStores = HashMap<Class<*>, ViewModelStore>()
    private val sharedOwners = HashMap<Class<*>, MutableSet<LifecycleOwner>>()

    fun a(owner: VitaOwner): Builder = Builder(owner)

    fun a(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?): ViewModelProvider =
        if (factory == null) ViewModelProvider(owner) else ViewModelProvider(owner, factory)

    fun <T : ViewModel> a(
        clazz: Class<T>,
        owner: LifecycleOwner,
        factory: ViewModelProvider.Factory?
    ): ViewModelProvider {
        val store: ViewModelStore
        synchronized(this) {
            store = sharedStores.getOrPut(clazz) { ViewModelStore() }
            val owners = sharedOwners.getOrPut(clazz) { HashSet() }
            if (owners.add(owner)) {
                val watch = Runnable {
                    owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            synchronized(this) {
                                owners.remove(source)
                                if (owners.isEmpty()) {
                                    sharedStores.remove(clazz)?.clear()
                                    sharedOwners.remove(clazz)
                                }
                            }
                        }
                    })
                }
                // A lifecycle takes observers on the main thread only; a model asked for from a
                // worker thread has its owner watched from the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) watch.run()
                else Handler(Looper.getMainLooper()).post(watch)
            }
        }
        return ViewModelProvider(store, factory ?: defaultFactory())
    }

    fun a(factory: ViewModelProvider.Factory?): ViewModelProvider =
        ViewModelProvider(globalStore, factory ?: defaultFactory())

    private fun defaultFactory(): ViewModelProvider.Factory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(
            application ?: throw IllegalStateException("no Application seen yet")
        )
}

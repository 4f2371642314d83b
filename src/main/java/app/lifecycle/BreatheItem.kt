package app.lifecycle

import android.app.Application
import androidx.lifecycle.ViewModelStore

/**
 * The Vita instance of the process: started once with the Application, it keeps the app-wide
 * ViewModel store and clears it when the last activity is gone (its VitaExitListener calls exit).
 */
class BreatheItem private constructor() {

    private val globalStore = ViewModelStore()

    companion object {
        @Volatile
        private var instance: BreatheItem? = null

        /** A second start keeps the first instance. */
        @JvmStatic
        fun start(application: Application) {
            // The stores' default factory needs the Application before any activity is attached
            // (an activity's field initializers ask for app-scope models in its constructor).
            g.c.a.Vita.application = application
            if (instance != null) return
            val item = BreatheItem()
            instance = item
            application.registerAppExitListener(VitaExitListener(item))
        }

        /** Throws until start has run. */
        @JvmStatic
        fun get(): BreatheItem = instance ?: throw IllegalStateException("Vita has not been started")

        /** Clears the app-wide ViewModels; the instance stays, so the next activity starts afresh. */
        @JvmStatic
        fun exit(item: BreatheItem) {
            item.globalStore.clear()
        }
    }
}

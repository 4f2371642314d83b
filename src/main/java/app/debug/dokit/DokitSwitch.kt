package app.debug.dokit

import android.app.Application
import app.common.GlobalStore

/**
 * The lab switch of the debug toolkit: the choice is kept in the global store and read at start
 * (test channel only, by ServiceInitTask).
 */
class DokitSwitch private constructor() {
    companion object {
        private const val KEY = "HLG_DOKIT_ENABLED"
        val instance = DokitSwitch()
    }

    var application: Application? = null
        private set
    var isDokitEnabled = false
        private set

    fun init(application: Application) {
        this.application = application
        isDokitEnabled = GlobalStore.store.getBoolean(KEY, false)
    }

    fun setDokitEnabled(enabled: Boolean) {
        isDokitEnabled = enabled
        GlobalStore.store.putBoolean(KEY, enabled).commit()
    }
}

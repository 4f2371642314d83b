package app.debug.strictmode

import android.os.StrictMode
import app.common.GlobalStore

/**
 * The lab switch of StrictMode: kept in the global store, applied at init and on each change
 * (detect all, log the violations).
 */
class StrictModeSwitch private constructor() {
    companion object {
        private const val KEY = "HLG_STRICT_MODE"
        val instance = StrictModeSwitch()
    }

    fun init() {
        apply(GlobalStore.store.getBoolean(KEY, false))
    }

    fun setStrictMode(enabled: Boolean) {
        GlobalStore.store.putBoolean(KEY, enabled).commit()
        apply(enabled)
    }

    private fun apply(enabled: Boolean) {
        if (enabled) {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
        } else {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
        }
    }
}

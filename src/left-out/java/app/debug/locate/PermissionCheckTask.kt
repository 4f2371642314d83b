/*
 * Clears LocateManager's pending-refresh flag first, then reloads only if the app can draw
 * overlays; without that permission it just clears the flag.
 */
package app.debug.locate

import app.core.AppEnv
import com.velbeno.gifshow.util.SettingsCompat

object PermissionCheckTask : Runnable {
    override fun run() {
        LocateManager.setPendingRefresh(LocateManager.INSTANCE, false)
        if (SettingsCompat.canDrawOverlays(AppEnv.get().appContext)) {
            LocateManager.reload(LocateManager.INSTANCE)
        }
    }
}

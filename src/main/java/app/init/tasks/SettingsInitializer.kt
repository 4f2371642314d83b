/*
 * An activity-scoped startup task that cleans up splash materials through SplashManager before
 * requesting a splash.
 */
package app.init.tasks

import androidx.fragment.app.FragmentActivity
import startup.tasks.ContextTask
import app.splash.SplashManager

class SettingsInitializer : ContextTask<FragmentActivity> {

    override fun execute(context: FragmentActivity) {
        SplashManager.cleanupMaterials(context)
        SplashManager.requestSplash(context)
    }
}

/*
 * Startup task that initializes the video player kit with the application; the annotation silences
 * restricted-API lint for that call.
 */
package app.init.tasks

import android.annotation.SuppressLint
import android.app.Application
import com.kwai.video.ksvodplayerkit.KSVodPlayerInitConfig
import startup.tasks.ContextTask

class VodPlayerInitializer : ContextTask<Application> {
    @SuppressLint("RestrictedApi")
    override fun execute(context: Application) {
        KSVodPlayerInitConfig.init(context)
    }
}

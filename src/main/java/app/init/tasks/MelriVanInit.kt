/*
 * Startup task that initialises the camera kit first, then Azeroth with parameters read partly
 * from that kit, and applies the kit's config last.
 */
package app.init.tasks

import android.app.Application
import com.kwai.middleware.azeroth.Azeroth
import com.kwai.video.kscamerakit.KSCameraKit
import startup.tasks.ContextTask

class MelriVanInit : ContextTask<Application> {
    override fun execute(context: Application) {
        KSCameraKit.getInstance().init(context)
        Azeroth.get().init(AzerothInitParams(context))
        KSCameraKit.getInstance().setConfig()
    }
}

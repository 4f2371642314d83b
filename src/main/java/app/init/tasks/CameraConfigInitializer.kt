/*
 * Startup task that initializes AlbumSdk with a Glide image loader and a CameraConfigAdapter
 * holding this instance. The adapter later calls back through convertType to map album camera
 * types to record-plugin picture types. Because of that, the instance passed to the adapter must
 * be the one that ran execute.
 */
package app.init.tasks

import android.app.Application
import app.image.glide.GlideImageLoader
import com.velbeno.gifshow.album.AlbumConfiguration
import com.velbeno.gifshow.album.AlbumSdk
import com.velbeno.gifshow.album.util.CameraType
import com.velbeno.gifshow.plugin.impl.record.TakePictureType
import startup.tasks.ContextTask

class CameraConfigInitializer : ContextTask<Application> {
    companion object {
        /**
         * Lets the adapter use the private mapping through an instance it holds.
         */
        fun convertType(
            initializer: CameraConfigInitializer,
            type: CameraType
        ): TakePictureType = initializer.toTakePictureType(type)
    }

    override fun execute(application: Application) {
        val configuration: AlbumConfiguration = AlbumConfiguration.Builder()
            .imageLoader(GlideImageLoader())
            .cameraConfig(CameraConfigAdapter(this@CameraConfigInitializer))
            .build()
        AlbumSdk.init(application, configuration)
    }

    private fun toTakePictureType(type: CameraType): TakePictureType {
        // An exhaustive when used as an expression, with a one-to-one mapping by name. Adding a
        // CameraType constant stops compilation until a branch is added here.
        return when (type) {
            CameraType.SHOOT_IMAGE -> {
                TakePictureType.SHOOT_IMAGE
            }
            CameraType.MOMENT -> {
                TakePictureType.MOMENT
            }
            CameraType.PROFILE -> {
                TakePictureType.PROFILE
            }
            CameraType.SHARE -> {
                TakePictureType.SHARE
            }
            CameraType.SEND_IMAGE -> {
                TakePictureType.SEND_IMAGE
            }
            CameraType.LIVE_ENTRY -> {
                TakePictureType.LIVE_ENTRY
            }
            CameraType.LIVE_AUTHENTICATE -> {
                TakePictureType.LIVE_AUTHENTICATE
            }
        }
    }

}

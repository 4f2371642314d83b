/*
 * Answers album SDK camera requests by building RecordPlugin intents. SHARE opens the full camera
 * page. Every other type opens the take-picture screen, with its type converted through the
 * initializer that created this adapter.
 */
package app.init.tasks

import android.app.Activity
import android.content.Intent
import com.velbeno.gifshow.album.ICameraConfig
import com.velbeno.gifshow.album.util.CameraType
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin
import com.velbeno.utility.plugin.PluginManager

class CameraConfigAdapter(private val initializer: CameraConfigInitializer) : ICameraConfig {
    override fun getCameraIntent(
        activity: Activity,
        type: CameraType,
        extra: String?
    ): Intent {
        // For SHARE, the camera page uses source 4 with init-time logging, cover view, banner and
        // multi-take all turned off.
        if (type == CameraType.SHARE) {
            return PluginManager.get(RecordPlugin::class.java).buildCameraActivityIntent(
                CameraPageParam.Builder(activity, 0)
                    .setTag(extra)
                    .setCameraPageSource(4)
                    .setCanLogCameraInitTime(false)
                    .setShowEvdeLiaCoverView(false)
                    .setShowBannerView(false)
                    .enableMultiTake(false)
                    .build()
            )
        }
        val intent = PluginManager.get(RecordPlugin::class.java).buildTakePictureActivityIntent(
            activity, CameraConfigInitializer.convertType(initializer, type), extra
        )
        // This flag is set only on the take-picture path, never on SHARE intents.
        intent.putExtra("key_wait_save_camera", true)
        return intent
    }

    /**
     * Reports the camera as usable at any time, with no check.
     */
    override fun availableNow(): Boolean = true
}

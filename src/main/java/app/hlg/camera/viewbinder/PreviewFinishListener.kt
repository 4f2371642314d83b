/*
 * When the album preview page closes, it refreshes the plugin's camera bottom tab visibility for
 * the fragment. It then reports the same page event as AlbumTaskReporter, with the photo_task_id
 * extra as task_id.
 */
package app.hlg.camera.viewbinder

import android.os.Bundle
import app.analytics.EventReporter
import com.zensarel.hlg.ksposter.album.HlgAlbumFragment
import com.zensarel.hlg.ksposter.record.HlgRecordPluginImpl
import com.velbeno.gifshow.album.IAlbumMainFragment

class PreviewFinishListener(
    private val plugin: HlgRecordPluginImpl,
    private val fragment: HlgAlbumFragment
) : IAlbumMainFragment.PreviewPageFinishListener {
    override fun onPreviewPageFinished() {
        plugin.updateCameraBottomTabVisibility(fragment)

        EventReporter.reportPageEvent(
            "MULTI_PHOTO_PICKER",
            "2550091",
            Bundle().apply {
                putString("task_id", fragment.activity?.intent?.getStringExtra("photo_task_id"))
            }
        )
    }
}

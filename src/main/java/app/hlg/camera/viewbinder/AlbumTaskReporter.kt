/*
 * Reports a page event each time the album fragment becomes visible, tagged with its host
 * activity's photo_task_id extra.
 */
package app.hlg.camera.viewbinder

import android.os.Bundle
import app.analytics.EventReporter
import com.zensarel.hlg.ksposter.album.HlgAlbumFragment

class AlbumTaskReporter(private val fragment: HlgAlbumFragment) : HlgAlbumFragment.AlbumListener {
    override fun onVisible() {
        EventReporter.reportPageEvent(
            "MULTI_PHOTO_PICKER",
            "2550091",
            Bundle().apply {
                // Null when the fragment has no activity or the intent lacks the extra.
                putString("task_id", fragment.activity?.intent?.getStringExtra("photo_task_id"))
            }
        )
    }
}

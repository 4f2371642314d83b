/*
 * Entry point for downloading a feed: it asks for external storage read and write access and hands
 * the result to a DownloadPermissionCallback.
 */
package app.common

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.analytics.ReportEvent
import app.permission.PermissionHelper
import com.zensarel.hlg.model.main.feed.Feed

object DownloadUtil2 {

    /**
     * setDownloadState defaults to a no-op for callers that don't track the busy state.
     */
    fun startDownload(activity: FragmentActivity, feed: Feed, actionStartStart: ReportEvent?, actionCompleteStart: ReportEvent?, setDownloadState:(Boolean)->Unit = {}) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PermissionHelper.requestPermissionsIfNeeded(activity, activity.supportFragmentManager, permissions, DownloadPermissionCallback(activity, setDownloadState, feed, actionStartStart, actionCompleteStart) )

    }
}

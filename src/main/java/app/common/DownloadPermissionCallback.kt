/*
 * Runs after a storage permission request for a feed download. Once every permission is granted,
 * it shows a loading dialog and asks the download API for the file's info. It then opens a
 * download dialog, or shows a network error toast if the request fails. onDownloadState gets true
 * before the request and false on every path that ends without the download dialog, or when that
 * dialog is cancelled.
 */
package app.common

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.api.BaseApi
import app.api.DownloadApi
import app.analytics.ReportEvent
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.dialog.HlgDownloadDialog
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog

class DownloadPermissionCallback( private val activity: FragmentActivity, private val onDownloadState:(Boolean)->Unit, private val feed: Feed, private val actionStartStart: ReportEvent?,private val actionCompleteStart: ReportEvent?)
    : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {

    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        showRationale: Boolean,
        isShowDialog: ArrayList<Boolean>,
    ) {
        // Kotlin's all is true for an empty array, so an empty result also proceeds; if any
        // permission is denied, nothing runs and onDownloadState is never called.
        if (grantResults.all{it == PackageManager.PERMISSION_GRANTED}) {
            val retLoading = HlgLoadingDialog(activity)
            retLoading.show()
            // Reports the busy state before the request. The download dialog's onDismiss, or an
            // outcome that shows no dialog, reports false.
            onDownloadState(true)
            // Requires feed.mediaInfoList to have at least one entry, because the request block
            // reads index 0.
            BaseApi.requestApi(
                block = { DownloadApi.create().fetchDownloadInfo(feed.itemId, feed.mediaInfoList[0].id, 2) },
                context = activity,
                success = { ret ->
                    retLoading.dismiss()
                    val dialog = ret.body()?.let {
                        HlgDownloadDialog(activity, feed, it.downloadUrl, it.size, it.waterStatus, false, actionStartStart, actionCompleteStart, onCancelCallback = {onDownloadState(false) })
                    }
                    dialog?.show() ?: onDownloadState(false)
                },
                failure = { ret ->
                    retLoading.dismiss()
                    onDownloadState(false)
                    Toast.makeText(activity, R.string.str_network_error_tip, Toast.LENGTH_SHORT).show()
                },
                crash = { ret ->
                    retLoading.dismiss()
                    onDownloadState(false)
                    Toast.makeText(activity, R.string.str_network_error_tip, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}

/*
 * Receives the watermark export result for a downloaded file: success deletes the file at savePath
 * and saves the exported file to the gallery, while failure closes the dialog, deletes that file,
 * notifies dismissCallback and shows a toast.
 */
package app.feedback.listeners

import android.widget.Toast
import app.resources.ids.ViewIds
import com.white.progressview.CircleProgressView
import com.zensarel.hlg.ui.components.dialog.HlgDownloadDialog
import app.util.WatermarkUtil

class DialogDownloadCallback(
    private val dialog: HlgDownloadDialog,
    private val savePath: String
) :WatermarkUtil.WatermarkCallback{
    override fun onSuccess(exportPath: String) {
        dialog.deleteFile(savePath)
        dialog.saveVideoToGallery(exportPath)
    }

    override fun onError(failReason: String) {
        dialog.dismiss()
        dialog.deleteFile(savePath)
        dialog.dismissCallback?.invoke()
        // save-to-gallery failure message
        Toast.makeText(dialog.hostActivity,dialog.context.getString(2131821892),Toast.LENGTH_SHORT).show()
    }

    override fun onProgress(fraction: Double) {
        // Export fills the upper half of the bar: fraction 0.0 gives 50, 0.5 gives 75 and 1.0
        // gives 100.
        dialog.findViewById<CircleProgressView>(ViewIds.downloadProgress).progress = (fraction * 50 + 50).toInt()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}

/*
 * Drives the download dialog from okdownload events. Progress updates the text and the circular
 * bar. An error cancels the task and closes the dialog. Completion either passes the saved file
 * path to the dialog or, when there is no path, closes it with a failure toast. The dialog's
 * downloadType decides whether the download fills the whole bar or only its lower half;
 * DialogDownloadCallback fills the upper half from 50.
 */
package app.feedback.listeners

import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.white.progressview.CircleProgressView
import com.zensarel.hlg.ui.components.dialog.HlgDownloadDialog
import app.util.FileSizeUtils
import timber.log.Timber

class DownloadTaskListener(private val dialog: HlgDownloadDialog):DownloadListener3() {

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
       Timber.tag("HlgDownloadDialog").d("retry")
    }

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {

    }

    override fun started(task: DownloadTask) {
        Timber.tag("HlgDownloadDialog").d("started")
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        // An unknown totalLength (0 or less) gives a percent of 0.
        val percent: Double = if (totalLength > 0) currentOffset.toDouble() / totalLength else 0.0
        // download type 0 only fills the first half of the progress bar
        val progressMax: Int = if (dialog.downloadType == 0) 50 else 100
        // Files over 10 MiB (10,485,760 bytes) show their formatted size in the text, while
        // smaller or unknown-length ones show a fixed string; the text is set again on every
        // progress event.
        if (totalLength > 10*1024*1024){
            var displaySize:String = FileSizeUtils.getFileOrFilesSize(totalLength)
            displaySize = dialog.context.getString(2131821905, displaySize)
            dialog.findViewById<AppCompatTextView>(ViewIds.downloadContent).text = displaySize
        }else {
            dialog.findViewById<AppCompatTextView>(ViewIds.downloadContent).text = dialog.context.getString(2131821866)
        }
        // For example, 3 MB of 12 MB gives 0.25, so the bar shows 12 for type 0 and 25 otherwise;
        // toInt truncates the fraction.
        dialog.findViewById<CircleProgressView>(ViewIds.downloadProgress).progress = (percent * progressMax).toInt()
        Timber.tag("HlgDownloadDialog").d("percent:$percent")
    }


    override fun warn(task: DownloadTask) {
        Timber.tag("HlgDownloadDialog").d("warn")
    }

    override fun error(task: DownloadTask, e: Exception) {
        // Stops the task, then closes the dialog and notifies dismissCallback, if one is set, so
        // the caller learns that the download ended.
        dialog.cancelDownloadTask()
        Timber.tag("HlgDownloadDialog").d("error")
        // R.string.download_video_retry
        Toast.makeText(dialog.hostActivity,dialog.context.getString(2131821908),Toast.LENGTH_SHORT).show()
        dialog.dismiss()
        dialog.dismissCallback?.invoke()
    }

    override fun completed(task: DownloadTask) {
        Timber.tag("HlgDownloadDialog").d("completed")
        // A null file or an empty path counts as failure, so the !! below is reached only when
        // file is non-null.
        if (task.file?.path.isNullOrEmpty()){
            dialog.dismiss()
            dialog.dismissCallback?.invoke()
            // save-to-gallery failure message
            Toast.makeText(dialog.hostActivity,dialog.context.getString(2131821892),Toast.LENGTH_SHORT).show()
        }else{
            dialog.saveDownloadedFile(task.file!!.path)
        }

    }

    override fun canceled(task: DownloadTask) {
    }
}

/*
 * Shows a small progress dialog that downloads one video URL into the app's external files
 * directory and then passes the file to a gallery-save step that offers a follow-up share dialog.
 * After creation, initViews posts a runnable that starts an OkDownload task and enlarges the
 * layout when the status text wraps. The task listener moves the circular progress forward as
 * bytes arrive and, on completion, calls onDownloadFinished. That method either sends the file
 * through WatermarkUtil, whose success callback saves it, or plays a short finishing animation
 * whose end saves it. The progress field is shared by the fetch callbacks and that animation, and
 * cancelAndDismiss, reached from back press and outside touch, cancels the task and notifies
 * onCancelCallback.
 */
package com.zensarel.hlg.ui.components.dialog

import app.feedback.listeners.HlgDownloadClickListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.analytics.EventReporter
import app.analytics.ReportEvent
import app.common.DisplayUtils
import app.common.VideoFiles
import app.utils.DensityUtils
import app.share.ShareRequestFactory
import app.util.FileSizeUtils
import app.util.WatermarkUtil

import com.velbeno.utility.TextUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.white.progressview.CircleProgressView
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed

import java.io.File
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * size is a byte count held as a decimal string. initViews parses it, and an empty or non-numeric
 * value falls back to the status text without a size.
 */
class HlgDownloadDialog(
    private val activity: FragmentActivity,
    private val feed: Feed,
    private val downloadUrl: String,
    private val size: String,
    /**
     *  0：加水印
     *  1：不加水印
     */
    private val downloadType: Int = 1,
    private val canceledOnTouchOutside: Boolean = false,
    private val clickTrackParams: ReportEvent? = null,
    private val showTrackParams: ReportEvent? = null,
    private val onCancelCallback: (() -> Unit)? = null
) : Dialog(activity, R.style.CommonDialogStyle) {
    /**
     * Stays null until startDownload runs from the posted runnable, so cancelAndDismiss before
     * that point only dismisses.
     */
    private var downloadTask: DownloadTask? = null
    /**
     * Set only by the finishing animation. Back press and outside touch cancel it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Last percentage shown, from 0 to 100. fetchProgress only raises it, while the finishing
     * animation first resets it and then drives it upward.
     */
    private var progress = 0

    companion object {}

    /**
     * Any exception from the base dismiss is swallowed. This lets the error, cancel and save paths
     * call it without guarding, including after the dialog is already gone.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * The base handler already cancels the dialog. cancelAndDismiss then also stops the download
     * task and fires onCancelCallback, so a second dismiss here is expected.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelAndDismiss()
        animator?.cancel()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch outside that cancels the dialog also cancels the download, like a back press.
        if (super.onTouchEvent(event)) {
            cancelAndDismiss()
            animator?.cancel()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_img_download)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.attributes?.apply {
            width = context.resources.getDimensionPixelSize(R.dimen.y298)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            alpha = 1.0f
            // A zero dim amount leaves the screen behind the dialog undimmed.
            dimAmount = 0.0f
            gravity = Gravity.TOP
            // Centres the window vertically, assuming its height is the y88 dimension. For
            // example, a 2000 px screen with y88 at 200 px gives y = 900.
            y =
                (DisplayUtils.getScreenHeight(activity) - context.resources.getDimensionPixelSize(R.dimen.y88)) /2
        }?.let { lp ->
            window?.apply {
                decorView.setPadding(0, 0, 0, 0)
                attributes = lp
            }
        }
        initViews()
    }

    /**
     * Receives the watermark result for the downloaded file. Only success and error act; progress
     * and cancel are ignored.
     */
    private class DialogDownloadCallback(
        private val dialog: HlgDownloadDialog,
        private val filePath: String
    ) : WatermarkUtil.WatermarkCallback {
        override fun onSuccess(path: String) {
            dialog.saveVideoToGallery(filePath)
        }

        override fun onProgress(progress: Double) {
        }

        override fun onCancel() {
        }

        /**
         * The error is handled on the main scope because it touches views and shows a toast. It
         * deletes the downloaded file, closes the dialog and shows the over-size message whatever
         * the error text says.
         */
        override fun onError(error: String) {
            MainScope().launch {
                dialog.deleteFile(filePath)
                dialog.dismiss()
                Toast.makeText(
                    dialog.activity,
                    dialog.context.getString(R.string.hlg_file_overmaxsize),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private class DialogDownloadClickListener(private val download: HlgDownloadDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            download.cancelAndDismiss()
        }
    }

    /**
     * Of all the OkDownload callbacks, only fetchProgress and taskEnd do any work.
     */
    private class DownloadTaskListener(private val dialog: HlgDownloadDialog) : DownloadListener {
        override fun taskStart(task: DownloadTask) {

        }

        override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {

        }

        override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {

        }

        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {

        }

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {

        }

        /**
         * Only a COMPLETED end cause moves the flow on. Cancelled or failed tasks leave the dialog
         * as it is, and any throwable from the completion path is printed, not rethrown.
         */
        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
        ) {
            try {
                if (cause === EndCause.COMPLETED) {
                    // If the task has no file, an empty path is passed on.
                    dialog.onDownloadFinished(task.file?.absolutePath?:"")
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeader: Map<String, List<String>>) {

        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeader: Map<String, List<String>>) {

        }

        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {

        }

        /**
         * Progress only moves forward: the larger of the stored value and the computed one is
         * shown. With 5 MB of 20 MB fetched, this gives 25. While the total length is unknown (no
         * info, or 0) the result is 0 and ignored.
         */
        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            try {
                val finalProgress: Int
                val downloadProgress: Long = task.info?.totalOffset
                    ?: 0L
                val fileSize: Long = task.info?.totalLength
                    ?: -1L
                val realProgress = if (fileSize > 0) (downloadProgress.toFloat() / fileSize.toFloat() * 100f).toInt() else 0
                if (dialog.progress >= realProgress) {
                    finalProgress = dialog.progress
                } else {
                    dialog.progress = realProgress
                    finalProgress = realProgress
                }
                // Any exception while computing or drawing the value is swallowed, so a progress
                // callback never fails the download.
                dialog.findViewById<CircleProgressView>(R.id.downloadProgress)
                    .setProgress(finalProgress)
            } catch (e: Exception) {
            }
        }

        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {

        }
    }

    /**
     * Posted to the status text view so that it runs after layout, when the text's Layout and line
     * count are known.
     */
    private class ContentHeightRunnable(val dialog: HlgDownloadDialog) : Runnable {
        override fun run() {
            // The download starts before the height check, so it begins even when the early
            // returns below are taken.
            dialog.startDownload()
            val desc = dialog.findViewById<AppCompatTextView>(R.id.downloadContent)
            val conMain = dialog.findViewById<RelativeLayout>(R.id.dialogContainer)
            val layout = desc.layout ?: return
            // For wrapped text of two or more lines, the text box is fixed at y56 and the
            // container grows by y30 to make room for it.
            if (layout.lineCount < 2) return
            val param = desc.layoutParams
            param.height = desc.resources.getDimensionPixelSize(R.dimen.y56)
            desc.layoutParams = param
            val conParam = conMain.layoutParams
            conParam.height += desc.resources.getDimensionPixelSize(R.dimen.y30)
            conMain.layoutParams = conParam
            desc.invalidate()
            conMain.invalidate()
        }
    }

    /**
     * height is the container height captured before the completion text changed. The container
     * grows from there by the progress view's height while the ring fills.
     */
    private class ProgressAnimRunnable(val dialog: HlgDownloadDialog, val height: Int, val filePath: String) : Runnable {
        override fun run() {
            dialog.progress = 0
            // Plays a fixed 300 ms fill from 57 to 100, independent of the bytes received, and
            // writes each value into progress.
            val anim: ValueAnimator = ValueAnimator.ofInt(57, 100).setDuration(300)
            dialog.animator = anim
            anim.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                dialog.progress = value
                dialog.findViewById<CircleProgressView>(R.id.downloadProgress).setProgress(value)
            }
            anim.addListener(object : AnimatorListenerAdapter() {
                // When the fill ends, the ring is swapped for the check layout and the gallery
                // save begins.
                override fun onAnimationEnd(animation: Animator) {

                    dialog.findViewById<CircleProgressView>(R.id.downloadProgress).visibility =
                        View.GONE
                    dialog.findViewById<LinearLayout>(R.id.checkLayout).visibility = View.VISIBLE
                    dialog.saveVideoToGallery(filePath)
                }
            })
            anim.start()
            val appraiseAnim = ValueAnimator.ofInt(height, height + dialog.findViewById<CircleProgressView>(R.id.downloadProgress).height).setDuration(300)
            appraiseAnim.addUpdateListener { animation ->
                dialog.findViewById<RelativeLayout>(R.id.dialogContainer)?.layoutParams?.apply {
                    this.height =
                        animation.animatedValue as Int
                    dialog.findViewById<RelativeLayout>(R.id.dialogContainer).layoutParams =
                        this
                }
            }
            appraiseAnim.start()
        }
    }

    private fun showCompleteAnim(filePath: String) {
        MainScope().launch {
            // Read before the text and button change so that the growth animation starts from the
            // current size.
            val height = findViewById<RelativeLayout>(R.id.dialogContainer).height
            findViewById<CircleProgressView>(R.id.downloadProgress).setProgress(100)
            findViewById<AppCompatTextView>(R.id.downloadContent).apply {
                text = context.getString(R.string.hlg_download_complete_tip)
            }
            // The cancel button is hidden and unwired once the file is complete. Back press and
            // outside touch still reach cancelAndDismiss.
            findViewById<AppCompatTextView>(R.id.cancelButton).visibility = View.INVISIBLE
            findViewById<AppCompatTextView>(R.id.cancelButton).setOnClickListener(null)
            findViewById<AppCompatTextView>(R.id.downloadContent).post(ProgressAnimRunnable(this@HlgDownloadDialog, height, filePath))
        }
    }

    private fun saveVideoToGalleryByCopy(filePath: String) {
        // The watermark step reports back through DialogDownloadCallback, which saves the file or
        // deletes it on error.
        WatermarkUtil.addWatermark(
            context,
            filePath,
            feed.author.hlgId,
            2,
            DialogDownloadCallback(this@HlgDownloadDialog, filePath)
        )
    }

    private fun initViews() {
        val background = GradientDrawable()
        val dp12 = DensityUtils.dip(context, 12).toFloat()
        background.setColor(ContextCompat.getColor(context, R.color.color_100_cheeta_shouqian))
        // Eight radii give an x and y value for each of the four corners, so every corner is
        // rounded by 12 dp.
        background.cornerRadii = floatArrayOf(dp12, dp12, dp12, dp12, dp12, dp12, dp12, dp12)


        findViewById<RelativeLayout>(R.id.dialogContainer).background = background
        val dp14 = DensityUtils.dip(context, 14).toFloat()
        val checkBackground = GradientDrawable()
        checkBackground.cornerRadius = dp14
        checkBackground.setColor(ContextCompat.getColor(context, R.color.transparent))
        findViewById<AppCompatTextView>(R.id.cancelButton).background = checkBackground
        findViewById<AppCompatTextView>(R.id.cancelButton).setOnClickListener(
            HlgDownloadClickListener(this)
        )
        try {
            // show the size only for files larger than 10 MB
            if (size.isNotEmpty() && size.toLong() > 10485760L) {
                findViewById<AppCompatTextView>(R.id.downloadContent)
                    .text = context.getString(
                    R.string.hlg_start_download,
                    FileSizeUtils.format(size.toLong())
                )
            } else {
                findViewById<AppCompatTextView>(R.id.downloadContent).text =
                    context.getString(R.string.hlg_start_download_no_size)
            }
        } catch (e: java.lang.Exception) {
            findViewById<AppCompatTextView>(R.id.downloadContent).text =
                context.getString(R.string.hlg_start_download_no_size)
        }
        // Height adjustment and the download start are both deferred to the runnable, which runs
        // after this layout pass.
        findViewById<AppCompatTextView>(R.id.downloadContent).post(ContentHeightRunnable(this))
    }

    private fun startDownload() {
        val sdCard = activity.getExternalFilesDir(null)
        val saveDirectory = File(sdCard, "/video")

        if (!saveDirectory.exists()) {
            saveDirectory.mkdir()
        }
        // This limit is set on the library's dispatcher, not on this task alone.
        DownloadDispatcher.setMaxParallelRunningCount(1)
        // Callbacks are throttled to 30 ms and a file that is already complete is downloaded
        // again. The filename comes from the last URL segment.
        downloadTask = DownloadTask.Builder(downloadUrl, saveDirectory)
            .setFilename(extractFileName(downloadUrl))
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .build()
        downloadTask?.enqueue(DownloadTaskListener(this@HlgDownloadDialog))
    }

    private fun saveVideoToGallery(filePath: String) {
        val file = File(filePath)
        // Everything in the lambda runs only when VideoFiles invokes it after the permission
        // request.
        VideoFiles.requestStoragePermission(file, activity.supportFragmentManager, activity, { _ ->
            clickTrackParams?.let { EventReporter.reportAdvancedEvent(it.action, it.eventId, it.bundle) }
            dismiss()
            // The downloaded file is deleted on the IO dispatcher once this dialog is dismissed.
            GlobalScope.launch(Dispatchers.IO) {
                if (file.exists()) {
                    file.delete()
                }
            }
            // Both buttons of the follow-up dialog end by invoking onCancelCallback. Confirm also
            // reports showTrackParams and shares the feed first.
            HlgDialog(
                context,
                context.getString(R.string.hlg_download_save_to_gallery),
                context.getString(R.string.hlg_download_feed_share_to_wx),
                context.getString(R.string.share_to_wx),
                confirmTextColor = ContextCompat.getColor(context, R.color.black),
                cancelTextColor = ContextCompat.getColor(context, R.color.color_100_3e_light_blue),
                confirmListener = {
                    showTrackParams?.let { EventReporter.reportLogEvent(it.action, it.eventId, it.bundle) }
                    ShareRequestFactory.share(activity.supportFragmentManager, activity, 4, feed)
                    onCancelCallback?.invoke()
                },
                cancelListener = {
                    onCancelCallback?.invoke()
                }
            ).show()
        })
    }

    /**
     * A missing file is a no-op, and the result of delete is ignored.
     */
    private fun deleteFile(filePath: String) {
        File(filePath).apply {
            if (exists()) {
                delete()
            }
        }
    }

    /**
     * The task is cancelled before the dialog closes, and the caller's callback runs last. This
     * runs on back press and outside touch, and it is visible within the module.
     */
    internal fun cancelAndDismiss() {
        downloadTask?.cancel()
        dismiss()
        onCancelCallback?.invoke()
    }

    private fun onDownloadFinished(filePath: String) {
        try {
            // Any exception thrown synchronously here closes the dialog with a failure toast. Work
            // launched inside showCompleteAnim is not covered by this catch.
            if (downloadType == 0) {
                saveVideoToGalleryByCopy(filePath)
            } else {
                showCompleteAnim(filePath)
            }
        } catch (e: Throwable) {
            dismiss()
            e.printStackTrace()
            Toast.makeText(
                activity,
                context.getString(R.string.hlg_download_save_to_gallery_fail),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun extractFileName(url: String): String {
        val pattern = Pattern.compile("[^/\\\\]+$")
        val matcher = pattern.matcher(url)
        return if (matcher.find()) {
            TextUtils.emptyIfNull(matcher.group())
        } else ""
    }
}

/*
 * Permission result handler for screenshot sharing. Once every permission is granted, it shows the
 * loading dialog and, on an IO coroutine, loads the dialog's screenshot URI into an image
 * pipeline, limits its size and saves it under a random name in the share cache directory. It then
 * switches to the main thread and hands the file to the screenshot dialog with a number chosen by
 * the share model's tag. A failure in that work is reported, and the user sees a toast while the
 * loading dialog is dismissed. A denial reports the refusal, shows a permission toast and
 * dismisses the dialog.
 */
package app.share

import android.content.pm.PackageManager
import android.widget.Toast
import app.apm.util.ExceptionReporter
import app.common.ImagePipeline2
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.components.share.ShareItemHandler
import com.zensarel.hlg.ui.components.share.ShareScreenshotDialog
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionCallback(
    private val shareItemHandler: ShareItemHandler,
    private val loadingDialog: HlgLoadingDialog
) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {

    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        showRequestPermissionRationale: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // all returns true on an empty array, so a result with no entries counts as granted.
        val authorize = grantResults.all {
            it == PackageManager.PERMISSION_GRANTED
        }
        if (authorize) {
            // A granted album authorization is reported only when the rationale flag is set, while
            // a denial is always reported.
            if (showRequestPermissionRationale)
                ShareScreenshotDialog.reportAlbumAuthorize(shareItemHandler.outer.outer, true)
            loadingDialog.show()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The pipeline steps run in order: the context is set before the bitmap loads,
                    // and the size is limited before saving, so the saved file is the reduced
                    // bitmap.
                    val imgPipline = ImagePipeline2.create2()
                    imgPipline.setContext(ShareScreenshotDialog.getActivity(shareItemHandler.outer.outer))
                    imgPipline.loadBitmap(ShareScreenshotDialog.getUri(shareItemHandler.outer.outer))
                    imgPipline.limitSize()
                    // A fresh UUID name for each share keeps earlier cached screenshots from being
                    // overwritten.
                    val fileName = UUID.randomUUID().toString()
                    val file = imgPipline.saveBitmapToFile(
                        fileName,
                        ImagePipeline2.getShareCacheDir(ShareScreenshotDialog.getActivity(shareItemHandler.outer.outer))
                    )
                    // Sharing and dialog work move back to the main thread after the file IO.
                    withContext(Dispatchers.Main) {
                        // The tags map wechat to 4, qq to 1, weibo to 3 and comment to 5. Any
                        // other tag makes no share call.
                        when (shareItemHandler.shareModel.tag) {
                            "wechat" ->
                                ShareScreenshotDialog.shareScreenshot(
                                    shareItemHandler.outer.outer,
                                    file,
                                    4,
                                    loadingDialog
                                )
                            "qq" ->
                                ShareScreenshotDialog.shareScreenshot(
                                    shareItemHandler.outer.outer,
                                    file,
                                    1,
                                    loadingDialog
                                )
                            "weibo" ->
                                ShareScreenshotDialog.shareScreenshot(
                                    shareItemHandler.outer.outer,
                                    file,
                                    3,
                                    loadingDialog
                                )
                            "comment" ->
                                ShareScreenshotDialog.shareScreenshot(
                                    shareItemHandler.outer.outer,
                                    file,
                                    5,
                                    loadingDialog
                                )
                        }
                    }
                } catch (e: Exception) {
                    // A generic RuntimeException is reported here, not the caught exception.
                    ExceptionReporter.reportOrCache(RuntimeException("share exception"))
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            shareItemHandler.outer.outer.context,
                            shareItemHandler.outer.outer.context
                                .getString(R.string.share_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The loading dialog shown before the coroutine started is closed on this
                        // failure path.
                        loadingDialog.dismiss()
                    }
                }
            }
        } else {
            ShareScreenshotDialog.reportAlbumAuthorize(shareItemHandler.outer.outer, false)
            Toast.makeText(
                shareItemHandler.outer.outer.context,
                shareItemHandler.outer.outer.context
                    .getString(R.string.need_permission),
                Toast.LENGTH_SHORT
            ).show()
            // The dialog is dismissed even though this branch never showed it.
            loadingDialog.dismiss()
        }
    }
}

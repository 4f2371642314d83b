/*
 * Finishes the download flow once a watermark job ends. On success it deletes the input file and
 * passes the exported path to ImageViewModel for saving to the gallery. On error or cancel it
 * closes the loading dialog, and on error it also shows a failure toast.
 */
package app.detail.pureimage.listener

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.util.WatermarkUtil
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog

/// 回调类
class DownloadCallback(
    private val viewModel: ImageViewModel,
    private val filePath: String,
    private val context: Context,
    private val loadingDialog: HlgLoadingDialog,
    private val fragmentManager: FragmentManager,
    private val logParams: Bundle?
) : WatermarkUtil.WatermarkCallback{
    /**
     * Progress is ignored, so the loading dialog stays up until another callback ends the flow.
     */
    override fun onProgress(progress: Double) {

    }

    override fun onSuccess(exportPath: String) {
        // The file given to the watermark job is removed, and exportPath is what gets saved. The
        // dialog stays open here because saveImageToGallery dismisses it later.
        viewModel.deleteFile(filePath)
        viewModel.saveImageToGallery(context, exportPath, loadingDialog, fragmentManager, logParams)
    }

    override fun onError(failReason: String) {
        loadingDialog.dismiss()
        Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show()
    }

    override fun onCancel() {
        loadingDialog.dismiss()
    }
}

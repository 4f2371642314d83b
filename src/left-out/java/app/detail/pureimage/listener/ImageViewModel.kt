/*
 * Downloads a post's image and saves it to the device gallery, driving one loading dialog and
 * toasts along the way. getDownloadUrl shows the dialog, asks DownloadApi for the download info
 * and fetches the file from the CDN. dispatchSave then picks a path by waterStatus. A value of 0
 * sends the file through downloadAndSave and WatermarkUtil, and the DownloadCallback later calls
 * deleteFile and saveImageToGallery. Any other value saves the file directly. The same dialog
 * instance is passed down every step, and each failure branch and the final save callback dismiss
 * it.
 */
package app.detail.pureimage.listener

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api.DownloadApi
import app.api.requestApi
import app.common.ImagePipeline2
import app.analytics.EventReporter
import app.util.WatermarkUtil
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The context passed in is used for the dialog and toasts, while the application context is
     * used for the CDN download. creationSource is always sent as 1.
     */
    fun getDownloadUrl(fragmentManager: FragmentManager, context: Context, feedId: String, downloadId: String, authorId: String?, logParams: Bundle?) {
        val loadingDialog = HlgLoadingDialog(context)
        loadingDialog.show()

        requestApi(
            request = { DownloadApi.provide().fetchDownloadInfo(feedId, downloadId, creationSource = 1) },
            onSuccess = {
                val data = it.data
                if (data != null){
                    // The local path of the downloaded file, plus the format and waterStatus from
                    // the response, decide how the file is saved.
                    ImagePipeline2.downloadFileFromCdnAsync(
                        data.downloadUrl,
                        getApplication<Application>(),
                        onSuccess = { file ->
                            val filePath = file.absolutePath
                            dispatchSave(context, filePath, authorId, data.format, data.waterStatus, loadingDialog, fragmentManager, logParams)
                        },
                        onFailure = {
                            loadingDialog.dismiss()
                            Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show()
                        }
                    )
                } else {
                    // A successful response whose data is null is handled the same way as onError.
                    loadingDialog.dismiss()
                    Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show()
                }
            },
            onError = {
                loadingDialog.dismiss()
                Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show()
            }
        )
    }

    fun dispatchSave(context: Context, filePath: String, authorId: String?, format:String?, waterStatus:Int, loadingDialog: HlgLoadingDialog, fragmentManager: FragmentManager, logParams: Bundle?){
        // Only waterStatus 0 routes through downloadAndSave and WatermarkUtil. Any other value,
        // for example 1, saves the downloaded file unchanged.
        if (waterStatus == 0){
            downloadAndSave(context, filePath, authorId, format, loadingDialog, fragmentManager, logParams)
        }else{
            saveImageToGallery(context, filePath, loadingDialog, fragmentManager, logParams)
        }
    }

    ///存在无后缀名的下载链接
    fun downloadAndSave(context: Context, filePath: String, authorId: String?, format:String?, loadingDialog: HlgLoadingDialog, fragmentManager: FragmentManager, logParams: Bundle?) {
        // The file is renamed to carry its format before watermarking. The callback receives
        // finalPath, so the renamed file is the one deleted afterwards. A null authorId is passed
        // as an empty string.
        val finalPath = addExtension(filePath, format)
        WatermarkUtil.instance.addWatermark(context, finalPath, authorId?:"", 1, DownloadCallback(this, finalPath, context, loadingDialog, fragmentManager, logParams))
    }

    /**
     * Example: /x/abc with extension jpg is renamed to /x/abc.jpg, and that path is returned.
     * /x/abc.jpg with jpg is returned unchanged. Any path is also returned as is when extension is
     * null or empty.
     */
    fun addExtension(filePath: String, extension: String?):String{
        if (extension.isNullOrEmpty()){
            return filePath
        }
        if (filePath.endsWith(".$extension")) return filePath
        val fileA= File(filePath)
        val newFile = File("$filePath.$extension")
        // The Boolean result of renameTo is not checked, and the new path is returned either way.
        fileA.renameTo(newFile)
        return newFile.absolutePath
    }

    /// 保存到相册
    fun saveImageToGallery(context: Context, filePath: String, loadingDialog: HlgLoadingDialog, fragmentManager: FragmentManager, logParams: Bundle?) {
        viewModelScope.launch {
            // Decoding runs on the IO dispatcher. BitmapFactory.decodeFile returns null for a file
            // it cannot decode, and that value is passed on as is.
            val bitmap = withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(filePath)
            }

            // Switches back to the main thread because the onSave callback dismisses the dialog
            // and shows a toast.
            withContext(Dispatchers.Main){
                // The dialog always closes; the success toast shows and SAVE_ALBUM is reported
                // only when hasSave is true.
                ImagePipeline2.saveBitmapWithPermission(bitmap, fragmentManager, getApplication<Application>(), onSave = { hasSave ->
                    loadingDialog.dismiss()
                    if (hasSave) {
                        Toast.makeText(context, R.string.download_succeed, Toast.LENGTH_SHORT).show()
                        EventReporter.instance.reportAdvancedEvent("SAVE_ALBUM", "2449431", logParams)
                    }
                })
            }
        }
    }

    /**
     * A missing file is skipped, and the result of delete is not checked.
     */
    fun deleteFile(filePath: String) {
        val file = File(filePath)
        if (file.exists()){
            file.delete()
        }
    }
}

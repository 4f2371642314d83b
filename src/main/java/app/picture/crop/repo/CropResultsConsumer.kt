/*
 * Success callback of waitForCropTasks. For each input image that has a finished result, it maps
 * the result with CropTaskMapper and saves it under that image's list position. The emitted value
 * is ignored, and images without a result are skipped.
 */
package app.picture.crop.repo

import com.velbeno.gifshow.v3.editor.CropImageTaskManager
import com.velbeno.utility.Log
import app.editor.crop.ratio.CropTaskMapper
import io.reactivex.functions.Consumer

private const val TAG = "CropAssetRepo"

class CropResultsConsumer(
    private val repository: CropAssetRepository,
    private val cropImageDataList: List<CropImageTaskManager.CropImageData>,
) :
    Consumer<Any> {

    override fun accept(unused: Any) {
        for ((index, cropImageData) in cropImageDataList.withIndex()) {
            repository.cropTaskManager.getResult(cropImageData)?.let {
                repository.saveCropInfo(index to CropTaskMapper.toCropTask(it))
            }
        }
        Log.i(TAG, "waitAllTaskComplete doOnSuccess")
    }

}

/*
 * Forwards each single cropped result from the task manager into the repository's
 * cropResultLiveData.
 */
package app.picture.crop.repo

import com.velbeno.gifshow.v3.editor.CropImageTaskManager

/**
 * 单张裁剪监听回调
 */
class SingleCropListener(private val repository: CropAssetRepository) : CropImageTaskManager.CropListener {

    override fun onSingleImageCropped(result: CropImageTaskManager.CropTask) {
        repository.cropResultLiveData.value = result
    }

}

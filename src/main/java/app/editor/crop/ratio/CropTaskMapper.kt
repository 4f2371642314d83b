/*
 * Maps a task manager CropTask to draft CropOptions wrapped in CropInfo, and gives each ratio type
 * a numeric id.
 */
package app.editor.crop.ratio

import app.editor.crop.model.task.CropInfo
import com.kuaishou.edit.draft.CropOptions
import com.velbeno.gifshow.v3.editor.CropImageTaskManager
import com.velbeno.utility.Log
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType
import kotlin.math.floor

object CropTaskMapper {

    fun toCropTask(cropTask: CropImageTaskManager.CropTask): CropInfo {
        val cropOptionsBuilder = CropOptions.newBuilder()
        // The rectangle is a fraction of the original image, so pixel size is fraction times size,
        // floored: 0.25 of 4000 px gives 1000.
        cropOptionsBuilder.width =
            floor(cropTask.cropData.rect.width() * cropTask.cropData.originImageSize.width)
                .toInt()
        cropOptionsBuilder.height =
            floor(cropTask.cropData.rect.height() * cropTask.cropData.originImageSize.height)
                .toInt()

        // A tiny rectangle can floor to 0, as 0.0001 of 4000 is 0.4, so both sides are raised to
        // at least 1 pixel.
        cropOptionsBuilder.width = 1.coerceAtLeast(cropOptionsBuilder.width)
        cropOptionsBuilder.height = 1.coerceAtLeast(cropOptionsBuilder.height)
        // Rotation is negated modulo 360: 90 becomes 270, and 0 stays 0 because of the modulo.
        cropOptionsBuilder.transformBuilder.rotate =
            ((360 - cropTask.cropData.rotation) % 360).toDouble()
        cropOptionsBuilder.transformBuilder.positionX = cropTask.cropData.rect.left.toDouble()
        cropOptionsBuilder.transformBuilder.positionY = cropTask.cropData.rect.top.toDouble()
        cropOptionsBuilder.transformBuilder.scaleX = 1.0
        cropOptionsBuilder.transformBuilder.scaleY = 1.0

        Log.i("CropUtils", "createWithCropImageData cropTask:$cropTask")

        return CropInfo(cropOptionsBuilder.build(), cropTask.resultPath)
    }

    /**
     * Ids do not follow declaration order: 1:1 maps to 4 and 3:4 to 3. toCropMetaInfo writes these
     * as ratioId.
     */
    fun ratioTypeToId(ratioType: CropRatioType): Int {
        return when (ratioType) {
            CropRatioType.FREE -> 1
            CropRatioType.ORIGINAL -> 2
            CropRatioType.RATIO_1_1 -> 4
            CropRatioType.RATIO_3_4 -> 3
            CropRatioType.RATIO_4_3 -> 5
            CropRatioType.RATIO_9_16 -> 6
            CropRatioType.RATIO_16_9 -> 7
        }
    }
}

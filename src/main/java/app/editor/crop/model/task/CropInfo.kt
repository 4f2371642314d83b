package app.editor.crop.model.task

import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType
import com.kuaishou.edit.draft.CropOptions

/**
 * A finished crop as the draft keeps it: the crop options (size, rotation, position) and the
 * file the cropped picture was written to; cropFlag and ratioType as the panel last left them.
 */
data class CropInfo(
    val cropOptions: CropOptions,
    val cropFile: String,
    val cropFlag: Boolean = false,
    val ratioType: CropRatioType = CropRatioType.FREE,
)

package app.editor.crop.option

import androidx.annotation.StringRes
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType

/**
 * One choice of the crop panel's ratio list: its ratio, the size of the frame drawn for it (px)
 * and its label.
 */
data class RatioOption(
    val cropRatioType: CropRatioType,
    val innerWidth: Int,
    val innerHeight: Int,
    @StringRes val nameResId: Int,
)

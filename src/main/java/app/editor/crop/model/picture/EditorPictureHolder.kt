package app.editor.crop.model.picture

import android.graphics.RectF
import app.editor.crop.option.RatioOption
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData

/**
 * One picture of the work as the crop panel edits it: the player's picture data and its crop.
 */
class EditorPictureHolder(val editorPictureData: EditorPictureData, val cropInfo: PictureCrop) {

    /**
     * The picture's crop: cropRect is a fraction of the original picture (0..1 on both sides),
     * rotation is clockwise in degrees (0, 90, 180, 270).
     */
    class PictureCrop(
        var cropRect: RectF = RectF(0f, 0f, 1f, 1f),
        var rotation: Float = 0f,
        var ratioType: CropRatioType = CropRatioType.FREE,
        var ratioOption: RatioOption? = null,
        var flipped: Boolean = false,
    )
}

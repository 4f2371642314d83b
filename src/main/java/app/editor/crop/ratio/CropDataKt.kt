/*
 * Converts an edited picture holder into the crop meta record and into the crop task manager's
 * input data.
 */
package app.editor.crop.ratio

import app.photo.meta.CropMeta
import app.editor.crop.model.picture.EditorPictureHolder
import com.velbeno.gifshow.v3.editor.CropImageTaskManager

fun EditorPictureHolder.toCropMetaInfo(): CropMeta {
    val meta = CropMeta()
    meta.apply {
        // cropRect is a fraction of the original picture, so a 1 by 1 rectangle means uncropped. A
        // width of 0.5 on a 4000 px wide picture gives width 2000, truncated by toInt.
        cropped = cropInfo.cropRect.width() != 1f || cropInfo.cropRect.height() != 1f
        flipped = cropInfo.flipped
        ratioId = CropTaskMapper.ratioTypeToId(cropInfo.ratioType)
        width = (editorPictureData.originPictureSize.width * cropInfo.cropRect.width()).toInt()
        height = (editorPictureData.originPictureSize.height * cropInfo.cropRect.height()).toInt()
    }
    return meta
}

fun EditorPictureHolder.toCropImageData(index: Int): CropImageTaskManager.CropImageData {
    return CropImageTaskManager.CropImageData(
        editorPictureData.assetSegment.file,
        cropInfo.cropRect,
        cropInfo.rotation,
        editorPictureData.originPictureSize,
        index
    )
}

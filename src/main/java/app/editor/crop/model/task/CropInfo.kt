package app.editor.crop.model.task

import com.kuaishou.edit.draft.CropOptions

/**
 * A finished crop as the draft keeps it: the crop options (size, rotation, position) and the
 * file the cropped picture was written to.
 */
data class CropInfo(
    val cropOptions: CropOptions,
    val cropFile: String,
)

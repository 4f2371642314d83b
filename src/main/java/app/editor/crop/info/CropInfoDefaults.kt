package app.editor.crop.info

import app.editor.crop.model.task.CropInfo
import com.kuaishou.edit.draft.CropOptions

/**
 * The crop of a picture left whole: default options and no file. Saving it clears the draft's crop.
 */
object CropInfoDefaults {
    private val DEFAULT = CropInfo(CropOptions.getDefaultInstance(), "")

    @JvmStatic
    fun default(): CropInfo = DEFAULT
}

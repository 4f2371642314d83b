package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.DetailTextModel
import com.zensarel.hlg.R

/**
 * A text block of an image post (media type 3), DetailTextModel's model as the image detail list
 * builds it: the first block of the post sits without the top margin.
 */
open class ImageTextModel : DetailTextModel() {

    override fun getDefaultLayout(): Int = R.layout.item_image_detail_text_layout

    override fun createNewHolder(parent: ViewParent): DetailTextHolder = DetailTextHolder()

    fun setFirst(first: Boolean): ImageTextModel {
        onMutation()
        noTopMargin = first
        return this
    }

    fun setOnDoubleClick(onDoubleClick: () -> Unit): ImageTextModel {
        onMutation()
        onDoubleTapAction = onDoubleClick
        return this
    }

    fun setGravity(gravity: Int): ImageTextModel {
        onMutation()
        gravityType = gravity
        return this
    }
}

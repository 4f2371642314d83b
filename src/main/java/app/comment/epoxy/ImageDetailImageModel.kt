package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.ImageItem

/**
 * An image of an image post (media type 1, layout 2131493344), ImageItem's model as the image detail
 * list builds it: whether the page was opened by the comment button (reported with the last
 * image's play end), and the single and double tap on the image.
 */
open class ImageDetailImageModel : ImageItem() {

    override fun getDefaultLayout(): Int = 2131493344

    override fun createNewHolder(parent: ViewParent): ImageHolder = ImageHolder()

    fun setOpenComment(openComment: Boolean): ImageDetailImageModel {
        onMutation()
        commentClick = openComment
        return this
    }

    fun setOnImageClick(onClick: () -> Unit): ImageDetailImageModel {
        onMutation()
        singleTapAction = onClick
        return this
    }

    fun setOnImageDoubleClick(onDoubleClick: () -> Unit): ImageDetailImageModel {
        onMutation()
        doubleTapAction = onDoubleClick
        return this
    }
}

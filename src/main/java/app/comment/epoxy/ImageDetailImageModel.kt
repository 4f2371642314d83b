package app.comment.epoxy

import app.comment.ui.ImageItem

/**
 * An image of an image post (media type 1, layout 2131493344), ImageItem's model as the image detail
 * list builds it: whether the page was opened by the comment button (reported with the last
 * image's play end), and the single and double tap on the image.
 */
open class ImageDetailImageModel : ImageItem() {

    override fun a(): Int = 2131493344

    override fun j(): ImageHolder = ImageHolder()

    fun setOpenComment(openComment: Boolean): ImageDetailImageModel {
        h()
        commentClick = openComment
        return this
    }

    fun setOnImageClick(onClick: () -> Unit): ImageDetailImageModel {
        h()
        singleTapAction = onClick
        return this
    }

    fun setOnImageDoubleClick(onDoubleClick: () -> Unit): ImageDetailImageModel {
        h()
        doubleTapAction = onDoubleClick
        return this
    }
}

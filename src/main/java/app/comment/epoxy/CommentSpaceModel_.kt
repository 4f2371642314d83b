package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.SpaceModel
import com.zensarel.hlg.R

/**
 * The image page's spacer under the comments, SpaceModel's model with the setters the image detail
 * list chains: its height, and whether the "no comments" text shows in it.
 */
open class CommentSpaceModel_ : SpaceModel() {

    override fun getDefaultLayout(): Int = R.layout.item_image_comemnt_space_laytout

    override fun createNewHolder(parent: ViewParent): SpaceHolder = SpaceHolder()

    fun setHeight(height: Int): CommentSpaceModel_ {
        onMutation()
        spaceHeight = height
        return this
    }

    fun setEmpty(empty: Boolean): CommentSpaceModel_ {
        onMutation()
        showEmpty = empty
        return this
    }
}

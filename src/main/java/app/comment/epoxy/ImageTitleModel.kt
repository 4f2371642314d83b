package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.FeedTitleItem

/**
 * The image page's title row (layout 2131493390), FeedTitleItem's model as the image detail list
 * builds it. A hashtag row below the title makes the title's bottom margin the compact one.
 */
open class ImageTitleModel : FeedTitleItem() {

    override fun getDefaultLayout(): Int = 2131493390

    override fun createNewHolder(parent: ViewParent): TitleHolder = TitleHolder()

    fun setHasHashTag(hasHashTag: Boolean): ImageTitleModel {
        onMutation()
        compact = hasHashTag
        return this
    }
}

package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.LinkItemModel
import com.zensarel.hlg.model.media.LinkInfo

/**
 * A link card of an image post (media type 4, layout 2131493320), LinkItemModel's model as the image
 * detail list builds it.
 */
open class ImageDetailLinkModel : LinkItemModel() {

    override fun getDefaultLayout(): Int = 2131493320

    override fun createNewHolder(parent: ViewParent): LinkHolder = LinkHolder()

    fun setOnLinkClick(onLinkClick: () -> Unit): ImageDetailLinkModel {
        onMutation()
        onItemClick = onLinkClick
        return this
    }

    fun setLinkInfo(linkInfo: LinkInfo): ImageDetailLinkModel {
        onMutation()
        link = linkInfo
        return this
    }
}

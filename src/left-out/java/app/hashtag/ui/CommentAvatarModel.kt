/*
 * Epoxy model whose holder resolves one image view by id; on each bind the model hands that view
 * and url to ImageUtil to be drawn as a circular image.
 */
package app.hashtag.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.common.ViewHolderBase
import app.util.ImageUtil
import com.zensarel.hlg.R
import org.jetbrains.anko.dip

abstract class CommentAvatarModel : com.airbnb.epoxy.EpoxyModelWithHolder<CommentAvatarModel.ViewHolder>() {

    /**
     * Must be assigned before Epoxy calls bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String

    class ViewHolder : ViewHolderBase() {
        val joinAvatar: AppCompatImageView by bindView(R.id.joinAvatar)
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Loads url as a circular image and passes context.dip(0.5f) and color_3B3F50 to
        // loadCircularImage.
        ImageUtil.loadCircularImage(
            holder.joinAvatar,
            url,
            holder.joinAvatar.context.dip(0.5f),
            ContextCompat.getColor(holder.joinAvatar.context, R.color.color_3B3F50)
        )
    }
}

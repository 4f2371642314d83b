/*
 * Binds an add button in an Epoxy list whose click goes through ThumbnailAddClickListener to
 * thumbnailAddClickListener, passing the view and thumbnailIndex; that lambda must be assigned
 * before a click.
 */
package app.publish.edit

import android.view.View
import com.zensarel.hlg.ui.components.publish.PublishAddButton
import com.velbeno.music.core.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PublishThumbnailAddModel : EpoxyModelWithHolder<PublishThumbnailAddModel.PublishThumbnailAddHolder>() {
    /**
     * Stays -1 unless assigned, and is passed on click exactly as stored.
     */
    var thumbnailIndex = -1

    lateinit var thumbnailAddClickListener: (View, Int, String?) -> Unit

    override fun bind(holder: PublishThumbnailAddHolder) {
        super.bind(holder)
        holder.addButton.setOnClickListener(ThumbnailAddClickListener(this))
    }

    class PublishThumbnailAddHolder : EpoxyHolder() {
        lateinit var addButton: PublishAddButton

        override fun bindView(itemView: View) {
            addButton = itemView.findViewById(R.id.addButton)
        }
    }
}

package app.publish.edit

import android.view.View
import com.zensarel.hlg.ui.components.publish.PublishAddButton
import com.velbeno.music.core.R
import g.b.a.B
import g.b.a.H

abstract class PublishThumbnailAddModel : H<PublishThumbnailAddModel.PublishThumbnailAddHolder>() {
    var thumbnailIndex = -1

    lateinit var thumbnailAddClickListener: (View, Int, String?) -> Unit

    override fun a(holder: PublishThumbnailAddHolder) {
        super.a(holder)
        // A new listener is attached on every call, replacing any earlier one on the button.
        holder.addButton.setOnClickListener(ThumbnailAddClickListener(this))
    }

    class PublishThumbnailAddHolder : B() {
        lateinit var addButton: PublishAddButton

        override fun a(itemView: View) {
            addButton = itemView.findViewById(R.id.addButton)
        }
    }
}

/*
 * Takes a drawable delivered by Glide and shows it in the avatar image view inside the given chat
 * button, looking the view up again on each delivery. Clearing the load leaves the current image
 * untouched.
 */
package app.hashtag.chat

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton

class AvatarTarget(
    private val button: HashTagChatButton
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        (button.findCachedViewById(ViewIds.hashTagAvatar) as AppCompatImageView).setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

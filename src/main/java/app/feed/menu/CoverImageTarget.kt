/*
 * Glide target that shows the loaded drawable in the holder's authorAvatar view instead of in a
 * plain ImageView target.
 */
package app.feed.menu

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CoverImageTarget(private val holder: MultiFeedBinder.ViewHolder) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // The transition argument is ignored, so the drawable is set at once.
        holder.authorAvatar.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/*
 * Shows an author's avatar as a circle in an Epoxy row and forwards taps to the model's click
 * lambda. bind attaches the listener and then starts a Glide load of the avatar URL into the same
 * image view. Static images are cropped by a circle-crop option. Animated WebP drawables get a
 * matching center-crop then circle-crop transformation. unbind only clears the listener.
 */
package app.comment.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.main.feed.Author
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AuthorAvatarModel : EpoxyModelWithHolder<AuthorAvatarModel.AuthorAvatarHolder>() {
    var author: Author? = null
    /**
     * Must be assigned before the avatar is tapped; invoking an unassigned lateinit lambda throws.
     */
    lateinit var click: () -> Unit

    class AuthorAvatarHolder : EpoxyHolder() {
        lateinit var icon: AppCompatImageView

        override fun bindView(itemView: View) {
            icon = itemView.findViewById(2131297592)
        }
    }

    override fun bind(holder: AuthorAvatarHolder) {
        val options = RequestOptions.circleCropTransform()
        holder.icon.setOnClickListener(AuthorAvatarClickListener(this))
        val author = this.author
        Glide.with(holder.icon)
            .load(author?.avatar?.url)
            .centerInside()
            .apply(options)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
            )
            .into(holder.icon)
    }

    /**
     * Clearing the listener drops the recycled view's reference to this model.
     */
    override fun unbind(holder: AuthorAvatarHolder) {
        holder.icon.setOnClickListener(null)
    }
}

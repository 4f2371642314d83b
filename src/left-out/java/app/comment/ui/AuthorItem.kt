/*
 * Binds one author row in an Epoxy list: a circular avatar, the nickname with an optional gender
 * icon, and a verified badge. Epoxy calls bindView on the holder first to look up the three views.
 * It then calls bind to fill them from the mutable author field, and unbind to drop the click
 * listeners. The avatar and the name share one kind of listener, which reads item.author when
 * tapped rather than when bound.
 */
package app.comment.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Author
import app.fans.genderIcon
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class AuthorItem : EpoxyModelWithHolder<AuthorItem.AuthorHolder>() {

    /**
     * Set before binding. Every read is null-safe, so a null author gives empty name text, a
     * hidden badge and no gender icon.
     */
    var author: Author? = null

    override fun unbind(holder: AuthorHolder) {
        listOf(holder.headImage, holder.name).forEach { it.setOnClickListener(null) }
    }

    override fun bind(holder: AuthorHolder) {
        val options = RequestOptions.circleCropTransform()
        // Static images are circle-cropped through the options. Animated WebP drawables need their
        // own transformation, so optionalTransform center-crops and then circle-crops their
        // frames.
        Glide.with(holder.headImage)
            .load(author?.avatar?.url)
            .placeholder(
                GradientDrawable().also {
                    // The placeholder shown while loading is a solid shape with an 18dp corner
                    // radius.
                    it.setColor(
                        ContextCompat.getColor(
                            holder.headImage.context,
                            R.color.color_4D313131
                        )
                    )
                    it.cornerRadius =
                        holder.headImage.context.dip(18).toFloat()
                }
            )
            .centerInside()
            .apply(options)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
            )
            .into(holder.headImage)
        holder.name.text = author?.nickName
        // The badge shows only when the certificate status equals 1. Any other value, or a null
        // along the chain, hides it with GONE.
        holder.verifiedPersonal.visibility =
            if (author?.certificate?.status == 1) View.VISIBLE else View.GONE
        val genderIconId = author?.gender?.genderIcon(holder.name.context)
        // Compound drawables stay on a recycled view, so the else branch clears an end icon left
        // by a previous author.
        genderIconId?.let {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(holder.name.context, genderIconId),
                null
            )
            holder.name.compoundDrawablePadding = holder.name.context.dip(4)
        } ?: run {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        // A new listener is set on every bind and cleared again in unbind.
        listOf(holder.headImage, holder.name).forEach {
            it.setOnClickListener(AuthorClickListener(this))
        }
    }

    class AuthorHolder : EpoxyHolder() {

        lateinit var headImage: AppCompatImageView

        lateinit var name: AppCompatTextView

        lateinit var verifiedPersonal: AppCompatImageView

        /**
         * Runs once per inflated view, before any bind, so the lateinit fields are ready when bind
         * reads them.
         */
        override fun bindView(view: View) {
            headImage = view.findViewById(R.id.headImage)
            name = view.findViewById(R.id.name)
            verifiedPersonal = view.findViewById(R.id.verifiedPersonal)
        }
    }
}

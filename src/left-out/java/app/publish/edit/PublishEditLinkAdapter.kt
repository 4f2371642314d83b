/*
 * Epoxy model that binds a link entry of the publish editor. It loads the link's preview image
 * with Glide, shows its description, and offers an insert-text control whose form depends on two
 * flags. Clicking the card reports the entry through selectListener with true, and a change to
 * visibility state 2 reports it with false when selectEnabled is set. Both insert controls call
 * directAddText with the entry's epoxyId, and all lateinit callbacks must be assigned before the
 * views are clicked.
 */
package app.publish.edit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class PublishEditLinkAdapter : EpoxyModelWithHolder<PublishEditLinkAdapter.LinkViewHolder>() {

    lateinit var publishEditModel: PublishEditModel
    lateinit var selectListener: (String,Boolean) -> Unit

    lateinit var directAddText: (s: String) -> Unit

    /**
     * When false, both insert controls are hidden.
     */
    var insertEnabled: Boolean = true

    /**
     * Gates only the selection triggered by visibility changes; clicks select regardless.
     */
    var selectEnabled: Boolean = false

    /**
     * Chooses the guide text over the plain insert control while insertEnabled is true.
     */
    var insertGuideShown: Boolean = false

    lateinit var activity: Activity

    override fun bind(holder: LinkViewHolder) {
        super.bind(holder)
        // The placeholder is a primary-colour rectangle with 4dp corners. The optional WebP
        // transformation applies the same crop and corners to animated WebP drawables, which the
        // plain bitmap transform does not cover.
        Glide.with(holder.icon)
            .load(publishEditModel.linkModel?.imageInfo?.url)
            .placeholder(GradientDrawable().also {
                it.setColor(ContextCompat.getColor(holder.icon.context,R.color.colorPrimary))
                it.cornerRadius = holder.icon.context.dip(4).toFloat()
            })
            .apply(RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(holder.icon.context.dip(4))))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation<Bitmap>(
                        CenterCrop(),
                        RoundedCorners(holder.icon.context.dip(4))
                    )
                )
            )
            .into(holder.icon)
        // Set to null when the link model is missing.
        holder.desc.text = publishEditModel.linkModel?.description
        holder.container.setOnClickListener {
            selectListener.invoke(publishEditModel.epoxyId,true)
        }
        bindInsertButtons(holder)

    }

    fun bindInsertButtons(holder: LinkViewHolder) {
        if (insertEnabled) {
            holder.insertText.setOnClickListener {
                directAddText.invoke(publishEditModel.epoxyId)
            }
            holder.insertTextGuide.setOnClickListener {
                directAddText.invoke(publishEditModel.epoxyId)
            }
            // Exactly one of the two controls is visible here, and both share the same click
            // action.
            if (insertGuideShown) {
                holder.insertTextGuide.visibility = View.VISIBLE
                holder.insertText.visibility = View.GONE
            } else {
                holder.insertTextGuide.visibility = View.GONE
                holder.insertText.visibility = View.VISIBLE
            }
        } else {
            holder.insertTextGuide.visibility = View.GONE
            holder.insertText.visibility = View.GONE
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: LinkViewHolder) {
        // Reacts only to visibility state 2 and only while selectEnabled is set, passing false
        // where a click passes true.
        if (visibilityState == 2 && selectEnabled) {
            selectListener.invoke(publishEditModel.epoxyId,false)
        }
    }

    /**
     * Caches the card's views per inflated item; the ids come from several resource classes.
     */
    class LinkViewHolder: EpoxyHolder() {
        lateinit var icon: AppCompatImageView
        lateinit var desc: AppCompatTextView
        lateinit var container: ConstraintLayout
        lateinit var insertText: View
        lateinit var insertTextGuide: AppCompatTextView
        override fun bindView(itemView: View) {
            icon = itemView.findViewById(butterknife.R.id.icon)
            desc = itemView.findViewById(R.id.desc)
            container = itemView.findViewById(com.velbeno.music.core.R.id.container)
            insertText = itemView.findViewById(R.id.insertText)
            insertTextGuide = itemView.findViewById(R.id.insertTextGuide)
        }

    }
}

/*
 * Epoxy model that renders one tag sticker row: bind loads the sticker image with Glide, fills the
 * name and description text, colors highlighted ranges of the name and attaches a click listener.
 * Holder finds its four views once in bindView, and bind writes to them each time the model is
 * bound. The listener reads onStickerClick and sticker from the model at click time, not at bind
 * time.
 */
package app.tagsearch.brand.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.resources.ids.R

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.tagsearch.TagSticker

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TagStickerModel : EpoxyModelWithHolder<TagStickerModel.Holder>() {
    var sticker : TagSticker? = null
    var onStickerClick: ((TagSticker?) -> Unit)? = null

    override fun bind(holder: Holder) {
        // let is called without a safe call, so this block runs even when sticker or img is null,
        // and the null-or-empty check covers that case.
        sticker?.img?.url.let { it ->
            if (it.isNullOrEmpty()) {
                // Clearing cancels any Glide load still aimed at this reused view, so it cannot
                // overwrite the fixed image set next.
                Glide.with(holder.cover).clear(holder.cover)
                holder.cover.setImageResource(2131232165)
            } else {
                // Center-crop plus rounded corners are applied to ordinary images and, through
                // optionalTransform, to animated WebP drawables, so both get the same shape.
                Glide.with(holder.cover)
                    .load(it)
                    .apply(RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(
                            holder.cover.context.resources.getDimensionPixelSize(
                                2131165688
                            )
                        )
                    )).optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(
                        MultiTransformation(CenterCrop(), RoundedCorners(
                            holder.cover.context.resources.getDimensionPixelSize(
                                2131165688
                            )
                        ))))
                    .into(holder.cover)
            }
        }


        // The plain name is set first and is replaced below by a styled copy when highlight ranges
        // exist.
        holder.desc.text = sticker?.name
        holder.heat.text = sticker?.desc

        // A new listener is made on each bind; it holds this model, so a click uses the model
        // currently bound.
        holder.hashTagLayout.setOnClickListener(TagStickerClickListener(this))
        val indices = sticker?.nameIndices
        if (sticker != null && indices!=null && indices.isNotEmpty()) {
            val spannableString = SpannableString(sticker?.name)
            indices.forEach {
                // Each range is inclusive and the span ends at last + 1; for example 2..4 colors
                // characters 2 to 4, while a range with first greater than last is skipped.
                if (it.first >= it.last + 1) {
                    return@forEach
                }
                val colorSpan = ContextCompat.getColor(
                    holder.desc.context,
                    2131099793
                )
                spannableString.setSpan(
                    ForegroundColorSpan(colorSpan),
                    it.first,
                    it.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Reached only when at least one range was given.
            holder.desc.text = spannableString
        }

    }


    /**
     * The lateinit fields stay unset until bindView runs on the item view, so bind must only use a
     * holder after that.
     */
    class Holder : EpoxyHolder() {
        lateinit var hashTagLayout: ConstraintLayout
        lateinit var cover: AppCompatImageView
        lateinit var desc: AppCompatTextView
        lateinit var heat: AppCompatTextView

        override fun bindView(itemView: View) {
            hashTagLayout = itemView.findViewById(R.id.hashTagLayout)
            cover = itemView.findViewById(R.id.cover)
            desc = itemView.findViewById(R.id.desc)
            heat = itemView.findViewById(R.id.heat)
        }
    }

}

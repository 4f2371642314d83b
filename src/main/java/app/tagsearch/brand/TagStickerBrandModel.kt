/*
 * An Epoxy model that binds one brand sticker into a row: a rounded, center-cropped cover loaded
 * with Glide, the name, the description and a row click. The holder caches the row's views once in
 * bindView, and bind fills them from tagSticker each time the row is shown. Taps go through
 * TagStickerClickListener to clickListener. Name indices, when present, color the matched parts of
 * the name.
 */
package app.tagsearch.brand

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.velbeno.music.core.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TagStickerBrandModel : EpoxyModelWithHolder<TagStickerBrandModel.BrandViewHolder>() {
    var tagSticker: TagSticker? = null

    /**
     * Called with the bound sticker, which may be null, when the row is tapped.
     */
    var clickListener: ((tagSticker: TagSticker?) -> Unit)? = null

    // drawable resource id shown when the sticker has no cover url
    var placeholderRes: Int = 2131232163

    override fun bind(holder: TagStickerBrandModel.BrandViewHolder) {
       // This uses plain let, not ?.let, so the block also runs for a missing sticker, image or
       // url and falls through to the placeholder.
       tagSticker?.img?.url.let {
           // A non-empty url is loaded with center crop, then rounded corners; optionalTransform
           // repeats both for animated WebP drawables.
           if (!it.isNullOrEmpty()) {
               // 2131165688: dimension resource id of the cover corner radius
               Glide.with(holder.cover)
                   .load(it)
                   .apply(
                       RequestOptions().transform(
                           CenterCrop(),
                           RoundedCorners(holder.cover.context.resources.getDimensionPixelSize(2131165688))
                       )
                   )
                   .optionalTransform(
                       WebpDrawable::class.java,
                       WebpDrawableTransformation(
                           MultiTransformation(
                               CenterCrop(),
                               RoundedCorners(holder.cover.context.resources.getDimensionPixelSize(2131165688))
                           )
                       )
                   )
                   .into(holder.cover)
           } else {
               // Clearing first cancels any pending load on this reused view, so an earlier row's
               // image cannot land over the placeholder.
               Glide.with(holder.cover).clear(holder.cover)
               holder.cover.setImageResource(placeholderRes)
           }
       }

        holder.name.text = tagSticker?.name
        holder.desc.text = tagSticker?.desc
        holder.brandLayout.setOnClickListener(TagStickerClickListener(this))

        // The highlighted text replaces the plain name set above; with no indices, or empty ones,
        // the plain name stays.
        tagSticker?.nameIndices?.let { indices ->
            if (indices.isNotEmpty()) {
                val content = tagSticker?.name
                var spanString = SpannableString(content)
                for(index in indices){
                    // Bounds are inclusive, so each span ends at last + 1. For example, first 0
                    // and last 2 color characters 0 to 2, and a range whose last is below its
                    // first is skipped. Each range must lie within the name, since setSpan rejects
                    // positions past its length.
                    if(index.first < index.last + 1) {
                        // color resource id used to highlight the matched part of the name
                        val color = ContextCompat.getColor(holder.name.context, 2131099793)
                        spanString.setSpan(
                            ForegroundColorSpan(color),
                            index.first,
                            index.last + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                holder.name.text = spanString
            }
        }
    }

    /**
     * The lateinit fields are filled in bindView, which must run before bind reads them.
     */
    class BrandViewHolder : EpoxyHolder() {
        lateinit var brandLayout: ConstraintLayout
        lateinit var cover: AppCompatImageView
        lateinit var name: AppCompatTextView
        lateinit var desc: AppCompatTextView
        override fun bindView(itemView: View) {
            brandLayout = itemView.findViewById(R.id.brandLayout)
            cover = itemView.findViewById(R.id.cover)
            name = itemView.findViewById(R.id.name)
            desc = itemView.findViewById(R.id.desc)
        }
    }
}

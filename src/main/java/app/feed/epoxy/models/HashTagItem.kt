/*
 * Renders one hashtag row as an Epoxy model. The holder looks up its four views once, and bind
 * fills them from the hashTagListItem attribute each time the row is bound. Glide loads the avatar
 * with a 7dp rounded placeholder. Still images get a centre crop with only the left corners
 * rounded, while animated WebP avatars get a centre crop with all four corners rounded. Tapping
 * the row opens the item's schema through HashTagSchemeClickListener.
 */
package app.feed.epoxy.models

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTagListItem
import org.jetbrains.anko.dip

@EpoxyModelClass(layout = R.layout.item_group)
abstract class HashTagItem : EpoxyModelWithHolder<HashTagItem.HashTagHolder>() {

    /**
     * The JVM setter is named setHashTagListItem3, so Java callers must use that name.
     */
    @EpoxyAttribute
    @set:JvmName("setHashTagListItem3")
    lateinit var hashTagListItem: HashTagListItem
    override fun bind(holder: HashTagHolder) {
        // The property is lateinit and non-null, so this safe call always runs; reading it before
        // Epoxy sets it throws.
        hashTagListItem?.also { tagItem ->
            tagItem.hashtagAvatar?.also { media ->
                Glide.with(holder.ivHead)
                    .load(media.url)
                    .placeholder(GradientDrawable().apply {
                        // The placeholder is a backGroundColor_one rectangle with the same 7dp
                        // radius as the loaded image, so the row keeps its shape while loading.
                        setColor(ContextCompat.getColor(holder.ivHead.context, R.color.backGroundColor_one))
                        cornerRadius = holder.ivHead.context.dip(7).toFloat()
                    })
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            GranularRoundedCorners(holder.ivHead.context.dip(7).toFloat(),
                                0f,
                                0f,
                                holder.ivHead.context.dip(7).toFloat()
                            )
                        )
                    )
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(MultiTransformation(CenterCrop(),RoundedCorners(holder.ivHead.context.dip(7))))
                    )
                    .into(holder.ivHead)
            } ?: run {
                // Clearing cancels any pending load, so a recycled holder does not later receive a
                // previous row's avatar. Nulling the drawable then leaves the view blank.
                Glide.with(holder.ivHead).clear(holder.ivHead)
                holder.ivHead.setImageDrawable(null)
            }
            // A new listener is created on each bind and captures this tagItem, so a recycled row
            // opens its current hashtag.
            holder.layout.setOnClickListener(HashTagSchemeClickListener(tagItem))
            holder.title.text = tagItem.hashTagName
            // Shows the member count without its last two characters; short or missing counts show as empty
            holder.desc.text = holder.desc.context.getString(R.string.postCount,
                tagItem.memberCount?.let { if (it.length > 2) it.substring(0, it.length - 2) else "" } ?: ""
            )
        }
    }

    /**
     * bindView must run before bind, because bind reads these lateinit fields and they are filled
     * only there.
     */
    class HashTagHolder : EpoxyHolder() {
        lateinit var desc: AppCompatTextView
        lateinit var title: AppCompatTextView
        lateinit var ivHead: AppCompatImageView
        lateinit var layout: ConstraintLayout

        override fun bindView(itemView: View) {
            itemView.let { item ->
                ivHead = item.findViewById(R.id.groupItemIvHead)
                title = item.findViewById(R.id.groupItemTvTitle)
                desc = item.findViewById(R.id.groupItemTvDesc)
                layout = item.findViewById(R.id.groupItemLayout)
            }
        }
    }
}

/*
 * Epoxy model that lays out one hashtag card whose cover is about half the available width. bind
 * sizes the cover from coverSize and the background image's aspect ratio, loads the image with
 * Glide using center-crop and rounded corners, and fills in the name and description.
 * HashTagHolder finds the views once in bindView, and bind reads them after that. Clicks on
 * multiLayout reach the coverClick lambda through CoverClickListener, and unbind removes that
 * listener. feedItem and coverClick are lateinit, so both must be set before bind runs.
 */
package app.feed.hashtag

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyModelWithHolder as BaseAdapterItem
import com.airbnb.epoxy.EpoxyHolder as BaseViewHolder
import app.utils.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed

abstract class HashTagCardModel : BaseAdapterItem<HashTagCardModel.HashTagHolder>() {
    lateinit var feedItem: Feed
    lateinit var coverClick: () -> Unit
    /**
     * Available width in pixels; bind subtracts 6, 8 and 8 dp of spacing from it and halves what
     * is left.
     */
    var coverSize = 0

    override fun unbind(holder: HashTagHolder) {
        // bind sets a new CoverClickListener each time, so clearing it here stops a recycled view
        // from calling this model's callback.
        holder.multiLayout.setOnClickListener(null)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: HashTagHolder) {
        super.bind(holder)
        val context = holder.cover.context
        // E.g. coverSize 1080 at density 3: 1080 - 18 - 24 - 24 = 1014, halved to 507 px.
        val coverWidth =
            (coverSize - DensityUtils.dp2px(context, 6) - DensityUtils.dp2px(
                context,
                8
            ) - DensityUtils.dp2px(context, 8)) / 2
        // Without a background, the cover is shown square with only the placeholder.
        val info = feedItem.hashtagIndexDto?.background
        // Keep the cover between square and 9:16 portrait
        val coverHeight = if (info == null) {
            coverWidth
        } else if (info.height.toFloat() / info.width > 16f / 9) {
            (coverWidth / 9f * 16f).toInt()
        } else if (info.height.toFloat() / info.width < 1) {
            // Landscape images get a square cover instead of a shorter one.
            coverWidth
        } else {
            (info.height.toFloat() / info.width * coverWidth).toInt()
        }
        // The container takes the full computed size, and the image below is sized relative to it.
        holder.coverContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            this.width = coverWidth
            this.height = coverHeight
        }
        holder.cover.updateLayoutParams<FrameLayout.LayoutParams> {
            // The image is inset 0.6 dp on each side, which leaves a thin rim of the container
            // showing around it.
            this.width = coverWidth - DensityUtils.dp2px(context, 0.6f) * 2
            this.height = coverHeight - DensityUtils.dp2px(context, 0.6f) * 2
        }
        Glide.with(holder.cover)
            .load(info?.url)
            .placeholder(
                GradientDrawable().apply {
                    this.setColor(ContextCompat.getColor(context, R.color.color_el1))
                    this.cornerRadius = context.resources.getDimension(R.dimen.dimen8)
                }
            )
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(holder.cover.context.resources.getDimensionPixelSize(R.dimen.dimen8))
                )
            )
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(MultiTransformation(
                CenterCrop(),
                RoundedCorners(holder.cover.context.resources.getDimensionPixelSize(R.dimen.dimen8))
            )))
            .into(holder.cover)
        holder.multiLayout.setOnClickListener(CoverClickListener(this))
        holder.hashTagName.text = '#' + (feedItem.hashtagIndexDto?.hashtagName).toString()
        holder.hashTagDesc.text = feedItem.hashtagIndexDto?.introduce
        holder.hashTagDesc.background = GradientDrawable().apply {
            if (feedItem.hashtagIndexDto?.bgColor != null) {
                // bgColor must be in a format that Color.parseColor accepts, such as "#RRGGBB";
                // any other string throws and bind fails.
                this.setColor(Color.parseColor(feedItem.hashtagIndexDto!!.bgColor!!))
                // Both branches set the text color, so a recycled holder never keeps the color of
                // a previous item.
                holder.hashTagDesc.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            } else {
                this.setColor(ContextCompat.getColor(context, R.color.color_transparent))
                holder.hashTagDesc.setTextColor(ContextCompat.getColor(context, R.color.color_high))
            }
            // The 12 dp radius applies to both the colored and the transparent background.
            this.cornerRadius = DensityUtils.dp2px(context, 12).toFloat()
        }
    }

    /**
     * Fields are lateinit, so Epoxy must call bindView before bind reads them.
     */
    class HashTagHolder : BaseViewHolder() {
        lateinit var coverContainer: FrameLayout
        lateinit var multiLayout: FrameLayout
        lateinit var cover: AppCompatImageView
        lateinit var hashTagName: AppCompatTextView
        lateinit var hashTagDesc: AppCompatTextView
        override fun bindView(itemView: View) {
            coverContainer = itemView.findViewById(R.id.coverContainer)
            cover = itemView.findViewById(R.id.cover)
            multiLayout = itemView.findViewById(R.id.multiLayout)
            hashTagName = itemView.findViewById(R.id.hashTagName)
            hashTagDesc = itemView.findViewById(R.id.hashTagDesc)
        }
    }
}

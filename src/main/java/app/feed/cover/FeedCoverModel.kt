/*
 * Binds one feed card in a recycled list. It sizes the cover box from the given width and the
 * cover image's aspect ratio, loads the image with Glide, and gives the title either one or two
 * lines of height. bind and unbind run as a pair for each reuse of a view, and unbind strips
 * listeners and spans so a reused holder carries nothing over from the last item. Clicks on the
 * container or the title both go through the companion's performCoverClick into the coverClick
 * lambda. feedItem, width and coverClick are set from outside and must be in place before bind
 * runs or a click arrives.
 */
package app.feed.cover

import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zensarel.hlg.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.EllipsizeTextView
import com.airbnb.epoxy.EpoxyModelWithHolder as BaseAdapterItem
import com.airbnb.epoxy.EpoxyHolder as BaseViewHolder
import app.utils.DensityUtils

/**
 * The holder type is FeedCoverHolder, whose views are filled in by its bindView before bind reads
 * them.
 */
abstract class FeedCoverModel : BaseAdapterItem<FeedCoverModel.FeedCoverHolder>() {

    companion object {
        /**
         * Gives the click listeners a public way in, because invokeCoverClick is private; it runs
         * the item's coverClick lambda.
         */
        fun performCoverClick(item: FeedCoverModel) = item.invokeCoverClick()
    }

    /**
     * Must be assigned before bind, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedItem: Feed

    /**
     * Pixel width that bind reduces by 22dp of gaps (6 + 8 + 8) and then halves to get the cover
     * width.
     */
    var width: Int = 0

    /**
     * Runs on container and title clicks; a click that arrives before this is assigned throws,
     * because the property is lateinit.
     */
    lateinit var coverClick: () -> Unit

    override fun unbind(holder: FeedCoverHolder) {
        // Listeners are dropped so that a recycled view cannot call back into this model after it
        // has been unbound.
        holder.multiLayout.setOnClickListener(null)
        holder.title.setOnClickListener(null)
        // setHeadText is called with empty text and a no-op callback, mirroring the reset that
        // bind does before it shows a title.
        holder.title.setHeadText("", 0) {}
        val spanned = holder.title.text
        //移除标题上残留的点击span
        if (spanned is SpannableString) {
            spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                .forEach { spanned.removeSpan(it) }
        }
    }

    private fun invokeCoverClick() {
        coverClick.invoke()
    }

    override fun bind(holder: FeedCoverHolder) {
        val context = holder.cover.context
        // Example: a width of 1080px at density 3 gives (1080 - 18 - 24 - 24) / 2 = 507px.
        val coverWidth =
            (width - DensityUtils.dp2px(context, 6) - DensityUtils.dp2px(
                context,
                8
            ) - DensityUtils.dp2px(context, 8)) / 2
        feedItem.schemeModelDto?.cover?.let {
            // The height comes from the image's height/width ratio, clamped between 1 and 16/9
            // times coverWidth. With coverWidth 507, a ratio of 2 is capped to 901, a ratio of 0.5
            // gives 507, and a ratio of 1.25 gives 633. A zero image width with a positive height
            // makes the ratio Infinity, which takes the cap.
            val coverHeight = when {
                (it.height.toFloat() / it.width) > (16f / 9) -> { //极高的情况是上限(16:9)
                    (coverWidth / 9f * 16f).toInt()
                }
                (it.height.toFloat() / it.width) < 1 -> {//极宽的情况高是重置为宽
                    coverWidth
                }
                else -> {
                    ((it.height.toFloat() / it.width) * coverWidth).toInt()
                }
            }
            //根据图片的宽高比重置封面的宽高
            holder.coverContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                this.width = coverWidth
                this.height = coverHeight
            }
            // The image view sits 0.6dp inside its container on every side, so it is twice that
            // amount smaller on each axis.
            holder.cover.updateLayoutParams<RelativeLayout.LayoutParams> {
                width = coverWidth - 2 * DensityUtils.dp2px(context, 0.6f)
                height = coverHeight - 2 * DensityUtils.dp2px(context, 0.6f)
            }

            // Static images get CenterCrop and then RoundedCorners; optionalTransform wraps the
            // same pair in WebpDrawableTransformation for WebpDrawable results. The placeholder is
            // a flat color with the same corner radius, so it matches the final shape while the
            // image loads.
            Glide.with(holder.cover).load(it.url)
                .placeholder(GradientDrawable().apply {
                    setColor(
                        ContextCompat.getColor(
                            context,
                            2131102133
                        )
                    )
                    // getDimension gives a float radius here, while RoundedCorners takes
                    // getDimensionPixelSize of the same id.
                    cornerRadius = context.resources.getDimension(2131166157)
                })
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(
                            holder.cover.context.resources.getDimensionPixelSize(
                                2131166157
                            )
                        )
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java, ((WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(
                                holder.cover.context.resources.getDimensionPixelSize(
                                    2131166157
                                )
                            )
                        )
                    )))
                )
                .into(holder.cover)
        } ?: run {
            // Without a cover the card is square at the column width and the previous image is cleared.
            holder.coverContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                this.width = coverWidth
                this.height = coverWidth
            }
            holder.cover.updateLayoutParams<RelativeLayout.LayoutParams> {
                width = coverWidth - 2 * DensityUtils.dp2px(context, 0.6f)
                height = coverWidth - 2 * DensityUtils.dp2px(context, 0.6f)
            }
            Glide.with(holder.cover).clear(holder.cover)
        }



        // A missing scheme DTO or title becomes an empty string, which the blank check below
        // hides.
        val title = feedItem.schemeModelDto?.schemeTitle ?: ""
        // Newlines are removed so that the single-line width measurement and the displayed text
        // match.
        val titleText = title.replace("\n", "")
        if (titleText.isBlank()) {
            // Titles made only of whitespace are hidden as well, since isBlank is true for them.
            holder.title.isGone = true
        } else {
            holder.title.isVisible = true
            // The head slot is cleared for this card before the new title is applied.
            holder.title.setHeadText(
                "",
                ContextCompat.getColor(context, 2131102134)
            ) {}
            holder.title.run {
                // Example: with coverWidth 507 at density 3 the threshold is 507 - 18 = 489px. A
                // title measuring 520px gets 34dp of height, and one measuring 300px gets 17dp.
                val titleWidth = holder.title.paint.measureText(titleText) //单行的总长度
                if (titleWidth >= coverWidth - DensityUtils.dp2px(
                        context,
                        6
                    ) // 放不下一行时使用两行的高度
                ) {
                    updateLayoutParams<LinearLayout.LayoutParams> {
                        height = DensityUtils.dp2px(context, 34)
                    }
                } else {
                    updateLayoutParams<LinearLayout.LayoutParams> {
                        height = DensityUtils.dp2px(context, 17)
                    }
                }
                textStyle = (2131887112)
                // Each bind creates a new listener tied to this model and holder; unbind removes
                // it again.
                setOnClickListener(TitleClickListener(this@FeedCoverModel, holder))
                setEliteText(null, "", 0)
                // The text is assigned after the style and after the head and elite calls, making
                // it the last change to the title during bind.
                text = titleText
            }
        }

        // This listener is set even when the title is hidden, so the whole card stays clickable.
        holder.multiLayout.setOnClickListener(ContainerClickListener(this))
    }

    /**
     * Views are looked up once in bindView and then reused across binds; reading any of these
     * lateinit fields before that throws.
     */
    class FeedCoverHolder : BaseViewHolder() {
        lateinit var coverContainer: RelativeLayout
        lateinit var cover: AppCompatImageView
        lateinit var title: EllipsizeTextView
        lateinit var multiLayout: ViewGroup
        lateinit var mediaCover: LinearLayout
        lateinit var mediaCount: AppCompatTextView

        override fun bindView(itemView: View) {
            coverContainer = itemView.findViewById(R.id.coverContainer)
            cover = itemView.findViewById(R.id.cover)
            title = itemView.findViewById(R.id.title)
            multiLayout = itemView.findViewById(R.id.multiLayout)
            mediaCount = itemView.findViewById(R.id.mediaCount)
            mediaCover = itemView.findViewById(R.id.mediaCover)
        }
    }
}

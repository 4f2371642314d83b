/*
 * An Epoxy model for one tag search user row, which binds an avatar, a name and a click handler to
 * a recycled holder. The holder looks up its three views in bindView. bind then loads the avatar
 * through Glide as a circle, sets the name, and colors the matched parts of the name given by
 * nameIndices. Clicks go through TagStickerClickListener, which passes tagSticker to
 * clickListener.
 */
package app.tagsearch.model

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.TagSticker

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TagStickerItem : EpoxyModelWithHolder<TagStickerItem.TagStickerHolder>() {

    var tagSticker: TagSticker? = null
    var clickListener: ((TagSticker?) -> Unit)? = null
    override fun bind(holder: TagStickerHolder) {
        val options = RequestOptions.circleCropTransform()
        // The options crop static images to a circle. Animated WebP drawables get center-crop and
        // then circle-crop through optionalTransform, which applies only when the result is that
        // drawable type.
        Glide.with(holder.headImage)
            .load(tagSticker?.img?.url)
            .centerInside()
            .apply(options)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
            )
            .into(holder.headImage)

        // The plain name is set first, so a recycled holder loses the spans of its previous row
        // when this sticker has no indices.
        holder.userName.text = tagSticker?.name
        holder.userLayout.setOnClickListener(TagStickerClickListener(this))
        tagSticker?.let {
            if (!it.nameIndices.isNullOrEmpty()) {
                //获取原始数据；从nameindices中循环取出需要的值
                val sb = SpannableString(it.name)
                // 使用CharacterStyle改变匹配部分的颜色
                for (item in it.nameIndices.orEmpty()) {
                    // Each range is treated as inclusive at both ends, while setSpan's end is
                    // exclusive, hence last+1; the check skips ranges where first > last. Example:
                    // for the name "abcdef" with first=1 and last=3, the span is [1,4) and colors
                    // "bcd". Ranges must lie inside the name, because setSpan rejects positions
                    // past its length.
                    if(item.first < item.last+1) {
                        sb.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    holder.userName.context,
                                    R.color.color_1FBEA0
                                )
                            ),
                            item.first,
                            item.last+1,//这里需要+1才标记成重点
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }
                //再设置数据
                holder.userName.text = sb
            }
        }
    }

    class TagStickerHolder : EpoxyHolder() {

        lateinit var userLayout: ConstraintLayout
        lateinit var headImage: AppCompatImageView
        lateinit var userName: AppCompatTextView
        /**
         * Epoxy calls this before bind, and the lateinit views throw if they are read earlier.
         */
        override fun bindView(itemView: View) {
            userLayout = itemView.findViewById(R.id.userLayout)
            headImage = itemView.findViewById(R.id.userAvatar)
            userName = itemView.findViewById(R.id.userName)
        }
    }
}

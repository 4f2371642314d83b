/*
 * Binds one full-width image of a feed in an Epoxy list. It sizes the image from its aspect ratio,
 * loads it with Glide, and shows a label and sticker tags. Touches go through ImageGestureListener
 * to this model's lambdas, which are read when an event fires, so they must be set before bind.
 * The holder keeps a map keyed by itemId, so the play-ended event for the last image is reported
 * once per holder.
 */
package app.comment.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel
import app.analytics.EventReporter
import app.common.DisplayUtils
import app.feed.analytics.FeedAnalytics
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ImageItem : EpoxyModelWithHolder<ImageItem.ImageHolder>() {
    companion object {
    }

    var imageInfo: ImageInfo? = null
    var feed: Feed? = null
    var pageSource: String? = null
    /**
     * Index of this image in feed.mediaInfoList; only the last index can trigger the play-ended
     * report.
     */
    var position = 0
    var commentClick: Boolean = false
    var label: String = ""

    var singleTapAction: (() -> Unit)? = null
    var doubleTapAction: (() -> Unit)? = null
    var touchAction: ((event: MotionEvent) -> Unit)? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun unbind(holder: ImageHolder) {
        holder.image.setOnTouchListener(null)
    }

    /**
     * Returns early without a feed. The report fires only when playIndex equals 2 for the last
     * image, and the flag stored for that itemId blocks repeats on this holder.
     */
    override fun onVisibilityStateChanged(playIndex: Int, holder: ImageHolder) {
        val feedItem = feed ?: return
        // 最后一张图片只上报一次播放结束
        if (position == feedItem.mediaInfoList.size - 1 && holder.liked[feedItem.itemId] != true) {
            if (playIndex == 2) {
                // buildFeedBundle may return null; apply is then skipped and a null bundle is
                // passed to the reporter.
                val bundle = FeedAnalytics.buildFeedBundle(feedItem)?.apply {
                    putBoolean("is_comment_click", commentClick)
                    feedItem.recInfo?.let { putString("rec_info", it) }
                    putString("page_source", pageSource)
                }
                EventReporter.reportLogEvent("PLAY_WORK_ENDED", "780813", bundle)
                holder.liked[feedItem.itemId] = true
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: ImageHolder) {
        // Does nothing when imageInfo is null, so a recycled holder keeps its previous image and
        // size.
        imageInfo?.let { info ->
            val ctx = holder.image.context
            //宽度充满屏幕
            var width = DisplayUtils.getScreenWidth(ctx)
            //高度需要按照比例计算，不能超过屏幕的5倍高度
            var height: Int = (info.height.toFloat() / info.width * width).toInt()
            // 设置容器的实际大小
            holder.image.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height
                this.width = width
            }
            //图片过高进行裁切
            if (height > DisplayUtils.getScreenHeight(ctx) * 5) {
                // The cap changes only the decode size and the sticker panel height, not the view
                // size set above. Example on a 1080x2000 screen with a 1000x20000 image: height
                // 21600 is capped to 10000, and width becomes 500.
                height = DisplayUtils.getScreenHeight(ctx) * 5
                width = (info.width.toFloat() / info.height * height).toInt()

            }
            // A fresh detector is built on each bind and removed in unbind.
            holder.image.setOnTouchListener(
                GestureTouchListener2(
                    GestureDetector(
                        ctx,
                        ImageGestureListener(this, holder)
                    )
                )
            )
            // override uses the possibly capped size. RGB_565 takes half the memory per pixel of
            // ARGB_8888. Animated WebP frames get their own center crop.
            Glide.with(holder.image)
                .load(info.url)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(width, height)
                .centerCrop()
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(CenterCrop())

                )
                .into(holder.image)
            holder.label.text = label
            //更新贴纸
            holder.stickerPanel.setTagStickerList(info.tagList)
            // The panel takes the decode height, which differs from the view's height only when
            // the cap applied.
            holder.stickerPanel.layoutParams = holder.stickerPanel.layoutParams.apply {
                this.height = height
            }
        }
    }

    class ImageHolder : EpoxyHolder() {
        /**
         * Lives as long as the holder, so its entries survive rebinding to other models; keys are
         * feed itemIds.
         */
        val liked = HashMap<String, Boolean>()

        lateinit var image: AppCompatImageView
        lateinit var label: AppCompatTextView
        lateinit var stickerPanel: StickerPanel

        override fun bindView(view: View) {
            image = view.findViewById(R.id.detailImage)
            label = view.findViewById(R.id.label)
            stickerPanel = view.findViewById(R.id.stickerPanel)
        }
    }
}

/*
 * Supplies the platform-specific steps of the shared base platform: picking or drawing a
 * thumbnail, fetching the share link and assembling the share request. In share mode 2 the
 * thumbnail is a card drawn offscreen from a layout filled with the feed title, a salutation for
 * the viewer and the author's name. Otherwise the thumbnail is the feed's first media image, or
 * its cover. The request points both its cover thumb and its share image at the same cached local
 * file.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.ProfileManager
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.velbeno.utility.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.share.ShareLink
import org.jetbrains.anko.dip

object ShareWeiBoPlatform : ShareBasePlatform() {
    override suspend fun loadThumb(context: Context, feed: Feed): Bitmap? {
        // Mode 2 draws a text card; otherwise use the first media image, falling back to the cover
        return if (shareMode == 2) {
            renderShareBitmap(context, feed)
        } else {
            // The return inside forEach is non-local: the first media entry with imageInfo ends
            // loadThumb with that thumb, and entries without imageInfo are skipped.
            feed.mediaInfoList?.forEach { media ->
                media.imageInfo?.run {
                    return getImageThumb(context, this.url)!!
                }
            }
            // Reached only when no media entry has an image; this indexing needs a non-empty cover
            // list.
            getImageThumb(context, feed.cover[0].url)
        }
    }

    fun renderShareBitmap(context: Context, feed: Feed): Bitmap {
        val width = context.dip(540)
        val height = context.dip(800)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.share_view_2, null)
        view.findViewById<AppCompatTextView>(R.id.content).apply {
            // A null or empty title hides the content line, so the card shows no blank text row.
            if (feed.title.isNullOrEmpty()) {
                this.visibility = View.GONE
            } else {
                this.text = feed.title?.replace("\n", "")
            }
        }
        view.findViewById<AppCompatTextView>(R.id.userName).apply {
            // Logged-in viewers get a salutation built from the current profile's nickname, which
            // may be null if the profile has not loaded yet.
            val nickName = if (UserManager.isLogined()) {
                val member = ProfileManager.authorLiveData.value
                context.getString(R.string.user_salutation_current, member?.nickName)
            } else {
                context.getString(R.string.user_salutation)
            }
            this.text = nickName
        }
        view.findViewById<AppCompatTextView>(R.id.authorName)
            .apply {
                this.text = context.getString(R.string.replenish, feed.author.nickName)
            }
        // The view was inflated without a parent, so it must be measured with exact specs and laid
        // out by hand before drawing; otherwise it would have no size and draw nothing.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // For example, at a density of 2 the bitmap is 1080 by 1600 pixels. RGB_565 has no alpha
        // channel, so the canvas is filled white before the view is drawn onto it.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.layout(0, 0, width, height)
        view.draw(canvas)
        return bitmap
    }

    override suspend fun requestShareLink(url: String, context: Context): ShareLink {
        return fetchShareLink(5, url, context)
    }

    override fun buildShareRequest(context: Context, mode: Int, feed: Feed): ShareRequest {
        return ShareRequest.builder()
            .shareType(3)
            .onlyClientShare(ShareHelper2.isEnabled)
            .throughSystemShare(false)
            .message(
                ShareMessage.builder()
                    .title(shareDesc)
                    .subTitle(shareUrl)
                    .shareUrl(shareTitle)
                    .coverThumb(ShareImage.createLocal(getCacheFile(context,feed)))
                    .shareImage(ShareImage.createLocal(getCacheFile(context,feed)))
                    .build()
            ).build()
    }
}

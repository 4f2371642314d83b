/*
 * Builds the share content for a feed comment. In share type 3, loadThumb fetches a Base64 QR
 * code, fills an inflated layout with the feed image, names, title and code, and draws it into a
 * bitmap. In other types it returns the feed's first image. buildShareRequest reads the same
 * shareType, so the request it builds matches the thumbnail: a link request for type 3, otherwise
 * an image request. Both kinds of request attach the file that getCacheFile returns for the feed.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.api.BaseApi
import app.api.ShareApi
import app.common.DisplayUtils
import app.common.ProfileManager
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.share.ShareLink
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 评论分享
 */
object ShareCommentPlatform : ShareBasePlatform() {

    /**
     * If getQrCode throws, that exception leaves this method and no thumbnail is returned.
     */
    override suspend fun loadThumb(context: Context, feed: Feed): Bitmap? {
        //类型3：生成带二维码的分享图
        if (shareType == 3) {
            val itemId = feed.itemId
            val qrCode = getQrCode(itemId, context)
            val imageBitmap = getFeedBitmap(context, feed)!!
            return renderShareBitmap(context, feed, imageBitmap, qrCode)
        }
        return getFeedBitmap(context, feed)
    }
    //分享的图
    suspend fun getFeedBitmap(context: Context, feed: Feed): Bitmap? =
        feed.mediaInfoList.forEach {
            it.imageInfo?.let {
                return ShareCommentPlatform.getImageThumb(context, it.url)
            }
        }.run {
            getImageThumb(context, feed.cover[0].url)
        }

     /**
      * Both shareImage and coverThumb point at the same cached file for this feed.
      */
     fun createShareRequest(context: Context, feed: Feed): ShareRequest {
        val message = ShareMessage.builder()
            .title(shareDesc)
            .subTitle(shareUrl)
            .shareUrl(shareTitle)
            .shareImage(ShareImage.createLocal(getCacheFile(context, feed)))
            .coverThumb(ShareImage.createLocal(getCacheFile(context, feed)))
            .build()
        return ShareRequest.builder()
            .shareType(2)
            .onlyClientShare(ShareHelper2.isEnabled)
            .throughSystemShare(false)
            .message(message)
            .build()
    }

    //获取小程序二维码
    suspend fun getQrCode(itemId: String, context: Context): String? =
        withContext(Dispatchers.IO) {
            suspendCoroutine {
                BaseApi.requestApi(
                    block = { ShareApi.create().fetchShare(itemId) },
                    success = { result -> it.resume(result.body()?.qrBytes) },
                    failure = { result -> it.resumeWithException(Throwable("get qrCode null")) },
                    context = context,
                    crash = { e -> it.resumeWithException(e) },
                )
            }
        }

    //分享的图链
    fun createUrlShareRequest(context: Context, feed: Feed): ShareRequest {
        // The shareUrl here is the first cover image URL, not the page link, so cover must not be
        // empty.
        val message = ShareMessage.builder()
            .title(shareDesc)
            .subTitle(shareUrl)
            .shareUrl(feed.cover[0].url)
            .shareImage(ShareImage.createLocal(getCacheFile(context, feed)))
            .build()
        return ShareRequest.builder()
            .shareType(3)//分享图链接
            .onlyClientShare(ShareHelper2.isEnabled)
            .throughSystemShare(false)
            .message(message)
            .build()
    }

    //生成图片分享的图
    fun renderShareBitmap(
        context: Context,
        feed: Feed,
        imageBitmap: Bitmap?,
        qrCode: String?
    ): Bitmap {
        val bitmap: Bitmap
        // The height is width × 1.66666666 truncated to an int, roughly a 3:5 portrait poster. A
        // 1080 px wide screen gives about 1800 px.
        val jiaoNum = 1.66666666f
        val width = DisplayUtils.getScreenWidth(context)
        val height = (width * jiaoNum).toInt()
        val shareLayout = createShareLayout(context, feed, qrCode, width, height)
        val contentImage = shareLayout.findViewById<AppCompatImageView>(R.id.mediaInfoThumb)
        contentImage.setImageBitmap(imageBitmap)
        // RGB_565 has no alpha, so the canvas is filled white first to give transparent areas of
        // the layout a defined color.
        bitmap = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // The layout was already measured with EXACTLY specs in createShareLayout. This layout
        // pass positions the children before draw.
        shareLayout.layout(0, 0, width, height)
        shareLayout.draw(canvas)
        return bitmap
    }

    fun createShareLayout(
        context: Context, feed: Feed, qrCode: String?, width: Int, height: Int
    ): LinearLayout {
        val layoutInflater = LayoutInflater.from(context)
        val shareLayout: LinearLayout = layoutInflater.inflate(R.layout.share_layout, null) as LinearLayout
        //设置图片尺寸
        val contentImage = shareLayout.findViewById<AppCompatImageView>(R.id.mediaInfoThumb)
        val imageParams = contentImage.layoutParams
        // The thumbnail is forced to a square as wide as the screen, whatever the source image's
        // aspect ratio.
        imageParams.height = width
        imageParams.width = width
        contentImage.layoutParams = imageParams
        //登录用户的昵称
        val tvShareLoginHint = shareLayout.findViewById<AppCompatTextView>(R.id.authorNickName)
        if (UserManager.instance.isLogined()) {
            val author = ProfileManager.instance.authorLiveData.value

            // If the profile has no value yet, the nickname argument is null.
            tvShareLoginHint.text = context.getString(R.string.share_login_hint, author?.nickName)
        } else {
            tvShareLoginHint.text = context.getString(R.string.share_no_login_hint)
        }
        //作者名
        val tvAuthor = shareLayout.findViewById<AppCompatTextView>(R.id.author)
        tvAuthor.text = context.getString(R.string.str_share_author, feed.author.nickName)
        //内容
        val tvContent = shareLayout.findViewById<AppCompatTextView>(R.id.content)
        val content = feed.title
        if (content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            // Newlines are stripped so the title renders as one continuous run of text.
            tvContent.text = content.replace("\n", "")
        }
        //小程序码
        val ivQrCode = shareLayout.findViewById<AppCompatImageView>(R.id.ivQrCode)
        // A null or empty code shows the placeholder as background. Otherwise the Base64 text is
        // decoded to image bytes.
        if (qrCode.isNullOrEmpty()) {
            ivQrCode.setBackgroundResource(R.drawable.ic_placeholder_default)
        } else {
            val encodeByte = Base64.decode(qrCode, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            ivQrCode.setImageBitmap(bitmap)
        }
        // Measuring must happen before renderShareBitmap calls layout and draw. Without it the
        // children have no sizes and draw empty.
        shareLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        return shareLayout
    }

    override suspend fun requestShareLink(itemId: String, context: Context): ShareLink = fetchShareLink(
        2,  itemId, context
    )

    /**
     * The type argument is ignored; the choice depends only on shareType.
     */
    override fun buildShareRequest(context: Context, type: Int, feed: Feed): ShareRequest {
        return if (shareType == 3)//分享url
            createUrlShareRequest(context, feed)//分享图链接
        else createShareRequest(context, feed)//分享图片

    }
}

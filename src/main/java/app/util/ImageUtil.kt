/*
 * Extension helpers for circular images. loadCircularImage asks Glide for a circle-cropped bitmap,
 * with animated WebP cropped by CenterCrop then CircleCrop. It hands the result to
 * CircleImageTarget, which calls createBitmapWithBorder when a border is requested.
 */
package app.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import kotlin.math.min

/**
 * 加载圆形图片
 * @param borderWidth 边框宽度，大于0时会有边框
 * @param borderColor 边框颜色,默认为白色
 */
@SuppressLint("CheckResult")
fun <T> ImageView.loadCircularImage(
    model: T,
    borderWidth: Float = 0f,
    borderColor: Int = Color.WHITE
) {
    val context = this.context
    // The same ImageView serves as both the drawing view and the target view.
    Glide.with(context).asBitmap().load(model)
        .apply(RequestOptions.circleCropTransform())
        .optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
        )
        .into(
            CircleImageTarget(
                this,
                borderWidth,
                borderColor,
                this
            )
        )
}

fun Bitmap.createBitmapWithBorder(
    borderWidth: Float,
    borderColor: Int
): Bitmap {
    // The canvas grows by borderWidth on each side; toInt drops any fraction of 2 * borderWidth.
    val bitmapWidth = width + (2 * borderWidth).toInt()
    val bitmapHeight = height + (2 * borderWidth).toInt()
    val radiusWidth = width / 2
    val radiusHeight = height / 2
    // Example: a 100x80 bitmap with border 4 gives a 108x88 canvas, radius min(50, 40) = 40 and
    // centre (54, 44).
    val radius = min(radiusWidth, radiusHeight).toFloat()
    val targetBitmap =
        Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val centerX = radiusWidth + borderWidth
    val centerY = radiusHeight + borderWidth
    val paint = Paint()
    val canvas = Canvas(targetBitmap)
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL

    // 先画外圆
    canvas.drawCircle(
        centerX,
        centerY,
        radius,
        paint
    )
    // 再画图片，只保留圆内部分
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // SRC_IN keeps image pixels only where the filled circle was drawn, so everything outside the
    // radius stays transparent.
    canvas.drawBitmap(this, borderWidth, borderWidth, paint)

    // 画边框
    paint.xfermode = null
    // The stroke is centred on the radius. With border 4 it spans 38 to 42 px from the centre,
    // half of it over the image edge.
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderWidth
    canvas.drawCircle(
        centerX,
        centerY,
        radius,
        paint
    )
    return targetBitmap
}

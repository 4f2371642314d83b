/*
 * Bitmap helpers for filter previews: doFilter renders a colour filter on the Default dispatcher,
 * using filterType to turn the params' dimension into the SDK filter type, and thumbnail scales a
 * bitmap so its shorter side equals maxSize.
 */
package app.filter.view

import android.graphics.Bitmap
import com.kwai.video.editorsdk2.BitmapFilterRenderer
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.zensarel.hlg.model.publish.FilterParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 滤镜渲染
 *
 */
suspend fun Bitmap.doFilter(params: FilterParams) = withContext(Dispatchers.Default) {
    val renderer = BitmapFilterRenderer()
    val type = filterType(params)
    // The type comes from filterType and the single resource name from params; an unknown
    // dimension passes -1 through unchanged.
    val model = EditorSdk2Utils.createColorFilterParam(type, 50.0, arrayOf(params.resourceName))
    renderer.filterBitmap(this@doFilter, null, model, null)
    // The receiver bitmap itself is returned, not a new one.
    return@withContext this@doFilter
}

// 将滤镜参数的维度映射为编辑SDK的颜色滤镜类型，未知维度返回-1
fun filterType(params: FilterParams): Int {
    return when (params.dimension) {
        0 -> {
            9
        }
        4 -> {
            7
        }
        8 -> {
            2
        }
        16 -> {
            8
        }
        else -> {
            -1
        }
    }
}

/**
 * 生成缩略图
 *
 */
suspend fun Bitmap.thumbnail(maxSize: Int): Bitmap {
    var width = this.width
    var height = this.height
    return withContext(Dispatchers.Default) {
        // Example with maxSize 200: a 400x800 bitmap gives ratio 0.5, so width 200 and height 400;
        // an 800x400 one gives 2.0, so height 200 and width 400; a square takes the else branch.
        val bitmapRatio = (width.toFloat() / height.toFloat())
        if (bitmapRatio < 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return@withContext Bitmap.createScaledBitmap(this@thumbnail, width, height, true)
    }
}

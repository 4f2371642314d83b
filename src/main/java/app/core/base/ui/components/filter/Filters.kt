package app.core.base.ui.components.filter

import android.graphics.Bitmap
import app.filter.view.FilterItemModel_
import app.filter.view.doFilter
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.publish.FilterParams

/**
 * The filters of the image editor and its filter gallery: a bitmap filtered with the editor's
 * colour filters (doFilter), a square thumbnail for the gallery, and the gallery's rows.
 */

/** Filters bitmap (mutable) in place with params and answers it; no params leave it as it is. */
suspend fun applyFilter(bitmap: Bitmap, params: FilterParams?): Bitmap =
    if (params == null) bitmap else bitmap.doFilter(params)

/**
 * A mutable ARGB_8888 thumbnail of source, scaled so its shorter side is size pixels (never larger
 * than the source).
 */
fun createThumbnail(source: Bitmap, size: Int): Bitmap {
    val shorter = minOf(source.width, source.height).coerceAtLeast(1)
    val scale = minOf(1f, size.toFloat() / shorter)
    val width = (source.width * scale).toInt().coerceAtLeast(1)
    val height = (source.height * scale).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
}

/** Adds a filter row (FilterItemModel_) set up by modelInitializer. */
inline fun EpoxyController.filterItemModel(modelInitializer: FilterItemModel_.() -> Unit) {
    FilterItemModel_().apply(modelInitializer).addTo(this)
}

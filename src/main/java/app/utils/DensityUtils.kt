/*
 * Converts density-independent pixels to screen pixels with the display density of the given
 * context's resources, and reads dimension resources in pixels. Every conversion goes through px:
 * the names returning Int add half a pixel and truncate, and the names returning Float give the
 * unrounded product.
 */
package app.utils

import android.content.Context

/**
 * Density-independent pixels to screen pixels for the current display (callers import it under
 * several package names).
 */
object DensityUtils {

    /**
     * Scales by displayMetrics.density; for example, 10dp at density 2.75 gives 27.5.
     */
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** Rounded to the nearest pixel. */
    @JvmStatic
    fun dip(context: Context, dp: Int): Int = (px(context, dp.toFloat()) + 0.5f).toInt()

    /**
     * Adding 0.5 and then truncating with toInt rounds positive results half up, so 27.5 becomes
     * 28. Truncation goes toward zero, so a result of -27.5 becomes -27.
     */
    @JvmStatic
    fun dip(context: Context, dp: Float): Int = (px(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = dip(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dip(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dip(context, dp)

    /**
     * This result is unrounded, for sizes that keep fractions of a pixel.
     */
    @JvmStatic
    fun dp2pxFloat(context: Context, dp: Float): Float = px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dip(context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dip(context, dp)

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float = px(context, dp)

    @JvmStatic
    fun floatDpToPx(context: Context, dp: Float): Float = px(context, dp)

    /** A dimension resource in pixels. */
    @JvmStatic
    fun dimen(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    /**
     * Behaves the same as dimen. getDimensionPixelSize rounds the size and keeps any non-zero size
     * at least one pixel.
     */
    @JvmStatic
    fun dimenToPx(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)
}

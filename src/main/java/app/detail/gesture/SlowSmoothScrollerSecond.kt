/*
 * Uses the same speed rule, 3/densityDpi milliseconds per pixel, so at 320 dpi, 1000 px take about
 * 9.4 ms.
 */
package app.detail.gesture

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SlowSmoothScrollerSecond(private val recyclerView: RecyclerView, context: Context?) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 3f / displayMetrics.densityDpi
    }
}

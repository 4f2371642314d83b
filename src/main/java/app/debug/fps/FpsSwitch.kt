/*
 * Stores the frame-rate overlay switch and draws the overlay. init loads the stored flag into the
 * singleton, and setFpsEnabled writes a new one; neither shows nor hides the overlay by itself.
 * enableFpsOverlay adds a text view to the activity's decor view and starts a Choreographer
 * callback that reposts itself every frame and updates the text about once a second. The view and
 * the callback are kept in fields so the next enableFpsOverlay call can tear both down first.
 */
package app.debug.fps

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Choreographer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.common.GlobalStore

/**
 * The lab switch of the frame-rate overlay: kept in the global store; the overlay counts the
 * frames of each second on the activity's window.
 */
class FpsSwitch private constructor() {
    companion object {
        private const val KEY = "HLG_FPS_ENABLED"
        val instance = FpsSwitch()

        fun init(context: Context) {
            instance.isFpsEnabled = GlobalStore.store.getBoolean(KEY, false)
        }
    }

    var isFpsEnabled = false
        private set
    private var overlay: TextView? = null
    private var frameCallback: Choreographer.FrameCallback? = null

    fun setFpsEnabled(enabled: Boolean) {
        isFpsEnabled = enabled
        GlobalStore.store.putBoolean(KEY, enabled).commit()
    }

    fun enableFpsOverlay(enabled: Boolean, activity: Activity) {
        // Teardown comes first so a repeated call does not stack a second callback or overlay;
        // removing the pending callback ends its repost chain.
        frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        frameCallback = null
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        if (!enabled) return
        val view = TextView(activity).apply {
            setTextColor(Color.GREEN)
            setBackgroundColor(0x66000000)
        }
        (activity.window.decorView as ViewGroup).addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        overlay = view
        var frames = 0
        var start = 0L
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // Counts frames from the first frame's time; once at least one second in
                // nanoseconds has passed, shows the count and restarts the window at this frame.
                if (start == 0L) start = frameTimeNanos
                frames++
                if (frameTimeNanos - start >= 1_000_000_000L) {
                    view.text = "$frames fps"
                    frames = 0
                    start = frameTimeNanos
                }
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        frameCallback = callback
        Choreographer.getInstance().postFrameCallback(callback)
    }
}

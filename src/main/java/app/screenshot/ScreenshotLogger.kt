package app.screenshot

import android.util.Log

/**
 * The screenshot listener's log, and the words whose presence in a new image's (lower-cased) file
 * name marks it as a screenshot.
 */
object ScreenshotLogger {
    private const val TAG = "ScreenshotListener"

    private val KEYWORDS = listOf(
        "screenshot", "screen_shot", "screen-shot", "screen shot",
        "screencapture", "screen_capture", "screen-capture", "screen capture",
        "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    )

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun keywords(): List<String> = KEYWORDS
}

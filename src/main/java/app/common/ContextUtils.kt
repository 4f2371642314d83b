package app.common

import android.content.Context
import android.os.Vibrator

/**
 * Small things done with a context.
 */
object ContextUtils {

    /**
     * A login attempt was refused before it started (e.g. the agreement is not checked): a short
     * vibration tells the user, along with the screen's own toast and shake.
     */
    @JvmStatic
    fun resetLoginState(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50L)
        }
    }

    /**
     * An emoji reaction is about to play on the detail page: the same short vibration goes with it.
     */
    @JvmStatic
    fun prepare(context: Context) {
        resetLoginState(context)
    }

    /**
     * The video list's channel switcher finished moving to another channel: the same short
     * vibration marks it.
     */
    @JvmStatic
    fun onSwitchFinished(context: Context) {
        resetLoginState(context)
    }
}

package app.debug

import android.os.SystemClock
import android.util.Log

/**
 * Times named spans (page init, view creation) and logs each one's cost when it stops; errors are
 * logged under their name.
 */
class DebugLogger2 {
    private val starts = HashMap<String, Long>()

    @Synchronized
    fun recordStart(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun recordStop(name: String) {
        val start = starts.remove(name) ?: return
        Log.d(TAG, "$name cost ${SystemClock.elapsedRealtime() - start}ms")
    }

    fun recordError(name: String) {
        Log.e(TAG, "$name error")
    }

    companion object {
        private const val TAG = "DebugLogger2"
        val instance: DebugLogger2 by lazy { DebugLogger2() }
    }
}

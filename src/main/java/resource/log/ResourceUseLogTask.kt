/*
 * Builds and emits one resource-use record when run, combining the values passed in with the
 * source's current availability.
 */
package resource.log

import android.util.Log
import com.velbeno.gifshow.log.Logger

class ResourceUseLogTask(
    private val source: ResourceSource,
    private val resourceId: String,
    private val requested: Boolean,
    private val startTime: Long
) : Runnable {
    override fun run() {
        // Availability is checked when the task runs, not when logUse was called.
        val downloaded = source.isAvailable(resourceId)
        val event = ResUseEvent(
            ResourceLogger.sessionId,
            resourceId,
            source.type,
            downloaded,
            requested,
            startTime
        )
        // Any failure while serializing or logging is printed and swallowed, so run never throws.
        try {
            Logger.logCustomEvent("remote_resource_use", ResourceLogger.gson.toJson(event))
            // Serializes the event a second time for the Android log line.
            Log.i("ResourceLogger", "logUseResource ${ResourceLogger.gson.toJson(event)}")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}

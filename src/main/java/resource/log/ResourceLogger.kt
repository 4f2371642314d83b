/*
 * Records each resource use: logUse works out the elapsed time and the requested flag on the
 * calling thread, then hands a ResourceUseLogTask to TaskExecutor. All records in a process share
 * one random session id and one Gson instance.
 */
package resource.log

import app.thread.TaskExecutor
import com.google.gson.Gson
import java.util.UUID

object ResourceLogger {

    /**
     * logUse only reads this set; an id present here marks its records as requested.
     */
    val requestedIds = hashSetOf<String>()

    internal val gson by lazy { Gson() }

    private var startTimeMillis = System.currentTimeMillis()

    /**
     * Lazy, so the UUID is made once and reused by every later record.
     */
    internal val sessionId by lazy {
        generateSessionId()
    }

    private fun generateSessionId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * 统计使用资源
     *
     * @param resource 使用的资源类别
     * @param id 使用的资源ID
     */
    @JvmStatic
    fun logUse(resource: ResourceSource, id: String) {
        // Counts from when this object was first initialized, so a call made 1500 ms after that
        // gives 1500.
        val startTime = System.currentTimeMillis() - startTimeMillis
        val requested = requestedIds.contains(id)
        TaskExecutor.execute(
            ResourceUseLogTask(
                resource,
                id,
                requested,
                startTime
            )
        )
    }

}

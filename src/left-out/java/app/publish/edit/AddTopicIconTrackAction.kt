/*
 * Reports an ADD_TOPIC_ICON analytics event tagged with the owner's creationId each time it is
 * invoked as a no-argument callback.
 */
package app.publish.edit

import android.os.Bundle
import app.analytics.EventReporter

class AddTopicIconTrackAction(private val owner: PublishHashTagModel) : () -> Unit {
    override fun invoke() {
        val map = Bundle()
        map.putString("task_id", owner.creationId)
        EventReporter.reportLogEvent("ADD_TOPIC_ICON", "822942", map)
    }
}

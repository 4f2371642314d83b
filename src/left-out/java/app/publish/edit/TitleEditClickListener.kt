/*
 * Logs a TITLE_EDIT analytics event on each click of the title, tagging it with the holder's
 * creationId as task_id.
 */
package app.publish.edit

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter

class TitleEditClickListener(
    private val owner: PublishHashTagModel.PublishHashTagHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventReporter.reportLogEvent("TITLE_EDIT", "2061948", Bundle().apply {
            putString("task_id", owner.creationId)
        })
    }
}

/*
 * Logs the same TITLE_EDIT event as the click listener, tagged with the holder's creationId, but
 * only when the title gains focus; losing focus logs nothing.
 */
package app.publish.edit

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter

class TitleEditFocusListener(
    private val owner: PublishHashTagModel.PublishHashTagHolder
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            EventReporter.reportLogEvent("TITLE_EDIT", "2061948", Bundle().apply {
                putString("task_id", owner.creationId)
            })
        }
    }
}

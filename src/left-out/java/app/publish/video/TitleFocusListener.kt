/*
 * Reports the same title-edit event as the click listener, with the task id in its bundle. It
 * fires only when the bound view gains focus; losing focus reports nothing.
 */
package app.publish.video

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class TitleFocusListener(private val activity: PublishVideoActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val bundle = Bundle()
            bundle.putString("task_id", activity.taskId)
            EventReporter.reportEvent("TITLE_EDIT", "2063243", bundle)
        }
    }
}

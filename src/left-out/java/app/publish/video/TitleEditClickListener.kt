/*
 * Reports a title-edit analytics event, tagged with the activity's task id, each time the bound
 * view is clicked; the click does nothing else.
 */
package app.publish.video

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class TitleEditClickListener(private val activity: PublishVideoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bundle = Bundle()
        bundle.putString("task_id", activity.taskId)
        EventReporter.reportEvent("TITLE_EDIT", "2063243", bundle)
    }
}

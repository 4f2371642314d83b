/*
 * Opens the video preview. On click it copies the video path, the activity's session id, creation
 * id and craft id into the activity's view model, then shows PublishVideoViewFragment as a dialog.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import com.zensarel.hlg.ui.publish.video.PublishVideoViewFragment

class PreviewPlayClickListener(
    private val activity: PublishVideoActivity,
    private val videoPath: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.apply {
            taskId = videoPath
            sessionId = PublishVideoActivity.sessionIdOf(activity)
            creationId = activity.creationId
            // startTime takes the craft's craftId, or 0 when craftOf returns null.
            startTime = PublishVideoActivity.craftOf(activity)?.craftId ?: 0L
        }
        val dialog = PublishVideoViewFragment()
        // The tag lets the fragment manager find this dialog later.
        dialog.show(
            activity.supportFragmentManager, "/app/publishVideo/videoView/player"
        )
    }
}
